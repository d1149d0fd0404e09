/*
 * Shows toasts with the application's context, so callers need no activity. Plain text shows
 * briefly; notices show for the longer duration.
 */
package com.iflytek.ichang.utils;

import android.widget.Toast;

import com.selnotro.mi.wallpaper.IchangApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String text) {
        Toast.makeText(IchangApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        // Resolves the string resource first, then shows it like any text.
        show(IchangApplication.getContext().getString(resId));
    }

    /**
     * A notice the user should read: shown longer.
     */
    public static void showNotice(String text) {
        Toast.makeText(IchangApplication.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
