/*
 * Runs the sign-in screen, which offers two ways in: a phone number plus SMS code, or
 * authorization through a social platform whose uid and token are exchanged for a session. Every
 * HttpClientUtils call gets this activity as its listener. Replies come back in a and failures in
 * b, and both switch on the request path. On success, the chain runs login request, then
 * saveLoginResult (which stores the access token), then the user-centre request, whose reply
 * saveUserInfo stores before the screen closes. Text watchers and earlier replies fill the fields
 * phone, verifyCode, smsId and loginType, and later steps read them. The static helpers
 * quickLogin, saveLoginResult and saveUserInfo also serve a one-key flow that can start from any
 * Context.
 */
package com.taldania.ishare.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.LoginInfo;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.AppKeyProvider;
import com.taldania.ishare.utils.NetworkUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.SmsCountDownTimer;
import com.taldania.ishare.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity passes itself to each network request, so a receives every success and b every
 * failure, both identified by the request path string.
 */
public class LoginActivity extends BaseActivity implements h.k.e.callback.Callback {


    @BindView(R.id.iamge_close)
    ImageView iamgeClose;
    @BindView(R.id.image_login_weixin)
    ImageView imageLoginWeixin;
    @BindView(R.id.image_login_qq)
    ImageView imageLoginQq;
    @BindView(R.id.image_login_sina)
    ImageView imageLoginSina;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.ll_login_info)
    RelativeLayout llLoginInfo;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ed_phone2)
    EditText edPhone2;
    @BindView(R.id.image_delete_phone2)
    ImageView imageDeletePhone2;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_phone_tag2)
    TextView tvPhoneTag2;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.but_login)
    TextView butLogin;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Mirrors edPhone2 through its watcher and starts empty, so validation and the emptiness test
     * in a still work before any typing.
     */
    private String phone = "";
    /**
     * Kept with its leading plus sign; requests send substring(1), so "+86" goes out as "86". The
     * number format is checked only when this is exactly "+86".
     */
    private String countryCode = "+86";
    /**
     * Mirrors edCode through its watcher and stays null until the user types; the login button
     * stays disabled while edCode is empty.
     */
    private String verifyCode;
    /**
     * Set only from a "cas/sms/sendSms" reply, and initTitleViews refuses to log in while it is
     * empty, so the user must request a code first. It is never cleared, so later attempts reuse
     * the last id.
     */
    private String smsId;
    private UMShareAPI shareApi;
    /**
     * Holds the most recent login reply from either the token or the authorize request.
     */
    private LoginResp loginResp;
    /**
     * Defaults to "qq" and is overwritten in authListener.onComplete; b reports it on token
     * failures, and a stores it as the login type when phone is empty.
     */
    private String loginType = "qq";
    /**
     * Created on the first send-code reply with a 60000 ms total and 1000 ms ticks, bound to
     * tvGetCode; later sends restart the same instance.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 12 matches the CountryActivity launch in onViewClicked. On RESULT_OK, data
        // and its extras are read without checks, so they must be present. The chosen code
        // replaces both countryCode and the label.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            String code = data.getExtras().getString("countryNumber");
            countryCode = code;
            tvAreaCode.setText(code);
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded, including request 12, so the share library can complete an
        // authorization started by loginWithThirdParty and report it to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before initTitleBar, because that method touches tvTip, edCode and
        // edPhone2 at once.
        ButterKnife.bind(this);
        initTitleBar();
        // Two analytics events go out on every creation: a normal page view and a view of the
        // login modal.
        EventReporter.reportNormalPageView(this);
        EventReporter.reportModuleView(this, "login", "登录弹窗");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Requests an SMS code. The number is format-checked only for "+86"; other regions send any
     * non-empty number, since tvGetCode is enabled only while phone has text. The reply arrives in
     * a under "cas/sms/sendSms".
     */
    private void initBackButton() {
        if (("+86".equals(countryCode) && !StringUtils.isPhoneNumber(phone))) {
            ToastUtils.showToast(this, "手机号格式错误");
            return;
        }
        // The loading dialog opened here is dismissed by whichever of a or b receives the reply.
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.sendSms(countryCode.substring(1), phone, "4", this);
    }

    /**
     * Builds the agreement line with two tappable links and installs the watchers that enable the
     * buttons.
     */
    private void initTitleBar() {
        SpannableString spannableString = new SpannableString("登录即代表您已阅读并同意  服务协议 和  隐私政策");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", getString(R.string.useragreement_url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gray_general_title));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();

            }
        };
        // Offsets count characters of the text: indices 12 and 13 are the two spaces, so 14 to 18
        // (end excluded) covers the four characters naming the service agreement.
        spannableString.setSpan(clickableSpan, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", getString(R.string.privacypolicy_url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gray_general_title));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();

            }
        };
        // Index 18 is a space, 19 the joining character and 20–21 two more spaces, so 22 to 26
        // covers the last four characters, the privacy policy.
        spannableString.setSpan(clickableSpan2, 22, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
        // A fully transparent highlight keeps a tapped link from leaving a colored background.
        tvTip.setHighlightColor(0x00000000);
        // Without LinkMovementMethod, the ClickableSpans in tvTip would never receive taps.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());

        // Login becomes enabled only when both fields have text, and emptying either one disables
        // it. For example, typing a code while the phone field is empty shows the code tag but
        // leaves the button disabled at alpha 0.5.
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyCode = s.toString();
                if (s.length() > 0) {
                    tvCodeTag.setVisibility(View.VISIBLE);
                    if (edPhone2.getText().toString().length() > 0) {
                        butLogin.setAlpha(1.0f);
                        butLogin.setEnabled(true);
                    }
                } else {
                    tvCodeTag.setVisibility(View.INVISIBLE);
                    butLogin.setAlpha(0.5f);
                    butLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Besides gating login, this also controls the get-code button and the delete icon.
        // Tapping imageDeletePhone2 empties the field, which runs the else branch and disables
        // both buttons.
        edPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
                if (s.length() > 0) {
                    imageDeletePhone2.setVisibility(View.VISIBLE);
                    tvPhoneTag2.setVisibility(View.VISIBLE);
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(getResources().getColor(R.color.black_general_label));
                    if (edCode.getText().toString().length() > 0) {
                        butLogin.setAlpha(1.0f);
                        butLogin.setEnabled(true);
                    }
                } else {
                    imageDeletePhone2.setVisibility(View.GONE);
                    tvPhoneTag2.setVisibility(View.INVISIBLE);
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(getResources().getColor(R.color.gray_general_title));
                    butLogin.setAlpha(0.5f);
                    butLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Performs the code login; it needs a valid "+86" number and an smsId from an earlier send.
     * verifyCode is not checked here because the button cannot be tapped while edCode is empty.
     * The reply arrives in a under "cas/login/authorize".
     */
    private void initTitleViews() {
        if (("+86".equals(countryCode) && !StringUtils.isPhoneNumber(phone))) {
            ToastUtils.showToast(this, "手机号格式错误");
            return;
        }
        if (StringUtils.isEmpty(smsId)) {
            ToastUtils.showToast(this, "验证码错误");
            return;
        }

        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.loginByCode(verifyCode, countryCode.substring(1), phone, smsId, this);

    }

    /**
     * One handler serves all the bound views; each reporting branch logs the current phone text
     * before it acts.
     */
    @OnClick({R.id.iamge_close, R.id.image_login_weixin, R.id.image_login_qq, R.id.image_login_sina,
            R.id.ll_area_code, R.id.tv_get_code,
            R.id.image_delete_phone2, R.id.but_login, 2131297337})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iamge_close:
                EventReporter.reportLoginButtonClick(this, "closeLogin", phone);
                finish();
                break;
            case R.id.image_login_weixin:
                EventReporter.reportLoginButtonClick(this, "wechatLogin", phone);
                loginWithThirdParty(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.image_login_qq:
                EventReporter.reportLoginButtonClick(this, "qqLogin", phone);
                loginWithThirdParty(SHARE_MEDIA.QQ);
                break;
            case R.id.image_login_sina:
                EventReporter.reportLoginButtonClick(this, "weiboLogin", phone);
                loginWithThirdParty(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_area_code:
            case R.id.ll_area_code:
                Intent intent = new Intent(this, CountryActivity.class);
                // The result comes back to onActivityResult under request code 12.
                startActivityForResult(intent, 12);
                break;
            case R.id.image_delete_phone2:
                edPhone2.setText("");
                break;
            case R.id.tv_get_code:
                EventReporter.reportLoginButtonClick(this, "getVcode", phone);
                initBackButton();
                break;
            case R.id.but_login:
                EventReporter.reportLoginButtonClick(this, "phoneCodeLogin", phone);
                initTitleViews();
                break;
        }
    }

    /**
     * Failure path. It dismisses loading and shows text taken from error, which must be an
     * h.k.e.error.ApiException or the cast throws. Only the two login paths also report result 0: token
     * failures report loginType, and authorize failures report the phone and "phoneCode". Other
     * paths only show the toast.
     */
    @Override
    public void onFailure(Object error, String url) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, ((h.k.e.error.ApiException) error).getEmsg());
        switch (url) {
            case "cas/login/token":
                EventReporter.reportLoginResult(this, 0, "", loginType);
                break;
            case "cas/login/authorize":
                EventReporter.reportLoginResult(this, 0, phone, "phoneCode");
                break;
        }
    }

    /**
     * Static so the one-key flow can reuse it. It stops with a toast when the reply, its data, the
     * access token or uCode is missing or empty.
     */
    public static void saveLoginResult(Context context, LoginResp loginResp) {
        if (loginResp == null || loginResp.getData() == null) {
            ToastUtils.showToast(context, "登录失败");
            return;
        }
        LoginInfo loginInfo = loginResp.getData();

        if (StringUtils.isEmpty(loginInfo.getAccess_token()) || StringUtils.isEmpty(loginInfo.getuCode())) {
            ToastUtils.showToast(context, "登录失败");
            return;
        }
        // A stored token is kept both in the static ApiConfig field and in UserSession.
        ApiConfig.accessToken = loginInfo.getAccess_token();
        UserSession.getInstance().saveAccessToken(loginInfo.getAccess_token());

    }

    /**
     * Does nothing while offline. Online, it first calls the SDK with the app id from
     * AppKeyProvider for both arguments, then opens the one-key page.
     */
    public static void quickLogin(Context context) {
        boolean isNetworkOnline = NetworkUtils.isConnected(context.getApplicationContext());
        if (isNetworkOnline) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(AppKeyProvider.getAppId(context.getApplicationContext()), AppKeyProvider.getAppId(context.getApplicationContext()));
            openShanyanAuthPage(context);
        }
    }

    /**
     * The loading dialog stays up until authListener or a later network callback dismisses it. The
     * config makes getPlatformInfo require authorization, and its outcome reaches authListener
     * through the forwarding in onActivityResult.
     */
    private void loginWithThirdParty(SHARE_MEDIA share) {
        LoadingDialog.showLoading(this, "", true);
        if (shareApi == null) {
            shareApi = UMShareAPI.get(this);
        }

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);

        shareApi.getPlatformInfo(this, share, authListener);
    }

    /**
     * Every outcome re-enables the three platform buttons. Only onComplete continues the login, so
     * it leaves the loading dialog up, while onError and onCancel dismiss it.
     */
    UMAuthListener authListener = new UMAuthListener() {

        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            imageLoginWeixin.setEnabled(true);
            imageLoginQq.setEnabled(true);
            imageLoginSina.setEnabled(true);
            // The uid and accessToken entries of data are sent to the server as the platform
            // identity; a missing entry is passed on as null.
            String uid = data.get("uid");
            String token = data.get("accessToken");
            // Any platform other than the three listed leaves loginType at its previous value,
            // which is "qq" on first use.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginType = "qq";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                loginType = "wechat";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                loginType = "weibo";
            }
            // The reply arrives in a or b under "cas/login/token".
            HttpClientUtils.loginWithToken(uid, token, loginType, LoginActivity.this);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            imageLoginWeixin.setEnabled(true);
            imageLoginQq.setEnabled(true);
            imageLoginSina.setEnabled(true);
            LoadingDialog.dismissLoading();
            Toast.makeText(LoginActivity.this, "登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            imageLoginWeixin.setEnabled(true);
            imageLoginQq.setEnabled(true);
            imageLoginSina.setEnabled(true);
            LoadingDialog.dismissLoading();
            Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onSuccess(Object response, String url) {
        LoadingDialog.dismissLoading();
        switch (url) {
            case "cas/login/token":
            case "cas/login/authorize":
                // Both login paths share this branch: the token is stored first, then user info is
                // requested with this activity as the listener, so its reply returns here under
                // "user/getUserCentreInfo".
                loginResp = (LoginResp) response;

                saveLoginResult(LoginActivity.this, loginResp);
                HttpClientUtils.getUserCentreInfo(this);
                break;
            case "user/getUserCentreInfo":
                UserInfoResp userInfoResp = (UserInfoResp) response;
                if (userInfoResp == null || userInfoResp.getData() == null) {
                    ToastUtils.showToast(LoginActivity.this, "登录失败");
                    break;
                }
                ToastUtils.showToast(LoginActivity.this, "登录成功");
                saveUserInfo(this, userInfoResp);
                // Phone emptiness decides which flow is recorded. If the user typed a number and
                // then chose a platform, phone is non-empty and the login is recorded as
                // "phoneCode".
                if (StringUtils.isEmpty(phone)) {
                    MobclickAgent.onProfileSignIn(this.loginType, userInfoResp.getData().getId());
                    EventReporter.reportLoginResult(this, 1, "", loginType);
                    PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, loginType);
                } else {
                    EventReporter.reportLoginResult(this, 1, phone, "phoneCode");
                    MobclickAgent.onProfileSignIn(userInfoResp.getData().getId());
                    PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, "phone");
                }
                // Other EventBus subscribers receive these keys and can refresh their data after
                // login.
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile", true));
                EventBus.getDefault().post(new KeyValuePair("updataDesktop", true));
                finish();
                break;
            case "cas/sms/sendSms":
                VerificationCodeResp verificationCodeResp = (VerificationCodeResp) response;
                // The reply and its data must be non-null. The stored smsId is what initTitleViews
                // later requires.
                this.smsId = verificationCodeResp.getData().getSmsId();
                ToastUtils.showToast(this, "验证码已发送");
                if (countDownTimer == null) {
                    countDownTimer = new SmsCountDownTimer(tvGetCode, 60000, 1000);
                }
                countDownTimer.start();
                break;
        }
    }

    /**
     * Saves the user in UserSession, signs the analytics profile in with the user id, registers
     * that id as a push alias of type "uid" and posts "collectionUpdate". The reply and its data
     * must be non-null; the one-key path checks this before calling.
     */
    public static void saveUserInfo(Context context, UserInfoResp userInfoResp) {
        UserSession.getInstance().saveUserInfo(userInfoResp.getData());
        MobclickAgent.onProfileSignIn(userInfoResp.getData().getId());
        PushAgent.getInstance(context).addAlias(userInfoResp.getData().getId(), "uid", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                String data = isSuccess + "";
            }
        });
        EventBus.getDefault().post(new KeyValuePair("collectionUpdate", "collectionUpdate"));
    }

    /**
     * Shows loading, then registers two listeners with the SDK. The first dismisses loading and
     * opens LoginActivity for any code other than 1000, so this screen is the fallback. In the
     * second, only code 1000 leads to a request.
     */
    private static void openShanyanAuthPage(final Context context) {
        LoadingDialog.showLoading(context, "", true);
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int _code, String _result) {
                LoadingDialog.dismissLoading();
                if (1000 == _code) {
                    String s = "拉起授权页成功： _code==" + _code + "   _result==" + _result;
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int _code, String _result) {
                if (1011 == _code) {
                    String s = "用户点击授权页返回： _code==" + _code + "   _result==" + _result;
                } else if (1000 == _code) {
                    String s = "用户点击登录获取token成功： _code==" + _code + "   _result==" + _result;
                    JsonObject dataJson = JsonParser.parseString(_result).getAsJsonObject();
                    // Only a result with a non-empty "token" entry proceeds. The chain then runs
                    // loginOneKey, saveLoginResult and getUserCentreInfo with anonymous listeners,
                    // since no activity owns this flow.
                    if (dataJson != null && dataJson.has("token") && !StringUtils.isEmpty(dataJson.get("token").getAsString())) {
                        HttpClientUtils.loginOneKey(dataJson.get("token").getAsString(), new h.k.e.callback.Callback() {

                            @Override
                            public void onSuccess(Object response, String url) {
                                LoginResp loginResp = (LoginResp) response;
                                // If saveLoginResult stores nothing, it only shows a toast, and
                                // the chain still goes on to request user info.
                                LoginActivity.saveLoginResult(context, loginResp);
                                HttpClientUtils.getUserCentreInfo(new h.k.e.callback.Callback() {
                                    @Override
                                    public void onSuccess(Object response, String url) {
                                        UserInfoResp userInfoResp = (UserInfoResp) response;
                                        // setLoadingVisibility(false) runs on every outcome of the
                                        // user-info request, including before the null check, so it
                                        // is also reached when that check fails.
                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                        if (userInfoResp == null || userInfoResp.getData() == null) {
                                            ToastUtils.showToast(context, "一键登录失败");
                                            return;
                                        }

                                        saveUserInfo(context, userInfoResp);
                                        // The one-key flow always records "phone" as the login
                                        // type.
                                        PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, "phone");
                                        ToastUtils.showToast(context, "登录成功");
                                        EventBus.getDefault().post(new KeyValuePair("updataCloudFile", true));
                                        EventBus.getDefault().post(new KeyValuePair("updataDesktop", true));
                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                                    }

                                    @Override
                                    public void onFailure(Object error, String url) {
                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                        ToastUtils.showToast(context, "一键登录失败");
                                    }
                                });

                            }

                            @Override
                            public void onFailure(Object error, String url) {
                                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                ToastUtils.showToast(context, "一键登录失败");
                            }
                        });
                    }
                } else {
                    String s = "用户点击登录获取token失败： _code==" + _code + "   _result==" + _result;
                }
            }
        });
    }
}
