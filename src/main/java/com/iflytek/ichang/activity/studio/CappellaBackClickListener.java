/*
 * Handles the back button of the a cappella screen: while a recording is running it asks for
 * confirmation, otherwise it closes the screen.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

final class CappellaBackClickListener implements android.view.View.OnClickListener {
	final CappellaActivity activity;

	CappellaBackClickListener(CappellaActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The record button reads "完成" only after RecordToggleClickListener has started recording,
		// so its label stands for the recording state.
		if ("完成".equals(activity.recordButton.getText().toString())) {
			MobclickAgent.onEvent(IchangApplication.getInstance(), "L002");
			activity.showConfirmDialog(null, "当前录制还未结束，是否确认退出？", new String[] {
					"取消", "确定" }, false, "back_tip");
		} else {
			activity.finish();
		}
	}
}
