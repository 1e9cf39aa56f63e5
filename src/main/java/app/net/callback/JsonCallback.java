/*
 * Callback that hands one parsed JSONObject to its implementer.
 */
package app.net.callback;

import org.json.JSONObject;

public interface JsonCallback {

    /**
     * json数据
     * param jsonObject
     */
    void onResult(JSONObject jsonObject);
}
