/*
 * Builds the app's HTTP API calls and sends them. Each endpoint method puts its arguments into a
 * Gson JsonObject, an org.json JSONArray or a RequestParams, then passes it to one of six shared
 * helpers. Each helper adds the endpoint path to ApiConfig.preprocessUrl, builds the request
 * through HttpRequests, wraps the listener and expected response class in a CallbackConfig, and
 * gives the path to HttpExecutor as its last argument. Three helpers also attach
 * ApiConfig.accessToken, read at call time, so login state is shared only through ApiConfig and
 * UserSession. No method returns a value; results reach callers only through the Callback.
 * uploadFile alone targets ApiConfig.uploadUrlAlt.
 */
package com.taldania.ishare.api;

import android.util.Base64;

import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.FileUploadResultResp;
import com.taldania.ishare.retrofit.bean.SearchSuggest;
import com.taldania.ishare.retrofit.bean.model.CloudFileBean;
import com.taldania.ishare.retrofit.bean.model.CommentLable;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicPropertyGroupBean;
import com.taldania.ishare.retrofit.bean.response.AllMemberDetailResp;
import com.taldania.ishare.retrofit.bean.response.BaseBean;
import com.taldania.ishare.retrofit.bean.response.BrowsingHistoryResp;
import com.taldania.ishare.retrofit.bean.response.CloudDownloadFileResp;
import com.taldania.ishare.retrofit.bean.response.CollectStatusResp;
import com.taldania.ishare.retrofit.bean.response.CommentLableResp;
import com.taldania.ishare.retrofit.bean.response.CouponResp;
import com.taldania.ishare.retrofit.bean.response.CreateOrderResp;
import com.taldania.ishare.retrofit.bean.response.CurrentRecommendFileInfoResp;
import com.taldania.ishare.retrofit.bean.response.DataStringResp;
import com.taldania.ishare.retrofit.bean.response.DesktopFilesResp;
import com.taldania.ishare.retrofit.bean.response.DocumentCommentResp;
import com.taldania.ishare.retrofit.bean.response.DocumentDetailResp;
import com.taldania.ishare.retrofit.bean.response.FeedbackTypeResp;
import com.taldania.ishare.retrofit.bean.response.FileDownloadResp;
import com.taldania.ishare.retrofit.bean.response.FileListDodownloadResp;
import com.taldania.ishare.retrofit.bean.response.FolderDetailsResp;
import com.taldania.ishare.retrofit.bean.response.FolderFileDetailResp;
import com.taldania.ishare.retrofit.bean.response.GiveupReasonResp;
import com.taldania.ishare.retrofit.bean.response.ListFoldersResp;
import com.taldania.ishare.retrofit.bean.response.LittleLuckInfoResp;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.taldania.ishare.retrofit.bean.response.MyOrderResp;
import com.taldania.ishare.retrofit.bean.response.NewFolderResp;
import com.taldania.ishare.retrofit.bean.response.PrivilegeDetailsResp;
import com.taldania.ishare.retrofit.bean.response.RecommendResponse;
import com.taldania.ishare.retrofit.bean.response.SearchHot;
import com.taldania.ishare.retrofit.bean.response.SearchResp;
import com.taldania.ishare.retrofit.bean.response.ShareInfoResp;
import com.taldania.ishare.retrofit.bean.response.SignInPrizeInfoResp;
import com.taldania.ishare.retrofit.bean.response.SignSuccessInfoResp;
import com.taldania.ishare.retrofit.bean.response.SpecialTopicAttributesInfoResp;
import com.taldania.ishare.retrofit.bean.response.ThridInfoResp;
import com.taldania.ishare.retrofit.bean.response.TopicListContentsResp;
import com.taldania.ishare.retrofit.bean.response.UserAccountResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.retrofit.bean.response.UserRemainSpaceResp;
import com.taldania.ishare.retrofit.bean.response.UserSignInInfoResp;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;
import com.taldania.ishare.retrofit.bean.response.VerisonInfoResp;
import com.taldania.ishare.retrofit.bean.response.VipMemberDetailResp;
import com.taldania.ishare.retrofit.bean.response.VipPacksResp;
import com.taldania.ishare.retrofit.bean.response.VipPrivilegePackagesResp;
import com.taldania.ishare.utils.CryptoUtils;
import com.taldania.ishare.utils.StringUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import h.k.e.HttpExecutor;
import h.k.e.callback.Callback;
import h.k.e.callback.CallbackConfig;
import h.k.e.error.ApiException;
import h.k.e.http.HttpRequests;
import h.k.e.http.RequestParams;
import h.k.e.progress.ProgressCallback;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

/**
 * 接口网络请求统一管理类
 */
public class HttpClientUtils {
    private static final String TAG = "HttpClientUtils";
    /**
     * Sent as the string "2" under several keys, depending on the endpoint: source, terminal,
     * clientType, sourceMode and permin. Changing it changes all of them at once. It does not
     * change the numeric literals that getVouchers and saveGift send for source, or the literal
     * "2" that getVipPacks and getPrivilegePacks send for platform.
     */
    private static final String CLIENT_TYPE = "2";
    /**
     * Sent under terminal by the login, binding, SMS and phone-change calls, and as fileCatalog in
     * uploads. Other endpoints send CLIENT_TYPE under the same terminal key, so that key's value
     * depends on which method builds the body.
     */
    private static final String PLATFORM = "android";
    /**
     * Used as pageSize or perCount by the paged endpoints. getDocumentComments and
     * getCommentLabelList send literal page sizes instead, so changing this constant does not
     * affect them.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Sends a Gson JSON body with no token argument, through HttpExecutor.execute. The login,
     * search, update-check, SMS and share calls use it.
     */
    public static void postJson(String methodName, JsonObject params, Class<?> type, Callback listener) {
        HttpExecutor.execute(HttpRequests.createJsonBodyPostRequest(ApiConfig.preprocessUrl + methodName, params), new CallbackConfig(listener, type), methodName);
    }

