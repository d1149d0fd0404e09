/*
 * Single shared instance that updates fields of the application's current user in place.
 */
package com.iflytek.ichang.domain.controller;

import com.iflytek.ichang.domain.User;
import com.selnotro.mi.wallpaper.IchangApplication;

/**
 * Changes to the logged-in user.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call, so updates always go to whoever is logged in now. With nobody
     * logged in, each refresh does nothing.
     */
    private User user() {
        return IchangApplication.getInstance().currentUser;
    }

    public void refreshPhone(String phone) {
        if (user() != null) {
            user().phone = phone;
        }
    }

    public void refreshEmail(String email) {
        if (user() != null) {
            user().email = email;
        }
    }

    public void refreshUserServicePassportUpgradeStatus(String status) {
        if (user() != null) {
            user().servicePassportUpgradeStatus = status;
        }
    }
}
