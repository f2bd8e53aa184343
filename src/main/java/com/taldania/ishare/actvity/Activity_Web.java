/*
 * Shows a web page in a WebView under a title bar, choosing the page from the WEB_TYPE extra. Type
 * 0 loads the "banner" URL after setting a session cookie, types 1 to 3 load fixed pages built
 * from string resources, and types 4 to 6 load payment pages with AppConfig.SESSIONID appended.
 * The WebViewClient intercepts every navigation: it hands payment-app schemes and other non-http
 * schemes to the system, and reloads http pages itself with a Referer header. After each page
 * finishes, it injects a payResult JavaScript function that forwards to JsInteration, so the page
 * can close this screen or reload the ticket page. onDestroy tears the WebView down and clears
 * every cookie.
 */
package com.taldania.ishare.actvity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.UmengTools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Activity_Web extends BasicFragmentActivity {

    private final String TAG = "Activity_Web";
    private WebView web_view;
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    /**
     * Page selector read from WEB_TYPE. It is 0 when the extra is absent, which means load url.
     * Values 1 to 6 pick a built-in page, and any other value loads nothing.
     */
    private int type;
    private String url;
    /**
     * Only type 6 reads this, appending it as the fid query parameter of the payment page.
     */
    private String fid;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Only the type 0 branch loads this address; the other types build their own.
        url = getIntent().getStringExtra("banner");
        type = getIntent().getIntExtra("WEB_TYPE", 0);
        if (getIntent().hasExtra("fid")) {
            fid = getIntent().getStringExtra("fid");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        web_view = (WebView) findViewById(R.id.web_view);
        layout_title_iv_back = (ImageView) findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) findViewById(R.id.layout_title_iv_menu);
        layout_title_iv_menu.setVisibility(View.GONE);
        WebSettings webSettings = web_view.getSettings();
        // With no cache, DOM storage, saved form data or app cache, each visit fetches content
        // fresh and keeps little on disk.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false); //本地存储
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // Remote WebView debugging is turned on only when the installed app carries the debuggable
        // flag.
        web_view.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setAppCacheEnabled(false);
        // Exposes JsInteration to page scripts as window.android; the function injected in
        // onPageFinished calls window.android.payResult.
        web_view.addJavascriptInterface(new JsInteration(), "android");

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, http resources inside an https page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //自动获取焦点
        web_view.requestFocus();

        web_view.setWebViewClient(new WebViewClient() {
            // Returns true on every path, so the WebView never follows a link by itself: each URL
            // is either reloaded explicitly or handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Activity context = Activity_Web.this;
                // Payment-app links are opened with ACTION_VIEW. If starting the activity throws,
                // a dialog offers to open the app's download page in a browser instead.
                if (url.startsWith("alipays:") ||
                        url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(Activity_Web.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", (dialog, which) -> {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }).setNegativeButton("取消", null).show();
                    }

                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        new AlertDialog.Builder(Activity_Web.this)
                                .setMessage("未检测到微信支付客户端，请安装后重试。")
                                .setPositiveButton("立即安装", (dialog, which) -> {
                                    Uri weixinUrl = Uri.parse("http://weixin.qq.com/");
                                    context.startActivity(new Intent("android.intent.action.VIEW", weixinUrl));
                                }).setNegativeButton("取消", null).show();
                        return true;
                    }

                } else {
                    // Any URL starting with http, which includes https, is reloaded through
                    // loadUrl with a Referer header, because returning true cancels the WebView's
                    // own load.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "http://m.ishare.iask.sina.com.cn/");
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }
                    // Other schemes go to whatever app handles them. If no activity matches, the
                    // link is dropped without a message.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Falls back to a fixed app title when the page has no title or an empty one.
                String webTitle = view.getTitle();
                if (!StringUtils.isEmpty(webTitle)) {
                    layout_title_tv_title.setText(webTitle);
                } else {
                    layout_title_tv_title.setText("爱问共享资料");
                }
                // Re-injected after every page load because each navigation starts a fresh script
                // context. It defines a global payResult that passes both arguments on to
                // JsInteration.payResult.
                String s = "function payResult(obj1, obj2) {" +
                        "window.android.payResult(obj1,obj2);" +
                        "}";
                web_view.evaluateJavascript(s, null);
            }
        });
        //显示广告地址
        if (type == 0) {
            Log.e("图片网址", url);
            // Removes session cookies, then stores cuk=<session id> for the domain named in the
            // cookie string, so the banner page sees the logged-in session. sync flushes the
            // cookie store on older platforms.
            CookieSyncManager.createInstance(Activity_Web.this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // 移除
            cookieManager.removeSessionCookie();
            // 保存
            String key = "cuk=" + AppConfig.SESSIONID + ";path=/;domain=.sina.com.cn";
            cookieManager.setCookie(url, key);
            CookieSyncManager.getInstance().sync();
            web_view.loadUrl(url);
        } else {
            switch (type) {
                case 1: //隐私政策
                    web_view.loadUrl("https://m.ishare.iask.sina.com.cn/app/" + getResources().getString(R.string.privacypolicy_url));
                    break;
                case 2: //用户协议
                    web_view.loadUrl("https://m.ishare.iask.sina.com.cn/app/" + getResources().getString(R.string.useragreement_url));
                    break;
                case 3: //侵权处理
                    web_view.loadUrl("https://m.ishare.iask.sina.com.cn/app/" + getResources().getString(R.string.infringementprocessing_url));
                    break;
                case 4://爱问币
                    UmengTools.umengEvent(this, "volumedocumentdetail_buyvolume_page");
                    // The session id is concatenated straight onto AppConfig.TICKETS; the same
                    // address is reloaded when the page reports rePay.
                    web_view.loadUrl(AppConfig.TICKETS + AppConfig.SESSIONID);
                    break;
                case 5://开通VIP
                    // Logs a different UmengTools event for each VIP_TYPE of 0, 1 or 2. Any other
                    // value logs nothing, but the VIP page still loads.
                    if (AppConfig.VIP_TYPE == 0) {//过期0
                        UmengTools.umengEvent(this, "myvip_renew_page");
                    } else if (AppConfig.VIP_TYPE == 1) {//非会员1
                        UmengTools.umengEvent(this, "mine_vip_page");
                    } else if (AppConfig.VIP_TYPE == 2) {//会员期间2
                        UmengTools.umengEvent(this, "volumedocumentdetail_openvip_page");
                    }

                    web_view.loadUrl(AppConfig.VIP + AppConfig.SESSIONID);
                    break;
                case 6:
                    // Payment page for one document: session id first, then the fid from the
                    // intent as a query parameter.
                    web_view.loadUrl(AppConfig.MONEY + AppConfig.SESSIONID + "&fid=" + fid);
                    UmengTools.umengEvent(this, "cashdocumentdetail_pay_click");
                    break;
            }
        }
        //返回
        layout_title_iv_back.setOnClickListener(view -> {
            finish();
        });
    }


    /**
     * Methods called from page script run on a WebView background thread, not the UI thread, which
     * is why rePay posts its loadUrl back onto web_view.
     */
    public class JsInteration {
        @JavascriptInterface
        public void payResult(String message, String fid) {
            // paySuccess closes the screen and rePay reloads the ticket page; any other message is
            // ignored.
            if (message.equals("paySuccess")) {//支付成功
                finish();
            } else if (message.equals("rePay")) {
                web_view.post(() -> web_view.loadUrl(AppConfig.TICKETS + AppConfig.SESSIONID));
            }
        }

        @JavascriptInterface
        public void buryPoint(String message) {
            // Maps page click markers type4 to type7 onto UmengTools events; type4 picks its event
            // from VIP_TYPE, as the type 5 page load does.
            if (message.equals("type4")) {//点击会员
                if (AppConfig.VIP_TYPE == 0) {//过期0
                    UmengTools.umengEvent(Activity_Web.this, "myvip_payrenew_click");
                } else if (AppConfig.VIP_TYPE == 1) {//非会员1
                    UmengTools.umengEvent(Activity_Web.this, "mine_payvip_click");
                } else if (AppConfig.VIP_TYPE == 2) {//会员
                    UmengTools.umengEvent(Activity_Web.this, "volumedocumentdetail_payvip_click");
                }
            } else if (message.equals("type5")) {//点击爱问币
                UmengTools.umengEvent(Activity_Web.this, "volumedocumentdetail_payvolume_click");
            } else if (message.equals("type6")) {//点击会员续费1
                UmengTools.umengEvent(Activity_Web.this, "myvip_renew1_click");
            } else if (message.equals("type7")) {//点击会员续费2
                UmengTools.umengEvent(Activity_Web.this, "myvip_renew2_click");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (web_view != null) {
            web_view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = web_view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(web_view);
            }
            CookieSyncManager.createInstance(Activity_Web.this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            web_view.stopLoading();
            web_view.clearCache(true);
            web_view.getSettings().setJavaScriptEnabled(false);
            web_view.clearHistory();
            web_view.clearFormData();
            web_view.clearView();
            web_view.removeAllViews();
            web_view.destroy();
        }
    }

}
