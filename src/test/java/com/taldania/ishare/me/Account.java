package com.taldania.ishare.me;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.taldania.ishare.Screens;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;
import com.taldania.ishare.utils.PreferenceHelper;

import org.robolectric.Shadows;

import h.k.e.callback.Callback;

import java.util.function.Consumer;

/** Test steps of the Me tests: a user logged in by SMS code as the login screen does, and direct questions to the server. */
final class Account {
    private static Object reply;

    private Account() {
    }

    /** Asks the server with the session's token; returns the reply (bean or ApiException). */
    static Object ask(Consumer<Callback> request) {
        reply = null;
        request.accept(new Callback() {
            @Override
            public void onSuccess(Object data, String url) {
                reply = data;
            }

            @Override
            public void onFailure(Object data, String url) {
                reply = data;
            }
        });
        Screens.await(() -> reply != null);
        return reply;
    }

    /** Logs the number in (a new account on first use) and keeps the session as the app does. */
    static void login(String mobile) {
        Screens.server();
        String smsId = ((VerificationCodeResp) ask(cb -> HttpClientUtils.sendSms("86", mobile, "login", cb))).getData().getSmsId();
        String code = Screens.server().smsCode(mobile);
        LoginResp login = (LoginResp) ask(cb -> HttpClientUtils.loginByCode(code, "86", mobile, smsId, cb));
        ApiConfig.accessToken = login.getData().getAccess_token();
        UserSession.getInstance().saveAccessToken(ApiConfig.accessToken);
        PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, "phone");
        UserSession.getInstance().saveUserInfo(((UserInfoResp) ask(HttpClientUtils::getUserCentreInfo)).getData());
    }

    /** A user's vertical swipe on a view: downwards refreshes a refresh layout, upwards loads more. */
    static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** A user's tap; the looper runs on so the click debounce of ButterKnife is released. */
    static void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
