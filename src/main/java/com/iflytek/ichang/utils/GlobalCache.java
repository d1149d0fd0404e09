/*
 * One process-wide map from string keys to objects, lost when the process ends.
 */
package com.iflytek.ichang.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values shared in memory while the app runs.
 */
public final class GlobalCache {

    private static final GlobalCache INSTANCE = new GlobalCache();

    /**
     * ConcurrentHashMap lets any thread read and write. It rejects null keys and values with
     * NullPointerException.
     */
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<String, Object>();

    public static GlobalCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
