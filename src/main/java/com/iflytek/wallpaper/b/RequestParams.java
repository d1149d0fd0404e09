/*
 * Builds the parameters sent with every request: "client" fixed to android, the app's version name
 * from the package manager, and the build channel name.
 */
package com.iflytek.wallpaper.b;

import android.content.Context;
import android.content.pm.PackageManager;

import com.selnotro.mi.wallpaper.BuildChannel;
import com.selnotro.mi.wallpaper.IchangApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's parameters; starts from the defaults every request carries.
 */
public class RequestParams {

    public RequestParams(String api) {
    }

    /**
     * The default parameters: client, version and channel.
     */
    public Map<String, Object> getDefaultParams() {
        // LinkedHashMap keeps the order client, version, channel.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        Context context = IchangApplication.getContext();
        params.put("client", "android");
        try {
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("channel", BuildChannel.name);
        return params;
    }
}
