/*
 * Completes logout for SystemSettingActivity once the server replies. It closes the progress
 * dialog. On a 200 status it revokes the stored third-party login for the platform in
 * loginPlatform, notifies HomeActivity, logs out of IM, and clears the application's current user
 * and session. Any other status only shows a failure toast that depends on network reachability.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.activity.main.HomeActivity;
import com.iflytek.ichang.http.HttpResult;
import com.iflytek.ichang.http.HttpResultListener;
import com.iflytek.ichang.im.ImManager;
import com.iflytek.ichang.share.auth.AuthAccountStore;
import com.iflytek.ichang.utils.NetworkUtils;
import com.iflytek.ichang.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

final class LogoutResultCallback implements HttpResultListener {
    final SystemSettingActivity activity;

    LogoutResultCallback(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void resultUI(VolleyError error, HttpResult result) {
        // Only the raw status is read, not isSuccess(), so success here means exactly 200.
        int status = result.baseResult.status;
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (200 == status) {
            
        	// Any exception while removing stored OAuth data is caught and printed, so the local
        	// logout below still runs.
        	try{
                if("tencent".equals(this.activity.loginPlatform)){
                    // Each branch removes that platform's entry from AuthAccountStore, saves the
                    // store and deletes the OAuth grant. It does this only while the platform
                    // still reports the account as authenticated.
                    if(OauthHelper.isAuthenticated(this.activity, SHARE_MEDIA.QQ)){
                    	AuthAccountStore.getInstance().accounts.remove("1");
                    	AuthAccountStore.save();
                    	SystemSettingActivity.getShareController(this.activity, this.activity).deleteOauth(SHARE_MEDIA.QQ);
                    	
                    }
                }else if("sina".equals(this.activity.loginPlatform)){
                	if(OauthHelper.isAuthenticated(this.activity, SHARE_MEDIA.SINA)){
                		AuthAccountStore.getInstance().accounts.remove("2");
                		AuthAccountStore.save();
                		SystemSettingActivity.getShareController(this.activity, this.activity).deleteOauth(SHARE_MEDIA.SINA);
                	}
                }else if("weixin".equals(this.activity.loginPlatform)){
                	if(OauthHelper.isAuthenticated(this.activity, SHARE_MEDIA.WEIXIN)){
                		AuthAccountStore.getInstance().accounts.remove("7");
                		AuthAccountStore.save();
                		SystemSettingActivity.getShareController(this.activity, this.activity).deleteOauth(SHARE_MEDIA.WEIXIN);
                	}
                }
            }catch(Exception e){
            	e.printStackTrace();
            }
            
            // currentUser and currentSession are set to null only after HomeActivity and IM have
            // been told of the logout.
            HomeActivity.onLogout(this.activity);
            ImManager.getInstance().logout();
            IchangApplication.getInstance().currentUser = null;
            IchangApplication.getInstance().currentSession = null;
            if (!this.activity.isFinishing()) {
                ToastUtils.show("注销成功");
            }
        } else if (!this.activity.isFinishing()) {
            if (NetworkUtils.isNetworkAvailable(IchangApplication.getInstance().getApplicationContext())) {
                ToastUtils.show("注销失败，请稍后重试！");
            } else {
                ToastUtils.show("注销失败,请检查你的网络!");
            }
        }
    }
}
