package com.taldania.ishare.doc;

import android.content.Intent;

import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;

import h.k.e.callback.Callback;

import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test steps shared by the document tests: a user logged in by SMS code, a document opened as the program opens it. */
final class Doc {
    private Doc() {
    }

    private static Object reply;

    /** Asks the server directly with the session's token; returns the reply object. */
    static Object ask(Consumer<Callback> request) {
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

    /** Logs in the number (a new account on first use) and keeps the session as the login screen does. */
    static void login(String mobile) {
        Screens.server();
        String smsId = ((VerificationCodeResp) ask(cb -> HttpClientUtils.sendSms("86", mobile, "login", cb))).getData().getSmsId();
        String code = Screens.server().smsCode(mobile);
        LoginResp login = (LoginResp) ask(cb -> HttpClientUtils.loginByCode(code, "86", mobile, smsId, cb));
        ApiConfig.accessToken = login.getData().getAccess_token();
        UserSession.getInstance().saveAccessToken(ApiConfig.accessToken);
        UserSession.getInstance().saveUserInfo(((UserInfoResp) ask(HttpClientUtils::getUserCentreInfo)).getData());
    }

    /** The details screen as a list row opens it (extra "fid"), after its first replies arrived. */
    static DocumentDetailsActivity open(String fid, String shownTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentDetailsActivity.class).putExtra("fid", fid);
        DocumentDetailsActivity details = Robolectric.buildActivity(DocumentDetailsActivity.class, intent).setup().get();
        Screens.await(() -> Screens.texts(details).contains(shownTitle));
        org.junit.Assert.assertTrue(Screens.texts(details).toString(), Screens.texts(details).contains(shownTitle));
        Screens.settle();
        return details;
    }
}
