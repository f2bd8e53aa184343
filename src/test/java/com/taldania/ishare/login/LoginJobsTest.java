/*
 * Exercises LoginActivity's sign-in paths: SMS code, refused input, country code, WeChat, one-key
 * login and a login kept across an application restart. signedOut() runs before each test. It is
 * shared with AccountJobsTest together with next() and smsLogin(), which drives a full SMS login
 * and leaves the token in both ApiConfig and UserSession. Replies arrive asynchronously, so each
 * step waits with Screens.await before checking. It waits on a toast, a finishing screen, or the
 * codes and actions the server recorded.
 */
package com.taldania.ishare.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.login.CountryActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.login.OtherLoginActivity;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Sign-in jobs of the login screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** No one is logged in. */
    static void signedOut() {
        Screens.server();
        // Both the static token and the session's stored token and user are cleared, because the
        // app reads each of them.
        ApiConfig.accessToken = "";
        UserSession.getInstance().saveAccessToken("");
        UserSession.getInstance().saveUserInfo(null);
    }

    @Before
    public void startServer() {
        signedOut();
    }

    /** The screen that the given one started, checked to be the expected one, and set up. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        // getNextStartedActivity hands out started intents in order, so each call takes the next
        // one the screen started.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Drives the SMS sign-in on the login screen; returns the screen after the login reply. */
    public static LoginActivity smsLogin(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone2)).setText(mobile);
        Screens.click(login, R.id.tv_get_code);
        // Waits until the server holds a code for this number and the sent toast shows, then types
        // that exact code.
        Screens.await(() -> Screens.server().smsCode(mobile) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.ed_code)).setText(Screens.server().smsCode(mobile));
        Screens.click(login, R.id.but_login);
        Screens.await(login::isFinishing);
        return login;
    }

    @Test
    public void smsCodeSignInStoresTokenAndUserAndCloses() {
        LoginActivity login = smsLogin("13800138001");
        assertTrue(login.isFinishing());
        assertFalse(ApiConfig.accessToken.isEmpty());
        // The static token and the session's token must match, and the stored user carries the
        // signed-in number.
        assertEquals(ApiConfig.accessToken, UserSession.getInstance().getAccessToken());
        assertEquals("13800138001", UserSession.getInstance().getUserInfo().getMobile());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The login screen's exposure was uploaded with its module named.
        BooleanSupplier uploaded = () -> Screens.server().actions().stream()
                .anyMatch(a -> a.has("moduleID") && "login".equals(a.get("moduleID").getAsString()) && "登录弹窗".equals(a.get("moduleName").getAsString()));
        Screens.await(uploaded);
        assertTrue(uploaded.getAsBoolean());
    }

    @Test
    public void badNumberEmptyOrWrongCodeAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.ed_phone2);
        phone.setText("12345");
        Screens.click(login, R.id.tv_get_code);
        // 12345 is refused on the screen: a toast appears, and the server never holds a code for
        // it.
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.server().smsCode("12345"));

        phone.setText("13800138002");
        // A valid number alone leaves the login button disabled until a code is typed.
        assertFalse(login.findViewById(R.id.but_login).isEnabled());
        ((EditText) login.findViewById(R.id.ed_code)).setText("0000");
        Screens.click(login, R.id.but_login);
        // With no code requested yet, 0000 gets 验证码错误, a different toast from the server-checked
        // case below.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        Screens.click(login, R.id.tv_get_code);
        Screens.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code never equals the one sent: 1111 if the server sent 0000, otherwise 0000.
        String wrong = "0000".equals(Screens.server().smsCode("13800138002")) ? "1111" : "0000";
        ((EditText) login.findViewById(R.id.ed_code)).setText(wrong);
        Screens.click(login, R.id.but_login);
        // The wait ends when the sent toast is replaced, that is, when the login reply has
        // arrived.
        Screens.await(() -> !"验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void chosenCountryCodeComesBackToTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping +86 starts CountryActivity for a result.
        Screens.tap(login, "+86");
        ShadowActivity.IntentForResult request = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CountryActivity.class.getName(), request.intent.getComponent().getClassName());

        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, request.intent).setup().get();
        ListView list = country.findViewById(R.id.country_lv_list);
        // Picking the second country finishes the picker, with its code in the result intent.
        // Feeding that intent back must show the same code on the login screen.
        Shadows.shadowOf(list).performItemClick(1);
        assertTrue(country.isFinishing());
        Intent result = Shadows.shadowOf(country).getResultIntent();
        Shadows.shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        String chosen = result.getStringExtra("countryNumber");
        assertEquals(chosen, ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());
    }

    @Test
    public void socialSignInShowsThatThePlatformIsMissing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login, R.id.image_login_weixin);
        // The WeChat button answers with a toast starting 登录失败： and stays enabled for another try.
        assertTrue(Screens.texts(login).toString(), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败："));
        assertTrue(login.findViewById(R.id.image_login_weixin).isEnabled());
        assertFalse(UserSession.getInstance().isLoggedIn());

        ShadowToast.reset();
        // Started directly, OtherLoginActivity ends at once with the same kind of failure toast,
        // and no one is logged in.
        OtherLoginActivity.start(login, "1");
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class, next).setup().get();
        assertTrue(other.isFinishing());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败："));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void refusedOneKeyLoginOpensTheSmsLoginScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity hosts quickLogin; when one-key login is refused, LoginActivity is
        // started instead.
        LoginActivity.quickLogin(host);
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theLoginSurvivesARestart() {
        smsLogin("13800138009");
        String token = ApiConfig.accessToken;
        Screens.server();
        // The static token is cleared and Application.onCreate runs again. It must restore the
        // token and the user that the session saved.
        ApiConfig.accessToken = "";
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(token, ApiConfig.accessToken);
        assertEquals("13800138009", UserSession.getInstance().getUserInfo().getMobile());
    }
}
