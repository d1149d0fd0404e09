/*
 * Dispatches splash messages on the given looper. Codes 2 and 3 call updateSplash with true and
 * false. Code 1 is the location timeout: it clears locationReady and proceeds. Other codes are
 * ignored.
 */
package com.selnotro.mi.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class SplashHandler extends Handler {
	public SplashHandler(SplashActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	private final SplashActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 2) {
			activity.updateSplash(true);
		} else if (msg.what == 3) {
			activity.updateSplash(false);
		} else if (msg.what == 1) {
			// 定位超时, 直接进入下一步
			activity.locationReady = false;
			activity.goNext();
		}
	}
}
