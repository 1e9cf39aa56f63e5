/*
 * Turns a JSON object string into a HashMap of its top-level keys, keeping each value as org.json
 * returns it.
 */
package app.util;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Json 工具类
 */
public final class JsonUtils {

    public static final JsonUtils INSTANCE = new JsonUtils();

    /**
     * 通过 json 转 HashMap
     */
    public static final HashMap<String, Object> parseJsonToMap(String json) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            // Malformed text or a non-object root throws JSONException, which sneakyThrow passes
            // on without a throws clause.
            JSONObject jsonObject = new JSONObject(json);
            HashMap<String, Object> map = new HashMap<>();

            Iterator<String> keys = jsonObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "jsonObject.keys()");

            while (keys.hasNext()) {
                String it = keys.next();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Values are not converted: a nested object stays a JSONObject, an array stays a
                // JSONArray, and JSON null is stored as JSONObject.NULL.
                Object value = jsonObject.get(it);
                Intrinsics.checkNotNullExpressionValue(value, "jsonObject.get(it)");
                map.put(it, value);
            }

            return map;
        } catch (Throwable thrown) {
            // 不声明受检异常，原样抛出
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
