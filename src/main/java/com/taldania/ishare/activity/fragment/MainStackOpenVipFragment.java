/*
 * Shows a VIP purchase screen and drives a purchase from package choice to payment result. On the
 * first onCreateView it binds views, fills the user header and requests the member detail and the
 * package list, with itself as the Callback. Each response is routed by its flag string in
 * onSuccess or onFailure. Choosing a package (the first one is chosen automatically) starts a
 * personal coupon query, and that response feeds updateCouponPrice, which computes the displayed
 * price. Paying creates an order; Alipay results return through payHandler and WeChat results
 * return as EventBus KeyValuePair events, both reading the shared order and selection fields.
 */
package com.taldania.ishare.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.activity.mine.VipPaySuccessActivity;
import com.taldania.ishare.activity.privilege.BuyDownloadPrivilegeActivity;
import com.taldania.ishare.activity.privilege.PrivilegeDetailsActivity;
import com.taldania.ishare.adapter.VipPackageAdapter;
import com.taldania.ishare.adapter.VipPrivilegeAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.CouponBean;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;
import com.taldania.ishare.retrofit.bean.model.VipMembers;
import com.taldania.ishare.retrofit.bean.model.VipPacks;
import com.taldania.ishare.retrofit.bean.reader.PayInfoBean;
import com.taldania.ishare.retrofit.bean.response.CouponResp;
import com.taldania.ishare.retrofit.bean.response.CreateOrderResp;
import com.taldania.ishare.retrofit.bean.response.VipMemberDetailResp;
import com.taldania.ishare.retrofit.bean.response.VipPacksResp;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.PayHelper;
import com.taldania.ishare.utils.PayResult;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.taldania.ishare.widget.SelectCouponDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives every HttpClientUtils response through Callback, package grid taps through
 * OnItemClickListener, and coupon dialog choices through CouponSelectListener.
 */
