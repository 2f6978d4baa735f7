package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for OkGo's request params ({@code com.lzy.okgo}, not served by a registry here): ordered
 * key/value pairs; putting a key again replaces its value, putting a null value removes the key.
 */
public class HttpParams {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null) return;
        if (value == null) params.remove(key); else params.put(key, value);
    }

    public void put(String key, int value) { put(key, String.valueOf(value)); }
    public void put(String key, long value) { put(key, String.valueOf(value)); }
    public void put(String key, float value) { put(key, String.valueOf(value)); }
    public void put(String key, double value) { put(key, String.valueOf(value)); }
    public void put(String key, char value) { put(key, String.valueOf(value)); }
    public void put(String key, boolean value) { put(key, String.valueOf(value)); }

    /** Puts all of {@code other}'s pairs, in their order. */
    public void put(HttpParams other) {
        if (other != null && other != this) params.putAll(other.params);
    }

    /** The pairs in order (read-only view). */
    public Map<String, String> getParams() { return Collections.unmodifiableMap(params); }

    public boolean isEmpty() { return params.isEmpty(); }

    @Override public String toString() { return params.toString(); }
}
