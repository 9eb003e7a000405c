// Stand-in for the live-stream SDK's parameter bundle: keeps typed values by key.
package com.ss.ttlivestreamer.core.utils;

import java.util.HashMap;
import java.util.Map;

public class TEBundle {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean getBool(String key) {
        Object v = values.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLong(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public void setBool(String key, boolean value) {
        values.put(key, value);
    }

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    public void setLong(String key, long value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
