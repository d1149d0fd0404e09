package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.player.PcmPlayer;
import com.iflytek.ichang.player.mp3.AudioChannel;
import com.iflytek.ichang.player.mp3.Mp3Player;
import com.iflytek.ichang.record.audio.CappellaRecorder;
import com.iflytek.ichang.utils.FileUtils;
import com.iflytek.ichang.utils.SettingsStore;
import com.iflytek.ichang.utils.ToastUtils;
import com.iflytek.ichang.utils.ValidateUtils;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.StoragePathConstants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Sings a song: plays its accompaniment and records.
 */
public class SongRecordActivity extends BaseFragmentActivity {

    /** The song sung, and the one its work is kept for. */
    Song song;
    Song currentSong;
    Mp3Player player;
    CappellaRecorder recorder;
    RecordHandler handler;
    TextView accompanyButton;
    TextView restartButton;
    /** Its tag: true when a click previews, false when it records again. */
    TextView previewButton;
    TextView cutButton;
    TextView statusText;
    /** A challenge ("challenge" launch source) needs 60 s of singing. */
    boolean isChallenge;
    volatile long recordDuration;
    /** Where the last segment was cut (ms), -1 when none was. */
    long lastSegmentTime = -1;
    boolean recordFinished;
    private PcmPlayer previewPlayer;

    public static void start(Activity from, String uuid, String launchSource, Song song) {
        Intent intent = new Intent(from, SongRecordActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("launchSource", launchSource);
        intent.putExtra("song", song);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_record);
        song = (Song) getIntent().getSerializableExtra("song");
        currentSong = song;
        isChallenge = "challenge".equals(getIntent().getStringExtra("launchSource"));
        handler = new RecordHandler(this, Looper.getMainLooper());
        accompanyButton = (TextView) findViewById(R.id.record_accompany);
        restartButton = (TextView) findViewById(R.id.record_restart);
        previewButton = (TextView) findViewById(R.id.record_preview);
        cutButton = (TextView) findViewById(R.id.record_cut);
        statusText = (TextView) findViewById(R.id.record_status);
        findViewById(R.id.record_back).setOnClickListener(new SongRecordBackClickListener(this));
        accompanyButton.setOnClickListener(new AccompanyToggleClickListener(this));
        restartButton.setOnClickListener(new RestartRecordClickListener(this));
        RecordControlClickListener control = new RecordControlClickListener(this);
        previewButton.setOnClickListener(control);
        cutButton.setOnClickListener(control);
        findViewById(R.id.record_error).setOnClickListener(new RecordErrorClickListener(this));
        findViewById(R.id.record_finish).setOnClickListener(new RecordFinishClickListener(this));
        previewButton.setTag(true);
        previewPlayer = new PcmPlayer(StoragePathConstants.recordTempDir + "music.pcm");

        player = new Mp3Player();
        try {
            player.setDataSource(StoragePathConstants.songsDir + getIntent().getStringExtra("uuid") + ".mp3");
            player.prepare();
        } catch (IOException e) {
            player.release();
            ToastUtils.show("伴奏无法播放");
            finish();
            return;
        }
        // the song's end ends the recording
        player.setOnCompletionListener(mp -> handler.sendEmptyMessage(2));
        // the kept choice of 原唱 holds only for a song that has one
        boolean accompany = hasOriginal(song) && SettingsStore.getInstance().getBoolean("last_song_record_accompany", false);
        player.setChannel(accompany ? AudioChannel.Right : AudioChannel.Left);
        accompanyButton.setSelected(accompany);
        recorder = new CappellaRecorder(getApplicationContext(), StoragePathConstants.recordTempDir);
        recorder.setListener(duration -> {
            recordDuration = duration;
            handler.obtainMessage(1, "录制中 " + formatTime(duration)).sendToTarget();
        });
        startRecord();
    }

    /** Whether the song has an original vocal (原唱) to switch to: a source neither "n" nor empty. */
    static boolean hasOriginal(Song song) {
        return !"n".equals(song.source) && !ValidateUtils.isEmpty(song.source);
    }

    /** Records afresh from the song's start. */
    private void startRecord() {
        FileUtils.prepareDir(StoragePathConstants.recordTempDir);
        recordDuration = 0;
        lastSegmentTime = -1;
        recordFinished = false;
        recorder.prepare();
        recorder.start();
        player.seekTo(0);
        player.start();
        refreshViews();
    }

    /**
     * Records the song again; delayed: the restart dialog already stopped the recorder and disabled the
     * restart button, which comes back now.
     */
    void restartRecord(boolean delayed) {
        stopRecord(this);
        if (delayed) {
            restartButton.setClickable(true);
        }
        previewButton.setTag(true);
        startRecord();
    }

    /** Stops the recording and plays what was recorded. */
    static void startPreview(SongRecordActivity activity) {
        stopRecord(activity);
        activity.previewPlayer.play(0);
    }

    /** Stops recording, accompaniment and preview. */
    static void stopRecord(SongRecordActivity activity) {
        activity.recorder.stop();
        // the recorder's last status, reported while it stopped, would overwrite the refreshed views
        activity.handler.removeMessages(1);
        if (activity.player.isPlaying()) {
            activity.player.pause();
        }
        activity.previewPlayer.stop();
    }

    /** Shows the recorded length and what the preview button does. */
    void refreshViews() {
        previewButton.setText((Boolean) previewButton.getTag() ? "试听" : "重录");
        showStatus("已录制 " + formatTime(recordDuration));
    }

    void showStatus(String status) {
        statusText.setText(status);
    }

    /** Keeps the recording as the song's work and marks the recording finished. */
    void submitWorks(Song song) {
        FileUtils.prepareDir(StoragePathConstants.worksDir);
        try {
            Files.copy(new File(StoragePathConstants.recordTempDir, "music.pcm").toPath(),
                    new File(StoragePathConstants.worksDir, song.uuid + ".pcm").toPath(), StandardCopyOption.REPLACE_EXISTING);
            ToastUtils.show("作品已保存");
        } catch (IOException e) {
            ToastUtils.show("作品保存失败");
        }
        recordFinished = true;
    }

    /** Stops sound and recording, clears the temp files and leaves. */
    void exitRecord(Context context) {
        stopRecord(this);
        FileUtils.deleteDir(StoragePathConstants.recordTempDir);
        finish();
    }

    @Override
    public void onButtonClicked(Dialog dialog, int index, Object tag) {
        if (index != 1) {
            return;
        }
        if ("back_tip".equals(tag)) {
            exitRecord(getApplicationContext());
        } else if ("finish_tip".equals(tag)) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            stopRecord(this);
            player.release();
            previewPlayer.release();
        }
        super.onDestroy();
    }

    static String formatTime(long ms) {
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
