/*
 * Receives a location result for the splash screen and stops the lookup. When the coordinates are
 * usable, it caches them as the UserAddress, cancels the timeout and lets the splash continue.
 */
package com.selnotro.mi.wallpaper;

import com.iflytek.ichang.domain.UserAddress;
import com.iflytek.ichang.utils.CacheManager;
import com.iflytek.ichang.utils.GlobalCache;
import com.iflytek.ichang.utils.LocationCallback;

final class SplashLocationListener implements LocationCallback {
	SplashLocationListener(SplashActivity activity) {
		this.activity = activity;
	}

	private final SplashActivity activity;

	@Override
	public final void onLocationResult(Double latitude, Double longitude, String cityCode, String province, String city, String address) {
		// The helper is stopped and cleared on every result, usable or not.
		if (activity.locationHelper != null) {
			activity.locationHelper.stop();
			activity.locationHelper = null;
		}
		// A zero latitude or longitude counts as no fix. Nothing is saved, and a pending timeout
		// message, if one was posted, still moves the splash on.
		if (latitude.doubleValue() != 0 && longitude.doubleValue() != 0) {
			// Removing the timeout first keeps SplashHandler from calling goNext a second time.
			activity.handler.removeMessages(1);
			UserAddress userAddress = new UserAddress();
			userAddress.latitude = latitude;
			userAddress.longitude = longitude;
			userAddress.city = city;
			userAddress.address = address;
			userAddress.province = province;
			userAddress.cityCode = cityCode;
			userAddress.setRealAddress(userAddress);

			// Saved to CacheManager so that SplashLoadTask finds it on the next launch and takes
			// the cached-address path, and put in GlobalCache for use now.
			CacheManager.getInstance(activity.context).saveObject(userAddress);
			GlobalCache.getInstance().put("useraddress", userAddress);

			activity.locationReady = true;
			activity.goNext();
		}
	}
}
