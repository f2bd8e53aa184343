/*
 * Shows the logged-in user's VIP status, loads VIP packages and member detail from the server,
 * lets the user pick a package and a payment method, then creates an order and hands it to WeChat
 * or Alipay payment. onCreateView inflates once and fires two requests whose results return
 * through onSuccess, keyed by tag. The packages result builds the grid and selects index 0, which
 * fills the privilege list. The pay button leads to submitOrder, createOrder and then PayHelper;
 * Alipay results arrive on payHandler, WeChat results as EventBus events. orderNo, payPrice and
 * the selected* fields are shared by all reporting paths.
 */
package com.taldania.ishare.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import butterknife.Unbinder;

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
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;
import com.taldania.ishare.retrofit.bean.model.VipMembers;
import com.taldania.ishare.retrofit.bean.model.VipPacks;
import com.taldania.ishare.retrofit.bean.reader.PayInfoBean;
import com.taldania.ishare.retrofit.bean.response.CreateOrderResp;
import com.taldania.ishare.retrofit.bean.response.VipMemberDetailResp;
import com.taldania.ishare.retrofit.bean.response.VipPacksResp;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.PayHelper;
import com.taldania.ishare.utils.PayResult;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;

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
 * Callback receives every HttpClientUtils response of this fragment, and the item-click listener
 * serves the package GridView.
 */
public class IshareOfficeOpenVipFragment extends BaseFragment implements Callback, AdapterView.OnItemClickListener {

