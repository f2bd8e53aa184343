package com.taldania.ishare.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.taldania.ishare.R;

import java.io.File;

/**
 * Addresses, the session token and preference keys of the newer network layer. Every address is
 * derived from one setting, the string resource api_host.
 */
public class ApiConfig {
    public static String accessToken = "";
    public static String hostUrl = "";
    public static String gatewayUrl = "";
    public static String preprocessUrl = "";
    public static String uploadUrlAlt = "";
    public static String recommendUrl = "";
    public static String webUrl = "";
    public static String shareLinkUrl = "";
    /**
     * Local folder that downloaded documents are saved under, one sub-folder per file id.
     */
    public static String defaultBaseUrl = "";
    public static String appVersion = "";
    public static String signKey = "";
    /**
     * True when no update is required.
     */
    public static boolean enabledFlag = true;

    public static final String layoutTypeKey = "layout_type";
    public static final String loginTypeKey = "login_type";
    public static final String beginnerGuideKey = "beginner_guide";
    public static final String newbieGiftsKey = "newbie_gifts";
    public static final String openNoticeKey = "open_notice";
    public static final String GUEST_USER_ID = "guest_user_id";
    public static final String visitIdKey = GUEST_USER_ID;

    public static void init(Context context) {
        setHost(context.getString(R.string.api_host));
        File dir = context.getExternalFilesDir(null);
        defaultBaseUrl = new File(dir != null ? dir : context.getFilesDir(), "download").getPath() + "/";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
    }

    /**
     * Derives every address from the back end's base address (ending in '/').
     */
    public static void setHost(String host) {
        hostUrl = host;
        gatewayUrl = hostUrl + "gateway/";
        preprocessUrl = gatewayUrl;
        uploadUrlAlt = hostUrl;
        recommendUrl = hostUrl + "recommend/";
        webUrl = hostUrl + "web/";
    }
}
