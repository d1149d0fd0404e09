/*
 * Records the voice alone. The record button's listener drives the recording, and the recorder
 * listener shows the time recorded. Button 1 of the finish dialog stops the recorder and opens the
 * tune screen with the same MODE. Button 1 of any other dialog only closes this screen. The
 * recorder is stopped again on destroy.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.ichang.record.audio.CappellaRecorder;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

/**
 * Sings a cappella: records the voice alone.
 */
public class CappellaActivity extends BaseFragmentActivity {

    /** Its label is the state: "开始" idle, "完成" recording. */
    TextView recordButton;
    /**
     * Shows the recorded time while the recording grows.
     */
    TextView statusText;
    CappellaRecorder recorder;
    /**
     * The application context, kept so it outlives this screen.
     */
    Context appContext;
    /** The MODE extra, handed on to the tune screen. */
    int mode;

    public static void start(Activity from, String launchSource) {
        Intent intent = new Intent(from, CappellaActivity.class);
        intent.putExtra("launchSource", launchSource);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cappella);
        appContext = getApplicationContext();
        mode = getIntent().getIntExtra("MODE", 0);
        recordButton = (TextView) findViewById(R.id.cappella_record);
        statusText = (TextView) findViewById(R.id.cappella_status);
        recordButton.setOnClickListener(new RecordToggleClickListener(this));
        findViewById(R.id.cappella_back).setOnClickListener(new CappellaBackClickListener(this));
    }

    /** Shows the recorded length as the recording grows. */
    CappellaRecorder.Listener getRecorderListener() {
        // The listener posts the text change to the view's UI thread, so the recorder can call it
        // from any thread.
        return duration -> statusText.post(() -> statusText.setText("清唱录制中... " + SongRecordActivity.formatTime(duration)));
    }

    @Override
    public void onButtonClicked(Dialog dialog, int index, Object tag) {
        // Only button 1 acts; any other button leaves the screen open.
        if (index != 1) {
            return;
        }
        // With the finish tag, the recording is stopped before the tune screen opens, so the tune
        // screen finds the whole file.
        if ("finish_tip".equals(tag)) {
            recorder.stop();
            startActivity(new Intent(this, CappellaTuneActivity.class).putExtra("MODE", mode));
        }
        // Reached for button 1 with any tag, so the screen always closes after that choice.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The recorder is null if no recording was started; stopping it here ends a recording
        // still running when the screen goes away.
        if (recorder != null) {
            recorder.stop();
        }
        super.onDestroy();
    }
}