    /**
     * Sends an org.json JSONArray as the whole body, with no token. getRecommendConfig is its only
     * caller here.
     */
    public static void postJsonArray(String methodName, JSONArray params, Class<?> type, Callback listener) {
        HttpExecutor.execute(HttpRequests.createJsonArrayPostRequest(ApiConfig.preprocessUrl + methodName, params), new CallbackConfig(listener, type), methodName);
    }

    /**
     * This is the main authenticated path: most calls that act on the signed-in user's data go
     * through here.
     */
    public static void postJsonOptional(String methodName, JsonObject params, Class<?> type, Callback listener) {
        // Without params the request is sent with the token only, no JSON body
        if (params == null) {
            // A null params object sends only the token, with no JSON body. An empty JsonObject, as in
            // signIn, still goes down the JSON branch with an empty body.
            HttpExecutor.execute(HttpRequests.createAuthRequest(ApiConfig.preprocessUrl + methodName, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : ""), new CallbackConfig(listener, type), methodName);
        } else {
            // In both branches, if StringUtils.isEmpty reports the token empty, "" is passed
            // instead of the token. The token is read from ApiConfig on every call, so an update
            // made after login applies to the next request without any other change here.
            HttpExecutor.execute(HttpRequests.createAuthJsonPostRequest(ApiConfig.preprocessUrl + methodName, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : "", params), new CallbackConfig(listener, type), methodName);
        }
    }

    /**
     * Sends an org.json array body with the token. In this builder the params come before the
     * token, which is the reverse of createAuthJsonPostRequest, so keep that order if you edit it.
     */
    public static void postJsonArrayWithBase(String methodName, JSONArray params, Class<?> type, Callback listener) {
        HttpExecutor.execute(HttpRequests.createJsonArrayAuthPostRequest(ApiConfig.preprocessUrl + methodName, params, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : ""), new CallbackConfig(listener, type), methodName);
    }

    /**
     * Despite the name, this builds its request with createAuthGetRequest, passing the token and
     * the RequestParams, and submits it through HttpExecutor.enqueue rather than execute. Callers
     * pass filled params, a new empty RequestParams, or null (as queryBindInfo does).
     */
    public static void postWithParams(String methodName, RequestParams params, Class<?> type, Callback listener) {
        HttpExecutor.enqueue(HttpRequests.createAuthGetRequest(ApiConfig.preprocessUrl + methodName, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : "", params), new CallbackConfig(listener, type), methodName);
    }

    /**
     * Builds with createGetRequest and no token argument, then goes through enqueue. When there
     * are no query parameters, some callers pass null and others an empty RequestParams.
     */
    public static void getWithParams(String methodName, RequestParams params, Class<?> type, Callback listener) {
        HttpExecutor.enqueue(HttpRequests.createGetRequest(ApiConfig.preprocessUrl + methodName, params), new CallbackConfig(listener, type), methodName);
    }

    /**
     * The third-party credentials go in a nested "app" object. The top level carries clientCode
     * "app" and terminal PLATFORM. This goes through postJson, so no stored token is attached.
     */
    public static void loginWithToken(String openid, String accessToken, String thirdType, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("clientCode", "app");
        params.addProperty("terminal", PLATFORM);
        JsonObject appParams = new JsonObject();
        appParams.addProperty("openid", openid);
        appParams.addProperty("token", accessToken);
        appParams.addProperty("loginType", thirdType);
        params.add("app", appParams);
        postJson("cas/login/token", params, LoginResp.class, listener);
    }

    /**
     * Sends the raw keyword as searchKey through postJson, so the call carries no token argument.
     */
    public static void searchSuggest(String kw, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("searchKey", kw);
        postJson("search/content/suggest", params, SearchSuggest.class, listener);
    }

    /**
     * The list of file ids becomes the top-level JSON array of the body, not a named field, and is
     * sent with the token.
     */
    public static void getBatchDownloadRecords(List<String> fids, Callback listener) {
        JSONArray params = new JSONArray(fids);
        postJsonArrayWithBase("content/getBatchDownloadRecord", params , FileListDodownloadResp.class, listener);
    }

    /**
     * Sends fid as a query parameter through the token-carrying postWithParams. The result is
     * parsed as CollectStatusResp.
     */
    public static void getFileZcState(String fid, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", fid);
        postWithParams("comment/zc/getUserFileZcState", params, CollectStatusResp.class, listener);
    }

    /**
     * Sends CLIENT_TYPE as the source value. The response is parsed only as BaseBean.
     */
    public static void collectFile(String fid, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fid", fid);
        params.addProperty("source", CLIENT_TYPE);
        postJsonOptional("content/collect/file", params, BaseBean.class, listener);
    }

    /**
     * The fids key is always present. A null list sends an empty array rather than leaving the key
     * out. For example, null becomes {"fids":[]} and ["a","b"] becomes {"fids":["a","b"]}.
     */
    public static void cancelCollect(List<String> ids, Callback listener) {
        JsonObject params = new JsonObject();
        JsonArray jsonArrayParams = new JsonArray();
        if (ids != null) {
            for (String id : ids) {
                jsonArrayParams.add(id);
            }
        }
        params.add("fids", jsonArrayParams);
        postJsonOptional("comment/collect/cancelFile", params, BaseBean.class, listener);
    }

    /**
     * Asks for 15 comments, passed as a string, and sends no page number. It uses getWithParams,
     * so no token argument is attached.
     */
    public static void getDocumentComments(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", id);
        params.put("pageSize", "15");
        getWithParams("comment/eval/dataList", params, DocumentCommentResp.class, listener);
    }

    /**
     * The caller's page number passes through unchanged; page 2 sends currentPage 2 with pageSize
     * 10.
     */
    public static void getBrowsingHistory(int pageNumber, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("currentPage", pageNumber);
        params.addProperty("pageSize", PAGE_SIZE);
        postJsonOptional("content/fileBrowse/getFileBrowsePage", params, BrowsingHistoryResp.class, listener);
    }

    /**
     * This endpoint takes the lowercase key fileid, not the fileId or fid used elsewhere.
     */
    public static void deleteBrowseRecord(String fileId, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fileid", fileId);
        postJsonOptional("content/fileBrowse/fileDelbrowse", params, BaseBean.class, listener);
    }

