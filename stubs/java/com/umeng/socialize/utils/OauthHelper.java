/*
 * Stand-in for the share SDK's authorisation records (the SDK can't be had here): kept in memory,
 * none until a test's own call sets one.
 */
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public final class OauthHelper {

    private static final Set<SHARE_MEDIA> AUTHENTICATED = EnumSet.noneOf(SHARE_MEDIA.class);

    private OauthHelper() {
    }

    public static synchronized boolean isAuthenticated(Context context, SHARE_MEDIA media) {
        return AUTHENTICATED.contains(media);
    }

    /** Records (or removes) the platform's authorisation. */
    public static synchronized void setAuthenticated(Context context, SHARE_MEDIA media, boolean authenticated) {
        if (authenticated) {
            AUTHENTICATED.add(media);
        } else {
            AUTHENTICATED.remove(media);
        }
    }
}
