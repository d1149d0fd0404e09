/*
 * Handles the HTTP replies for BoundAccountCheckActivity, which verifies the current account
 * before a new binding. A code request stores its sessionID in a new MiguParam. A successful
 * account verification adds the returned token to that object and opens BindValidCodeActivity with
 * it and the account type. The request name comes from result.tag, and replies that arrive once
 * the activity is finishing are dropped.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;
import com.iflytek.ichang.http.MiguParam;
import com.iflytek.ichang.utils.NetworkUtils;
import com.iflytek.ichang.utils.ToastUtils;

final class BoundAccountCheckResultCallback implements HttpResultListener {
    final BoundAccountCheckActivity activity;

    BoundAccountCheckResultCallback(BoundAccountCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void resultUI(VolleyError error, HttpResult result) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissLoading();
            String api = (String) result.tag;
            if (result.baseResult.isSuccess()) {
                if (ApiUrls.getVerificationCodeApi.equals(api)) {
                    this.activity.miguParam = new MiguParam();
                    this.activity.miguParam.sessionID = result.baseResult.getBodyValue("sessionID");
                    ToastUtils.show(R.string.password_txt_hint);
                } else if (ApiUrls.accountVerifyApi.equals(api)) {
                    // The token goes onto the MiguParam created by the earlier code-request reply,
                    // so that reply must have arrived first.
                    this.activity.miguParam.token = result.baseResult.getBodyValue("token");
                    BindValidCodeActivity.start(this.activity, this.activity.miguParam, this.activity.accountType);
                } else if ("checkPhone".equals(api) || "checkEmail".equals(api)) {
                    ToastUtils.show(R.string.validcode_error_hint);
                }
            } else if (NetworkUtils.isNetworkAvailable(this.activity.context) && error == null) {
                // Either already-bound status hands control to onAccountAlreadyBound before any
                // request-specific message. Failing requests not listed here get no toast at all.
                if (-300 == result.baseResult.status || -301 == result.baseResult.status) {
                    BoundAccountCheckActivity.onAccountAlreadyBound(this.activity);
                } else if (ApiUrls.getVerificationCodeApi.equals(api)) {
                    ToastUtils.show(R.string.get_sms_verification_code_failed);
                } else if (ApiUrls.accountVerifyApi.equals(api)) {
                    ToastUtils.show(R.string.alex_account_verify_error);
                }
            } else {
                ToastUtils.show(R.string.network_load_data_failure);
            }
        }
    }
}
