/*
 * Runs the screen that changes the signed-in user's phone number, using a password, a new number
 * and an SMS code. Typing in the three fields updates the fields phone, code and password, and
 * turns the get-code link and the submit button on or off. Clicks and server replies are separate
 * steps: onViewClicked starts a request through OkhttpRequest, and the result comes back later as
 * a MessageEvent to message on the main thread. A send-code reply stores SMSID and starts the
 * countdown. A submit needs that SMSID, and a successful update reply changes the cached account
 * and closes the screen.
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

public class UpdataPhoneActivity extends BasicFragmentActivity {

    @BindView(R.id.layout_title_iv_back)
    ImageView layoutTitleIvBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_iv_menu)
    ImageView layoutTitleIvMenu;
    /**
     * Its requests return nothing here; each result arrives later as an EventBus MessageEvent
     * handled by message.
     */
    OkhttpRequest okhttpRequest =  new OkhttpRequest();

    @BindView(R.id.ed_update_phone_password)
    EditText edUpdatePhonePassword;
    @BindView(R.id.tv_binding_area_code)
    TextView tvBindingAreaCode;
    @BindView(R.id.image_bingding_area_code)
    ImageView imageBingdingAreaCode;
    @BindView(R.id.ed_binding_phone)
    EditText edBindingPhone;
    @BindView(R.id.tv_binding_get_code)
    TextView tvBindingGetCode;
    @BindView(R.id.rl_binding_phone)
    RelativeLayout rlBindingPhone;
    @BindView(R.id.ed_binding_code)
    EditText edBindingCode;
    @BindView(R.id.but_binding)
    Button butBinding;
    /**
     * Created on the first successful code send and kept afterwards, so a later send restarts the
     * same countdown on the same view.
     */
    private SmsCountDownTimer timeCount;
    /**
     * Holds the dial prefix with its leading "+", which is removed before sending; with the
     * default "+86" the number's format is checked before a code is requested.
     */
    private String nationCode = "+86";
    private String phone;
    private String password;
    private String code;
    /**
     * Set only from a send-code reply with code "209"; a submit is refused while it is empty.
     */
    private String SMSID;
    @BindView(R.id.tv_password_tag)
    TextView tvPasswordTag;
    @BindView(R.id.tv_phone_tag)
    TextView tvPhoneTag;
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        // Registering before any request is sent means no reply is missed; onDestroy unregisters
        // it so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
        initView();
    }
    /**
     * Receives every OkhttpRequest result; MAIN mode delivers it on the UI thread, so toasts, view
     * changes and finish() can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        // The loading dialog closes for every event type, including types not handled below, so a
        // reply of any kind ends the wait.
        LoadingCustom.dismissprogress();
        switch (event.getType()) {
            case "error":
                ToastUtils.showToast(this,"服务异常，请稍后再试");
                break;
            case "phone.update":
                VerificationCode.DataBean verificationCodes_update = (VerificationCode.DataBean) event.getData();
                if (verificationCodes_update.getCode().equals("0")){
                    ToastUtils.showToast(this,"更换成功");
                    // Writes the number held in phone at the time the reply arrives into the
                    // cached user, so later screens show the new account.
                    AppData.getInstance().getUserEntity().setMobileAccount(phone);
                    finish();
                }else{
                    ToastUtils.showToast(this,verificationCodes_update.getMsg());
                }
                break;
            case "binding.sendSMS":
                VerificationCode.DataBean verificationCodes1 = (VerificationCode.DataBean) event.getData();
                // Only "209" starts the countdown; any other code shows the server's message and
                // leaves SMSID unchanged.
                if (verificationCodes1.getCode().equals("209")){
                    SMSID = verificationCodes1.getSmsId();
                    ToastUtils.showToast(this,verificationCodes1.getMsg());
                    if (timeCount == null) {
                        // 60000 ms in 1000 ms steps gives 60 ticks shown on the get-code view.
                        timeCount = new SmsCountDownTimer(tvBindingGetCode, 60000L, 1000L);
                    }
                    timeCount.start();
                }else{
                    ToastUtils.showToast(this,verificationCodes1.getMsg());
                }
                break;
        }
    }
    private void initView() {
        layoutTitleTvTitle.setText("更换手机号码");
        layoutTitleIvMenu.setVisibility(View.GONE);
        edBindingPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
                // A non-empty phone enables the get-code view; the submit button is enabled only
                // when code and password are also non-empty.
                if(!StringUtils.isEmpty(phone)){
                    tvPhoneTag.setVisibility(View.VISIBLE);
                    tvBindingGetCode.setTextColor(getResources().getColor(R.color.black_general_label));
                    tvBindingGetCode.setEnabled(true);
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(password)){
                        butBinding.setEnabled(true);
                        butBinding.setAlpha(1);
                    }
                }else{
                    // Clearing the number disables both the get-code view and the submit button,
                    // whatever the other fields contain.
                    tvPhoneTag.setVisibility(View.INVISIBLE);
                    tvBindingGetCode.setTextColor(getResources().getColor(R.color.gray_general_title));
                    tvBindingGetCode.setEnabled(false);
                    butBinding.setEnabled(false);
                    butBinding.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edBindingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                code = charSequence.toString();
                // The tag's visibility follows whether phone is empty, not this field; the button
                // turns on only when all three fields are non-empty.
                if(!StringUtils.isEmpty(phone)){
                    tvCodeTag.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(password)){
                        butBinding.setEnabled(true);
                        butBinding.setAlpha(1);
                    }else{
                        butBinding.setEnabled(false);
                        butBinding.setAlpha(0.5f);
                    }
                }else{
                    tvCodeTag.setVisibility(View.INVISIBLE);
                    butBinding.setEnabled(false);
                    butBinding.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edUpdatePhonePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                password = charSequence.toString();
                // Same gating as the code field: phone decides the tag, and all three fields must
                // be non-empty to enable submit.
                if(!StringUtils.isEmpty(phone)){
                    tvPasswordTag.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(password)){
                        butBinding.setEnabled(true);
                        butBinding.setAlpha(1);
                    }else{
                        butBinding.setEnabled(false);
                        butBinding.setAlpha(0.5f);
                    }
                }else{
                    tvPasswordTag.setVisibility(View.INVISIBLE);
                    butBinding.setEnabled(false);
                    butBinding.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Handles the five clickable views wired up by the view binding; both area-code views open
     * CountryActivity with request code 12.
     */
    @OnClick({R.id.layout_title_iv_back, R.id.tv_binding_area_code, R.id.image_bingding_area_code, R.id.tv_binding_get_code, R.id.but_binding})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.layout_title_iv_back:
                finish();
                break;
            case R.id.tv_binding_area_code:
                Intent intent = new Intent(this, CountryActivity.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.image_bingding_area_code:
                Intent intents = new Intent(this, CountryActivity.class);
                startActivityForResult(intents, 12);
                break;
            case R.id.tv_binding_get_code:
                // The format check runs only for the "+86" prefix; with any other prefix the
                // number is sent as typed.
                if (nationCode.equals("+86") && !StringUtils.isPhoneNumber(phone)){
                    ToastUtils.showToast(UpdataPhoneActivity.this,"手机号格式错误");
                    return;
                }
                LoadingCustom.showprogress(UpdataPhoneActivity.this,"",true);
                // substring(1) removes the "+", so "+86" is sent as "86"; the reply comes back as
                // a "binding.sendSMS" event.
                okhttpRequest.getVerificationCode(nationCode.substring(1),phone,"5");

                break;
            case R.id.but_binding:
                // Without an SMSID from a successful send there is nothing to verify against, so
                // no request is made.
                if(StringUtils.isEmpty(SMSID)){
                    ToastUtils.showToast(UpdataPhoneActivity.this,"验证码错误");
                    return;
                }
                LoadingCustom.showprogress(UpdataPhoneActivity.this,"",true);
                // The current account number comes from AppData and is sent with the new one;
                // AppData is only changed after a "0" reply.
                okhttpRequest.updatePhone(SMSID,nationCode.substring(1),phone,code,password, AppData.getInstance().getUserEntity().getMobileAccount());
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the country picker's request code 12 with RESULT_OK is read; other results go
        // straight to the superclass.
        if(requestCode==12&&resultCode==RESULT_OK){
            Bundle bundle = data.getExtras();
            bundle.getString("countryName");
            // The chosen code is shown and sent with the SMS code and phone-change requests.
            nationCode = bundle.getString("countryNumber");

            tvBindingAreaCode.setText(nationCode);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
