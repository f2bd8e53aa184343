/*
 * onCreate asks for the prize list and the user's sign-in state at once; their replies fill the
 * rule text, the cards and the streak line independently, in whichever order they come. A sign-in
 * tap shows a loading dialog and sends signIn. Its success stores the prize in signInfo, then asks
 * again for the user state and for the quote. The quote reply closes the loading dialog and opens
 * the success dialog. Every reply comes back, by tag, to onSuccess or onFailure.
 */
package com.taldania.ishare.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.adapter.SignCardAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.PrizeInfo;
import com.taldania.ishare.retrofit.bean.model.SignInActivityInfo;
import com.taldania.ishare.retrofit.bean.model.UserSignInInfo;
import com.taldania.ishare.retrofit.bean.response.LittleLuckInfoResp;
import com.taldania.ishare.retrofit.bean.response.SignInPrizeInfoResp;
import com.taldania.ishare.retrofit.bean.response.SignSuccessInfoResp;
import com.taldania.ishare.retrofit.bean.response.UserSignInInfoResp;
import com.taldania.ishare.widget.LoadingDialog;
import com.taldania.ishare.widget.SignSuccessDialog;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily sign-in: the prize cards of the week (app/signInManage/getSignInActivityInfo) marked by the
 * signed days (getUserSignInInfo); "立即签到" signs in (signIn) and shows the prize with the day's
 * quote (getLittleLuckInfo) in SignSuccessDialog. A refused sign-in shows the server's message.
 */
public class SigninActivity extends BaseActivity implements Callback {

  private TextView tvContinueDays;
  private TextView tvSignIn;
  private TextView tvActivityRule;
  private SignCardAdapter cardAdapter;
  private List<PrizeInfo> prizes = new ArrayList<>();
  /**
   * Set by the signIn reply and read when the quote reply arrives; the quote is only requested
   * after signIn succeeds, so this is assigned by then.
   */
  private SignSuccessInfoResp.SignSuccessInfo signInfo;

  /** Signing in needs an account: a signed-out user is sent to login instead. */
  public static void launch(Context context) {
    if (!UserSession.getInstance().isLoggedIn()) {
      LoginActivity.quickLogin(context);
      return;
    }
    context.startActivity(new Intent(context, SigninActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signin);
    setTitleText("每日签到");
    tvContinueDays = findViewById(R.id.tv_continue_days);
    tvSignIn = findViewById(R.id.tv_sign_in);
    tvActivityRule = findViewById(R.id.tv_activity_rule);
    RecyclerView rvSignCard = findViewById(R.id.rv_sign_card);
    // Seven columns, so each row holds seven prize cards.
    rvSignCard.setLayoutManager(new GridLayoutManager(this, 7));
    cardAdapter = new SignCardAdapter(prizes);
    rvSignCard.setAdapter(cardAdapter);
    tvSignIn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog stays up through signIn and the follow-up quote request; it is closed only in
        // the quote reply or in a failure.
        LoadingDialog.showLoading(SigninActivity.this, "正在签到", true);
        HttpClientUtils.signIn(SigninActivity.this);
      }
    });
    HttpClientUtils.getSignInActivityInfo(this);
    HttpClientUtils.getUserSignInInfo(this);
  }

  private void showSignInfo(UserSignInInfo info) {
    tvContinueDays.setText("已连续签到" + info.getContinueDay() + "天");
    // Status 1 counts as signed today; any other value leaves the sign-in prompt.
    tvSignIn.setText(info.getSignInStatus() == 1 ? "今日已签到" : "立即签到");
    // The streak from the same reply drives both the text and the adapter, so they stay in step.
    cardAdapter.setSignedDays(info.getContinueDay());
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    switch (Tag) {
      case "app/signInManage/getSignInActivityInfo":
        SignInActivityInfo activityInfo = ((SignInPrizeInfoResp) result).getData();
        tvActivityRule.setText(activityInfo.getActivityRule());
        cardAdapter.setList(activityInfo.getPrizeInfoList());
        break;
      case "app/signInManage/getUserSignInInfo":
        showSignInfo(((UserSignInInfoResp) result).getData());
        break;
      case "app/signInManage/signIn":
        signInfo = ((SignSuccessInfoResp) result).getData();
        // Fetching the user state again updates the streak and the button text after signing in.
        HttpClientUtils.getUserSignInInfo(this);
        HttpClientUtils.getLittleLuckInfo(this);
        break;
      case "app/signInManage/getLittleLuckInfo":
        LoadingDialog.dismissLoading();
        new SignSuccessDialog(this, ((LittleLuckInfoResp) result).getData(), signInfo).show();
        break;
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    ApiException exception = (ApiException) result;
    switch (Tag) {
      // Only the quote request gets its own failure path. Every other failing tag, including the
      // two load requests from onCreate, dismisses the loading dialog and shows the server's
      // message.
      case "app/signInManage/getLittleLuckInfo":
        // The prize is shown without the day's quote.
        LoadingDialog.dismissLoading();
        new SignSuccessDialog(this, null, signInfo).show();
        break;
      default:
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, exception.getEmsg());
        break;
    }
  }
}
