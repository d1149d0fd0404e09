/*
 * Background task that first initialises ImManager and then, unless AppConfig.skipInit is set,
 * runs the application's initInBackground; it returns null.
 */
package com.selnotro.mi.wallpaper;

import com.iflytek.alex.os.task.IChangAsyncTask;

final class ImInitTask extends IChangAsyncTask {
	ImInitTask(IchangApplication application) {
		this.application = application;
	}

	private final IchangApplication application;

	/**
	 * 后台执行的任务.
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		com.iflytek.ichang.im.ImManager.init();
		if(!AppConfig.skipInit){
			application.initInBackground();
		}
		return null;
	}
}
