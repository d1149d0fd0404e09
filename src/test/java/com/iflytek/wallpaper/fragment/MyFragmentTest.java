/*
 * Robolectric tests for the personal page inside `HomeActivity`, run against a stub server and a
 * freshly reset database. They check the favourite and download counts and the local list they
 * open, the cache size text and clearing it, the lock screen switch kept across starts, and the
 * URLs for the about and feedback pages. They also check the upgrade dialog and version
 * comparison, and the dialogs behind the title and the version row. `tearDown` turns
 * `BuildFlags.debug` off again because one test sets it.
 */
package com.iflytek.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ichang.activity.main.HomeActivity;
import com.iflytek.wallpaper.activity.LocalWallActivity;
import com.iflytek.wallpaper.activity.TitleWebActivity;
import com.iflytek.wallpaper.c.AppConfigManager;
import com.iflytek.wallpaper.dao.WallpaperInfo;
import com.iflytek.wallpaper.dao.helper.WallpaperInfoHelper;
import com.iflytek.wallpaper.views.Switch;
import com.selnotro.mi.wallpaper.BuildFlags;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private StubServer server;
    /**
     * Set by `open` so that tests can read the activities it starts and pause or resume it.
     */
    private HomeActivity home;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        BuildFlags.debug = false;
        server.stop();
    }

    /**
     * The page counts as ready once the about-us row is visible. The root view is returned so that
     * every id on the page can be looked up from it.
     */
    private View open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        View page = home.findViewById(R.id.my_title).getRootView();
        TestSupport.waitFor(() -> page.findViewById(R.id.my_about_us_bg).getVisibility() == View.VISIBLE);
        return page;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Sets the length of a single file named `image` in the image cache directory. Each call
     * resizes the same file instead of adding another.
     */
    private static void cacheFile(long size) throws Exception {
        File dir = new File(StoragePathConstants.uilImagesDir);
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "image"), "rw")) {
            file.setLength(size);
        }
    }

    @Test
    public void favouritesAndDownloadsAreCountedAndListed() {
        for (String id : new String[]{"a", "b", "c"}) {
            WallpaperInfo info = new WallpaperInfo(id);
            info.setName("wall-" + id);
            WallpaperInfoHelper.instance.followWall(info);
        }
        // Wallpaper `d` is only downloaded, so the counts are 3 favourites and 1 download.
        WallpaperInfoHelper.instance.downloadWall(new WallpaperInfo("d"));
        View page = open();
        assertEquals("3", text(page, R.id.my_favorite_number));
        assertEquals("1", text(page, R.id.my_download_number));

        page.findViewById(R.id.my_favorite_bg).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        LocalWallActivity list = Robolectric.buildActivity(LocalWallActivity.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.local_wall_list);
        // Three favourites in rows of two make 2 rows, and the right cell of the second row has
        // empty text.
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertTrue(((TextView) first.findViewById(R.id.wallpaper_left)).getText().toString().startsWith("wall-"));
        assertEquals("", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.wallpaper_right)).getText().toString());
    }

    @Test
    public void clearCacheAsksClearsAndShowsSizes() throws Exception {
        cacheFile(1024);
        View page = open();
        assertEquals("1024 B", text(page, R.id.my_clear_cache_number));
        cacheFile(1572864);
        // Pausing and resuming makes the page read the cache again: 1572864 bytes is 1.5 *
        // 1048576, shown as `1.50 MB`.
        controller.pause().resume();
        assertEquals("1.50 MB", text(page, R.id.my_clear_cache_number));

        page.findViewById(R.id.my_clear_cache_bg).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "0 B".equals(text(page, R.id.my_clear_cache_number)));

        // With the cache empty, the same click shows a toast instead of a dialog.
        page.findViewById(R.id.my_clear_cache_bg).performClick();
        assertEquals("暂无缓存哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockScreenSwitchIsKeptAcrossStarts() {
        View page = open();
        Switch wiper = page.findViewById(R.id.my_wiper_switch);
        assertFalse(wiper.isChecked());
        // The click toggles the switch. The new `HomeActivity` opened after `finish` must show it
        // checked, so the choice is stored across starts.
        wiper.performClick();
        home.finish();
        assertTrue(((Switch) open().findViewById(R.id.my_wiper_switch)).isChecked());
    }

    @Test
    public void aboutAndFeedbackOpenTheirPagesWithDefaultParameters() {
        View page = open();
        // The version name 1.0.0 is shown with a `v` prefix and is also sent in the about page
        // URL, along with the client and channel.
        assertEquals("v1.0.0", text(page, R.id.my_upgrade_mark));
        page.findViewById(R.id.my_about_us_bg).performClick();
        assertEquals("http://127.0.0.1/about.html?client=android&version=1.0.0&channel=official",
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        page.findViewById(R.id.my_feedback_bg).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(TitleWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1/feedback.html?client=android"));
    }

    @Test
    public void upgradeOffersTheNewerVersion() {
        View page = open();
        page.findViewById(R.id.my_upgrade_bg).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The stub config offers 1.1.0. Pressing the positive button starts an intent whose data
        // is the apk URL.
        assertEquals("新版本 1.1.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/wallpaper-1.1.0.apk", shadowOf(home).getNextStartedActivity().getDataString());

        // Installed 1.10.0 against offered 1.9.0 must give no dialog, so the parts compare as
        // numbers (10 beats 9) and not as text.
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "1.10.0";
        AppConfigManager.INSTANCE.getConfig().getVersion().current = "1.9.0";
        // Clears the dialog record so that the null check below sees only dialogs shown after this
        // point.
        ShadowAlertDialog.reset();
        try {
            page.findViewById(R.id.my_upgrade_bg).performClick();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        } finally {
            AppConfigManager.INSTANCE.getConfig().getVersion().current = "1.1.0";
        }
    }

    @Test
    public void titleShowsEnvironmentInDebugAndChannelAfterQuickTaps() {
        View page = open();
        // With debug off, clicking the title shows no dialog; with debug on, it shows the current
        // environment.
        page.findViewById(R.id.my_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        BuildFlags.debug = true;
        page.findViewById(R.id.my_title).performClick();
        assertEquals("当前环境:正式环境", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ShadowAlertDialog.reset();
        // Ten taps with the looper idled before each one still show no dialog. The eleventh tap
        // shows the channel, `official`.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.my_version_bg).performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.my_version_bg).performClick();
        assertEquals("official", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
