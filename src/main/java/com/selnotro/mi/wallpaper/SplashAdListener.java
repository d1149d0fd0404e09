/*
 * Relays splash ad events to SplashActivity. When an ad is presented, it sets adShowing and shows
 * adContainer. A dismissal or a no-ad result clears adShowing, and moves on only if more than 2000
 * ms have passed since startTime.
 */
package com.selnotro.mi.wallpaper;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;

final class SplashAdListener implements SplashADListener {
	SplashAdListener(SplashActivity activity) {
		this.activity = activity;
	}

	private final SplashActivity activity;

	@Override
	public final void onADDismissed() {
		activity.adShowing = false;
		// startTime is set by SplashLoadTask. A dismissal 1500 ms in does not call goNext here; at
		// 2500 ms it does.
		if (System.currentTimeMillis() - activity.startTime > 2000) {
			activity.goNext();
		}
		System.out.println("1111111111");
	}

	@Override
	public final void onNoAD(int errorCode) {
		activity.adShowing = false;
		System.out.println("222222222222");
		if (System.currentTimeMillis() - activity.startTime > 2000) {
			activity.goNext();
		}
	}

	@Override
	public final void onADPresent() {
		activity.adShowing = true;
		System.out.println("333333333333");
		// The container is shown only once an ad is actually present.
		activity.adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onADClicked() {
	}
}