    /**
     * Cached so that a second onCreateView returns the same view without inflating, binding,
     * registering or requesting again.
     */
    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.check_weixin_pay)
    ImageView checkWeixinPay;
    @BindView(R.id.check_zhifubao_pay)
    ImageView checkZhifubaoPay;
    /**
     * Both stay null until getVipPacks succeeds; submitOrder returns early while vipPacksList is
     * null.
     */
    private VipPacksResp vipPacksResp;
    private List<VipPacks> vipPacksList;

    @BindView(R.id.rl_vip_info)
    RelativeLayout rlVipInfo;
    @BindView(R.id.fragment_me_iv_head)
    CircleImageView fragmentMeIvHead;
    @BindView(R.id.icon_vip)
    ImageView iconVip;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    private VipMemberDetail vipMemberDetail;

    @BindView(R.id.tv_privilege_num)
    TextView tvPrivilegeNum;
    private VipPackageAdapter packageAdapter;
    @BindView(R.id.rv_vip_package)
    GridView rvVipPackage;
    @BindView(R.id.tv_now_pay)
    TextView tvNowPay;
    @BindView(R.id.tv_open_vip_prompt)
    TextView tvOpenVipPrompt;
    @BindView(R.id.rv_vip_privilege)
    RecyclerView rvVipPrivilege;
    private VipPrivilegeAdapter privilegeAdapter;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.icon_wechat_pay)
    ImageView iconWechatPay;
    @BindView(R.id.icon_zhifubao_pay)
    ImageView iconZhifubaoPay;
    private UserInfo userInfo;
    /**
     * Sent to createOrder as the payment channel and used to choose the PayHelper path; only
     * onViewClicked changes it, so it is either "wechat" or "alipay".
     */
    private String payType = "wechat";
    @BindView(R.id.tv_give_desc)
    TextView tvGiveDesc;
    /**
     * One list instance, cleared and refilled by selectPackage, shared with the privilege adapter
     * and passed to the success screen.
     */
    private List<VipMembers> privilegeMembers = new ArrayList<>();
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.image_error)
    ImageView imageError;

    /**
     * orderNo and payPrice come from the create-order response; until one arrives, the reports use
     * the constructor's "" and 0.
     */
    private String orderNo;
    private long payPrice;
    private String selectedPackId;
    private String selectedPackName;
    private long selectedPrice;
    /**
     * Index into vipPacksList set by selectPackage and read by submitOrder.
     */
    private int selectedIndex = 0;
    /**
     * Cast from the host activity, so the fragment assumes it is hosted by OpenVipActivity;
     * documentTitle and vpContent are read from it.
     */
    private OpenVipActivity openVipActivity;

    public IshareOfficeOpenVipFragment() {
        orderNo = "";
        payPrice = 0;
    }

    @Override
    protected void handleMessage3(Message msg) {
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ishare_office_open_vip, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // Registered once, together with the cached view, and unregistered in onDestroy rather
            // than onDestroyView because the view is kept.
            EventBus.getDefault().register(this);
            // Must be set before initVipViews, which reads documentTitle from it.
            openVipActivity = (OpenVipActivity) getActivity();
            // initVipViews loads userInfo, which updateUserView needs; in the reverse order
            // updateUserView would return at its null check.
            initVipViews();
            updateUserView();
            loadInitialData();
        }
        return rootView;
    }

    /**
     * 获取初始数据
     */
    private void loadInitialData() {
        LoadingDialog.showLoading(getActivity(), "正在加载", true);
        // The two requests are independent and may complete in either order; only the packs
        // response dismisses the loading dialog.
        HttpClientUtils.getMemberDetail(0, 0, this);
        HttpClientUtils.getVipPacks(0, 0, this);
    }


    /**
     * 刷新界面上的用户信息
     */
    private void updateUserView() {
        // userInfo is set only in initVipViews for a logged-in session, so a logged-out user
        // leaves the header unchanged.
        if (userInfo == null) {
            return;
        }
        //头像
        Glide.with(getActivity())
                .load(userInfo.getPhotoPicURL())
                .into(fragmentMeIvHead);

        // 设置昵称
        if (StringUtils.isEmpty(userInfo.getNickName())) {
            if (!StringUtils.isEmpty(userInfo.getMobile())) {
                // Keeps characters 0–2 and everything from index 7 onward; an 11-digit number
                // becomes its first 3 digits, "****" and its last 4. This assumes at least 7
                // characters.
                tvUserName.setText(userInfo.getMobile().substring(0, 3) + "****" + userInfo.getMobile().substring(7, userInfo.getMobile().length()));
            }
        } else {
            tvUserName.setText(userInfo.getNickName());
        }
        if (userInfo.isVipMaster()) {//是vip用户
            tvUserName.setTextColor(getResources().getColor(R.color.color_ffe49d));
        } else {
            tvUserName.setTextColor(getResources().getColor(R.color.white));
        }
        // The stored login type chooses the suffix next to the name; a value matching no case
        // leaves tvLoginType as it was.
        String loginType = PreferenceHelper.getInstance().getString(ApiConfig.loginTypeKey);
        switch (loginType) {
            case "phone":
                String mobile = userInfo.getMobile();
                // If the number is too short for these substrings, the catch shows it unmasked
                // inside parentheses.
                try {
                    tvLoginType.setText("(" + mobile.substring(0, 3) + "****" + userInfo.getMobile().substring(mobile.length() - 4, mobile.length()) + ")");
                } catch (Exception e) {
                    tvLoginType.setText("(" + mobile + ")");
                }
                break;
            case "wechat":
                tvLoginType.setText("(微信登录)");
                break;
            case "qq":
                tvLoginType.setText("(QQ登录)");
                break;
            case "weibo":
                tvLoginType.setText("(微博登录)");
                break;
            default:
                break;
        }
    }

    private void initVipViews() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        userInfo = UserSession.getInstance().getUserInfo();
        // An office VIP sees the expiry date; otherwise the prompt names the host's document title
        // when there is one.
        if (userInfo != null && userInfo.isVipOffice()) {
            tvOpenVipPrompt.setText("已开通星河文档vip，到期时间：" + FileUtils.formatDateString(userInfo.getEndDateOffice()));
        } else {
            if (StringUtils.isEmpty(openVipActivity.documentTitle)){
                tvOpenVipPrompt.setText("开通星河文档VIP获取更多权威资料下载权益");
            }else {
                tvOpenVipPrompt.setText("开通星河文档VIP可下载《"+openVipActivity.documentTitle+"》");


            }
        }
