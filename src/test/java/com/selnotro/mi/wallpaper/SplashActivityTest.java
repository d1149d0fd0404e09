package com.selnotro.mi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.net.URI;

import com.alibaba.fastjson.JSON;
import com.iflytek.ichang.activity.main.HomeActivity;
import com.iflytek.ichang.http.HttpManager;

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
    public void startOpensHomeAndFetchesPoster() {
        SplashActivity.needLocation = false;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        TestSupport.waitFor(() -> SplashPosterTask.posterFile().isFile());
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void crashIsLoggedThenUploadedAtTheNextStart() throws Exception {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File log = new File(AppCacheDirs.getCrashLogPath());
        assertTrue(log.length() > 0);
        // the next start reads the shipped settings, which point at the server's usual port
        server.stop();
        String settings = new String(HttpManager.readAll(RuntimeEnvironment.getApplication().getAssets().open("project_config.json")));
        server = StubServer.start(URI.create(JSON.parseObject(settings).getString("baseUrl")).getPort());
        ((IchangApplication) RuntimeEnvironment.getApplication()).onCreate();
        TestSupport.waitFor(() -> server.uploads.containsKey("uploadCrashLog") && log.length() == 0);
        assertTrue(new String(server.uploads.get("uploadCrashLog").get(0)).contains("boom"));
    }
}
