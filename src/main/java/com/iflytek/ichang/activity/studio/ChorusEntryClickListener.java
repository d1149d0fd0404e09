/*
 * Opens the chorus showcase screen from the song selection screen after logging an analytics
 * event, forwarding the selection screen's launch source unchanged.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.activity.album.ChorusShowActivity;
import com.umeng.analytics.MobclickAgent;

final class ChorusEntryClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	ChorusEntryClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "HC_001");
		ChorusShowActivity.start(activity, activity.launchSource);
	}
}
