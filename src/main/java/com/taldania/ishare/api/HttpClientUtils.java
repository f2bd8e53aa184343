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

import h.e.a.i_2;
import h.e.a.o_2;
import h.k.e.HttpExecutor;
import h.k.e.callback.Callback;
import h.k.e.callback.CallbackConfig;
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
    private static final String CLIENT_TYPE = "2";
    private static final String PLATFORM = "android";
    private static final int PAGE_SIZE = 10;

    /**
     * Posts params as a JSON body with no access token. Login, search, version and config
     * endpoints go through here, so they work before a session exists.
     */
    public static void postJson(String methodName, o_2 params, Class<?> type, Callback listener) {
        HttpExecutor.execute(HttpRequests.createJsonBodyPostRequest(ApiConfig.preprocessUrl + methodName, params), new CallbackConfig(listener, type), methodName);
    }

    public static void postJsonArray(String methodName, JSONArray params, Class<?> type, Callback listener) {
        HttpExecutor.execute(HttpRequests.createJsonArrayPostRequest(ApiConfig.preprocessUrl + methodName, params), new CallbackConfig(listener, type), methodName);
    }

    /**
     * Every authenticated JSON call goes through here. An empty string is sent in place of a
     * missing or empty token, so the request still goes out and the server decides how to handle
     * an anonymous caller.
     */
    public static void postJsonOptional(String methodName, o_2 params, Class<?> type, Callback listener) {
        // Without params the request is sent with the token only, no JSON body
        if (params == null) {
            // A null params object sends only the token, with no JSON body. An empty o_2, as in
            // signIn, still goes down the JSON branch with an empty body.
            HttpExecutor.execute(HttpRequests.createAuthRequest(ApiConfig.preprocessUrl + methodName, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : ""), new CallbackConfig(listener, type), methodName);
        } else {
            HttpExecutor.execute(HttpRequests.createAuthJsonPostRequest(ApiConfig.preprocessUrl + methodName, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : "", params), new CallbackConfig(listener, type), methodName);
        }
    }

    /**
     * Sends a bare JSON array as the body, with the token. Callers pass id lists straight from a
     * List, so the array order follows the list order.
     */
    public static void postJsonArrayWithBase(String methodName, JSONArray params, Class<?> type, Callback listener) {
        HttpExecutor.execute(HttpRequests.createJsonArrayAuthPostRequest(ApiConfig.preprocessUrl + methodName, params, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : ""), new CallbackConfig(listener, type), methodName);
    }

    /**
     * The request is built by createAuthGetRequest and run with enqueue rather than execute. So
     * despite the name, this is a token-bearing request with query-style params, and the two
     * helpers differ in how they dispatch.
     */
    public static void postWithParams(String methodName, RequestParams params, Class<?> type, Callback listener) {
        HttpExecutor.enqueue(HttpRequests.createAuthGetRequest(ApiConfig.preprocessUrl + methodName, !StringUtils.isEmpty(ApiConfig.accessToken) ? ApiConfig.accessToken : "", params), new CallbackConfig(listener, type), methodName);
    }

    /**
     * No token is attached. A null params object is passed through as is by getSpecialTopic,
     * getFeedbackTypes and getHotWords, so createGetRequest must accept null.
     */
    public static void getWithParams(String methodName, RequestParams params, Class<?> type, Callback listener) {
        HttpExecutor.enqueue(HttpRequests.createGetRequest(ApiConfig.preprocessUrl + methodName, params), new CallbackConfig(listener, type), methodName);
    }

    /**
     * The third-party openid, token and loginType are nested under an "app" object, not placed at
     * the top level like the other login calls.
     */
    public static void loginWithToken(String openid, String accessToken, String thirdType, Callback listener) {
        o_2 params = new o_2();
        params.a("clientCode", "app");
        params.a("terminal", PLATFORM);
        o_2 appParams = new o_2();
        appParams.a("openid", openid);
        appParams.a("token", accessToken);
        appParams.a("loginType", thirdType);
        params.a("app", appParams);
        postJson("cas/login/token", params, LoginResp.class, listener);
    }

    public static void searchSuggest(String kw, Callback listener) {
        o_2 params = new o_2();
        params.a("searchKey", kw);
        postJson("search/content/suggest", params, SearchSuggest.class, listener);
    }

    public static void getBatchDownloadRecords(List<String> fids, Callback listener) {
        // The list is wrapped directly, so a null fids reaches the JSONArray constructor as is.
        JSONArray params = new JSONArray(fids);
        postJsonArrayWithBase("content/getBatchDownloadRecord", params , FileListDodownloadResp.class, listener);
    }

    public static void getFileZcState(String fid, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", fid);
        postWithParams("comment/zc/getUserFileZcState", params, CollectStatusResp.class, listener);
    }

    public static void collectFile(String fid, Callback listener) {
        o_2 params = new o_2();
        params.a("fid", fid);
        params.a("source", CLIENT_TYPE);
        postJsonOptional("content/collect/file", params, BaseBean.class, listener);
    }

    /**
     * A null list sends an empty "fids" array rather than leaving the key out. The same pattern
     * runs through every batch builder below.
     */
    public static void cancelCollect(List<String> ids, Callback listener) {
        o_2 params = new o_2();
        i_2 jsonArrayParams = new i_2();
        if (ids != null) {
            for (String id : ids) {
                jsonArrayParams.a(id);
            }
        }
        params.a("fids", jsonArrayParams);
        postJsonOptional("comment/collect/cancelFile", params, BaseBean.class, listener);
    }

    public static void getDocumentComments(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", id);
        // The page size is fixed at 15 here as a string, separate from PAGE_SIZE.
        params.put("pageSize", "15");
        getWithParams("comment/eval/dataList", params, DocumentCommentResp.class, listener);
    }

    public static void getBrowsingHistory(int pageNumber, Callback listener) {
        o_2 params = new o_2();
        params.a("currentPage", pageNumber);
        params.a("pageSize", PAGE_SIZE);
        postJsonOptional("content/fileBrowse/getFileBrowsePage", params, BrowsingHistoryResp.class, listener);
    }

    public static void deleteBrowseRecord(String fileId, Callback listener) {
        o_2 params = new o_2();
        params.a("fileid", fileId);
        postJsonOptional("content/fileBrowse/fileDelbrowse", params, BaseBean.class, listener);
    }

    public static void batchDeleteDownloadRecords(List<String> ids, Callback listener) {
        JSONArray params = new JSONArray(ids);
        postJsonArrayWithBase("content/batchDeleteDownloadRecord", params, BaseBean.class, listener);
    }

    public static void batchDeleteUserFiles(List<String> ids, Callback listener) {
        JSONArray params = new JSONArray(ids);
        postJsonArrayWithBase("content/batchDeleteUserFile", params, BaseBean.class, listener);
    }

    public static void addFolder(String name, String parentId, Callback listener) {
        o_2 params = new o_2();
        params.a("parentId", parentId);
        params.a("name", name);
        params.a("terminal", CLIENT_TYPE);
        postJsonOptional("file/folder/addFolder", params, BaseBean.class, listener);
    }

    public static void saveUserFolder(String name, String parentId, Callback listener) {
        o_2 params = new o_2();
        params.a("name", name);
        // An empty or null parentId is sent as fatherid "0", which places the folder at the top
        // level. Any other value is passed through unchanged.
        if (StringUtils.isEmpty(parentId)) {
            params.a("fatherid", "0");
        } else {
            params.a("fatherid", parentId);
        }
        postJsonOptional("content/saveUserFolder", params, NewFolderResp.class, listener);
    }

    public static void getForceUpdate(Callback listener) {
        o_2 params = new o_2();
        params.a("version", ApiConfig.appVersion);
        params.a("signature", ApiConfig.signKey);
        params.a("terminal", CLIENT_TYPE);
        postJson("app/getForceUpdate", params, VerisonInfoResp.class, listener);
    }

    /**
     * Same body as getFileDownUrl but a different endpoint, so the two must stay in step if a
     * field is added.
     */
    public static void getPreFileDownUrl(String fid, int siteLevel, Callback listener) {
        o_2 params = new o_2();
        params.a("fid", fid);
        params.a("site", siteLevel);
        params.a("clientType", CLIENT_TYPE);
        postJsonOptional("content/getPreFileDownUrl", params, FileDownloadResp.class, listener);
    }

    public static void getUserCentreInfo(Callback listener) {
        // Passing null selects the token-only request path with no body.
        postJsonOptional("user/getUserCentreInfo", null, UserInfoResp.class, listener);
    }

    public static void listDesktopFiles(Callback listener) {
        postWithParams("app/listDesktopFiles", new RequestParams(), DesktopFilesResp.class, listener);
    }

    /**
     * Both lists are always present in the body, as empty arrays when null. For example, moving
     * only files gives "folderIds": [].
     */
    public static void moveFolderContents(String tarFolderId, List<String> folderIds, List<String> fids, Callback listener) {
        o_2 params = new o_2();
        params.a("tarFolderId", tarFolderId);
        i_2 fids_array_params = new i_2();
        if (fids != null) {
            for (String id : fids) {
                fids_array_params.a(id);
            }
        }
        params.a("fids", fids_array_params);
        i_2 folderIds_array_params = new i_2();
        if (folderIds != null) {
            for (String id : folderIds) {
                folderIds_array_params.a(id);
            }
        }
        params.a("folderIds", folderIds_array_params);
        postJsonOptional("content/folderMove", params, BaseBean.class, listener);
    }

    public static void getMemberDetail(int currencyType, int memberType, Callback listener) {
        o_2 params = new o_2();
        params.a("site", currencyType);
        // Only memberType 5 maps to PAY_DISCOUNT. Every other value, including 0 and negatives,
        // maps to PREVILEGE_NUM.
        if (memberType == 5) {
            params.a("memberCode", "PAY_DISCOUNT");
        } else {
            params.a("memberCode", "PREVILEGE_NUM");
        }
        postJsonOptional("rights/vip/memberDetail", params, VipMemberDetailResp.class, listener);
    }

    public static void getAllMemberDetail(Callback listener) {
        o_2 params = new o_2();
        i_2 codelist_array_params = new i_2();
        codelist_array_params.a("PAY_DISCOUNT");
        codelist_array_params.a("PREVILEGE_NUM");
        params.a("memberCodeList", codelist_array_params);
        postJsonOptional("rights/vip/allMemberDetail", params, AllMemberDetailResp.class, listener);
    }

    public static void getVouchers(int type, int siteLevel, Callback listener) {
        o_2 params = new o_2();
        params.a("type", type);
        params.a("site", siteLevel);
        params.a("source", 2);
        postJsonOptional("rights/sale/vouchers", params, CouponResp.class, listener);
    }

    public static void getSpecialTopic(String topicId, Callback listener) {
        // The topic id is appended to the path without encoding, and a null id becomes the literal
        // text "null".
        getWithParams("special/specialTopic/findSpecialTopic/" + topicId, null, SpecialTopicAttributesInfoResp.class, listener);
    }

    public static void listTopicContents(String specialTopicId, String attr, int sortMethod, int currentPage, List<SpecialTopicPropertyGroupBean> groupBeans, Callback listener) {
        o_2 params = new o_2();
        // The property filter list is left out entirely when empty or null, rather than sent as an
        // empty array.
        if (groupBeans != null && groupBeans.size() > 0) {
            i_2 propertyGroup_array_params = new i_2();
            for (SpecialTopicPropertyGroupBean bean : groupBeans) {
                o_2 params1 = new o_2();
                params1.a("propertyGroupId", bean.getPropertyGroupId());
                params1.a("propertyGroupName", bean.getPropertyGroupName());
                params1.a("propertyType", bean.getPropertyType());
                params1.a("propertyId", bean.getPropertyId());
                params1.a("propertyName", bean.getPropertyName());
                propertyGroup_array_params.a(params1);
            }
            params.a("topicPropertyQueryDTOList", propertyGroup_array_params);
        }
        params.a("specialTopicId", specialTopicId);
        params.a("dimensionId", attr);
        params.a("sortFlag", sortMethod);
        params.a("currentPage", currentPage);
        params.a("pageSize", PAGE_SIZE);
        postJson("special/specialTopicContent/listTopicContents", params, TopicListContentsResp.class, listener);
    }

    public static void feedbackMessage(String msg, String phoneNumber, Callback listener) {
        o_2 params = new o_2();
        params.a("message", msg);
        // The phone number is sent under the "url" key.
        params.a("url", phoneNumber);
        // userId is added only for a logged-in session, so anonymous feedback carries no user
        // field.
        if (UserSession.getInstance().isLoggedIn()) {
            params.a("userId", UserSession.getInstance().getUserInfo().getId());
        }
        postJson("order/message/save", params, BaseBean.class, listener);
    }

    public static void addFeedback(int type, String content, String tell, String email, String pageUrl, Callback listener) {
        o_2 params = new o_2();
        params.a("type", type);
        // content and pageUrl are left out when empty, but tell and email are always sent, even
        // when null.
        if (!StringUtils.isEmpty(content)) {
            params.a("content", content);
        }
        params.a("tell", tell);
        params.a("email", email);
        if (!StringUtils.isEmpty(pageUrl)) {
            params.a("pageUrl", pageUrl);
        }
        params.a("sourceMode", CLIENT_TYPE);
        postJsonOptional("feedback/addFeedback", params, BaseBean.class, listener);
    }

    public static void createOrder(String goodsId, String goodType, String paymentType, int otherType, String couponId, String userCouponId, String siteLevel, Callback listener) {
        o_2 params = new o_2();
        params.a("goodsId", goodsId);
        params.a("goodsType", goodType);
        params.a("sourceMode", CLIENT_TYPE);
        params.a("channelSource", otherType);
        params.a("payType", paymentType);
        params.a("isVisitor", 0);
        // No coupon gives isVouchers 1 with no voucher ids. A coupon gives isVouchers 2 together
        // with both vouchersId and svuId.
        if (StringUtils.isEmpty(couponId)) {
            params.a("isVouchers", 1);
        } else {
            params.a("isVouchers", 2);
            params.a("vouchersId", couponId);
            params.a("svuId", userCouponId);
        }
        params.a("returnPayment", true);
        params.a("channel", "other");
        params.a("wechatBrowse", true);
        // The aid field is added only when siteLevel is non-empty.
        if (!StringUtils.isEmpty(siteLevel)) {
            params.a("aid", siteLevel);
        }
        postJsonOptional("order/create/orderInfo", params, CreateOrderResp.class, listener);
    }

    public static void getOrderList(int pageNumber, Callback listener) {
        o_2 params = new o_2();
        params.a("currentPage", pageNumber);
        params.a("pageSize", PAGE_SIZE);
        params.a("sortStr", "orderTime");
        postJsonOptional("order/query/listByCondition", params, MyOrderResp.class, listener);
    }

    public static void getCommentLabels(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", id);
        getWithParams("comment/lable/hotDataList", params, CommentLableResp.class, listener);
    }

    public static void batchAddDesktop(List<String> fids, Callback listener) {
        o_2 params = new o_2();
        i_2 fids_array_params = new i_2();
        if (fids != null) {
            for (String fid : fids) {
                fids_array_params.a(fid);
            }
        }
        params.a("fileIdList", fids_array_params);
        postJsonOptional("file/folder/batchAddDesktop", params, BaseBean.class, listener);
    }

    public static void batchDeleteFolders(List<CloudFileBean> beans, Callback listener) {
        o_2 params = new o_2();
        i_2 folderEditDTOList_array_params = new i_2();
        if (beans != null) {
            for (CloudFileBean bean : beans) {
                o_2 params1 = new o_2();
                params1.a("id", bean.getId());
                params1.a("type", bean.getType());
                folderEditDTOList_array_params.a(params1);
            }
        }
        params.a("folderEditDTOList", folderEditDTOList_array_params);
        postJsonOptional("file/folder/batchDeleteFolder", params, BaseBean.class, listener);
    }

    public static void getVisitorId(Callback listener) {
        getWithParams("user/getVisitorId", new RequestParams(), DataStringResp.class, listener);
    }

    public static void getFileDetail(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        postWithParams("file/folder/getFileDetail", params, CloudDownloadFileResp.class, listener);
    }

    public static void getCommentLabelList(String id, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("fid", id);
        // The page size here is 10 as a string, while getDocumentComments uses 15.
        params.put("pageSize", "10");
        getWithParams("comment/lable/dataList", params, CommentLableResp.class, listener);
    }

    public static void getFeedbackTypes(Callback listener) {
        getWithParams("feedback/getFeedbackType", null, FeedbackTypeResp.class, listener);
    }

    public static void renameFolder(String id, String name, int type, Callback listener) {
        o_2 params = new o_2();
        params.a("id", id);
        params.a("name", name);
        params.a("type", type);
        postJsonOptional("file/folder/renameFolder", params, BaseBean.class, listener);
    }

    public static void loginOneKey(String token, Callback listener) {
        o_2 params = new o_2();
        params.a("token", token);
        params.a("terminal", CLIENT_TYPE);
        postJson("cas/login/oneKey", params, LoginResp.class, listener);
    }

    public static void getDownloadRecords(int currentPage, Callback listener) {
        o_2 params = new o_2();
        params.a("currentPage", currentPage);
        params.a("pageSize", PAGE_SIZE);
        postJsonOptional("content/getDownloadRecordList", params, MyDocumentResp.class, listener);
    }

    public static void getSignInActivityInfo(Callback listener) {
        getWithParams("app/signInManage/getSignInActivityInfo", new RequestParams(), SignInPrizeInfoResp.class, listener);
    }

    public static void getUserFileList(int currentPage, Callback listener) {
        RequestParams params = new RequestParams();
        // The page is sent as "pageNumber" with no page size, unlike the JSON paging calls, which
        // send currentPage and pageSize.
        params.put("pageNumber", currentPage + "");
        postWithParams("content/collect/getUserFileList", params, MyDocumentResp.class, listener);
    }

    public static void getFolderDetails(String folderId, int currentPage, Callback listener) {
        o_2 params = new o_2();
        params.a("pageSize", PAGE_SIZE);
        params.a("currentPage", currentPage);
        params.a("folderId", folderId);
        postJsonOptional("content/folderDetail", params, FolderDetailsResp.class, listener);
    }

    public static void renameContentFolder(String name, String folderId, Callback listener) {
        o_2 params = new o_2();
        params.a("folderName", name);
        params.a("folderId", folderId);
        postJsonOptional("content/folderRename", params, BaseBean.class, listener);
    }

    public static void signIn(Callback listener) {
        o_2 params = new o_2();
        // An empty o_2 is passed rather than null, so this goes through the JSON-body branch with
        // an empty object.
        postJsonOptional("app/signInManage/signIn", params, SignSuccessInfoResp.class, listener);
    }

    public static void listFolders(String parentId, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("parentId", parentId);
        postWithParams("file/folder/listFolders", params, ListFoldersResp.class, listener);
    }

    public static void batchUpdateDesktopStatus(List<String> ids, int status, Callback listener) {
        o_2 params = new o_2();
        i_2 idList_array_params = new i_2();
        if (ids != null) {
            for (String id : ids) {
                idList_array_params.a(id);
            }
        }
        params.a("idList", idList_array_params);
        params.a("desktopStatus", status);
        postJsonOptional("file/folder/batchUpdateDesktopStatus", params, BaseBean.class, listener);
    }

    public static void getRecommendConfig(List<String> fids, Callback listener) {
        // Goes through postJsonArray, so unlike the other array calls it carries no token.
        JSONArray params = new JSONArray(fids);
        postJsonArray("recommend/config/info", params, RecommendResponse.class, listener);
    }

    public static void getLittleLuckInfo(Callback listener) {
        getWithParams("app/signInManage/getLittleLuckInfo", new RequestParams(), LittleLuckInfoResp.class, listener);
    }

    public static void getVipPacks(int currencyType, int price, Callback listener) {
        o_2 params = new o_2();
        params.a("platform", "2");
        params.a("scope", 4);
        // File type and price are sent only when price is positive. A price of 0 or less requests
        // packs without a file context.
        if (price > 0) {
            params.a("userFileType", currencyType);
            params.a("userFilePrice", price);
        }
        postJson("rights/vip/getVipPacks", params, VipPacksResp.class, listener);
    }

    public static void reportBrowse(String fid, String requestid, Callback listener) {
        o_2 params = new o_2();
        params.a("fid", fid);
        params.a("fileUid", requestid);
        params.a("terminal", CLIENT_TYPE);
        postJsonOptional("content/fileBrowse/reportBrowse", params, BaseBean.class, listener);
    }

    public static void getFileDownUrl(String fid, int siteLevel, Callback listener) {
        o_2 params = new o_2();
        params.a("fid", fid);
        params.a("site", siteLevel);
        params.a("clientType", CLIENT_TYPE);
        postJsonOptional("content/getFileDownUrl", params, FileDownloadResp.class, listener);
    }

    public static void searchFiles(int ownFlag, String classify1, String keyWord, String format, String sortField, String fileType, int pageNum, Callback listener) {
        o_2 params = new o_2();
        params.a("searchKey", keyWord);
        // ownChannel 2 is added only when ownFlag is 0. Any other flag leaves the key out.
        if (ownFlag == 0) {
            params.a("ownChannel", 2);
        }
        // The optional filters are each left out when empty. searchKey, currentPage and pageSize
        // are always sent.
        if (!StringUtils.isEmpty(classify1)) {
            params.a("categoryId", classify1);
        }
        if (!StringUtils.isEmpty(fileType)) {
            params.a("fileType", fileType);
        }
        if (!StringUtils.isEmpty(format)) {
            params.a("format", format);
        }
        if (!StringUtils.isEmpty(sortField)) {
            params.a("sortField", sortField);
        }
        params.a("currentPage", pageNum);
        params.a("pageSize", PAGE_SIZE);
        postJson("search/content/byCondition", params, SearchResp.class, listener);
    }

    public static void getCurrentRecommendFile(Callback listener) {
        getWithParams("app/signInManage/getCurrentRecommendFileInfo", new RequestParams(), CurrentRecommendFileInfoResp.class, listener);
    }

    public static void sendFindFileMail(String fid, String email, int channel, Callback listener) {
        o_2 params = new o_2();
        params.a("email", email);
        params.a("fid", fid);
        params.a("channelSource", channel);
        postJsonOptional("content/sendmail/findFile", params, BaseBean.class, listener);
    }

    public static void copyFolderContents(String tarFolderId, List<String> folderIds, List<String> fids, Callback listener) {
        o_2 params = new o_2();
        params.a("tarFolderId", tarFolderId);
        i_2 fileIds_array_params = new i_2();
        if (fids != null) {
            for (String fid : fids) {
                fileIds_array_params.a(fid);
            }
        }
        params.a("fids", fileIds_array_params);
        i_2 folderIds_array_params = new i_2();
        if (folderIds != null) {
            for (String folderId : folderIds) {
                folderIds_array_params.a(folderId);
            }
        }
        params.a("folderIds", folderIds_array_params);
        postJsonOptional("content/folderCopy", params, BaseBean.class, listener);
    }

    public static void batchMoveFolders(List<CloudFileBean> beans, String parentId, Callback listener) {
        o_2 params = new o_2();
        i_2 folderEditDTOList_array_params = new i_2();
        if (beans != null) {
            for (CloudFileBean bean : beans) {
                o_2 params1 = new o_2();
                params1.a("id", bean.getId());
                params1.a("type", bean.getType());
                folderEditDTOList_array_params.a(params1);
            }
        }
        params.a("folderEditDTOList", folderEditDTOList_array_params);
        params.a("parentId", parentId);
        postJsonOptional("file/folder/batchMoveFolder", params, BaseBean.class, listener);
    }

    /**
     * The listener comes before service in this signature, unlike the other methods.
     */
    public static void getPrivilegePacks(Callback listener, int service) {
        o_2 params = new o_2();
        params.a("platform", "2");
        params.a("scope", service);
        postJsonOptional("rights/vip/getPrivilegePacks", params, VipPrivilegePackagesResp.class, listener);
    }

    public static void getFolderFileDetail(String folderId, String fid, Callback listener) {
        o_2 params = new o_2();
        // Either id, or both, may be left out when empty. If both are empty the body is an empty
        // object.
        if (!StringUtils.isEmpty(folderId)) {
            params.a("id", folderId);
        }
        if (!StringUtils.isEmpty(fid)) {
            params.a("fileId", fid);
        }
        postJsonOptional("file/folder/getFolderFileDetail", params, FolderFileDetailResp.class, listener);
    }

    public static void sendCorpusMail(String fid, String email, String corpusTitle, Callback listener) {
        o_2 params = new o_2();
        params.a("email", email);
        params.a("fid", fid);
        params.a("title", corpusTitle);
        postJsonOptional("content/fileSendEmail/sendCorpusDownloadMail", params, BaseBean.class, listener);
    }

    public static void getUserPacks(Callback listener) {
        o_2 params = new o_2();
        params.a("terminal", CLIENT_TYPE);
        postJsonOptional("rights/userbeans/getPacks", params, UserAccountResp.class, listener);
    }

    public static void getUserSignInInfo(Callback listener) {
        postWithParams("app/signInManage/getUserSignInInfo", new RequestParams(), UserSignInInfoResp.class, listener);
    }

    public static void getPersonalCoupons(int flag, String amount, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("type", flag + "");
        // An empty amount is sent as the price "0", so the price key is always present.
        if (StringUtils.isEmpty(amount)) {
            params.put("price", "0");
        } else {
            params.put("price", amount);
        }
        postWithParams("rights/sale/queryPersonal", params, CouponResp.class, listener);
    }

    public static void getCouponsInUse(int flag, int currentPage, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("type", flag + "");
        params.put("pageNumber", currentPage + "");
        // In this form-style call the page size is sent as a string.
        params.put("pageSize", PAGE_SIZE + "");
        postWithParams("rights/sale/queryUsing", params, CouponResp.class, listener);
    }

    public static void getCsConfigUrl(Callback listener) {
        o_2 params = new o_2();
        params.a("terminal", CLIENT_TYPE);
        postJson("app/getCsConfigUrl", params, DataStringResp.class, listener);
    }

    public static void deleteFolderContents(String id, List<String> folderIds, List<String> fids, Callback listener) {
        o_2 params = new o_2();
        params.a("folderId", id);
        i_2 files_array_params = new i_2();
        if (fids != null) {
            for (String fid : fids) {
                files_array_params.a(fid);
            }
        }
        params.a("fids", files_array_params);
        i_2 folders_array_params = new i_2();
        if (folderIds != null) {
            for (String folderId : folderIds) {
                folders_array_params.a(folderId);
            }
        }
        params.a("folderIds", folders_array_params);
        postJsonOptional("content/folderDel", params, BaseBean.class, listener);
    }

    public static void updateDesktopStatus(String id, int sourceType, Callback listener) {
        o_2 params = new o_2();
        params.a("id", id);
        // The status is inverted from the current one: sourceType 0 sends 1, and any other value
        // sends 0.
        if (sourceType == 0) {
            params.a("desktopStatus", 1);
        } else {
            params.a("desktopStatus", 0);
        }
        postJsonOptional("file/folder/updateDesktopStatus", params, BaseBean.class, listener);
    }

    public static void updateStickStatus(String id, int stickStatus, Callback listener) {
        o_2 params = new o_2();
        params.a("id", id);
        // Toggles stickStatus the same way, so callers pass the current state, not the desired
        // one.
        if (stickStatus == 0) {
            params.a("stickStatus", 1);
        } else {
            params.a("stickStatus", 0);
        }
        postJsonOptional("file/folder/updateStickStatus", params, BaseBean.class, listener);
    }

    public static void bindThird(String openid, String token, String thirdType, Callback listener) {
        o_2 params = new o_2();
        params.a("terminal", PLATFORM);
        params.a("openid", openid);
        params.a("accessToken", token);
        params.a("thirdType", thirdType);
        postJsonOptional("cas/user/bindThird", params, BaseBean.class, listener);
    }

    public static void bindMobile(String smsId, String areaCode, String phoneNumber, String code, Callback listener) {
        o_2 params = new o_2();
        params.a("terminal", PLATFORM);
        params.a("mobile", phoneNumber);
        params.a("nationCode", areaCode);
        params.a("smsId", smsId);
        params.a("checkCode", code);
        postJsonOptional("cas/user/bindMobile", params, BaseBean.class, listener);
    }

    public static void deleteFolder(String folderId, int type, Callback listener) {
        o_2 params = new o_2();
        params.a("id", folderId);
        params.a("type", type);
        postJsonOptional("file/folder/deleteFolder", params, BaseBean.class, listener);
    }

    public static void moveFolder(String folderId, String targetId, int type, Callback listener) {
        o_2 params = new o_2();
        params.a("id", folderId);
        params.a("parentId", targetId);
        params.a("type", type);
        postJsonOptional("file/folder/moveFolder", params, BaseBean.class, listener);
    }

    public static void loginByCode(String code, String areaCode, String mobile, String smsId, Callback listener) {
        o_2 params = new o_2();
        params.a("clientCode", "authorizeLogin");
        params.a("loginType", "codeLogin");
        params.a("terminal", PLATFORM);
        params.a("mobile", mobile);
        params.a("smsId", smsId);
        params.a("nationCode", areaCode);
        params.a("checkCode", code);
        postJson("cas/login/authorize", params, LoginResp.class, listener);
    }

    public static void getShareInfo(String fid, String platform, Callback listener) {
        o_2 params = new o_2();
        params.a("fileId", fid);
        params.a("title", platform);
        params.a("terminal", CLIENT_TYPE);
        postJson("app/getShareInfo", params, ShareInfoResp.class, listener);
    }

    public static void checkSmsCode(String smsId, String areaCode, String phoneNumber, String code, Callback listener) {
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNumber);
        params.put("nationCode", areaCode);
        params.put("smsId", smsId);
        params.put("checkCode", code);
        postWithParams("cas/sms/checkSmsCode", params, BaseBean.class, listener);
    }

    public static void queryBindInfo(Callback listener) {
        // Passes null params through to the token-bearing request.
        postWithParams("cas/user/queryBindInfo", null, ThridInfoResp.class, listener);
    }

    public static void uploadWechatFile(String fileName, long size, String path, String extension, String folderId, Callback listener) {
        o_2 params = new o_2();
        // The same CLIENT_TYPE value is sent as both permin and terminal.
        params.a("permin", CLIENT_TYPE);
        params.a("fileName", fileName);
        params.a("size", size);
        params.a("path", path);
        params.a("extension", extension);
        params.a("folderId", folderId);
        params.a("terminal", CLIENT_TYPE);
        postJsonOptional("content/wechatUploadFile", params, BaseBean.class, listener);
    }

    public static void saveGift(String id, Callback listener) {
        o_2 params = new o_2();
        params.a("topicId", id);
        params.a("source", 3);
        postJsonOptional("app/userGift/save", params, BaseBean.class, listener);
    }

    public static void getHotWords(Callback listener) {
        getWithParams("search/content/hotWords", null, SearchHot.class, listener);
    }

    public static void saveFileStay(String id, String code, String name, Callback listener) {
        o_2 params = new o_2();
        params.a("fileId", id);
        params.a("dictCode", code);
        params.a("dictName", name);
        postJsonOptional("app/fileStay/save", params, BaseBean.class, listener);
    }

    public static void getRemainSpace(Callback listener) {
        postWithParams("file/folder/getUserRemainSpace", new RequestParams(), UserRemainSpaceResp.class, listener);
    }

    public static void getGiveupReasons(Callback listener) {
        getWithParams("market/dictionaryData/fileStayType", new RequestParams(), GiveupReasonResp.class, listener);
    }

    public static void modifyPhone(String smsId, String areaCode, String phoneNumber, String code, String selectedPhoneNumber, Callback listener) {
        o_2 params = new o_2();
        params.a("terminal", PLATFORM);
        params.a("mobile", phoneNumber);
        params.a("nationCode", areaCode);
        params.a("smsId", smsId);
        params.a("checkCode", code);
        params.a("oldMobile", selectedPhoneNumber);
        postJsonOptional("cas/user/modifyPhone", params, BaseBean.class, listener);
    }

    public static void sendSms(String areaCode, String phoneNumber, String businessCode, Callback listener) {
        o_2 params = new o_2();
        params.a("mobile", phoneNumber);
        params.a("nationCode", areaCode);
        params.a("businessCode", businessCode);
        params.a("terminal", PLATFORM);
        postJson("cas/sms/sendSms", params, VerificationCodeResp.class, listener);
    }

    public static void editUser(String gender, long birthday, String prov, String city, String nickname, String picUrl, Callback listener) {
        o_2 params = new o_2();
        if (!StringUtils.isEmpty(gender)) {
            params.a("gender", gender);
        }
        // Each profile field is sent only when set, so the server receives only the fields being
        // changed. A birthday of 0 or less counts as unset.
        if (birthday > 0) {
            params.a("birthday", birthday);
        }
        if (!StringUtils.isEmpty(prov)) {
            params.a("prov", prov);
        }
        if (!StringUtils.isEmpty(city)) {
            params.a("city", city);
        }
        if (!StringUtils.isEmpty(nickname)) {
            params.a("nickName", nickname);
        }
        // The picture URL is encrypted with CryptoUtils and Base64-encoded with DEFAULT flags,
        // which may add line breaks. If encryption throws, the exception is printed and the value
        // still held in picUrl is sent.
        if (!StringUtils.isEmpty(picUrl)) {
            try {
                picUrl = Base64.encodeToString(CryptoUtils.encrypt(picUrl), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.a("pic", picUrl);
        }
        postJsonOptional("user/editUser", params, BaseBean.class, listener);
    }

    public static void getUserFileListByStatus(int currentPage, String status, Callback listener) {
        o_2 params = new o_2();
        params.a("currentPage", currentPage);
        params.a("pageSize", PAGE_SIZE);
        params.a("fileStatus", status);
        postJsonOptional("content/getUserFileList", params, MyDocumentResp.class, listener);
    }

    public static void extMoveFolderContents(String tarFolderId, List<String> fids, Callback listener) {
        o_2 params = new o_2();
        params.a("tarFolderId", tarFolderId);
        i_2 files_array_params = new i_2();
        if (fids != null) {
            for (String fid : fids) {
                files_array_params.a(fid);
            }
        }
        params.a("fids", files_array_params);
        postJsonOptional("content/folderExtMove", params, BaseBean.class, listener);
    }

    public static void getMemberRecord(int pageIndex, Callback listener) {
        o_2 params = new o_2();
        // This endpoint pages with pageIndex and perCount instead of currentPage and pageSize.
        params.a("pageIndex", pageIndex);
        params.a("perCount", PAGE_SIZE);
        params.a("memberCode", "PREVILEGE_NUM");
        postJsonOptional("rights/vip/getMemberRecord", params, PrivilegeDetailsResp.class, listener);
    }

    public static void getFileDetailNoTdk(String fid, Callback listener) {
        o_2 params = new o_2();
        params.a("fid", fid);
        params.a("clientType", CLIENT_TYPE);
        postJsonOptional("content/getFileDetailNoTdk", params, DocumentDetailResp.class, listener);
    }

    public static void addComment(String fid, int score, List<CommentLable> labels, String content, Callback listener) {
        o_2 params = new o_2();
        params.a("fid", fid);
        params.a("score", score);
        params.a("content", content);
        params.a("terminal", CLIENT_TYPE);
        // The labels array is added only when the list is non-empty. Each label contributes just
        // its id and name.
        if (labels != null && labels.size() > 0) {
            i_2 labels_array_params = new i_2();
            for (CommentLable lable : labels) {
                o_2 params1 = new o_2();
                params1.a("id", lable.getId());
                params1.a("name", lable.getName());
                labels_array_params.a(params1);
            }
            params.a("labels", labels_array_params);
        }
        postJsonOptional("comment/eval/add", params, BaseBean.class, listener);
    }

    /**
     * Uploads go to uploadUrlAlt, not preprocessUrl, as a multipart request with progress
     * reporting. Any exception thrown while building or executing the request is caught here, and
     * the listener is not called.
     */
    public static void uploadFile(File file, Callback listener, ProgressCallback progressListener) {
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.put("file", file);
            // The Object casts select the put overload for plain values, separate from the File
            // overload used for "file".
            requestParams.put("fileCatalog", (Object) PLATFORM);
            requestParams.put("fileName", (Object) file.getName());
            HttpExecutor.execute(HttpRequests.createMultipartPostRequest(ApiConfig.uploadUrlAlt + "ishare-upload/fileUploadCatalog", requestParams, progressListener), new CallbackConfig(listener, FileUploadResultResp.class), "ishare-upload/fileUploadCatalog");
        } catch (Exception e) {

        }
    }
}
