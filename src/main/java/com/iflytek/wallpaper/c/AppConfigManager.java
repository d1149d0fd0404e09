package com.iflytek.wallpaper.c;

import android.content.Context;

import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.domain.AppConfigInfo;

import java.util.HashMap;

/**
 * The app config from the server: fetched once and kept, handed to each caller.
 */
public enum AppConfigManager {

    INSTANCE;

    /** Gets the config, or null when the server gave none. */
    public interface Callback {
        void onConfig(AppConfigInfo info);
    }

    private AppConfigInfo info;

    /** The config kept from the last fetch, or null. */
    public AppConfigInfo getConfig() {
        return info;
    }

    /**
     * Calls back with the kept config, or fetches it first when none is kept or refresh is asked.
     */
    public void loadConfig(Context context, boolean refresh, Callback callback) {
        if (info != null && !refresh) {
            callback.onConfig(info);
            return;
        }
        HttpManager.request("getAppConfig", new HashMap<String, Object>(), (error, result) -> {
            if (result.baseResult.isSuccess()) {
                info = result.baseResult.getBody(AppConfigInfo.class);
            }
            callback.onConfig(info);
        });
    }
}
