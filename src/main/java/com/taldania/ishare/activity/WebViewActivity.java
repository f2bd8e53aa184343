/*
 * Shows a web page in a WebView under a simple title bar: the url extra is resolved against
 * ApiConfig.hostUrl, a login cookie built from ApiConfig.accessToken is written for it, and the
 * page is loaded. A chrome client drives the progress bar and sends page file pickers to the image
 * gallery, with the pick returned through onActivityResult. A view client copies the page title
 * into the bar, recolors the bar for one title, injects a payResult JavaScript function that
 * forwards to the JsBridge object exposed as android, and decides where clicked links open. On
 * destroy the WebView is emptied, detached, stripped of cookies and destroyed.
 */
package com.taldania.ishare.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.taldania.ishare.R;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends Activity {
    private final String TAG = "WebViewActivity";
    private RelativeLayout titleLayout;
    private WebView webView;
    private ProgressBar progressBar;
    private View titleLine;
    private ImageView backButton;
    private TextView titleText;
    private ImageView menuButton;
    private String url;
    /**
     * Callback that WebView handed to onShowFileChooser, held until the picker returns so that
     * onActivityResult can answer it.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri result;
        // Request code 99 matches the code used in onShowFileChooser; other results are ignored.
        if (requestCode == 99 && filePathCallback != null) {
            if (resultCode == Activity.RESULT_OK && null != intent) {
                result = intent.getData();
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                // A cancelled or empty pick still answers with an empty array, so the page's file
                // request ends with no file rather than staying open.
                filePathCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ImmersionBar.with(this)

                .statusBarColor(R.color.color_f8f8f8)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.txt_333333)

                .init();
        url = getIntent().getStringExtra("url");
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden rather than filled.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {


                // Whatever file types the page asks for, the picker opens on images in shared
                // external storage.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(intent, 99);
                WebViewActivity.this.filePathCallback = filePathCallback;
                // Returning true tells WebView the chooser is handled here and the stored callback
                // will be answered later.
                return true;
            }

        });

        titleLine = findViewById(R.id.title_line);
        titleLine.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.layout_title_iv_back);
        titleText = (TextView) findViewById(R.id.layout_title_tv_title);
        titleText.setText("加载中...");
        menuButton = (ImageView) findViewById(R.id.layout_title_iv_menu);
        menuButton.setVisibility(View.GONE);
        WebSettings webSetting = webView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，始终走网络
        webSetting.setJavaScriptEnabled(true); //JS
        webSetting.setDomStorageEnabled(false); //LocalStorage
        webSetting.setSupportZoom(false); // Android页面放大缩小
        webSetting.setBuiltInZoomControls(false); // Android页面放大缩小
        webSetting.setSaveFormData(false); // 保存表单数据
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSetting.setSupportMultipleWindows(true); //是否支持多窗口
        webSetting.setAllowFileAccess(true);    // 可以读取文件缓存
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAppCacheEnabled(false);

        // Exposed to page scripts as window.android, which the payResult function injected in
        // onPageFinished calls.
        webView.addJavascriptInterface(new JsBridge(), "android");
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.requestFocus();

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after every page load, so the title bar and the injected payResult function
                // are refreshed on each navigation.
                String title = view.getTitle();

                if (!StringUtils.isEmpty(title)) {


                    titleText.setText(title);
                    // One specific page title switches the title bar and the status bar to a
                    // different color; any other title resets both to the light default.
                    if ("我的VIP会员".equals(title)) {
                        titleLayout.setBackgroundColor(getResources().getColor(R.color.color_dab872));
                        ImmersionBar.with(WebViewActivity.this).statusBarColor(R.color.color_dab872).init();
                    } else {
                        titleLayout.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
                        ImmersionBar.with(WebViewActivity.this).statusBarColor(R.color.color_f8f8f8).init();
                    }

                } else {
                    // Pages without a title get a fixed fallback heading instead of keeping the
                    // loading text.
                    titleText.setText("资料中心");
                }


                //注入JS回调
                webView.evaluateJavascript("function payResult(obj1, obj2) {" +
                        "window.android.payResult(obj1,obj2);" +
                        "}", null);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links are loaded in this same WebView with a fixed Referer header added; any
                // other scheme, such as tel, is handed to the system.
                if (url.startsWith("http") || url.startsWith("https")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://m.portal.example/");
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    try {
                        // If no app can open the link the exception is swallowed; returning true
                        // still keeps WebView from loading the link itself.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }

            }

        });

        //写入登录cookie后加载页面
        try {
            CookieSyncManager.createInstance(WebViewActivity.this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Clears session cookies left from earlier pages before the token cookie is set.
            cookieManager.removeSessionCookie();
            // Resolves the extra against the host: a relative path such as /vip becomes the host
            // URL with that path, while an absolute URL passes through unchanged.
            url = new java.net.URL(new java.net.URL(ApiConfig.hostUrl), url).toString();

            // The cookie is scoped to the root path and a parent domain, so every page under that
            // domain sends the token.
            String tempCookie = "cuk=" + ApiConfig.accessToken + ";path=/;domain=.portal.example";
            cookieManager.setCookie(url, tempCookie);
            CookieSyncManager.getInstance().sync();
            // Any exception in this block, such as a malformed host or url, skips loading and
            // leaves the page blank.
            webView.loadUrl(url);
        } catch (Exception e) {

        }

        backButton.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        if (webView != null) {
            // Replaces the page with empty content before the rest of the teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = webView.getParent();
            // The WebView is detached from its parent before destroy so the view tree no longer
            // holds it.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            CookieSyncManager.createInstance(this);
            // Removes all cookies, including the token cookie written in onCreate, so the login
            // does not outlive this screen.
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();

            webView.stopLoading();
            webView.clearCache(true);

            //clear history and formData
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearFormData();
            webView.clearView();
            webView.removeAllViews();

            //destroy
            webView.destroy();
        }
    }

    /**
     * Methods marked JavascriptInterface can be called from page scripts through the android name.
     */
    public class JsBridge {

        /**
         * js调 支付完成结果
         *
         * @param status  状态
         * @param message 消息
         */
        @JavascriptInterface
        public void payResult(String status, String message) {
        }

        // 可调用埋点
        @JavascriptInterface
        public void buryPoint(String pid) {

        }


    }


    //重写返回键按钮，使其返回到上一页面
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with page history is consumed; any other key, or back on the first
        // page, goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event); // 调用系统返回键（关闭当前Activity）
    }


}
