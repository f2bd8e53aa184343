/*
 * Phone-number registration screen: the user enters a phone number, an SMS code, a password and
 * its confirmation, asks for a code, then submits. Four text watchers copy each field into a
 * String field and keep the submit button enabled only while all four are non-empty. Clicks start
 * network calls through okhttpRequest. Their results return as MessageEvent objects on the main
 * thread through EventBus, and message handles them by type string. A code request must succeed
 * before submitting, because registration sends the SMSID that only a successful code response
 * sets. The area code chosen in CountryActivity is used by both requests.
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
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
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
import com.taldania.ishare.widget.AffirmCancelDialog;
import com.taldania.ishare.widget.LoadingCustom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisteredActivity extends BasicFragmentActivity {
    @BindView(R.id.iamge_register_close)
    ImageView iamgeRegisterClose;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @BindView(R.id.ed_regidter_phone)
    EditText edRegidterPhone;
    @BindView(R.id.ed_regidter_code)
    EditText edRegidterCode;
    @BindView(R.id.ed_regidter_get_code)
    TextView edRegidterGetCode;
    @BindView(R.id.but_regidter)
    Button butRegidter;
    @BindView(R.id.tv_regidter_tip)
    TextView tvRegidterTip;
    @BindView(R.id.ed_setting_password)
    EditText edSettingPassword;
    @BindView(R.id.rl_setting_password)
    RelativeLayout rlSettingPassword;
    @BindView(R.id.tv_password_tag)
    TextView tvPasswordTag;
    @BindView(R.id.image_delete_password1)
    ImageView imageDeletePassword1;
    @BindView(R.id.ed_confirm_password)
    EditText edConfirmPassword;
    @BindView(R.id.rl_setting_password2)
    RelativeLayout rlSettingPassword2;
    @BindView(R.id.tv_password_tag2)
    TextView tvPasswordTag2;
    @BindView(R.id.image_delete_password2)
    ImageView imageDeletePassword2;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.image_area_code)
    ImageView imageAreaCode;
    @BindView(R.id.tv_phone_tag1)
    TextView tvPhoneTag1;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.image_delete_phone2)
    ImageView imageDeletePhone2;
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;

    private String phone;
    private String code;
    private String password;
    private String confirmPassword;
    /**
     * Set only when a code request answers with code "209". Submission is refused while it is
     * empty.
     */
    private String SMSID;


    /**
     * Sends both requests. Their results are not returned here but arrive later in message.
     */
    OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Created on the first successful code request and reused after that.
     */
    private SmsCountDownTimer timeCount;
    /**
     * Holds the leading plus sign, which substring(1) strips before each request, so "+86" becomes
     * "86". The 11-digit phone check applies only while it equals "+86".
     */
    private String nationCode = "+86";
    private AffirmCancelDialog mPermissionDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve);
        ButterKnife.bind(this);
        // Registering before any request is sent means no result event is missed. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initListener();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent messageEvent) {
        // Dismissed for every event, including types no case handles, so the loading indicator a
        // click opened never stays up.
        LoadingCustom.dismissprogress();
        switch (messageEvent.getType()) {
            case "register.sendSMS"://获取验证码
                VerificationCode.DataBean dataBean = (VerificationCode.DataBean) messageEvent.getData();
                // Only this code stores the SMS id for the later register call and starts the
                // countdown on the get-code view. Any other code except "201" just shows the
                // server message.
                if (dataBean.getCode().equals("209")) {
                    SMSID = dataBean.getSmsId();
                    ToastUtils.showToast(this, dataBean.getMsg());
                    // Because the single TimeCount is reused, later successful requests restart
                    // the same countdown instead of binding another one to the same view.
                    if (timeCount == null) {
                        timeCount = new SmsCountDownTimer(edRegidterGetCode, 60000, 1000);
                    }
                    timeCount.start();
                } else if (dataBean.getCode().equals("201")) {
                    showDialog();

                } else {
                    ToastUtils.showToast(this, dataBean.getMsg());
                }

                break;
            case "phone.register"://注册
                User_Info.DataBean data = (User_Info.DataBean) messageEvent.getData();
                // On success the session id goes into AppConfig.SESSIONID and is saved through
                // AppData. The static MeFragment.isLogin flag is set, and RESULT_OK is returned to
                // the caller before the screen closes.
                if (data.getCode().equals("0")) {
                    AppConfig.SESSIONID = data.getData().getSessionId();
                    AppData.getInstance().saveToken(AppConfig.SESSIONID);
                    MeFragment.isLogin = true;
                    UmengTools.umengEvent(this, "register_submit_success");
                    ToastUtils.showToast(this, "注册成功");
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast(this, data.getMsg());
                }

                break;
            case "error"://异常
                ToastUtils.showToast(this, "服务异常，请稍后再试");
                break;
        }
    }

    private void initView() {
        tvRegidterTip.setVisibility(View.VISIBLE);
        // The span offsets index this exact string, where two spaces sit at 12 and 13. So 14 to 18
        // covers the four characters of the user agreement label, and 22 to the length 26 covers
        // the privacy policy label. Changing the text means working out the offsets again.
        SpannableString ss = new SpannableString("注册即代表您已阅读并同意  用户协议 和  隐私政策");
        //用户协议

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisteredActivity.this, Activity_Web.class);//用户协议
                intent.putExtra("WEB_TYPE", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gray_general_title));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisteredActivity.this, Activity_Web.class);
                intent.putExtra("WEB_TYPE", 3);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gray_general_title));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, 22, "注册即代表您已阅读并同意  用户协议 和  隐私政策".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvRegidterTip.setText(ss);
        tvRegidterTip.setHighlightColor(Color.TRANSPARENT);  //设置点击后的颜色为透明，否则会一直出现高亮  //文本还有一个highlightColor属性，点击某一行文字会出现背景色，所以将点击后的背景色设置成透明色。
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tvRegidterTip.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void initListener() {
        // Each watcher stores its field, then enables submit only when its own field and the other
        // three are all non-empty. Clearing any field disables it. For example, with phone, code
        // and password filled, typing one confirmation character enables the button, and deleting
        // it disables it again.
        edRegidterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
                if (!StringUtils.isEmpty(phone)) {
                    imageDeletePhone2.setVisibility(View.VISIBLE);
                    tvPhoneTag1.setVisibility(View.VISIBLE);
                    edRegidterGetCode.setTextColor(getResources().getColor(R.color.black_general_label));
                    edRegidterGetCode.setEnabled(true);
                    // The other three fields are read from the stored Strings, so they must have
                    // been set by their own watchers.
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirmPassword)) {
                        butRegidter.setEnabled(true);
                        butRegidter.setAlpha(1f);
                    }
                } else {
                    // An empty phone number also disables the get-code view, so no code can be
                    // requested without a number.
                    imageDeletePhone2.setVisibility(View.GONE);
                    tvPhoneTag1.setVisibility(View.INVISIBLE);
                    edRegidterGetCode.setTextColor(getResources().getColor(R.color.gray_general_title));
                    edRegidterGetCode.setEnabled(false);
                    butRegidter.setEnabled(false);
                    butRegidter.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edRegidterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                if (!StringUtils.isEmpty(code)) {
                    tvCodeTag.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirmPassword)) {
                        butRegidter.setEnabled(true);
                        butRegidter.setAlpha(1f);
                    }
                } else {
                    tvCodeTag.setVisibility(View.INVISIBLE);
                    butRegidter.setEnabled(false);
                    butRegidter.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edSettingPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                if (!StringUtils.isEmpty(password)) {
                    imageDeletePassword1.setVisibility(View.VISIBLE);
                    tvPasswordTag.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(confirmPassword)) {
                        butRegidter.setEnabled(true);
                        butRegidter.setAlpha(1f);
                    }
                } else {
                    imageDeletePassword1.setVisibility(View.GONE);
                    tvPasswordTag.setVisibility(View.INVISIBLE);
                    butRegidter.setEnabled(false);
                    butRegidter.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPassword = s.toString();
                if (!StringUtils.isEmpty(confirmPassword)) {
                    imageDeletePassword2.setVisibility(View.VISIBLE);
                    tvPasswordTag2.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(password)) {
                        butRegidter.setEnabled(true);
                        butRegidter.setAlpha(1f);
                    }
                } else {
                    imageDeletePassword2.setVisibility(View.GONE);
                    tvPasswordTag2.setVisibility(View.INVISIBLE);
                    butRegidter.setEnabled(false);
                    butRegidter.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.iamge_register_close, R.id.ed_regidter_get_code, R.id.but_regidter, R.id.image_area_code, R.id.tv_area_code,
            R.id.image_delete_password1, R.id.image_delete_password2, R.id.image_delete_phone2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_delete_phone2:
                // Setting empty text fires the phone watcher, which resets phone and disables both
                // buttons. The two password clears below work the same way through their own
                // watchers.
                edRegidterPhone.setText("");
                break;
            case R.id.image_delete_password1:
                edSettingPassword.setText("");
                break;
            case R.id.image_delete_password2:
                edConfirmPassword.setText("");
                break;
            case R.id.iamge_register_close:
                finish();
                break;
            case R.id.ed_regidter_get_code:
                // Length is checked only for the +86 area code. With other area codes the number
                // is sent without a length check.
                if (nationCode.equals("+86")) {
                    if (phone.length() != 11) {
                        ToastUtils.showToast(this, "请输入正确的手机号");
                        return;
                    }
                }
                UmengTools.umengEvent(this, "register_receive_click");
                LoadingCustom.showprogress(this, "", true);
                // The result arrives in message under "register.sendSMS", which dismisses the
                // progress shown just before.
                okhttpRequest.getVerificationCode(nationCode.substring(1), phone, "1");

                break;
            case R.id.but_regidter:
                // An empty SMSID means no code request has succeeded yet, so submission is
                // rejected without contacting the server.
                if (StringUtils.isEmpty(SMSID)) {
                    ToastUtils.showToast(this, "验证码错误");
                    return;
                }
                // The bounds are inclusive: 6 and 16 characters pass, while 5 or 17 show the
                // length toast. The match check runs only after the length passes.
                if (6 <= password.length() && password.length() <= 16) {
                    if (password.equals(confirmPassword)) {

                        UmengTools.umengEvent(this, "register_submit_click");
                        LoadingCustom.showprogress(this, "", true);
                        // The progress shown just before is dismissed when the "phone.register"
                        // event reaches message.
                        registered();
                    } else {
                        ToastUtils.showToast(this, "两次密码输入不一致");
                    }
                } else {
                    ToastUtils.showToast(this, "请设置6-16位密码");
                }
                break;
            case R.id.image_area_code:
            case R.id.tv_area_code:
                Intent intent = new Intent(this, CountryActivity.class);
                // Request code 12 links this launch to the matching branch in onActivityResult.
                startActivityForResult(intent, 12);
                break;
        }
    }

    //获取地区码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned country number replaces nationCode and is shown in tvAreaCode, so later
        // code and register requests use it.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            bundle.getString("countryName");
            nationCode = bundle.getString("countryNumber");
            tvAreaCode.setText(nationCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, events are no longer delivered to the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }


    /**
     * Builds a new dialog on every call. Cancel only dismisses it, while the confirm action opens
     * LoginActivity and closes this screen.
     */
    private void showDialog() {
        mPermissionDialog = new AffirmCancelDialog(this);
        mPermissionDialog.setTitle("该手机号码已被注册");
        mPermissionDialog.setMessage(phone + "已被注册，可直接使用该手机号登录。");
        mPermissionDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
            }
        });

        mPermissionDialog.setOkOnClickListener("去登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisteredActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mPermissionDialog.show();
    }

    private void registered() {
        // Sends the stored SMSID, the area code without its first character, and the current field
        // values. The outcome is handled in message under "phone.register".
        okhttpRequest.registered(SMSID, nationCode.substring(1), phone, code, password);
    }
}
