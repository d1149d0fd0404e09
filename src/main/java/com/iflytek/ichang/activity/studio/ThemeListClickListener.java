/*
 * Logs an analytics event and opens the full theme list screen from the song selection screen,
 * forwarding the selection screen's launch source.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class ThemeListClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	ThemeListClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G0016");
		ThemeListActivity.start(activity, activity.launchSource);
	}
}
