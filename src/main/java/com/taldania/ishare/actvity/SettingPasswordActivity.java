/*
 * Lets a signed-in user reset the login password for the phone number already stored on the app's
 * user entity. The screen shows that number partly masked, asks the server to send an SMS code,
 * and keeps the submit button enabled only while the code and both password fields are non-empty.
 * Server calls do not return results directly; their outcomes arrive as MessageEvents on the
 * EventBus and are handled in message, which records the SMS id, starts a resend countdown, or
 * marks the password as set and closes the screen. The SMS id must have been received before a
 * submission is sent.
 */
package com.taldania.ishare.actvity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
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
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.AppData;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.VerificationCode;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.SmsCountDownTimer;
import com.taldania.ishare.widget.LoadingCustom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPasswordActivity extends BasicFragmentActivity {


    @BindView(R.id.layout_title_iv_back)
    ImageView layoutTitleIvBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_iv_menu)
    ImageView layoutTitleIvMenu;
    @BindView(R.id.ed_regidter_get_code)
    TextView edRegidterGetCode;
    @BindView(R.id.ed_regidter_code)
    EditText edRegidterCode;
    @BindView(R.id.ed_setting_password)
    EditText edSettingPassword;
    @BindView(R.id.ed_confirm_password)
    EditText edConfirmPassword;
    @BindView(R.id.but_regidter)
    Button butRegidter;
    /**
     * Bound as a TextView, not a layout, because it only displays the masked phone text.
     */
    @BindView(R.id.rl_phone)
    TextView rlPhone;
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;
    @BindView(R.id.tv_password_tag)
    TextView tvPasswordTag;
    @BindView(R.id.tv_password_tag2)
    TextView tvPasswordTag2;
    @BindView(R.id.rl_setting_password)
    RelativeLayout rlSettingPassword;
    @BindView(R.id.rl_setting_password2)
    RelativeLayout rlSettingPassword2;
    @BindView(R.id.image_delete_password1)
    ImageView imageDeletePassword1;
    @BindView(R.id.image_delete_password2)
    ImageView imageDeletePassword2;


    /**
     * Sends the SMS and reset requests; their replies come back through EventBus to message, not
     * as return values.
     */
    OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Starts empty so the watchers' phone checks fail until initView replaces it with the stored
     * account number.
     */
    private String phone = "";
    private String code;
    private String password;
    private SmsCountDownTimer timeCount;
    /**
     * Set only when a send-SMS reply carries code "209"; an empty value makes the submit button
     * refuse to send.
     */
    private String SMSID;
    private String confirmPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        ButterKnife.bind(this);
        // Registers before initView so replies to any request are received; onDestroy undoes this.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Runs on the main thread, so the UI can be touched directly; the progress dialog is dismissed
     * first for every event, including types not listed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        LoadingCustom.dismissprogress();
        switch (event.getType()) {
            case "setting.sendSMS":
                // The event payload is cast without a check, so these event types must always
                // carry a VerificationCode.DataBean.
                VerificationCode.DataBean dataBean = (VerificationCode.DataBean) event.getData();
                if (dataBean.getCode().equals("209")) {
                    SMSID = dataBean.getSmsId();
                    ToastUtils.showToast(SettingPasswordActivity.this, dataBean.getMsg());
                    // The countdown is created once with the get-code view, 60000 and 1000, and
                    // restarted on later successful sends rather than rebuilt.
                    if (timeCount == null) {
                        timeCount = new SmsCountDownTimer(edRegidterGetCode, 60000, 1000);
                    }
                    timeCount.start();
                } else {
                    ToastUtils.showToast(SettingPasswordActivity.this, dataBean.getMsg());
                }
                break;
            case "find.pwd":
                VerificationCode.DataBean dataBean1 = (VerificationCode.DataBean) event.getData();
                // On code "0" the cached user entity is marked as having a password before the
                // screen closes, so other screens reading it see the change without a reload.
                if (dataBean1.getCode().equals("0")) {
                    ToastUtils.showToast(SettingPasswordActivity.this, "设置成功");
                    AppData.getInstance().getUserEntity().setIsSetPassword(1);
                    finish();
                } else {
                    ToastUtils.showToast(SettingPasswordActivity.this, dataBean1.getMsg());
                }


                break;
            case "error":
                ToastUtils.showToast(SettingPasswordActivity.this, "服务异常，请稍后再试");
                break;
        }
    }

    private void initView() {
        layoutTitleTvTitle.setText("重置登录密码");
        layoutTitleIvMenu.setVisibility(View.GONE);

        // Read once; later changes to the user entity are not reflected on this screen.
        phone = AppData.getInstance().getUserEntity().getMobileAccount();

        // Show the bound phone number with the middle digits masked
        String s = "已绑定手机号:" + phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        // For example, phone 13812345678 gives "已绑定手机号:138****5678", keeping the first three
        // characters and everything from index 7 on.
        SpannableString spanString = new SpannableString(s);
        // The click handler is empty; this span is used only to restyle the number part of the
        // text.
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first and then overriding color and underline replaces the default
                // link look with plain label styling.
                super.updateDrawState(ds);

                ds.setColor(getResources().getColor(R.color.black_general_label)); //文字颜色
                // Converts 22 scaled pixels to pixels and rounds, e.g. scaledDensity 2.0 gives
                // 44.5f.
                float f = getResources().getDisplayMetrics().scaledDensity * 22 + 0.5f;
                ds.setTextSize(f); //文字大小
                ds.setUnderlineText(false);
                ds.clearShadowLayer();

            }
        };
        // Index 7 is the length of the fixed prefix, so only the masked number gets the larger,
        // darker style.
        spanString.setSpan(span, 7, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rlPhone.setText(spanString);
        // Each of the three watchers stores its field's text, enables the submit button only if
        // the other required values are also non-empty, and disables it as soon as its own field
        // becomes empty.
        edRegidterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                if (!StringUtils.isEmpty(code)) {
                    tvCodeTag.setVisibility(View.VISIBLE);
                    // The phone check normally passes because phone was filled in above, so this
                    // effectively waits for both passwords.
                    if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirmPassword)) {
                        butRegidter.setEnabled(true);
                        butRegidter.setAlpha(1);
                    }

                } else {
                    tvCodeTag.setVisibility(View.INVISIBLE);
                    butRegidter.setEnabled(false);
                    // Half alpha marks the disabled state; full alpha is restored only when all
                    // values are present.
                    butRegidter.setAlpha((float) 0.5);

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
                // Non-empty text reveals the clear icon and the field label; empty text hides the
                // icon and the label again.
                if (!StringUtils.isEmpty(password)) {
                    imageDeletePassword1.setVisibility(View.VISIBLE);

                    tvPasswordTag.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(confirmPassword)) {
                        butRegidter.setEnabled(true);
                        butRegidter.setAlpha(1);
                    }
                } else {
                    imageDeletePassword1.setVisibility(View.GONE);

                    tvPasswordTag.setVisibility(View.INVISIBLE);
                    butRegidter.setEnabled(false);
                    butRegidter.setAlpha((float) 0.5);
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
                        butRegidter.setAlpha(1);
                    }
                } else {
                    imageDeletePassword2.setVisibility(View.GONE);
                    tvPasswordTag2.setVisibility(View.INVISIBLE);
                    butRegidter.setEnabled(false);
                    butRegidter.setAlpha((float) 0.5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and its views.
        EventBus.getDefault().unregister(this);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Single handler for the back arrow, send-code link, submit button and the two clear icons,
     * dispatched by view id.
     */
    @OnClick({R.id.layout_title_iv_back, R.id.ed_regidter_get_code, R.id.but_regidter, R.id.image_delete_password1, R.id.image_delete_password2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_title_iv_back:
                finish();
                break;

            case R.id.but_regidter:
                // Checks run in order: an SMS id must exist, then the length range, then equality
                // with the confirmation, each failing case showing its own toast.
                if (!StringUtils.isEmpty(SMSID)) {
                    // The range is inclusive, so 6 or 16 characters pass and 5 or 17 fail.
                    if (6<=password.length()&&password.length()<=16) {
                        if (password.equals(confirmPassword)) {
                            LoadingCustom.showprogress(this, "", true);
                            // The nation code is sent without its plus sign, e.g. "+86" becomes
                            // "86".
                            okhttpRequest.findPassword(SMSID, AppData.getInstance().getUserEntity().getNationCode().replace("+", ""), phone, code, password);
                        } else {
                            ToastUtils.showToast(SettingPasswordActivity.this, "两次密码输入不一致");
                        }
                    }else {
                        ToastUtils.showToast(SettingPasswordActivity.this, "请设置6-16位密码");
                    }

                } else {
                    ToastUtils.showToast(SettingPasswordActivity.this, "验证码错误");
                }
                break;

            case R.id.ed_regidter_get_code:

                // The phone format check applies only when the nation code is 86; other regions
                // send the request without it.
                if (AppData.getInstance().getUserEntity().getNationCode().replace("+", "").equals("86")) {
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastUtils.showToast(this, "手机号格式错误");
                        return;
                    }

                }
                LoadingCustom.showprogress(this, "", true);
                // Shows progress before sending; the reply arrives as a "setting.sendSMS" event,
                // or "error", which dismisses it.
                okhttpRequest.getVerificationCode(AppData.getInstance().getUserEntity().getNationCode().replace("+", ""), phone, "3");
                break;
            case R.id.image_delete_password1:
                // Clearing the text fires the watcher, which hides the clear icon and label and
                // disables the submit button.
                edSettingPassword.setText("");
                break;
            case R.id.image_delete_password2:
                edConfirmPassword.setText("");
                break;
        }
    }
}
