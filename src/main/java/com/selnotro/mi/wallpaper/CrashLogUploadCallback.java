/*
 * Handles the server reply to a crash log upload. A successful result deletes the local crash.log
 * file; any other result shows a failure toast and keeps the file.
 */
package com.selnotro.mi.wallpaper;

import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;
import com.iflytek.ichang.utils.ToastUtils;

import java.io.File;

final class CrashLogUploadCallback implements HttpResultListener {
	CrashLogUploadCallback(IchangApplication application) {
		this.application = application;
	}

	private final IchangApplication application;

	/**
	 * 结果返回.
	 */
	@Override
	public final void resultUI(VolleyError error, HttpResult response) {

		if (response.baseResult.isSuccess()) {
			// getCrashLogPath creates the file if it is missing, so the path is null only when
			// that creation failed.
			String path = AppCacheDirs.getCrashLogPath();
			if (path != null) {
				new File(path).delete();
			}
		} else {
			ToastUtils.show("上传奔溃日志失败!");
		}
	}
}
