package com.selnotro.mi.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.iflytek.ichang.domain.User;
import com.iflytek.wallpaper.dao.DaoHelper;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the server stand-in on a free port, points the app at it, and waits for background work.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        ApiUrls.baseUrl = server.url();
        return server;
    }

    /** Forgets the database DaoHelper opened in an earlier test (Robolectric closes it between tests). */
    public static void resetDatabase() throws Exception {
        for (String name : new String[]{"daoMaster", "daoSession"}) {
            Field field = DaoHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Logs a seed user in, as a login would leave the app. */
    public static User login(StubServer server, String uid) {
        User user = JSON.parseObject(server.user(uid).toJSONString(), User.class);
        IchangApplication.getInstance().currentUser = user;
        IchangApplication.getInstance().currentSession = server.user(uid).getString("session");
        return user;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
