package com.iflytek.wallpaper.utils;

import java.util.Collection;

/**
 * Emptiness checks.
 */
public final class EmptyUtils {

    private EmptyUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
