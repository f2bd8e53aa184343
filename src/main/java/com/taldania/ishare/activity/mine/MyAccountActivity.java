/*
 * Shows a loading dialog while requesting the user's packs, then writes the bean count, formatted
 * by FileUtils.formatMoney, and the server's account message into the two text views; on failure
 * the loading dialog closes and the server message is shown.
 */
package com.taldania.ishare.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.UserAccount;
import com.taldania.ishare.retrofit.bean.response.UserAccountResp;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * My account: the bean balance (rights/userbeans/getPacks).
 */
public class MyAccountActivity extends BaseActivity implements Callback {

  private TextView tvAiwendouValue;
  private TextView tvAccountMessage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_account);
    setTitleText("我的账户");
    tvAiwendouValue = findViewById(R.id.tv_aiwendou_value);
    tvAccountMessage = findViewById(R.id.tv_account_message);
    // Loading is shown before the request so onSuccess and onFailure each have a dialog to
    // dismiss.
    LoadingDialog.showLoading(this, "正在加载", true);
    HttpClientUtils.getUserPacks(this);
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    LoadingDialog.dismissLoading();
    UserAccount account = ((UserAccountResp) result).getData();
    tvAiwendouValue.setText(FileUtils.formatMoney(account.getAibeans()));
    tvAccountMessage.setText(account.getMessage());
  }

  @Override
  public void onFailure(Object result, String Tag) {
    LoadingDialog.dismissLoading();
    ToastUtils.showToast(this, ((ApiException) result).getEmsg());
  }
}
