/*
 * Binds a phone number to the signed-in user through a two-step SMS check. Text watchers copy the
 * phone and code fields into the phone and code fields of the class and enable the buttons. A tap
 * on the area code opens CountryActivity with request code 12, and onActivityResult stores the
 * chosen prefix. Requesting a code calls sendSms, whose success stores smsId and starts a
 * countdown on the get-code text. Binding then needs that smsId and calls bindMobile. On success
 * the new nation code and mobile number are written into the UserSession user info before the
 * activity closes.
 */
package com.taldania.ishare.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;
import com.taldania.ishare.utils.SmsCountDownTimer;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

public class BindingPhoneActivity extends BasicFragmentActivity implements Callback {

  @BindView(R.id.iamge_binding_close)
  ImageView iamgeBindingClose;
  @BindView(R.id.tv_binding_title)
  TextView tvBindingTitle;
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
  @BindView(R.id.tv_phonr_tag)
  TextView tvPhonrTag;
  @BindView(R.id.tv_code_tag)
  TextView tvCodeTag;
  @BindView(R.id.image_delete_phone2)
  ImageView imageDeletePhone2;
  /**
   * Created on the first successful sendSms, reused on later sends, and cancelled in onDestroy.
   */
  private SmsCountDownTimer timer;
  private String phone;
  /**
   * Kept with its leading "+"; requests send areaCode.substring(1), so "+86" goes out as "86".
   */
  private String areaCode = "+86";
  private String code;
  /**
   * Set only by a successful sendSms response; binding is refused while it is empty.
   */
  private String smsId;

  private void addTextWatchers() {
    edBindingPhone.addTextChangedListener(new TextWatcher() { // 手机号码验证
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        phone = s.toString();
        // With a phone entered, the get-code link is enabled. The bind button is enabled too if a
        // code is already typed; an empty phone turns both off.
        if (!StringUtils.isEmpty(phone)) {
          imageDeletePhone2.setVisibility(View.VISIBLE);
          tvPhonrTag.setVisibility(View.VISIBLE);
          tvBindingGetCode.setTextColor(getResources().getColor(R.color.black_general_label));
          tvBindingGetCode.setEnabled(true);
          if (!StringUtils.isEmpty(code)) {
            butBinding.setEnabled(true);
            butBinding.setAlpha(1);
          }
        } else {
          imageDeletePhone2.setVisibility(View.GONE);
          tvPhonrTag.setVisibility(View.INVISIBLE);
          tvBindingGetCode.setTextColor(getResources().getColor(R.color.gray_general_title));
          tvBindingGetCode.setEnabled(false);
          butBinding.setEnabled(false);
          butBinding.setAlpha((float) 0.5);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    edBindingCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        code = s.toString();
        // The bind button needs both fields, so the code watcher checks the phone too.
        if (!StringUtils.isEmpty(phone)) {
          tvCodeTag.setVisibility(View.VISIBLE);
          if (!StringUtils.isEmpty(code)) {
            butBinding.setEnabled(true);
            butBinding.setAlpha(1);
          } else {
            butBinding.setEnabled(false);
            butBinding.setAlpha((float) 0.5);
          }
        } else {
          tvCodeTag.setVisibility(View.VISIBLE);
          butBinding.setEnabled(false);
          butBinding.setAlpha((float) 0.5);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 12 is the request code used when CountryActivity is started from onViewClicked; its result
    // carries the prefix under "countryNumber".
    if (requestCode == 12 && resultCode == RESULT_OK) {
      Bundle bundle = data.getExtras();
      // This local code holds the country number and hides the verification-code field of the same
      // name.
      String code = bundle.getString("countryNumber");
      areaCode = code;
      tvBindingAreaCode.setText(code);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_binding_phone);
    ButterKnife.bind(this);
    addTextWatchers();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (timer != null) {
      timer.cancel();
    }
  }

  @OnClick({R.id.iamge_binding_close, R.id.tv_binding_area_code, R.id.image_bingding_area_code,
      R.id.tv_binding_get_code, R.id.but_binding, R.id.image_delete_phone2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iamge_binding_close:
        finish();
        break;
      case R.id.tv_binding_area_code:
        startActivityForResult(new Intent(this, CountryActivity.class), 12);
        break;
      case R.id.image_bingding_area_code:
        startActivityForResult(new Intent(this, CountryActivity.class), 12);
        break;
      case R.id.tv_binding_get_code:
        // The phone format check runs only for the +86 prefix; numbers for other areas are sent as
        // typed.
        if ("+86".equals(areaCode) && !StringUtils.isPhoneNumber(phone)) {
          ToastUtils.showToast(this, "手机号格式错误");
          return;
        }
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.sendSms(areaCode.substring(1), phone, "5", this);
        break;
      case R.id.but_binding:
        // A non-empty smsId shows that sendSms has succeeded at least once; the typed code itself
        // is checked by the server.
        if (!StringUtils.isEmpty(smsId)) {
          LoadingDialog.showLoading(this, "", true);
          HttpClientUtils.bindMobile(smsId, areaCode.substring(1), phone, code, this);
        } else {
          ToastUtils.showToast(this, "验证码错误");
        }
        break;
      case R.id.image_delete_phone2:
        // Clearing the text fires the phone watcher, which hides this icon and turns off both
        // buttons.
        edBindingPhone.setText("");
        break;
    }
  }

  @Override
  public void onSuccess(Object result, String method) {
    LoadingDialog.dismissLoading();
    // The method string tells the two requests apart.
    switch (method) {
      case "cas/user/bindMobile":
        UserInfo info = UserSession.getInstance().getUserInfo();
        // Stores areaCode with its "+", unlike the requests, which strip it.
        info.setNationCode(areaCode);
        info.setMobile(phone);
        UserSession.getInstance().saveUserInfo(info);
        ToastUtils.showToast(BindingPhoneActivity.this, "绑定成功");
        finish();
        break;
      case "cas/sms/sendSms":
        VerificationCodeResp resp = (VerificationCodeResp) result;
        smsId = resp.getData().getSmsId();
        ToastUtils.showToast(BindingPhoneActivity.this, "验证码已发送");
        if (timer == null) {
          // Runs for 60000 ms with a tick every 1000 ms, which makes 60 ticks, on the get-code
          // text.
          timer = new SmsCountDownTimer(tvBindingGetCode, 60000L, 1000L);
        }
        timer.start();
        break;
      default:
        break;
    }

  }

  @Override
  public void onFailure(Object result, String method) {
    // The loading dialog is closed for either request, and the server's error message is shown.
    LoadingDialog.dismissLoading();
    ApiException e = (ApiException) result;
    ToastUtils.showToast(BindingPhoneActivity.this, e.getEmsg());
  }
}
