/*
 * Keeps float counts keyed by string in a HashMap. increment starts a missing key at 1 and adds 1
 * otherwise, getValue reads 0 for a missing key, and put overwrites any existing value.
 */
package pose.algorithm;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map of named float counters.
 */
public class FloatCounterMap {
    public final Map<String, Float> values = new HashMap<>();

    public Set<String> keys() {
        return values.keySet();
    }

    public float getValue(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return 0.0f;
    }

    public void increment(String key) {
        values.put(
                key,
                values.containsKey(key) ? values.get(key) + 1 : 1.0f);
    }

    public void put(String key, float value) {
        values.put(key, value);
    }
}
