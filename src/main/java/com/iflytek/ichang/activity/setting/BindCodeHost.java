package com.iflytek.ichang.activity.setting;

import android.os.Handler;
import android.os.Looper;

/**
 * The 60 s wait before another code can be asked for on the bind screen: one tick a second.
 */
final class BindCodeHost {
    final BindValidCodeActivity activity;

    BindCodeHost(BindValidCodeActivity activity) {
        this.activity = activity;
    }

    void start() {
        activity.resendButton.setClickable(false);
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 60; i >= 0; i--) {
            handler.postDelayed(new ResendCountdownTick(this, i), (60 - i) * 1000L);
        }
    }
}
