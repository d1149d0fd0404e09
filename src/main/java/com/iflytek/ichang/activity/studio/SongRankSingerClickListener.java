/*
 * Opens the song list of the singer behind the song shown on the rank screen, logging an analytics
 * event first.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class SongRankSingerClickListener implements View.OnClickListener {
	final SongRankActivity activity;

	SongRankSingerClickListener(SongRankActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "DQ006");
		String singerName = SongRankActivity.formatArtist(activity.song.artist);
		
		// When subIrc is non-zero and a cUser is attached, that user's nickname replaces the
		// formatted artist name.
		if ((activity.song.subIrc != 0) && (activity.song.cUser != null))
			singerName = activity.song.cUser.nickname;
		SingerSongListActivity.start(activity,activity.launchSource,singerName, activity.song.singerHead, "G006");
	}
}
