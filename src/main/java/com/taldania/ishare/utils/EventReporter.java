/*
 * Builds analytics events as Gson JsonObjects and passes each one to EventUploader.upload. Each
 * public report method fills a flat params object from its arguments, a DocumentBean, a
 * RecommendDocument or the UserSession, and then calls one of four send methods. The send method
 * wraps params under the key var inside an envelope that holds the event type, ID, name and DOM
 * fields, then adds two timestamps and the page context. The page context comes from
 * ActivityStack: the previous activity and the top activity are mapped to page IDs and names by
 * their class and by the current item of their view pagers. eventID must already be in the
 * envelope before the page context is added, because addCurrentPageInfo reads it back.
 */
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
import com.google.gson.JsonObject;

/**
 * 埋点
 */
public class EventReporter {

    // 常用字段
    private static final String eventTypePage = "page";
    /**
     * Values for the envelope's eventType key; sendClickEvent, sendViewEvent, sendQueryEvent and
     * sendPageEvent each write exactly one of these.
     */
    private static final String eventTypeClick = "click";
    private static final String eventTypeView = "view";
    private static final String eventTypeQuery = "query";
    private static final String normalPageViewEvent = "normaPagelView";
    private static final String loginResultEvent = "loginResult";
    private static final String normalClickEvent = "normalClick";

    // 常规页面访问
    public static void reportNormalPageView(Context context) {
        // channel, source and searchEngine are always sent as empty strings, so only the envelope
        // and the page context describe this visit.
        JsonObject params = new JsonObject();
        params.addProperty("channel", "");
        params.addProperty("source", "");
        params.addProperty("searchEngine", "");

        // Sent as a page event, so domID and domName are blank and the page fields are the useful
        // part.
        sendPageEvent(context, params, "NE001", "normaPagelView");
    }

