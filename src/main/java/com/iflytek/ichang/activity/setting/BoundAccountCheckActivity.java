/*
 * Reads the current user's bound phone or email, then lets the user ask for a code or submit it.
 * Both requests send the account and its type. The code request also starts a countdown on the
 * resend button. A submit adds the session id and the trimmed code and goes to accountVerifyApi.
 * Answers go to BoundAccountCheckResultCallback, which is given this activity.
 */
package com.iflytek.ichang.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.ichang.domain.User;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.ichang.http.MiguParam;
import com.iflytek.ichang.utils.ToastUtils;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Proves the user holds the bound phone (or, without one, the bound email) with a code sent to it;
 * the token this gives opens the bind screen to change that binding.
 */
public class BoundAccountCheckActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Read only for its sessionID when the code is submitted; while it is null, the sessionID sent
     * is null.
     */
    MiguParam miguParam;
    String accountType;
    String account;
    Button resendCodeButton;
    EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_account_check);
        // A user must be logged in: a null currentUser fails on the next line.
        User user = IchangApplication.getInstance().currentUser;
        // The phone wins whenever it is set; for example, a null phone and a set email give
        // "EMAIL" with the email as the account.
        accountType = user.phone != null ? "PHONE_NO" : "EMAIL";
        account = user.phone != null ? user.phone : user.email;
        ((TextView) findViewById(R.id.bound_account_text)).setText(account);
        codeInput = (EditText) findViewById(R.id.code_input);
        resendCodeButton = (Button) findViewById(R.id.resend_code_button);
        resendCodeButton.setOnClickListener(this);
        findViewById(R.id.submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both buttons share these two parameters; only the submit adds more.
        params.put("account", account);
        params.put("accountType", accountType);
        if (v == resendCodeButton) {
            showLoading("正在获取验证码...");
            HttpManager.request(ApiUrls.getVerificationCodeApi, params, new BoundAccountCheckResultCallback(this));
            // The countdown starts as soon as the request is sent, whatever the answer turns out
            // to be.
            new BoundAccountCodeHost(this).start();
        } else {
            params.put("sessionID", miguParam == null ? null : miguParam.sessionID);
            // Trimmed, so a code pasted with spaces around it still matches.
            params.put("code", codeInput.getText().toString().trim());
            showLoading("正在验证...");
            HttpManager.request(ApiUrls.accountVerifyApi, params, new BoundAccountCheckResultCallback(this));
        }
    }

    /** The account is bound to another user now: it can't be verified here. */
    static void onAccountAlreadyBound(BoundAccountCheckActivity activity) {
        // The toast is shown first, then the screen closes.
        ToastUtils.show("该账号已绑定其他用户");
        activity.finish();
    }
}
