package com.iflytek.ichang.activity.setting;

import android.os.Handler;
import android.os.Looper;

/**
 * The 60 s wait before another code can be asked for on the bound-account check: one tick a second.
 */
final class BoundAccountCodeHost {
    final BoundAccountCheckActivity activity;

    BoundAccountCodeHost(BoundAccountCheckActivity activity) {
        this.activity = activity;
    }

    void start() {
        activity.resendCodeButton.setClickable(false);
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 60; i >= 0; i--) {
            handler.postDelayed(new BoundAccountResendCountdownTick(this, i), (60 - i) * 1000L);
        }
    }
}
