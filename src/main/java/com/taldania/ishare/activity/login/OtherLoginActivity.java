/*
 * Runs a third-party social sign-in and turns it into an app session. onCreate reads the "type"
 * extra and starts Umeng authorization for the matching platform. The auth listener sends the
 * returned uid and token to the server through loginWithToken, and replies arrive in onSuccess or
 * onFailure keyed by request path. A valid token reply stores the access token and requests user
 * info. That second reply saves the user, registers analytics and push identities, broadcasts
 * refresh events and closes the screen. The platform field is shared across these steps, so
 * results are reported and stored under the platform that completed auth.
 */
package com.taldania.ishare.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.LoginInfo;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.NetworkUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Callback so both HTTP requests report back to onSuccess or onFailure, with the
 * request path as the second argument.
 */
public class OtherLoginActivity extends BaseActivity implements Callback {
    private UMShareAPI shareApi;
    String loginType;
    private LoginResp loginResp;
    /**
     * Server-side platform name sent with the token and reported with the login result. It stays
     * "qq" until an auth completes, so an early token failure is reported under that value.
     */
    private String platform = "qq";

    /**
     * Returns silently when there is no network connection; the caller gets no screen and no
     * message.
     */
    public static void start(Context context, String codeType) {
        if (!NetworkUtils.isConnected(context.getApplicationContext())) {
            return;
        }

        Intent intent = new Intent(context, OtherLoginActivity.class);
        intent.putExtra("type", codeType);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onFailure(Object o, String s) {
        LoadingDialog.dismissLoading();
        // The error is treated as an ApiException and its message is shown for any failed request.
        // Only a failed token login is also reported, with result 0.
        ApiException error = (ApiException) o;
        ToastUtils.showToast(this, error.getEmsg());
        switch (s) {
            case "cas/login/token":
                EventReporter.reportLoginResult(this, 0, "", platform);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the result of getPlatformInfo: error and cancel each dismiss the dialog, toast and
     * close the screen, while completion continues the login on the server.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platformm 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platformm, int action, Map<String, String> data) {
            // Maps the SHARE_MEDIA value to the name sent to the server, e.g. SHARE_MEDIA.WEIXIN
            // becomes "wechat". Any other platform leaves platform at its previous value.
            String openId = data.get("uid");
            String accessToken = data.get("accessToken");
            if (platformm.equals(SHARE_MEDIA.QQ)) {
                platform = "qq";
            } else if (platformm.equals(SHARE_MEDIA.WEIXIN)) {
                platform = "wechat";
            } else if (platformm.equals(SHARE_MEDIA.SINA)) {
                platform = "weibo";
            }
            // The reply comes back to this activity's onSuccess or onFailure under the path
            // "cas/login/token".
            HttpClientUtils.loginWithToken(openId, accessToken, platform, OtherLoginActivity.this);
        }

        /**
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LoadingDialog.dismissLoading();
            Toast.makeText(OtherLoginActivity.this, "登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }

        /**
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LoadingDialog.dismissLoading();
            Toast.makeText(OtherLoginActivity.this, "取消登录", Toast.LENGTH_LONG).show();
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the platform's login screen to Umeng so it can finish the
        // authorization and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shanyan_demo_activity_other_login);
        setTitleText("登录");
        loginType = getIntent().getStringExtra("type");
        // "0", "1" and "2" select the platform. Any other value, or a missing extra, starts no
        // auth and leaves the titled screen open with no loading dialog.
        if ("0".equals(loginType)) {
            //微信
            EventReporter.reportLoginButtonClick(OtherLoginActivity.this, "wechatLogin", "");
            startAuth(SHARE_MEDIA.WEIXIN);
        } else if ("1".equals(loginType)) {
            //QQ
            EventReporter.reportLoginButtonClick(OtherLoginActivity.this, "qqLogin", "");
            startAuth(SHARE_MEDIA.QQ);
        } else if ("2".equals(loginType)) {
            //微博
            EventReporter.reportLoginButtonClick(OtherLoginActivity.this, "weiboLogin", "");
            startAuth(SHARE_MEDIA.SINA);
        }
    }

    /**
     * 三方登录UMENG SDK
     */
    private void startAuth(SHARE_MEDIA mediaAuth) {
        // The loading dialog stays up until an auth callback or a request result dismisses it.
        LoadingDialog.showLoading(OtherLoginActivity.this, "", true);
        // The Umeng instance is obtained lazily and reused if startAuth runs again.
        if(shareApi == null){
            shareApi = UMShareAPI.get( OtherLoginActivity.this);
        }
        UMShareConfig umShareConfig = new UMShareConfig();
        // isNeedAuthOnGetUserInfo(true) makes getPlatformInfo authorize before returning the user
        // data that onComplete reads.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(umShareConfig);
        shareApi.getPlatformInfo(OtherLoginActivity.this, mediaAuth, authListener);
    }

    @Override
    public void onSuccess(Object object, String url) {
        LoadingDialog.dismissLoading();
        // Responses are told apart by request path; any other path only closes the loading dialog.
        switch (url) {
            case "cas/login/token":
                // The token login response is kept in loginResp and validated by handleLogin
                // before the user-info request is made.
                loginResp = (LoginResp) object;
                handleLogin(loginResp);
                break;
            case "user/getUserCentreInfo":
                UserInfoResp userInfoResp = (UserInfoResp) object;
                // A null body or null data shows a failure toast, but leaves the screen open and
                // reports no result.
                if (userInfoResp == null || userInfoResp.getData() == null) {
                    ToastUtils.showToast(OtherLoginActivity.this, "登录失败");
                    break;
                }
                ToastUtils.showToast(OtherLoginActivity.this, "登录成功");
                // Saves the user, then registers the user id as the analytics profile and as push
                // alias type "uid"; the alias callback's outcome is not acted on.
                UserSession.getInstance().saveUserInfo(userInfoResp.getData());
                MobclickAgent.onProfileSignIn(userInfoResp.getData().getId());
                PushAgent.getInstance(OtherLoginActivity.this).addAlias(userInfoResp.getData().getId(), "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        String tag = isSuccess + "";
                    }
                });
                // Signs in again with the platform as provider. It then reports success as result
                // 1 and stores the platform under loginTypeKey.
                MobclickAgent.onProfileSignIn(platform, userInfoResp.getData().getId());
                EventReporter.reportLoginResult(OtherLoginActivity.this, 1, "", platform);
                PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, platform);
                // Three EventBus events ask subscribers to refresh collections, cloud files and
                // the desktop after login.
                EventBus.getDefault().post(new KeyValuePair("collectionUpdate", "collectionUpdate"));
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile", true));
                EventBus.getDefault().post(new KeyValuePair("updataDesktop", true));
                // Closes the one-key login authorization activity as well as this one.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                finish();
                break;
            default:
                break;
        }
    }

    private void handleLogin(LoginResp loginResp) {
        // A missing body, data, access token or uCode ends with a failure toast; the screen stays
        // open and no result is reported.
        if (loginResp == null || loginResp.getData() == null) {
            ToastUtils.showToast(OtherLoginActivity.this, "登录失败");
            return;
        }
        LoginInfo loginInfo = loginResp.getData();
        if (StringUtils.isEmpty(loginInfo.getAccess_token()) || StringUtils.isEmpty(loginInfo.getuCode())) {
            ToastUtils.showToast(OtherLoginActivity.this, "登录失败");
            return;
        }
        // The token is stored in ApiConfig and the session before getUserCentreInfo is called, and
        // that request's reply returns to onSuccess under "user/getUserCentreInfo".
        ApiConfig.accessToken = loginInfo.getAccess_token();
        UserSession.getInstance().saveAccessToken(loginInfo.getAccess_token());
        HttpClientUtils.getUserCentreInfo(this);
    }



}