    /**
     * The ids are sent as a bare JSON array body with the token. There is no wrapping object.
     */
    public static void batchDeleteDownloadRecords(List<String> ids, Callback listener) {
        JSONArray params = new JSONArray(ids);
        postJsonArrayWithBase("content/batchDeleteDownloadRecord", params, BaseBean.class, listener);
    }

    /**
     * Same bare-array, token-carrying shape as batchDeleteDownloadRecords, but for the user-file
     * endpoint.
     */
    public static void batchDeleteUserFiles(List<String> ids, Callback listener) {
        JSONArray params = new JSONArray(ids);
        postJsonArrayWithBase("content/batchDeleteUserFile", params, BaseBean.class, listener);
    }

    /**
     * Uses the file/folder endpoint family, which takes the keys parentId, name and terminal.
     * saveUserFolder uses a different endpoint with a different key set.
     */
    public static void addFolder(String name, String parentId, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("parentId", parentId);
        params.addProperty("name", name);
        params.addProperty("terminal", CLIENT_TYPE);
        postJsonOptional("file/folder/addFolder", params, BaseBean.class, listener);
    }

    /**
     * The content/saveUserFolder endpoint expects the parent under fatherid, and its response is
     * parsed as NewFolderResp.
     */
    public static void saveUserFolder(String name, String parentId, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("name", name);
        // A parent id that StringUtils.isEmpty reports empty becomes "0". For example, "" sends
        // fatherid "0", and "f12" sends "f12".
        if (StringUtils.isEmpty(parentId)) {
            params.addProperty("fatherid", "0");
        } else {
            params.addProperty("fatherid", parentId);
        }
        postJsonOptional("content/saveUserFolder", params, NewFolderResp.class, listener);
    }

    /**
     * The app version and signKey come from ApiConfig at call time. They are sent through
     * postJson, so no token is attached.
     */
    public static void getForceUpdate(Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("version", ApiConfig.appVersion);
        params.addProperty("signature", ApiConfig.signKey);
        params.addProperty("terminal", CLIENT_TYPE);
        postJson("app/getForceUpdate", params, VerisonInfoResp.class, listener);
    }

    /**
     * Same body as getFileDownUrl (fid, site and clientType); only the endpoint path differs.
     */
    public static void getPreFileDownUrl(String fid, int siteLevel, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fid", fid);
        params.addProperty("site", siteLevel);
        params.addProperty("clientType", CLIENT_TYPE);
        postJsonOptional("content/getPreFileDownUrl", params, FileDownloadResp.class, listener);
    }

    /**
     * Passes null params, which selects the token-only branch of postJsonOptional, so the request
     * has no JSON body.
     */
    public static void getUserCentreInfo(Callback listener) {
        postJsonOptional("user/getUserCentreInfo", null, UserInfoResp.class, listener);
    }

    /**
     * An empty RequestParams is passed, so the request carries only the token.
     */
    public static void listDesktopFiles(Callback listener) {
        postWithParams("app/listDesktopFiles", new RequestParams(), DesktopFilesResp.class, listener);
    }

    /**
     * Both arrays are always added, and a null list becomes an empty array. Moving only files
     * therefore sends folderIds [] along with the file ids.
     */
    public static void moveFolderContents(String tarFolderId, List<String> folderIds, List<String> fids, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("tarFolderId", tarFolderId);
        JsonArray fids_array_params = new JsonArray();
        if (fids != null) {
            for (String id : fids) {
                fids_array_params.add(id);
            }
        }
        params.add("fids", fids_array_params);
        JsonArray folderIds_array_params = new JsonArray();
        if (folderIds != null) {
            for (String id : folderIds) {
                folderIds_array_params.add(id);
            }
        }
        params.add("folderIds", folderIds_array_params);
        postJsonOptional("content/folderMove", params, BaseBean.class, listener);
    }

    /**
     * currencyType is sent under site. memberType 5 selects PAY_DISCOUNT and any other value
     * selects PREVILEGE_NUM. For example, memberType 3 sends memberCode PREVILEGE_NUM.
     */
    public static void getMemberDetail(int currencyType, int memberType, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("site", currencyType);
        if (memberType == 5) {
            params.addProperty("memberCode", "PAY_DISCOUNT");
        } else {
            params.addProperty("memberCode", "PREVILEGE_NUM");
        }
        postJsonOptional("rights/vip/memberDetail", params, VipMemberDetailResp.class, listener);
    }

    /**
     * Asks for both member codes used by getMemberDetail in one request, as a fixed two-element
     * memberCodeList.
     */
    public static void getAllMemberDetail(Callback listener) {
        JsonObject params = new JsonObject();
        JsonArray codelist_array_params = new JsonArray();
        codelist_array_params.add("PAY_DISCOUNT");
        codelist_array_params.add("PREVILEGE_NUM");
        params.add("memberCodeList", codelist_array_params);
        postJsonOptional("rights/vip/allMemberDetail", params, AllMemberDetailResp.class, listener);
    }

    /**
     * source is the number 2 here, not the CLIENT_TYPE string, and type and site are passed
     * through as given.
     */
    public static void getVouchers(int type, int siteLevel, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("site", siteLevel);
        params.addProperty("source", 2);
        postJsonOptional("rights/sale/vouchers", params, CouponResp.class, listener);
    }

    /**
     * The topic id is appended to the path instead of being sent as a parameter. Java string
     * concatenation turns a null id into the text "null" in the URL. Params are passed as null.
     */
    public static void getSpecialTopic(String topicId, Callback listener) {
        getWithParams("special/specialTopic/findSpecialTopic/" + topicId, null, SpecialTopicAttributesInfoResp.class, listener);
    }

