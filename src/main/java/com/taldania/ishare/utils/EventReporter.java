package com.taldania.ishare.utils;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.MainActivity;
import com.taldania.ishare.activity.document.SearchActivity;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.fragment.FindPageFragment;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.MyCollectionActivity;
import com.taldania.ishare.activity.mine.MyDownloadHistoryActivity;
import com.taldania.ishare.activity.mine.MyOrdersActivity;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.activity.mine.SigninActivity;
import com.taldania.ishare.activity.mine.VipPaySuccessActivity;
import com.taldania.ishare.activity.privilege.BuyDownloadPrivilegeActivity;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.utils.ui.base.ActivityStack;
import h.e.a.o_2;

/**
 * 埋点
 */
public class EventReporter {

    // 常用字段
    private static final String eventTypePage = "page";
    private static final String eventTypeClick = "click";
    private static final String eventTypeView = "view";
    private static final String eventTypeQuery = "query";
    private static final String normalPageViewEvent = "normaPagelView";
    private static final String loginResultEvent = "loginResult";
    private static final String normalClickEvent = "normalClick";

    // 常规页面访问
    public static void reportNormalPageView(Context context) {
        // Attribution fields are not known in the app and are sent as empty strings.
        o_2 params = new o_2();
        params.a("channel", "");
        params.a("source", "");
        params.a("searchEngine", "");

        sendPageEvent(context, params, "NE001", "normaPagelView");
    }

