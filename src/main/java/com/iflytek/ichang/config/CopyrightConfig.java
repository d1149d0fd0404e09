package com.iflytek.ichang.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The copyright page's address as the server configured it; empty until set.
 */
public final class CopyrightConfig {

    private final SharedPreferences preferences;

    private CopyrightConfig(Context context) {
        preferences = context.getSharedPreferences("copyright", Context.MODE_PRIVATE);
    }

    public static CopyrightConfig getInstance(Context context) {
        return new CopyrightConfig(context);
    }

    public String getUrl() {
        return preferences.getString("url", null);
    }
}
