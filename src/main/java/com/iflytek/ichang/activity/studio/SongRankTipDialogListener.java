/*
 * Sets the stored "is_show_songrank" flag to true whichever dialog button is pressed; cancelling
 * the dialog leaves the flag unchanged.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Dialog;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.utils.SettingsStore;
import com.iflytek.ichang.views.dialog.DialogListener;

final class SongRankTipDialogListener implements DialogListener {
	final SongRankActivity activity;

	SongRankTipDialogListener(SongRankActivity activity) {
		this.activity = activity;
	}

	public final void onButtonClicked(Dialog dialog, int index,
			Object tag) {
		// The index and tag are not consulted, so every button has the same effect.
		SettingsStore.getInstance(IchangApplication.getInstance()).putBoolean("is_show_songrank",
				true);
	}

	public final void onCancelDialog(Dialog dialog, Object tag) {
	}
}
