/*
 * Stand-in for the share SDK's platform list (the SDK can't be had here): only the platforms the
 * app logs in through.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN
}
