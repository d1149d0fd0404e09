/*
 * Logs an analytics event and opens the search screen with mode 0, the value that
 * SearchArtistClickListener replaces with 1, forwarding the selection screen's launch source.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class SearchSongClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	SearchSongClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G001");
		SearchArtistAndSongActivity.start(activity, activity.launchSource, 0);
	}
}
