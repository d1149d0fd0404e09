package com.iflytek.ichang.activity.studio;

import android.os.Bundle;

import com.iflytek.ichang.player.PcmPlayer;
import com.iflytek.ichang.utils.FileUtils;
import com.iflytek.ichang.views.dialog.MessageDialog;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.StoragePathConstants;

/**
 * Plays the a cappella recording back; it can be recorded again.
 */
public class CappellaTuneActivity extends BaseFragmentActivity {

    /** How far the recording was played: playing goes on from there when the screen comes back. */
    static int playedBytes;
    PcmPlayer player;
    /** The MODE extra, handed back when recording again. */
    int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cappella_tune);
        mode = getIntent().getIntExtra("MODE", 0);
        findViewById(R.id.tune_rerecord).setOnClickListener(v -> MessageDialog.show(null, "确定要重新录制吗？",
                new String[] { "取消", "确定" }, new TuneDialogCallback(this), true, true, null));
        player = new PcmPlayer(StoragePathConstants.recordTempDir + "music.pcm");
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.play(playedBytes);
    }

    @Override
    protected void onPause() {
        stopTune(this);
        super.onPause();
    }

    static void stopTune(CappellaTuneActivity activity) {
        activity.player.stop();
        playedBytes = activity.player.getPosition();
    }

    /** Empties the recording's temp folder. */
    static void clearTempFiles(CappellaTuneActivity activity) {
        FileUtils.deleteDir(StoragePathConstants.recordTempDir);
    }

    static void resetTuneState() {
        playedBytes = 0;
    }

    @Override
    protected void onDestroy() {
        player.release();
        if (isFinishing()) {
            resetTuneState();
        }
        super.onDestroy();
    }
}
