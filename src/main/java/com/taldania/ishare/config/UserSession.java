/*
 * Lazily creates one shared session, which reads the stored user JSON once, keeps the user in
 * memory and writes each change back to the preferences. The access token, by contrast, is not
 * held in memory; it is read from and written to the preferences on each call.
 */
package com.taldania.ishare.config;

import com.google.gson.Gson;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;

/**
 * The signed-in user and access token, kept in the preferences so that a login survives a restart.
 */
public class UserSession {
    private static final String USER_INFO_KEY = "user_info";
    private static final String ACCESS_TOKEN_KEY = "access_token";
    private static UserSession instance;
    private UserInfo userInfo;

    private UserSession() {
        String json = PreferenceHelper.getInstance().getString(USER_INFO_KEY);
        // An empty or missing entry leaves userInfo null, which isLoggedIn reports as signed out.
        if (!StringUtils.isEmpty(json)) {
            userInfo = new Gson().fromJson(json, UserInfo.class);
        }
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void saveUserInfo(UserInfo info) {
        userInfo = info;
        // Saving null stores an empty string, so the next start finds no user.
        PreferenceHelper.getInstance().putString(USER_INFO_KEY, info == null ? "" : new Gson().toJson(info));
    }

    public String getAccessToken() {
        return PreferenceHelper.getInstance().getString(ACCESS_TOKEN_KEY);
    }

    public void saveAccessToken(String token) {
        PreferenceHelper.getInstance().putString(ACCESS_TOKEN_KEY, token == null ? "" : token);
    }
}
