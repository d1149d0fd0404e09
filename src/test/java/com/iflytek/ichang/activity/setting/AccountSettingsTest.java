/*
 * Robolectric tests of the account screens: password change, binding a phone or email with a
 * verification code, checking the bound account, feedback and logout. Each test logs in one of the
 * stub server's users, drives a screen by setting inputs and clicking, and waits for the toast the
 * reply leads to. It then checks both the app state (current user, session, stored authorisations)
 * and the user record held by the server. Failure cases come from an expired session or from
 * removing the active network.
 */
package com.iflytek.ichang.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.iflytek.ichang.activity.main.HomeActivity;
import com.iflytek.ichang.http.MiguParam;
import com.iflytek.ichang.share.auth.AuthAccountStore;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.TestSupport;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private StubServer server;
    private IchangApplication app;

    @Before
    public void setUp() throws Exception {
        // Each test gets the server returned here and stops it in tearDown, so no server outlives
        // its test.
        server = TestSupport.startServer();
        // The tests read and change this shared application instance directly, for example setting
        // currentSession to "expired" to make the server refuse a request.
        app = IchangApplication.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks the view and waits for the toast the reply leads to. */
    private static void click(Activity screen, int id, String toast) {
        // Reset first, so a toast with the same text left by an earlier click cannot end the wait
        // at once.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String text(int id) {
        return app.getString(id);
    }

    private void goOffline() {
        // A null active network makes the app see itself as offline, so the screens take their
        // no-network path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the bind screen as BindValidCodeActivity.start does. */
    private BindValidCodeActivity openBind(MiguParam miguParam, String accountType) {
        // start is called from a real account screen so the test uses the intent it builds, extras
        // included, instead of assembling one by hand.
        MyAccountActivity from = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        BindValidCodeActivity.start(from, miguParam, accountType);
        return Robolectric.buildActivity(BindValidCodeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Enters the account, asks for a code and enters the code the server sent. */
    private void getCode(BindValidCodeActivity screen, String account) {
        screen.accountInput.setText(account);
        click(screen, R.id.resend_button, text(R.string.password_txt_hint));
        // The server keeps the code it issued under the screen's session ID, so the test reads it
        // back from there.
        screen.codeInput.setText(server.verificationCode(screen.miguParam.sessionID));
    }

    @Test
    public void changePasswordFinishesAccountScreen() {
        TestSupport.login(server, "1001");
        // The account screen is created first so the test can check that a successful change also
        // finishes it.
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        AlterPasswordActivity screen = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        screen.oldPasswordInput.setText("alice123");
        screen.newPasswordInput.setText("alice456");
        click(screen, R.id.submit_button, "密码修改成功！");
        assertTrue(account.isFinishing());
        assertEquals("alice456", server.user("1001").getString("password"));
    }

    @Test
    public void changePasswordFailures() {
        TestSupport.login(server, "1001");
        AlterPasswordActivity screen = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        screen.oldPasswordInput.setText("wrong");
        screen.newPasswordInput.setText("alice456");
        click(screen, R.id.submit_button, "原密码错误");
        // An expired session makes the server refuse the request, which gives the general failure
        // toast instead of the wrong-password one.
        app.currentSession = "expired";
        click(screen, R.id.submit_button, "修改密码失败");
        // Going offline comes last, so each of the three failures has its own cause; none of them
        // changes the stored password.
        goOffline();
        click(screen, R.id.submit_button, text(R.string.network_failure));
        assertEquals("alice123", server.user("1001").getString("password"));
    }

    @Test
    public void bindPhoneWithCode() {
        TestSupport.login(server, "1002");
        BindValidCodeActivity screen = openBind(null, "PHONE_NO");
        getCode(screen, "13900000002");
        // Once a code has been sent, the resend button counts down from 60 and cannot be clicked
        // until the countdown ends.
        assertEquals("重新获取(60)", screen.resendButton.getText().toString());
        assertFalse(screen.resendButton.isClickable());
        click(screen, R.id.submit_button, "绑定成功");
        assertEquals("13900000002", app.currentUser.phone);
        // Besides the phone number, the local user's servicePassportUpgradeStatus is expected to
        // take the value the bind reply leads to.
        assertEquals("upgradeAble", app.currentUser.servicePassportUpgradeStatus);
        assertEquals("13900000002", server.user("1002").getString("phone"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bindRefusalsAndCountdown() {
        TestSupport.login(server, "1002");
        BindValidCodeActivity screen = openBind(null, "PHONE_NO");
        // This number is already bound to another stub user, so asking for a code ends in the
        // already-bound refusal.
        screen.accountInput.setText("13800000001");
        click(screen, R.id.resend_button, "该手机号已被绑定，请更换其他手机号再试");
        getCode(screen, "13900000002");
        // A wrong code entered after a valid request is refused, and the phone stays unbound, as
        // the null check below confirms.
        screen.codeInput.setText("x");
        click(screen, R.id.submit_button, "验证码错误，请重新输入");
        // Advancing the main looper's clock by the full 60 seconds ends the countdown, which
        // restores the plain label and makes the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", screen.resendButton.getText().toString());
        assertTrue(screen.resendButton.isClickable());
        assertNull(server.user("1002").getString("phone"));
        // The same refusal for the email account type, which has its own toast text.
        BindValidCodeActivity email = openBind(null, "EMAIL");
        email.accountInput.setText("carol@example.com");
        click(email, R.id.resend_button, "该邮箱已被绑定，请更换其他邮箱再试");
    }

    @Test
    public void checkBoundPhoneThenChangeIt() {
        TestSupport.login(server, "1001");
        BoundAccountCheckActivity check = Robolectric.buildActivity(BoundAccountCheckActivity.class).setup().get();
        // User 1001 has a bound phone, so the check screen sends a code to it without any account
        // being typed.
        click(check, R.id.resend_code_button, text(R.string.password_txt_hint));
        assertEquals("重新获取(60)", check.resendCodeButton.getText().toString());
        check.codeInput.setText(server.verificationCode(check.miguParam.sessionID));
        check.findViewById(R.id.submit_button).performClick();
        // Submitting here starts a new screen instead of showing a toast, so the wait is for a
        // started activity; peek leaves it queued for getNextStartedActivity.
        TestSupport.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(BindValidCodeActivity.class.getName(), next.getComponent().getClassName());
        BindValidCodeActivity bind = Robolectric.buildActivity(BindValidCodeActivity.class, next).setup().get();
        // The bind screen is handed the account type being changed, a phone in this case.
        assertEquals("PHONE_NO", bind.accountType);
        getCode(bind, "13900000001");
        click(bind, R.id.submit_button, "绑定成功");
        assertEquals("13900000001", server.user("1001").getString("phone"));
        // A successful rebind also finishes the check screen.
        assertTrue(check.isFinishing());
    }

    @Test
    public void boundAccountCheckFailures() {
        TestSupport.login(server, "1002");
        BoundAccountCheckActivity check = Robolectric.buildActivity(BoundAccountCheckActivity.class).setup().get();
        // User 1002 has an email bound, so the check screen works on email.
        assertEquals("EMAIL", check.accountType);
        click(check, R.id.resend_code_button, text(R.string.password_txt_hint));
        check.codeInput.setText("x");
        click(check, R.id.submit_button, text(R.string.alex_account_verify_error));
        // Gives user 1003 the same address, so that a correct code now meets the
        // bound-to-another-user refusal, which also finishes the screen.
        server.user("1003").put("email", "bob@example.com");
        check.codeInput.setText(server.verificationCode(check.miguParam.sessionID));
        click(check, R.id.submit_button, "该账号已绑定其他用户");
        assertTrue(check.isFinishing());
        // A new check screen opened while offline shows the load-failure toast on its first
        // resend.
        goOffline();
        BoundAccountCheckActivity offline = Robolectric.buildActivity(BoundAccountCheckActivity.class).setup().get();
        click(offline, R.id.resend_code_button, text(R.string.network_load_data_failure));
    }

    @Test
    public void feedbackIsSent() {
        TestSupport.login(server, "1001");
        FeedbackListActivity screen = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        // Submitting empty content is refused with a toast, and the screen stays open.
        click(screen, R.id.submit_button, "请求失败，请稍后再试");
        assertFalse(screen.isFinishing());
        screen.contentInput.setText("more songs please");
        click(screen, R.id.submit_button, "意见反馈提交成功！");
        assertTrue(screen.isFinishing());
        // The first feedback the server recorded is the text sent here, so the empty attempt never
        // reached it.
        assertEquals("more songs please", server.feedback.get(0).getString("content"));
    }

    @Test
    public void logoutRemovesQqAuthorisation() {
        TestSupport.login(server, "1002");
        // Seeds a QQ authorisation in two places, the account store's saved preferences and the
        // share library's flag, so the test can see logout clear both.
        AuthAccountStore.getInstance().accounts.put("1", "bob-qq");
        AuthAccountStore.save();
        OauthHelper.setAuthenticated(app, SHARE_MEDIA.QQ, true);
        SystemSettingActivity screen = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(screen, R.id.logout_button, "注销成功");
        // The progress dialog shown during logout must be closed once the reply has been handled.
        assertFalse(screen.progressDialog.isShowing());
        assertNull(app.currentUser);
        assertNull(app.currentSession);
        assertNull(server.user("1002").getString("session"));
        assertFalse(OauthHelper.isAuthenticated(app, SHARE_MEDIA.QQ));
        // The saved auth_accounts preference must no longer contain the seeded account.
        assertFalse(app.getSharedPreferences("auth_accounts", 0).getString("accounts", "").contains("bob-qq"));
        // After logout the app returns to the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFailuresKeepTheUser() {
        TestSupport.login(server, "1003");
        // A SINA authorisation is set to show that failed logouts leave it in place.
        OauthHelper.setAuthenticated(app, SHARE_MEDIA.SINA, true);
        app.currentSession = "expired";
        SystemSettingActivity screen = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(screen, R.id.logout_button, "注销失败，请稍后重试！");
        goOffline();
        click(screen, R.id.logout_button, "注销失败,请检查你的网络!");
        assertEquals("1003", app.currentUser.uid);
        assertTrue(OauthHelper.isAuthenticated(app, SHARE_MEDIA.SINA));
        OauthHelper.setAuthenticated(app, SHARE_MEDIA.SINA, false);
    }
}
