/*
 * Takes the old and the new password from two inputs and sends both to modifyPasswordApi when the
 * submit button is pressed. A loading message covers the wait, and the answer goes to
 * AlterPasswordResultCallback, which is given this activity.
 */
package com.iflytek.ichang.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password: the old one and the new one go to the server.
 */
public class AlterPasswordActivity extends BaseFragmentActivity implements View.OnClickListener {

    EditText oldPasswordInput;
    EditText newPasswordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_password);
        oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
        newPasswordInput = (EditText) findViewById(R.id.new_password_input);
        findViewById(R.id.submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The texts go as typed, not trimmed, and an empty field is sent as an empty string;
        // nothing is checked here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("oldPassword", oldPasswordInput.getText().toString());
        params.put("newPassword", newPasswordInput.getText().toString());
        // Shown before the request starts, so it covers the whole wait for the answer.
        showLoading("正在提交...");
        HttpManager.request(ApiUrls.modifyPasswordApi, params, new AlterPasswordResultCallback(this));
    }
}
