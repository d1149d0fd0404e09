/*
 * Robolectric tests for the wallpaper data layer, with the database reset before each test. They
 * cover the follow and download flags on `WallpaperInfo` rows and tag counting, ranking and reset
 * in `TagsHelper`. They also cover schema upgrades and open failures driven by a `green_db.xml`
 * substituted through `withGreenDb`, reading values from a `BaseResultJson` body, and grouping
 * wallpapers into rows of two with `WallpaperItemEntity.wrapperSwapData`.
 */
package com.iflytek.wallpaper.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.util.Xml;

import com.iflytek.wallpaper.dao.helper.TagsHelper;
import com.iflytek.wallpaper.dao.helper.WallpaperInfoHelper;
import com.iflytek.wallpaper.domain.BaseResultJson;
import com.iflytek.wallpaper.domain.WallpaperItemEntity;
import com.selnotro.mi.wallpaper.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDataTest {

    /**
     * The shared singleton. Its writes reach the database that `setUp` resets.
     */
    private final WallpaperInfoHelper helper = WallpaperInfoHelper.instance;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    public void followAndDownloadAreSeparateFlags() {
        WallpaperInfo info = new WallpaperInfo("w1");
        helper.followWall(info);
        helper.downloadWall(info);
        // With both flags set, the state reads 6. Unfollowing then clears only the follow flag.
        assertEquals(Integer.valueOf(6), info.getStateType());
        assertTrue(helper.isFollow(info) && helper.isDownloadWall(info));

        helper.unFollowWall(info);
        assertFalse(helper.isFollow(info));
        assertTrue(helper.isDownloadWall(info));

        // unfollowing what is not followed resets the row, download flag included
        helper.unFollowWall(info);
        // Loads the row through the DAO, so the check covers the stored state and not just the
        // in-memory object.
        assertEquals(Integer.valueOf(0), WallpaperInfo.getDao(RuntimeEnvironment.getApplication()).load("w1").getStateType());
    }

    /**
     * Builds a wallpaper whose tags are given as JSON array text, such as `["blue"]`.
     */
    private static WallpaperInfo wallpaper(String id, String name, String tags) {
        WallpaperInfo info = new WallpaperInfo(id);
        info.setName(name);
        info.setTags(tags);
        return info;
    }

    @Test
    public void tagsAreCountedRankedAndReset() throws Exception {
        // Wallpaper 3 has an empty name and wallpaper 4 has no tags, so these two calls check that
        // a missing name or a missing tag list is skipped without failing.
        TagsHelper.addTags(wallpaper("1", "sea", "[\"blue\",\"calm\"]"));
        Thread.sleep(2);
        TagsHelper.addTags(wallpaper("2", "sky", "[\"blue\"]"));
        TagsHelper.addTags(wallpaper("3", "", "[\"green\"]"));
        TagsHelper.addTags(wallpaper("4", "sea", "[]"));

        // Among tag-type rows, `blue` was added by two wallpapers, so it ranks first with a count
        // of 2, and `green` comes next.
        List<Tags> tags = TagsHelper.getTopPageTags(TagsHelper.TAG_TYPE_TAG);
        assertEquals(Arrays.asList("blue", "green"), Arrays.asList(tags.get(0).getTagName(), tags.get(1).getTagName()));
        assertEquals(Long.valueOf(2), tags.get(0).getTagCount());
        // Wallpaper names are stored as `Tags` rows too. `sea` names wallpapers 1 and 4 but counts
        // 1, and keeps `blue`, the first tag of wallpaper 1.
        Tags sea = Tags.getDao(RuntimeEnvironment.getApplication()).load("sea");
        assertEquals(Long.valueOf(1), sea.getTagCount());
        assertEquals("blue", sea.getFromTagName());
        assertEquals(4, TagsHelper.getTopPageTags().size());

        TagsHelper.resetData();
        List<String> kept = new ArrayList<>();
        for (Tags tag : TagsHelper.getTopPageTags()) {
            kept.add(tag.getTagName() + ":" + tag.getTagCount());
        }
        // the newest name first at 15, then 10; the top tag keeps its count
        assertEquals(Arrays.asList("sky:15", "sea:10", "blue:2"), kept);
    }

    /** The app, with its green_db.xml read from the given text. */
    private static Context withGreenDb(String xml) {
        // Every `getXml` call returns a new parser over the given text, whatever id is asked for.
        // The proxy sends each call to the `XmlPullParser` method with the same name and parameter
        // types. `close` does nothing, and a method that `XmlPullParser` lacks makes `getMethod`
        // throw.
        Context app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader(xml));
                } catch (XmlPullParserException e) {
                    throw new IllegalStateException(e);
                }
                return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                        new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> "close".equals(method.getName()) ? null
                                : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
            }
        };
        // Only `getResources` is replaced. All other context calls go to the test application.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void upgradeRunsTheStepsOfEachVersionInRange() throws Exception {
        // Creates `up.db` at version 1 first, so opening it through `DaoHelper` at `dbVersion` 3
        // runs an upgrade.
        new DaoMaster.OpenHelper(RuntimeEnvironment.getApplication(), "up.db", null, 1, null, null)
                .getWritableDatabase().close();
        // Steps for versions 2 and 3 fall inside the range from 1 to 3 and are applied. The
        // version 4 step is beyond the target, so column `LATER` must not exist.
        Context context = withGreenDb("<database dbName=\"up.db\" dbVersion=\"3\">"
                + "<UptateTable updateVersion=\"2\"><AddField tableName=\"TAGS\" name=\"NOTE\" dataType=\"TEXT\"/></UptateTable>"
                + "<UptateTable updateVersion=\"3\"><sql>ALTER TABLE TAGS ADD COLUMN RANK INTEGER</sql></UptateTable>"
                + "<UptateTable updateVersion=\"4\"><sql>ALTER TABLE TAGS ADD COLUMN LATER TEXT</sql></UptateTable></database>");
        try (Cursor cursor = DaoHelper.getDaoMaster(context).getDatabase().rawQuery("SELECT * FROM TAGS", null)) {
            assertTrue(cursor.getColumnIndex("NOTE") >= 0 && cursor.getColumnIndex("RANK") >= 0);
            assertEquals(-1, cursor.getColumnIndex("LATER"));
        } finally {
            // Resets in `finally` so that later tests go back to the standard database even if an
            // assertion fails.
            TestSupport.resetDatabase();
        }
    }

    @Test
    public void databaseThatCannotBeOpenedUnderItsDirIsReported() throws Exception {
        // The temp path is an ordinary file, so a `db` directory under it cannot be created and
        // opening must throw.
        File notADir = File.createTempFile("green", ".db");
        Context context = withGreenDb("<database dbDir=\"" + notADir.getPath() + "/db\" dbName=\"x.db\" dbVersion=\"1\"/>");
        assertThrows(RuntimeException.class, () -> DaoHelper.getDaoMaster(context));
    }

    @Test
    public void resultBodyIsReadByKeyListAndType() {
        BaseResultJson result = new BaseResultJson();
        result.status = 200;
        // `count` is sent as the string `"7"` and is still read as the int 7. A JSON null gives a
        // null value, and a missing key gives the supplied default.
        result.body = "{\"name\":\"sea\",\"count\":\"7\",\"ok\":true,\"items\":[\"a\",\"b\"],\"none\":null}";
        assertTrue(result.isSuccess());
        assertEquals("sea", result.getBodyValue("name"));
        assertNull(result.getBodyValue("none"));
        assertEquals(7, result.getBodyInt("count", -1));
        assertEquals(-1, result.getBodyInt("missing", -1));
        assertTrue(result.getBodyBoolean("ok", false));
        assertEquals(Arrays.asList("a", "b"), result.getListBody("items", String.class));

        BaseResultJson list = new BaseResultJson();
        // A body that is a bare JSON array is read by the no-argument `getListBody`; status 404
        // makes `isNotData` true.
        list.body = "[\"x\"]";
        assertEquals(Collections.singletonList("x"), list.getListBody());
        list.status = 404;
        assertTrue(list.isNotData());
    }

    @Test
    public void wallpapersAreWrappedInRowsOfTwo() {
        List<Object> rows = new ArrayList<>();
        // The first call leaves row 0 half full. The second call puts `2` into its second slot,
        // then starts row 1 with `3` and `4`.
        WallpaperItemEntity.wrapperSwapData(rows, Collections.singletonList(new WallpaperInfo("1")));
        WallpaperItemEntity.wrapperSwapData(rows, Arrays.asList(new WallpaperInfo("2"), new WallpaperInfo("3"), new WallpaperInfo("4")));
        assertEquals(2, rows.size());
        assertEquals("2", ((WallpaperItemEntity) rows.get(0)).datas.get(1).getImageId());
        assertEquals(2, ((WallpaperItemEntity) rows.get(1)).datas.size());

        // A non-row item at the end is left in place, and the next wallpaper opens a fourth entry
        // after it.
        rows.add("header");
        WallpaperItemEntity.wrapperSwapData(rows, Collections.singletonList(new WallpaperInfo("5")));
        assertEquals("header", rows.get(2));
        assertEquals(4, rows.size());
    }
}
