/*
 * Shows the detail of the first theme in the selection screen's theme list. The emptiness check
 * guards get(0), so an empty list makes the tap a no-op and no event is logged.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.utils.ValidateUtils;
import com.umeng.analytics.MobclickAgent;

final class FirstThemeClickListener implements android.view.View.OnClickListener {
	final SelectSongActivity activity;

	FirstThemeClickListener(SelectSongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (ValidateUtils.isNotEmpty(activity.themeList)) {
			MobclickAgent.onEvent(IchangApplication.getInstance(), "G0014");
			activity.showThemeDetail(activity.themeList.get(0));
		}
	}
}
