/*
 * Handles each HTTP reply in the bind-phone or bind-email flow of BindValidCodeActivity,
 * dispatching on the request name stored in result.tag. Successful steps chain together: a phone
 * or email check leads to sendVerificationCode, a code check leads to bindPhone or bindEmail by
 * account type, and a bind reply updates the cached user and ends the flow. The activity's
 * miguParam, accountType and account fields are the state read and written here. Replies that
 * arrive once the activity is finishing are ignored.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.domain.controller.UserManager;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;
import com.iflytek.ichang.http.MiguParam;
import com.iflytek.ichang.utils.NetworkUtils;
import com.iflytek.ichang.utils.ToastUtils;

final class BindValidCodeResultCallback implements HttpResultListener {
    final BindValidCodeActivity activity;

    BindValidCodeResultCallback(BindValidCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void resultUI(VolleyError error, HttpResult result) {
        // A screen that is closing gets no dialog dismissal, field updates or toasts.
        if (!this.activity.isFinishing()) {
            this.activity.dismissLoading();
            // The tag is either a short request name or an ApiUrls constant, so both forms are
            // compared below.
            String api = (String) result.tag;
            if (result.baseResult.isSuccess()) {
                if ("getVerificationCode".equals(api)) {
                    ToastUtils.show(R.string.password_txt_hint);
                } else if (ApiUrls.getVerificationCodeApi.equals(api)) {
                    // A fresh MiguParam replaces any earlier one, keeping only the sessionID from
                    // this reply.
                    this.activity.miguParam = new MiguParam();
                    this.activity.miguParam.sessionID = result.baseResult.getBodyValue("sessionID");
                    ToastUtils.show(R.string.password_txt_hint);
                } else if ("checkVerificationCode".equals(api)) {
                    // An accountType other than PHONE_NO or EMAIL makes a successful code check do
                    // nothing.
                    if ("PHONE_NO".equals(this.activity.accountType)) {
                        BindValidCodeActivity.bindPhone(this.activity);
                    } else if ("EMAIL".equals(this.activity.accountType)) {
                        BindValidCodeActivity.bindEmail(this.activity);
                    }
                } else if ("checkPhone".equals(api) || "checkEmail".equals(api)) {
                    this.activity.sendVerificationCode();
                } else if ("bindPhone".equals(api) || "bindEmail".equals(api) || ApiUrls.bindPhoneApi.equals(api) || ApiUrls.bindEmailApi.equals(api) || ApiUrls.changeBindAccountApi.equals(api)) {
                    if ("PHONE_NO".equals(this.activity.accountType)) {
                        UserManager.getInstance().refreshPhone(this.activity.account);
                    } else if ("EMAIL".equals(this.activity.accountType)) {
                        UserManager.getInstance().refreshEmail(this.activity.account);
                    }
                    // Every successful bind marks the passport upgrade status as upgradeAble,
                    // whatever the account type.
                    UserManager.getInstance().refreshUserServicePassportUpgradeStatus("upgradeAble");
                    ToastUtils.show("绑定成功");
                    BindValidCodeActivity.onBindSuccess(this.activity);
                }
            } else if (NetworkUtils.isNetworkAvailable(this.activity.context) && error == null) {
                // Statuses -300 and -301 are checked before the request name, so they take
                // priority for any request.
                if (-300 == result.baseResult.status) {
                    ToastUtils.show("该手机号已被绑定，请更换其他手机号再试");
                } else if (-301 == result.baseResult.status) {
                    ToastUtils.show("该邮箱已被绑定，请更换其他邮箱再试");
                } else if ("getVerificationCode".equals(api) || ApiUrls.getVerificationCodeApi.equals(api)) {
                    ToastUtils.show(R.string.get_sms_verification_code_failed);
                } else if ("checkVerificationCode".equals(api)) {
                    ToastUtils.show("验证码错误，请重新输入");
                } else {
                    ToastUtils.show("绑定失败");
                }
            } else {
                ToastUtils.show(R.string.network_load_data_failure);
            }
        }
    }
}
