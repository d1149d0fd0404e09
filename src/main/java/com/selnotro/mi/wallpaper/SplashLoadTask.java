/*
 * Prepares the splash screen in the background. It records startTime, loads any cached
 * UserAddress, may request a splash ad, checks the splash config and initialises HttpManager. With
 * a cached address, it stretches the work to at least 2000 ms and returns 0, so onPostExecute
 * publishes the address and moves on. Without one, it returns 1 and may start a LocationHelper,
 * whose result reaches SplashLocationListener, guarded by a timeout message to SplashHandler.
 */
package com.selnotro.mi.wallpaper;

import android.os.SystemClock;

import com.iflytek.alex.os.task.IChangAsyncTask;
import com.iflytek.ichang.domain.UserAddress;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.ichang.utils.CacheManager;
import com.iflytek.ichang.utils.GlobalCache;
import com.iflytek.ichang.utils.LocationChecker;
import com.iflytek.ichang.utils.LocationHelper;
import com.qq.e.ads.splash.SplashAD;

final class SplashLoadTask extends IChangAsyncTask {
	SplashLoadTask(SplashActivity activity) {
		this.activity = activity;
	}

	private final SplashActivity activity;
	UserAddress userAddress;

	@Override
	protected final Object doInBackground(Object[] params) {
		// SplashAdListener compares against this value to tell whether 2000 ms have passed.
		activity.startTime = System.currentTimeMillis();
		userAddress = CacheManager.getInstance(activity.context).getObject(UserAddress.class);
		// The ad is requested only when an address is already cached and splashMode is 0. It is
		// built on the main thread, as it shows in adContainer.
		if (null != userAddress && activity.splashMode == 0) {
			activity.locationReady = true;
			activity.runOnUiThread(() -> new SplashAD(activity, activity.adContainer, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", activity.adListener));
		}
		activity.checkSplashConf();
		HttpManager.init();
		if (userAddress != null) {
			// For example, 600 ms spent since startTime gives a 1400 ms sleep; at 2000 ms or more
			// there is no sleep.
			int interval = (int) (System.currentTimeMillis() - activity.startTime);
			if (2000 - interval > 0) {
				SystemClock.sleep(2000 - interval);
			}
			return 0;
		}
		return 1;
	}

	@Override
	protected final void onPostExecute(Object result) {
		switch ((Integer) result) {
		case 0:
			GlobalCache.getInstance().put("useraddress", userAddress);
			activity.locationReady = true;
			activity.goNext();
			break;

		case 1:
			if (SplashActivity.needLocation && LocationChecker.getInstance(activity.context).isAvailable()) {
				activity.locationHelper = new LocationHelper(activity, activity.locationListener);
				if (activity.splashMode == 0 || 1 == activity.splashMode) {
					// Code 1 is posted with a 5000 ms delay only for splashMode 0 or 1. In other
					// modes, only a location result moves the splash on.
					activity.handler.sendEmptyMessageDelayed(1, 5000);
				}
			} else {
				// When location is not needed or not available, no lookup runs and the splash
				// moves on at once.
				activity.goNext();
			}
			break;
		default:
			break;
		}
	}
}
