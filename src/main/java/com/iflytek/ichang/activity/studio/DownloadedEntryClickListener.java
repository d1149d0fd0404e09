/*
 * Opens DownloadedActivity from the song selection screen, logging an analytics event first and
 * passing on the selection screen's launch source.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class DownloadedEntryClickListener implements View.OnClickListener {
	final SelectSongActivity activity;

	DownloadedEntryClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G0011");
		DownloadedActivity.start(activity, activity.launchSource);
	}
}
