/*
 * Reads and writes booleans in the "settings" preferences file. Each getInstance returns a new
 * wrapper over the same SharedPreferences. The no-argument form uses the application's context.
 */
package com.iflytek.ichang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnotro.mi.wallpaper.IchangApplication;

/**
 * The user's settings, kept across starts.
 */
public final class SettingsStore {

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        // Using the application context means the store never holds on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance() {
        return getInstance(IchangApplication.getContext());
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public void putBoolean(String key, boolean value) {
        // apply saves asynchronously, yet a following getBoolean already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
