package com.taldania.ishare.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.activity.fragment.MeFragment;
import com.taldania.ishare.activity.mine.MyOrdersActivity;
import com.taldania.ishare.activity.mine.MyVipActivity;
import com.taldania.ishare.activity.mine.SigninActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The Me tab: profile header, protected rows, an expired session (G-403), customer service, my VIP and daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    static FragmentActivity showMeTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        return host;
    }

    static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void headerShowsProfileVipAndBalanceAndRefreshes() {
        Screens.server().grantVip("13900000501", 31);
        Account.login("13900000501");
        String name = UserSession.getInstance().getUserInfo().getNickName();
        FragmentActivity host = showMeTab();
        Screens.await(() -> Screens.texts(host).contains(name));
        assertTrue(Screens.texts(host).toString(), Screens.texts(host).contains("155个"));
        assertTrue(Screens.texts(host).contains("0.2爱问豆"));
        Account.ask(HttpClientUtils::signIn);
        Account.swipe(host.findViewById(R.id.custom_view), 100, 400);
        Screens.await(() -> Screens.texts(host).contains("0.25爱问豆"));
        Account.tap(host.findViewById(R.id.mine_myorder));
        assertEquals(MyOrdersActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void signedOutTapOnAProtectedRowOpensLogin() {
        Screens.server();
        UserSession.getInstance().saveUserInfo(null);
        UserSession.getInstance().saveAccessToken("");
        FragmentActivity host = showMeTab();
        Account.tap(host.findViewById(R.id.mine_myorder));
        Intent next = next();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains(".activity.login."));
    }

    @Test
    public void refusedTokenClearsTheSessionAndOpensLogin() {
        Account.login("13900000502");
        Screens.server().expireTokens("13900000502");
        showMeTab();
        Screens.await(() -> !UserSession.getInstance().isLoggedIn());
        assertEquals("", ApiConfig.accessToken);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(next().getComponent().getClassName().contains(".activity.login."));
    }

    @Test
    public void customerServiceOpensItsWebPage() {
        Screens.server();
        FragmentActivity host = showMeTab();
        Account.tap(host.findViewById(R.id.fragment_contact_customer_service));
        Screens.await(() -> ApiConfig.shareLinkUrl != null && ApiConfig.shareLinkUrl.endsWith("customer-service.html"));
        Intent next = next();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Screens.server().baseUrl() + "web/customer-service.html", next.getStringExtra("url"));
    }

    @Test
    public void myVipShowsBothMembershipsAndTheirPrivileges() {
        Screens.server().grantVip("13900000402", 31);
        Account.login("13900000402");
        MyVipActivity activity = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        Screens.await(() -> Screens.texts(activity).contains("爱问共享全站下载特权：155个"));
        assertTrue(Screens.texts(activity).contains("爱问办公下载特权：155个"));
    }

    @Test
    public void signInOnceADayShowsThePrizeAndASecondIsRefused() {
        Account.login("13900000403");
        SigninActivity.launch(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SigninActivity activity = Robolectric.buildActivity(SigninActivity.class, next).setup().get();
        Screens.await(() -> Screens.texts(activity).contains("已连续签到0天"));
        Screens.click(activity, "立即签到");
        Screens.await(() -> Screens.texts(activity).contains("已连续签到1天"));
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("今日已签到"));
        assertTrue(Screens.texts(activity).contains("5个爱豆"));
        Screens.click(activity, "关闭");
        Screens.click(activity, "今日已签到");
        Screens.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
    }
}
