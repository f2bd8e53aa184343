package com.taldania.ishare.cloud;

import com.taldania.ishare.Screens;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;


/** Test steps shared by the cloud tests: a third-party login, a file put into the cloud, waits with a running clock. */
public final class Cloud {
    private Cloud() {
    }

    /** Logs in through a third-party account (it has no mobile number), as the other-login screen does. */
    static void loginThird(String openid, String type) {
        Screens.server();
        keep((LoginResp) Screens.ask(cb -> HttpClientUtils.loginWithToken(openid, "t", type, cb)));
        com.taldania.ishare.utils.PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, type);
    }

    private static void keep(LoginResp login) {
        ApiConfig.accessToken = login.getData().getAccess_token();
        UserSession.getInstance().saveAccessToken(ApiConfig.accessToken);
        UserSession.getInstance().saveUserInfo(((UserInfoResp) Screens.ask(HttpClientUtils::getUserCentreInfo)).getData());
    }

    /** Puts a file of the given text into the user's cloud folder, as the upload service does; returns the file. */
    public static java.io.File cloudFile(String name, String text, String folderId) throws java.io.IOException {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.taldania.ishare.retrofit.bean.model.FileUploadResult up = ((com.taldania.ishare.retrofit.bean.FileUploadResultResp)
                Screens.ask(cb -> HttpClientUtils.uploadFile(file, cb, new h.k.e.progress.ProgressCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                    }
                }))).getData();
        Screens.ask(cb -> HttpClientUtils.uploadWechatFile(up.getFileName(), up.getSize(), up.getPath(), up.getExtension(), folderId, cb));
        return file;
    }

    /** Like Screens.await, but lets the main looper's clock run, for messages posted with a delay (FileDownloader's). */
    public static void awaitTimed(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
