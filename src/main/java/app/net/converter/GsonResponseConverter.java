/*
 * Retrofit converter that reads a response body as text once and turns it into T with the supplied
 * Gson TypeAdapter. convert first parses the text with org.json, so a body that is not a JSON
 * object fails at that point. It then hands the same string to parseBody, which re-encodes it and
 * feeds it through a Gson JsonReader. The whole document must be consumed, and the body is closed
 * in parseBody's finally block whether decoding succeeds or fails.
 */
package app.net.converter;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public final class GsonResponseConverter<T>  implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseConverter( Gson gson,  TypeAdapter<T> adapter) {
        super();
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert( ResponseBody value)  throws IOException {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            // string() consumes the body stream, so the text is kept here and passed on instead of
            // being read a second time.
            String body =value.string();
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("code") && jsonObject.optInt("code") == 200) {
                // 读取 data 字段，结果未使用
                try {
                    jsonObject.optString("data");
                } catch (Exception e) {
                }
            }
            return parseBody(value,body);
        } catch (JSONException e) {
            // A body that is not an object ends up here, for example a top-level array such as
            // [1,2], because new JSONObject rejects it.
            throw sneakyThrow(e);
        }
    }

    public final T parseBody( ResponseBody responseBody,  String body)  throws IOException {
        try {
            MediaType contentType = responseBody.contentType();
            Charset charset = contentType!=null ?contentType.charset(StandardCharsets.UTF_8): StandardCharsets.UTF_8;
            byte[] bytes = body.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes,"this as java.lang.String).getBytes(charset)");

            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            InputStreamReader reader = new InputStreamReader(stream,StandardCharsets.UTF_8);
            JsonReader jsonReader = gson.newJsonReader(reader);
            T result =this.adapter.read(jsonReader);
            // Trailing content after the first value, such as {} {}, makes peek return something
            // other than END_DOCUMENT, so the call fails with JsonIOException.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;

        }finally {
            // Runs on success and on failure, after the text has already been read into memory.
            responseBody.close();
        }

    }

    // 不包装，原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
