/*
 * Handles the tune screen's confirm dialog. Only the button at index 1 acts: it tears down tuning
 * and reopens CappellaActivity in the same mode. Cancel and the other buttons do nothing.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Dialog;
import android.os.Bundle;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.activity.ActivityNavigator;
import com.iflytek.ichang.views.dialog.DialogListener;
import com.umeng.analytics.MobclickAgent;

final class TuneDialogCallback implements DialogListener {
    final CappellaTuneActivity activity;

    TuneDialogCallback(final CappellaTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelDialog(final Dialog dialog, final Object tag) {
    }

    @Override
    public final void onButtonClicked(final Dialog dialog, final int index, final Object tag) {
        if (1 == index) {
            MobclickAgent.onEvent(IchangApplication.getInstance(), "L005");
            // The steps run in this order: stop tuning, release the player if one exists, clear
            // the temp files, reset the shared tune state, then navigate.
            CappellaTuneActivity.stopTune(this.activity);
            if (this.activity.player != null) {
                this.activity.player.release();
            }
            CappellaTuneActivity.clearTempFiles(this.activity);
            CappellaTuneActivity.resetTuneState();
            final Bundle bundle = new Bundle();
            // Passes the current mode under "MODE" so that CappellaActivity opens in that mode.
            bundle.putInt("MODE", this.activity.mode);
            ActivityNavigator.getInstance().startActivity(CappellaActivity.class, true, bundle, null);
        }
    }
}
