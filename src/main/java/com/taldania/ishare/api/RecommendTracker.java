/*
 * Sends recommendation traffic to the endpoint at ApiConfig.recommendUrl: requestRecall asks for
 * recommendations for a scene, and sendActions and reportShow post user action logs. Every request
 * goes through sendRequest, which appends the path and query parameters to the base URL and posts
 * a JSON body, passing the caller's Callback inside a CallbackConfig with a null class. Both
 * action methods serialize UserActions lists with Gson into a body holding date and actions, where
 * date comes from getDateTime. The user ID is taken from the logged-in session or, for guests,
 * from the stored guest ID, and is cut to at most 10 characters.
 */
package com.taldania.ishare.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.taldania.ishare.retrofit.bean.model.RecommendInfo;
import com.taldania.ishare.retrofit.bean.model.UserActions;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;

import h.k.e.HttpExecutor;
import h.k.e.callback.Callback;
import h.k.e.callback.CallbackConfig;
import h.k.e.http.HttpRequests;
import h.k.e.http.RequestParams;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RecommendTracker {
    /**
     * Read once when the class initializes, so later changes to ApiConfig.recommendUrl are not
     * seen here.
     */
    public static final String BASE_URL = ApiConfig.recommendUrl;
    /**
     * Both paths end in '?' so sendRequest can append the query string directly after them.
     */
    public static final String RECALL_PATH = "api/v0/recom/recall?";
    public static final String ACTION_LOG_PATH = "action/api/log?";

    public static void sendRequest(RequestParams params, JsonObject jsonBody, Callback callback, Class<?> clz, String path) {
        StringBuilder url = new StringBuilder(BASE_URL);
        url.append(path);
        // Each parameter is written as key=value& in the map's iteration order, with keys and
        // values appended as given.
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            url.append(entry.getKey());
            url.append("=");
            url.append(entry.getValue());
            url.append("&");
        }
        // Drops the trailing '&'; for example path "action/api/log?" with clientToken=x ends as
        // "...action/api/log?clientToken=x". With no parameters this would instead remove the
        // path's '?'.
        url.deleteCharAt(url.length() - 1);
        HttpExecutor.execute(HttpRequests.createJsonBodyPostRequest(url.toString(), jsonBody),
                new CallbackConfig(callback, clz), path);
    }

    public static void requestRecall(String sceneId, JsonObject jsonBody, Callback callback) {
        RequestParams params = new RequestParams();
        // 请求id
        long t = System.currentTimeMillis();
        // The request ID is the current time in whole seconds, e.g. 1234567 ms gives "1234", so
        // two calls within the same second send the same ID.
        String requestId = String.valueOf(t / 1000);
        params.put("requestID", requestId);
        params.put("sceneID", sceneId);
        // 用户id
        if (UserSession.getInstance().isLoggedIn()) {
            if (StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getId())) {
                params.put("userID", "");
            } else if (UserSession.getInstance().getUserInfo().getId().length() > 10) {
                params.put("userID", UserSession.getInstance().getUserInfo().getId().substring(0, 10));
            } else {
                params.put("userID", UserSession.getInstance().getUserInfo().getId());
            }
        } else {
            if (StringUtils.isEmpty(PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID))) {
                params.put("userID", "");
            } else if (PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID).length() > 10) {
                params.put("userID", PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID).substring(0, 10));
            } else {
                params.put("userID", PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID));
            }
        }

        sendRequest(params, jsonBody, callback, null, RECALL_PATH);
    }

    public static void sendActions(String token, List<UserActions> list, Callback callback) {
        Gson gson = new Gson();
        // The TypeToken keeps the List<UserActions> element type, so Gson writes each entry with
        // the UserActions fields.
        Type GSON_TYPE = new TypeToken<List<UserActions>>() {
        }.getType();
        JsonArray actionsJson = gson.toJsonTree(list, GSON_TYPE).getAsJsonArray();
        RequestParams params = new RequestParams();
        params.put("clientToken", token);
        JsonObject body = new JsonObject();
        body.addProperty("date", getDateTime());
        body.add("actions", actionsJson);
        sendRequest(params, body, callback, null, ACTION_LOG_PATH);
    }

    public static void reportShow(RecommendInfo info, List<RecommendDocument> recommendDocuments, Callback callback) {
        List<UserActions> list = new ArrayList<>();
        // Builds one show action per document, each stamped with its own currentTimeMillis, so
        // times in one batch can differ by a few milliseconds; an empty document list still sends
        // a body with an empty actions array.
        for (RecommendDocument document : recommendDocuments) {
            UserActions actions = new UserActions();
            actions.setAction("show");
            actions.setActionTime(System.currentTimeMillis());
            actions.setContext(document.getContext());
            actions.setLib("android");
            actions.setItemId(document.getItem_id());
            actions.setItemSetId(info.getMaterialId());
            actions.setSceneId(info.getUseId());
            // 用户id
            if (UserSession.getInstance().isLoggedIn()) {
                if (StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getId())) {
                    actions.setUserId("");
                } else if (UserSession.getInstance().getUserInfo().getId().length() > 10) {
                    actions.setUserId(UserSession.getInstance().getUserInfo().getId().substring(0, 10));
                } else {
                    actions.setUserId(UserSession.getInstance().getUserInfo().getId());
                }
            } else {
                if (StringUtils.isEmpty(PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID))) {
                    actions.setUserId("");
                } else if (PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID).length() > 10) {
                    actions.setUserId(PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID).substring(0, 10));
                } else {
                    actions.setUserId(PreferenceHelper.getInstance().getString(ApiConfig.GUEST_USER_ID));
                }
            }
            list.add(actions);
        }
        Gson gson = new Gson();
        Type GSON_TYPE = new TypeToken<List<UserActions>>() {
        }.getType();
        JsonArray actionsJson = gson.toJsonTree(list, GSON_TYPE).getAsJsonArray();
        RequestParams params = new RequestParams();
        // The client token comes from the RecommendInfo here, whereas sendActions takes it from
        // its caller.
        params.put("clientToken", info.getToken());
        JsonObject body = new JsonObject();
        body.addProperty("date", getDateTime());
        body.add("actions", actionsJson);
        sendRequest(params, body, callback, null, ACTION_LOG_PATH);
    }

    /**
     * Formats the current time as year-month-day plus 24-hour time in the device's default time
     * zone; building a new SimpleDateFormat on each call means no formatter instance is shared
     * between threads.
     */
    public static String getDateTime() {
        Date nowTime = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return time.format(nowTime);
    }
}
