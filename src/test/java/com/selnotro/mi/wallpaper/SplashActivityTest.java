package com.selnotro.mi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.iflytek.ichang.activity.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