    /**
     * Sent through postJson with no token. attr goes out as dimensionId, and sortMethod as
     * sortFlag.
     */
    public static void listTopicContents(String specialTopicId, String attr, int sortMethod, int currentPage, List<SpecialTopicPropertyGroupBean> groupBeans, Callback listener) {
        JsonObject params = new JsonObject();
        // The property-group list is added only when it has entries. A null or empty list leaves
        // out topicPropertyQueryDTOList entirely instead of sending an empty array.
        if (groupBeans != null && groupBeans.size() > 0) {
            JsonArray propertyGroup_array_params = new JsonArray();
            for (SpecialTopicPropertyGroupBean bean : groupBeans) {
                JsonObject params1 = new JsonObject();
                params1.addProperty("propertyGroupId", bean.getPropertyGroupId());
                params1.addProperty("propertyGroupName", bean.getPropertyGroupName());
                params1.addProperty("propertyType", bean.getPropertyType());
                params1.addProperty("propertyId", bean.getPropertyId());
                params1.addProperty("propertyName", bean.getPropertyName());
                propertyGroup_array_params.add(params1);
            }
            params.add("topicPropertyQueryDTOList", propertyGroup_array_params);
        }
        params.addProperty("specialTopicId", specialTopicId);
        params.addProperty("dimensionId", attr);
        params.addProperty("sortFlag", sortMethod);
        params.addProperty("currentPage", currentPage);
        params.addProperty("pageSize", PAGE_SIZE);
        postJson("special/specialTopicContent/listTopicContents", params, TopicListContentsResp.class, listener);
    }

    /**
     * The phoneNumber argument is sent under the key url. The body is sent through postJson,
     * without a token.
     */
    public static void feedbackMessage(String msg, String phoneNumber, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("message", msg);
        params.addProperty("url", phoneNumber);
        // getUserInfo is only reached after isLoggedIn returns true. Anonymous feedback simply
        // leaves out userId.
        if (UserSession.getInstance().isLoggedIn()) {
            params.addProperty("userId", UserSession.getInstance().getUserInfo().getId());
        }
        postJson("order/message/save", params, BaseBean.class, listener);
    }

    /**
     * content and pageUrl are left out when empty. tell and email are always added; with a null
     * value, Gson's addProperty stores a JsonNull.
     */
    public static void addFeedback(int type, String content, String tell, String email, String pageUrl, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if (!StringUtils.isEmpty(content)) {
            params.addProperty("content", content);
        }
        params.addProperty("tell", tell);
        params.addProperty("email", email);
        if (!StringUtils.isEmpty(pageUrl)) {
            params.addProperty("pageUrl", pageUrl);
        }
        params.addProperty("sourceMode", CLIENT_TYPE);
        postJsonOptional("feedback/addFeedback", params, BaseBean.class, listener);
    }

    /**
     * The caller's paymentType goes out as payType and otherType as channelSource. isVisitor,
     * returnPayment, channel and wechatBrowse are fixed here.
     */
    public static void createOrder(String goodsId, String goodType, String paymentType, int otherType, String couponId, String userCouponId, String siteLevel, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("goodsId", goodsId);
        params.addProperty("goodsType", goodType);
        params.addProperty("sourceMode", CLIENT_TYPE);
        params.addProperty("channelSource", otherType);
        params.addProperty("payType", paymentType);
        params.addProperty("isVisitor", 0);
        // Without a coupon id the order is flagged isVouchers 1 with no coupon fields. With one,
        // it is flagged 2 and both vouchersId and svuId are added; svuId is added even when
        // userCouponId is null, which Gson stores as JsonNull.
        if (StringUtils.isEmpty(couponId)) {
            params.addProperty("isVouchers", 1);
        } else {
            params.addProperty("isVouchers", 2);
            params.addProperty("vouchersId", couponId);
            params.addProperty("svuId", userCouponId);
        }
        params.addProperty("returnPayment", true);
        params.addProperty("channel", "other");
        params.addProperty("wechatBrowse", true);
        // aid is added only when siteLevel is non-empty; it is sent as the string the caller gave.
        if (!StringUtils.isEmpty(siteLevel)) {
            params.addProperty("aid", siteLevel);
        }
        postJsonOptional("order/create/orderInfo", params, CreateOrderResp.class, listener);
    }

    /**
     * Pages the order list with PAGE_SIZE, sorted by the fixed field orderTime.
     */
    public static void getOrderList(int pageNumber, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("currentPage", pageNumber);
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("sortStr", "orderTime");
        postJsonOptional("order/query/listByCondition", params, MyOrderResp.class, listener);
    }

    /**
     * Fetches labels from hotDataList with no page size. getCommentLabelList reads dataList with a
     * page size of "10". Both go out without a token argument.
     */
    public static void getCommentLabels(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", id);
        getWithParams("comment/lable/hotDataList", params, CommentLableResp.class, listener);
    }

    /**
     * The endpoint's key here is fileIdList, and a null list sends an empty array.
     */
    public static void batchAddDesktop(List<String> fids, Callback listener) {
        JsonObject params = new JsonObject();
        JsonArray fids_array_params = new JsonArray();
        if (fids != null) {
            for (String fid : fids) {
                fids_array_params.add(fid);
            }
        }
        params.add("fileIdList", fids_array_params);
        postJsonOptional("file/folder/batchAddDesktop", params, BaseBean.class, listener);
    }

    /**
     * Each CloudFileBean becomes an {id, type} object. A null list still sends an empty
     * folderEditDTOList.
     */
    public static void batchDeleteFolders(List<CloudFileBean> beans, Callback listener) {
        JsonObject params = new JsonObject();
        JsonArray folderEditDTOList_array_params = new JsonArray();
        if (beans != null) {
            for (CloudFileBean bean : beans) {
                JsonObject params1 = new JsonObject();
                params1.addProperty("id", bean.getId());
                params1.addProperty("type", bean.getType());
                folderEditDTOList_array_params.add(params1);
            }
        }
        params.add("folderEditDTOList", folderEditDTOList_array_params);
        postJsonOptional("file/folder/batchDeleteFolder", params, BaseBean.class, listener);
    }

    /**
     * Fetched through getWithParams, so no token argument is attached.
     */
    public static void getVisitorId(Callback listener) {
        getWithParams("user/getVisitorId", new RequestParams(), DataStringResp.class, listener);
    }

    /**
     * Sends the id as a query parameter, with the token. The response is parsed as
     * CloudDownloadFileResp.
     */
    public static void getFileDetail(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        postWithParams("file/folder/getFileDetail", params, CloudDownloadFileResp.class, listener);
    }

