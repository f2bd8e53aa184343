/*
 * Shows the signed-in user's phone, password status and third-party bindings, and routes each row
 * tap to a binding or setting screen. Password and third-party rows require a bound mobile first.
 * Binding authorizes with ShareSDK, sends the openId and token to okhttpRequest.bindThird, and
 * handles the outcome in message() as an EventBus event. The source field links these two steps:
 * authorize sets it and message reads it. The activity registers for events in onCreate and
 * unregisters in onDestroy.
 */
package com.taldania.ishare.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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
import com.taldania.ishare.actvity.SettingPasswordActivity;
import com.taldania.ishare.actvity.UpdataPhoneActivity;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.AppData;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.BindThird;
import com.taldania.ishare.retrofit.bean.User_Info;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.AffirmCancelDialog;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:账号与安全
 */
public class AccountSecurityActivity extends BasicFragmentActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.layout_title_iv_menu)
    ImageView layoutTitleIvMenu;
    @BindView(R.id.layout_title_iv_back)
    ImageView layoutTitleIvBack;
    @BindView(R.id.tv_phone_account)
    TextView tvPhoneAccount;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_sina)
    TextView tvSina;
    @BindView(R.id.icon_phone_account)
    ImageView iconPhoneAccount;
    @BindView(R.id.icon_login_password)
    ImageView iconLoginPassword;
    @BindView(R.id.icon_weixin)
    ImageView iconWeixin;
    @BindView(R.id.icon_qq)
    ImageView iconQq;
    @BindView(R.id.icon_sina)
    ImageView iconSina;
    @BindView(R.id.rl_phone_account)
    RelativeLayout rlPhoneAccount;
    @BindView(R.id.rl_login_password)
    RelativeLayout rlLoginPassword;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_sina)
    RelativeLayout rlSina;

    // 用户信息
    User_Info.UserBean userBean;
    /**
     * One field shared by all three dialog builders; each call replaces it, so the dismiss
     * listeners act on the most recently created dialog.
     */
    private AffirmCancelDialog mPermissionDialog;

    BindThird.DataBean bindInfo;
    // 接口请求类
    OkhttpRequest okhttpRequest=new OkhttpRequest();
    /**
     * Platform key sent with the bind request. It is set in authorize's completion callback and
     * read in message() to pick the "already bound" text; it defaults to "qq".
     */
    String source="qq";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        // Without registration message() receives nothing; this is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
    }
    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        // Runs for every MessageEvent, hiding the spinner that authorize shows before bindThird.
        LoadingCustom.dismissprogress();
        switch (event.getType()) {
            case "third.bind":
                bindInfo = (BindThird.DataBean) event.getData();
                // Code "0" refreshes the rows from the returned thirdInfo, disabling the newly
                // bound one. "223" opens a platform-specific dialog. Any other code toasts the
                // server message.
                if (bindInfo.getCode().equals("0")) {
                    setThridInfo( bindInfo.getData().getThirdInfo());
                }else if(bindInfo.getCode().equals("223")){
                    // Only one of these checks matches, because source holds a single value.
                    if(source.equals("qq")){
                        bindedThird("该QQ号已被绑定，请换一个重试");
                    }
                    if(source.equals("weixin")){
                        bindedThird("该微信号已被绑定，请换一个重试");
                    }
                    if(source.equals("weibo")){
                        bindedThird("该微博号已被绑定，请换一个重试");
                    }

                } else {
                    ToastUtils.showToast(this, bindInfo.getMsg());
                }
                break;
            case "third.bind.error":
                ToastUtils.showToast(this, "绑定失败，请稍后再试");
                break;

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Called here rather than in onCreate so that returning from the phone or password screens
        // re-reads the user from AppData and refreshes the rows.
        initView();
    }

    private void initView() {
        layoutTitleIvMenu.setVisibility(View.GONE);
        layoutTitleTvTitle.setText("账号与安全");
        userBean = AppData.getInstance().getUserEntity();
        if (!StringUtils.isEmpty(userBean.getMobileAccount())) {
            // Keeps characters 0–2 and everything from index 7, replacing indices 3–6 with four
            // asterisks: "13812345678" becomes "138****5678". Assumes at least 7 characters.
            tvPhoneAccount.setText(userBean.getMobileAccount().substring(0, 3) + "**" + "**" + userBean.getMobileAccount().substring(7, userBean.getMobileAccount().length()));
        }
        // Only the value 1 changes the text; any other value leaves the layout default.
        if (userBean.getIsSetPassword() == 1) {
            tvLoginPassword.setText("已设置");
        }
        if (userBean.getThirdInfo() != null) {
            setThridInfo(userBean.getThirdInfo());
        }
    }
    /**
     * For each platform with a non-empty nickname, shows the nickname, disables the row and hides
     * its arrow. Empty nicknames leave the row untouched, so this never re-enables a row.
     */
    private void setThridInfo(User_Info.ThirdInfo thirdInfo) {
        if (!StringUtils.isEmpty(thirdInfo.getWeixin_nickname())) {
            tvWeixin.setText(thirdInfo.getWeixin_nickname());
            rlWeixin.setEnabled(false);
            iconWeixin.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(thirdInfo.getQq_nickname())) {
            tvQq.setText(thirdInfo.getQq_nickname());
            rlQq.setEnabled(false);
            iconQq.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(thirdInfo.getWeibo_nickname())) {
            tvSina.setText(thirdInfo.getWeibo_nickname());
            rlSina.setEnabled(false);
            iconSina.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Changing the phone needs a password; OK opens SettingPasswordActivity.
     */
    private void showSettingPasswordDialog() {
        mPermissionDialog = new AffirmCancelDialog(this);
        mPermissionDialog.setTitle("请先设置登录密码");
        mPermissionDialog.setMessage("手机号需要使用密码来更改");
        mPermissionDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog.setOkOnClickListener("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountSecurityActivity.this, SettingPasswordActivity.class));
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog.show();

    }

    /**
     * Shown by the password and third-party rows when no mobile is bound; OK opens
     * BindingPhoneActivity.
     */
    private void updatePhoneDialog() {
        mPermissionDialog = new AffirmCancelDialog(this);
        mPermissionDialog.setTitle("请先绑定手机号");
        mPermissionDialog.setMessage("绑定手机号后可设置密码，并使用手机号加密码登录");
        mPermissionDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog.setOkOnClickListener("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountSecurityActivity.this, BindingPhoneActivity.class));
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog.show();

    }
    /**
     * Failure notice: the cancel button is labelled "确定" and dismisses, while the ok button gets
     * an empty label and a listener that does nothing.
     */
    private void bindedThird(String s) {
        mPermissionDialog = new AffirmCancelDialog(this);
        mPermissionDialog.setTitle("绑定失败");
        mPermissionDialog.setMessage(s);
        mPermissionDialog.setCancelOnClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog.setOkOnClickListener("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mPermissionDialog.show();
    }

    // 点击事件
    @OnClick({R.id.layout_title_iv_back, R.id.rl_phone_account, R.id.rl_login_password, R.id.rl_weixin, R.id.rl_qq, R.id.rl_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_iv_back:
                finish();
                break;
            case R.id.rl_phone_account:
                // With no mobile, goes to binding. With a mobile and a password, goes to changing
                // the phone. With a mobile but no password, prompts to set one first.
                if (StringUtils.isEmpty(userBean.getMobileAccount())) {
                    startActivity(new Intent(this, BindingPhoneActivity.class));
                } else {
                    if (userBean.getIsSetPassword() == 1) {
                        startActivity(new Intent(this, UpdataPhoneActivity.class));
                    } else {
                        showSettingPasswordDialog();
                    }
                }
                break;
            case R.id.rl_login_password:
                if (StringUtils.isEmpty(userBean.getMobileAccount())) {
                    updatePhoneDialog();
                } else {
                    startActivity(new Intent(this, SettingPasswordActivity.class));
                }
                break;
            case R.id.rl_weixin:
                // Third-party binding, like setting a password, requires a bound mobile.
                if (StringUtils.isEmpty(userBean.getMobileAccount())) {
                    updatePhoneDialog();
                } else {
                    authorize(Wechat.NAME);
                }
                break;
            case R.id.rl_qq:
                if (StringUtils.isEmpty(userBean.getMobileAccount())) {
                    updatePhoneDialog();
                } else {
                    authorize(QQ.NAME);
                }
                break;
            case R.id.rl_sina:
                if (StringUtils.isEmpty(userBean.getMobileAccount())) {
                    updatePhoneDialog();
                } else {
                    authorize(SinaWeibo.NAME);
                }
                break;
        }
    }
    /**
     * Disables all three third-party rows so a second authorization cannot start while one is
     * pending. Every listener callback enables again the rows that are not already bound.
     */
    private void authorize(final String name){
        rlWeixin.setEnabled(false);
        rlSina.setEnabled(false);
        rlQq.setEnabled(false);
        final Platform platform = ShareSDK.getPlatform(name);
        //移除已有授权，重新授权
        platform.removeAccount(true);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete (Platform handlePlatform, int action, HashMap<String, Object> res) {
                //输出所有授权信息
                handlePlatform.getDb().exportData();
                // Views and the source field are touched only inside runOnUiThread.
                runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        //获取
                        PlatformDb userInfo = handlePlatform.getDb();
                        String openId = userInfo.getUserId();
                        String token  = userInfo.getToken();
                        // Maps the platform to the server's source string: Wechat gives "weixin",
                        // SinaWeibo gives "weibo", and anything else gives "qq".
                        if(name.equals(Wechat.NAME)){
                            source="weixin";
                        }else if (name.equals(SinaWeibo.NAME)){
                            source="weibo";
                        }else {
                            source="qq";
                        }
                        enableUnboundRows();
                        // This spinner stays up until message() receives an event and dismisses
                        // it.
                        LoadingCustom.showprogress(AccountSecurityActivity.this, "",true);
                        okhttpRequest.bindThird(openId,token,source);
                    }
                });
            }
            @Override
            public void onError (Platform errorPlatform, int action, Throwable t) {
                t.printStackTrace();
                // Clears the partial authorization so the next attempt starts fresh; no bind
                // request is sent.
                platform.removeAccount(true);
                runOnUiThread(AccountSecurityActivity.this::enableUnboundRows);
            }
            @Override
            public void onCancel (Platform platform, int action) {
                runOnUiThread(AccountSecurityActivity.this::enableUnboundRows);
            }
        });
        // Starts the platform flow; its results arrive only through the listener set above.
        platform.showUser(null);
    }

    /** Enables again the third-party rows that are not already bound (their arrow still shows). */
    private void enableUnboundRows() {
        rlWeixin.setEnabled(iconWeixin.getVisibility() == View.VISIBLE);
        rlSina.setEnabled(iconSina.getVisibility() == View.VISIBLE);
        rlQq.setEnabled(iconQq.getVisibility() == View.VISIBLE);
    }


    //取消订阅
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone.
        EventBus.getDefault().unregister(this);
    }
}
