package com.iflytek.ichang.activity.setting;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;

/**
 * The account screen; a changed password closes it.
 */
public class MyAccountActivity extends BaseFragmentActivity {
}
