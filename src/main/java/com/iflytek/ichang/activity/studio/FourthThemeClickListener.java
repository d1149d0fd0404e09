/*
 * Shows the detail of the fourth theme. The size check needs at least four entries so that get(3)
 * is valid; otherwise nothing happens and no event is logged.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class FourthThemeClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	FourthThemeClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.themeList.size() > 3) {
			MobclickAgent.onEvent(IchangApplication.getInstance(), "G0014");
			activity.showThemeDetail(activity.themeList.get(3));
		}
	}
}
