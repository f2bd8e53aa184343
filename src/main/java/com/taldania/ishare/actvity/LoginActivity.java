/*
 * Runs the login screen with three ways in: phone plus password, phone plus SMS code, and
 * third-party accounts (WeChat, QQ, Weibo) authorized through ShareSDK. Clicks start requests
 * through OkhttpRequest, and the screen reads their outcomes only from MessageEvents that arrive
 * in message() on the main thread: login replies go to loginSuccess, and the send-SMS reply starts
 * the countdown. Text watchers keep the phone, password and code fields current and enable the
 * login button, isPasswordLogin picks which panel and request is used, and SMSID and nationCode
 * carry state from earlier replies and screens. The EventBus subscription is opened in onCreate
 * and closed in onDestroy.
 */
package com.taldania.ishare.actvity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.login.BindingPhoneActivity;
import com.taldania.ishare.activity.login.CountryActivity;
import com.taldania.ishare.actvity.fragment.MeFragment;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.AppData;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.User_Info;
import com.taldania.ishare.retrofit.bean.VerificationCode;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.SmsCountDownTimer;
import com.taldania.ishare.utils.UmengTools;
import com.taldania.ishare.widget.LoadingCustom;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BasicFragmentActivity {
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so all of them are null
     * until that call has run.
     */
    @BindView(R.id.iamge_close)
    ImageView iamgeClose;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.image_login_weixin)
    ImageView imageLoginWeixin;
    @BindView(R.id.image_login_qq)
    ImageView imageLoginQq;
    @BindView(R.id.image_login_sina)
    ImageView imageLoginSina;
    @BindView(R.id.ed_phone1)
    EditText edPhone1;
    @BindView(R.id.tv_phone_tag1)
    TextView tvPhoneTag1;
    @BindView(R.id.image_delete_phone)
    ImageView imageDeletePhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_password_tag)
    TextView tvPasswordTag;
    @BindView(R.id.image_delete_password)
    ImageView imageDeletePassword;
    @BindView(R.id.iv_hint_pwd)
    CheckBox ivHintPwd;
    @BindView(R.id.ll_password_login)
    LinearLayout llPasswordLogin;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.image_area_code)
    ImageView imageAreaCode;
    @BindView(R.id.ed_phone2)
    EditText edPhone2;
    @BindView(R.id.tv_phone_tag2)
    TextView tvPhoneTag2;
    @BindView(R.id.image_delete_phone2)
    ImageView imageDeletePhone2;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_free_registered)
    TextView tvFreeRegistered;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.but_login)
    Button butLogin;
    @BindView(R.id.ll_login_info)
    RelativeLayout llLoginInfo;
    @BindView(R.id.tv_switch_login_type)
    TextView tvSwitchLoginType;

    /**
     * True while the password panel is shown. Besides the panel, it decides which request
     * but_login sends, and only the switch button flips it.
     */
    private boolean isPasswordLogin=true;
    /**
     * Both phone boxes write to phone, so it holds whichever box was edited last. Switching login
     * type clears the panel being left, and that clear passes through the watcher and resets phone
     * to empty.
     */
    private String phone,password,code;
    /**
     * One request object serves every call on this screen.
     */
    OkhttpRequest okhttpRequest=new OkhttpRequest();
    private SmsCountDownTimer timeCount;
    /**
     * Set only by a send-SMS reply with code "209", and it is never cleared afterwards. SMS login
     * refuses to run while it is empty.
     */
    private String SMSID;
    /**
     * Holds the country code with its prefix. Every request sends substring(1), so "+86" goes out
     * as "86". Only "+86" gets the local phone-format check.
     */
    private String nationCode="+86";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The subscription must exist before any request is sent, or replies would never reach
        // message(). It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Dismisses the progress dialog first, for every event type, including ones no case matches.
     * Login replies pass a type to loginSuccess: 1 for third-party, 2 for password, 3 for SMS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        LoadingCustom.dismissprogress();
        switch (event.getType()){
            case "third.login":
                loginSuccess(event,1);
                break;
            case "pp.login":
                loginSuccess(event,2);
                break;
            case "sms.login":
                loginSuccess(event,3);
                break;
            case "login.sendSMS":
                VerificationCode.DataBean data2 = (VerificationCode.DataBean) event.getData();
                // Only "209" counts as sent here. Any other code shows the server's message and
                // leaves SMSID unchanged.
                if(data2.getCode().equals("209")){
                    SMSID=data2.getSmsId();
                    ToastUtils.showToast(this,"验证码已发送");
                    // The timer is built once and reused, so each later send restarts the same
                    // 60000 ms countdown on tvGetCode with 1000 ms ticks.
                    if(timeCount==null){
                        timeCount=new SmsCountDownTimer(tvGetCode,60000,1000);
                    }
                    timeCount.start();
                }else {
                    ToastUtils.showToast(this,data2.getMsg());
                }
                break;
            case "error":
                ToastUtils.showToast(this,"服务异常，请稍后再试");
                break;
        }
    }

    /**
     * Login succeeds only when both the outer and inner codes equal "0". On success it registers a
     * push alias with the user id, stores the session both statically and persistently, marks
     * MeFragment as logged in, logs analytics, opens the phone-binding screen if isHintBind is 0,
     * and finishes. On any other code it shows the inner message.
     */
    private void loginSuccess(MessageEvent event,int loginType){
        User_Info data1 = (User_Info) event.getData();
        if (data1.getCode().equals("0")) {
            if(data1.getData().getCode().equals("0")){
                String sessionId = data1.getData().getData().getSessionId();
                // The callback only logs whether the alias was added. Login goes on whether or not
                // this succeeds.
                PushAgent.getInstance(this).addAlias(data1.getData().getData().getId(), "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.e("mPushAgent", "" + isSuccess);
                    }
                });
                // The session is stored before finish() so that screens shown next already see the
                // user as logged in.
                AppConfig.SESSIONID = sessionId;
                AppData.getInstance().saveToken(sessionId);
                MeFragment.isLogin = true;
                ToastUtils.showToast(this, "登录成功");
                UmengTools.umengEvent(this, "login_submit_success");
                // Only SMS login (type 3) logs the extra code-login event.
                if (loginType==3) {
                    UmengTools.umengEvent(this, "codelogin_submit_success");
                }
                // The binding screen is started before finish(), so it appears in place of this
                // screen rather than after it.
                if(data1.getData().getData().getIsHintBind()==0){
                    startActivity(new Intent(this,BindingPhoneActivity.class));
                }
                finish();
            }else{
                ToastUtils.showToast(this, data1.getData().getMsg());
            }
        }else {
            ToastUtils.showToast(this, data1.getData().getMsg());
        }
    }

    /**
     * Builds the agreement tip with two tappable links and wires the input listeners. Each text
     * watcher enables butLogin (alpha 1.0) only when its own field and its partner field are both
     * non-empty, and disables it (alpha 0.5) whenever its own field becomes empty.
     */
    private void initView(){
        SpannableString spannableString=new SpannableString("登录即代表您已阅读并同意  用户协议 和  隐私政策");
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(LoginActivity.this, Activity_Web.class);
                // The two spans differ only in this extra, 2 here and 3 below. Activity_Web reads
                // it to choose what to show.
                intent.putExtra("WEB_TYPE",2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans override the default link color with gray and keep the underline.
                ds.setColor(getResources().getColor(R.color.gray_general_title));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(LoginActivity.this, Activity_Web.class);
                intent.putExtra("WEB_TYPE",3);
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
        // The fixed offsets frame the first link. The 12-character lead-in plus two spaces ends at
        // 14, and the next four characters end at 18. Changing the text means changing these
        // numbers.
        spannableString.setSpan(click1, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span is computed from string lengths, not typed in. The prefix is 22
        // characters and the whole text is 26, so it covers 22..26.
        spannableString.setSpan(click2, "登录即代表您已阅读并同意  用户协议 和  ".length(), "登录即代表您已阅读并同意  用户协议 和  隐私政策".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
        // A transparent highlight keeps a tapped link from flashing a background color.
        tvTip.setHighlightColor(Color.parseColor("#00000000"));
        // ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());

        ivHintPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the password as plain text, unchecked masks it again.
                if (isChecked) {
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                password=charSequence.toString();
                // For example, with a phone already typed, the first password character enables
                // login. Deleting that last character disables it again, even though the phone is
                // still there.
                if(charSequence.length()>0){
                    tvPasswordTag.setVisibility(View.VISIBLE);
                    imageDeletePassword.setVisibility(View.VISIBLE);
                    if(edPhone1.getText().toString().length()>0){
                        butLogin.setAlpha(1.0f);
                        butLogin.setEnabled(true);
                    }
                }else {
                    tvPasswordTag.setVisibility(View.INVISIBLE);
                    imageDeletePassword.setVisibility(View.GONE);
                    butLogin.setAlpha(0.5f);
                    butLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code box has no delete icon, so only the hint tag and the login button react
                // here.
                code=charSequence.toString();
                if(code.length()>0){
                    tvCodeTag.setVisibility(View.VISIBLE);
                    if(edPhone2.getText().toString().length()>0){
                        butLogin.setAlpha(1.0f);
                        butLogin.setEnabled(true);
                    }
                }else {
                    tvCodeTag.setVisibility(View.INVISIBLE);
                    butLogin.setAlpha(0.5f);
                    butLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edPhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                phone=charSequence.toString();
                if(charSequence.length()>0){
                    tvPhoneTag1.setVisibility(View.VISIBLE);
                    imageDeletePhone.setVisibility(View.VISIBLE);
                    if(edPassword.getText().toString().length()>0){
                        butLogin.setAlpha(1.0f);
                        butLogin.setEnabled(true);
                    }
                }else {
                    imageDeletePhone.setVisibility(View.GONE);
                    tvPhoneTag1.setVisibility(View.INVISIBLE);
                    butLogin.setAlpha(0.5f);
                    butLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Besides the login button, this watcher also controls tvGetCode. It is clickable,
                // with dark text, only while this phone box is non-empty.
                phone=charSequence.toString();
                if(charSequence.length()>0){
                    imageDeletePhone2.setVisibility(View.VISIBLE);
                    tvPhoneTag2.setVisibility(View.VISIBLE);
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(getResources().getColor(R.color.black_general_label));
                    if(edCode.getText().toString().length()>0){
                        butLogin.setAlpha(1.0f);
                        butLogin.setEnabled(true);
                    }
                }else {
                    imageDeletePhone2.setVisibility(View.GONE);
                    tvPhoneTag2.setVisibility(View.INVISIBLE);
                    // Emptying the phone disables the get-code button, but a countdown that is
                    // already running is not stopped here.
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(getResources().getColor(R.color.gray_general_title));
                    butLogin.setAlpha(0.5f);
                    butLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Sends every bound click to its handler. The analytics events here are logged before the
     * matching action starts.
     */
    @OnClick({R.id.iamge_close, R.id.tv_area_code,R.id.tv_forget_password, R.id.tv_free_registered, R.id.tv_switch_login_type, R.id.image_delete_phone, R.id.image_delete_password, R.id.image_area_code, R.id.image_delete_phone2, R.id.tv_get_code, R.id.but_login, R.id.image_login_weixin, R.id.image_login_qq, R.id.image_login_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iamge_close:
                finish();
                break;
            case R.id.tv_forget_password:
                UmengTools.umengEvent(this,"login_forget_click");
                startActivity(new Intent(this,FindPasswordActivity.class));
                break;
            case R.id.tv_free_registered:
                UmengTools.umengEvent(this,"login_register_click");
                startActivityForResult(new Intent(this,RegisteredActivity.class).putExtra("mark",1),13);
                break;
            case R.id.tv_get_code:
                // Phone format is checked only for +86. Numbers for other regions go to the server
                // as typed.
                if(nationCode.equals("+86") && !StringUtils.isPhoneNumber(phone)){
                    ToastUtils.showToast(this,"手机号格式错误");
                    return;
                }
                // When the button reads 重新获取 the click is logged as a resend, and otherwise as a
                // first request.
                if (tvGetCode.getText().toString().equals("重新获取")) {
                    UmengTools.umengEvent(this,"codelogin_regain_click");
                } else {
                    UmengTools.umengEvent(this,"codelogin_receive_click");
                }
                LoadingCustom.showprogress(this,"",true);
                // The progress dialog shown above is dismissed when the reply arrives in
                // message().
                okhttpRequest.getVerificationCode(nationCode.substring(1),phone,"4");
                break;
            case R.id.image_delete_phone:
                edPhone1.setText("");
                break;
            case R.id.image_delete_phone2:
                edPhone2.setText("");
                break;
            case R.id.image_delete_password:
                edPassword.setText("");
                break;
            case R.id.tv_area_code:
                startActivityForResult(new Intent(this, CountryActivity.class), 12);
                break;
            case R.id.image_area_code:
                startActivityForResult(new Intent(this, CountryActivity.class), 12);
                break;
            case R.id.but_login:
                // Password mode sends the fields with no format check. The button's enabled state,
                // which needs both fields non-empty, is the only guard.
                if(isPasswordLogin){
                    LoadingCustom.showprogress(this,"",true);
                    okhttpRequest.passwordLogin(phone,password);
                }else {
                    if(nationCode.equals("+86") && !StringUtils.isPhoneNumber(phone)){
                        ToastUtils.showToast(this,"手机号格式错误");
                    return;
                    }
                    // SMS login is blocked until a send-SMS reply has set SMSID, and the user then
                    // sees a code error message.
                    if(StringUtils.isEmpty(SMSID)){
                        ToastUtils.showToast(this,"验证码错误");
                        return;
                    }
                    UmengTools.umengEvent(this,"login_codelogin_click");
                    LoadingCustom.showprogress(this,"",true);
                    okhttpRequest.SmsLogin(code,nationCode.substring(1),phone,SMSID);
                }
                break;
            case R.id.image_login_weixin:
                authorize(Wechat.NAME);
                break;
            case R.id.image_login_qq:
                authorize(QQ.NAME);
                break;
            case R.id.image_login_sina:
                authorize(SinaWeibo.NAME);
                break;
            case R.id.tv_switch_login_type:
                UmengTools.umengEvent(this,"login_accountlogin_click");
                // Switching clears only the panel being left and always disables butLogin. Any
                // text left in the new panel stays, but login stays disabled until one of its
                // fields is edited again.
                if(isPasswordLogin){
                    llCodeLogin.setVisibility(View.VISIBLE);
                    llPasswordLogin.setVisibility(View.GONE);
                    isPasswordLogin=false;
                    tvSwitchLoginType.setText("密码登录");
                    edPhone1.setText("");
                    edPassword.setText("");
                }else {
                    llCodeLogin.setVisibility(View.GONE);
                    llPasswordLogin.setVisibility(View.VISIBLE);
                    isPasswordLogin=true;
                    tvSwitchLoginType.setText("验证码登录");
                    edPhone2.setText("");
                    edCode.setText("");
                }
                butLogin.setAlpha(0.5f);
                butLogin.setEnabled(false);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timeCount!=null){
            timeCount.cancel();
        }
        // Unregistering ends delivery, so replies that arrive after the screen is destroyed are
        // not handled here.
        EventBus.getDefault().unregister(this);
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 12 is the country picker. Request 13 is registration, and any result from it
        // closes this screen.
        switch (requestCode) {
            case 12:
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK the returned Intent is read without a null check. The new
                    // code must keep a leading prefix character, because substring(1) drops the
                    // first character before sending.
                    Bundle bundle = data.getExtras();
                    String countryName = bundle.getString("countryName");
                    nationCode = bundle.getString("countryNumber");
                    tvAreaCode.setText(nationCode);
                }
                break;
            case 13:
                finish();
                break;
        }

        // The superclass gets the result after this handler, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    //第三方登录
    private void authorize(final String name) {
        // All three icons are disabled so only one authorization runs at a time. Each listener
        // outcome (error, complete, cancel) turns them back on.
        imageLoginWeixin.setEnabled(false);
        imageLoginQq.setEnabled(false);
        imageLoginSina.setEnabled(false);
        if(name.equals(SinaWeibo.NAME)){
            UmengTools.umengEvent(this,"login_sina_click");
        }else if(name.equals(QQ.NAME)){
            UmengTools.umengEvent(this,"login_qq_click");
        }else if(name.equals(Wechat.NAME)){
            UmengTools.umengEvent(this,"login_wechat_click");
        }

        final Platform platform = ShareSDK.getPlatform(name);
        // Clearing any stored authorization forces a fresh authorization each time, so the token
        // sent to the server is new.
        platform.removeAccount(true);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform1, int i, Throwable throwable) {
                throwable.printStackTrace();
                // On error the account is cleared again, so the next attempt starts from an empty
                // state.
                platform.removeAccount(true);
                runOnUiThread(new Runnable() {
                    public void run() {
                        imageLoginWeixin.setEnabled(true);
                        imageLoginQq.setEnabled(true);
                        imageLoginSina.setEnabled(true);
                    }
                });
            }

            @Override
            public void onComplete(final Platform arg0, int arg1, HashMap<String, Object> arg2) {
                // The exported data is not kept. The user id and token are read back from getDb()
                // below.
                arg0.getDb().exportData();
                // The view updates and the login request run on the UI thread through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        imageLoginWeixin.setEnabled(true);
                        imageLoginQq.setEnabled(true);
                        imageLoginSina.setEnabled(true);
                        PlatformDb DB = arg0.getDb();
                        String openId = DB.getUserId();
                        String wxAuth = DB.getToken();
                        String s = "qq";
                        // Maps the platform to the server's type string: Wechat becomes "weixin",
                        // SinaWeibo becomes "weibo", and any other name falls back to "qq".
                        if (name.equals(Wechat.NAME)) {
                            s = "weixin";
                        } else if (name.equals(SinaWeibo.NAME)) {
                            s = "weibo";
                        } else {
                            s = "qq";
                        }
                        LoadingCustom.showprogress(LoginActivity.this,"",true);
                        // The reply comes back as a "third.login" event and goes to loginSuccess
                        // with type 1.
                        okhttpRequest.login(openId,wxAuth,s);
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancelling only re-enables the icons. Nothing is sent and no message is shown.
                runOnUiThread(new Runnable() {
                    public void run() {
                        imageLoginWeixin.setEnabled(true);
                        imageLoginQq.setEnabled(true);
                        imageLoginSina.setEnabled(true);
                    }
                });
            }
        });
        // Starts the platform flow. Its result reaches only the listener set above, so the
        // listener must be set before this call.
        platform.showUser(null);
    }
}
