/*
 * Request lifecycle callbacks that receive a successful response as text along with its URL.
 */
package app.base;

public interface StringCallback {
    void onError(String errorMsg);

    void onFinish();

    void onStart();

    void onSuccess(String url, String json);
}
