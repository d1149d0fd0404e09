/*
 * Stand-in for the GDT splash ad (an ad service, not rebuilt here): it never has an ad, and says so
 * with onNoAD on the main thread.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class SplashAD {

    /**
     * The error code of "no ad to show".
     */
    public static final int NO_AD = 5004;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(NO_AD));
    }
}
