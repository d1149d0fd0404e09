/*
 * Logs an analytics event and opens SingForGoldActivity from the song selection screen; unlike the
 * other entry listeners, it passes no launch source.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class SingForGoldClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	SingForGoldClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "JB001");
		SingForGoldActivity.start(activity);
	}
}
