/*
 * Robolectric tests for the singer picker and singer song list screens, run against a stub server
 * that is started before each test and stopped after it. The first test clicks each singer kind
 * and follows the started intent into the singer list. The second starts the song list through
 * both overloads of `SingerSongListActivity.start`, loads the songs and ticks one into the cart.
 * The `open`, `click`, `text` and `loaded` helpers are shared from `SelectSongActivityTest`.
 */
package com.iflytek.ichang.activity.studio;

import static com.iflytek.ichang.activity.studio.SelectSongActivityTest.click;
import static com.iflytek.ichang.activity.studio.SelectSongActivityTest.loaded;
import static com.iflytek.ichang.activity.studio.SelectSongActivityTest.open;
import static com.iflytek.ichang.activity.studio.SelectSongActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.iflytek.ichang.domain.studio.Song;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SingerScreensTest {

    /**
     * A new server is made for each test and stopped in `tearDown`, so no test sees another's
     * server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void singerKindsOpenTheSingerListWithTitleAndCode() {
        SingerSelectActivity a = open(SingerSelectActivity.class, new Intent().putExtra("launchSource", "home"));
        // Each row pairs the expected list title with the expected `code` extra, and its index
        // matches the button at the same index in `ids`.
        String[][] kinds = {{"男歌手", "G006"}, {"女歌手", "G008"}, {"组合乐队", "G0010"}};
        int[] ids = {R.id.male_singer, R.id.female_singer, R.id.group_band};
        for (int i = 0; i < ids.length; i++) {
            // The intent that the click started is also used to open the list, so the title check
            // reads what that click actually sent.
            Intent next = click(a, ids[i]);
            assertEquals("home", next.getStringExtra("launchSource"));
            assertEquals(kinds[i][1], next.getStringExtra("code"));
            assertEquals(kinds[i][0], text(open(SingerListActivity.class, next), R.id.title));
        }
    }

    @Test
    public void singerSongListListsTheSingersSongsFromBothStarts() {
        SingerSelectActivity from = open(SingerSelectActivity.class, new Intent());
        SingerSongListActivity.start(from, "home", "Lin Yu", "lin_yu.png");
        // The four-argument start sends no `code` extra; the five-argument start below carries the
        // given code.
        Intent four = shadowOf(from).getNextStartedActivity();
        assertNull(four.getStringExtra("code"));
        SingerSongListActivity.start(from, "home", "Chen Bo", "chen_bo.png", "G006");
        Intent five = shadowOf(from).getNextStartedActivity();
        assertEquals("G006", five.getStringExtra("code"));

        SingerSongListActivity a = open(SingerSongListActivity.class, four);
        assertEquals("Lin Yu", text(a, R.id.title));
        // The start without a code passes 3 to `loaded`, and the loop below reads rows 0 to 2 by
        // song uuid.
        ListView list = loaded(a, 3);
        String[] uuids = {"s001", "s002", "s004"};
        for (int i = 0; i < uuids.length; i++) {
            assertEquals(uuids[i], ((Song) list.getItemAtPosition(i)).uuid);
        }
        // Ticks the third row, so `s004` should go into the cart and the cart counter should be
        // formatted with a count of 1.
        list.getChildAt(2).findViewById(R.id.song_tick).performClick();
        assertTrue(IchangApplication.getInstance().isInCart("s004"));
        assertEquals(a.getString(R.string.choose_cart_count, 1), text(a, R.id.cart_count));

        // The start that carries code `G006` passes 2 to `loaded`, one fewer than the start
        // without a code.
        loaded(open(SingerSongListActivity.class, five), 2);
    }
}
