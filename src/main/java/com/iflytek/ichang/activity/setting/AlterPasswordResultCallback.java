/*
 * Turns the server's reply to a password change into feedback on the change-password screen. It
 * first hides the loading indicator, then shows one toast chosen from success, a -400 status, or a
 * network-related failure.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.activity.ActivityNavigator;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;
import com.iflytek.ichang.utils.NetworkUtils;
import com.iflytek.ichang.utils.ToastUtils;

final class AlterPasswordResultCallback implements HttpResultListener {
    final AlterPasswordActivity activity;

    AlterPasswordResultCallback(AlterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void resultUI(VolleyError error, HttpResult result) {
        this.activity.dismissLoading();
        // On success it also finishes the open MyAccountActivity through ActivityNavigator.
        if (result.baseResult.isSuccess()) {
            ToastUtils.show("密码修改成功！");
            ActivityNavigator.getInstance().finishActivity(MyAccountActivity.class);
        } else if (result.baseResult.status == -400) {
            ToastUtils.show("原密码错误");
        } else if (NetworkUtils.isNetworkAvailable(IchangApplication.getInstance().getApplicationContext()) && error == null) {
            ToastUtils.show("修改密码失败");
        } else {
            ToastUtils.show(R.string.network_failure);
        }
    }
}