    // 文件详情页访问量
    public static void reportFileDetailPageView(Context context, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("saleType", documentBean.getProductType());

        // Paid documents (productType 5) report salePrice in cents, as the existing comment notes.
        // parseDouble throws on a null or non-numeric price, and the whole report fails in that
        // case. Other types pass the raw price string through unchanged.
        if (documentBean.getProductType() == 5) {
            // # 收费资料: 价格单位-分
            params.a("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));
        } else {
            params.a("salePrice", documentBean.getProductPrice());
        }

        // The three category levels are joined with "||", for example ids 1, 2, 3 give "1||2||3".
        // A null level is concatenated as the text "null".
        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        sendPageEvent(context, params, "SE002", "fileDetailPageView");
    }

    // 文件详情页底部下载点击
    public static void reportFileDetailBottomDownClick(Context context, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("saleType", documentBean.getProductType());

        // This uses the same cents rule as the detail page view. Only productType 5 is parsed, so
        // a non-numeric price on another type does not throw.
        if (documentBean.getProductType() == 5) {
            // # 收费资料: 价格单位-分
            params.a("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));
        } else {
            params.a("salePrice", documentBean.getProductPrice());
        }

        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        sendClickEvent(context, params, "", "", "SE035", "fileDetailBottomDownClick");
    }

    // 资料详情页点击购买
    public static void reportFileDetailBuyClick(Context context, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // This event is always tagged "cost", whatever the document's actual productType.
        params.a("filePayType", "cost");

        params.a("fileFormat", documentBean.getFormat());
        params.a("fileProduceType", "");
        params.a("fileCooType", "");
        params.a("fileUploaderID", documentBean.getUid());

        sendClickEvent(context, params, "fileDetailBottomBuy", "资料详情页顶部立即购买", "SE004", "fileDetailBuyClick");
    }

    // 在线资料点击开通VIP
    public static void reportOnlineFileOpenVipClick(Context context, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // This event is always tagged "online", whatever the document's actual productType.
        params.a("filePayType", "online");

        params.a("fileFormat", documentBean.getFormat());
        params.a("fileProduceType", "");
        params.a("fileCooType", "");
        params.a("fileUploaderID", documentBean.getUid());

        sendClickEvent(context, params, "onlineFileOpenVip", "在线资料开通VIP按钮", "SE005", "fileDetailOpenVipClick");
    }

    // 下载资料点击下载
    public static void reportFileDownClick(Context context, String domID, String domName, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("saleType", documentBean.getProductType());

        // This uses the same cents rule. For productType 5, a null or non-numeric price throws
        // NumberFormatException.
        if (documentBean.getProductType() == 5) {
            // # 收费资料, 价格单位-分
            params.a("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));
        } else {
            params.a("salePrice", documentBean.getProductPrice());
        }

        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        sendClickEvent(context, params, domID, domName, "SE003", "fileDetailDownClick");
    }

    // 下载特权立即支付点击
    public static void reportPayPrivilegeClick(Context context, DocumentBean documentBean) {
        o_2 params = new o_2();

        params.a("orderID", "");
        params.a("couponID", "");
        params.a("coupon", "");
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // productType maps to a pay type: 1 free, 3 online, 4 vipOnly, 5 cost. Any other value,
        // including 2, sends an empty string.
        if (documentBean.getProductType() == 1) {
            params.a("filePayType", "free");
        } else if (documentBean.getProductType() == 3) {
            params.a("filePayType", "online");
        } else if (documentBean.getProductType() == 4) {
            params.a("filePayType", "vipOnly");
        } else if (documentBean.getProductType() == 5) {
            params.a("filePayType", "cost");
        } else {
            params.a("filePayType", "");
        }

        params.a("fileFormat", documentBean.getFormat());
        params.a("fileProduceType", "");
        params.a("fileCooType", "");
        params.a("fileUploaderID", documentBean.getUid());
        // filePrice and fileSalePrice both carry the raw price string, with no cents conversion.
        params.a("filePrice", documentBean.getProductPrice());
        params.a("fileSalePrice", documentBean.getProductPrice());

        sendClickEvent(context, params, "payPrivilege", "支付页-下载特权-立即支付", "SE012", "payPrivilegeClick");
    }

    // 文件详情页点击继续阅读
    public static void reportContinueRead(Context context, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("saleType", documentBean.getProductType());

        sendClickEvent(context, params, "continueRead", "继续阅读", "NE029", "fileNormalClick");
    }

    // 文件详情页点击立即支付
    public static void reportPayFileClick(Context context, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        // The price is parsed here regardless of productType. Any document whose price is not a
        // number throws before the event is sent.
        params.a("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));

        sendClickEvent(context, params, "payFile", "付费资料-立即支付", "SE008", "payFileClick");
    }

    // 生成订单
    public static void reportCreateOrder(Context context, String orderID) {
        o_2 params = new o_2();
        // Only the order id is sent; the payment outcome is reported separately once payment
        // finishes.
        params.a("orderID", orderID);

        sendQueryEvent(context, params, "", "", "SE033", "createOrder");
    }

    // 支付结果
    public static void reportPayFileResult(Context context, DocumentBean documentBean, int payResult, String orderID, String orderPayType, long orderPayPrice, String couponID, String coupon) {

        o_2 params = new o_2();
        params.a("payResult", payResult);
        params.a("orderID", orderID);
        params.a("orderPayType", orderPayType);
        params.a("orderPayPrice", orderPayPrice);
        params.a("couponID", couponID);
        params.a("coupon", coupon);
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());
        params.a("filePrice", documentBean.getProductPrice());
        params.a("fileCouponCount", "");

        // This is the same productType-to-pay-type mapping; unknown types send an empty string.
        if (documentBean.getProductType() == 1) {
            params.a("filePayType", "free");
        } else if (documentBean.getProductType() == 3) {
            params.a("filePayType", "online");
        } else if (documentBean.getProductType() == 4) {
            params.a("filePayType", "vipOnly");
        } else if (documentBean.getProductType() == 5) {
            params.a("filePayType", "cost");
        } else {
            params.a("filePayType", "");
        }

        params.a("fileFormat", documentBean.getFormat());
        params.a("fileProduceType", "");
        params.a("fileCooType", "");
        params.a("fileUploaderID", documentBean.getUid());
        params.a("fileSalePrice", documentBean.getProductPrice());

        sendPageEvent(context, params, "SE009", "payFileResult");
    }

    // 点付费购买普通VIP点击
    public static void reportPayVipClick(Context context, String vipID, String vipName, long vipPrice, String couponID, String coupon) {
        o_2 params = new o_2();
        params.a("vipID", vipID);
        params.a("vipName", vipName);
        params.a("vipPrice", vipPrice);
        params.a("couponID", couponID);
        params.a("coupon", coupon);

        sendClickEvent(context, params, "payVip", "支付页-VIP-立即支付", "SE010", "payVipClick");
    }

    // 模块曝光
    public static void reportModuleView(Context context, String moduleID, String moduleName) {
        // Module views carry no event-specific fields; all data is in the module and page fields.
        sendViewEvent(context, new o_2(), moduleID, moduleName);
    }

    // 文件常规点击
    public static void reportFileNormalClick(Context context, String domID, String domName, String fileName, String fileID, int productType, String fileCategoryID, String fileCategoryName) {
        o_2 params = new o_2();
        params.a("fileName", fileName);
        params.a("fileID", fileID);

        // This takes productType as a plain int but applies the same mapping; unlisted values
        // become an empty string.
        if (productType == 1) {
            params.a("filePayType", "free");
        } else if (productType == 3) {
            params.a("filePayType", "online");
        } else if (productType == 4) {
            params.a("filePayType", "vipOnly");
        } else if (productType == 5) {
            params.a("filePayType", "cost");
        } else {
            params.a("filePayType", "");
        }

        params.a("fileCategoryID", fileCategoryID);
        params.a("fileCategoryName", fileCategoryName);

        sendClickEvent(context, params, domID, domName, "SE017", "fileNormalClick");
    }

    // 购买VIP支付结果
    public static void reportPayVipResult(Context context, int payResult, String orderID, String orderPayType, long orderPayPrice, String couponID, String coupon, String vipID, String vipName, long vipPrice) {
        o_2 params = new o_2();
        params.a("payResult", payResult);
        params.a("orderID", orderID);
        params.a("orderPayType", orderPayType);
        params.a("orderPayPrice", orderPayPrice);
        params.a("couponID", couponID);
        params.a("coupon", coupon);
        params.a("vipID", vipID);
        params.a("vipName", vipName);
        params.a("vipPrice", vipPrice);

        sendPageEvent(context, params, "SE011", "payVipResult");
    }

    // 下载结果
    public static void reportDownResult(Context context, DocumentBean documentBean, int downResult) {
        o_2 params = new o_2();

        params.a("downResult", downResult);
        params.a("fileID", documentBean.getId());
        params.a("fileName", documentBean.getTitle());
        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // This is the same pay-type mapping as the payment events, so download results can be
        // grouped by it.
        if (documentBean.getProductType() == 1) {
            params.a("filePayType", "free");
        } else if (documentBean.getProductType() == 3) {
            params.a("filePayType", "online");
        } else if (documentBean.getProductType() == 4) {
            params.a("filePayType", "vipOnly");
        } else if (documentBean.getProductType() == 5) {
            params.a("filePayType", "cost");
        } else {
            params.a("filePayType", "");
        }

        sendPageEvent(context, params, "SE014", "downResult");
    }

    // 搜索按钮点击
    public static void reportSearchButtonClick(Context context, String keyWords) {
        o_2 params = new o_2();
        params.a("keyWords", keyWords);

        sendClickEvent(context, params, "", "", "SE036", "searchBtnClick");
    }

    // 搜索结果点击
    public static void reportSearchResultClick(Context context, String keyWords, String fileName, String fileID) {
        o_2 params = new o_2();
        params.a("keyWords", keyWords);
        params.a("fileName", fileName);
        params.a("fileID", fileID);

        sendClickEvent(context, params, "searchresult", "搜索结果点击", "SE016", "searchResultClick");
    }

    // 搜索页面访问量
    public static void reportSearchPageView(Context context, String keyWords) {
        o_2 params = new o_2();
        params.a("keyWords", keyWords);

        sendPageEvent(context, params, "SE015", "searchPageView");
    }

    // 猜你喜欢卡片点击
    public static void reportGuessLikeClick(Context context, int position, RecommendDocument recommendDocument) {
        o_2 params = new o_2();
        // position is sent as given by the caller. Sale type and category are not available from a
        // RecommendDocument, so they are sent empty.
        params.a("filePostion", position);
        params.a("fileID", recommendDocument.getItem_id());
        params.a("fileName", recommendDocument.getTitle());
        params.a("saleType", "");
        params.a("fileCategoryID", "");
        params.a("fileCategoryName", "");

        sendClickEvent(context, params, "guesslike", "猜你喜欢", "NE017", "fileListNormalClick");
    }

    // App 启动
    public static void reportAppStart(Context context, boolean isFromBackground) {
        o_2 params = new o_2();
        // This tells a cold start apart from a return out of the background.
        params.a("is_from_background", isFromBackground);

        sendPageEvent(context, params, "SE020", "appStart");
    }

    // App 退出, 时长单位-秒
    public static void reportAppEnd(Context context, long durationMillis) {
        o_2 params = new o_2();
        // Milliseconds are converted to whole seconds by integer division, which truncates: 1999
        // ms reports 1, and anything under 1000 ms reports 0.
        params.a("duration", durationMillis / 1000L);

        sendPageEvent(context, params, "SE021", "appEnd");
    }

    // 登录结果
    public static void reportLoginResult(Context context, int loginResult, String phone, String loginType) {
        o_2 params = new o_2();
        params.a("loginResult", loginResult);
        // The phone is sent as given and may be empty, for example on third-party login.
        params.a("phone", phone);
        params.a("loginType", loginType);

        sendPageEvent(context, params, "SE001", "loginResult");
    }

    // 登录点击
    public static void reportLoginButtonClick(Context context, String domID, String phone) {
        o_2 params = new o_2();
        params.a("channel", "");
        params.a("phone", phone);
        params.a("vipStatus", "");
        params.a("cashBalance", "");
        params.a("integralNumber", "");
        params.a("idolNumber", "");
        params.a("fileCategoryID", "");
        params.a("fileCategoryName", "");

        // domID must not be null, because equals is called on it. An id not listed here sends an
        // empty domName.
        String domName = domID.equals("phoneCodeLogin") ? "验证码登录" :
                domID.equals("getVcode") ? "获取验证码" :
                        domID.equals("closeLogin") ? "登录页关闭" :
                                domID.equals("wechatLogin") ? "微信登录" :
                                        domID.equals("qqLogin") ? "QQ登录" :
                                                domID.equals("weiboLogin") ? "微博登录" :
                                                        "";

        sendClickEvent(context, params, domID, domName, "NE002", "normalClick");
    }

    // 带用户信息的常规点击
    public static void reportUserNormalClick(Context context, String domID, String domName, DocumentBean documentBean) {
        o_2 params = new o_2();
        params.a("channel", "");

        // Phone and VIP status are filled only for a logged-in user. A logged-out user sends empty
        // strings, so "" for vipStatus means unknown rather than non-VIP ("0").
        if (UserSession.getInstance().isLoggedIn()) {
            // An empty or missing mobile is sent as "" so the key is always present.
            if (StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobile())) {
                params.a("phone", "");
            } else {
                params.a("phone", UserSession.getInstance().getUserInfo().getMobile());
            }

            if (UserSession.getInstance().getUserInfo().isVipMaster()) {
                params.a("vipStatus", "1");
            } else {
                params.a("vipStatus", "0");
            }

        } else {
            params.a("phone", "");
            params.a("vipStatus", "");
        }

        params.a("cashBalance", "");
        params.a("integralNumber", "");
        params.a("idolNumber", "");

        // The document must not be null. Category fields come from it even though the other fields
        // here describe the user.
        params.a("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.a("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        sendClickEvent(context, params, domID, domName, "NE002", "normalClick");
    }

    /**
     * This builds the outer click event: type, id and name, plus the clicked element's domID and
     * domName, with the caller's params nested under "var". It then adds timestamps and page info
     * before uploading.
     */
    public static void sendClickEvent(final Context context, final o_2 params, final String domID, final String domName, final String eventID, final String eventName) {
        o_2 var = new o_2();
        var.a("eventType", eventTypeClick);
        var.a("eventID", eventID);
        var.a("eventName", eventName);
        var.a("domID", domID);
        var.a("domName", domName);
        var.a("var", params);

        // Timestamps and common page fields go onto the outer map, not onto params. Per-event data
        // stays nested under "var".
        addTimestamps(var);
        addCommonFields(var);

        EventUploader.upload(context, var);
    }

    /**
     * This has the same layout as a click event but with eventType "query". It is used for
     * server-side actions such as order creation.
     */
    public static void sendQueryEvent(final Context context, final o_2 params, final String domID, final String domName, final String eventID, final String eventName) {
        o_2 var = new o_2();
        var.a("eventType", eventTypeQuery);
        var.a("eventID", eventID);
        var.a("eventName", eventName);
        var.a("domID", domID);
        var.a("domName", domName);
        var.a("var", params);

        addTimestamps(var);
        addCommonFields(var);

        EventUploader.upload(context, var);
    }

    /**
     * Page events have no clicked element, so domID and domName are always empty.
     */
    public static void sendPageEvent(final Context context, final o_2 params, final String eventID, final String eventName) {
        o_2 var = new o_2();
        var.a("eventType", eventTypePage);
        var.a("eventID", eventID);
        var.a("eventName", eventName);
        var.a("domID", "");
        var.a("domName", "");
        var.a("var", params);

        addTimestamps(var);
        addCommonFields(var);

        EventUploader.upload(context, var);
    }

    /**
     * The event id and name are fixed for every module exposure; moduleID and moduleName tell the
     * modules apart.
     */
    public static void sendViewEvent(final Context context, final o_2 params, final String moduleID, final String moduleName) {
        o_2 var = new o_2();
        var.a("eventType", eventTypeView);
        var.a("eventID", "NE006");
        var.a("eventName", "modelView");
        var.a("domID", "");
        var.a("domName", "");
        var.a("var", params);

        // add fields other than common fields
        addModuleFields(var, moduleID, moduleName);

        addTimestamps(var);
        addCommonFields(var);

        EventUploader.upload(context, var);
    }

    private static void addModuleFields(o_2 var, final String moduleID, final String moduleName) {
        addPrePageInfo(var);
        addCurrentPageInfo(var);

        var.a("moduleID", moduleID);
        var.a("moduleName", moduleName);
        var.a("domURL", "");
    }

    private static void addTimestamps(o_2 var) {
        // These are two separate clock reads, so eventTime and reportTime can differ by a
        // millisecond.
        var.a("eventTime", System.currentTimeMillis());
        var.a("reportTime", System.currentTimeMillis());
    }

    private static void addCommonFields(o_2 var) {
        addPrePageInfo(var);
        addCurrentPageInfo(var);

        // The module fields are sent empty on ordinary events so every event carries the same
        // keys.
        var.a("moduleID", "");
        var.a("moduleName", "");
        var.a("domURL", "");
    }

    private static void addPrePageInfo(o_2 params) {
        // The previous activity may be null. instanceof is false for null, so the chain then falls
        // through to empty prePageID and prePageName.
        Activity preActivity = ActivityStack.getInstance().getPreviousActivity();

        if (preActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) preActivity;

            // This assumes the fragment at position 2 is a FindPageFragment. A different fragment
            // there throws ClassCastException. The inner tab index 0 means the main-site home
            // page; any other index, or a null fragment or pager, means the office home page.
            if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 2) {
                FindPageFragment findPageFragment = (FindPageFragment) mainActivity.fragments.get(2);
                if (findPageFragment != null && findPageFragment.vpContent != null && findPageFragment.vpContent.getCurrentItem() == 0) {
                    params.a("prePageID", "AA-M-H");
                    params.a("prePageName", "主站首页");
                } else {
                    params.a("prePageID", "AA-O-H");
                    params.a("prePageName", "爱问办公首页");
                }

            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 3) {
                params.a("prePageID", "AA-M-UN");
                params.a("prePageName", "个人中心");

            } else {
                params.a("prePageID", "");
                params.a("prePageName", "");
            }

        } else if (preActivity instanceof DocumentDetailsActivity) {

            // searchFlag 0 marks the office document detail page; any other value is reported as
            // the main-site detail page.
            if (((DocumentDetailsActivity) preActivity).searchFlag == 0) {
                params.a("prePageID", "AA-O-FD");
                params.a("prePageName", "办公资料详情页");
            } else {
                params.a("prePageID", "AA-M-FD");
                params.a("prePageName", "主站资料详情页");
            }

        } else if (preActivity instanceof OpenVipActivity) {
            OpenVipActivity openVipActivity = (OpenVipActivity) preActivity;
            // Tab 1 is the office VIP list. Tab 0, any other tab, or a null pager counts as the
            // main-site VIP list.
            if (openVipActivity != null && openVipActivity.vpContent != null && openVipActivity.vpContent.getCurrentItem() == 1) {
                params.a("prePageID", "AA-O-PAY-VIP-L");
                params.a("prePageName", "支付页-办公VIP-套餐列表页");
            } else {
                params.a("prePageID", "AA-M-PAY-VIP-L");
                params.a("prePageName", "支付页-主站VIP-套餐列表页");
            }

        } else if (preActivity instanceof SearchActivity) {
            // viewMode 0 is the office search page; any other mode is the main-site search page.
            if (((SearchActivity) preActivity).viewMode == 0) {
                // 办公资料
                params.a("prePageID", "AA-O-SR");
                params.a("prePageName", "办公搜索页");
            } else {
                params.a("prePageID", "AA-M-SR");
                params.a("prePageName", "主站搜索页");
            }

        } else if (preActivity instanceof MyDownloadHistoryActivity) {
            params.a("prePageID", "AA-M-DOWN");
            params.a("prePageName", "个人中心-下载记录页");

        } else if (preActivity instanceof MyOrdersActivity) {
            params.a("prePageID", "AA-M-ORDER");
            params.a("prePageName", "个人中心-我的订单");

        } else if (preActivity instanceof MyCollectionActivity) {
            params.a("prePageID", "AA-M-MARK");
            params.a("prePageName", "个人中心-收藏页");

        } else if (preActivity instanceof SearchActivity) {
            if (((SearchActivity) preActivity).viewMode == 0) {
                // 办公资料
                params.a("prePageID", "AA-O-SR");
                params.a("prePageName", "办公搜索页");
            } else {
                params.a("prePageID", "AA-M-SR");
                params.a("prePageName", "主站搜索页");
            }

        } else {
            params.a("prePageID", "");
            params.a("prePageName", "");
        }

        // The URL is always empty for app pages, but the key is kept so every event has the same
        // shape.
        params.a("prePageURL", "");
    }

    private static void addCurrentPageInfo(o_2 params) {
        // The top activity is looked up at send time, so the page reported is whatever is in front
        // when the event fires, not necessarily the page that triggered it.
        Activity activity = ActivityStack.getInstance().getTopActivity();

        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;

            // This assumes position 0 of fragments holds a DeskFragment. Inner tab 0 is the desk;
            // any other tab, or a null fragment or pager, reports the collection page.
            if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 0) {
                DeskFragment deskFragment = (DeskFragment) mainActivity.fragments.get(0);
                if (deskFragment != null && deskFragment.vpContent != null && deskFragment.vpContent.getCurrentItem() == 0) {
                    params.a("pageID", "AA-M-DESK");
                    params.a("pageName", "桌面");
                } else {
                    params.a("pageID", "AA-M-COLL");
                    params.a("pageName", "收藏");
                }
            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 1) {
                params.a("pageID", "AA-M-CLOUD");
                params.a("pageName", "云文件");

            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 2) {
                FindPageFragment findPageFragment = (FindPageFragment) mainActivity.fragments.get(2);
                if (findPageFragment != null && findPageFragment.vpContent != null && findPageFragment.vpContent.getCurrentItem() == 0) {
                    params.a("pageID", "AA-M-H");
                    params.a("pageName", "主站首页");
                } else {
                    params.a("pageID", "AA-O-H");
                    params.a("pageName", "爱问办公首页");
                }

            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 3) {
                params.a("pageID", "AA-M-UN");
                params.a("pageName", "个人中心");

            } else {
                params.a("pageID", "");
                params.a("pageName", "");
            }

        } else if (activity instanceof DocumentDetailsActivity) {

            if (((DocumentDetailsActivity) activity).searchFlag == 0) {
                params.a("pageID", "AA-O-FD");
                params.a("pageName", "办公资料详情页");
            } else {
                params.a("pageID", "AA-M-FD");
                params.a("pageName", "主站资料详情页");
            }

        } else if (activity instanceof SearchActivity) {
            if (((SearchActivity) activity).viewMode == 0) {
                // 办公资料
                params.a("pageID", "AA-O-SR");
                params.a("pageName", "办公搜索页");
            } else {
                params.a("pageID", "AA-M-SR");
                params.a("pageName", "主站搜索页");
            }

        } else if (activity instanceof MyDownloadHistoryActivity) {
            params.a("pageID", "AA-M-DOWN");
            params.a("pageName", "个人中心-下载记录页");

        } else if (activity instanceof MyOrdersActivity) {
            params.a("pageID", "AA-M-ORDER");
            params.a("pageName", "个人中心-我的订单");

        } else if (activity instanceof MyCollectionActivity) {
            params.a("pageID", "AA-M-MARK");
            params.a("pageName", "个人中心-收藏页");

        } else if (activity instanceof LoginActivity) {
            params.a("pageID", "AA-LOGIN");
            params.a("pageName", "登录页");

        } else if (activity instanceof OpenVipActivity) {
            OpenVipActivity openVipActivity = (OpenVipActivity) activity;

            // This branch reads eventID from the same map, so send methods must put eventID before
            // calling addCurrentPageInfo. Only the VIP pay-result event (SE011) maps
            // OpenVipActivity to a pay-success page; every other event maps it to the package-list
            // page.
            if (params.get("eventID").r().equals("SE011")) {
                // 支付好了VIP后，vipPage 也是 OpenVipActivity
                if (openVipActivity != null && openVipActivity.vpContent != null && openVipActivity.vpContent.getCurrentItem() == 1) {
                    params.a("pageID", "AA-O-PAY-SUC");
                    params.a("pageName", "办公VIP支付成功页");
                } else {
                    params.a("pageID", "AA-M-PAY-SUC");
                    params.a("pageName", "主站VIP支付成功页");
                }
            } else {
                if (openVipActivity != null && openVipActivity.vpContent != null && openVipActivity.vpContent.getCurrentItem() == 1) {
                    params.a("pageID", "AA-O-PAY-VIP-L");
                    params.a("pageName", "支付页-办公VIP-套餐列表页");
                } else {
                    params.a("pageID", "AA-M-PAY-VIP-L");
                    params.a("pageName", "支付页-主站VIP-套餐列表页");
                }
            }

        } else if (activity instanceof VipPaySuccessActivity) {

            // flag 0 reports the office VIP success page; any other value reports the main-site
            // one.
            if (((VipPaySuccessActivity) activity).flag == 0) {
                params.a("pageID", "AA-O-PAY-SUC");
                params.a("pageName", "办公VIP支付成功页");
            } else {
                params.a("pageID", "AA-M-PAY-SUC");
                params.a("pageName", "主站VIP支付成功页");
            }

        } else if (activity instanceof BuyDownloadPrivilegeActivity) {
            params.a("pageID", "AA-M-PAY-PRI-QR");
            params.a("pageName", "支付页-下载特权-支付页");

        } else if (activity instanceof SearchActivity) {
            if (((SearchActivity) activity).viewMode == 0) {
                // 办公资料
                params.a("pageID", "AA-O-SR");
                params.a("pageName", "办公搜索页");
            } else {
                params.a("pageID", "AA-M-SR");
                params.a("pageName", "主站搜索页");
            }

        } else if (activity instanceof SigninActivity) {
            params.a("pageID", "AA-M-SIGN");
            // There is no final else here. For any other top activity, pageID and pageName are not
            // added at all; only pageURL is written.
            params.a("pageName", "签到");
        }

        params.a("pageURL", "");
    }
}
