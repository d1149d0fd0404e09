/*
 * Handles the restart button on the song recording screen by asking for confirmation before any
 * restart takes place.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.views.dialog.MessageDialog;
import com.umeng.analytics.MobclickAgent;

final class RestartRecordClickListener implements android.view.View.OnClickListener {
	final SongRecordActivity activity;

	RestartRecordClickListener(SongRecordActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// "L004" counts every tap, "LZ009" only when song and player exist;
		// RetryDelayDialogListener handles the answer.
		MobclickAgent.onEvent(IchangApplication.getInstance(), "L004");
		if (activity.song == null || activity.player == null)
			return;
		MobclickAgent.onEvent(IchangApplication.getInstance(), "LZ009");
		// Button index 0 is "取消" and index 1 is "确认"; the dialog listener acts only on index 1.
		MessageDialog.show(
				null,
				"当前录制还未结束，确定要重新演唱吗？",
				new String[] { "取消", "确认" },
				new RetryDelayDialogListener(this), true, true, null);
	}
}
