/*
 * Opens the a cappella recording screen from the song selection screen, logging an analytics event
 * first and passing the selection screen's launch source along.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class CappellaEntryClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	CappellaEntryClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G0013");
		CappellaActivity.start(activity, activity.launchSource);
	}
}
