/*
 * onCreate loads the privilege packages for the chosen site, fills the user line and the package
 * grid, and preselects the first package. The user picks a package and a pay method, and paying
 * creates an order for the selected package. The returned pay info goes either to Alipay, whose
 * result arrives on payHandler, or to WeChat, whose result arrives as an EventBus event in
 * onPayEvent. Both paths close the screen on success and keep it open on failure, so the user can
 * retry.
 */
package com.taldania.ishare.activity.privilege;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.PackageAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.PrivilegePackages;
import com.taldania.ishare.retrofit.bean.model.UserPrivilegeInfo;
import com.taldania.ishare.retrofit.bean.reader.PayInfoBean;
import com.taldania.ishare.retrofit.bean.response.CreateOrderResp;
import com.taldania.ishare.retrofit.bean.response.VipPrivilegePackagesResp;
import com.taldania.ishare.utils.PayHelper;
import com.taldania.ishare.utils.PayResult;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Buys supplementary download privileges for a site ("type": 4 main site, 0 office):
 * rights/vip/getPrivilegePacks, then order/create/orderInfo handed to Alipay or WeChat. While it
 * runs (isRunning), the VIP pages leave the WeChat pay result to it.
 */
public class BuyDownloadPrivilegeActivity extends BaseActivity implements Callback, AdapterView.OnItemClickListener {

  /**
   * Static, so other screens can check it; set in onCreate and cleared in onDestroy.
   */
  public static boolean isRunning = false;

  private int type = 4;
  /**
   * Starts as WeChat and is changed only by the two pay rows; it goes into the order request and
   * also picks the payment SDK when the reply arrives.
   */
  private String payType = "wechat";
  private List<PrivilegePackages> packages = new ArrayList<>();
  private PackageAdapter packageAdapter;
  /**
   * Index into packages of the chosen package; stays 0 until the user picks another.
   */
  private int selectedIndex = 0;
  private TextView tvUserName;
  private TextView tvVipInfo;
  private TextView tvPackageDesc;
  private TextView tvPrice;
  private ImageView checkWeixinPay;
  private ImageView checkZhifubaoPay;
  private GridView gvPackage;