    /**
     * Unlike getCommentLabels, this reads the paged dataList endpoint with a fixed page size of
     * "10" and no page number.
     */
    public static void getCommentLabelList(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", id);
        params.put("pageSize", "10");
        getWithParams("comment/lable/dataList", params, CommentLableResp.class, listener);
    }

    /**
     * Passes null params to the untokened getWithParams.
     */
    public static void getFeedbackTypes(Callback listener) {
        getWithParams("feedback/getFeedbackType", null, FeedbackTypeResp.class, listener);
    }

    /**
     * This is the file/folder rename, which takes id, name and a numeric type. renameContentFolder
     * uses folderId and folderName on a content endpoint.
     */
    public static void renameFolder(String id, String name, int type, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        params.addProperty("name", name);
        params.addProperty("type", type);
        postJsonOptional("file/folder/renameFolder", params, BaseBean.class, listener);
    }

    /**
     * terminal here is CLIENT_TYPE, whereas loginByCode and loginWithToken send PLATFORM under the
     * same key.
     */
    public static void loginOneKey(String token, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        params.addProperty("terminal", CLIENT_TYPE);
        postJson("cas/login/oneKey", params, LoginResp.class, listener);
    }

    /**
     * Pages download records with currentPage and PAGE_SIZE. The response is parsed as
     * MyDocumentResp, the same class getUserFileList uses.
     */
    public static void getDownloadRecords(int currentPage, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("currentPage", currentPage);
        params.addProperty("pageSize", PAGE_SIZE);
        postJsonOptional("content/getDownloadRecordList", params, MyDocumentResp.class, listener);
    }

    /**
     * Sent through getWithParams with an empty RequestParams, so no token argument is attached.
     */
    public static void getSignInActivityInfo(Callback listener) {
        getWithParams("app/signInManage/getSignInActivityInfo", new RequestParams(), SignInPrizeInfoResp.class, listener);
    }

    /**
     * The page goes out as a string query parameter named pageNumber; page 3 becomes "3". This is
     * unlike the JSON currentPage used by most paged calls.
     */
    public static void getUserFileList(int currentPage, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("pageNumber", currentPage + "");
        postWithParams("content/collect/getUserFileList", params, MyDocumentResp.class, listener);
    }

    /**
     * folderId is sent even when null; Gson stores it as JsonNull.
     */
    public static void getFolderDetails(String folderId, int currentPage, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("currentPage", currentPage);
        params.addProperty("folderId", folderId);
        postJsonOptional("content/folderDetail", params, FolderDetailsResp.class, listener);
    }

    /**
     * The content-folder rename uses the keys folderName and folderId, not the id/name/type of
     * renameFolder.
     */
    public static void renameContentFolder(String name, String folderId, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("folderName", name);
        params.addProperty("folderId", folderId);
        postJsonOptional("content/folderRename", params, BaseBean.class, listener);
    }

    public static void signIn(Callback listener) {
        JsonObject params = new JsonObject();
        // An empty JsonObject is passed rather than null, so this goes through the JSON-body branch with
        // an empty object.
        postJsonOptional("app/signInManage/signIn", params, SignSuccessInfoResp.class, listener);
    }

    /**
     * parentId is sent as a query parameter, with the token.
     */
    public static void listFolders(String parentId, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("parentId", parentId);
        postWithParams("file/folder/listFolders", params, ListFoldersResp.class, listener);
    }

    /**
     * status is sent exactly as given. updateDesktopStatus instead inverts the value it receives.
     */
    public static void batchUpdateDesktopStatus(List<String> ids, int status, Callback listener) {
        JsonObject params = new JsonObject();
        JsonArray idList_array_params = new JsonArray();
        if (ids != null) {
            for (String id : ids) {
                idList_array_params.add(id);
            }
        }
        params.add("idList", idList_array_params);
        params.addProperty("desktopStatus", status);
        postJsonOptional("file/folder/batchUpdateDesktopStatus", params, BaseBean.class, listener);
    }

    /**
     * Sends the ids as a bare JSON array through postJsonArray, which passes no token.
     */
    public static void getRecommendConfig(List<String> fids, Callback listener) {
        JSONArray params = new JSONArray(fids);
        postJsonArray("recommend/config/info", params, RecommendResponse.class, listener);
    }

    /**
     * Sent through getWithParams with an empty RequestParams, so no token argument is attached.
     */
    public static void getLittleLuckInfo(Callback listener) {
        getWithParams("app/signInManage/getLittleLuckInfo", new RequestParams(), LittleLuckInfoResp.class, listener);
    }

    /**
     * platform "2" and scope 4 are fixed. The file fields are added only when price is above zero.
     * A price of 0 sends just platform and scope; price 30 with currencyType 1 adds userFileType 1
     * and userFilePrice 30.
     */
    public static void getVipPacks(int currencyType, int price, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("platform", "2");
        params.addProperty("scope", 4);
        if (price > 0) {
            params.addProperty("userFileType", currencyType);
            params.addProperty("userFilePrice", price);
        }
        postJson("rights/vip/getVipPacks", params, VipPacksResp.class, listener);
    }

    /**
     * The requestid argument is sent under the key fileUid.
     */
    public static void reportBrowse(String fid, String requestid, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fid", fid);
        params.addProperty("fileUid", requestid);
        params.addProperty("terminal", CLIENT_TYPE);
        postJsonOptional("content/fileBrowse/reportBrowse", params, BaseBean.class, listener);
    }

    /**
     * Same fid, site and clientType body as getPreFileDownUrl, sent to content/getFileDownUrl.
     */
    public static void getFileDownUrl(String fid, int siteLevel, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fid", fid);
        params.addProperty("site", siteLevel);
        params.addProperty("clientType", CLIENT_TYPE);
        postJsonOptional("content/getFileDownUrl", params, FileDownloadResp.class, listener);
    }

