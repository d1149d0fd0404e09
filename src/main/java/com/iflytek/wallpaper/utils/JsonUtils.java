package com.iflytek.wallpaper.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON parsing.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * A JSON array as a list of cls; null for empty text.
     */
    public static <T> List<T> parseArray(String text, Class<T> cls) {
        return EmptyUtils.isEmpty(text) ? null : JSON.parseArray(text, cls);
    }

    /**
     * A JSON value as cls; null for empty text.
     */
    public static <T> T parseObject(String text, Class<T> cls) {
        return EmptyUtils.isEmpty(text) ? null : JSON.parseObject(text, cls);
    }
}
