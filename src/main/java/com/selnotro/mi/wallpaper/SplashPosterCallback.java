/*
 * Handles the reply to the splash poster config request. It makes sure the splash directory
 * exists. On success it stores endTime and starts SplashPosterTask with the poster value; a
 * no-data reply resets endTime to 0.
 */
package com.selnotro.mi.wallpaper;

import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;
import com.iflytek.ichang.utils.CacheManager;
import com.iflytek.ichang.utils.WorksUtils;

import java.io.File;

final class SplashPosterCallback implements HttpResultListener {
	SplashPosterCallback(SplashActivity activity) {
		this.activity = activity;
	}

	private final SplashActivity activity;

	@Override
	public final void resultUI(VolleyError error, HttpResult response) {
		// 创建缓存目录.
		File splashDir = new File(StoragePathConstants.splashDir);
		if (!splashDir.exists()) {
			splashDir.mkdirs();
		}

		if (response.baseResult.isSuccess()) {
			try {
				String poster = response.baseResult.getBodyValue("posterAndroid");
				String endTime = response.baseResult.getBodyValue("endTime");
				// Without an endTime, nothing is stored and no poster task starts, even when a
				// poster value is present.
				if(WorksUtils.isNotEmpty(endTime))
				{
					// Long.valueOf throws on non-numeric text; the catch below logs the error and
					// leaves the stored endTime unchanged.
					CacheManager.getInstance(activity).putLong("endTime", Long.valueOf(endTime));
					 new SplashPosterTask(this,poster).execute();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Any other failure keeps the previously stored endTime.
			if (response.baseResult.isNotData()) {
				CacheManager.getInstance(activity).putLong("endTime", 0L);
			}
		}
	}
}