    /**
     * Only searchKey, currentPage and pageSize are always sent; searchKey goes out even when null.
     * Filter strings are added only when non-empty, and classify1 goes out as categoryId. ownFlag
     * 0 adds ownChannel 2; any other ownFlag leaves the key out.
     */
    public static void searchFiles(int ownFlag, String classify1, String keyWord, String format, String sortField, String fileType, int pageNum, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("searchKey", keyWord);
        if (ownFlag == 0) {
            params.addProperty("ownChannel", 2);
        }
        if (!StringUtils.isEmpty(classify1)) {
            params.addProperty("categoryId", classify1);
        }
        if (!StringUtils.isEmpty(fileType)) {
            params.addProperty("fileType", fileType);
        }
        if (!StringUtils.isEmpty(format)) {
            params.addProperty("format", format);
        }
        if (!StringUtils.isEmpty(sortField)) {
            params.addProperty("sortField", sortField);
        }
        params.addProperty("currentPage", pageNum);
        params.addProperty("pageSize", PAGE_SIZE);
        postJson("search/content/byCondition", params, SearchResp.class, listener);
    }

    /**
     * Sent through getWithParams with an empty RequestParams, so no token argument is attached.
     */
    public static void getCurrentRecommendFile(Callback listener) {
        getWithParams("app/signInManage/getCurrentRecommendFileInfo", new RequestParams(), CurrentRecommendFileInfoResp.class, listener);
    }

    /**
     * channel is sent under channelSource, as a number.
     */
    public static void sendFindFileMail(String fid, String email, int channel, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("email", email);
        params.addProperty("fid", fid);
        params.addProperty("channelSource", channel);
        postJsonOptional("content/sendmail/findFile", params, BaseBean.class, listener);
    }

    /**
     * Same body shape as moveFolderContents: tarFolderId plus fids and folderIds arrays, which are
     * always present and empty when null.
     */
    public static void copyFolderContents(String tarFolderId, List<String> folderIds, List<String> fids, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("tarFolderId", tarFolderId);
        JsonArray fileIds_array_params = new JsonArray();
        if (fids != null) {
            for (String fid : fids) {
                fileIds_array_params.add(fid);
            }
        }
        params.add("fids", fileIds_array_params);
        JsonArray folderIds_array_params = new JsonArray();
        if (folderIds != null) {
            for (String folderId : folderIds) {
                folderIds_array_params.add(folderId);
            }
        }
        params.add("folderIds", folderIds_array_params);
        postJsonOptional("content/folderCopy", params, BaseBean.class, listener);
    }

    /**
     * Same {id, type} list as batchDeleteFolders, plus the target parentId.
     */
    public static void batchMoveFolders(List<CloudFileBean> beans, String parentId, Callback listener) {
        JsonObject params = new JsonObject();
        JsonArray folderEditDTOList_array_params = new JsonArray();
        if (beans != null) {
            for (CloudFileBean bean : beans) {
                JsonObject params1 = new JsonObject();
                params1.addProperty("id", bean.getId());
                params1.addProperty("type", bean.getType());
                folderEditDTOList_array_params.add(params1);
            }
        }
        params.add("folderEditDTOList", folderEditDTOList_array_params);
        params.addProperty("parentId", parentId);
        postJsonOptional("file/folder/batchMoveFolder", params, BaseBean.class, listener);
    }

    /**
     * Takes the listener first, unlike the other methods here. service is sent as scope, and
     * platform is the literal "2".
     */
    public static void getPrivilegePacks(Callback listener, int service) {
        JsonObject params = new JsonObject();
        params.addProperty("platform", "2");
        params.addProperty("scope", service);
        postJsonOptional("rights/vip/getPrivilegePacks", params, VipPrivilegePackagesResp.class, listener);
    }

    /**
     * Each id is added only when non-empty. Passing neither sends an empty JSON object, which
     * still goes down the JSON-body branch.
     */
    public static void getFolderFileDetail(String folderId, String fid, Callback listener) {
        JsonObject params = new JsonObject();
        if (!StringUtils.isEmpty(folderId)) {
            params.addProperty("id", folderId);
        }
        if (!StringUtils.isEmpty(fid)) {
            params.addProperty("fileId", fid);
        }
        postJsonOptional("file/folder/getFolderFileDetail", params, FolderFileDetailResp.class, listener);
    }

    /**
     * corpusTitle is sent under the key title, together with email and fid.
     */
    public static void sendCorpusMail(String fid, String email, String corpusTitle, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("email", email);
        params.addProperty("fid", fid);
        params.addProperty("title", corpusTitle);
        postJsonOptional("content/fileSendEmail/sendCorpusDownloadMail", params, BaseBean.class, listener);
    }

    /**
     * Sends only terminal, as CLIENT_TYPE. The response is parsed as UserAccountResp.
     */
    public static void getUserPacks(Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("terminal", CLIENT_TYPE);
        postJsonOptional("rights/userbeans/getPacks", params, UserAccountResp.class, listener);
    }

    /**
     * Sent through postWithParams with an empty RequestParams, so only the token goes with it.
     */
    public static void getUserSignInInfo(Callback listener) {
        postWithParams("app/signInManage/getUserSignInInfo", new RequestParams(), UserSignInInfoResp.class, listener);
    }

    /**
     * The int flag becomes the string type. An empty amount is sent as price "0"; for example,
     * null sends "0" and "12.5" sends "12.5".
     */
    public static void getPersonalCoupons(int flag, String amount, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("type", flag + "");
        if (StringUtils.isEmpty(amount)) {
            params.put("price", "0");
        } else {
            params.put("price", amount);
        }
        postWithParams("rights/sale/queryPersonal", params, CouponResp.class, listener);
    }

    /**
     * Every value is a string query parameter here, including pageSize, so PAGE_SIZE goes out as
     * "10".
     */
    public static void getCouponsInUse(int flag, int currentPage, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("type", flag + "");
        params.put("pageNumber", currentPage + "");
        params.put("pageSize", PAGE_SIZE + "");
        postWithParams("rights/sale/queryUsing", params, CouponResp.class, listener);
    }

    /**
     * Sent through postJson with only terminal, so no token argument is attached.
     */
    public static void getCsConfigUrl(Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("terminal", CLIENT_TYPE);
        postJson("app/getCsConfigUrl", params, DataStringResp.class, listener);
    }

