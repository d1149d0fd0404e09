/*
 * Checks the recording length before letting the user finish. It shows a toast when the recording
 * is too short, and otherwise shows a confirm dialog tagged "finish_tip".
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

final class RecordFinishClickListener implements View.OnClickListener {
    final SongRecordActivity activity;

    RecordFinishClickListener(final SongRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MobclickAgent.onEvent(IchangApplication.getInstance(), "L001");
        // Challenge entries need 60000 ms. For example, 45000 ms shows the challenge notice and
        // returns before the general checks run.
        if (this.activity.isChallenge && this.activity.recordDuration < 60000L) {
            ToastUtils.showNotice("演唱60秒以上才可参与挑战哦~");
            return;
        }
        // At least 2 s recorded overall and since the last segment mark
        if (this.activity.recordDuration < 2000L || (this.activity.lastSegmentTime != -1 && this.activity.recordDuration - this.activity.lastSegmentTime < 2000L)) {
            ToastUtils.show("录制有点短哦!");
            return;
        }
        // A null recorder skips this check. Otherwise the recorder's own duration must also reach
        // 2000.
        if (this.activity.recorder == null || this.activity.recorder.getDuration() >= 2000) {
            this.activity.showConfirmDialog(null, "当前歌曲还没有结束，确认要完成录制吗？", new String[]{"取消", "确定"}, true, "finish_tip");
        } else {
            ToastUtils.show("录制有点短哦!");
        }
    }
}
