package com.iflytek.ichang.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.iflytek.ichang.activity.ActivityNavigator;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.ichang.http.MiguParam;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number ("PHONE_NO") or an email ("EMAIL") to the user: the account is checked, a code
 * sent to it, the code checked, then the account bound. Opened with the token of a verified bound
 * account, it changes that binding instead.
 */
public class BindValidCodeActivity extends BaseFragmentActivity implements View.OnClickListener {

    MiguParam miguParam;
    String accountType;
    /** The account the code was asked for. */
    String account;
    /** The token this screen was opened with; the verification session above replaces miguParam. */
    String changeToken;
    Button resendButton;
    EditText accountInput;
    EditText codeInput;

    public static void start(Activity activity, MiguParam miguParam, String accountType) {
        Intent intent = new Intent(activity, BindValidCodeActivity.class);
        intent.putExtra("miguParam", miguParam);
        intent.putExtra("accountType", accountType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_valid_code);
        miguParam = (MiguParam) getIntent().getSerializableExtra("miguParam");
        accountType = getIntent().getStringExtra("accountType");
        changeToken = miguParam == null ? null : miguParam.token;
        accountInput = (EditText) findViewById(R.id.account_input);
        accountInput.setHint("EMAIL".equals(accountType) ? R.string.setting_email_hint : R.string.setting_phone_hint);
        codeInput = (EditText) findViewById(R.id.code_input);
        resendButton = (Button) findViewById(R.id.resend_button);
        resendButton.setOnClickListener(this);
        findViewById(R.id.submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (v == resendButton) {
            account = accountInput.getText().toString().trim();
            boolean phone = "PHONE_NO".equals(accountType);
            params.put(phone ? "phone" : "email", account);
            showLoading("正在检查...");
            HttpManager.request(phone ? "checkPhone" : "checkEmail", params, new BindValidCodeResultCallback(this));
        } else {
            params.put("sessionID", miguParam == null ? null : miguParam.sessionID);
            params.put("code", codeInput.getText().toString().trim());
            showLoading("正在验证...");
            HttpManager.request("checkVerificationCode", params, new BindValidCodeResultCallback(this));
        }
    }

    /** Asks the server to send a code to the account, and counts down to the next request. */
    void sendVerificationCode() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", account);
        params.put("accountType", accountType);
        showLoading("正在获取验证码...");
        HttpManager.request(ApiUrls.getVerificationCodeApi, params, new BindValidCodeResultCallback(this));
        new BindCodeHost(this).start();
    }

    static void bindPhone(BindValidCodeActivity activity) {
        activity.bind(ApiUrls.bindPhoneApi, "phone");
    }

    static void bindEmail(BindValidCodeActivity activity) {
        activity.bind(ApiUrls.bindEmailApi, "email");
    }

    private void bind(String api, String key) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sessionID", miguParam.sessionID);
        if (changeToken != null) {
            api = ApiUrls.changeBindAccountApi;
            params.put("token", changeToken);
            params.put("accountType", accountType);
        }
        params.put(changeToken != null ? "account" : key, account);
        showLoading("正在绑定...");
        HttpManager.request(api, params, new BindValidCodeResultCallback(this));
    }

    /** Closes this screen and the check of the old account that led to it. */
    static void onBindSuccess(BindValidCodeActivity activity) {
        ActivityNavigator.getInstance().finishActivity(BoundAccountCheckActivity.class);
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