    /**
     * Both arrays are always present, as empty arrays when null, along with the folder the entries
     * are being deleted from.
     */
    public static void deleteFolderContents(String id, List<String> folderIds, List<String> fids, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("folderId", id);
        JsonArray files_array_params = new JsonArray();
        if (fids != null) {
            for (String fid : fids) {
                files_array_params.add(fid);
            }
        }
        params.add("fids", files_array_params);
        JsonArray folders_array_params = new JsonArray();
        if (folderIds != null) {
            for (String folderId : folderIds) {
                folders_array_params.add(folderId);
            }
        }
        params.add("folderIds", folders_array_params);
        postJsonOptional("content/folderDel", params, BaseBean.class, listener);
    }

    /**
     * The stored flag is the inverse of sourceType. sourceType 0 sends desktopStatus 1, and any
     * other value, such as 1 or 2, sends 0.
     */
    public static void updateDesktopStatus(String id, int sourceType, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        if (sourceType == 0) {
            params.addProperty("desktopStatus", 1);
        } else {
            params.addProperty("desktopStatus", 0);
        }
        postJsonOptional("file/folder/updateDesktopStatus", params, BaseBean.class, listener);
    }

    /**
     * The incoming value is flipped. stickStatus 0 sends 1, and any other value sends 0; callers
     * pass the current state to toggle it.
     */
    public static void updateStickStatus(String id, int stickStatus, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        if (stickStatus == 0) {
            params.addProperty("stickStatus", 1);
        } else {
            params.addProperty("stickStatus", 0);
        }
        postJsonOptional("file/folder/updateStickStatus", params, BaseBean.class, listener);
    }

    /**
     * Sent with the token. The keys are accessToken and thirdType at the top level, unlike
     * loginWithToken's nested token and loginType.
     */
    public static void bindThird(String openid, String token, String thirdType, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("terminal", PLATFORM);
        params.addProperty("openid", openid);
        params.addProperty("accessToken", token);
        params.addProperty("thirdType", thirdType);
        postJsonOptional("cas/user/bindThird", params, BaseBean.class, listener);
    }

    /**
     * Uses the same smsId/nationCode/checkCode key set as checkSmsCode, but in a tokened JSON
     * body.
     */
    public static void bindMobile(String smsId, String areaCode, String phoneNumber, String code, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("terminal", PLATFORM);
        params.addProperty("mobile", phoneNumber);
        params.addProperty("nationCode", areaCode);
        params.addProperty("smsId", smsId);
        params.addProperty("checkCode", code);
        postJsonOptional("cas/user/bindMobile", params, BaseBean.class, listener);
    }

    /**
     * Sends the folder id as id with a numeric type, on the file/folder endpoint family.
     */
    public static void deleteFolder(String folderId, int type, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("id", folderId);
        params.addProperty("type", type);
        postJsonOptional("file/folder/deleteFolder", params, BaseBean.class, listener);
    }

    /**
     * Like deleteFolder, but adds the target as parentId.
     */
    public static void moveFolder(String folderId, String targetId, int type, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("id", folderId);
        params.addProperty("parentId", targetId);
        params.addProperty("type", type);
        postJsonOptional("file/folder/moveFolder", params, BaseBean.class, listener);
    }

    /**
     * clientCode "authorizeLogin" and loginType "codeLogin" are fixed. This goes through postJson,
     * so no stored token is attached.
     */
    public static void loginByCode(String code, String areaCode, String mobile, String smsId, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("clientCode", "authorizeLogin");
        params.addProperty("loginType", "codeLogin");
        params.addProperty("terminal", PLATFORM);
        params.addProperty("mobile", mobile);
        params.addProperty("smsId", smsId);
        params.addProperty("nationCode", areaCode);
        params.addProperty("checkCode", code);
        postJson("cas/login/authorize", params, LoginResp.class, listener);
    }

    /**
     * The platform argument is sent under the key title.
     */
    public static void getShareInfo(String fid, String platform, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fileId", fid);
        params.addProperty("title", platform);
        params.addProperty("terminal", CLIENT_TYPE);
        postJson("app/getShareInfo", params, ShareInfoResp.class, listener);
    }

