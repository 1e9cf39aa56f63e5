// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp, the legacy HTTP client): builds a request from its url,
// parameters and headers and hands the real work on to the served OkHttp 4 client, as RxJava 2
// observables.
package rxhttp.wrapper.param;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public abstract class RxHttp<R extends RxHttp<R>> {
    private static OkHttpClient client = new OkHttpClient();

    protected final String url;
    protected final List<String[]> params = new ArrayList<>();
    private final Headers.Builder headersBuilder = new Headers.Builder();

    protected RxHttp(String url) {
        this.url = url;
    }

    /** Sets the OkHttpClient every later request goes out on. */
    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** A list or an array goes out as its items, each under the key (key=1&key=2), as RxHttp's addAll does. */
    @SuppressWarnings("unchecked")
    public R add(String key, Object value) {
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) add(key, item);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) add(key, java.lang.reflect.Array.get(value, i));
        } else {
            params.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        }
        return (R) this;
    }

    public Headers.Builder getHeadersBuilder() {
        return headersBuilder;
    }

    /** The OkHttp request, with this request's parameters in its url or body. */
    protected abstract Request.Builder buildRequest();

    private Response execute() throws Exception {
        Request request = buildRequest().headers(headersBuilder.build()).build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusCodeException(response);
        }
        return response;
    }

    /** Runs the request on an IO thread and emits the response body as text. */
    public Observable<String> asString() {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                ResponseBody body = response.body();
                return body == null ? "" : body.string();
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Runs the request on an IO thread and emits the response body decoded as an image. */
    public <T> Observable<Bitmap> asBitmap() {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) {
                    throw new IllegalStateException("not an image: " + url);
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io());
    }
}
