package com.taldania.ishare.desk;

import com.taldania.ishare.Screens;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;

import h.k.e.callback.Callback;

import java.util.function.Consumer;

/** Desk tests: a user signed in on the stand-in server, and calls made as the program makes them. */
final class Desk {
    private Desk() {
    }

    /** The reply (bean or ApiException) of one HttpClientUtils call. */
    static Object call(Consumer<Callback> request) {
        Object[] out = new Object[1];
        request.accept(new Callback() {
            @Override
            public void onSuccess(Object o, String path) {
                out[0] = o;
            }

            @Override
            public void onFailure(Object o, String path) {
                out[0] = o;
            }
        });
        Screens.await(() -> out[0] != null);
        return out[0];
    }

    /** Signs a fresh user in with an SMS code and keeps the session as the login screen does. */
    static void login(String mobile) {
        Screens.server();
        VerificationCodeResp sms = (VerificationCodeResp) call(c -> HttpClientUtils.sendSms("86", mobile, "login", c));
        String code = Screens.server().smsCode(mobile);
        LoginResp login = (LoginResp) call(c -> HttpClientUtils.loginByCode(code, "86", mobile, sms.getData().getSmsId(), c));
        ApiConfig.accessToken = login.getData().getAccess_token();
        UserSession.getInstance().saveAccessToken(ApiConfig.accessToken);
        UserSession.getInstance().saveUserInfo(new UserInfo());
    }
}
