/*
 * Renders the signed-in user's profile header and a menu of account screens, and decides what a
 * signed-out user may open. onCreateView inflates and binds the layout once, and installs a
 * callback on customView that re-requests profile data. onResume then either requests the profile
 * or shows the signed-out state. Responses come back through onSuccess and onFailure, keyed by URL
 * path. A successful profile response is stored in userInfo and UserSession and then drawn by
 * showUserInfo. A G-403 failure wipes the token and session and opens quick login. The
 * customer-service click shows a loading dialog that both callbacks dismiss.
 */
package com.taldania.ishare.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.FeedbookActivity;
import com.taldania.ishare.activity.mine.MyAccountActivity;
import com.taldania.ishare.activity.mine.MyCollectionActivity;
import com.taldania.ishare.activity.mine.MyCouponActivity;
import com.taldania.ishare.activity.mine.MyDownloadHistoryActivity;
import com.taldania.ishare.activity.mine.MyInfoActivity;
import com.taldania.ishare.activity.mine.MyOrdersActivity;
import com.taldania.ishare.activity.mine.MyVipActivity;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.activity.mine.SettingActivity;
import com.taldania.ishare.activity.mine.SigninActivity;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.response.DataStringResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * It is the Callback for both requests it makes, so onSuccess and onFailure branch on the URL
 * string. A response for any other URL matches no case and is ignored.
 */
