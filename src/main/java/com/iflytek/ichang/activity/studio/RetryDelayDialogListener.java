/*
 * Reacts to the restart confirmation dialog. Choosing the second button disables the restart
 * button, stops the recorder and schedules message 3 on the activity's handler after three
 * seconds; cancelling does nothing.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Dialog;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.views.dialog.DialogListener;
import com.umeng.analytics.MobclickAgent;

final class RetryDelayDialogListener implements DialogListener {
	final RestartRecordClickListener owner;

	RetryDelayDialogListener(RestartRecordClickListener listener) {
		owner = listener;
	}

	public final void onButtonClicked(Dialog dialog, int index,
			Object tag) {
		if (1 == index) {
			MobclickAgent.onEvent(IchangApplication.getInstance(), "L004");
			owner.activity.restartButton.setClickable(false);
			owner.activity.recorder.stop();
			// Removing any pending message 3 first keeps repeated confirmations from queuing more
			// than one delayed message.
			owner.activity.handler.removeMessages(3);
			owner.activity.handler.sendEmptyMessageDelayed(3, 3000L);
		}
	}

	public final void onCancelDialog(Dialog dialog, Object tag) {
	}
}
