/*
 * Robolectric tests of the song-choosing screen and the song lists it leads to, against a stub
 * server whose data gives that screen six songs and seven themes. They check four things: each
 * entry opens its screen with the launchSource and the right title; theme slots past the loaded
 * themes do nothing; ticking songs fills the shared cart and the count follows it across screens;
 * and every list stops the cart at 100 songs.
 */
package com.iflytek.ichang.activity.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ichang.activity.album.ChorusShowActivity;
import com.iflytek.ichang.domain.ThemeInfo;
import com.iflytek.ichang.domain.studio.Song;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SelectSongActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass points the intent at the given screen, so both a bare intent and one captured
        // from a click can be built into that screen.
        return Robolectric.buildActivity(cls, intent.setClass(IchangApplication.getContext(), cls)).setup().get();
    }

    /** Waits for the screen's songs from the server and lays out its rows. */
    static ListView loaded(Activity a, int count) {
        ListView list = a.findViewById(R.id.song_list);
        // Waits until the adapter exists and holds exactly count rows, so the row lookups that
        // follow see the server's data.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        // Robolectric does not lay out list rows by itself; populateItems creates the child views
        // that getChildAt returns.
        shadowOf(list).populateItems();
        return list;
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started nothing, which the theme-slot test relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityController<SelectSongActivity> select;

    private SelectSongActivity openSelectSong() {
        select = Robolectric.buildActivity(SelectSongActivity.class, new Intent(IchangApplication.getContext(),
                SelectSongActivity.class).putExtra("launchSource", "home")).setup();
        SelectSongActivity a = select.get();
        loaded(a, 6);
        // Themes arrive apart from the songs, so both are waited for.
        TestSupport.waitFor(() -> a.themeList.size() == 7);
        return a;
    }

    @Test
    public void entriesOpenTheirScreensWithTheLaunchSource() {
        SelectSongActivity a = openSelectSong();
        // Each row holds the view to click, the screen it must open, and the title that screen
        // must show, or null where the title is not checked.
        Object[][] entries = {
                {R.id.search_song, SearchArtistAndSongActivity.class, R.string.choose_search_song},
                {R.id.search_artist, SearchArtistAndSongActivity.class, R.string.choose_search_artist},
                {R.id.singer_select, SingerSelectActivity.class, null},
                {R.id.downloaded, DownloadedActivity.class, R.string.choose_downloaded},
                {R.id.cappella, CappellaActivity.class, null},
                {R.id.chorus, ChorusShowActivity.class, R.string.choose_chorus},
                {R.id.theme_list, ThemeListActivity.class, R.string.choose_theme_list}};
        for (Object[] entry : entries) {
            Intent next = click(a, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            assertEquals("home", next.getStringExtra("launchSource"));
            if (entry[2] != null) {
                Activity shown = open(((Class<? extends Activity>) entry[1]), next);
                assertEquals(a.getString((Integer) entry[2]), text(shown, R.id.title));
            }
        }
        Intent gold = click(a, R.id.sing_for_gold);
        assertEquals(a.getString(R.string.choose_sing_for_gold), text(open(SingForGoldActivity.class, gold), R.id.title));
        // The sixth theme slot shows the sixth loaded theme's name and passes that theme on along
        // with the launchSource.
        assertEquals("Road Trip", text(a, R.id.theme_6));
        Intent theme = click(a, R.id.theme_6);
        assertEquals("t6", ((ThemeInfo) theme.getSerializableExtra("theme")).id);
        assertEquals("home", theme.getStringExtra("launchSource"));
    }

    @Test
    public void themeSlotsAfterTheLoadedThemesDoNothing() {
        SelectSongActivity a = openSelectSong();
        // With the list cut to five themes, slot 6 has nothing to open while slot 5 still opens
        // the fifth theme.
        a.themeList = new ArrayList<ThemeInfo>(a.themeList.subList(0, 5));
        assertNull(click(a, R.id.theme_6));
        assertEquals("t5", ((ThemeInfo) click(a, R.id.theme_5).getSerializableExtra("theme")).id);
        // With no themes loaded, each of the first five slots does nothing.
        a.themeList = new ArrayList<ThemeInfo>();
        for (int id : new int[] {R.id.theme_1, R.id.theme_2, R.id.theme_3, R.id.theme_4, R.id.theme_5}) {
            assertNull(click(a, id));
        }
    }

    @Test
    public void tickingASongFillsTheCartAndItsSingerOpensTheSingersSongs() {
        SelectSongActivity a = openSelectSong();
        ListView list = loaded(a, 6);
        // Row 1 is the second song, s002, in the order the server gives.
        list.getChildAt(1).findViewById(R.id.song_tick).performClick();
        assertTrue(IchangApplication.getInstance().isInCart("s002"));
        assertEquals(a.getString(R.string.choose_cart_count, 1), text(a, R.id.cart_count));
        list.getChildAt(1).findViewById(R.id.song_tick).performClick();
        assertFalse(IchangApplication.getInstance().isInCart("s002"));
        assertEquals(a.getString(R.string.choose_cart_count, 0), text(a, R.id.cart_count));

        // The row's singer name and head image are passed to the singer's song list.
        list.getChildAt(1).findViewById(R.id.song_singer).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SingerSongListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Chen Bo", next.getStringExtra("singerName"));
        assertEquals("chen_bo.png", next.getStringExtra("singerHead"));

        // ticked on the singer's screen, then back: the count and the tick follow the cart
        SingerSongListActivity singer = open(SingerSongListActivity.class, next);
        loaded(singer, 2).getChildAt(0).findViewById(R.id.song_tick).performClick();
        singer.finish();
        // Pausing and resuming is how the choose screen picks up cart changes made on another
        // screen; the count and the ticks must both follow.
        select.pause().resume();
        assertEquals(a.getString(R.string.choose_cart_count, 1), text(a, R.id.cart_count));
        // Rows are laid out again so the refreshed tick state is read.
        shadowOf(list).populateItems();
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.song_tick)).isChecked());
    }

    @Test
    public void everySongListTakesTheHundredthSongAndRefusesTheNext() {
        ThemeInfo theme = new ThemeInfo();
        theme.id = "t1";
        Activity[] screens = {openSelectSong(), open(ThemeSongListActivity.class, new Intent().putExtra("theme", theme)),
                open(SingerSongListActivity.class, new Intent().putExtra("singerName", "Lin Yu"))};
        for (Activity a : screens) {
            IchangApplication app = IchangApplication.getInstance();
            // The filler uuids run from 1 to n and the cart size equals n, so removing uuid
            // String(size) on each turn empties the cart from the top down. The ticked server song
            // is removed at the end of each pass so that this holds for the next screen.
            while (app.getCartSize() > 0) {
                app.removeFromCart(app.getCartSize() + "");
            }
            // 99 filler songs leave room for exactly one more before the 100 limit.
            for (int i = 1; i <= 99; i++) {
                Song song = new Song();
                song.uuid = i + "";
                app.addToCart(song);
            }
            ShadowToast.reset();
            // The theme and singer lists load three songs from the stub server; the choose screen
            // loads six.
            ListView list = loaded(a, a instanceof SelectSongActivity ? 6 : 3);
            list.getChildAt(0).findViewById(R.id.song_tick).performClick();
            assertEquals(100, app.getCartSize());
            assertEquals(a.getString(R.string.choose_cart_count, 100), text(a, R.id.cart_count));
            // The 101st tick is refused with the cart-full toast, and the count stays at 100.
            list.getChildAt(1).findViewById(R.id.song_tick).performClick();
            assertEquals(100, app.getCartSize());
            assertEquals(a.getString(R.string.song_cart_full), ShadowToast.getTextOfLatestToast());
            assertEquals(a.getString(R.string.choose_cart_count, 100), text(a, R.id.cart_count));
            app.removeFromCart(((Song) list.getItemAtPosition(0)).uuid);
        }
    }
}
