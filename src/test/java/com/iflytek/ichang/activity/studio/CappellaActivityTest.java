/*
 * Robolectric tests of the Cappella recording screen, opened through CappellaActivity.start with a
 * MODE extra of 2 added to the intent it builds. One test records for at least a second, confirms
 * in the dialog, and checks that the tune screen starts with the same mode and that a recording
 * file exists on disk. The other test checks that going back asks for confirmation only while
 * recording.
 */
package com.iflytek.ichang.activity.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.StoragePathConstants;
import com.selnotro.mi.wallpaper.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CappellaActivityTest {

    private ActivityController<CappellaActivity> controller;

    @Before
    public void setUp() {
        // Prepares the microphone through the recording test's helper before the screen is built.
        SongRecordActivityTest.microphone(false);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CappellaActivity.start(from, "home");
        // MODE is added after start so the test can check that it is carried through to the next
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity().putExtra("MODE", 2);
        controller = Robolectric.buildActivity(CappellaActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void recordThenTune() {
        CappellaActivity activity = controller.get();
        activity.recordButton.performClick();
        assertEquals("完成", activity.recordButton.getText().toString());
        assertEquals("清唱录制中...", activity.statusText.getText().toString());
        // Waits on real recording time; the file-size check below assumes at least 1000 ms were
        // recorded.
        TestSupport.waitFor(() -> activity.recorder.getDuration() >= 1000);
        activity.recordButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted to the main looper before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CappellaTuneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("MODE", 0));
        // The 88200-byte lower bound goes with the one-second wait above.
        assertTrue(new File(StoragePathConstants.recordTempDir, "music.pcm").length() >= 88200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksOnlyWhileRecording() {
        CappellaActivity activity = controller.get();
        activity.recordButton.performClick();
        activity.findViewById(R.id.cappella_back).performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        // Cancelling the dialog keeps the screen open.
        tip.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        // Putting the idle label back on the button is enough to leave the recording state, so the
        // screen decides whether to ask from this label.
        activity.recordButton.setText("开始");
        activity.findViewById(R.id.cappella_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
