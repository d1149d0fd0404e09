package com.iflytek.ichang.share.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.selnotro.mi.wallpaper.IchangApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The third-party accounts the user signed in with, by platform code ("1" QQ, "2" Sina, "7" WeChat),
 * kept across starts as JSON in the app's preferences.
 */
public final class AuthAccountStore {

    private static final String KEY = "accounts";

    private static AuthAccountStore instance;

    /** Platform code -> account. */
    public Map<String, String> accounts = new HashMap<String, String>();

    public static synchronized AuthAccountStore getInstance() {
        if (instance == null) {
            instance = new AuthAccountStore();
            String json = preferences().getString(KEY, null);
            if (json != null) {
                instance.accounts.putAll(JSON.parseObject(json, Map.class));
            }
        }
        return instance;
    }

    /** Writes the accounts to the preferences. */
    public static synchronized void save() {
        preferences().edit().putString(KEY, JSON.toJSONString(getInstance().accounts)).apply();
    }

    private static SharedPreferences preferences() {
        return IchangApplication.getContext().getSharedPreferences("auth_accounts", Context.MODE_PRIVATE);
    }
}
