/*
 * Stores longs by key, and whole objects as fastjson text keyed by the object's class name, in the
 * "cache" preferences file. Each getInstance builds a new wrapper, but every wrapper uses the same
 * SharedPreferences.
 */
package com.iflytek.ichang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * Values and objects (as JSON, one per class) kept across starts.
 */
public final class CacheManager {

    private final SharedPreferences preferences;

    private CacheManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        return new CacheManager(context);
    }

    public <T> T getObject(Class<T> cls) {
        // The key is the fully qualified class name, so saving a second object of one class
        // replaces the first. Null means nothing was saved.
        String text = preferences.getString(cls.getName(), null);
        return text == null ? null : JSON.parseObject(text, cls);
    }

    public void saveObject(Object value) {
        // apply writes to disk asynchronously, but the new value can be read at once.
        preferences.edit().putString(value.getClass().getName(), JSON.toJSONString(value)).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
