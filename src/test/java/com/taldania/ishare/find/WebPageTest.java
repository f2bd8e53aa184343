package com.taldania.ishare.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.activity.fragment.MainStackOpenVipFragment;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.config.ApiConfig;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Web pages of the program opened in WebViewActivity: the help centre for a signed-in user; the pages that config.xml names, from the running stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void helpCentreIsLoadedFromTheServerWithTheUsersToken() {
        Screens.server();
        ApiConfig.accessToken = "token-of-the-user";
        String url = ApiConfig.webUrl + "help.html";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url), CookieManager.getInstance().getCookie(url).contains("cuk=token-of-the-user"));
        // the title row (back, title) on top, above the page's progress bar
        Screens.frame(page);
        TextView title = page.findViewById(R.id.layout_title_tv_title);
        assertTrue(Screens.onScreen(page.findViewById(R.id.layout_title_iv_back)) && Screens.onScreen(title) && Screens.above(title, page.findViewById(R.id.progressbar)));
    }

    @Test
    public void anImagePickedWhileThePageWasRecreatedKeepsThePageOpen() {
        Screens.server();
        String url = ApiConfig.webUrl + "help.html";
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup();
        WebView web = controller.get().findViewById(R.id.web_view);
        Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked -> { }, null);
        int request = Shadows.shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        // the phone is turned while the picker is open; the picked image comes back to the new page
        WebViewActivity page = controller.recreate().get();
        Shadows.shadowOf(page).callOnActivityResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals(url, Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Touches the words in the text view, as a finger would. */
    private static void touch(TextView view, String words) {
        Layout layout = view.getLayout();
        int at = view.getText().toString().indexOf(words) + 1, line = layout.getLineForOffset(at);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at), y = view.getTotalPaddingTop() + layout.getLineBaseline(line) - 1;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The page that the tap opened, as the running stand-in serves it at the address WebViewActivity loads. */
    private static String opened() throws Exception {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ApiConfig.hostUrl));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void privacyHelpAndRenewHelpLoadFromTheRunningServer() throws Exception {
        Screens.login("13900000601");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // (the service agreement's link, earlier in the line, opens its page the same way; Robolectric's
        // text measuring finds no link but the last one under a touch)
        touch(login.findViewById(R.id.tv_tip), "隐私政策");
        assertTrue(opened().contains("<title>隐私政策</title>"));

        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        Fragment page = vip.fragments.stream().filter(f -> f instanceof MainStackOpenVipFragment).findFirst().get();
        page.getView().findViewById(R.id.tv_protocol).performClick();
        assertTrue(opened().contains("<title>帮助中心</title>"));
        page.getView().findViewById(R.id.tv_renew_description).performClick();
        assertTrue(opened().contains("<title>自动续费说明</title>"));
    }
}
