// Stand-in for the JCE/WUP library's UniPacket (Tencent's RPC packet), part of the Tencent TVS DM
// SDK stand-in: the named values of one request or response, kept as objects (no JCE encoding:
// no WUP server is reachable here).
package com.qq.jce.wup;

import java.util.HashMap;
import java.util.Map;

public class UniPacket {
    private final Map<String, Object> values = new HashMap<>();

    public <T> void put(String name, T value) {
        values.put(name, value);
    }

    public Object get(String name) {
        return values.get(name);
    }

    /** The value under name, when it has the type of proto; otherwise null. */
    @SuppressWarnings("unchecked")
    public <T> T getByClass(String name, T proto) {
        Object value = values.get(name);
        return value != null && proto != null && proto.getClass().isInstance(value) ? (T) value : null;
    }
}