    // 文件详情页访问量
    public static void reportFileDetailPageView(Context context, DocumentBean documentBean) {
        // The params hold id, title, product type, price and the three category levels of the
        // document being viewed; documentBean must not be null because its getters are called
        // directly.
        JsonObject params = new JsonObject();
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("saleType", documentBean.getProductType());

        // Only product type 5 has its price string parsed with Double.parseDouble and converted by
        // FileUtils.toCents; a price string that is not a number makes parseDouble throw, and the
        // event is then never sent. Every other type sends the price string as it is.
        if (documentBean.getProductType() == 5) {
            // # 收费资料: 价格单位-分
            params.addProperty("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));
        } else {
            params.addProperty("salePrice", documentBean.getProductPrice());
        }

        // The three category IDs are joined in level order with ||, so levels 12, 34 and 56 give
        // 12||34||56; the other document events below build the same string.
        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        // Category names are joined the same way as the IDs, level 1 first, so the positions in
        // both strings line up.
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // Page event SE002, with the same params layout that SE035 and SE003 reuse for clicks.
        sendPageEvent(context, params, "SE002", "fileDetailPageView");
    }

    // 文件详情页底部下载点击
    public static void reportFileDetailBottomDownClick(Context context, DocumentBean documentBean) {
        // Same params as reportFileDetailPageView, but the event is sent as click SE035.
        JsonObject params = new JsonObject();
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("saleType", documentBean.getProductType());

        if (documentBean.getProductType() == 5) {
            // # 收费资料: 价格单位-分
            params.addProperty("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));
        } else {
            params.addProperty("salePrice", documentBean.getProductPrice());
        }

        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // domID and domName are passed empty, so this click carries no button identity beyond the
        // event ID.
        sendClickEvent(context, params, "", "", "SE035", "fileDetailBottomDownClick");
    }

    // 资料详情页点击购买
    public static void reportFileDetailBuyClick(Context context, DocumentBean documentBean) {
        // Unlike the view and download events, this click sends no saleType or salePrice, only
        // identity, category and uploader fields.
        JsonObject params = new JsonObject();
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // filePayType is fixed to cost here rather than derived from getProductType as in
        // reportPayPrivilegeClick.
        params.addProperty("filePayType", "cost");

        params.addProperty("fileFormat", documentBean.getFormat());
        // fileProduceType and fileCooType are always sent empty in every method that includes
        // them.
        params.addProperty("fileProduceType", "");
        params.addProperty("fileCooType", "");
        params.addProperty("fileUploaderID", documentBean.getUid());

        // The DOM ID and its readable label are constants, so each call site of this method
        // reports the same button.
        sendClickEvent(context, params, "fileDetailBottomBuy", "资料详情页顶部立即购买", "SE004", "fileDetailBuyClick");
    }

    // 在线资料点击开通VIP
    public static void reportOnlineFileOpenVipClick(Context context, DocumentBean documentBean) {
        JsonObject params = new JsonObject();
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // filePayType is fixed to online for this button, whatever the document's product type.
        params.addProperty("filePayType", "online");

        params.addProperty("fileFormat", documentBean.getFormat());
        params.addProperty("fileProduceType", "");
        params.addProperty("fileCooType", "");
        params.addProperty("fileUploaderID", documentBean.getUid());

        sendClickEvent(context, params, "onlineFileOpenVip", "在线资料开通VIP按钮", "SE005", "fileDetailOpenVipClick");
    }

    // 下载资料点击下载
    public static void reportFileDownClick(Context context, String domID, String domName, DocumentBean documentBean) {
        // domID and domName come from the caller, so several download buttons can share event
        // SE003 and be told apart only by these two values.
        JsonObject params = new JsonObject();
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("saleType", documentBean.getProductType());

        // Same rule as in the detail page view: only type 5 is parsed and converted with
        // FileUtils.toCents.
        if (documentBean.getProductType() == 5) {
            // # 收费资料, 价格单位-分
            params.addProperty("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));
        } else {
            params.addProperty("salePrice", documentBean.getProductPrice());
        }

        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        sendClickEvent(context, params, domID, domName, "SE003", "fileDetailDownClick");
    }

    // 下载特权立即支付点击
    public static void reportPayPrivilegeClick(Context context, DocumentBean documentBean) {
        JsonObject params = new JsonObject();

        // orderID, couponID and coupon are always sent empty for this click.
        params.addProperty("orderID", "");
        params.addProperty("couponID", "");
        params.addProperty("coupon", "");
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // Product type maps to filePayType as 1 free, 3 online, 4 vipOnly and 5 cost; any other
        // value, 2 included, gives an empty string. reportPayFileResult, reportFileNormalClick and
        // reportDownResult repeat this chain, so a new product type has to be added in all four
        // places.
        if (documentBean.getProductType() == 1) {
            params.addProperty("filePayType", "free");
        } else if (documentBean.getProductType() == 3) {
            params.addProperty("filePayType", "online");
        } else if (documentBean.getProductType() == 4) {
            params.addProperty("filePayType", "vipOnly");
        } else if (documentBean.getProductType() == 5) {
            params.addProperty("filePayType", "cost");
        } else {
            params.addProperty("filePayType", "");
        }

        params.addProperty("fileFormat", documentBean.getFormat());
        params.addProperty("fileProduceType", "");
        params.addProperty("fileCooType", "");
        params.addProperty("fileUploaderID", documentBean.getUid());
        // filePrice and fileSalePrice both take the raw price string with no toCents conversion,
        // even for type 5.
        params.addProperty("filePrice", documentBean.getProductPrice());
        params.addProperty("fileSalePrice", documentBean.getProductPrice());

        sendClickEvent(context, params, "payPrivilege", "支付页-下载特权-立即支付", "SE012", "payPrivilegeClick");
    }

    // 文件详情页点击继续阅读
    public static void reportContinueRead(Context context, DocumentBean documentBean) {
        // Sends only id, title and product type; no price or category is included.
        JsonObject params = new JsonObject();
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("saleType", documentBean.getProductType());

        // Uses event ID NE029 but the event name fileNormalClick, which reportFileNormalClick also
        // sends under SE017.
        sendClickEvent(context, params, "continueRead", "继续阅读", "NE029", "fileNormalClick");
    }

    // 文件详情页点击立即支付
    public static void reportPayFileClick(Context context, DocumentBean documentBean) {
        JsonObject params = new JsonObject();
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        // The price is always parsed and converted with FileUtils.toCents whatever the product
        // type, so the price string must be numeric for any document passed in.
        params.addProperty("salePrice", FileUtils.toCents(Double.parseDouble(documentBean.getProductPrice())));

        sendClickEvent(context, params, "payFile", "付费资料-立即支付", "SE008", "payFileClick");
    }

    // 生成订单
    public static void reportCreateOrder(Context context, String orderID) {
        JsonObject params = new JsonObject();
        // The order ID is the only param.
        params.addProperty("orderID", orderID);

        // This is the only caller of sendQueryEvent, so eventType query appears with this one
        // event ID.
        sendQueryEvent(context, params, "", "", "SE033", "createOrder");
    }

    // 支付结果
    public static void reportPayFileResult(Context context, DocumentBean documentBean, int payResult, String orderID, String orderPayType, long orderPayPrice, String couponID, String coupon) {

        // payResult and orderPayPrice are written as numbers exactly as given; no unit conversion
        // happens here.
        JsonObject params = new JsonObject();
        params.addProperty("payResult", payResult);
        params.addProperty("orderID", orderID);
        params.addProperty("orderPayType", orderPayType);
        params.addProperty("orderPayPrice", orderPayPrice);
        params.addProperty("couponID", couponID);
        params.addProperty("coupon", coupon);
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());
        params.addProperty("filePrice", documentBean.getProductPrice());
        // fileCouponCount is always sent empty.
        params.addProperty("fileCouponCount", "");

        if (documentBean.getProductType() == 1) {
            params.addProperty("filePayType", "free");
        } else if (documentBean.getProductType() == 3) {
            params.addProperty("filePayType", "online");
        } else if (documentBean.getProductType() == 4) {
            params.addProperty("filePayType", "vipOnly");
        } else if (documentBean.getProductType() == 5) {
            params.addProperty("filePayType", "cost");
        } else {
            params.addProperty("filePayType", "");
        }

        params.addProperty("fileFormat", documentBean.getFormat());
        params.addProperty("fileProduceType", "");
        params.addProperty("fileCooType", "");
        params.addProperty("fileUploaderID", documentBean.getUid());
        params.addProperty("fileSalePrice", documentBean.getProductPrice());

        // Sent as page event SE009 even though it reports a result, so domID and domName are
        // blank.
        sendPageEvent(context, params, "SE009", "payFileResult");
    }

    // 点付费购买普通VIP点击
    public static void reportPayVipClick(Context context, String vipID, String vipName, long vipPrice, String couponID, String coupon) {
        // vipPrice is a long written as a number; couponID and coupon are passed through
        // unchanged, null included.
        JsonObject params = new JsonObject();
        params.addProperty("vipID", vipID);
        params.addProperty("vipName", vipName);
        params.addProperty("vipPrice", vipPrice);
        params.addProperty("couponID", couponID);
        params.addProperty("coupon", coupon);

        sendClickEvent(context, params, "payVip", "支付页-VIP-立即支付", "SE010", "payVipClick");
    }

    // 模块曝光
    public static void reportModuleView(Context context, String moduleID, String moduleName) {
        // The params are empty; moduleID and moduleName go to the top-level envelope through
        // sendViewEvent, not into var.
        sendViewEvent(context, new JsonObject(), moduleID, moduleName);
    }

    // 文件常规点击
    public static void reportFileNormalClick(Context context, String domID, String domName, String fileName, String fileID, int productType, String fileCategoryID, String fileCategoryName) {
        // Takes raw values instead of a DocumentBean, so the category strings are sent exactly as
        // the caller formats them, with no || joining here.
        JsonObject params = new JsonObject();
        params.addProperty("fileName", fileName);
        params.addProperty("fileID", fileID);

        // Same product-type mapping as in reportPayPrivilegeClick, applied to the int argument.
        if (productType == 1) {
            params.addProperty("filePayType", "free");
        } else if (productType == 3) {
            params.addProperty("filePayType", "online");
        } else if (productType == 4) {
            params.addProperty("filePayType", "vipOnly");
        } else if (productType == 5) {
            params.addProperty("filePayType", "cost");
        } else {
            params.addProperty("filePayType", "");
        }

        params.addProperty("fileCategoryID", fileCategoryID);
        params.addProperty("fileCategoryName", fileCategoryName);

        // domID and domName are supplied by the caller, so one event ID, SE017, covers many kinds
        // of file click.
        sendClickEvent(context, params, domID, domName, "SE017", "fileNormalClick");
    }

    // 购买VIP支付结果
    public static void reportPayVipResult(Context context, int payResult, String orderID, String orderPayType, long orderPayPrice, String couponID, String coupon, String vipID, String vipName, long vipPrice) {
        // SE011 is the one event ID that addCurrentPageInfo checks when the top activity is
        // OpenVipActivity, so this event is labelled with a success page rather than the package
        // list.
        JsonObject params = new JsonObject();
        params.addProperty("payResult", payResult);
        params.addProperty("orderID", orderID);
        params.addProperty("orderPayType", orderPayType);
        params.addProperty("orderPayPrice", orderPayPrice);
        params.addProperty("couponID", couponID);
        params.addProperty("coupon", coupon);
        params.addProperty("vipID", vipID);
        params.addProperty("vipName", vipName);
        params.addProperty("vipPrice", vipPrice);

        sendPageEvent(context, params, "SE011", "payVipResult");
    }

    // 下载结果
    public static void reportDownResult(Context context, DocumentBean documentBean, int downResult) {
        JsonObject params = new JsonObject();

        // downResult is written as the given int, ahead of the document fields.
        params.addProperty("downResult", downResult);
        params.addProperty("fileID", documentBean.getId());
        params.addProperty("fileName", documentBean.getTitle());
        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // Same product-type mapping again; an unknown type gives an empty filePayType.
        if (documentBean.getProductType() == 1) {
            params.addProperty("filePayType", "free");
        } else if (documentBean.getProductType() == 3) {
            params.addProperty("filePayType", "online");
        } else if (documentBean.getProductType() == 4) {
            params.addProperty("filePayType", "vipOnly");
        } else if (documentBean.getProductType() == 5) {
            params.addProperty("filePayType", "cost");
        } else {
            params.addProperty("filePayType", "");
        }

        sendPageEvent(context, params, "SE014", "downResult");
    }

    // 搜索按钮点击
    public static void reportSearchButtonClick(Context context, String keyWords) {
        JsonObject params = new JsonObject();
        // The keywords are sent as given; empty or null values are not filtered here.
        params.addProperty("keyWords", keyWords);

        sendClickEvent(context, params, "", "", "SE036", "searchBtnClick");
    }

    // 搜索结果点击
    public static void reportSearchResultClick(Context context, String keyWords, String fileName, String fileID) {
        JsonObject params = new JsonObject();
        // fileName and fileID come straight from the caller instead of a DocumentBean.
        params.addProperty("keyWords", keyWords);
        params.addProperty("fileName", fileName);
        params.addProperty("fileID", fileID);

        sendClickEvent(context, params, "searchresult", "搜索结果点击", "SE016", "searchResultClick");
    }

    // 搜索页面访问量
    public static void reportSearchPageView(Context context, String keyWords) {
        JsonObject params = new JsonObject();
        // The keywords are the only param of this page event.
        params.addProperty("keyWords", keyWords);

        sendPageEvent(context, params, "SE015", "searchPageView");
    }

    // 猜你喜欢卡片点击
    public static void reportGuessLikeClick(Context context, int position, RecommendDocument recommendDocument) {
        // position is the caller's index in the list; only item ID and title are read from the
        // RecommendDocument, and saleType and the category fields are sent empty.
        JsonObject params = new JsonObject();
        params.addProperty("filePostion", position);
        params.addProperty("fileID", recommendDocument.getItem_id());
        params.addProperty("fileName", recommendDocument.getTitle());
        params.addProperty("saleType", "");
        params.addProperty("fileCategoryID", "");
        params.addProperty("fileCategoryName", "");

        // Uses the fixed DOM ID guesslike under event NE017 with event name fileListNormalClick.
        sendClickEvent(context, params, "guesslike", "猜你喜欢", "NE017", "fileListNormalClick");
    }

    // App 启动
    public static void reportAppStart(Context context, boolean isFromBackground) {
        JsonObject params = new JsonObject();
        // The flag is written as a JSON boolean, not as a 0 or 1 string.
        params.addProperty("is_from_background", isFromBackground);

        sendPageEvent(context, params, "SE020", "appStart");
    }

    // App 退出, 时长单位-秒
    public static void reportAppEnd(Context context, long durationMillis) {
        JsonObject params = new JsonObject();
        // Integer division truncates toward zero: 65,400 ms gives 65 and anything under 1000 ms
        // gives 0.
        params.addProperty("duration", durationMillis / 1000L);

        sendPageEvent(context, params, "SE021", "appEnd");
    }

    // 登录结果
    public static void reportLoginResult(Context context, int loginResult, String phone, String loginType) {
        JsonObject params = new JsonObject();
        // loginResult, phone and loginType are copied unchanged; phone is sent even when the
        // result is a failure.
        params.addProperty("loginResult", loginResult);
        params.addProperty("phone", phone);
        params.addProperty("loginType", loginType);

        sendPageEvent(context, params, "SE001", "loginResult");
    }

    // 登录点击
    public static void reportLoginButtonClick(Context context, String domID, String phone) {
        // Apart from phone, every user field is sent empty; reportUserNormalClick fills phone and
        // vipStatus from the session instead.
        JsonObject params = new JsonObject();
        params.addProperty("channel", "");
        params.addProperty("phone", phone);
        params.addProperty("vipStatus", "");
        params.addProperty("cashBalance", "");
        params.addProperty("integralNumber", "");
        params.addProperty("idolNumber", "");
        params.addProperty("fileCategoryID", "");
        params.addProperty("fileCategoryName", "");

        // Each known domID gets a fixed readable label, for example closeLogin gets the
        // login-page-closed label; an unrecognised ID gets an empty domName. domID must not be
        // null, because equals is called on it.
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
        JsonObject params = new JsonObject();
        params.addProperty("channel", "");

        // When logged in, phone and vipStatus come from the session's user info; when logged out,
        // both are sent empty.
        if (UserSession.getInstance().isLoggedIn()) {
            // A mobile that StringUtils.isEmpty treats as empty is sent as an empty string rather
            // than passed through.
            if (StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobile())) {
                params.addProperty("phone", "");
            } else {
                params.addProperty("phone", UserSession.getInstance().getUserInfo().getMobile());
            }

            // vipStatus is the string 1 or 0 from isVipMaster, and an empty string when logged
            // out, so consumers see three distinct values.
            if (UserSession.getInstance().getUserInfo().isVipMaster()) {
                params.addProperty("vipStatus", "1");
            } else {
                params.addProperty("vipStatus", "0");
            }

        } else {
            params.addProperty("phone", "");
            params.addProperty("vipStatus", "");
        }

        params.addProperty("cashBalance", "");
        params.addProperty("integralNumber", "");
        params.addProperty("idolNumber", "");

        // Only the category fields come from the document here; id and title are not sent.
        params.addProperty("fileCategoryID", documentBean.getClassid1() + "||" + documentBean.getClassid2() + "||" + documentBean.getClassid3());
        params.addProperty("fileCategoryName", documentBean.getClassidName1() + "||" + documentBean.getClassidName2() + "||" + documentBean.getClassidName3());

        // Shares NE002 and the name normalClick with the login button click, so only domID
        // separates these two sources.
        sendClickEvent(context, params, domID, domName, "NE002", "normalClick");
    }

    /**
     * Envelope for click events: the caller's IDs sit at the top level and the method-specific
     * params are nested under var.
     */
    public static void sendClickEvent(final Context context, final JsonObject params, final String domID, final String domName, final String eventID, final String eventName) {
        JsonObject var = new JsonObject();
        var.addProperty("eventType", eventTypeClick);
        var.addProperty("eventID", eventID);
        var.addProperty("eventName", eventName);
        var.addProperty("domID", domID);
        var.addProperty("domName", domName);
        var.add("var", params);

        // eventID is already set at this point, which addCommonFields needs because
        // addCurrentPageInfo reads it back from this object.
        addTimestamps(var);
        addCommonFields(var);

        // The fully built envelope is handed over; nothing is kept or returned here.
        EventUploader.upload(context, var);
    }

    /**
     * Same layout as sendClickEvent, with eventType query.
     */
    public static void sendQueryEvent(final Context context, final JsonObject params, final String domID, final String domName, final String eventID, final String eventName) {
        JsonObject var = new JsonObject();
        var.addProperty("eventType", eventTypeQuery);
        var.addProperty("eventID", eventID);
        var.addProperty("eventName", eventName);
        var.addProperty("domID", domID);
        var.addProperty("domName", domName);
        var.add("var", params);

        addTimestamps(var);
        addCommonFields(var);

        EventUploader.upload(context, var);
    }

    /**
     * Page events carry no DOM identity, so domID and domName are fixed empty strings.
     */
    public static void sendPageEvent(final Context context, final JsonObject params, final String eventID, final String eventName) {
        JsonObject var = new JsonObject();
        var.addProperty("eventType", eventTypePage);
        var.addProperty("eventID", eventID);
        var.addProperty("eventName", eventName);
        var.addProperty("domID", "");
        var.addProperty("domName", "");
        var.add("var", params);

        addTimestamps(var);
        addCommonFields(var);

        EventUploader.upload(context, var);
    }

    /**
     * Every view event uses event ID NE006 and the name modelView; the module is identified only
     * by moduleID and moduleName.
     */
    public static void sendViewEvent(final Context context, final JsonObject params, final String moduleID, final String moduleName) {
        JsonObject var = new JsonObject();
        var.addProperty("eventType", eventTypeView);
        var.addProperty("eventID", "NE006");
        var.addProperty("eventName", "modelView");
        var.addProperty("domID", "");
        var.addProperty("domName", "");
        var.add("var", params);

        addTimestamps(var);
        addCommonFields(var);

        // add fields other than common fields, after them, so the module fields are not blanked
        addModuleFields(var, moduleID, moduleName);

        EventUploader.upload(context, var);
    }

    /**
     * The previous and current page info is written again here; Gson's addProperty replaces an
     * existing key, so each key still appears once, holding the latest value.
     */
    private static void addModuleFields(JsonObject var, final String moduleID, final String moduleName) {
        addPrePageInfo(var);
        addCurrentPageInfo(var);

        // These overwrite the empty moduleID and moduleName that addCommonFields wrote a moment
        // earlier.
        var.addProperty("moduleID", moduleID);
        var.addProperty("moduleName", moduleName);
        var.addProperty("domURL", "");
    }

    /**
     * Both times come from separate calls at build time, so they can differ by a millisecond and
     * neither reflects when the upload happens.
     */
    private static void addTimestamps(JsonObject var) {
        var.addProperty("eventTime", System.currentTimeMillis());
        var.addProperty("reportTime", System.currentTimeMillis());
    }

    /**
     * Adds previous-page fields, then current-page fields, then blank module and domURL fields;
     * the object must already hold eventID.
     */
    private static void addCommonFields(JsonObject var) {
        addPrePageInfo(var);
        addCurrentPageInfo(var);

        var.addProperty("moduleID", "");
        var.addProperty("moduleName", "");
        var.addProperty("domURL", "");
    }

    /**
     * Reads the activity below the top of ActivityStack; a null result matches no instanceof test
     * and ends in the final else with empty strings.
     */
    private static void addPrePageInfo(JsonObject params) {
        Activity preActivity = ActivityStack.getInstance().getPreviousActivity();

        // For the main screen only pager items 2 and 3 give a previous page; items 0, 1 and any
        // other item give empty strings, although addCurrentPageInfo names items 0 and 1.
        if (preActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) preActivity;

            if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 2) {
                // The cast assumes position 2 of fragments holds a FindPageFragment, otherwise it
                // throws ClassCastException. A null fragment or inner pager falls through to the
                // else branch and the second home page ID.
                FindPageFragment findPageFragment = (FindPageFragment) mainActivity.fragments.get(2);
                if (findPageFragment != null && findPageFragment.vpContent != null && findPageFragment.vpContent.getCurrentItem() == 0) {
                    params.addProperty("prePageID", "AA-M-H");
                    params.addProperty("prePageName", "主站首页");
                } else {
                    params.addProperty("prePageID", "AA-O-H");
                    params.addProperty("prePageName", "爱问办公首页");
                }

            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 3) {
                params.addProperty("prePageID", "AA-M-UN");
                params.addProperty("prePageName", "个人中心");

            } else {
                params.addProperty("prePageID", "");
                params.addProperty("prePageName", "");
            }

        } else if (preActivity instanceof DocumentDetailsActivity) {

            // searchFlag 0 gives the AA-O detail page and any other value gives AA-M.
            if (((DocumentDetailsActivity) preActivity).searchFlag == 0) {
                params.addProperty("prePageID", "AA-O-FD");
                params.addProperty("prePageName", "办公资料详情页");
            } else {
                params.addProperty("prePageID", "AA-M-FD");
                params.addProperty("prePageName", "主站资料详情页");
            }

        } else if (preActivity instanceof OpenVipActivity) {
            OpenVipActivity openVipActivity = (OpenVipActivity) preActivity;
            // Inner pager item 1 gives the AA-O package list; any other item, or a null pager,
            // gives AA-M.
            if (openVipActivity != null && openVipActivity.vpContent != null && openVipActivity.vpContent.getCurrentItem() == 1) {
                params.addProperty("prePageID", "AA-O-PAY-VIP-L");
                params.addProperty("prePageName", "支付页-办公VIP-套餐列表页");
            } else {
                params.addProperty("prePageID", "AA-M-PAY-VIP-L");
                params.addProperty("prePageName", "支付页-主站VIP-套餐列表页");
            }

        } else if (preActivity instanceof SearchActivity) {
            // viewMode 0 is the office-document search and any other value the main search.
            if (((SearchActivity) preActivity).viewMode == 0) {
                // 办公资料
                params.addProperty("prePageID", "AA-O-SR");
                params.addProperty("prePageName", "办公搜索页");
            } else {
                params.addProperty("prePageID", "AA-M-SR");
                params.addProperty("prePageName", "主站搜索页");
            }

        } else if (preActivity instanceof MyDownloadHistoryActivity) {
            params.addProperty("prePageID", "AA-M-DOWN");
            params.addProperty("prePageName", "个人中心-下载记录页");

        } else if (preActivity instanceof MyOrdersActivity) {
            params.addProperty("prePageID", "AA-M-ORDER");
            params.addProperty("prePageName", "个人中心-我的订单");

        } else if (preActivity instanceof MyCollectionActivity) {
            params.addProperty("prePageID", "AA-M-MARK");
            params.addProperty("prePageName", "个人中心-收藏页");

        } else if (preActivity instanceof SearchActivity) {
            if (((SearchActivity) preActivity).viewMode == 0) {
                // 办公资料
                params.addProperty("prePageID", "AA-O-SR");
                params.addProperty("prePageName", "办公搜索页");
            } else {
                params.addProperty("prePageID", "AA-M-SR");
                params.addProperty("prePageName", "主站搜索页");
            }

        } else {
            // Activities not listed, or no previous activity, get empty prePageID and prePageName,
            // so these keys are always present.
            params.addProperty("prePageID", "");
            params.addProperty("prePageName", "");
        }

