/*
 * Robolectric tests for the song rank screen, each opened through `openRank` with a `Song` extra
 * and launch source `rank`. They check the extras sent when recording starts or the singer is
 * opened, including the case where a chorus user supplies the singer name. They also check a tip
 * dialog that appears on every open until its positive button is pressed, with the answer stored
 * under `is_show_songrank`. The last test covers artist text split by `ArtistParser` and
 * `formatArtist`.
 */
package com.iflytek.ichang.activity.studio;

import static com.iflytek.ichang.activity.studio.SelectSongActivityTest.click;
import static com.iflytek.ichang.activity.studio.SelectSongActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.iflytek.ichang.domain.User;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.utils.SettingsStore;
import com.lib.artist.ArtistParser;
import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SongRankActivityTest {

    /**
     * Builds song `s002` with the given artist text. A non-null chorus user sets `subIrc` to 1 and
     * `cUser` to that user; null sets `subIrc` to 0.
     */
    private static SongRankActivity openRank(String artist, User chorusUser) {
        Song song = new Song();
        song.uuid = "s002";
        song.name = "River Song";
        song.artist = artist;
        song.singerHead = "chen_bo.png";
        song.subIrc = chorusUser == null ? 0 : 1;
        song.cUser = chorusUser;
        return open(SongRankActivity.class, new Intent().putExtra("song", song).putExtra("launchSource", "rank"));
    }

    @Test
    public void recordAndSingerOpenTheirScreens() {
        SongRankActivity a = openRank("Chen Bo&Lin Yu", null);
        Intent record = click(a, R.id.record);
        assertEquals(SongRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("s002", record.getStringExtra("uuid"));
        assertEquals("rank", record.getStringExtra("launchSource"));
        assertEquals("River Song", ((Song) record.getSerializableExtra("song")).name);

        Intent singer = click(a, R.id.song_singer);
        assertEquals(SingerSongListActivity.class.getName(), singer.getComponent().getClassName());
        // The ampersand in `Chen Bo&Lin Yu` is replaced by `、` in the `singerName` extra.
        assertEquals("Chen Bo、Lin Yu", singer.getStringExtra("singerName"));
        assertEquals("chen_bo.png", singer.getStringExtra("singerHead"));

        User carol = new User();
        carol.nickname = "Carol";
        // With a chorus user, `singerName` is the user's nickname rather than the artist text.
        assertEquals("Carol", click(openRank("Lin Yu", carol), R.id.song_singer).getStringExtra("singerName"));
    }

    @Test
    public void tipShowsUntilAButtonIsPressed() {
        openRank("Lin Yu", null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the dialog, rather than pressing a button, must leave the flag false so that
        // the tip shows again.
        first.cancel();
        // Idles the main looper so that any work queued by the cancel has run before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SettingsStore.getInstance().getBoolean("is_show_songrank", false));
        openRank("Lin Yu", null);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // Because the flag is still false, the second open shows a new dialog.
        assertNotSame(first, second);
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // `waitFor` polls until the positive button's answer is visible in `SettingsStore`.
        TestSupport.waitFor(() -> SettingsStore.getInstance().getBoolean("is_show_songrank", false));
        openRank("Lin Yu", null);
        // The third open shows no new dialog, so the latest dialog is still the second one.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void artistTextSplitsOnAmpersandAndDropsBlanks() {
        assertEquals("Chen Bo", ArtistParser.parse("Chen Bo&Lin Yu").getSingerName());
        // The blank piece before the ampersand is dropped and the spaces around `Lin Yu` are
        // trimmed, so `Lin Yu` becomes the first singer.
        assertEquals("Lin Yu", ArtistParser.parse(" &Lin Yu ").getSingerName());
        assertTrue(ArtistParser.parse("&").isEmpty());
        assertTrue(ArtistParser.parse(null).isEmpty());
        // The space after the ampersand is trimmed before the names are joined; empty text stays
        // empty and null stays null.
        assertEquals("Chen Bo、Lin Yu", SongRankActivity.formatArtist("Chen Bo& Lin Yu"));
        assertEquals("", SongRankActivity.formatArtist(""));
        assertNull(SongRankActivity.formatArtist(null));
    }
}
