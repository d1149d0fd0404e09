/*
 * Handles taps on the recording screen's restart, preview and cut buttons and routes each one to
 * the owning SongRecordActivity. A single 1.2-second debounce covers all three buttons, so a tap
 * on one blocks the others too.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.views.dialog.MessageDialog;
import com.umeng.analytics.MobclickAgent;

final class RecordControlClickListener implements View.OnClickListener {
    final SongRecordActivity activity;
    /**
     * Time of the last accepted click. It starts at 0, so the very first click always passes the
     * debounce check.
     */
    long lastClickTime;

    RecordControlClickListener(final SongRecordActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0L;
    }

    @Override
    public final void onClick(final View view) {
        // Ignore clicks within 1.2 s of the previous one
        if (System.currentTimeMillis() - this.lastClickTime <= 1200L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        if (view == this.activity.restartButton) {
            this.activity.restartRecord(false);
        } else {
            if (view == this.activity.previewButton) {
                // The preview button's tag must hold a non-null Boolean, or the unboxing throws.
                // True starts a preview and false restarts recording, and in both cases
                // PreviewSwitchTask receives the same flag.
                final boolean wasPreview = (boolean)this.activity.previewButton.getTag();
                if (wasPreview) {
                    SongRecordActivity.startPreview(this.activity);
                    MobclickAgent.onEvent(IchangApplication.getInstance(), "LZTY_001");
                }
                else {
                    this.activity.restartRecord(false);
                    MobclickAgent.onEvent(IchangApplication.getInstance(), "LZ003");
                }
                new PreviewSwitchTask(this, wasPreview).execute();
                return;
            }
            // Cutting is offered only while a recorder exists. The confirm dialog asks whether to
            // cut the song segment, and CutSegmentDialogListener handles the answer.
            if (view == this.activity.cutButton && this.activity.recorder != null) {
                MobclickAgent.onEvent(IchangApplication.getInstance(), "LZ002");
                MessageDialog.show("", "是否确认要截取歌曲片段？", new String[] { "取消", "确认" }, new CutSegmentDialogListener(this), true, true, null);
            }
        }
    }
}
