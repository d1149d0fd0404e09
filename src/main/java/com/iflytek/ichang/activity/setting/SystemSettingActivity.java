/*
 * Reads how the current user logged in and prepares a progress dialog. When the logout button is
 * pressed, it shows the dialog and sends a logout request with no parameters. The answer goes to
 * LogoutResultCallback with this activity.
 */
package com.iflytek.ichang.activity.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;

/**
 * The settings screen: logs the user out.
 */
public class SystemSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Built in onCreate and shown for the whole logout request.
     */
    ProgressDialog progressDialog;

    /** How the current user logged in ("tencent", "sina", "weixin" or null). */
    String loginPlatform;

    /** The share SDK's controller, which holds the third-party authorisations. */
    static UMSocialService getShareController(Context context, Activity activity) {
        return new UMSocialService(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // With no logged-in user, loginPlatform stays null.
        if (IchangApplication.getInstance().currentUser != null) {
            loginPlatform = IchangApplication.getInstance().currentUser.loginPlatform;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在注销...");
        // Cannot be cancelled, so the back key cannot close it; only code can dismiss it.
        progressDialog.setCancelable(false);
        findViewById(R.id.logout_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        progressDialog.show();
        // The request needs no parameters; an empty map is passed.
        HttpManager.request("logout", new HashMap<String, Object>(), new LogoutResultCallback(this));
    }
}
