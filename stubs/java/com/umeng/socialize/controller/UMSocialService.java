/*
 * Stand-in for the share SDK's controller (the SDK can't be had here): deleting a platform's
 * authorisation removes its record in OauthHelper.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

public final class UMSocialService {

    private final Context context;

    public UMSocialService(Context context) {
        this.context = context;
    }

    public void deleteOauth(SHARE_MEDIA media) {
        OauthHelper.setAuthenticated(context, media, false);
    }
}
