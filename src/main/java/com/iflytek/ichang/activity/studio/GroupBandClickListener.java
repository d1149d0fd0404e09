/*
 * Logs an analytics event and opens the singer list for the group and band category, passing the
 * title "组合乐队" and a second event id to SingerListActivity.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class GroupBandClickListener implements android.view.View.OnClickListener {
	final SingerSelectActivity activity;

	GroupBandClickListener(SingerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G009");
		SingerListActivity.start(activity, activity.launchSource, "组合乐队", "G0010");
	}
}
