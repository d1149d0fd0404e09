/*
 * Shows a list of recording problems to report when the error button is tapped, but only for a
 * song that has a uuid. The item the user picks goes to RecordErrorItemListener.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.ichang.utils.ListDialogUtils;
import com.iflytek.ichang.utils.WorksUtils;
import com.umeng.analytics.MobclickAgent;

final class RecordErrorClickListener implements View.OnClickListener {
    final SongRecordActivity activity;

    RecordErrorClickListener(final SongRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // With no current song or an empty uuid there is nothing to report against, so the tap is
        // dropped before any analytics event is sent.
        if (this.activity.currentSong == null || WorksUtils.isEmpty(this.activity.currentSong.uuid)) {
            return;
        }
        MobclickAgent.onEvent(IchangApplication.getInstance(), "LZ004");
        ListDialogUtils.showListDialog(new String[] { "录不上声音", "录制过程中有杂音", "歌词和伴奏错位", "伴奏质量差" }, "取消", new RecordErrorItemListener(this), null);
    }
}
