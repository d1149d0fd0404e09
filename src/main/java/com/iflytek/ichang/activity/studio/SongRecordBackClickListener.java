/*
 * Handles the back button on the song recording screen. After logging an analytics event it exits
 * at once when recording has finished, and otherwise asks for confirmation with the "back_tip"
 * tag.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class SongRecordBackClickListener implements android.view.View.OnClickListener {
	final SongRecordActivity activity;

	SongRecordBackClickListener(SongRecordActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "L002");
		if (activity.recordFinished)
			activity.exitRecord(activity.getApplicationContext());
		else
			activity.showConfirmDialog(null, "当前录制还未结束，是否确认退出？",
					new String[] { "取消", "确定" }, false, "back_tip");
	}
}
