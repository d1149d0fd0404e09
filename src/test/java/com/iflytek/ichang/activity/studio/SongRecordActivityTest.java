/*
 * Robolectric tests for the recording screen. Each test uses a stub server and a fake microphone
 * set through `ShadowAudioRecord`. `open` creates an empty mp3 for the song, registers it with
 * `ShadowMediaPlayer` as 600000 ms long, and starts `SongRecordActivity` from the intent sent by
 * `SongRecordActivity.start`. The tests cover switching the accompaniment, finishing and
 * restarting a take, previewing, cutting, reporting a problem, refusing recordings that are too
 * short, and the confirmation on back. The controller is kept so that `tearDown` destroys the
 * activity before it stops the server.
 */
package com.iflytek.ichang.activity.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.player.mp3.AudioChannel;
import com.iflytek.ichang.utils.SettingsStore;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SongRecordActivityTest {

    private StubServer server;
    /**
     * Stays null in any test that never calls `open`, which is why `tearDown` checks it before
     * destroying.
     */
    private ActivityController<SongRecordActivity> controller;

    /** The microphone gives silence ten times faster than real time (none when silent). */
    static void microphone(boolean silent) {
        // Replaces microphone input for every `AudioRecord` read until it is set again; `setUp`
        // installs the non-silent source.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeps in proportion to the bytes asked for: a read of 8820 bytes waits 8820
                    // * 100 / 88200 = 10 ms.
                    Thread.sleep(size * 100L / 88200);
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again so that the recording thread can still see the
                    // interrupt after the sleep is cut short.
                    Thread.currentThread().interrupt();
                }
                // A silent source reports zero bytes read. Otherwise every requested byte is
                // reported as read, and the buffer is left untouched.
                return silent ? 0 : size;
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // This is the default for all tests; `refusalsAndBackTip` switches to silence before it
        // opens the screen.
        microphone(false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private SongRecordActivity open(String uuid, String source, String launchSource) throws Exception {
        // The mp3 only needs to exist. Its length and the zero preparation delay come from the
        // `MediaInfo` registered for its path below.
        File mp3 = new File(StoragePathConstants.songsDir + uuid + ".mp3");
        mp3.getParentFile().mkdirs();
        mp3.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Song song = new Song();
        song.uuid = uuid;
        song.source = source;
        // `start` needs an activity to launch from. The intent it sends is read back with
        // `getNextStartedActivity` and used to build the screen under test.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SongRecordActivity.start(from, uuid, launchSource, song);
        controller = Robolectric.buildActivity(SongRecordActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        return controller.get();
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so that work
     * posted by the press runs before the caller's checks.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singToggleAccompanyAndFinish() throws Exception {
        SongRecordActivity activity = open("s1", "y", "home");
        assertTrue(activity.player.isPlaying());
        // Turning on the accompaniment plays only the right channel, mutes the left volume, and
        // stores the choice for the next recording.
        activity.accompanyButton.performClick();
        assertEquals(AudioChannel.Right, activity.player.getChannel());
        assertEquals(0f, shadowOf(activity.player).getLeftVolume(), 0f);
        assertTrue(SettingsStore.getInstance().getBoolean("last_song_record_accompany", false));
        // Waits for at least 2500 ms of recording, so the finish check below has data to measure.
        TestSupport.waitFor(() -> activity.recordDuration >= 2500);
        activity.findViewById(R.id.record_finish).performClick();
        confirm();
        assertTrue(activity.recordFinished);
        assertEquals("已录制 " + SongRecordActivity.formatTime(activity.recordDuration), activity.statusText.getText().toString());
        // The pcm file for `s1` must hold more than 176400 bytes, which is 2 * 88200.
        assertTrue(new File(StoragePathConstants.worksDir, "s1.pcm").length() > 2 * 88200);
        activity.findViewById(R.id.record_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restartPreviewAndCut() throws Exception {
        SongRecordActivity activity = open("s2", "y", "home");
        TestSupport.waitFor(() -> activity.recordDuration >= 3000);
        // A confirmed restart makes the button unclickable; it becomes clickable again only after
        // 3 s of main-looper time.
        activity.restartButton.performClick();
        confirm();
        assertFalse(activity.restartButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.restartButton.isClickable());
        // The duration is back under the 3000 ms reached before the restart, so the restart
        // cleared the take.
        assertTrue(activity.recordDuration < 3000);
        TestSupport.waitFor(() -> activity.recordDuration > 0); // something to preview

        AtomicInteger played = new AtomicInteger();
        // Adds up the bytes that preview playback writes to any `AudioTrack`, so the wait below
        // knows that audio played.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        activity.previewButton.performClick();
        // The preview has ended once the button's tag is `Boolean.FALSE` and some audio has been
        // written.
        TestSupport.waitFor(() -> Boolean.FALSE.equals(activity.previewButton.getTag()) && played.get() > 0);
        assertEquals("重录", activity.previewButton.getText().toString());
        AlertDialog restartDialog = ShadowAlertDialog.getLatestAlertDialog();
        activity.cutButton.performClick(); // within 1.2 s: ignored
        assertEquals(restartDialog, ShadowAlertDialog.getLatestAlertDialog());
        // Waits 1300 ms so that the next cut press falls outside the 1.2 s window.
        Thread.sleep(1300);
        activity.cutButton.performClick();
        confirm();
        assertTrue(activity.recordFinished);
        // A confirmed cut ends the recording and marks the current duration as the last segment
        // time.
        assertEquals(activity.recordDuration, activity.lastSegmentTime);
    }

    @Test
    public void reportProblem() throws Exception {
        SongRecordActivity activity = open("s3", "y", "home");
        activity.findViewById(R.id.record_error).performClick();
        // Picks item 1 of the problem list, which should reach the server with reason `录制过程中有杂音`
        // and the song uuid.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestSupport.waitFor(() -> server.recordErrors.size() == 1);
        assertEquals("录制过程中有杂音", server.recordErrors.get(0).getString("reason"));
        assertEquals("s3", server.recordErrors.get(0).getString("uuid"));
        TestSupport.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusalsAndBackTip() throws Exception {
        // The microphone is silent and the stored accompaniment choice is true before opening, so
        // the screen starts with nothing recorded and a remembered preference.
        microphone(true);
        SettingsStore.getInstance().putBoolean("last_song_record_accompany", true);
        SongRecordActivity activity = open("s4", "n", "challenge");
        // Source `n` overrides the stored choice: the button starts unselected, a click only shows
        // `song_no_original`, and the left channel stays in use.
        assertFalse(activity.accompanyButton.isSelected());
        activity.accompanyButton.performClick();
        assertEquals(activity.getString(R.string.song_no_original), ShadowToast.getTextOfLatestToast());
        assertEquals(AudioChannel.Left, activity.player.getChannel());
        activity.findViewById(R.id.record_finish).performClick();
        // Launch source `challenge` sets `isChallenge`, so finishing asks for 60 s. Clearing the
        // flag switches to the plain too-short message.
        assertEquals("演唱60秒以上才可参与挑战哦~", ShadowToast.getTextOfLatestToast());
        activity.isChallenge = false;
        activity.findViewById(R.id.record_finish).performClick();
        assertEquals("录制有点短哦!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.record_back).performClick();
        // The negative button keeps the screen open. The positive button, pressed through
        // `confirm`, finishes it and deletes the temporary recording directory.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.record_back).performClick();
        confirm();
        assertTrue(activity.isFinishing());
        assertFalse(new File(StoragePathConstants.recordTempDir).exists());
    }
}
