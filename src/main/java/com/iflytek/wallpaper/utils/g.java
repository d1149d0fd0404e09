package com.iflytek.wallpaper.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON parsing.
 */
public final class g {

    private g() {
    }

    /**
     * A JSON array as a list of cls; null for empty text.
     */
    public static <T> List<T> a(String text, Class<T> cls) {
        return h.a(text) ? null : JSON.parseArray(text, cls);
    }

    /**
     * A JSON value as cls; null for empty text.
     */
    public static <T> T b(String text, Class<T> cls) {
        return h.a(text) ? null : JSON.parseObject(text, cls);
    }
}
