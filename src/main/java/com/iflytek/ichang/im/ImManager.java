package com.iflytek.ichang.im;

/**
 * The instant-messaging connection. This build opens none, so logging out of it has nothing to close.
 */
public final class ImManager {

    private static final ImManager INSTANCE = new ImManager();

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
    }
}
