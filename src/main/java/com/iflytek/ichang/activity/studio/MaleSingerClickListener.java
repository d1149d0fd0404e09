/*
 * Logs an analytics event and opens the singer list for the male singer category, passing the
 * title "男歌手" and a second event id to SingerListActivity.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class MaleSingerClickListener implements android.view.View.OnClickListener {
	final SingerSelectActivity activity;

	MaleSingerClickListener(SingerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G005");
		SingerListActivity.start(activity, activity.launchSource, "男歌手", "G006");
	}
}
