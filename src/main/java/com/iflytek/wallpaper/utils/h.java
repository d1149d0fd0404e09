package com.iflytek.wallpaper.utils;

import java.util.Collection;

/**
 * Emptiness checks.
 */
public final class h {

    private h() {
    }

    /**
     * True for null or "".
     */
    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null or an empty collection.
     */
    public static boolean a(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
