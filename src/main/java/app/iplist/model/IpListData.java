/*
 * Fills and reads one environment's cached IP lists; loadFromJson replaces the whole map from a
 * parsed cache object, and getIpList then looks up a key's nodes.
 */
package app.iplist.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The cached IP lists of one environment, one list of nodes per network key, as the cache file
 * holds them: {"key": [{"ip": "...", "port": 8080}, ...], ...}.
 */
public class IpListData {
    public final Map<String, List<IpPortNode>> ipLists = new HashMap<>();

    public List<IpPortNode> getIpList(String key) {
        // Gives null for a key the last load did not hold.
        return this.ipLists.get(key);
    }

    public void loadFromJson(JSONObject json) {
        // Clearing first drops lists whose keys are absent from the new JSON.
        this.ipLists.clear();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray array = json.optJSONArray(key);
            // A key whose value is not an array is skipped, so it reads back as null.
            if (array == null) {
                continue;
            }
            List<IpPortNode> nodes = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject node = array.optJSONObject(i);
                // Entries that are not objects are dropped, so a list can be shorter than its
                // array, or empty.
                if (node != null) {
                    // A missing or non-numeric port becomes 0 instead of failing.
                    nodes.add(new IpPortNode(node.optString("ip"), node.optInt("port")));
                }
            }
            this.ipLists.put(key, nodes);
        }
    }
}
