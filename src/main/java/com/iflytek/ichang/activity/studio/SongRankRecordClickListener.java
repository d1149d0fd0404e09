/*
 * Opens the song recording screen for the song shown on the rank screen. It launches from the
 * navigator's top activity and passes the song's uuid, the launch source and the song itself.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.activity.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

final class SongRankRecordClickListener implements android.view.View.OnClickListener {
	final SongRankActivity activity;

	SongRankRecordClickListener(SongRankActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "DQ002");
		SongRecordActivity.start(ActivityNavigator.getInstance().getTopActivity(), activity.song.uuid, activity.launchSource, activity.song);
	}
}
