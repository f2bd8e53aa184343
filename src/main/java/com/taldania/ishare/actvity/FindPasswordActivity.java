/*
 * Drives a password-reset form. Four text watchers store the phone, code, password and
 * confirmation strings in fields and enable the submit button only when all four are non-empty.
 * Tapping get code requests an SMS; tapping submit checks the stored SMS id, the password length
 * and the match, then calls findPassword. Both replies arrive as EventBus MessageEvents on the
 * main thread in message. That method hides the loading dialog, starts the resend countdown on
 * code "209" and closes the screen on code "0". The area code comes back from CountryActivity
 * through onActivityResult with request code 12.
 */
package com.taldania.ishare.actvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.VerificationCode;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.SmsCountDownTimer;
import com.taldania.ishare.utils.UmengTools;
import com.taldania.ishare.widget.AffirmCancelDialog;
import com.taldania.ishare.widget.LoadingCustom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *找回密码界面
 */
public class FindPasswordActivity extends BasicFragmentActivity {
    @BindView(R.id.layout_title_iv_back)
    ImageView layoutTitleIvBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_iv_menu)
    ImageView layoutTitleIvMenu;
    @BindView(R.id.ed_regidter_phone)
    EditText edRegidterPhone;
    @BindView(R.id.tv_phone_tag1)
    TextView tvPhoneTag1;
    @BindView(R.id.ed_regidter_code)
    EditText edRegidterCode;
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;
    @BindView(R.id.tv_password_tag)
    TextView tvPasswordTag;
    @BindView(R.id.ed_confirm_password)
    EditText edConfirmPassword;
    @BindView(R.id.image_delete_password2)
    ImageView imageDeletePassword2;
    @BindView(R.id.image_delete_password1)
    ImageView imageDeletePassword1;
    @BindView(R.id.tv_password_tag2)
    TextView tvPasswordTag2;
    @BindView(R.id.but_regidter)
    Button butRegidter;
    @BindView(R.id.ed_setting_password)
    EditText edSettingPassword;
    @BindView(R.id.ed_regidter_get_code)
    TextView edRegidterGetCode;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.image_area_code)
    ImageView imageAreaCode;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_setting_password)
    RelativeLayout rlSettingPassword;
    @BindView(R.id.rl_setting_password2)
    RelativeLayout rlSettingPassword2;
    @BindView(R.id.image_delete_phone2)
    ImageView imageDeletePhone2;

    //手机号
    private String phone;
    //验证码
    private String code;
    //密码
    private String password;
    //确认密码
    private String confirmPassword;
    //定义短信ID
    private String SMSID;
    //定时器
    private SmsCountDownTimer timeCount;
    private AffirmCancelDialog mPermissionDialog;
    /**
     * Always stored with a leading "+"; requests send nationCode.substring(1), so "+86" goes out
     * as "86". Only the default "+86" gets the phone-format check.
     */
    private String nationCode = "+86";

    OkhttpRequest okhttpRequest = new OkhttpRequest();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Views must be bound before initView and initListener touch them.
        ButterKnife.bind(this);
        // Registered before either request can be made, so replies are never missed.
        EventBus.getDefault().register(this); //注册订阅者
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //取消注册
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent messageEvent) {
        // Runs for every event, because both requests show the loading dialog before they are
        // sent.
        LoadingCustom.dismissprogress();
        String type = messageEvent.getType();
        switch (type) {
            case "findpassword.sendSMS":
                VerificationCode.DataBean data = (VerificationCode.DataBean) messageEvent.getData();
                // Only "209" counts as a successful send; the SMS id stored here is required by
                // submit, and without it submit is refused.
                if (data.getCode().equals("209")) {
                    SMSID = data.getSmsId();
                    ToastUtils.showToast(this, data.getMsg());
                    // Created once and reused, so each later successful send restarts the same
                    // countdown on the get-code view instead of adding another.
                    if (timeCount == null) {
                        timeCount = new SmsCountDownTimer(edRegidterGetCode, 60000, 1000);
                    }
                    timeCount.start();
                } else {
                    ToastUtils.showToast(this, data.getMsg());
                }
                break;
            case "find.pwd":
                VerificationCode.DataBean dataBean = (VerificationCode.DataBean) messageEvent.getData();
                // "0" means the reset succeeded; any other code shows the server's message and
                // keeps the form open.
                if (dataBean.getCode().equals("0")) {
                    UmengTools.umengEvent(this, "forget_submit_success");
                    ToastUtils.showToast(this, "修改成功");
                    finish();
                } else {
                    ToastUtils.showToast(this, dataBean.getMsg());
                }
                break;
            // Generic failure event: it only shows a toast, and the dialog has already been
            // dismissed above.
            case "error":
                ToastUtils.showToast(this, "服务异常，请稍后再试");
                break;
        }
    }

    private void initView() {
        layoutTitleTvTitle.setText("找回登录密码");
        layoutTitleIvMenu.setVisibility(View.GONE);
    }

    private void initListener() {
        edRegidterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher first saves its text to a field, so the other watchers can check
                // all four values without reading the views.
                phone = s.toString();
                if (!StringUtils.isEmpty(phone)) {
                    imageDeletePhone2.setVisibility(View.VISIBLE);
                    tvPhoneTag1.setVisibility(View.VISIBLE);
                    // The get-code button depends only on the phone being non-empty, not on the
                    // other three fields.
                    edRegidterGetCode.setTextColor(getResources().getColor(R.color.black_general_label));
                    edRegidterGetCode.setEnabled(true);
                    // Submit is enabled only when the other three are also filled. For example,
                    // with code, password and confirmation typed, entering the first phone digit
                    // enables it; clearing any one of the four disables it again.
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirmPassword)) {
                        butRegidter.setEnabled(true);
                        butRegidter.setAlpha(1f);
                    }
                } else {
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
                // The code text is stored for submit; the server checks it together with SMSID.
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
                // Stored raw; length and match are checked only on submit, not while typing.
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
                // Like the other watchers, an empty value greys out and disables submit straight
                // away.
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


    @OnClick({R.id.but_regidter, R.id.ed_regidter_get_code, R.id.layout_title_iv_back, R.id.image_delete_phone2, R.id.image_delete_password2, R.id.image_delete_password1, R.id.tv_area_code, R.id.image_area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_iv_back:
                finish();
                break;
            //忘记密码
            case R.id.but_regidter:
                // SMSID is set only by a "209" reply, so submitting before a successful send shows
                // the code-error toast.
                if (StringUtils.isEmpty(SMSID)) {
                    ToastUtils.showToast(this, "验证码错误");
                    break;
                }

                // The checks run in order: SMS id, then length, then match. For example, "abc12"
                // (5 chars) gets the 6-16 toast, while "abc123" moves on to the match check.
                if (6 <= password.length() && password.length() <= 16) {
                    if (password.equals(confirmPassword)) {
                        UmengTools.umengEvent(this, "forget_submit_click");
                        LoadingCustom.showprogress(this, "", true);
                        // The loading dialog is shown first and hidden in message when the
                        // "find.pwd" reply arrives.
                        okhttpRequest.findPassword(SMSID, nationCode.substring(1), phone, code, password);
                    } else {
                        ToastUtils.showToast(this, "两次密码输入不一致");
                    }
                } else {
                    ToastUtils.showToast(this, "请设置6-16位密码");
                }
                break;
            case R.id.ed_regidter_get_code:
                // Other area codes skip the format check, so any non-empty phone is accepted for
                // them.
                if (nationCode.equals("+86") && !StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToast(this, "手机号格式错误");
                    break;
                }
                // The button text tells a repeat request apart from the first one, which only
                // changes the analytics event name.
                if(edRegidterGetCode.getText().toString().equals("重新获取")){
                    UmengTools.umengEvent(this, "forget_regain_click");
                }else {
                    UmengTools.umengEvent(this, "forget_receive_click");
                }
                LoadingCustom.showprogress(this, "", true);
                okhttpRequest.getVerificationCode(nationCode.substring(1), phone, "2");
                break;
            case R.id.image_delete_phone2:
                // Setting empty text fires the phone watcher, which hides this icon and disables
                // both buttons.
                edRegidterPhone.setText("");
                break;
            case R.id.image_delete_password2:
                edConfirmPassword.setText("");
                break;
            case R.id.image_delete_password1:
                edSettingPassword.setText("");
                break;
            //跳转到选择国家
            case R.id.tv_area_code:
                // Both area-code views open the same picker with request code 12, which
                // onActivityResult matches.
                Intent intent = new Intent(this, CountryActivity.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.image_area_code:
                Intent intent1 = new Intent(this, CountryActivity.class);
                startActivityForResult(intent1, 12);
                break;
        }
    }

    /*
     *接受返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or unrelated result leaves nationCode unchanged.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            // The code must start with "+", because requests drop its first character; "+852"
            // would be sent as "852".
            nationCode = bundle.getString("countryNumber");
            tvAreaCode.setText(nationCode);
        }
        // Passed on so the base activity also sees the result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