        // prePageURL is always sent empty.
        params.addProperty("prePageURL", "");
    }

    /**
     * Unlike addPrePageInfo, an unmatched top activity writes no pageID or pageName key at all;
     * only pageURL is always written.
     */
    private static void addCurrentPageInfo(JsonObject params) {
        Activity activity = ActivityStack.getInstance().getTopActivity();

        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;

            // Main pager item 0 splits on the desk fragment's inner pager, 1 is cloud files, 2
            // splits on the find fragment's inner pager, 3 is the personal center, and anything
            // else is empty.
            if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 0) {
                // The cast assumes position 0 of fragments holds a DeskFragment; inner item 0
                // gives the desk and any other item, or a null pager, gives collections.
                DeskFragment deskFragment = (DeskFragment) mainActivity.fragments.get(0);
                if (deskFragment != null && deskFragment.vpContent != null && deskFragment.vpContent.getCurrentItem() == 0) {
                    params.addProperty("pageID", "AA-M-DESK");
                    params.addProperty("pageName", "桌面");
                } else {
                    params.addProperty("pageID", "AA-M-COLL");
                    params.addProperty("pageName", "收藏");
                }
            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 1) {
                params.addProperty("pageID", "AA-M-CLOUD");
                params.addProperty("pageName", "云文件");

            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 2) {
                // Same rule as in addPrePageInfo: inner item 0 gives AA-M-H and anything else
                // gives AA-O-H.
                FindPageFragment findPageFragment = (FindPageFragment) mainActivity.fragments.get(2);
                if (findPageFragment != null && findPageFragment.vpContent != null && findPageFragment.vpContent.getCurrentItem() == 0) {
                    params.addProperty("pageID", "AA-M-H");
                    params.addProperty("pageName", "主站首页");
                } else {
                    params.addProperty("pageID", "AA-O-H");
                    params.addProperty("pageName", "爱问办公首页");
                }

            } else if (mainActivity != null && mainActivity.viewPager != null && mainActivity.viewPager.getCurrentItem() == 3) {
                params.addProperty("pageID", "AA-M-UN");
                params.addProperty("pageName", "个人中心");

            } else {
                params.addProperty("pageID", "");
                params.addProperty("pageName", "");
            }

        } else if (activity instanceof DocumentDetailsActivity) {

            // searchFlag 0 gives the AA-O detail page and any other value gives AA-M.
            if (((DocumentDetailsActivity) activity).searchFlag == 0) {
                params.addProperty("pageID", "AA-O-FD");
                params.addProperty("pageName", "办公资料详情页");
            } else {
                params.addProperty("pageID", "AA-M-FD");
                params.addProperty("pageName", "主站资料详情页");
            }

        } else if (activity instanceof SearchActivity) {
            if (((SearchActivity) activity).viewMode == 0) {
                // 办公资料
                params.addProperty("pageID", "AA-O-SR");
                params.addProperty("pageName", "办公搜索页");
            } else {
                params.addProperty("pageID", "AA-M-SR");
                params.addProperty("pageName", "主站搜索页");
            }

        } else if (activity instanceof MyDownloadHistoryActivity) {
            params.addProperty("pageID", "AA-M-DOWN");
            params.addProperty("pageName", "个人中心-下载记录页");

        } else if (activity instanceof MyOrdersActivity) {
            params.addProperty("pageID", "AA-M-ORDER");
            params.addProperty("pageName", "个人中心-我的订单");

        } else if (activity instanceof MyCollectionActivity) {
            params.addProperty("pageID", "AA-M-MARK");
            params.addProperty("pageName", "个人中心-收藏页");

        } else if (activity instanceof LoginActivity) {
            // The login page is the same whatever state the login activity is in.
            params.addProperty("pageID", "AA-LOGIN");
            params.addProperty("pageName", "登录页");

        } else if (activity instanceof OpenVipActivity) {
            // The page ID here depends on both the event being sent and which inner tab is
            // showing.
            OpenVipActivity openVipActivity = (OpenVipActivity) activity;

            // Reads eventID back from the same object, which is why every send method writes
            // eventID before the page fields; without it get returns null and getAsString throws.
            // In this class only reportPayVipResult sends SE011.
            if (params.get("eventID").getAsString().equals("SE011")) {
                // 支付好了VIP后，vipPage 也是 OpenVipActivity
                if (openVipActivity != null && openVipActivity.vpContent != null && openVipActivity.vpContent.getCurrentItem() == 1) {
                    params.addProperty("pageID", "AA-O-PAY-SUC");
                    params.addProperty("pageName", "办公VIP支付成功页");
                } else {
                    params.addProperty("pageID", "AA-M-PAY-SUC");
                    params.addProperty("pageName", "主站VIP支付成功页");
                }
            } else {
                // For any other event the top activity is labelled as the package list, split by
                // inner pager item 1 into AA-O and anything else into AA-M.
                if (openVipActivity != null && openVipActivity.vpContent != null && openVipActivity.vpContent.getCurrentItem() == 1) {
                    params.addProperty("pageID", "AA-O-PAY-VIP-L");
                    params.addProperty("pageName", "支付页-办公VIP-套餐列表页");
                } else {
                    params.addProperty("pageID", "AA-M-PAY-VIP-L");
                    params.addProperty("pageName", "支付页-主站VIP-套餐列表页");
                }
            }

        } else if (activity instanceof VipPaySuccessActivity) {

            // flag 0 gives the AA-O success page and any other value gives AA-M, the same IDs as
            // the SE011 case above.
            if (((VipPaySuccessActivity) activity).flag == 0) {
                params.addProperty("pageID", "AA-O-PAY-SUC");
                params.addProperty("pageName", "办公VIP支付成功页");
            } else {
                params.addProperty("pageID", "AA-M-PAY-SUC");
                params.addProperty("pageName", "主站VIP支付成功页");
            }

        } else if (activity instanceof BuyDownloadPrivilegeActivity) {
            // The download-privilege payment page has one fixed ID.
            params.addProperty("pageID", "AA-M-PAY-PRI-QR");
            params.addProperty("pageName", "支付页-下载特权-支付页");

        } else if (activity instanceof SearchActivity) {
            if (((SearchActivity) activity).viewMode == 0) {
                // 办公资料
                params.addProperty("pageID", "AA-O-SR");
                params.addProperty("pageName", "办公搜索页");
            } else {
                params.addProperty("pageID", "AA-M-SR");
                params.addProperty("pageName", "主站搜索页");
            }

        } else if (activity instanceof SigninActivity) {
            // The sign-in page has one fixed ID.
            params.addProperty("pageID", "AA-M-SIGN");
            params.addProperty("pageName", "签到");
        }

        // pageURL is always empty and is written even when no page branch matched.
        params.addProperty("pageURL", "");
    }
}