// 设置GridLayoutManager对象
        // 第一个参数表示上下文环境
        // 第二个参数表示每行有多少列
        GridLayoutManager bookGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // Four privilege icons per row.
        rvVipPrivilege.setLayoutManager(bookGridLayoutManager);
        // Taps on a package route through onItemClick to selectPackage.
        rvVipPackage.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 向服务器提交新建订单请求
     */
    private void submitOrder() {
        if (vipPacksList == null) {
            return;
        }
        LoadingDialog.showLoading(getActivity(), "正在加载", true);
        VipPacks vipPacks = vipPacksList.get(selectedIndex);
        if (vipPacks == null) {
            return;
        }
        // Captured only here, so every later result report describes the package the order was
        // created for.
        selectedPackId = vipPacks.getId();
        selectedPackName = vipPacks.getName();
        selectedPrice = vipPacks.getSellPrice();

        EventReporter.reportPayVipClick(getActivity(), selectedPackId, selectedPackName, selectedPrice, "", "");

        // The response comes back to onSuccess or onFailure under the tag
        // "order/create/orderInfo".
        HttpClientUtils.createOrder(selectedPackId, "2", payType, 0, null, null, null,
                this);
    }

    /**
     * 跳转到支付成功界面
     */
    private void navigateToPaySuccess() {
        Intent intent = new Intent(getActivity(), VipPaySuccessActivity.class);
        intent.putExtra("flag", 0);
        // The list is an ArrayList, which is Serializable; it carries the privileges of the
        // package selected last.
        intent.putExtra("commonVipMembers", (Serializable) privilegeMembers);
        startActivity(intent);
        // The host activity is finished so that Back does not return to the purchase screen.
        getActivity().finish();
    }
    /**
     * Appends two fixed entries shown after the server-provided privileges; selectPackage calls it
     * only while extraMembers is empty, so they are added once.
     */
    private void initExtraPrivileges() {
        VipMembers bean = new VipMembers();
        bean.setDesc("身份标识");
        bean.setValue("会员身份");
        bean.setImageResource(R.drawable.icon_vip_privilege4);
        extraMembers.add(bean);
        VipMembers bean1 = new VipMembers();
        bean1.setDesc("多终端互通");
        bean1.setValue("云同步");
        bean1.setImageResource(R.drawable.icon_vip_privilege8);
        extraMembers.add(bean1);
    }

    /**
     * 设置套餐包GridView
     */
    private void setupPackageGrid() {
        int length = vipPacksList.size();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // 根据item的数目和宽度转换成相应的像素值,并设置GridView的宽度
        int gridWidth = (int) ((115 + 5) * length * density);
        int addWidth = 30;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth + addWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rvVipPackage.setLayoutParams(params);

        rvVipPackage.setColumnWidth((int) (110 * density)); // 设置列表项宽
        // Unlike the column width, this 10 is in raw pixels and not scaled by density.
        rvVipPackage.setHorizontalSpacing(10); // 设置列表项水平间距
        rvVipPackage.setStretchMode(GridView.NO_STRETCH);
        // One column per package keeps all packages in a single row.
        rvVipPackage.setNumColumns(length); // 设置列数量=列表集合数

        // 通过自定义适配器把套餐数据设置到GridView里
        packageAdapter = new VipPackageAdapter(getActivity(), vipPacksList, R.layout.item_vip_package);
        rvVipPackage.setAdapter(packageAdapter);
    }

    /**
     * 显示VIP的基本信息
     *
     * @param vipDetail VIP用户信息
     */
    private void showVipDetail(VipMemberDetail vipDetail) {
        // For a non-VIP user the views keep their layout defaults.
        if (vipDetail.isVip()) {// 是vip用户
            iconVip.setVisibility(View.VISIBLE);
            llVipInfo.setVisibility(View.VISIBLE);
                tvPrivilegeNum.setText(vipDetail.getMemberPoint().getValue());
        }
    }

    @Override
    public void onSuccess(Object o, String tag) {
        switch (tag) {
            // Each tag selects the response type that o is cast to.
            case "rights/vip/memberDetail": {
                vipMemberDetail = ((VipMemberDetailResp) o).getData();
                showVipDetail(vipMemberDetail);
                break;
            }
            case "rights/vip/getVipPacks": {
                LoadingDialog.dismissLoading();
                vipPacksResp = (VipPacksResp) o;
                vipPacksList = vipPacksResp.getData();
                setupPackageGrid();
                // Selecting the first package fills the privilege list and the gift text as soon
                // as the packs load.
                selectPackage(0);
                break;
            }
            case "order/create/orderInfo": { //创建订单成功
                LoadingDialog.dismissLoading();
                CreateOrderResp createOrderResp = (CreateOrderResp) o;
                PayInfoBean payInfoBean = createOrderResp.getData();
                // Stored so the payment result reports below can name this order and amount.
                orderNo = payInfoBean.getOrderNo();
                payPrice = payInfoBean.getPayPrice();
                if (payType.equals("alipay")) {//支付宝支付
                    // The Alipay outcome is posted to payHandler; the WeChat outcome arrives later
                    // as an EventBus event handled in onPayResultEvent.
                    PayHelper.payByAlipay(getActivity(), payInfoBean, payHandler);
                } else {//微信支付
                    PayHelper.payByWechat(getActivity(), payInfoBean);
                }

                EventReporter.reportCreateOrder(getActivity(), orderNo);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onFailure(Object o, String tag) {
        // Every failed request clears the dialog and shows the server's error message, whatever
        // its tag.
        LoadingDialog.dismissLoading();
        ApiException e = (ApiException) o;
        ToastUtils.showToast(getActivity(), e.getEmsg());
        switch (tag) {
            case "order/create/orderInfo": { //创建订单失败
                // Sends the error text back to the server under the create-order tag.
                HttpClientUtils.feedbackMessage(e.getEmsg(), "order/create/orderInfo", this);

                EventReporter.reportCreateOrder(getActivity(), "");
                // Reports result 0 using whatever orderNo and payPrice hold now: "" and 0 if no
                // order was ever created, otherwise the previous order's values.
                EventReporter.reportPayVipResult(getActivity(), 0, orderNo, payType, payPrice, "", "", selectedPackId,
                        selectedPackName, selectedPrice);
                break;

            }
            default:
                break;
        }
    }

    @OnClick({R.id.rl_wechat_pay, R.id.rl_ali_pay, R.id.tv_now_pay, R.id.tv_protocol,
            R.id.tv_privilege_num, R.id.tv_supplement})
    public void onViewClicked(View view) {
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
                // submitOrder shows the loading dialog again once the package list is present.
                LoadingDialog.showLoading(getActivity(), "正在加载", true);
                submitOrder();
                break;
            case R.id.tv_protocol: //协议
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", getString(R.string.helpCenter));
                startActivity(intent);
                break;
            case R.id.tv_privilege_num: //会员详情
                startActivity(new Intent(getActivity(), PrivilegeDetailsActivity.class));
                break;
            case R.id.tv_supplement: //资料下载补充权益
                // Opens the supplementary download purchase with 0 and an empty DocumentBean.
                BuyDownloadPrivilegeActivity.start(getActivity(), 0, new DocumentBean());
                break;
        }
    }
    /**
     * Filled once, lazily, by initExtraPrivileges and appended to privilegeMembers on every
     * selection.
     */
    private List<VipMembers> extraMembers=new ArrayList<>();
    private void selectPackage(int index) {
        // An index past the end is ignored and the previous selection stays.
        if (index >= vipPacksList.size()) {
            return;
        }
        selectedIndex = index;
        // Exactly one package ends up checked, and the adapter redraws so the grid shows it.
        for (int i = 0; i < vipPacksList.size(); i++) {
            if (i == index) {
                vipPacksList.get(i).setCheck(true);
            } else {
                vipPacksList.get(i).setCheck(false);
            }
        }
        packageAdapter.notifyDataSetChanged();
        if (extraMembers.size()==0){
            initExtraPrivileges();
        }
        // Rebuilt from the chosen package, keeping only members coded "privilegeNum" or
        // "payDiscount" in server order, then the two extras; for example members [privilegeNum,
        // other, payDiscount] give 4 entries.
        privilegeMembers.clear();
        List<VipMembers> vipMembers = vipPacksList.get(index).getMembers();
        for (int i = 0; i < vipMembers.size(); i++) {
            if (vipMembers.get(i).getCode().equals("privilegeNum")) {
                privilegeMembers.add(vipMembers.get(i));
            } else if (vipMembers.get(i).getCode().equals("payDiscount")){
                privilegeMembers.add(vipMembers.get(i));
            }
        }
        privilegeMembers.addAll(extraMembers);
        // An empty gift description hides the view, so text from a previous package does not stay
        // visible.
        if (StringUtils.isEmpty(vipPacksList.get(index).getGiveDesc())) {
            tvGiveDesc.setVisibility(View.GONE);
        } else {
            tvGiveDesc.setVisibility(View.VISIBLE);
            // The <p> tags are stripped before parsing so no paragraph breaks are added; from API
            // 24 the overload with the compact-mode flag is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvGiveDesc.setText(Html.fromHtml(vipPacksList.get(index).getGiveDesc().replace("<p>", "").replace("</p>", ""), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvGiveDesc.setText(Html.fromHtml(vipPacksList.get(index).getGiveDesc().replace("<p>", "").replace("</p>", "")));
            }
        }
        // Created on the first selection; later selections pass the same list to setMembers.
        if (privilegeAdapter == null) {
            privilegeAdapter = new VipPrivilegeAdapter(getActivity(), privilegeMembers, 0);//适配器
            rvVipPrivilege.setAdapter(privilegeAdapter);//给RecyclerView设置适配器
        } else {
            privilegeAdapter.setMembers(privilegeMembers);
        }
    }

    /**
     * Delivered on the main thread, so views can be updated and activities started directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(KeyValuePair payResult) {
        // Events are ignored while BuyDownloadPrivilegeActivity is running or while the host pager
        // shows page 1.
        if (BuyDownloadPrivilegeActivity.isRunning) {
            return;
        }
        if (openVipActivity.vpContent.getCurrentItem() == 1) {
            return;
        }
        switch (payResult.getKey()) {
            case "wechat_pay_success": //微信支付成功
                // Reports result 1 before leaving, because navigateToPaySuccess finishes the host
                // activity.
                EventReporter.reportPayVipResult(getActivity(), 1, orderNo, payType, payPrice, "", "", selectedPackId,
                        selectedPackName, selectedPrice);
                ToastUtils.showToast(getActivity(), "支付成功");
                navigateToPaySuccess();
                break;
            case "wechat_pay_fail": //微信支付失败

                // A failure is only reported; no toast is shown on this path.
                EventReporter.reportPayVipResult(getActivity(), 0, orderNo, payType, payPrice, "", "", selectedPackId,
                        selectedPackName, selectedPrice);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                // 判断resultStatus 为9000则代表支付成功
                EventReporter.reportPayVipResult(getActivity(), 1, orderNo, payType, payPrice, "", "", selectedPackId, selectedPackName, selectedPrice);
                ToastUtils.showToast(getActivity(), "支付成功");
                navigateToPaySuccess();
            } else {
                // Any status other than success is reported as result 0; "6001" gets a cancel
                // toast, and every other status shows the PayResult text.
                EventReporter.reportPayVipResult(getActivity(), 0, orderNo, payType, payPrice, "", "", selectedPackId, selectedPackName, selectedPrice);
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showToast(getActivity(), "支付取消");
                } else {
                    ToastUtils.showToast(getActivity(), "支付失败: " + payResult);
                }
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used directly as the index into vipPacksList.
        selectPackage(position);

    }

}