public class MeFragment extends BaseFragment implements Callback {
    /**
     * Caches the inflated layout across onCreateView calls, so inflation and binding happen only
     * the first time; later calls return this same View.
     */
    private View rootView;
    @BindView(R.id.image_user_avatar)
    CircleImageView imageUserAvatar;
    @BindView(R.id.immediately_login)
    LinearLayout immediatelyLogin;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.icon_ishare_vip)
    ImageView iconIshareVip;
    @BindView(R.id.icon_office_vip)
    ImageView iconOfficeVip;
    @BindView(R.id.ll_user_vip_info)
    LinearLayout llUserVipInfo;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_mine_info)
    RelativeLayout llMineInfo;
    @BindView(R.id.ll_mine_head)
    LinearLayout llMineHead;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;
    @BindView(R.id.tv_ishare_end_date)
    TextView tvIshareEndDate;
    @BindView(R.id.ishare_vip)
    RelativeLayout ishareVip;
    @BindView(R.id.icon_my_account)
    ImageView iconMyAccount;
    @BindView(R.id.tv_aiwendou_value)
    TextView tvAiwendouValue;
    @BindView(R.id.rl_my_account)
    RelativeLayout rlMyAccount;
    @BindView(R.id.mine_mycollection)
    RelativeLayout mineMycollection;
    @BindView(R.id.mine_mydownload)
    RelativeLayout mineMydownload;
    @BindView(R.id.mine_myvip)
    RelativeLayout mineMyvip;
    @BindView(R.id.mine_myorder)
    RelativeLayout mineMyorder;
    @BindView(R.id.rl_my_coupon)
    RelativeLayout rlMyCoupon;
    @BindView(R.id.fragment_contact_customer_service)
    RelativeLayout fragmentContactCustomerService;
    @BindView(R.id.image_hlep)
    ImageView imageHlep;
    @BindView(R.id.view_feedback_tip)
    View viewFeedbackTip;
    @BindView(R.id.fragment_my_rl_help)
    RelativeLayout fragmentMyRlHelp;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.image_setting)
    ImageView imageSetting;
    @BindView(R.id.tv_vip_slogan)
    TextView tvVipSlogan;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    // 会员权限
    @BindView(R.id.tv_vip_privileges)
    TextView tvVipPrivileges;
    @BindView(R.id.ll_vip_privileges)
    LinearLayout llVipPrivileges;


    /**
     * Holds the last profile returned by user/getUserCentreInfo. showUserInfo reads it without a
     * null check, so it must be assigned before that method runs, as onSuccess does.
     */
    private UserInfo userInfo;

    /**
     * The result arrives later in onSuccess or onFailure under user/getUserCentreInfo. Both
     * onResume and the refresh callback call this, so more than one request can be in flight, and
     * each response re-renders the header.
     */
    private void requestUserCenterInfo() {
        HttpClientUtils.getUserCentreInfo(this);
    }

    /**
     * The guard matters only if this runs before binding; onCreateView calls it right after
     * ButterKnife.bind. The anonymous OnRefreshListener passed to customView.setOnRefreshListener
     * routes its onRefresh callback to requestUserCenterInfo.
     */
    private void setupRefreshLayout() {
        if (customView == null) {
            return;
        }
        customView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestUserCenterInfo();
            }
        });
    }

    /**
     * Every view toggled here is set the other way in showUserInfo, so a view added to one method
     * needs matching handling in the other, or a state change leaves it wrong.
     */
    private void showLoggedOutState() {
        imageUserAvatar.setImageResource(R.drawable.ic_me_avatar_whi);
        llMineHead.setBackgroundResource(R.color.white);
        llUserInfo.setVisibility(View.GONE);
        tvAiwendouValue.setVisibility(View.GONE);
        llVipInfo.setVisibility(View.GONE);
        llVipPrivileges.setVisibility(View.GONE);
        immediatelyLogin.setVisibility(View.VISIBLE);
        tvVipSlogan.setVisibility(View.VISIBLE);
    }

    private void showUserInfo() {
        immediatelyLogin.setVisibility(View.GONE);
        llUserInfo.setVisibility(View.VISIBLE);
        // A nickname wins. With no nickname the masked mobile is shown, and with neither,
        // tvNickName keeps whatever text it already held.
        if (StringUtils.isEmpty(userInfo.getNickName())) {
            // The masking keeps characters 0 to 2 and everything from index 7, so 12345678901
            // becomes 123****8901. It needs a mobile at least seven characters long.
            if (!StringUtils.isEmpty(userInfo.getMobile())) {
                // no nickname: show the mobile number with its middle digits masked
                tvNickName.setText(userInfo.getMobile().substring(0, 3) + "****" + userInfo.getMobile().substring(7, userInfo.getMobile().length()));
            }
        } else {
            tvNickName.setText(userInfo.getNickName());
        }
        // The badge shows only when getIsAuth is 1 and getUserTypeId is 2 or 3, each type with its
        // own label; any other pairing hides it.
        if (userInfo.getIsAuth() == 1 && userInfo.getUserTypeId() == 2) {
            tvCertification.setText("个人认证");
            tvCertification.setVisibility(View.VISIBLE);
        } else if (userInfo.getIsAuth() == 1 && userInfo.getUserTypeId() == 3) {
            tvCertification.setText("机构认证");
            tvCertification.setVisibility(View.VISIBLE);
        } else {
            tvCertification.setVisibility(View.GONE);
        }
        // Either VIP flag switches to the VIP background. The master flag alone drives the ishare
        // icon, end-date and privilege panels, and the office flag drives only its own icon. A
        // non-VIP user reaches the outer else, which restores the plain background, hides both
        // icons and the panels, and shows the slogan.
        if (userInfo.isVipMaster() || userInfo.isVipOffice()) {
            llMineHead.setBackgroundResource(R.drawable.mine_vip_bg);
            if (userInfo.isVipMaster()) {
                iconIshareVip.setVisibility(View.VISIBLE);
                llVipInfo.setVisibility(View.VISIBLE);
                llVipPrivileges.setVisibility(View.VISIBLE);
                tvVipSlogan.setVisibility(View.GONE);
                // The end date passes through FileUtils.formatDateString before its suffix; the
                // privilege count is appended unformatted.
                tvIshareEndDate.setText(FileUtils.formatDateString(userInfo.getEndDateMaster()) + "到期");
                tvVipPrivileges.setText(userInfo.getPrivilege() + "个");
            } else {
                iconIshareVip.setVisibility(View.GONE);
                llVipInfo.setVisibility(View.GONE);
                llVipPrivileges.setVisibility(View.GONE);
                tvVipSlogan.setVisibility(View.VISIBLE);
            }
            if (userInfo.isVipOffice()) {
                iconOfficeVip.setVisibility(View.VISIBLE);
            } else {
                iconOfficeVip.setVisibility(View.GONE);
            }
        } else {
            llMineHead.setBackgroundResource(R.color.white);
            iconIshareVip.setVisibility(View.GONE);
            iconOfficeVip.setVisibility(View.GONE);
            llVipInfo.setVisibility(View.GONE);
            llVipPrivileges.setVisibility(View.GONE);
            tvVipSlogan.setVisibility(View.VISIBLE);
        }
        // The bean balance is shown for every signed-in user, whatever the VIP state, formatted by
        // FileUtils.formatMoney.
        tvAiwendouValue.setVisibility(View.VISIBLE);
        tvAiwendouValue.setText(FileUtils.formatMoney(userInfo.getAibeans()) + "爱问豆");
        // Glide loads only when a URL exists. Otherwise the avatar keeps its current image, which
        // after sign-out is the default set by showLoggedOutState.
        if (!StringUtils.isEmpty(userInfo.getPhotoPicURL())) {
            Glide.with(getActivity())
                    .load(userInfo.getPhotoPicURL())
                    .into(imageUserAvatar);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls, such as when the fragment rebuilds its view, the cached root is returned
        // and binding and the refresh setup are not repeated.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_me, null);
            ButterKnife.bind(MeFragment.this, rootView);
            setupRefreshLayout();
            // customView.d is called only for a signed-in session; onResume runs soon after and
            // handles both states.
            if (UserSession.getInstance().isLoggedIn()) {
                customView.autoRefresh();
            }
        }
        return rootView;
    }

    @Override
    protected void handleMessage3(Message msg) {
    }

    @Override
    public void onSuccess(Object data, String url) {
        switch (url) {
            case "user/getUserCentreInfo":
                // customView.e runs first on both success and failure of the profile request,
                // before any cast or rendering.
                customView.finishLoadMore();
                UserInfoResp userInfoResp = (UserInfoResp) data;
                userInfo = userInfoResp.getData();
                // The profile is saved to UserSession before it is drawn, so other screens that
                // read the session get the same data.
                UserSession.getInstance().saveUserInfo(userInfo);
                showUserInfo();
                break;
            // This is the reply to the customer-service click. The URL is also kept in
            // ApiConfig.shareLinkUrl and passed to WebViewActivity under the extra key url.
            case "app/getCsConfigUrl":
                LoadingDialog.dismissLoading();
                DataStringResp dataStringResp = (DataStringResp) data;
                ApiConfig.shareLinkUrl = dataStringResp.getData();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", dataStringResp.getData());
                startActivity(intent);
                break;
        }
    }

    /**
     * This runs on every return to the fragment, so the header reflects sign-in, sign-out or edits
     * made in any screen launched from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.getInstance().isLoggedIn()) {
            requestUserCenterInfo();
        } else {
            showLoggedOutState();
        }
    }

    @Override
    public void onFailure(Object data, String url) {
        switch (url) {
            case "user/getUserCentreInfo":
                customView.finishLoadMore();
                // A failure that arrives while the fragment is hidden stops after customView.e,
                // with no toast and no forced sign-out.
                if (!isVisible()) return;
                ApiException apiException = (ApiException) data;
                ToastUtils.showToast(getActivity(), apiException.getEmsg());
                // Code G-403 clears the in-memory token, the saved profile and the saved token,
                // then opens quick login. Other codes only show the server message.
                if ("G-403".equals(apiException.getEcode())) {
                    ApiConfig.accessToken = "";
                    UserSession.getInstance().saveUserInfo(null);
                    UserSession.getInstance().saveAccessToken("");
                    LoginActivity.quickLogin(getActivity());
                }
                break;
            case "app/getCsConfigUrl":
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(getActivity(), "暂时无法联系客服，请稍后再试");
                break;
        }
    }

    @OnClick({R.id.ishare_vip, R.id.ll_mine_info, R.id.mine_myvip, R.id.mine_myorder, R.id.rl_my_account, R.id.mine_mycollection,
            R.id.mine_mydownload, R.id.rl_my_coupon, R.id.fragment_contact_customer_service, R.id.fragment_my_rl_help, R.id.image_setting, R.id.tv_sign})
    public void onViewClicked(View view) {
        // Customer service, settings and sign-in stay open to signed-out users. Every other id
        // sends them to quick login and returns without acting.
        if (!(view.getId() == R.id.fragment_contact_customer_service
                || view.getId() == R.id.image_setting || view.getId() == R.id.tv_sign)
                && !UserSession.getInstance().isLoggedIn()) {
            LoginActivity.quickLogin(getActivity());
            return;
        }

        switch (view.getId()) {
            case R.id.ll_mine_info://个人中心
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.mine_myorder://我的订单
                startActivity(new Intent(getActivity(), MyOrdersActivity.class));
                break;
            case R.id.mine_mydownload://我的下载
                startActivity(new Intent(getActivity(), MyDownloadHistoryActivity.class));
                break;
            case R.id.mine_mycollection://我的收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.rl_my_coupon://我的优惠券
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
                break;
            case R.id.rl_my_account://我的账户
                startActivity(new Intent(getActivity(), MyAccountActivity.class));
                break;
            case R.id.mine_myvip://我的爱问会员
                startActivity(new Intent(getActivity(), MyVipActivity.class));
                break;
            case R.id.image_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ishare_vip://点击ishare会员跳转打开会员
                startActivity(new Intent(getActivity(), OpenVipActivity.class).putExtra("flag", 4));
                break;
            // The dialog shown here is closed in onSuccess or onFailure for app/getCsConfigUrl, so
            // both paths must keep their dismissLoading call.
            case R.id.fragment_contact_customer_service:
                LoadingDialog.showLoading(getActivity(), "", true);
                HttpClientUtils.getCsConfigUrl(this);
                break;
            case R.id.fragment_my_rl_help://意见反馈
                startActivity(new Intent(getActivity(), FeedbookActivity.class));
                break;
            case R.id.tv_sign: //点击签到
                SigninActivity.launch(getActivity());
                break;
        }
    }
}
