/*
 * HTTP result listener tied to a SplashActivity; its resultUI ignores both the error and the
 * response.
 */
package com.selnotro.mi.wallpaper;

import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;

final class SplashEmptyCallback implements HttpResultListener {
	SplashEmptyCallback(SplashActivity activity) {
		this.activity = activity;
	}

	private final SplashActivity activity;

	/**
	 * 处理请求回复.
	 */
	@Override
	public final void resultUI(VolleyError error, HttpResult response) {

	}
}
