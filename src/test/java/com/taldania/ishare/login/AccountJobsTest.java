/*
 * Drives Settings and AccountSecurityActivity and the screens they start, after a sign-in by SMS
 * or by a WeChat token. Each screen starts the next with an intent, and LoginJobsTest.next() turns
 * that intent into a set-up controller, so the steps follow the screens' order. After a child
 * screen finishes, the test pauses and resumes the security controller before reading its text
 * again. Results are also checked against UserSession, ApiConfig or the user-centre reply.
 * enterCode() reads SMS codes from the server object once the sent toast appears.
 */
package com.taldania.ishare.login;

import static com.taldania.ishare.login.LoginJobsTest.next;
import static com.taldania.ishare.login.LoginJobsTest.signedOut;
import static com.taldania.ishare.login.LoginJobsTest.smsLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.login.BindingPhoneActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.AccountSecurityActivity;
import com.taldania.ishare.activity.mine.SettingActivity;
import com.taldania.ishare.actvity.SettingPasswordActivity;
import com.taldania.ishare.actvity.UpdataPhoneActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Log-out and account security, reached from Settings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startServer() {
        // signedOut() also calls Screens.server() and clears both tokens and the user, so no login
        // carries over between tests.
        signedOut();
    }

    /** Asks for an SMS code on the screen and types it in once the server sent it. */
    private static void enterCode(Activity screen, int getCode, int codeField, String mobile) {
        // Resetting first means the wait below sees only this request's toast, not one left from
        // an earlier screen.
        ShadowToast.reset();
        Screens.click(screen, getCode);
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(codeField)).setText(Screens.server().smsCode(mobile));
    }

    /**
     * Opens Settings, taps the account-security row and returns the started
     * AccountSecurityActivity, already set up.
     */
    private static ActivityController<AccountSecurityActivity> accountSecurity() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(settings, R.id.rl_account_security);
        return next(settings, AccountSecurityActivity.class);
    }

    @Test
    public void logOutFromSettingsClearsTheLogin() {
        smsLogin("13800138021");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(Screens.texts(settings).contains("退出登录"));
        // Logging out must empty both the static ApiConfig token and the session's stored token,
        // and close Settings.
        Screens.click(settings, R.id.tv_logout);
        assertEquals("", ApiConfig.accessToken);
        assertEquals("", UserSession.getInstance().getAccessToken());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void setPasswordThenChangePhoneWithAnotherAreaCode() {
        smsLogin("13800138022");
        ActivityController<AccountSecurityActivity> security = accountSecurity();
        // The mobile is shown masked: 13800138022 keeps its first three and last four digits,
        // giving 138****8022.
        assertTrue(Screens.texts(security.get()).contains("138****8022"));
        // the title row comes first; the number lies in its row
        Screens.frame(security.get());
        assertTrue(Screens.above(security.get().findViewById(R.id.layout_title_tv_title), security.get().findViewById(R.id.tv_phone_account)));
        // Without a password, changing the phone is refused with a message on the same screen.
        Screens.click(security.get(), R.id.rl_phone_account);
        assertTrue(Screens.texts(security.get()).contains("请先设置登录密码"));

        Screens.click(security.get(), R.id.rl_login_password);
        SettingPasswordActivity password = next(security.get(), SettingPasswordActivity.class).get();
        Screens.frame(password);
        assertFalse(Screens.above(password.findViewById(R.id.layout_title_iv_back), password.findViewById(R.id.layout_title_tv_title)));
        // the field labels and clear buttons show once the user types
        assertFalse(password.findViewById(R.id.image_delete_password1).isShown());
        // The first password field's clear button is hidden before typing and shown after it.
        enterCode(password, R.id.ed_regidter_get_code, R.id.ed_regidter_code, "13800138022");
        ((EditText) password.findViewById(R.id.ed_setting_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.ed_confirm_password)).setText("abc123");
        assertTrue(password.findViewById(R.id.image_delete_password1).isShown());
        Screens.click(password, R.id.but_regidter);
        Screens.await(password::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Pause and resume make the security screen read its rows again, so it now shows 已设置.
        security.pause().resume();
        assertTrue(Screens.texts(security.get()).contains("已设置"));

        Screens.click(security.get(), R.id.rl_phone_account);
        ActivityController<UpdataPhoneActivity> updateScreen = next(security.get(), UpdataPhoneActivity.class);
        UpdataPhoneActivity update = updateScreen.get();
        // The phone-field label is hidden until something is typed.
        assertFalse(update.findViewById(R.id.tv_phone_tag).isShown());
        Screens.click(update, R.id.tv_binding_area_code);
        // The area-code picker is started for a result; receiveResult delivers +852 as if it had
        // been chosen there.
        Intent country = Shadows.shadowOf(update).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(update).receiveResult(country, Activity.RESULT_OK, new Intent().putExtra("countryNumber", "+852"));
        ((EditText) update.findViewById(R.id.ed_binding_phone)).setText("61234567");
        enterCode(update, R.id.tv_binding_get_code, R.id.ed_binding_code, "61234567");
        ((EditText) update.findViewById(R.id.ed_update_phone_password)).setText("abc123");
        Screens.click(update, R.id.but_binding);
        Screens.await(update::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        security.pause().resume();
        // 61234567 keeps its first three digits and its last one, giving 612****7.
        assertTrue(Screens.texts(security.get()).contains("612****7"));

        UserInfoResp centre = (UserInfoResp) Screens.ask(HttpClientUtils::getUserCentreInfo);
        assertEquals("61234567", centre.getData().getMobile());
        // The server's copy is compared without the plus sign, so 852 and +852 both pass.
        assertEquals("852", centre.getData().getNationCode().replace("+", ""));
    }

    @Test
    public void accountWithoutPhoneBindsOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity hosts the saves. A login by WeChat openid and token gives an account
        // with no phone, which the steps below rely on.
        LoginActivity.saveLoginResult(host, (LoginResp) Screens.ask(cb -> HttpClientUtils.loginWithToken("wx-openid-31", "wx-token", "wechat", cb)));
        LoginActivity.saveUserInfo(host, (UserInfoResp) Screens.ask(HttpClientUtils::getUserCentreInfo));

        ActivityController<AccountSecurityActivity> security = accountSecurity();
        Screens.click(security.get(), R.id.rl_login_password);
        // Without a phone, setting a password is refused with a message on the same screen.
        assertTrue(Screens.texts(security.get()).contains("请先绑定手机号"));
        Screens.click(security.get(), R.id.rl_phone_account);
        BindingPhoneActivity binding = next(security.get(), BindingPhoneActivity.class).get();
        // The clear button of the phone field stays hidden until a number is typed.
        assertFalse(binding.findViewById(R.id.image_delete_phone2).isShown());
        ((EditText) binding.findViewById(R.id.ed_binding_phone)).setText("13800138031");
        enterCode(binding, R.id.tv_binding_get_code, R.id.ed_binding_code, "13800138031");
        Screens.click(binding, R.id.but_binding);
        Screens.await(binding::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding updates the stored user's mobile; after pause and resume, the security screen
        // shows it masked.
        assertEquals("13800138031", UserSession.getInstance().getUserInfo().getMobile());
        security.pause().resume();
        assertTrue(Screens.texts(security.get()).contains("138****8031"));
    }
}
