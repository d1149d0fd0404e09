package com.iflytek.ichang.activity.studio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Runs on the given looper. Message 1 shows the String in obj as status; 2 finishes the work;
 * 3 restarts the recording; other codes are ignored.
 */
final class RecordHandler extends Handler {
    final SongRecordActivity activity;

    public RecordHandler(final SongRecordActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 1:
                this.activity.showStatus((String)message.obj);
                break;
            case 2:
                // Recording stops before the views refresh and the current song is submitted.
                SongRecordActivity.stopRecord(this.activity);
                this.activity.refreshViews();
                this.activity.submitWorks(this.activity.currentSong);
                MobclickAgent.onEvent(IchangApplication.getInstance(), "QJTJ001");
                break;
            case 3:
                this.activity.restartRecord(true);
                break;
        }
    }
}
