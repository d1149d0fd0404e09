/*
 * Null-or-empty checks for strings and collections.
 */
package com.iflytek.ichang.utils;

import java.util.Collection;

public class ValidateUtils {

    public static boolean isEmpty(String text) {
        // Whitespace counts as empty: "  " trims to length 0 and returns true.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return !isEmpty(items);
    }
}
