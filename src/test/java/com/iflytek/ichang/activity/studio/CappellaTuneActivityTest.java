/*
 * Checks that the Cappella tune screen plays the recorded file through to the end. It also checks
 * that a confirmed re-record returns to the recording screen in the same MODE, deletes the
 * temporary recording directory and resets the static playedBytes counter.
 */
package com.iflytek.ichang.activity.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.StoragePathConstants;
import com.selnotro.mi.wallpaper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CappellaTuneActivityTest {

    @Test
    public void playsAndRecordsAgainInSameMode() throws Exception {
        // Writes a 44100-byte all-zero file where the screen expects its recording, so the bytes
        // played can be counted exactly.
        new File(StoragePathConstants.recordTempDir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(StoragePathConstants.recordTempDir + "music.pcm")) {
            out.write(new byte[44100]);
        }
        AtomicInteger played = new AtomicInteger();
        // Counts the bytes written to any AudioTrack; the wait below passes only once the whole
        // file has been played.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        Intent intent = new Intent().putExtra("MODE", 3);
        CappellaTuneActivity activity = Robolectric.buildActivity(CappellaTuneActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> played.get() == 44100);

        activity.findViewById(R.id.tune_rerecord).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted to the main looper before the started activity
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CappellaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("MODE", 0));
        assertFalse(new File(StoragePathConstants.recordTempDir).exists());
        assertEquals(0, CappellaTuneActivity.playedBytes);
    }
}
