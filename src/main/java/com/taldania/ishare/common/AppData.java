package com.taldania.ishare.common;

import com.google.gson.Gson;
import com.taldania.ishare.retrofit.bean.User_Info;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;

/**
 * The older screens' saved session id and user, kept in the preferences.
 */
public class AppData {
    private static final String TOKEN_KEY = "old_session_id";
    private static final String USER_KEY = "old_user_entity";
    private static AppData instance;
    private User_Info.UserBean userEntity;

    private AppData() {
        String json = PreferenceHelper.getInstance().getString(USER_KEY);
        if (!StringUtils.isEmpty(json)) {
            userEntity = new Gson().fromJson(json, User_Info.UserBean.class);
        }
    }

    public static synchronized AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    public void saveToken(String token) {
        PreferenceHelper.getInstance().putString(TOKEN_KEY, token == null ? "" : token);
    }

    public User_Info.UserBean getUserEntity() {
        return userEntity;
    }

    public void saveUserEntity(User_Info.UserBean user) {
        userEntity = user;
        PreferenceHelper.getInstance().putString(USER_KEY, user == null ? "" : new Gson().toJson(user));
    }
}
