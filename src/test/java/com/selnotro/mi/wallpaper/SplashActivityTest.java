/*
 * Robolectric tests of the splash screen's start-up path against a stub server that setUp starts
 * and tearDown stops for each test. Each test builds SplashActivity with setup() and then pumps
 * the main looper through TestSupport.waitFor, which fails after about 10 s. The tests check that
 * HomeActivity is opened and that a poster file arrives. They also check that a location fix is
 * kept in CacheManager and that a second start skips locating, and that a crash is logged and then
 * uploaded.
 */
package com.selnotro.mi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.iflytek.ichang.domain.UserAddress;
import com.iflytek.ichang.utils.CacheManager;

import java.time.Duration;

import java.io.File;

import com.iflytek.ichang.activity.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * TestSupport.startServer starts this on a free port and points ApiUrls.baseUrl at it, so each
     * test's requests reach this instance.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stops whichever server the field holds, including the one the crash test swaps in.
        server.stop();
    }

    @Test
    public void startOpensHomeAndFetchesPoster() {
        // The flag is static, so it is set before setup() builds the activity, and it stays set
        // for any later test that doesn't set it again.
        SplashActivity.needLocation = false;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The test waits separately for the started activity and for the poster file, since it
        // asserts both and assumes neither comes first.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        TestSupport.waitFor(() -> SplashPosterTask.posterFile().isFile());
        Intent next = shadowOf(splash).peekNextStartedActivity();
        // The null guard turns a missing intent into an assertion failure rather than a
        // NullPointerException.
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void placeFoundIsKeptAndTheNextStartSkipsLocating() {
        SplashActivity.needLocation = true;
        // The permission and the enabled GPS provider are prepared before the activity is built,
        // since the test then waits for locationHelper to be set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> splash.locationHelper != null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.8);
        fix.setLongitude(117.2);
        // The fix goes through the shadow LocationManager, and 31.8 is then expected as the
        // latitude of the UserAddress kept in CacheManager.
        shadowOf(manager).simulateLocation(fix);
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.locationReady);
        assertEquals(Double.valueOf(31.8), CacheManager.getInstance(splash).getObject(UserAddress.class).latitude);

        // with the place kept, the next start asks for the ad (none comes) and goes on without locating
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertTrue(again.locationReady);
        // A null locationHelper shows that this start skipped locating, unlike the first start,
        // where the test waited for the helper to be set.
        assertNull(again.locationHelper);
    }

    @Test
    public void noFixWithinFiveSecondsStillOpensHome() {
        SplashActivity.needLocation = true;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> splash.locationHelper != null);
        // This advances the main looper's clock by 5 s without any fix, so anything the activity
        // posted with a delay of up to 5 s runs; locationReady stays false, yet HomeActivity must
        // still be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(splash.locationReady);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crashIsLoggedThenUploadedAtTheNextStart() throws Exception {
        // Calls the default handler directly, as an uncaught crash would, and expects a non-empty
        // log at AppCacheDirs.getCrashLogPath().
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File log = new File(AppCacheDirs.getCrashLogPath());
        assertTrue(log.length() > 0);
        // the next start reads the shipped settings, which point at the server's usual port
        server.stop();
        // configuredPort reads the baseUrl port from src/main/assets/project_config.json, relative
        // to the working directory.
        server = StubServer.start(StubServer.configuredPort());
        ((IchangApplication) RuntimeEnvironment.getApplication()).onCreate();
        TestSupport.waitFor(() -> server.uploads.containsKey("uploadCrashLog") && log.length() == 0);
        // uploads keeps the bodies by api, oldest first, so index 0 is the first crash log the
        // server received.
        assertTrue(new String(server.uploads.get("uploadCrashLog").get(0)).contains("boom"));
    }
}
