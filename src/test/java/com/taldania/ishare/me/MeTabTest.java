/*
 * Robolectric tests of the main screen's Me tab, page 3 of MainActivity's viewPager and of its
 * fragments list. The static helpers build the screen and drain the activities started during its
 * launch. They also look up views inside the Me fragment, tap rows and build whatever activity a
 * tap requested. Each test therefore drives the tab as a user would and then inspects the Intent
 * the tap produced. Tests log in through Screens with their own mobile numbers. Server state such
 * as VIP grants, expired tokens and the newest version is set up before the main screen is built.
 */
package com.taldania.ishare.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.MainActivity;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.FeedbookActivity;
import com.taldania.ishare.activity.mine.MyAccountActivity;
import com.taldania.ishare.activity.mine.MyCollectionActivity;
import com.taldania.ishare.activity.mine.MyCouponActivity;
import com.taldania.ishare.activity.mine.MyDownloadHistoryActivity;
import com.taldania.ishare.activity.mine.MyInfoActivity;
import com.taldania.ishare.activity.mine.MyOrdersActivity;
import com.taldania.ishare.activity.mine.MyVipActivity;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.activity.mine.SettingActivity;
import com.taldania.ishare.activity.mine.SigninActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab of the main screen: profile header, its rows, an expired session (G-403), customer service, my VIP, sign-in, settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /** The main screen as the program starts it, on its Me tab; what the start itself opened is passed over. */
    static MainActivity showMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 of the pager is the Me tab, the same index me() reads from fragments. The settle
        // step follows the switch before anything is read from the fragment.
        main.viewPager.setCurrentItem(3);
        Screens.settle();
        // Each next() call removes one recorded Intent, so this empty loop drains every activity
        // the launch started. Later next() calls then see only what the test's own taps start.
        while (next() != null) {
            // the start's own screens (beginner guide)
        }
        return main;
    }

    /**
     * Searches only the Me fragment's view, so an id reused on another page is not matched.
     * getView() is null until that view exists, so this must follow a switch to page 3.
     */
    static View me(MainActivity main, int id) {
        return main.fragments.get(3).getView().findViewById(id);
    }

    /**
     * Removes and returns the oldest activity start recorded by the application shadow, or null
     * once none is left, so each Intent is seen once.
     */
    static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a row of the Me tab and starts the screen it opened. */
    static <T extends android.app.Activity> T open(MainActivity main, int row, Class<T> screen) {
        Account.tap(me(main, row));
        // If the tap started nothing, intent is null and the next line throws, so a missing
        // navigation still fails the test.
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built from the tapped Intent itself, so it gets exactly the extras the
        // Me tab put in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The bean balance that the header shows, without its unit. */
    static String beans(MainActivity main) {
        // Every character that is not a digit or a dot is removed: a text like 0.25 followed by a
        // unit word becomes "0.25". The tests compare this bare string, so "0.2" and "0.20" would
        // count as different.
        return ((android.widget.TextView) me(main, R.id.tv_aiwendou_value)).getText().toString().replaceAll("[^0-9.]", "");
    }

    @Test
    public void headerShowsProfileVipAndBalanceRefreshesAndRowsOpenTheirScreens() {
        // Server state is changed before login and before the main screen is built; the 155个 check
        // below relies on that order.
        Screens.server().grantVip("13900000501", 31);
        Screens.login("13900000501");
        String name = UserSession.getInstance().getUserInfo().getNickName();
        MainActivity main = showMeTab();
        Screens.await(() -> Screens.texts(main).contains(name));
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("155个"));
        // Before any sign-in the balance reads 0.2. The sign-in below goes straight through
        // HttpClientUtils, so the header is expected to reach 0.25 only after the drag from y 100
        // down to y 400 on custom_view refreshes it.
        assertTrue(beans(main).equals("0.2"));
        Screens.ask(HttpClientUtils::signIn);
        Account.swipe(me(main, R.id.custom_view), 100, 400);
        Screens.await(() -> beans(main).equals("0.25"));
        // rows and screens are parallel arrays of 8 entries each: the row at index i must start
        // the activity at index i.
        int[] rows = {R.id.ll_mine_info, R.id.mine_myorder, R.id.mine_mydownload, R.id.mine_mycollection, R.id.rl_my_coupon,
                R.id.rl_my_account, R.id.ishare_vip, R.id.fragment_my_rl_help};
        Class<?>[] screens = {MyInfoActivity.class, MyOrdersActivity.class, MyDownloadHistoryActivity.class, MyCollectionActivity.class,
                MyCouponActivity.class, MyAccountActivity.class, OpenVipActivity.class, FeedbookActivity.class};
        // Each tap only records an Intent and no screen is built, so the tab stays in front for
        // the next row.
        for (int i = 0; i < rows.length; i++) {
            Account.tap(me(main, rows[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void signedOutTapOnAProtectedRowOpensLogin() {
        // Screens.server() runs for its setup only. The session is then emptied with a null user
        // and an empty token, so the tab opens signed out.
        Screens.server();
        UserSession.getInstance().saveUserInfo(null);
        UserSession.getInstance().saveAccessToken("");
        MainActivity main = showMeTab();
        Account.tap(me(main, R.id.mine_myorder));
        Intent next = next();
        // Only the package path is checked, so any activity under .activity.login. passes.
        // String.valueOf(next) puts the Intent, or null, into the failure message.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains(".activity.login."));
    }

    @Test
    public void refusedTokenClearsTheSessionAndOpensLogin() throws Exception {
        Screens.login("13900000502");
        // The session still counts as logged in at this point; the refusal comes only once the
        // tab's requests reach the server.
        Screens.server().expireTokens("13900000502");
        Robolectric.buildActivity(MainActivity.class).setup().get().viewPager.setCurrentItem(3);
        // Logout is awaited rather than asserted at once because it follows a server reply. The
        // shared ApiConfig.accessToken must also end up empty.
        Screens.await(() -> !UserSession.getInstance().isLoggedIn());
        assertEquals("", ApiConfig.accessToken);
        assertFalse(UserSession.getInstance().isLoggedIn());
        Intent login = next();
        // Other screens, such as those of the app's launch, may start before login. Intents are
        // skipped until one under .activity.login. appears or the queue runs out.
        while (login != null && !login.getComponent().getClassName().contains(".activity.login.")) {
            login = next();
        }
        assertTrue(login != null);
        // each refused request opens login; the manifest lets Android reuse the one login screen of the task
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(login.getComponent(), 0);
        assertEquals(LoginActivity.class.getName(), screen.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.launchMode);
    }

    @Test
    public void customerServiceOpensItsWebPage() {
        Screens.server();
        MainActivity main = showMeTab();
        Account.tap(me(main, R.id.fragment_contact_customer_service));
        // The await ends once the shared shareLinkUrl ends in customer-service.html; only then is
        // the started Intent read.
        Screens.await(() -> ApiConfig.shareLinkUrl != null && ApiConfig.shareLinkUrl.endsWith("customer-service.html"));
        Intent next = next();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The url extra must be the server's base URL joined with web/customer-service.html, the
        // same page the await saw.
        assertEquals(Screens.server().baseUrl() + "web/customer-service.html", next.getStringExtra("url"));
        // a phone number on the page is handed to the phone, not loaded as a web page
        WebView web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get().findViewById(R.id.web_view);
        // The WebView client is called directly, as if the page followed a tel: link. Exactly that
        // URI must come back as an ACTION_VIEW Intent.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        Intent call = next();
        assertTrue(call != null && Intent.ACTION_VIEW.equals(call.getAction()) && "tel:4000000000".equals(call.getDataString()));
    }

    @Test
    public void myVipShowsBothMembershipsAndTheirPrivileges() {
        Screens.server().grantVip("13900000402", 31);
        Screens.login("13900000402");
        MyVipActivity activity = open(showMeTab(), R.id.mine_myvip, MyVipActivity.class);
        // Both checks use endsWith, so each text may carry a prefix before its label. Both
        // memberships must show 155.
        Screens.await(() -> Screens.texts(activity).stream().anyMatch(t -> t.endsWith("全站下载特权：155个")));
        assertTrue(Screens.texts(activity).stream().anyMatch(t -> t.endsWith("办公下载特权：155个")));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void signInOnceADayShowsThePrizeAndASecondIsRefused() {
        Screens.login("13900000403");
        SigninActivity activity = open(showMeTab(), R.id.tv_sign, SigninActivity.class);
        // For this fresh account the streak starts at 0 and must read 1 after one sign-in, with
        // the 5个爱豆 prize shown.
        Screens.await(() -> Screens.texts(activity).contains("已连续签到0天"));
        Screens.click(activity, "立即签到");
        Screens.await(() -> Screens.texts(activity).contains("今日已签到"));
        // 关闭 is awaited as the sign that the prize sheet is showing before its texts and the card
        // are read.
        Screens.await(() -> Screens.texts(activity).contains("关闭"));
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("已连续签到1天"));
        assertTrue(Screens.texts(activity).contains("5个爱豆"));
        // the prize card lies on the sheet's background, and 分享 shares the card to the platform tapped
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.ll_little);
        assertTrue(((View) card.getParent()).getBackground() != null);
        Screens.tap(activity, "分享");
        Dialog share = ShadowDialog.getLatestDialog();
        // The share entry lives in the dialog, outside the activity's views, so the view itself is
        // tapped.
        Screens.tap(share.findViewById(R.id.dialog_share_ll_qqfriend));
        // no platform app is installed here: the share stand-in answers with its error
        assertEquals("失败了2008 没有安装应用", ShadowToast.getTextOfLatestToast());
        share.dismiss();
        // The same button, now labelled 今日已签到, is tapped again; a second sign-in on one day must
        // be refused with a toast.
        Screens.click(activity, "今日已签到");
        Screens.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfficeVipWhoIsNotAMainSiteVipSeesTheOfficeBadge() {
        Screens.server().grantOfficeVip("13900000406", 31);
        Screens.login("13900000406");
        MainActivity main = showMeTab();
        // Visibility alone is not enough. After a layout pass, the office badge must lie within
        // the screen and the main-site badge must not.
        Screens.await(() -> me(main, R.id.icon_office_vip).getVisibility() == View.VISIBLE);
        Screens.frame(main);
        assertTrue(Screens.onScreen(me(main, R.id.icon_office_vip)));
        assertFalse(Screens.onScreen(me(main, R.id.icon_ishare_vip)));
    }

    @Test
    public void settingsShowAndClearTheCacheAndCheckForANewVersion() throws Exception {
        Screens.server();
        // A 3 × 1024 = 3072-byte file in the cache directory must make Settings show 3.00KB, since
        // 3072 / 1024 = 3.00 with two decimals.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = open(showMeTab(), R.id.image_setting, SettingActivity.class);
        assertTrue(Screens.texts(settings).toString(), Screens.texts(settings).contains("3.00KB"));
        Account.tap(settings.findViewById(R.id.rl_clearcache));
        // After clearing, the label reads 0.0KB, with one decimal, and the file must be gone from
        // disk.
        Screens.await(() -> Screens.texts(settings).contains("0.0KB"));
        assertFalse(cached.exists());

        Account.tap(settings.findViewById(R.id.rl_updata));
        Screens.await(() -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // 9.9.9 is offered only for the second check. The finally block sets the newest version
        // back to null even if an assertion inside fails.
        Screens.server().setNewestVersion("9.9.9", false);
        try {
            Account.tap(settings.findViewById(R.id.rl_updata));
            Screens.await(() -> Screens.texts(settings).contains("发现新版本：9.9.9"));
            assertTrue(Screens.texts(settings).contains("发现新版本：9.9.9"));
        } finally {
            Screens.server().setNewestVersion(null, false);
        }

        // IP设置 lists the back end that config.xml names; choosing it points the app there
        Account.tap(settings.findViewById(R.id.tv_ip_setting));
        // IP设置 opens an AlertDialog whose first list item must equal the api_host string resource.
        android.widget.ListView hosts = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String host = settings.getString(R.string.api_host);
        assertEquals(host, hosts.getAdapter().getItem(0));
        hosts.performItemClick(hosts.getChildAt(0), 0, 0);
        // Choosing that item sets the shared ApiConfig.preprocessUrl to the host with gateway/
        // appended. The host also shows on the settings screen.
        assertEquals(host + "gateway/", ApiConfig.preprocessUrl);
        assertTrue(Screens.texts(settings).contains(host));
        Screens.server();
    }

    @Test
    public void afterLogOutTheHeaderDropsTheNameAndItsLoginTapOpensLogin() {
        Screens.login("13900000504");
        String name = UserSession.getInstance().getUserInfo().getNickName();
        // Unlike showMeTab, this keeps the controller, so the main screen can be paused while
        // Settings is in front and resumed after logout.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.viewPager.setCurrentItem(3);
        Screens.await(() -> Screens.texts(main).contains(name));
        Screens.frame(main);
        // The drain comes after the name check here, so the launch's own screens are removed only
        // once the header showed the name.
        while (next() != null) {
            // the start's own screens (beginner guide)
        }
        controller.pause();
        SettingActivity settings = open(main, R.id.image_setting, SettingActivity.class);
        Account.tap(settings.findViewById(R.id.tv_logout));
        // Main is resumed before its texts are read, as when the user comes back from Settings;
        // the name must then be gone.
        controller.resume();
        assertFalse(Screens.texts(main).contains(name));
        Screens.tap(main, "立即登录");
        Intent next = next();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains(".activity.login."));
    }
}
