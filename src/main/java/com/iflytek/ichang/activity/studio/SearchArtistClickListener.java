/*
 * Logs an analytics event and opens the search screen with mode 1, the value that
 * SearchSongClickListener replaces with 0, forwarding the selection screen's launch source.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class SearchArtistClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	SearchArtistClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "G002");
		SearchArtistAndSongActivity.start(activity, activity.launchSource, 1);
	}
}
