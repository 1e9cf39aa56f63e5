/*
 * Request lifecycle callbacks that receive a successful response as a JSON string.
 */
package app.base;

import org.json.JSONException;

public interface JsonCallback {
    void onError(Throwable e);

    void onFinish();

    void onStart();

    void onSuccess(String json) throws JSONException;
}
