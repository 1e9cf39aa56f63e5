package app.net.converter;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import f.o.d.r_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import k.n.c.i_2;

import o.b0;
import o.v_2;

import org.json.JSONException;
import org.json.JSONObject;

import u.h_2;

/**
 * Reads the body once as text so it can be checked with JSONObject and then handed to the adapter.
 * parseBody closes the body on every path through it.
 */
public final class GsonResponseConverter<T>  implements h_2<b0, T> {
    public final f.o.d.e_2 gson;
    public final r_2<T> adapter;

    public GsonResponseConverter( f.o.d.e_2 gson,  r_2<T> adapter) {
        super();
        i_2.g(gson, "gson");
        i_2.g(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T a( b0 value)  throws IOException {
        try {
            i_2.g(value, "value");
            String body =value.o();
            // A body that is not a JSON object throws JSONException here. sneakyThrow passes it up
            // unchanged rather than wrapped in IOException.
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
            throw sneakyThrow(e);
        }
    }

    public final T parseBody( b0 responseBody,  String body)  throws IOException {
        try {
            v_2 v = responseBody.k();
            Charset charset = v!=null ?v.d(StandardCharsets.UTF_8): StandardCharsets.UTF_8;
            byte[] bytes = body.getBytes(k.u.c_2.b);
            i_2.f(bytes,"this as java.lang.String).getBytes(charset)");

            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            InputStreamReader read = new InputStreamReader(stream,charset);
            f.o.d.w.a jsonReader = gson.q(read);
            T result =this.adapter.b(jsonReader);
            // Anything after the first JSON value is rejected instead of ignored. For example, the
            // body {}{} fails here.
            if (jsonReader.P() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;

        }finally {
            // Runs on success and on any adapter failure, so the body is never left open once
            // parseBody is entered.
            responseBody.close();
        }

    }

    // 不包装，原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