    /**
     * Sends the four verification values as query parameters through postWithParams, with the
     * token.
     */
    public static void checkSmsCode(String smsId, String areaCode, String phoneNumber, String code, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNumber);
        params.put("nationCode", areaCode);
        params.put("smsId", smsId);
        params.put("checkCode", code);
        postWithParams("cas/sms/checkSmsCode", params, BaseBean.class, listener);
    }

    /**
     * Passes null params to postWithParams.
     */
    public static void queryBindInfo(Callback listener) {
        postWithParams("cas/user/queryBindInfo", null, ThridInfoResp.class, listener);
    }

    /**
     * CLIENT_TYPE is sent twice, under permin and terminal. size is sent as a JSON number from the
     * long.
     */
    public static void uploadWechatFile(String fileName, long size, String path, String extension, String folderId, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("permin", CLIENT_TYPE);
        params.addProperty("fileName", fileName);
        params.addProperty("size", size);
        params.addProperty("path", path);
        params.addProperty("extension", extension);
        params.addProperty("folderId", folderId);
        params.addProperty("terminal", CLIENT_TYPE);
        postJsonOptional("content/wechatUploadFile", params, BaseBean.class, listener);
    }

    /**
     * source is the number 3 here, not CLIENT_TYPE, and the id is sent as topicId.
     */
    public static void saveGift(String id, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("topicId", id);
        params.addProperty("source", 3);
        postJsonOptional("app/userGift/save", params, BaseBean.class, listener);
    }

    /**
     * Passes null params to the untokened getWithParams.
     */
    public static void getHotWords(Callback listener) {
        getWithParams("search/content/hotWords", null, SearchHot.class, listener);
    }

    /**
     * The three arguments go out as fileId, dictCode and dictName.
     */
    public static void saveFileStay(String id, String code, String name, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fileId", id);
        params.addProperty("dictCode", code);
        params.addProperty("dictName", name);
        postJsonOptional("app/fileStay/save", params, BaseBean.class, listener);
    }

    /**
     * Sent through postWithParams with an empty RequestParams, so only the token goes with it.
     */
    public static void getRemainSpace(Callback listener) {
        postWithParams("file/folder/getUserRemainSpace", new RequestParams(), UserRemainSpaceResp.class, listener);
    }

    /**
     * Sent through getWithParams with an empty RequestParams, so no token argument is attached.
     */
    public static void getGiveupReasons(Callback listener) {
        getWithParams("market/dictionaryData/fileStayType", new RequestParams(), GiveupReasonResp.class, listener);
    }

    /**
     * Adds oldMobile, from selectedPhoneNumber, to the same verification fields bindMobile sends.
     */
    public static void modifyPhone(String smsId, String areaCode, String phoneNumber, String code, String selectedPhoneNumber, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("terminal", PLATFORM);
        params.addProperty("mobile", phoneNumber);
        params.addProperty("nationCode", areaCode);
        params.addProperty("smsId", smsId);
        params.addProperty("checkCode", code);
        params.addProperty("oldMobile", selectedPhoneNumber);
        postJsonOptional("cas/user/modifyPhone", params, BaseBean.class, listener);
    }

    /**
     * Sent through postJson, so this works before login without a token. businessCode is passed
     * through as given.
     */
    public static void sendSms(String areaCode, String phoneNumber, String businessCode, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phoneNumber);
        params.addProperty("nationCode", areaCode);
        params.addProperty("businessCode", businessCode);
        params.addProperty("terminal", PLATFORM);
        postJson("cas/sms/sendSms", params, VerificationCodeResp.class, listener);
    }

    /**
     * Each profile field is added only when set, so absent fields are left out of the body. A
     * birthday of 0 or less is left out. For example, only a nickname sends just nickName.
     */
    public static void editUser(String gender, long birthday, String prov, String city, String nickname, String picUrl, Callback listener) {
        JsonObject params = new JsonObject();
        if (!StringUtils.isEmpty(gender)) {
            params.addProperty("gender", gender);
        }
        if (birthday > 0) {
            params.addProperty("birthday", birthday);
        }
        if (!StringUtils.isEmpty(prov)) {
            params.addProperty("prov", prov);
        }
        if (!StringUtils.isEmpty(city)) {
            params.addProperty("city", city);
        }
        if (!StringUtils.isEmpty(nickname)) {
            params.addProperty("nickName", nickname);
        }
        if (!StringUtils.isEmpty(picUrl)) {
            // The picture URL is encrypted with CryptoUtils and Base64-encoded with Base64.DEFAULT
            // before being sent as pic.
            try {
                picUrl = Base64.encodeToString(CryptoUtils.encrypt(picUrl), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.addProperty("pic", picUrl);
        }
        postJsonOptional("user/editUser", params, BaseBean.class, listener);
    }

    /**
     * Unlike getUserFileList, this uses a JSON body with currentPage, pageSize and a fileStatus
     * filter, on a different endpoint.
     */
    public static void getUserFileListByStatus(int currentPage, String status, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("currentPage", currentPage);
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("fileStatus", status);
        postJsonOptional("content/getUserFileList", params, MyDocumentResp.class, listener);
    }

    /**
     * Sends only file ids, always present as an array, with no folderIds key.
     */
    public static void extMoveFolderContents(String tarFolderId, List<String> fids, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("tarFolderId", tarFolderId);
        JsonArray files_array_params = new JsonArray();
        if (fids != null) {
            for (String fid : fids) {
                files_array_params.add(fid);
            }
        }
        params.add("fids", files_array_params);
        postJsonOptional("content/folderExtMove", params, BaseBean.class, listener);
    }

    /**
     * This endpoint pages with pageIndex and perCount instead of currentPage and pageSize.
     * memberCode is fixed to PREVILEGE_NUM.
     */
    public static void getMemberRecord(int pageIndex, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("pageIndex", pageIndex);
        params.addProperty("perCount", PAGE_SIZE);
        params.addProperty("memberCode", "PREVILEGE_NUM");
        postJsonOptional("rights/vip/getMemberRecord", params, PrivilegeDetailsResp.class, listener);
    }

    /**
     * Sends fid and clientType; the response is parsed as DocumentDetailResp.
     */
    public static void getFileDetailNoTdk(String fid, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fid", fid);
        params.addProperty("clientType", CLIENT_TYPE);
        postJsonOptional("content/getFileDetailNoTdk", params, DocumentDetailResp.class, listener);
    }

    /**
     * content is always sent, even when null.
     */
    public static void addComment(String fid, int score, List<CommentLable> labels, String content, Callback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("fid", fid);
        params.addProperty("score", score);
        params.addProperty("content", content);
        params.addProperty("terminal", CLIENT_TYPE);
        // labels is added only when the list has entries. A null or empty list leaves the key out
        // instead of sending [].
        if (labels != null && labels.size() > 0) {
            JsonArray labels_array_params = new JsonArray();
            for (CommentLable lable : labels) {
                JsonObject params1 = new JsonObject();
                params1.addProperty("id", lable.getId());
                params1.addProperty("name", lable.getName());
                labels_array_params.add(params1);
            }
            params.add("labels", labels_array_params);
        }
        postJsonOptional("comment/eval/add", params, BaseBean.class, listener);
    }

    /**
     * Uploads go to uploadUrlAlt, not preprocessUrl, as a multipart request with progress
     * reporting. An exception thrown while building or starting the request is caught here and
     * reported to the listener's onFailure as an ApiException, as HttpExecutor reports failures.
     */
    public static void uploadFile(File file, Callback listener, ProgressCallback progressListener) {
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.put("file", file);
            // The (Object) casts steer overload resolution away from the put(String, String) form
            // used by the other methods here.
            requestParams.put("fileCatalog", (Object) PLATFORM);
            requestParams.put("fileName", (Object) file.getName());
            // The upload path is also the tag argument, and the catch block reports the same
            // string.
            HttpExecutor.execute(HttpRequests.createMultipartPostRequest(ApiConfig.uploadUrlAlt + "ishare-upload/fileUploadCatalog", requestParams, progressListener), new CallbackConfig(listener, FileUploadResultResp.class), "ishare-upload/fileUploadCatalog");
        } catch (Exception e) {
            listener.onFailure(new ApiException("-1", e.getMessage()), "ishare-upload/fileUploadCatalog");
        }
    }
}
