/*
 * Logs an analytics event and opens the singer category screen from the song selection screen,
 * forwarding the selection screen's launch source.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class SingerSelectEntryClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	SingerSelectEntryClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G004");
		SingerSelectActivity.start(activity, activity.launchSource);
	}
}
