/*
 * Reports the result of a feedback submission. On success it shows a toast and closes
 * FeedbackListActivity. A failure is classified only by whether the network is reachable; the
 * Volley error is not consulted.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;
import com.iflytek.ichang.utils.NetworkUtils;
import com.iflytek.ichang.utils.ToastUtils;

final class FeedbackResultCallback implements HttpResultListener {
    final FeedbackListActivity activity;

    FeedbackResultCallback(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void resultUI(VolleyError error, HttpResult result) {
        if (result.baseResult.isSuccess()) {
            ToastUtils.show("意见反馈提交成功！");
            this.activity.finish();
        } else if (!NetworkUtils.isNetworkAvailable(IchangApplication.getInstance().getApplicationContext())) {
            ToastUtils.show(R.string.network_load_data_failure);
        } else {
            ToastUtils.show("请求失败，请稍后再试");
        }
    }
}
