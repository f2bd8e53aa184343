package com.taldania.ishare.cloud;

import com.taldania.ishare.Screens;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;

import h.k.e.callback.Callback;

/** Test steps shared by the cloud tests: a user who logged in by SMS code, as the login screen does. */
final class Cloud {
    private Cloud() {
    }

    private static Object reply;

    private static Object call(java.util.function.Consumer<Callback> request) {
        reply = null;
        request.accept(new Callback() {
            @Override
            public void onSuccess(Object obj, String tag) {
                reply = obj;
            }

            @Override
            public void onFailure(Object obj, String tag) {
                reply = obj;
            }
        });
        Screens.await(() -> reply != null);
        return reply;
    }

    /** Logs in the number (a new account on first use) and keeps the session as the app does. */
    static void login(String mobile) {
        Screens.server();
        String smsId = ((VerificationCodeResp) call(cb -> HttpClientUtils.sendSms("86", mobile, "login", cb))).getData().getSmsId();
        String code = Screens.server().smsCode(mobile);
        LoginResp login = (LoginResp) call(cb -> HttpClientUtils.loginByCode(code, "86", mobile, smsId, cb));
        ApiConfig.accessToken = login.getData().getAccess_token();
        UserSession.getInstance().saveAccessToken(ApiConfig.accessToken);
        UserSession.getInstance().saveUserInfo(((UserInfoResp) call(HttpClientUtils::getUserCentreInfo)).getData());
    }

    /** Asks the server directly, with the session's token; returns the reply object. */
    static Object ask(java.util.function.Consumer<Callback> request) {
        return call(request);
    }
}