  public static void start(Context context, int type, DocumentBean document) {
    context.startActivity(new Intent(context, BuyDownloadPrivilegeActivity.class)
        .putExtra("type", type)
        .putExtra("document", document));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buy_download_privilege);
    setTitleText("购买下载特权");
    isRunning = true;
    // Registered here so WeChat pay events reach onPayEvent; onDestroy unregisters to stop
    // delivery to a finished screen.
    EventBus.getDefault().register(this);
    type = getIntent().getIntExtra("type", 4);
    tvUserName = findViewById(R.id.tv_user_name);
    tvVipInfo = findViewById(R.id.tv_vip_info);
    tvPackageDesc = findViewById(R.id.tv_package_desc);
    tvPrice = findViewById(R.id.tv_price);
    checkWeixinPay = findViewById(R.id.check_weixin_pay);
    checkZhifubaoPay = findViewById(R.id.check_zhifubao_pay);
    gvPackage = findViewById(R.id.gv_package);
    gvPackage.setOnItemClickListener(this);
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onViewClicked(view);
      }
    };
    findViewById(R.id.rl_wechat_pay).setOnClickListener(clickListener);
    findViewById(R.id.rl_ali_pay).setOnClickListener(clickListener);
    findViewById(R.id.tv_now_pay).setOnClickListener(clickListener);
    LoadingDialog.showLoading(this, "正在加载", true);
    // The loading dialog is closed by whichever of onSuccess or onFailure answers.
    HttpClientUtils.getPrivilegePacks(this, type);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    isRunning = false;
    EventBus.getDefault().unregister(this);
  }

  private void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_wechat_pay:
        payType = "wechat";
        checkZhifubaoPay.setImageResource(R.drawable.pay_unselected);
        checkWeixinPay.setImageResource(R.drawable.pay_selected);
        break;
      case R.id.rl_ali_pay:
        payType = "alipay";
        checkWeixinPay.setImageResource(R.drawable.pay_unselected);
        checkZhifubaoPay.setImageResource(R.drawable.pay_selected);
        break;
      case R.id.tv_now_pay:
        // Before the package list arrives, or if it is empty, a tap does nothing.
        if (packages.size() == 0) {
          return;
        }
        LoadingDialog.showLoading(this, "正在加载", true);
        // The order is built from the package selected at tap time and the current payType and
        // type.
        HttpClientUtils.createOrder(packages.get(selectedIndex).getId(), "8", payType, type, null, null, null, this);
        break;
    }
  }

  private void selectPackage(int position) {
    selectedIndex = position;
    for (int i = 0; i < packages.size(); i++) {
      // Exactly one package is flagged as checked, the one at position, so the grid highlights a
      // single item.
      packages.get(i).setCheck(i == position);
    }
    packageAdapter.notifyDataSetChanged();
    PrivilegePackages selected = packages.get(position);
    // For example, desc "10次下载" and effectiveTime "30天" give "10次下载，有效期30天".
    tvPackageDesc.setText(selected.getDesc() + "，有效期" + selected.getEffectiveTime());
    tvPrice.setText("¥" + selected.getPrice());
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    selectPackage(position);
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    LoadingDialog.dismissLoading();
    switch (Tag) {
      case "rights/vip/getPrivilegePacks":
        UserPrivilegeInfo info = ((VipPrivilegePackagesResp) result).getData();
        tvUserName.setText(info.getNickName());
        tvVipInfo.setText(info.isVip() ? "VIP到期时间：" + info.getVipExpirationTime() : "未开通VIP");
        packages.clear();
        packages.addAll(info.getPackages());
        // A new adapter is built for each reply; selectPackage must only run after this, since it
        // refreshes packageAdapter.
        packageAdapter = new PackageAdapter(this, type, packages, R.layout.item_buy_download_privilege_package);
        gvPackage.setAdapter(packageAdapter);
        if (packages.size() > 0) {
          // Preselecting the first package fills in the description and price, keeping them in
          // step with selectedIndex 0.
          selectPackage(0);
        }
        break;
      case "order/create/orderInfo":
        PayInfoBean payInfo = ((CreateOrderResp) result).getData();
        // Any value other than alipay takes the WeChat path, whose result comes back through
        // onPayEvent rather than through a handler.
        if (payType.equals("alipay")) {
          PayHelper.payByAlipay(this, payInfo, payHandler);
        } else {
          PayHelper.payByWechat(this, payInfo);
        }
        break;
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    LoadingDialog.dismissLoading();
    ToastUtils.showToast(this, ((ApiException) result).getEmsg());
  }

  /**
   * Runs on the main thread, so it can show a toast and finish directly; event keys other than the
   * two below are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEvent(KeyValuePair event) {
    switch (event.getKey()) {
      case "wechat_pay_success":
        ToastUtils.showToast(this, "支付成功");
        finish();
        break;
      case "wechat_pay_fail":
        ToastUtils.showToast(this, "支付失败");
        break;
    }
  }

  @SuppressLint("HandlerLeak")
  private Handler payHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      PayResult payResult = new PayResult((Map<String, String>) msg.obj);
      String resultStatus = payResult.getResultStatus();
      // 9000 is treated as paid and closes the screen, and 6001 as cancelled; any other status
      // keeps the screen open and shows the whole result.
      if (TextUtils.equals(resultStatus, "9000")) {
        ToastUtils.showToast(BuyDownloadPrivilegeActivity.this, "支付成功");
        finish();
      } else if (TextUtils.equals(resultStatus, "6001")) {
        ToastUtils.showToast(BuyDownloadPrivilegeActivity.this, "支付取消");
      } else {
        ToastUtils.showToast(BuyDownloadPrivilegeActivity.this, "支付失败: " + payResult);
      }
    }
  };
}
