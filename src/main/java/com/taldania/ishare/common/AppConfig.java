package com.taldania.ishare.common;

import com.taldania.ishare.MyApplication;
import com.taldania.ishare.config.ApiConfig;

/**
 * Settings of the older network layer and its screens.
 */
public class AppConfig {
    /**
     * Session of the older layer, set after its login.
     */
    public static String SESSIONID = "";
    public static final String TERMINAL = "android";
    public static String APP_SIGNATURE = ApiConfig.signKey;
    /**
     * Folder that the older screens save downloads under.
     */
    public static final String BASEFILEPATH = MyApplication.externalFilesDir.getAbsolutePath() + "/ishare/";
    public static final String TICKETS = ApiConfig.webUrl + "tickets.html?sessionId=";
    public static final String VIP = ApiConfig.webUrl + "vip.html?sessionId=";
    public static final String MONEY = ApiConfig.webUrl + "money.html?sessionId=";
    /**
     * 0 expired, 1 not a member, 2 member.
     */
    public static int VIP_TYPE;
    public static boolean isNewVersion;
}