public class MainStackOpenVipFragment extends BaseFragment implements Callback,
        AdapterView.OnItemClickListener, SelectCouponDialog.CouponSelectListener {

    @BindView(R.id.fragment_me_iv_head)
    CircleImageView fragmentMeIvHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.icon_vip)
    ImageView iconVip;
    @BindView(R.id.tv_open_vip_prompt)
    TextView tvOpenVipPrompt;
    @BindView(R.id.rl_vip_info)
    RelativeLayout rlVipInfo;
    @BindView(R.id.rv_vip_package)
    GridView rvVipPackage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_give_desc)
    TextView tvGiveDesc;
    @BindView(R.id.rv_vip_privilege)
    RecyclerView rvVipPrivilege;
    @BindView(R.id.icon_wechat_pay)
    ImageView iconWechatPay;
    @BindView(R.id.icon_zhifubao_pay)
    ImageView iconZhifubaoPay;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    @BindView(R.id.check_weixin_pay)
    ImageView checkWeixinPay;
    @BindView(R.id.check_zhifubao_pay)
    ImageView checkZhifubaoPay;

    @BindView(R.id.tv_now_pay)
    TextView tvNowPay;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_privilege_num)
    TextView tvPrivilegeNum;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.rl_select_coupon)
    RelativeLayout rlSelectCoupon;
    @BindView(R.id.ll_renew)
    LinearLayout llRenew;
    @BindView(R.id.renew_check)
    ImageView renewCheck;
    @BindView(R.id.tv_renew_info)
    TextView tvRenewInfo;
    @BindView(R.id.tv_renew_description)
    TextView tvRenewDescription;
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.image_error)
    ImageView imageError;

    /**
     * Either "wechat" or "alipay"; sent with createOrder and checked in onSuccess to choose which
     * PayHelper method runs.
     */
    private String payType = "wechat";
    /**
     * A value of -1 means the user picked no coupon; otherwise it indexes coupons. Every coupon
     * response resets it to 0.
     */
    private int couponIndex = 0;//优惠券选中位置
    /**
     * Sent with createOrder and with the pay reports; emptied whenever no coupon applies.
     */
    private String couponVid = "";
    private String couponContent = "";
    /**
     * Set in payOrder from the selected package so that the later result reports describe the
     * package that was paid for.
     */
    private String packageId;
    private String packageName;
    private long packagePrice;

    /**
     * Filled once from the getVipPacks response; its order is the grid's column order, and
     * selectedIndex points into it.
     */
    private List<VipPacks> vipPacks = new ArrayList<>();
    private VipPackageAdapter packageAdapter;
    /**
     * Rebuilt on every package selection; shown by privilegeAdapter and passed to the success
     * screen.
     */
    private List<VipMembers> selectedMembers = new ArrayList<>();
    private int selectedIndex = 0;
    private VipMemberDetail vipMemberDetail;
    private OpenVipActivity openVipActivity;
    private VipPrivilegeAdapter privilegeAdapter;
    /**
     * Holds the two fixed privileges, added once and appended after each package's own privileges.
     */
    private List<VipMembers> extraMembers = new ArrayList<>();
    private SelectCouponDialog couponDialog;
    /**
     * Replaced by the list from each coupon response and cleared on failure; SelectCouponDialog
     * receives it on show.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    /**
     * Discount in yuan that updateCouponPrice subtracts from the base price.
     */
    private double couponAmount;
    private CouponResp couponResp;
    /**
     * The chosen coupon's svuId for createOrder; null when no coupon applies.
     */
    private String selectedSvuId;
    /**
     * Both come from the create-order response and are only read by the result reports.
     */
    private String orderNo = "";
    private long payPrice = 0;
    private boolean autoRenew = false;//是否开通自动续费
    private VipPacksResp vipPacksResp;//保存原始数据
    /**
     * Cached so that inflation, binding, EventBus registration and the initial requests happen
     * only once per fragment instance.
     */
    private View rootView;
    private UserInfo userInfo;


    /**
     * Requests the member detail and the VIP packages together, behind a loading dialog.
     */
    private void loadInitialData() {
        // Both requests share one dialog, and whichever response arrives first dismisses it in
        // onSuccess or onFailure.
        LoadingDialog.showLoading(getActivity(), "正在加载", true);
        HttpClientUtils.getMemberDetail(4, 0, this);
        // Package prices can depend on the file type and file price held by the host activity.
        HttpClientUtils.getVipPacks(openVipActivity.userFileType,
                openVipActivity.userFilePrice, this);
    }

    /**
     * Returns at once when initViews did not load a user, which happens when no one is logged in.
     */
    private void bindUserInfo() {
        if (userInfo == null) return;


        Glide.with(getActivity())
                .load(userInfo.getPhotoPicURL())
                .into(fragmentMeIvHead);
        if (StringUtils.isEmpty(userInfo.getNickName())) {
            if (!StringUtils.isEmpty(userInfo.getMobile())) {
                // Keeps the first three characters and everything from index 7 on, so
                // "12345678901" becomes "123****8901".
                tvUserName.setText(userInfo.getMobile().substring(0, 3) + "****"
                        + userInfo.getMobile().substring(7,userInfo.getMobile().length()));
            }
        } else {
            tvUserName.setText(userInfo.getNickName());
        }
        // A VIP master gets the R.color.color_ffe49d name color; every other user gets white.
        if (userInfo.isVipMaster()) {
            tvUserName.setTextColor(getResources().getColor(R.color.color_ffe49d));
        } else {
            tvUserName.setTextColor(getResources().getColor(R.color.white));
        }
        //判断用户登录方式，如果是手机号则隐藏中间四位
        String loginType =  PreferenceHelper.getInstance().getString(ApiConfig.loginTypeKey);
        // A login type outside these four values leaves tvLoginType unchanged.
        switch (loginType) {
            case "wechat":
                tvLoginType.setText("(微信登录)");
                break;
            case "qq":
                tvLoginType.setText("(QQ登录)");
                break;
            case "weibo":
                tvLoginType.setText("(微博登录)");
                break;
            case "phone":
                String str = userInfo.getMobile();
                try {
                    // Takes the first three and last four characters whatever the length, so
                    // "12345678901" shows "(123****8901)". A string too short for substring throws
                    // and falls to the catch.
                    tvLoginType.setText("("+str.substring(0, 3) + "****"
                            + userInfo.getMobile()
                            .substring(str.length() - 4, str.length())+")");
                } catch (Exception e) {
                    //手机号格式异常时直接展示
                    tvLoginType.setText("("+str+")");
                }

                break;
        }
    }



    /**
     * Runs only for a logged-in user and loads userInfo, which bindUserInfo reads next, so it must
     * run first.
     */
    private void initViews() {
        if (!UserSession.getInstance().isLoggedIn()) return;
        userInfo = UserSession.getInstance().getUserInfo();
        //根据是否已开通全站vip展示提示
        if (userInfo != null && userInfo.isVipMaster()) {
            // The prompt has three cases: the expiry date for a VIP master, the file title when
            // the host supplied one, and a generic line otherwise.
            tvOpenVipPrompt.setText("已开通全站vip，到期时间："
                    + FileUtils.formatDateString(userInfo.getEndDateMaster()));
        } else if (!StringUtils.isEmpty(openVipActivity.fileTitle)) {
            tvOpenVipPrompt.setText("开通全站VIP可下载《"
                    + openVipActivity.fileTitle + "》");
        } else {
            tvOpenVipPrompt.setText("开通全站VIP获取更多权威资料下载权益");
        }
        // Privileges are laid out four to a row.
        rvVipPrivilege.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvVipPackage.setOnItemClickListener(this);
        // tvPrice shows the struck-through original price; selectPackage makes it visible only
        // when the original price exceeds the sell price.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Builds an order for the selected package with the current pay type, renewal choice and
     * coupon; the response arrives under "order/create/orderInfo".
     */
    private void payOrder() {
        if (vipPacks == null || vipPacks.size() == 0) {
            return;
        }
        LoadingDialog.showLoading(getActivity(), "正在加载", true);
        // Package details are copied into fields here because the pay results arrive later and are
        // reported with them.
        VipPacks packages = vipPacks.get(selectedIndex);
        if (packages == null) {
            return;
        }
        packageId = packages.getId();
        packageName = packages.getName();
        packagePrice = packages.getSellPrice();
        EventReporter.reportPayVipClick(getActivity(), packageId, packageName,
                packagePrice, couponVid, couponContent);
        // The second argument is "12" when auto-renew is on and "2" otherwise. payType, couponVid
        // and selectedSvuId come from the state set by the click and coupon handlers.
        HttpClientUtils.createOrder(packageId, autoRenew ? "12" : "2",
                payType, 4, couponVid, selectedSvuId, null, this);
    }

    /**
     * Passes flag 4 and the selected package's privileges to the success screen. It then finishes
     * the host activity so that Back does not return to the purchase page.
     */
    private void goToPaySuccess() {
        Intent intent = new Intent(getActivity(), VipPaySuccessActivity.class);
        intent.putExtra("flag", 4);
        intent.putExtra("commonVipMembers", (Serializable) selectedMembers);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Marks the no-coupon choice with -1 so that updateCouponPrice clears every coupon field.
     */
    @Override
    public void onNoCouponSelected() {
        couponDialog.dismiss();
        couponIndex = -1;
        updateCouponPrice();
    }

    /**
     * The dialog is created once and reused. setCoupons runs on every show because coupons is
     * replaced by each coupon response.
     */
    private void showCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new SelectCouponDialog(getActivity(), coupons);
            couponDialog.setOnCouponSelectListener(this);
        }
        couponDialog.show();
        couponDialog.setCoupons(coupons);
    }

    /**
     * Shown when WeChat is tapped while auto-renew is on; the click handler returns before
     * changing payType.
     */
    private void showRenewTip() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("微信支付暂不支持自动续费，请使用支付宝支付");
        confirmDialog.setCancelButton("", null);
        confirmDialog.setConfirmButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * selectPackage calls this only while extraMembers is empty, so the two entries are added
     * once.
     */
    private void addDefaultPrivileges() {
        //添加身份标识和云同步为默认权益
        VipMembers vipMembers2 = new VipMembers();
        vipMembers2.setDesc("身份标识");
        vipMembers2.setValue("会员身份");
        vipMembers2.setImageResource(R.drawable.icon_vip_privilege4);
        extraMembers.add(vipMembers2);

        VipMembers vipMembers4 = new VipMembers();
        vipMembers4.setDesc("多终端互通");
        vipMembers4.setValue("云同步");
        vipMembers4.setImageResource(R.drawable.icon_vip_privilege8);
        extraMembers.add(vipMembers4);
    }

    //设置支付套餐网格
    private void setupPackageGrid() {
        // The grid is a single row with one column per package, so its width grows with the
        // package count.
        int size = vipPacks.size();
        //获取屏幕密度以计算列表宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        final float scale = dm.density;
        //基础宽度
        int basicWidth = 120;

        //计算网格宽度
        int rvWidth = (int) (basicWidth * size * scale) + 30;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                rvWidth, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT);
        rvVipPackage.setLayoutParams(params);
        rvVipPackage.setColumnWidth((int) (110 * scale));
        rvVipPackage.setHorizontalSpacing(10);
        rvVipPackage.setStretchMode(GridView.NO_STRETCH);
        rvVipPackage.setNumColumns(size); // 设置列数量=列表集合数

        // The adapter shares the vipPacks list, so setCheck changes made in selectPackage appear
        // after notifyDataSetChanged.
        packageAdapter = new VipPackageAdapter(getActivity(), vipPacks, R.layout.item_vip_package);
        rvVipPackage.setAdapter(packageAdapter);
    }

    /**
     * Computes the coupon discount and the payable price for the selected package, and updates the
     * coupon row and divider. It needs vipPacks to be non-empty at selectedIndex.
     */
    private void updateCouponPrice() {

        double price;
        if (autoRenew) {//开通自动续费按首月支付计算
            price = DateUtils.toYuan(vipPacks.get(selectedIndex).getDiscountPrice());
        } else {
            price = DateUtils.toYuan(vipPacks.get(selectedIndex).getSellPrice());
        }
        // The no-coupon choice clears every coupon field that createOrder and the reports read.
        if (couponIndex == -1) {
            couponVid = "";
            couponContent = "";
            selectedSvuId = null;
            couponAmount = 0;
            couponDialog.dismiss();
            tvCouponName.setText("暂不使用");
        } else {
            if (coupons.size() > 0) {
                // Uses the coupon at couponIndex, which each coupon response resets to 0, so the
                // first coupon is applied by default.
                CouponBean coupon = coupons.get(couponIndex);
                couponVid = coupon.getVid();
                couponContent = coupon.getContent();
                selectedSvuId = coupon.getSvuId();
                if (coupon.getType() == 1) {
                    // Type 1 is a fixed amount given as a numeric string.
                    couponAmount = Double.parseDouble(coupon.getCouponAmount());
                } else if (coupon.getType() == 2) {
                    //2 折扣券
                    couponAmount = DateUtils.subtract(price, DateUtils.multiply(price,
                            DateUtils.multiply(coupon.getDiscount(), 0.1)));//优惠的价格
                    if (coupon.getManCouponAmount() > 0
                            && couponAmount > coupon.getManCouponAmount())
                        //如果设置了最高可优惠价格并且优惠价格大于设置的最高可优惠价格
                        couponAmount = coupon.getManCouponAmount();
                }
                tvCouponName.setText("优惠" + couponAmount + "元");
                rlSelectCoupon.setVisibility(View.VISIBLE);
            } else {
                // An empty coupon list, for instance after a failed query, gives a zero discount
                // and "无可用".
                couponAmount = 0;
                couponVid = "";
                couponContent = "";
                selectedSvuId = null;
                tvCouponName.setText("无可用");
            }
        }
        // The divider is hidden only when the coupon row is gone and the package supports
        // auto-renew.
        if (rlSelectCoupon.getVisibility() == View.GONE
                && vipPacks.get(selectedIndex).getIsAutoRenew() == 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // Shows base price minus discount, so a 30 yuan price with 6 off shows 24.0.
        tvDiscountPrice.setText(DateUtils.subtract(price, couponAmount) + "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated view reuses the cached rootView, which keeps the already loaded state and
        // avoids registering with EventBus twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_stack_open_vip, container, false);
            ButterKnife.bind(this, rootView);
            // Registered here so onPayEvent receives WeChat results; it unregisters in onDestroy,
            // matching the cached view's lifetime.
            EventBus.getDefault().register(this);
            // The host must be an OpenVipActivity, because its file fields, fragments and
            // vpContent are read throughout.
            openVipActivity = (OpenVipActivity) getActivity();
            // initViews sets userInfo, which bindUserInfo needs, and loadInitialData runs after
            // the views are ready for its responses.
            initViews();
            bindUserInfo();
            loadInitialData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void handleMessage3(Message msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectPackage(position);
    }

    @OnClick({R.id.tv_privilege_num, R.id.tv_protocol,
            R.id.tv_now_pay, R.id.rl_wechat_pay, R.id.rl_ali_pay,
            R.id.rl_select_coupon, R.id.tv_supplement,R.id.ll_renew,
            R.id.tv_renew_description})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case handles one of the clickable views listed in the OnClick annotation above.
        switch (view.getId()) {
            case R.id.tv_privilege_num:
                startActivity(new Intent(getActivity(), PrivilegeDetailsActivity.class));
                break;
            case R.id.tv_protocol:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", getString(R.string.helpCenter));
                startActivity(intent);
                break;
            case R.id.ll_renew:
                // Turning renewal on through setAutoRenew also switches the payment to Alipay and
                // recalculates the price.
                autoRenew = !autoRenew;
                setAutoRenew(autoRenew);
                break;
            case R.id.tv_now_pay:
                payOrder();
                break;
            case R.id.rl_wechat_pay:
            {
                if (autoRenew) {//微信支付暂不支持自动续费提示
                    showRenewTip();
                    return;
                }
                payType = "wechat";
                checkZhifubaoPay.setImageResource(R.drawable.pay_unselected);
                checkWeixinPay.setImageResource(R.drawable.pay_selected);
                }
                break;
            // Choosing Alipay leaves autoRenew unchanged, since renewal is allowed with Alipay.
            case R.id.rl_ali_pay:
                payType = "alipay";
                checkWeixinPay.setImageResource(R.drawable.pay_unselected);
                checkZhifubaoPay.setImageResource(R.drawable.pay_selected);
                break;
            case R.id.rl_select_coupon:
                showCouponDialog();
                break;
            case R.id.tv_supplement:
                //补充下载权益
                BuyDownloadPrivilegeActivity.start(getActivity(), 4,
                        new DocumentBean());
                break;
            case R.id.tv_renew_description:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("url", getString(R.string.renew_helpCenter));
                startActivity(intent1);
                break;
        }
    }

    /**
     * Ignores positions past the list. Otherwise it makes the package the only checked one, resets
     * renewal, rebuilds the price labels and privileges, and then requests coupons for the new
     * price.
     */
    private void selectPackage(int position) {
        if (position >= vipPacks.size()) {
            return;
        }
        selectedIndex = position;
        for (int i = 0; i < vipPacks.size(); i++) {
            if (i == position) {
                vipPacks.get(i).setCheck(true);
            } else {
                vipPacks.get(i).setCheck(false);
            }
        }

        //是否支持自动续费
        if (vipPacks.get(selectedIndex).getIsAutoRenew() == 1) {
            llRenew.setVisibility(View.VISIBLE);
            tvRenewInfo.setText("开通自动续费，首月" +
                    DateUtils.toYuan(vipPacks.get(selectedIndex).getDiscountPrice()) + "元，可随时取消");
        } else {
            llRenew.setVisibility(View.GONE);
        }

        // Switching packages always turns renewal off. setAutoRenew then recalculates with the
        // current coupon until refreshPrice brings the new coupon list.
        autoRenew = false;
        setAutoRenew(false);
        //原始价格/物理价格
        if (vipPacks.get(selectedIndex).getOrigPrice() > vipPacks.get(selectedIndex).getSellPrice()) {
            tvPrice.setText("¥" + FileUtils.formatMoney(vipPacks.get(selectedIndex).getOrigPrice()));
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.GONE);
        }


        // Redraws the grid so that the new check states show.
        packageAdapter.notifyDataSetChanged();
        if (extraMembers.size() == 0) {
            addDefaultPrivileges();
        }
        if (StringUtils.isEmpty(vipPacks.get(position).getGiveDesc())) {
            tvGiveDesc.setVisibility(View.GONE);
        } else {
            tvGiveDesc.setVisibility(View.VISIBLE);
            // From API 24 on, the text is parsed in compact mode and the "rgb(255, 0, 0)" color is
            // rewritten as "#ff0000" first. Older versions parse the text as it is.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvGiveDesc.setText(Html.fromHtml(vipPacks.get(position).
                                getGiveDesc().replace("rgb(255, 0, 0)", "#ff0000"),
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvGiveDesc.setText(Html.fromHtml(vipPacks.get(position).
                        getGiveDesc()));
            }
        }
        // Keeps only the privilegeNum, payDiscount and freeDownloadNum members, in the package's
        // order, then appends the fixed extras.
        selectedMembers.clear();
        for (VipMembers mem : vipPacks.get(position).getMembers()) {
            if (mem.getCode().equals("privilegeNum")) {
                selectedMembers.add(mem);
            } else if (mem.getCode().equals("payDiscount")) {
                selectedMembers.add(mem);
            } else if (mem.getCode().equals("freeDownloadNum")) {
                selectedMembers.add(mem);
            }
        }
        selectedMembers.addAll(extraMembers);

        // The adapter is created on the first selection and is given the rebuilt list after that.
        if (privilegeAdapter == null) {
            privilegeAdapter = new VipPrivilegeAdapter(getActivity(), selectedMembers, 4);
            rvVipPrivilege.setAdapter(privilegeAdapter);
        } else {
            privilegeAdapter.setMembers(selectedMembers);
        }
        // The coupon response later resets couponIndex to 0 and recomputes the displayed price.
        refreshPrice();
    }

    /**
     * Receives WeChat pay results on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(KeyValuePair event) {
        // Ignores events while BuyDownloadPrivilegeActivity is running, and also when the host has
        // two pages with page 0 showing.
        if (BuyDownloadPrivilegeActivity.isRunning) return;
        if (openVipActivity.fragments.size() == 2
                && openVipActivity.vpContent.getCurrentItem() == 0) {
            return;
        }
        switch (event.getKey()) {
            case "wechat_pay_success":
                // WeChat results are reported with empty coupon fields, unlike the Alipay results
                // in payHandler.
                EventReporter.reportPayVipResult(getActivity(), 1, orderNo, payType, payPrice, "", "", packageId, packageName, packagePrice);
                ToastUtils.showToast(getActivity(), "支付成功");
                goToPaySuccess();
                break;
            case "wechat_pay_fail":
                // A failed WeChat payment reloads coupons so that the price is current before
                // another attempt.
                refreshPrice();
                EventReporter.reportPayVipResult(getActivity(), 0, orderNo, payType, payPrice, "", "", packageId, packageName, packagePrice);
                break;
        }
    }

    @Override
    public void onSuccess(Object response, String flag) {
        LoadingDialog.dismissLoading();
        switch (flag) {
            case "rights/vip/memberDetail":
                vipMemberDetail = ((VipMemberDetailResp) response).getData();
                showVipInfo(vipMemberDetail);
                break;
            case "rights/vip/getVipPacks":
                vipPacksResp = (VipPacksResp) response;
                // Appends to vipPacks, which holds data from this single request because
                // loadInitialData runs once per rootView.
                vipPacks.addAll(vipPacksResp.getData());
                setupPackageGrid();
                // Auto-selects the first package, which also starts the first coupon query.
                selectPackage(0);
                break;
            case "order/create/orderInfo":
                PayInfoBean payInfo = ((CreateOrderResp) response).getData();
                orderNo = payInfo.getOrderNo();
                payPrice = payInfo.getPayPrice();
                // Alipay reports back through payHandler; WeChat reports back through onPayEvent.
                if (payType.equals("alipay")) {
                    PayHelper.payByAlipay(getActivity(), payInfo, payHandler);
                } else {
                    PayHelper.payByWechat(getActivity(), payInfo);
                }
                EventReporter.reportCreateOrder(getActivity(), orderNo);
                break;
            case "rights/sale/queryPersonal":
                couponResp = (CouponResp) response;
                if (couponResp != null && couponResp.getData() != null) {
                    // The dialog adapter's highlight is reset to 0 to match the couponIndex of 0
                    // set below.
                    coupons = couponResp.getData().getList();
                    if (couponDialog != null) {
                        if (couponDialog.couponAdapter != null) {
                            couponDialog.couponAdapter.setSelectedPosition(0);
                        }
                    }
                } else {
                    coupons.clear();
                }
                couponIndex = 0;
                updateCouponPrice();

                break;
        }
    }

    @Override
    public void onFailure(Object response, String flag) {
        LoadingDialog.dismissLoading();
        ApiException exception = (ApiException) response;
        switch (flag) {
            // A failed coupon query counts as having no coupons, so the price shows without a
            // discount and "无可用".
            case "rights/sale/queryPersonal":
                coupons.clear();
                if (couponDialog != null) {
                    if (couponDialog.couponAdapter != null) {
                        couponDialog.couponAdapter.setSelectedPosition(0);
                    }
                }
                couponIndex = 0;
                updateCouponPrice();

                break;
            case "rights/vip/getVipPacks":
                ToastUtils.showToast(getActivity(), exception.getEmsg());
                break;
            case "order/create/orderInfo":
                // Sends the error text back through feedbackMessage, then reports a failed order
                // creation with an empty order number.
                HttpClientUtils.feedbackMessage(exception.getEmsg(), "order/create/orderInfo", this);
                EventReporter.reportCreateOrder(getActivity(), "");
                ToastUtils.showToast(getActivity(), exception.getEmsg());
                // orderNo and payPrice still hold the previous order's values, or their initial
                // ones if no order was created yet.
                EventReporter.reportPayVipResult(getActivity(), 0, orderNo, payType, payPrice, couponVid, couponContent, packageId, packageName, packagePrice);
                break;
        }

    }

    /**
     * 重新计算购买套餐的实际价格
     */
    public void refreshPrice() {
        LoadingDialog.showLoading(getActivity(), "", true);
        long price = vipPacks.get(selectedIndex).getSellPrice();//实际支付金额
        HttpClientUtils.getPersonalCoupons(1, FileUtils.centsToYuanString(price), this);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                EventReporter.reportPayVipResult(getActivity(), 1, orderNo, payType, payPrice, couponVid, couponContent, packageId, packageName, packagePrice);
                ToastUtils.showToast(getActivity(), "支付成功");
                goToPaySuccess();
            } else {
                EventReporter.reportPayVipResult(getActivity(), 0, orderNo, payType, payPrice, couponVid, couponContent, packageId, packageName, packagePrice);
                // 判断resultStatus 为非9000则代表可能支付失败
                // “6001”为用户取消支付
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showToast(getActivity(), "支付取消");
                } else {
                    ToastUtils.showToast(getActivity(), "支付失败: " + payResult);
                }
                refreshPrice();
            }
        }
    };

    /**
     * Only a VIP gets the badge, the info row and the member point value; other users keep the
     * layout's initial visibility.
     */
    private void showVipInfo(VipMemberDetail vipDetail) {
        if (vipDetail.isVip()) {
            iconVip.setVisibility(View.VISIBLE);
            llVipInfo.setVisibility(View.VISIBLE);
            tvPrivilegeNum.setText(vipDetail.getMemberPoint().getValue());

        }
    }

    @Override
    public void onCouponSelected(int position) {
        couponDialog.dismiss();
        couponIndex = position;
        updateCouponPrice();
    }


    /**
     * Turning renewal on forces Alipay and updates both pay checks. Turning it off leaves payType
     * as it is. Either way the price is recalculated, because the base price changes between the
     * discount price and the sell price.
     */
    private void setAutoRenew(boolean flag) {
        if (flag) {
            renewCheck.setImageResource(R.drawable.pay_selected);
            payType = "alipay";
            checkWeixinPay.setImageResource(R.drawable.pay_unselected);
            checkZhifubaoPay.setImageResource(R.drawable.pay_selected);
        } else {
            renewCheck.setImageResource(R.drawable.icon_renew_uncheck);
        }
        updateCouponPrice();//更新金额
    }

}
