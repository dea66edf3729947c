package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the data layer (see Wearable): the named values of an item. */
public class DataMap {
    private final Map<String, Object> values = new HashMap<>();

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) {
        return (String) values.get(key);
    }

    /**
     * A stored value of another type throws ClassCastException here, where the real DataMap
     * returns the default.
     */
    public long getLong(String key) {
        Object value = values.get(key);
        return value == null ? 0L : (Long) value;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }
}
