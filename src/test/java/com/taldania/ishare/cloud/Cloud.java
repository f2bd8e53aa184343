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
        // ToastUtils keeps its toast in a static field, which outlives the application of an earlier test.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.taldania.ishare.base.ToastUtils.class, "toast", null);
        String smsId = ((VerificationCodeResp) call(cb -> HttpClientUtils.sendSms("86", mobile, "login", cb))).getData().getSmsId();
        String code = Screens.server().smsCode(mobile);
        keep((LoginResp) call(cb -> HttpClientUtils.loginByCode(code, "86", mobile, smsId, cb)));
    }

    /** Logs in through a third-party account (it has no mobile number), as the other-login screen does. */
    static void loginThird(String openid, String type) {
        Screens.server();
        keep((LoginResp) call(cb -> HttpClientUtils.loginWithToken(openid, "t", type, cb)));
        com.taldania.ishare.utils.PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, type);
    }

    private static void keep(LoginResp login) {
        ApiConfig.accessToken = login.getData().getAccess_token();
        UserSession.getInstance().saveAccessToken(ApiConfig.accessToken);
        UserSession.getInstance().saveUserInfo(((UserInfoResp) call(HttpClientUtils::getUserCentreInfo)).getData());
    }

    /** Puts a file of the given text into the user's cloud folder, as the upload service does; returns the file. */
    static java.io.File cloudFile(String name, String text, String folderId) throws java.io.IOException {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.taldania.ishare.retrofit.bean.model.FileUploadResult up = ((com.taldania.ishare.retrofit.bean.FileUploadResultResp)
                call(cb -> HttpClientUtils.uploadFile(file, cb, new h.k.e.progress.ProgressCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                    }
                }))).getData();
        call(cb -> HttpClientUtils.uploadWechatFile(up.getFileName(), up.getSize(), up.getPath(), up.getExtension(), folderId, cb));
        return file;
    }

    /** Like Screens.await, but lets the main looper's clock run, for messages posted with a delay (FileDownloader's). */
    static void awaitTimed(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Asks the server directly, with the session's token; returns the reply object. */
    static Object ask(java.util.function.Consumer<Callback> request) {
        return call(request);
    }
}
