/*
 * True only when external storage is mounted read-write; a read-only mount gives false.
 */
package com.iflytek.ichang.utils;

import android.os.Environment;

public final class SDCardManager {

    private SDCardManager() {
    }

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
