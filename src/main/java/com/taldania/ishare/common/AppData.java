package com.taldania.ishare.common;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.User_Info;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.model.UserThirdInfo;

/**
 * The signed-in user and session as the older layer's screens read them. The user is the program's
 * (UserSession), seen through the older user bean; the older router's session is the one that
 * the user-centre reply carries. Changes that an older screen makes to the bean are kept until
 * the program's user changes.
 */
public class AppData {
    private static AppData instance;
    private User_Info.UserBean userEntity;
    private String userKey;

    public static synchronized AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    public User_Info.UserBean getUserEntity() {
        UserInfo info = UserSession.getInstance().getUserInfo();
        if (info == null) {
            if (userKey != null) {
                userKey = null;
                userEntity = null;
                saveToken(null);
            }
            return null;
        }
        String key = info.getId() + "|" + info.getMobile() + "|" + info.getNationCode() + "|" + info.getSessionId() + "|" + info.getNickName();
        if (!key.equals(userKey)) {
            userKey = key;
            JsonObject user = new JsonObject();
            user.addProperty("id", info.getId());
            user.addProperty("nickName", info.getNickName());
            user.addProperty("mobileAccount", info.getMobile());
            user.addProperty("nationCode", info.getNationCode());
            user.addProperty("isSetPassword", info.getIsSetPassword());
            user.addProperty("photoPicURL", info.getPhotoPicURL());
            UserThirdInfo third = info.getThirdInfo();
            if (third != null) {
                JsonObject thirdInfo = new JsonObject();
                thirdInfo.addProperty("weixin_nickname", third.getWechatName());
                thirdInfo.addProperty("qq_nickname", third.getQqName());
                thirdInfo.addProperty("weibo_nickname", third.getWeiboName());
                user.add("thirdInfo", thirdInfo);
            }
            userEntity = new Gson().fromJson(user, User_Info.UserBean.class);
            saveToken(info.getSessionId());
        }
        return userEntity;
    }

    public void saveUserEntity(User_Info.UserBean user) {
        userEntity = user;
    }

    public void saveToken(String sessionId) {
        AppConfig.SESSIONID = sessionId == null ? "" : sessionId;
    }
}
