package com.iflytek.ichang.domain;

import java.io.Serializable;

public class User implements Serializable {

    public String uid;

    public String nickname;

    public String phone;

    public String email;

    /**
     * The passport upgrade status, e.g. "upgradeAble".
     */
    public String servicePassportUpgradeStatus;

    /**
     * How the user logged in: "tencent", "sina", "weixin", or null for an own account.
     */
    public String loginPlatform;
}
