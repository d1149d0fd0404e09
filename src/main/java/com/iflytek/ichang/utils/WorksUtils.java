package com.iflytek.ichang.utils;

/**
 * Helpers of the recording works; the emptiness checks are {@link ValidateUtils}'s.
 */
public final class WorksUtils extends ValidateUtils {

    private WorksUtils() {
    }
}
