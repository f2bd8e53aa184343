package com.taldania.ishare.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A web page of the program (the help centre) opened in WebViewActivity for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void helpCentreIsLoadedFromTheServerWithTheUsersToken() {
        Screens.server();
        ApiConfig.accessToken = "token-of-the-user";
        String url = ApiConfig.webUrl + "help.html";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url), CookieManager.getInstance().getCookie(url).contains("cuk=token-of-the-user"));
    }
}
