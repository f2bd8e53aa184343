/*
 * Calls the app's signed router API and reports each result on the default EventBus instead of
 * returning it. Each public method takes a timestamp in seconds and builds a parameter map. It
 * signs that map with AppKeyUtils.Sign, copies the same pairs plus the signature into a second
 * map, and sends it through an ApiService from a Retrofit instance with a Gson converter, built
 * fresh for that call. The callbacks check HTTP success and the reply's code field ("0" is
 * success), then post a MessageEvent tagged with the result name, or an error tag with a string
 * code. Session calls read AppConfig.SESSIONID when they run. filePreview uses OkHttpUtil with
 * RxJava instead, and FileDown streams a file to disk while posting progress.
 */
package com.taldania.ishare.retrofit;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.taldania.ishare.base.DataConstants;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.common.AppKeyUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.bean.AdOscreen;
import com.taldania.ishare.retrofit.bean.BindThird;
import com.taldania.ishare.retrofit.bean.CategoryThree;
import com.taldania.ishare.retrofit.bean.File_Download;
import com.taldania.ishare.retrofit.bean.File_Preview;
import com.taldania.ishare.retrofit.bean.FlipLottery;
import com.taldania.ishare.retrofit.bean.Home_Item_Category;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Out;
import com.taldania.ishare.retrofit.bean.Home_Item_Hot;
import com.taldania.ishare.retrofit.bean.Home_Item_Profession;
import com.taldania.ishare.retrofit.bean.Home_Item_project;
import com.taldania.ishare.retrofit.bean.Information;
import com.taldania.ishare.retrofit.bean.MsgNotice;
import com.taldania.ishare.retrofit.bean.My_Collect;
import com.taldania.ishare.retrofit.bean.My_Download;
import com.taldania.ishare.retrofit.bean.My_Upload;
import com.taldania.ishare.retrofit.bean.NewNum;
import com.taldania.ishare.retrofit.bean.ProjectDetail;
import com.taldania.ishare.retrofit.bean.SearchBody;
import com.taldania.ishare.retrofit.bean.SearchHot;
import com.taldania.ishare.retrofit.bean.SearchSuggest;
import com.taldania.ishare.retrofit.bean.Search_Head;
import com.taldania.ishare.retrofit.bean.SignIn;
import com.taldania.ishare.retrofit.bean.Teach;
import com.taldania.ishare.retrofit.bean.UploadImgResponse;
import com.taldania.ishare.retrofit.bean.User_Edit;
import com.taldania.ishare.retrofit.bean.User_Info;
import com.taldania.ishare.retrofit.bean.User_Order;
import com.taldania.ishare.retrofit.bean.VerificationCode;
import com.taldania.ishare.retrofit.bean.VerisonInfo;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.utils.OkHttpUtil;
import com.taldania.ishare.utils.Tools;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no state apart from the log tag. Each request method builds its own OkHttpClient, Retrofit
 * and ApiService, so instances can be created freely. Requests from different calls share no
 * client, connection pool or timeout settings.
 */
public class OkhttpRequest {
    /**
     * Log tag used by the methods that log through TAG; the home, login, bind and search-suggest
     * calls log under their own literal tags instead.
     */
    private final String TAG = "okhttprequest";

    /**
     * Loads home data for method "home.index" or "home.more". page is signed and sent only for
     * "home.more", so a first-page call may pass any page value. The reply arrives later in the
     * callback. A successful reply for any other method string posts nothing.
     */
    public void loadDatas(String method, final int page) {


        // Seconds since the epoch as a decimal string. The same string goes into both the signed
        // map and the request, so they cannot disagree even if the clock ticks between the two
        // puts. For example 123456789012 ms becomes "123456789".
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        // Pairs to be signed. Every pair here is repeated with the same value in map2 below, so a
        // parameter added to one map needs the same key and value in the other.
        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", method);

        map.put("terminal", AppConfig.TERMINAL);
        // The page pair is conditional in both maps; the two conditions must stay identical, or
        // the signed set and the sent set diverge.
        if (method.equals("home.more")) {
            map.put("page", page + "");
        }

        // Sign computes the signature over this map. When it gives no usable value the method
        // returns before building any client, and no event of any kind is posted, so a screen
        // waiting for a result or an error keeps waiting.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Debug log of a GET URL equivalent to the request. It includes page even when none is
        // sent, so it does not exactly match the request Retrofit builds.
        Log.e("首页的", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=" + method + "&page=" + page + "&terminal=" + AppConfig.TERMINAL);


        // Dedicated client with 60-second connect, write and read timeouts. Methods that pass new
        // OkHttpClient() instead keep OkHttp's default timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Retrofit needs the base URL to end in a slash; the relative paths declared in ApiService
        // resolve under hostUrl plus "app/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        // The service proxy is created per call and dropped afterwards; nothing is cached between
        // calls.
        ApiService service = retrofit.create(ApiService.class);
        // Request parameters: the signed pairs plus sign itself. sign was not part of the map that
        // was signed.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", method);
        map2.put("appKey", "ishare00001");
        if (method.equals("home.more")) {
            map2.put("page", page + "");
        }
        map2.put("terminal", AppConfig.TERMINAL);

        // enqueue returns at once; the callback below runs later on the Android main thread,
        // Retrofit's default callback executor there, so it can post UI-bound events directly.
        Call<Home_Item_Hot> Home_Item_HotCall = service.getHome(map2);
        Home_Item_HotCall.enqueue(new Callback<Home_Item_Hot>() {
            @Override
            public void onResponse(Call<Home_Item_Hot> call, Response<Home_Item_Hot> response) {
                // A non-2xx status skips the body and posts the shared home error code.
                if (response.isSuccessful()) {
                    Home_Item_Hot home_item_hot = response.body();
                    // method is captured from the call, so the branch picked here matches the
                    // parameters that were sent.
                    if (method.equals("home.index")) {
                        // Any code other than "0" counts as a server failure and reuses the
                        // transport-error code, so listeners cannot tell the two apart.
                        if (!home_item_hot.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                        } else {

                            // The three lists are filled from the reply's data; files travel as
                            // RecommendsBean and banners as FpsBean.
                            List<Home_Item_Hot.DataBean.RecommendsBean> mFilesBeans = new ArrayList<>();
                            List<Home_Item_Hot.DataBean.FpsBean> mBannersBeans = new ArrayList<>();
                            List<Home_Item_Hot.DataBean.IconsBean> mIconsBeans = new ArrayList<>();
                            mFilesBeans = home_item_hot.getData().getFiles();
                            mBannersBeans = home_item_hot.getData().getBanners();
                            mIconsBeans = home_item_hot.getData().getIcons();

                            // Only all three lists being null counts as empty. If any one is
                            // present, all three events are posted and the missing ones carry
                            // null.
                            if (mFilesBeans == null && mBannersBeans == null && mIconsBeans == null) {
                                EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                            } else {

                                // Posted in order banners (Fps), icons (Icons), then files
                                // (recommends), each under its own tag.
                                EventBus.getDefault().post(new MessageEvent<List<Home_Item_Hot.DataBean.FpsBean>>("Fps", mBannersBeans));
                                EventBus.getDefault().post(new MessageEvent<List<Home_Item_Hot.DataBean.IconsBean>>("Icons", mIconsBeans));
                                EventBus.getDefault().post(new MessageEvent<List<Home_Item_Hot.DataBean.RecommendsBean>>("recommends", mFilesBeans));
                            }
                        }
                    } else if (method.equals("home.more")) {
                        // In the paging branch a non-"0" code posts nothing, not even an error, so
                        // a load-more indicator gets no event to stop on.
                        if (home_item_hot.getCode().equals("0")) {
                            List<Home_Item_Hot.DataBean.RecommendsBean> mFilesBeans = new ArrayList<>();
                            mFilesBeans = home_item_hot.getData().getFiles();
                            // The next page goes out under recommends_more, a tag separate from
                            // the first page's recommends, so listeners can append rather than
                            // replace.
                            EventBus.getDefault().post(new MessageEvent<List<Home_Item_Hot.DataBean.RecommendsBean>>("recommends_more", mFilesBeans));
                        }
                    }


                } else {
                    // Bad HTTP status: same code as a server failure above.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_Hot> call, Throwable t) {
                // Transport failure posts the shared home error; the throwable only reaches the
                // log.
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                Log.e("首页的错误信息", t.toString());

            }
        });


    }

    /**
     * Third-party login with openid, token and source, all signed and sent as given. The whole
     * User_Info goes out under third.login without a code check, so subscribers must read the code
     * themselves; only bad status and transport failure post an error.
     */
    public void login(String openid, String token, String source) {

        // Same timestamp pattern as loadDatas: one seconds string shared by both maps.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "third.login");
        map.put("openid", openid);
        map.put("token", token);
        map.put("source", source);
        map.put("terminal", AppConfig.TERMINAL);
        // If Sign gives no usable value the login is abandoned silently, with no error event.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // token is masked in the log while openid and source are written out.
        Log.e("登录", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=third.login&openid=" + openid + "&token=***" + "&source=" + source + "&terminal=" + AppConfig.TERMINAL);


        // Same 60-second client settings as the home request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // Carries the same nine signed pairs plus sign; keep it in step with map above.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "third.login");
        map2.put("appKey", "ishare00001");
        map2.put("openid", openid);
        map2.put("token", token);
        map2.put("source", source);
        map2.put("terminal", AppConfig.TERMINAL);

        // login on ApiService takes the full parameter map; the response type is User_Info.
        Call<User_Info> listCall = service.login(map2);
        listCall.enqueue(new Callback<User_Info>() {
            @Override
            public void onResponse(Call<User_Info> call, Response<User_Info> response) {
                if (response.isSuccessful()) {
                    User_Info user_info = response.body();
                    // No code check here, unlike most methods in this class; the caller decides
                    // whether the login succeeded.
                    EventBus.getDefault().post(new MessageEvent<User_Info>("third.login", user_info));
                } else {
                    // HTTP errors reuse the home error code.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                }
            }

            @Override
            public void onFailure(Call<User_Info> call, Throwable t) {
                // Transport failure: same home error code, nothing logged.
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
            }
        });


    }

    /**
     * Password login for mobile. Only the Tools.Md5 result of password is signed and sent; source
     * is fixed to "mobile". Failures post service_exception rather than the home error used by the
     * other login calls.
     */
    public void passwordLogin(String mobile, String password) {
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        // Hashing happens once, before both maps are built, so the signed and sent password values
        // are the same string.
        String pp = Tools.Md5(password);


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "pp.login");
        map.put("mobile", mobile);
        map.put("password", pp);
        map.put("terminal", AppConfig.TERMINAL);
        map.put("source", "mobile");

        // If Sign gives no usable value the method returns before logging or sending anything.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // password is masked in this log line; mobile is written out.
        Log.e("密码登录", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=pp.login&mobile=" + mobile + "&password=***" + "&terminal=" + AppConfig.TERMINAL
                + "&source=mobile");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // Same eight signed pairs plus sign; the put order differs from map, which does not matter
        // for a HashMap.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("appKey", "ishare00001");
        map2.put("method", "pp.login");
        map2.put("mobile", mobile);
        map2.put("password", pp);
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("source", "mobile");

        // passworfLogin is the ApiService member name as declared; calls must use that exact
        // spelling.
        Call<User_Info> listCall = service.passworfLogin(map2);
        listCall.enqueue(new Callback<User_Info>() {
            @Override
            public void onResponse(Call<User_Info> call, Response<User_Info> response) {
                if (response.isSuccessful()) {
                    User_Info user_info = response.body();
                    // Like third-party login, the body is posted unchecked under pp.login.
                    EventBus.getDefault().post(new MessageEvent<User_Info>("pp.login", user_info));
                } else {
                    // A bad status posts service_exception, a code the other login calls do not
                    // use.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "service_exception"));
                }
            }

            @Override
            public void onFailure(Call<User_Info> call, Throwable t) {
                // Transport failure posts the same service_exception code.
                EventBus.getDefault().post(new MessageEvent<String>("error", "service_exception"));
            }
        });


    }

    /**
     * SMS-code login. checkCode, nationCode, mobile and smsId are signed and sent unchanged, and
     * source is fixed to "mobile". The User_Info body is posted unchecked under sms.login.
     */
    public void SmsLogin(String checkCode, String nationCode, String mobile, String smsId) {
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "sms.login");
        map.put("mobile", mobile);
        map.put("smsId", smsId);
        map.put("nationCode", nationCode);
        map.put("checkCode", checkCode);
        map.put("source", "mobile");
        map.put("terminal", AppConfig.TERMINAL);

        // No usable signature means no request and no event.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logs under the same tag as password login; here checkCode is written out in full.
        Log.e("密码登录", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=sms.login&mobile=" + mobile + "&smsId=" + smsId + "&nationCode=" + nationCode
                + "&terminal=" + AppConfig.TERMINAL + "&checkCode=" + checkCode + "&source=mobile");

        // Same 60-second client as the other login calls.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // Eleven signed pairs are repeated here, plus sign.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("appKey", "ishare00001");
        map2.put("method", "sms.login");
        map2.put("mobile", mobile);
        map2.put("smsId", smsId);
        map2.put("checkCode", checkCode);
        map2.put("nationCode", nationCode);
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("source", "mobile");

        // smsLogin returns the same User_Info shape as the other logins.
        Call<User_Info> listCall = service.smsLogin(map2);
        listCall.enqueue(new Callback<User_Info>() {
            @Override
            public void onResponse(Call<User_Info> call, Response<User_Info> response) {
                if (response.isSuccessful()) {
                    User_Info user_info = response.body();
                    // Posted without a code check, as with the other login calls.
                    EventBus.getDefault().post(new MessageEvent<User_Info>("sms.login", user_info));
                } else {
                    // Failures here use the home error code, unlike password login.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                }
            }

            @Override
            public void onFailure(Call<User_Info> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
            }
        });


    }

    //专题页
    public void project(String method, final int page) {

        // Themes page for method "theme.index" or "theme.more". page goes into both maps only for
        // "theme.more". Unlike the home and login calls this one sends no terminal and keeps
        // OkHttp's default timeouts.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        // Four or five signed pairs: the common four and page when paging.
        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", method);
        if (method.equals("theme.more")) {
            map.put("page", page + "");
        }
        // No usable signature ends the call silently.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        // new OkHttpClient() keeps OkHttp's defaults, 10 seconds for each timeout, instead of the
        // 60 seconds used by the home call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // Must mirror map exactly: no terminal here either.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", method);
        map2.put("appKey", "ishare00001");
        if (method.equals("theme.more")) {
            map2.put("page", page + "");
        }
        // Log string only. Its doubled slash does not reach the request, which is built from the
        // Retrofit base URL.
        if (method.equals("theme.more")) {
            Log.e("专题的url", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                    + s + "&method=" + method + "&page=" + page);
        } else {
            Log.e("专题的url", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                    + s + "&method=" + method);
        }


        // getProject parses the reply into Home_Item_project for both method values.
        Call<Home_Item_project> home_item_projectCall = service.getProject(map2);
        home_item_projectCall.enqueue(new Callback<Home_Item_project>() {
            @Override
            public void onResponse(Call<Home_Item_project> call, Response<Home_Item_project> response) {
                if (response.isSuccessful()) {
                    // These empty lists are replaced by the reply's lists before use.
                    List<Home_Item_project.DataBean.ThemesBean> themesBean = new ArrayList<>();
                    List<Home_Item_project.DataBean.RecommendsBean> mRecommendsBean = new ArrayList<>();

                    Home_Item_project mhome_item_project = response.body();

                    // theme.index needs code "0" and at least one of recommends or themes; both
                    // lists are then posted, recommends first.
                    if (method.equals("theme.index")) {
                        if (!mhome_item_project.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_project_nitout"));
                        } else {

                            mRecommendsBean = mhome_item_project.getData().getRecommends();
                            themesBean = mhome_item_project.getData().getThemes();


                            // Only both lists null counts as empty. An empty but non-null list
                            // passes and is posted.
                            if (mRecommendsBean == null && themesBean == null) {
                                EventBus.getDefault().post(new MessageEvent<String>("error", "error_project_nitout"));
                            } else {

                                // Posted in order project_rs (recommends) then project_ts
                                // (themes).
                                EventBus.getDefault().post(new MessageEvent<List<Home_Item_project.DataBean.RecommendsBean>>("project_rs", mRecommendsBean));
                                EventBus.getDefault().post(new MessageEvent<List<Home_Item_project.DataBean.ThemesBean>>("project_ts", themesBean));

                            }
                        }
                    } else if (method.equals("theme.more")) {
                        // theme.more does not check code, unlike theme.index, and posts the
                        // reply's themes list directly under project_more.
                        themesBean = mhome_item_project.getData().getThemes();
                        EventBus.getDefault().post(new MessageEvent<List<Home_Item_project.DataBean.ThemesBean>>("project_more", themesBean));
                    }


                } else {
                    // Bad status and transport failure share error_project_nitout with the code
                    // failure above.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_project_nitout"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_project> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_project_nitout"));
            }
        });


    }

    /**
     * Theme detail for tid. Only the data part is posted, under project_detail. A non-"0" code,
     * bad status or transport failure posts error_project_detail.
     */
    public void projectDetail(String tid) {
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "theme.detail");
        map.put("tid", tid);

        // Signs the common four pairs plus tid.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        Log.e("专题详情", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=theme.detail&tid=" + tid);


        // Default-timeout client, as in project.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // Same five signed pairs plus sign.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "theme.detail");
        map2.put("appKey", "ishare00001");
        map2.put("tid", tid);
        Call<ProjectDetail> projectDetailCall = service.getProjectDetail(map2);
        projectDetailCall.enqueue(new Callback<ProjectDetail>() {
            @Override
            public void onResponse(Call<ProjectDetail> call, Response<ProjectDetail> response) {
                if (response.isSuccessful()) {
                    ProjectDetail mProjectDetail = response.body();

                    // code "0" selects the success event; the data part may still be null if the
                    // reply omitted it.
                    if (mProjectDetail.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<ProjectDetail.DataBean>("project_detail", mProjectDetail.getData()));
                    } else {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_project_detail"));
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_project_detail"));
                }
            }

            @Override
            public void onFailure(Call<ProjectDetail> call, Throwable t) {
                // Transport failure uses the same detail error code.
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_project_detail"));
            }
        });
    }

    //获取全部分类
    public void category() {
        // Fetches every category with category.all. A code failure, an empty list, a bad status
        // and a transport failure all post error_category_netout, so subscribers to category only
        // receive non-empty lists.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "category.all");

        // The common four pairs are the whole signed set here.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        Log.e("全部分类", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=category.all");


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "category.all");
        map2.put("appKey", "ishare00001");

        // Declared final but used only here.
        final Call<Home_Item_Category> projectDetailCall = service.getCategory(map2);
        projectDetailCall.enqueue(new Callback<Home_Item_Category>() {
            @Override
            public void onResponse(Call<Home_Item_Category> call, Response<Home_Item_Category> response) {
                if (response.isSuccessful()) {
                    Home_Item_Category home_item_category = response.body();

                    // The early return keeps the list handling below from running on a failed
                    // reply.
                    if (!home_item_category.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_category_netout"));
                        return;
                    }
                    List<Home_Item_Category.DataBean.CategoriesBean> mcategory = new ArrayList<Home_Item_Category.DataBean.CategoriesBean>();
                    mcategory = home_item_category.getData().getCategories();
                    // An empty list counts as a failure here, unlike the home and theme calls.
                    if (mcategory.isEmpty()) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_category_netout"));
                        return;
                    } else {
                        // Posts the non-empty category list under category.
                        EventBus.getDefault().post(new MessageEvent<List<Home_Item_Category.DataBean.CategoriesBean>>("category", mcategory));
                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_category_netout"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_Category> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_category_netout"));
            }
        });
    }

    //获取某个分类的详情
    public void initCategory(String cid, int page, final String type) {
        // First-level category detail for cid. page is neither signed nor sent. type picks how the
        // reply is split: "type_category" or "type_three". Any other type posts nothing even on
        // success, but a bad status still posts an error.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "category.detail");
        map.put("cid", cid);

        // Signs the common four pairs plus cid.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        Log.e("分类的url", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=category.detail&cid=" + cid);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // Same five signed pairs plus sign.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "category.detail");
        map2.put("appKey", "ishare00001");
        map2.put("cid", cid);


        // getCategoryInit parses into Home_Item_Category_Init for both type branches.
        Call<Home_Item_Category_Init> project_init = service.getCategoryInit(map2);
        project_init.enqueue(new Callback<Home_Item_Category_Init>() {
            @Override
            public void onResponse(Call<Home_Item_Category_Init> call, Response<Home_Item_Category_Init> response) {
                if (response.isSuccessful()) {
                    // The type check runs before the code check, so the code is only read for the
                    // two known types.
                    if (type.equals("type_category")) {

                        Home_Item_Category_Init home_item_category_init = response.body();

                        if (!home_item_category_init.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryinit_out"));

                        } else {
                            List<Home_Item_Category_Init.DataBean.CategoryBean_In.SubCategoryBean> SubCategoryBeans = new ArrayList<>();
                            List<Home_Item_Category_Init.DataBean.FpsBean> fpsBeans = new ArrayList<>();
                            // Banners come from getFps and sub-categories from the nested category
                            // object.
                            fpsBeans = home_item_category_init.getData().getFps();
                            SubCategoryBeans = home_item_category_init.getData().getCategory().getSubCategory();

                            // Banners first, then sub-categories, under category_one_banner and
                            // category_one_detail.
                            EventBus.getDefault().post(new MessageEvent<List<Home_Item_Category_Init.DataBean.FpsBean>>("category_one_banner", fpsBeans));
                            EventBus.getDefault().post(new MessageEvent<List<Home_Item_Category_Init.DataBean.CategoryBean_In.SubCategoryBean>>("category_one_detail", SubCategoryBeans));

                        }

                    } else if (type.equals("type_three")) {

                        // Same reply type as the branch above, read through a different path.
                        Home_Item_Category_Init home_item_category_init = response.body();

                        if (!home_item_category_init.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryinit_out"));

                        } else {
                            // A raw List because it carries file beans under category_one_banner,
                            // the tag that carries FpsBean banners in the type_category branch.
                            // Subscribers to that tag can receive either element type.
                            List fileBeans = new ArrayList<>();
                            List<Home_Item_Category_Init.DataBean.CategoryBean_In.SubCategoryBean> SubCategoryBeans = new ArrayList<>();
                            fileBeans = home_item_category_init.getData().getFileOfCategory().getFiles();
                            SubCategoryBeans = home_item_category_init.getData().getCategory().getSubCategory();

                            // Reversed order from the type_category branch: sub-categories first,
                            // then files.
                            EventBus.getDefault().post(new MessageEvent<List<Home_Item_Category_Init.DataBean.CategoryBean_In.SubCategoryBean>>("category_one_detail", SubCategoryBeans));
                            EventBus.getDefault().post(new MessageEvent<List>("category_one_banner", fileBeans));

                        }

                    }


                } else {
                    // A bad status posts error_categoryinit_out for any type.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryinit_out"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_Category_Init> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryinit_out"));
            }
        });


    }

    //获取某个分类的详情
    public void getThree(String cid, int page, final String type) {
        // Same category.detail request as initCategory, but parsed into CategoryThree. Only type
        // "type_three" is handled, and page is unused.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "category.detail");
        map.put("cid", cid);

        // Signs the common four pairs plus cid.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        Log.e("第三种类型的", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=category.detail&cid=" + cid);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "category.detail");
        map2.put("appKey", "ishare00001");
        map2.put("cid", cid);


        // getThree returns CategoryThree rather than Home_Item_Category_Init.
        Call<CategoryThree> categoryThreeCall = service.getThree(map2);
        categoryThreeCall.enqueue(new Callback<CategoryThree>() {
            @Override
            public void onResponse(Call<CategoryThree> call, Response<CategoryThree> response) {


                if (response.isSuccessful()) {
                    if (type.equals("type_three")) {

                        CategoryThree home_item_category_init = response.body();

                        if (!home_item_category_init.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryinit_out"));

                        } else {
                            // Both lists are raw because they are posted as MessageEvent<List>;
                            // subscribers cast the elements themselves.
                            List fileBeans = new ArrayList<>();
                            List SubCategoryBeans = new ArrayList<>();
                            fileBeans = home_item_category_init.getData().getFileOfCategory().getFiles();
                            SubCategoryBeans = home_item_category_init.getData().getCategory().getSubCategory();

                            // Sub-categories first, then files under the banner tag, matching
                            // initCategory's type_three order.
                            EventBus.getDefault().post(new MessageEvent<List>("category_one_detail", SubCategoryBeans));
                            EventBus.getDefault().post(new MessageEvent<List>("category_one_banner", fileBeans));
                        }

                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryinit_out"));
                }
            }

            @Override
            public void onFailure(Call<CategoryThree> call, Throwable t) {
                // t.getMessage() can be null for some throwables; it is logged before the shared
                // category error is posted.
                Log.e("走了这里吗", t.getMessage());
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryinit_out"));
            }
        });


    }

    //获取教育资料（特殊）
    public void getTeach(String cid) {
        // Education category detail, again via category.detail with cid. On code "0" the reply is
        // split into four events.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "category.detail");
        map.put("cid", cid);


        // Signs the common four pairs plus cid.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        Log.e("教育资料的url", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=category.detail&cid=" + cid);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "category.detail");
        map2.put("appKey", "ishare00001");
        map2.put("cid", cid);


        // getTeach parses into Teach, a different shape from the other category.detail callers.
        Call<Teach> TeachCall = service.getTeach(map2);
        TeachCall.enqueue(new Callback<Teach>() {
            @Override
            public void onResponse(Call<Teach> call, Response<Teach> response) {
                if (response.isSuccessful()) {

                    Teach teech = response.body();
                    List<Teach.DataBean.CategoryListBean> categoryListBean = new ArrayList<Teach.DataBean.CategoryListBean>();
                    List<Teach.DataBean.FpsBean> ts = new ArrayList<>();
                    List<Teach.DataBean.ErecomsBean> es = new ArrayList<>();
                    // On code "0" four events go out in this order: teach_image (the
                    // category-to-recommendation map), teach_list, teach_banner and teach_tab.
                    // Listeners that build a page from all four receive them in that sequence.
                    if (teech.getCode().equals("0")) {

                        Teach.DataBean.CateRecomMapBean t = teech.getData().getCateRecomMap();
                        EventBus.getDefault().post(new MessageEvent<Teach.DataBean.CateRecomMapBean>("teach_image", t));
                        categoryListBean = teech.getData().getCategoryList();
                        EventBus.getDefault().post(new MessageEvent<List<Teach.DataBean.CategoryListBean>>("teach_list", categoryListBean));
                        ts = teech.getData().getFps();
                        EventBus.getDefault().post(new MessageEvent<List<Teach.DataBean.FpsBean>>("teach_banner", ts));
                        es = teech.getData().getErecoms();
                        EventBus.getDefault().post(new MessageEvent<List<Teach.DataBean.ErecomsBean>>("teach_tab", es));

                    } else {
                        // A non-"0" code posts error_teach and none of the four events.
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_teach"));
                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_teach"));
                }
            }

            @Override
            public void onFailure(Call<Teach> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_teach"));
            }
        });
    }

    //获取分类的子分类
    public void getCategoryInit(String cid, final int page, final String type) {
        // Second-level category page for cid. "type_category" fetches the first page and posts the
        // whole data part. "type_categoryinit_more" adds page to both maps and posts only the file
        // list. Any other type posts nothing on success.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "category.detail");
        // page is signed only when paging, mirrored in map2 below.
        if (type.equals("type_categoryinit_more")) {
            map.put("page", page + "");
        }
        map.put("cid", cid);

        // No usable signature: silent return.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        // The log always shows page, even on a first-page request that does not send it.
        Log.e("分类三级页面的url", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=category.detail&cid=" + cid + "&page=" + page);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "category.detail");
        map2.put("appKey", "ishare00001");
        map2.put("cid", cid);
        // Same condition as in the signed map, so page is sent exactly when it was signed.
        if (type.equals("type_categoryinit_more")) {
            map2.put("page", page + "");
        }


        // getCategoryDetail parses into Home_Item_Category_Out.
        Call<Home_Item_Category_Out> categoryDetail = service.getCategoryDetail(map2);
        categoryDetail.enqueue(new Callback<Home_Item_Category_Out>() {
            @Override
            public void onResponse(Call<Home_Item_Category_Out> call, Response<Home_Item_Category_Out> response) {
                if (response.isSuccessful()) {
                    // The type check runs before the code check here too.
                    if (type.equals("type_category")) {
                        Home_Item_Category_Out home_item_category_out = response.body();
                        if (!home_item_category_out.getCode().equals("0")) {

                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));

                        } else {
                            // The whole DataBean goes out under category_two_detail.
                            // getProfessionCategory posts a file list under the same tag, so
                            // subscribers can receive either payload type.
                            Home_Item_Category_Out.DataBean data = home_item_category_out.getData();
                            EventBus.getDefault().post(new MessageEvent<Home_Item_Category_Out.DataBean>("category_two_detail", data));
                        }

                    } else if (type.equals("type_categoryinit_more")) {


                        Home_Item_Category_Out home_item_category_out = response.body();
                        List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> mFiles = new ArrayList<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean>();
                        if (!home_item_category_out.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));

                        } else {
                            // Files are read from getData().getFiles() and posted under
                            // category_two_detail_more, the tag also used by professionMore and
                            // getProfessionCategory.
                            mFiles = home_item_category_out.getData().getFiles();
                            EventBus.getDefault().post(new MessageEvent<List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean>>("category_two_detail_more", mFiles));

                        }


                    }


                } else {
                    // Bad status posts error_categoryin_netout for any type.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_Category_Out> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));
            }
        });


    }


    //职业精品首页
    public void profession() {
        // Professional-picks landing page: one request and three events on success (files,
        // banners, sub-categories), or error_profession.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        // "" + s gives the same string as s.
        map.put("timestamp", "" + s);
        map.put("method", "profession.index");

        // If Sign gives no usable value, nothing is sent or posted.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Built only to be logged; the request goes through map2.
        String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=profession.index&appKey=ishare00001";

        Log.e(TAG, "职业精品:" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // Same four signed pairs plus sign.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "profession.index");
        map2.put("appKey", "ishare00001");


        // getProfession returns Home_Item_Profession; professionMore reuses it.
        Call<Home_Item_Profession> categoryDetail = service.getProfession(map2);
        categoryDetail.enqueue(new Callback<Home_Item_Profession>() {
            @Override
            public void onResponse(Call<Home_Item_Profession> call, Response<Home_Item_Profession> response) {
                if (response.isSuccessful()) {
                    Home_Item_Profession mProfession = response.body();
                    if (!mProfession.getCode().equals("0")) {

                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_profession"));

                    } else {
                        List<Home_Item_Profession.DataBean.FilesBean> mFiles = new ArrayList<Home_Item_Profession.DataBean.FilesBean>();
                        List<Home_Item_Profession.DataBean.BannersBean> bannersBeans = new ArrayList<Home_Item_Profession.DataBean.BannersBean>();
                        List<Home_Item_Profession.DataBean.CategoriesBean.SubCategoryBean> pcategory = new ArrayList<Home_Item_Profession.DataBean.CategoriesBean.SubCategoryBean>();

                        // Sub-categories are read one level down, from
                        // getCategories().getSubCategory().
                        bannersBeans = mProfession.getData().getBanners();
                        mFiles = mProfession.getData().getFiles();
                        pcategory = mProfession.getData().getCategories().getSubCategory();

                        // Order: profession_list (files), profession_banner, profession_detail
                        // (sub-categories).
                        EventBus.getDefault().post(new MessageEvent<List<Home_Item_Profession.DataBean.FilesBean>>("profession_list", mFiles));
                        EventBus.getDefault().post(new MessageEvent<List<Home_Item_Profession.DataBean.BannersBean>>("profession_banner", bannersBeans));
                        EventBus.getDefault().post(new MessageEvent<List<Home_Item_Profession.DataBean.CategoriesBean.SubCategoryBean>>("profession_detail", pcategory));

                    }


                } else {
                    // Bad status posts error_profession.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_profession"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_Profession> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_profession"));
            }
        });


    }

    //职业精品加载更多
    public void professionMore(final int page) {
        // Next page of the professional picks file list; page is always signed and sent.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", "" + s);
        map.put("method", "profession.more");
        map.put("page", "" + page);

        // Signs the common four pairs plus page.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Only logged; the request is built from map2.
        String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=profession.more&appKey=ishare00001&page=" + page;

        Log.e(TAG, "职业精品加载更多:" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "profession.more");
        map2.put("appKey", "ishare00001");
        map2.put("page", "" + page);


        // Reuses the getProfession call and response type from profession(); only the map differs.
        Call<Home_Item_Profession> categoryDetail = service.getProfession(map2);
        categoryDetail.enqueue(new Callback<Home_Item_Profession>() {
            @Override
            public void onResponse(Call<Home_Item_Profession> call, Response<Home_Item_Profession> response) {
                if (response.isSuccessful()) {
                    Home_Item_Profession mProfession = response.body();
                    if (!mProfession.getCode().equals("0")) {

                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_profession"));

                    } else {
                        List<Home_Item_Profession.DataBean.FilesBean> mFiles = new ArrayList<Home_Item_Profession.DataBean.FilesBean>();

                        // Only the files list is taken from the reply; banners and categories are
                        // ignored.
                        mFiles = mProfession.getData().getFiles();


                        // Posted as category_two_detail_more, shared with the category paging
                        // calls, so listeners cannot tell the source from the tag alone.
                        EventBus.getDefault().post(new MessageEvent<List<Home_Item_Profession.DataBean.FilesBean>>("category_two_detail_more", mFiles));

                    }


                } else {
                    // A non-"0" code, bad status or transport failure all post error_profession.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_profession"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_Profession> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_profession"));
            }
        });


    }

    //职业精品进入子分类页面
    public void getProfessionCategory(String cid, final int page, final String type) {
        // Sub-category page of the professional picks. It uses the same type values and paging
        // rule as getCategoryInit but goes through profession.category. For both types the file
        // list is posted.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "profession.category");
        if (type.equals("type_categoryinit_more")) {
            map.put("page", page + "");
        }
        map.put("cid", cid);

        // Signs the common four pairs, cid, and page when paging.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }

        // The log never includes page, even when it is sent.
        Log.e("分类三级页面的url", ApiConfig.hostUrl + "app//router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=profession.category&cid=" + cid);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "profession.category");
        map2.put("appKey", "ishare00001");
        map2.put("cid", cid);
        // Mirrors the signed page condition exactly.
        if (type.equals("type_categoryinit_more")) {
            map2.put("page", page + "");
        }


        // getProfessionCategory also parses into Home_Item_Profession.
        Call<Home_Item_Profession> proCategory = service.getProfessionCategory(map2);
        proCategory.enqueue(new Callback<Home_Item_Profession>() {
            @Override
            public void onResponse(Call<Home_Item_Profession> call, Response<Home_Item_Profession> response) {
                if (response.isSuccessful()) {
                    // Known types only; another type posts nothing on a successful status.
                    if (type.equals("type_category")) {
                        Home_Item_Profession proCategory = response.body();
                        if (!proCategory.getCode().equals("0")) {

                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));

                        } else {
                            // Posts a list of FilesBean under category_two_detail, where
                            // getCategoryInit posts a DataBean under the same tag.
                            EventBus.getDefault().post(new MessageEvent<List<Home_Item_Profession.DataBean.FilesBean>>("category_two_detail", proCategory.getData().getFiles()));
                        }

                    } else if (type.equals("type_categoryinit_more")) {


                        Home_Item_Profession proCategory = response.body();

                        if (!proCategory.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));

                        } else {

                            // More pages go out under category_two_detail_more, like the other
                            // category paging calls.
                            EventBus.getDefault().post(new MessageEvent<List<Home_Item_Profession.DataBean.FilesBean>>("category_two_detail_more", proCategory.getData().getFiles()));

                        }


                    }


                } else {
                    // Bad status posts the shared second-level category error.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));
                }
            }

            @Override
            public void onFailure(Call<Home_Item_Profession> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_categoryin_netout"));
            }
        });


    }

    //搜索头部标签
    public void searchHead() {
        // Search header tags. A list of strings goes out under search_head. A non-"0" code, an
        // empty list, a bad status and a transport failure all post error_search_head.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", "" + s);
        map.put("method", "search.head");

        // The common four pairs are the whole signed set.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=search.head&appKey=ishare00001";

        Log.e(TAG, "搜索文件的格式:" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "search.head");
        map2.put("appKey", "ishare00001");


        // getSearchHead parses into Search_Head.
        Call<Search_Head> sHead = service.getSearchHead(map2);
        sHead.enqueue(new Callback<Search_Head>() {
            @Override
            public void onResponse(Call<Search_Head> call, Response<Search_Head> response) {
                if (response.isSuccessful()) {
                    Search_Head mSearch_head = response.body();
                    if (!mSearch_head.getCode().equals("0")) {

                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));

                    } else {
                        List<String> mHead = new ArrayList<String>();

                        mHead = mSearch_head.getData().getHead();

                        // An empty tag list counts as a failure, so search_head never carries an
                        // empty list.
                        if (mHead.isEmpty()) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));
                            return;
                        } else {
                            EventBus.getDefault().post(new MessageEvent<List<String>>("search_head", mHead));
                        }


                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));
                }
            }

            @Override
            public void onFailure(Call<Search_Head> call, Throwable t) {
                // Transport failure uses the same error_search_head code.
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));
            }
        });
    }

    //搜索结果
    public void SearchBody(String cond, String ft, String order, int page, final String type) {
        // Search query. cond is URL-encoded before it is signed and sent, so the signature covers
        // the encoded text; ft and order go as given. "type_search_body" is the first page and
        // "type_search_body_more" adds page.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", "" + s);
        map.put("method", "search.body");
        // Example: cond "a b&c" is stored as "a+b%26c"; null or empty cond becomes "".
        map.put("cond", toURLEncoded(cond));
        map.put("ft", ft);
        map.put("order", order);
        if (type.equals("type_search_body_more")) {
            map.put("page", page + "");
        }

        // Signs seven pairs, or eight with page.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The logged URL omits page, even when paging.
        String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=search.body&appKey=ishare00001&ft=" + ft + "&cond=" + toURLEncoded(cond) + "&order=" + order;

        Log.e(TAG, "请求搜索：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        // page is put first here, but the map holds the same pairs whatever the order of the puts.
        if (type.equals("type_search_body_more")) {
            map2.put("page", page + "");
        }
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "search.body");
        map2.put("appKey", "ishare00001");
        // Encoded again from the raw cond, giving the same string as in the signed map.
        map2.put("cond", toURLEncoded(cond));
        map2.put("ft", ft);
        map2.put("order", order);


        // getSearchBody parses into SearchBody for both types.
        Call<SearchBody> searchBodyCall = service.getSearchBody(map2);
        searchBodyCall.enqueue(new Callback<SearchBody>() {
            @Override
            public void onResponse(Call<SearchBody> call, Response<SearchBody> response) {
                if (response.isSuccessful()) {

                    // Both branches parse the same way and differ only in the success tag,
                    // search_body or search_body_more. A type outside the two posts nothing on
                    // success.
                    if (type.equals("type_search_body")) {
                        SearchBody searchBody = response.body();

                        if (!searchBody.getCode().equals("0")) {
                            // Search failures reuse the error_search_head code from the header
                            // call.
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));
                        } else {

                            List<SearchBody.DataBean.FileListBean> FileListBean = new ArrayList<SearchBody.DataBean.FileListBean>();
                            FileListBean = searchBody.getData().getFileList();
                            // The file list can be null or empty; it is posted as received.
                            EventBus.getDefault().post(new MessageEvent<List<SearchBody.DataBean.FileListBean>>("search_body", FileListBean));

                        }

                    } else if (type.equals("type_search_body_more")) {

                        SearchBody searchBody = response.body();

                        if (!searchBody.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));
                        } else {

                            List<SearchBody.DataBean.FileListBean> FileListBean = new ArrayList<SearchBody.DataBean.FileListBean>();
                            FileListBean = searchBody.getData().getFileList();
                            EventBus.getDefault().post(new MessageEvent<List<SearchBody.DataBean.FileListBean>>("search_body_more", FileListBean));

                        }

                    }


                } else {
                    // Bad status: same search error code.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));
                }
            }

            @Override
            public void onFailure(Call<SearchBody> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_search_head"));
            }
        });


    }

    //用户信息
    public void userInfo() {
        // Profile of the current session. AppConfig.SESSIONID is read when the method runs, so it
        // must already hold the session. Success posts the data part under user_info.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", "" + s);
        map.put("method", "user.info");
        // The session id is part of the signature as well as the request.
        map.put("sessionId", AppConfig.SESSIONID);

        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only; this call goes through map2.
        String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=user.info&appKey=ishare00001&sessionId=" + AppConfig.SESSIONID;

        Log.e(TAG, "用户信息：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "user.info");
        map2.put("appKey", "ishare00001");
        map2.put("sessionId", AppConfig.SESSIONID);


        // getUserInfo returns the same User_Info type as the login calls.
        Call<User_Info> data = service.getUserInfo(map2);
        data.enqueue(new Callback<User_Info>() {
            @Override
            public void onResponse(Call<User_Info> call, Response<User_Info> response) {
                if (response.isSuccessful()) {

                    User_Info mUser_info = response.body();

                    // Unlike the login calls, this one checks code before posting.
                    if (!mUser_info.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_info"));
                    } else {

                        User_Info.DataBean mData = mUser_info.getData();

                        // Only the data part is posted, not the wrapper with its code.
                        EventBus.getDefault().post(new MessageEvent<User_Info.DataBean>("user_info", mData));

                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_info"));
                }
            }

            @Override
            public void onFailure(Call<User_Info> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_info"));
            }
        });


    }


    //文件预览
    public void filePreview(final String fid) {
        // Document preview for fid. It is fetched with a plain OkHttp GET of the signed URL string
        // rather than through ApiService. Gson parses the raw JSON in the observer, and both the
        // parsed data and the raw text are posted.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "file.preview");
        map.put("fid", fid);
        map.put("sessionId", AppConfig.SESSIONID);

        // Signs the common four pairs plus fid and sessionId.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Here the logged URL is also the request URL, so its parameters must match the signed map
        // by hand. fid and sessionId are joined in without URL encoding.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=file.preview&appKey=ishare00001&fid=" + fid + "&sessionId=" + AppConfig.SESSIONID;

        Log.e(TAG, "文档详情：" + url);


        // Wraps the callback request in an Observable that emits the body text once, then
        // completes, or errors on transport failure. Only the first subscribeOn takes effect, so
        // subscription runs on the io scheduler. With no observeOn, onNext runs on whatever thread
        // OkHttpUtil's callback uses.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {

                // OkHttpUtil.enqueue returns at once; subscribe ends before the reply arrives and
                // the emitter is used from the callback.
                OkHttpUtil.enqueue(new Request.Builder()
                        .url(url)
                        .build(), new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        // The error event is posted before onError. The observer's onError only
                        // logs, so this event is the only failure signal subscribers get.
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_preview"));
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                        // isSuccessful already covers 200. The extra check sends any other 2xx
                        // status to the failure branch.
                        if (response.isSuccessful() && response.code() == 200) {
                            ResponseBody body = response.body();
                            // string() reads the whole body into memory and closes it, so only the
                            // failure branch needs response.close().
                            String s1 = body.string();


                            emitter.onNext(s1);

                        } else {
                            // Closing frees the connection when the body is not read.
                            response.close();
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_preview"));
                        }
                        // onComplete follows both branches. After a failed status no onNext was
                        // sent, so the observer just completes after the error event above.
                        emitter.onComplete();

                    }
                });


            }
        }).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Logs only; the Disposable is not kept, so the subscription cannot be
                        // cancelled from here.
                        Log.e(TAG, "onSubscribe");
                    }

                    @Override
                    public void onNext(String s) {

                        // Parses on the callback thread, off the main thread, using a fresh Gson
                        // each time.
                        Gson gson = new Gson();
                        File_Preview beanobject = gson.fromJson(s, File_Preview.class);


                        // A non-"0" code in an HTTP-200 reply posts the same preview error as a
                        // transport failure.
                        if (!beanobject.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_preview"));
                        } else {


                            File_Preview.DataBean data = beanobject.getData();
                            // Two events on success, in order: file_preview with the parsed data,
                            // then file_json_preview with the same reply as raw JSON.
                            EventBus.getDefault().post(new MessageEvent<File_Preview.DataBean>("file_preview", data));


                            EventBus.getDefault().post(new MessageEvent<String>("file_json_preview", s));

                        }


                        Log.e(TAG, "onNext:" + s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs; the UI learns of the failure through the event posted before
                        // onError.
                        Log.e(TAG, "onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete");
                    }
                });


    }

    //文档收藏
    public void FileDocollect(String fid) {
        // Adds fid to the session's collection. Success posts Integer 0 under file_docollect; any
        // failure posts error_file_docollect.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "file.doCollect");
        map.put("fid", fid);
        map.put("sessionId", AppConfig.SESSIONID);

        // Signs the common four pairs plus fid and sessionId.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only here; the request is built by Retrofit from map2.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=file.doCollect&appKey=ishare00001&fid=" + fid + "&sessionId=" + AppConfig.SESSIONID;

        Log.e(TAG, "文档收藏：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "file.doCollect");
        map2.put("appKey", "ishare00001");
        map2.put("fid", fid);
        map2.put("sessionId", AppConfig.SESSIONID);

        // getFileDOcollect is the declared ApiService spelling; the reply type User_Edit is reused
        // by several edit-style calls.
        Call<User_Edit> data = service.getFileDOcollect(map2);
        data.enqueue(new Callback<User_Edit>() {
            @Override
            public void onResponse(Call<User_Edit> call, Response<User_Edit> response) {
                if (response.isSuccessful()) {


                    // Only the code field of the User_Edit reply is read.
                    if (response.body().getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<Integer>("file_docollect", 0));
                    } else {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_docollect"));
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_docollect"));
                }
            }

            @Override
            public void onFailure(Call<User_Edit> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_docollect"));
            }
        });


    }


    //文档取消收藏
    public void FileOnDocollect(String fid) {
        // Removes fid from the session's collection. Success posts Integer 0 under
        // file_douncollect, a different tag from collecting.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "file.undoCollect");
        map.put("fid", fid);
        map.put("sessionId", AppConfig.SESSIONID);

        // Same signed set as collecting, with method file.undoCollect.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=file.undoCollect&appKey=ishare00001&fid=" + fid + "&sessionId=" + AppConfig.SESSIONID;

        Log.e(TAG, "取消文档收藏：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "file.undoCollect");
        map2.put("appKey", "ishare00001");
        map2.put("fid", fid);
        map2.put("sessionId", AppConfig.SESSIONID);

        // getFileUnDocollect also returns User_Edit.
        Call<User_Edit> data = service.getFileUnDocollect(map2);
        data.enqueue(new Callback<User_Edit>() {
            @Override
            public void onResponse(Call<User_Edit> call, Response<User_Edit> response) {
                if (response.isSuccessful()) {

                    // Success posts Integer 0; the payload carries no other information.
                    if (response.body().getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<Integer>("file_douncollect", 0));
                    } else {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_undocollect"));
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_undocollect"));
                }
            }

            @Override
            public void onFailure(Call<User_Edit> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_undocollect"));
            }
        });


    }

    //文档下载地址
    public void FileDodownload(String fid) {
        // Requests the download address for fid. On success the whole data part, which carries
        // getDownloadURL, goes out under file_download; any failure posts error_file_download.
        // FileDown fetches a given URL to disk.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "file.doDownload");
        map.put("fid", fid);
        map.put("sessionId", AppConfig.SESSIONID);

        // Signs the common four pairs plus fid and sessionId.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=file.doDownload&appKey=ishare00001&fid=" + fid + "&sessionId=" + AppConfig.SESSIONID;

        Log.e(TAG, "文件下载：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "file.doDownload");
        map2.put("appKey", "ishare00001");
        map2.put("fid", fid);
        map2.put("sessionId", AppConfig.SESSIONID);

        // getFileDownLoad parses into File_Download.
        Call<File_Download> data = service.getFileDownLoad(map2);
        data.enqueue(new Callback<File_Download>() {
            @Override
            public void onResponse(Call<File_Download> call, Response<File_Download> response) {
                if (response.isSuccessful()) {

                    File_Download mFile_Download = response.body();

                    if (mFile_Download.getCode().equals("0")) {

                        mFile_Download.getData().getDownloadURL();

                        // Subscribers read the address from the posted DataBean.
                        EventBus.getDefault().post(new MessageEvent<File_Download.DataBean>("file_download", mFile_Download.getData()));

                    } else {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
                }
            }

            @Override
            public void onFailure(Call<File_Download> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
            }
        });


    }

    //通过链接下载文件
    public void FileDown(String dynamicUrl, final String path, final String fileName) {
        // Downloads dynamicUrl into AppConfig.BASEFILEPATH + path + "/" + fileName. The Retrofit
        // base here is the host without "app/", and the given address goes to
        // downloadFileWithDynamicUrlSync as is. Whether the write worked is only logged; progress
        // and errors come as events from writeResponseBodyToDisk.
        Retrofit mretrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl)
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();
        // final so the AsyncTask below can use it.
        final ApiService downloadService = mretrofit.create(ApiService.class);
        final String downloadUrl = dynamicUrl;
        // The AsyncTask only enqueues the call and returns null at once. The reply comes later in
        // the Retrofit callback, and the file write runs on a new Thread started from onResponse.
        new AsyncTask<Void, Long, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                // Builds the call for the dynamic address; nothing is sent until enqueue.
                Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(downloadUrl);


                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                        if (response.isSuccessful()) {

                            // A separate thread because the callback runs on the main thread under
                            // Retrofit's Android default, and the body is copied to disk in full
                            // here.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("开始下载文件", "");
                                    // The result goes only to the log; a failed write has already
                                    // posted error_file_download inside the helper.
                                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), path, fileName);
                                    Log.e("文件下载成功", writtenToDisk + "");


                                }
                            }).start();


                        } else {
                            Log.e("文件下载失败", "");

                            // Bad status posts the shared download error; no file is created.
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failure posts the same download error.
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
                    }
                });
                return null;

            }
        }.execute();


    }


    /**
     * Creates the folders one level at a time with mkdir: DataConstants.ROOT,
     * AppConfig.BASEFILEPATH, then BASEFILEPATH + path. If path has more than one new level, the
     * folder is not created and createNewFile throws. The body is copied in 4096-byte chunks while
     * progress is posted. Returns true after a full copy, or false after posting
     * error_file_download.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String path, String fileName) {
        try {
            // mkdir only creates the last level; each parent must already exist, which the order
            // of these three checks arranges.
            File rootFile = new File(DataConstants.ROOT);
            if (!rootFile.exists()) {
                rootFile.mkdir();
            }
            File basePath = new File(AppConfig.BASEFILEPATH);
            if (!basePath.exists()) {
                basePath.mkdir();
            }
            File baseFile = new File(AppConfig.BASEFILEPATH + path);
            if (!baseFile.exists()) {
                baseFile.mkdir();
            }


            // An existing file is kept here, but FileOutputStream below truncates it, so a repeat
            // download overwrites it.
            File file = new File(AppConfig.BASEFILEPATH + path + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }


            // Declared outside the inner try so the finally block can close whichever streams were
            // opened.
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // 4 KB buffer; each loop pass writes at most this many bytes.
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the server sends no size; progress posts below are
                // guarded on a positive size.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    // read blocks until some bytes arrive and returns -1 at end of stream.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    // Writes only the bytes actually read, never the whole buffer.
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // Percent so far: 2048 of 8192 bytes gives 25.0. With an unknown size of -1 it
                    // comes out negative, which is why the post below checks fileSize first.
                    float pb = (fileSizeDownloaded / (float) fileSize) * 100;
                    //通过eventbus传递下载进度
                    Log.e(TAG, "下载进度" + fileSizeDownloaded + " 文件大小" + fileSize + "百分比" + pb);

                    if (fileSize > 0) {
                        // One event per chunk, so an 8192-byte body posts two events, 50.0 and
                        // 100.0.
                        EventBus.getDefault().post(new MessageEvent<Float>("file_download_progressbar", pb));
                    }

                }

                outputStream.flush();
                // Without a content length no percentage was posted, so completion is posted here.
                if (fileSize <= 0) {
                    EventBus.getDefault().post(new MessageEvent<Float>("file_download_progressbar", 100f));
                }

                // Reached only after the whole stream, the flush and any unknown-size completion
                // event.
                return true;
            } catch (IOException e) {
                // A read or write failure posts the download error once and reports false.
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
                return false;
            } finally {
                // Closing runs whatever the outcome; an IOException from close goes to the outer
                // catch.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Folder or file creation errors and close errors end up here, posting the same
            // download error.
            EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
            return false;
        }
    }


    //我的上传
    public void myUpload(int page, final String type) {
        // The session's uploads. "type_my_upload" fetches the first page without page, and
        // "type_my_upload_more" adds page to both maps. The success tag follows the type, and any
        // other type posts nothing.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "my.upload");
        map.put("sessionId", AppConfig.SESSIONID);
        if (type.equals("type_my_upload_more")) {
            map.put("page", page + "");
        }

        // Signs the common four pairs, sessionId, and page when paging.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The logged URL includes page for both types, even when it is not sent.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=my.upload&appKey=ishare00001&sessionId=" + AppConfig.SESSIONID + "&page=" + page;

        Log.e(TAG, "我的上传：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "my.upload");
        map2.put("appKey", "ishare00001");
        map2.put("sessionId", AppConfig.SESSIONID);
        // Same condition as the signed map, so page is sent only when signed.
        if (type.equals("type_my_upload_more")) {
            map2.put("page", page + "");
        }

        // getMyupload parses into My_Upload.
        Call<My_Upload> data = service.getMyupload(map2);
        data.enqueue(new Callback<My_Upload>() {
            @Override
            public void onResponse(Call<My_Upload> call, Response<My_Upload> response) {
                if (response.isSuccessful()) {

                    // Here the type is checked before the code, so an unknown type posts nothing
                    // even when the code fails; myDownload checks the code first.
                    if (type.equals("type_my_upload")) {
                        My_Upload mMy_Upload = response.body();
                        if (!mMy_Upload.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_upload"));
                        } else {
                            List<My_Upload.DataBean.UploadsBean> uploadsBeanList = new ArrayList<>();
                            uploadsBeanList = mMy_Upload.getData().getUploads();

                            // The first page goes out under my_upload.
                            EventBus.getDefault().post(new MessageEvent<List<My_Upload.DataBean.UploadsBean>>("my_upload", uploadsBeanList));
                        }
                    } else if (type.equals("type_my_upload_more")) {
                        My_Upload mMy_Upload = response.body();
                        if (!mMy_Upload.getCode().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_upload"));
                        } else {
                            List<My_Upload.DataBean.UploadsBean> uploadsBeanList = new ArrayList<>();
                            uploadsBeanList = mMy_Upload.getData().getUploads();


                            // Later pages go out under my_upload_more so lists can append.
                            EventBus.getDefault().post(new MessageEvent<List<My_Upload.DataBean.UploadsBean>>("my_upload_more", uploadsBeanList));
                        }

                    }

                } else {
                    // Bad status posts error_my_upload for any type.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_upload"));
                }
            }

            @Override
            public void onFailure(Call<My_Upload> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_upload"));
            }
        });


    }

    //我的下载
    public void myDownload(int page, final String type) {
        // The session's downloads, with the same first-page and paging rule as myUpload. Results
        // go out under my_download or my_download_more.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "my.download");
        map.put("sessionId", AppConfig.SESSIONID);
        if (type.equals("type_my_download_more")) {
            map.put("page", page + "");
        }

        // Signs the common four pairs, sessionId, and page when paging.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The logged page appears even on a first-page call.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=my.download&appKey=ishare00001&sessionId=" + AppConfig.SESSIONID + "&page=" + page;

        Log.e(TAG, "我的下载：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "my.download");
        map2.put("appKey", "ishare00001");
        map2.put("sessionId", AppConfig.SESSIONID);
        if (type.equals("type_my_download_more")) {
            map2.put("page", page + "");
        }

        // getMydownload parses into My_Download.
        Call<My_Download> data = service.getMydownload(map2);
        data.enqueue(new Callback<My_Download>() {
            @Override
            public void onResponse(Call<My_Download> call, Response<My_Download> response) {
                if (response.isSuccessful()) {

                    My_Download mMy_Download = response.body();
                    List<My_Download.DataBean.DownloadsBean> downloadsBeans = new ArrayList<>();

                    // The code is checked before the type, so a failed reply posts
                    // error_my_download whatever the type.
                    if (!mMy_Download.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_download"));

                    } else {


                        // Either branch reads the same downloads list; only the tag differs.
                        if (type.equals("type_my_download")) {

                            downloadsBeans = mMy_Download.getData().getDownloads();
                            EventBus.getDefault().post(new MessageEvent<List<My_Download.DataBean.DownloadsBean>>("my_download", downloadsBeans));
                        } else if (type.equals("type_my_download_more")) {

                            downloadsBeans = mMy_Download.getData().getDownloads();
                            EventBus.getDefault().post(new MessageEvent<List<My_Download.DataBean.DownloadsBean>>("my_download_more", downloadsBeans));


                        }
                    }

                } else {
                    // Bad status: same download-list error.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_download"));
                }
            }

            @Override
            public void onFailure(Call<My_Download> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_download"));
            }
        });


    }

    //我的收藏
    public void MyCollect(int page, final String type) {
        // The session's collected files, with the same first-page and paging rule. Results go out
        // under my_collect or my_collect_more, and every failure posts error_my_collect.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "my.collect");
        map.put("sessionId", AppConfig.SESSIONID);
        if (type.equals("type_my_collect_more")) {
            map.put("page", page + "");
        }

        // Signs the common four pairs, sessionId, and page when paging.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=my.collect&appKey=ishare00001&sessionId=" + AppConfig.SESSIONID + "&page=" + page;

        Log.e(TAG, "我的收藏：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "my.collect");
        map2.put("appKey", "ishare00001");
        map2.put("sessionId", AppConfig.SESSIONID);
        if (type.equals("type_my_collect_more")) {
            map2.put("page", page + "");
        }

        // getMyCollect parses into My_Collect.
        Call<My_Collect> data = service.getMyCollect(map2);
        data.enqueue(new Callback<My_Collect>() {
            @Override
            public void onResponse(Call<My_Collect> call, Response<My_Collect> response) {
                if (response.isSuccessful()) {

                    My_Collect mMy_Collect = response.body();
                    List<My_Collect.DataBean.CollectsBean> CollectsBeans = new ArrayList<>();

                    // Code first, then type, as in myDownload.
                    if (!mMy_Collect.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {


                        if (type.equals("type_my_collect")) {

                            CollectsBeans = mMy_Collect.getData().getCollects();
                            // A null or empty collects list is posted as is.
                            EventBus.getDefault().post(new MessageEvent<List<My_Collect.DataBean.CollectsBean>>("my_collect", CollectsBeans));
                        } else if (type.equals("type_my_collect_more")) {

                            CollectsBeans = mMy_Collect.getData().getCollects();
                            EventBus.getDefault().post(new MessageEvent<List<My_Collect.DataBean.CollectsBean>>("my_collect_more", CollectsBeans));


                        }
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<My_Collect> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }

    //用户订单
    public void userOrder(int page, final String type) {
        // The session's orders. "type_my_order" is the first page, and "type_my_order_more" adds
        // page. Results go out under user_order or user_order_more; failures post
        // error_user_order.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "user.order");
        map.put("sessionId", AppConfig.SESSIONID);
        if (type.equals("type_my_order_more")) {
            map.put("page", page + "");
        }

        // Signs the common four pairs, sessionId, and page when paging.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=user.order&appKey=ishare00001&sessionId=" + AppConfig.SESSIONID + "&page=" + page;

        Log.e(TAG, "用户订单：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "user.order");
        map2.put("appKey", "ishare00001");
        map2.put("sessionId", AppConfig.SESSIONID);
        if (type.equals("type_my_order_more")) {
            map2.put("page", page + "");
        }

        // getUserOrder parses into User_Order.
        Call<User_Order> data = service.getUserOrder(map2);
        data.enqueue(new Callback<User_Order>() {
            @Override
            public void onResponse(Call<User_Order> call, Response<User_Order> response) {
                if (response.isSuccessful()) {

                    User_Order mUser_Order = response.body();
                    List<User_Order.DataBean.OlistBean> OlistBeans = new ArrayList<>();

                    // Code first, then type; an unknown type with code "0" posts nothing.
                    if (!mUser_Order.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_order"));

                    } else {


                        if (type.equals("type_my_order")) {

                            OlistBeans = mUser_Order.getData().getOlist();
                            EventBus.getDefault().post(new MessageEvent<List<User_Order.DataBean.OlistBean>>("user_order", OlistBeans));
                        } else if (type.equals("type_my_order_more")) {

                            OlistBeans = mUser_Order.getData().getOlist();
                            EventBus.getDefault().post(new MessageEvent<List<User_Order.DataBean.OlistBean>>("user_order_more", OlistBeans));


                        }
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_order"));
                }
            }

            @Override
            public void onFailure(Call<User_Order> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_order"));
            }
        });


    }

    //用户信息设置
    public void USerEdit(final String contents, final String type, final String uid) {
        // Edits one profile field of uid, named by type, setting it to contents. For type
        // "headImg", contents is a local image path instead. The signed contents is then the
        // encoded literal "pic", and the image goes in an extra pic parameter as "jpg@" plus
        // Base64. Success posts Integer 0 under user_edit.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "user.edit");

        // For headImg the signed value is toURLEncoded("pic"), which is just "pic", and map2 puts
        // the same value so the two agree.
        if (type.equals("headImg")) {
            map.put("contents", toURLEncoded("pic"));
        } else {
            // Other types sign the URL-encoded text, e.g. "new name" becomes "new+name".
            map.put("contents", toURLEncoded(contents));
        }
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("type", type);
        map.put("uid", uid);

        // Signs seven pairs: the common four plus contents, sessionId, type and uid.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // For headImg the log shows the encoded path, while the request carries "pic".
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=user.edit&appKey=ishare00001&sessionId=" + AppConfig.SESSIONID + "&contents=" +
                toURLEncoded(contents) + "&type=" + type + "&uid=" + uid;

        Log.e(TAG, "用户订单：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "user.edit");
        map2.put("appKey", "ishare00001");
        if (type.equals("headImg")) {
            map2.put("contents", toURLEncoded("pic"));
            // Reads the image at the path and Base64-encodes it with the DEFAULT flag, which puts
            // a line break after every 76 output characters. An unreadable path posts
            // error_user_edit and returns before any request.
            try {
                String aa = Base64.encodeToString(ImageUtils.readStream(contents), android.util.Base64.DEFAULT);
                Log.e("图片的64位", aa);
                // pic is sent but is not part of the signed map.
                map2.put("pic", "jpg@" + aa);
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_edit"));
                return;
            }


        } else {
            map2.put("contents", toURLEncoded(contents));
        }

        // These three pairs match the signed map.
        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("type", type);
        map2.put("uid", uid);

        // getUserEdit returns the same User_Edit type as the collect calls.
        Call<User_Edit> data = service.getUserEdit(map2);
        data.enqueue(new Callback<User_Edit>() {
            @Override
            public void onResponse(Call<User_Edit> call, Response<User_Edit> response) {
                if (response.isSuccessful()) {

                    // Only the code field is read; success carries no data.
                    if (response.body().getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<Integer>("user_edit", 0));
                    } else {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_edit"));
                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_edit"));
                }
            }

            @Override
            public void onFailure(Call<User_Edit> call, Throwable t) {
                // Transport failure posts error_user_edit, as does a failed code.
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_user_edit"));
            }
        });


    }

    //图片与文字结合提交反馈
    public void feedBackData(List<String> images, String content, String tell) {
        // Submits feedback text with a contact string tell and up to three images. content is
        // URL-encoded before signing. The images are read from their paths, Base64-encoded and
        // joined into one pics value, which is sent but not signed. Success posts the server's
        // message under user_subfeedback.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "user.subFeedback");
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("content", toURLEncoded(content));
        map.put("tell", tell);
        // type is fixed to "0" in both maps.
        map.put("type", "0");


        // Signs seven pairs; pics is added to map2 only.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Log only: this URL uses the host without "app/" and the raw content, unlike the request.
        final String url = ApiConfig.hostUrl + "router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=user.subFeedback&appKey=ishare00001&sessionId=" + AppConfig.SESSIONID +
                "&content=" + content + "&tell=" + tell + "&type=0" + "&pics=";

        Log.e(TAG, "图片上传：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "user.subFeedback");
        map2.put("appKey", "ishare00001");
        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("content", toURLEncoded(content));
        map2.put("tell", tell);
        map2.put("type", "0");

        // A null list, an empty list or more than three paths all send no pics. One to three paths
        // become "jpg@A", "jpg@A,jpg@B" or "jpg@A,jpg@B,jpg@C". A read failure posts
        // error_feed_book and returns before the request.
        if (images != null) {
            if (images.size() == 1) {
                try {
                    // One image, encoded with the same line-breaking DEFAULT flag as the head
                    // image.
                    String aa = Base64.encodeToString(ImageUtils.readStream(images.get(0)), android.util.Base64.DEFAULT);
                    Log.e("图片的64位", aa);
                    map2.put("pics", "jpg@" + aa);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_feed_book"));
                    return;

                }
            } else if (images.size() == 2) {
                try {
                    String aa = Base64.encodeToString(ImageUtils.readStream(images.get(0)), android.util.Base64.DEFAULT);
                    String bb = Base64.encodeToString(ImageUtils.readStream(images.get(1)), android.util.Base64.DEFAULT);
                    // Two images joined with a comma, each with its own "jpg@" prefix.
                    map2.put("pics", "jpg@" + aa + "," + "jpg@" + bb);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_feed_book"));
                    return;

                }
            } else if (images.size() == 3) {
                try {
                    String aa = Base64.encodeToString(ImageUtils.readStream(images.get(0)), android.util.Base64.DEFAULT);
                    String bb = Base64.encodeToString(ImageUtils.readStream(images.get(1)), android.util.Base64.DEFAULT);
                    String cc = Base64.encodeToString(ImageUtils.readStream(images.get(2)), android.util.Base64.DEFAULT);
                    // Three images, same format; a fourth path would be ignored by these branches.
                    map2.put("pics", "jpg@" + aa + "," + "jpg@" + bb + "," + "jpg@" + cc);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_feed_book"));
                    return;

                }
            }

        }


        // uploadImg parses into UploadImgResponse.
        Call<UploadImgResponse> data = service.uploadImg(map2);
        data.enqueue(new Callback<UploadImgResponse>() {
            @Override
            public void onResponse(Call<UploadImgResponse> call, Response<UploadImgResponse> response) {
                if (response.isSuccessful()) {

                    UploadImgResponse mUpload = response.body();
                    if (mUpload.getCode().equals("0")) {
                        // The message text from the reply is what subscribers receive.
                        String msg = mUpload.getData().getMsg();
                        EventBus.getDefault().post(new MessageEvent<String>("user_subfeedback", msg));
                    } else {
                        Log.e("图片上传失败", "");
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_feed_book"));

                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_feed_book"));
                }
            }

            @Override
            public void onFailure(Call<UploadImgResponse> call, Throwable t) {
                // Transport failure posts error_feed_book.
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_feed_book"));
            }
        });


    }


    //版本更新
    public void updateVersion() {
        // Upgrade check. It signs the app signature, a fixed version string and the terminal, then
        // posts getAppInfo under version_update, or error_version on any failure.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", "" + s);
        map.put("method", "package.upgrade");
        map.put("signature", AppConfig.APP_SIGNATURE);
        map.put("version", "1.1.0");
        map.put("terminal", AppConfig.TERMINAL);


        // Signs seven pairs: the common four plus signature, version and terminal.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The logged URL leaves out signature and version, which are sent.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&terminal=" + AppConfig.TERMINAL + "&method=package.upgrade&appKey=ishare00001";

        Log.e(TAG, "版本更新：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "package.upgrade");
        map2.put("appKey", "ishare00001");
        map2.put("signature", AppConfig.APP_SIGNATURE);
        map2.put("version", "1.1.0");
        map2.put("terminal", AppConfig.TERMINAL);

        // getVerisonInfo is the declared ApiService spelling.
        Call<VerisonInfo> data = service.getVerisonInfo(map2);
        data.enqueue(new Callback<VerisonInfo>() {
            @Override
            public void onResponse(Call<VerisonInfo> call, Response<VerisonInfo> response) {
                if (response.isSuccessful()) {

                    VerisonInfo mVerisonInfo = response.body();

                    if (!mVerisonInfo.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_version"));
                    } else {

                        // Only the nested AppInfo goes out; what it contains is for subscribers to
                        // read.
                        VerisonInfo.DataBean.AppInfo appinfo = mVerisonInfo.getData().getAppInfo();
                        EventBus.getDefault().post(new MessageEvent<VerisonInfo.DataBean.AppInfo>("version_update", appinfo));
                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_version"));
                }
            }

            @Override
            public void onFailure(Call<VerisonInfo> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_version"));
            }
        });
    }


    //获取验证码
    public void getVerificationCode(String nationCode, String mobile, final String businessCode) {
        // Sends an SMS code to mobile with nationCode. businessCode both goes to the server and
        // picks the success tag: "1" register.sendSMS, "2" findpassword.sendSMS, "3"
        // setting.sendSMS, "4" login.sendSMS, "5" binding.sendSMS. Any other value posts nothing
        // on success.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "phone.sendSms");
        map.put("mobile", mobile);
        map.put("nationCode", nationCode);
        map.put("businessCode", businessCode);
        map.put("terminal", AppConfig.TERMINAL);


        // Signs eight pairs: the common four plus mobile, nationCode, businessCode and terminal.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=phone.sendSms" + "&nationCode=" + nationCode + "&mobile=" + mobile + "&terminal="
                + AppConfig.TERMINAL + "&businessCode=" + businessCode;
        Log.e(TAG, "获取验证码：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "phone.sendSms");
        map2.put("appKey", "ishare00001");

        map2.put("mobile", mobile);
        map2.put("nationCode", nationCode);
        map2.put("businessCode", businessCode);
        map2.put("terminal", AppConfig.TERMINAL);

        // getVerificationCode parses into VerificationCode, a type several phone calls below
        // share.
        Call<VerificationCode> data = service.getVerificationCode(map2);
        data.enqueue(new Callback<VerificationCode>() {
            @Override
            public void onResponse(Call<VerificationCode> call, Response<VerificationCode> response) {
                if (response.isSuccessful()) {

                    VerificationCode mVerificationCode = response.body();
                    List<My_Upload.DataBean.UploadsBean> uploadsBeanList = new ArrayList<>();

                    if (!mVerificationCode.getCode().equals("0")) {
                        // Failures reuse the error_my_collect code, as do the other phone-number
                        // calls below.
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {


                        // Separate checks rather than else-if; the values are distinct, so at most
                        // one tag is posted.
                        if (businessCode.equals("1")) {
                            EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("register.sendSMS", mVerificationCode.getData()));
                        }
                        if (businessCode.equals("2")) {
                            EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("findpassword.sendSMS", mVerificationCode.getData()));
                        }
                        if (businessCode.equals("3")) {
                            EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("setting.sendSMS", mVerificationCode.getData()));
                        }
                        if (businessCode.equals("4")) {
                            EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("login.sendSMS", mVerificationCode.getData()));
                        }
                        if (businessCode.equals("5")) {
                            EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("binding.sendSMS", mVerificationCode.getData()));
                        }


                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<VerificationCode> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }


    //手机号注册
    public void registered(String smsId, String nationCode, String mobile, String checkCode, String password) {
        // Phone registration. password is hashed with Tools.Md5 before signing, and source is
        // fixed to "mobile". Code "0" with null data posts error_home_nitout; otherwise the data
        // goes out under phone.register.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        // Hashed once so both maps carry the same value.
        String pp = Tools.Md5(password);


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "phone.register");
        map.put("smsId", smsId);
        map.put("nationCode", nationCode);
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        map.put("password", pp);
        map.put("terminal", AppConfig.TERMINAL);
        map.put("source", "mobile");


        // Signs eleven pairs.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The log writes terminal=android directly instead of AppConfig.TERMINAL.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=phone.register&appKey=ishare00001&smsId=" + smsId + "&nationCode=" + nationCode
                + "&mobile=" + mobile + "&checkCode=" + checkCode + "&password=***" + "&terminal=android" + "&source=mobile";

        Log.e(TAG, "手机号注册：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("appKey", "ishare00001");
        map2.put("method", "phone.register");
        map2.put("smsId", smsId);
        map2.put("nationCode", nationCode);
        map2.put("mobile", mobile);
        map2.put("checkCode", checkCode);
        map2.put("password", pp);
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("source", "mobile");

        // registered returns User_Info, like the login calls.
        Call<User_Info> data = service.registered(map2);
        data.enqueue(new Callback<User_Info>() {
            @Override
            public void onResponse(Call<User_Info> call, Response<User_Info> response) {
                if (response.isSuccessful()) {

                    User_Info mUser_Info = response.body();
                    List<User_Order.DataBean.OlistBean> OlistBeans = new ArrayList<>();

                    // A non-"0" code posts the shared phone-call error code.
                    if (!mUser_Info.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {

                        // Code "0" without data is reported with a different code from a failed
                        // code.
                        if (mUser_Info.getData() == null) {
                            EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));

                        } else {
                            EventBus.getDefault().post(new MessageEvent<User_Info.DataBean>("phone.register", mUser_Info.getData()));
                        }

                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<User_Info> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }

    //设置密码
    public void findPassword(String smsId, String nationCode, String mobile, String checkCode, String password) {
        // Resets the password for mobile after SMS verification with smsId and checkCode; the new
        // password is hashed first. It goes through ApiService.settingPassword and posts under
        // find.pwd.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        // Only the hash is signed and sent.
        String pp = Tools.Md5(password);

        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "find.pwd");
        map.put("smsId", smsId);
        map.put("nationCode", nationCode);
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        map.put("password", pp);
        map.put("terminal", AppConfig.TERMINAL);


        // Signs ten pairs; unlike registration, no source is included.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The password is masked and terminal is written as android in this log line.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=find.pwd&appKey=ishare00001&smsId=" + smsId + "&nationCode=" + nationCode + "&mobile=" + mobile
                + "&checkCode=" + checkCode + "&password=***" + "&terminal=android";
        Log.e(TAG, "设置密码：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("appKey", "ishare00001");
        map2.put("method", "find.pwd");
        map2.put("smsId", smsId);
        map2.put("nationCode", nationCode);
        map2.put("mobile", mobile);
        map2.put("checkCode", checkCode);
        map2.put("password", pp);
        map2.put("terminal", AppConfig.TERMINAL);

        // settingPassword returns the VerificationCode shape, not User_Info.
        Call<VerificationCode> data = service.settingPassword(map2);
        data.enqueue(new Callback<VerificationCode>() {
            @Override
            public void onResponse(Call<VerificationCode> call, Response<VerificationCode> response) {
                if (response.isSuccessful()) {

                    VerificationCode mVerificationCode = response.body();

                    if (!mVerificationCode.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {


                        // Success posts the data part under find.pwd.
                        EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("find.pwd", mVerificationCode.getData()));


                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<VerificationCode> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }


    //绑定手机号
    public void bindingPhone(String smsId, String nationCode, String mobile, String checkCode) {
        // Binds mobile to the current session's account using smsId and checkCode; no password is
        // involved. Success posts under phone.bind.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "phone.bind");
        map.put("smsId", smsId);
        map.put("nationCode", nationCode);
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        map.put("sessionId", AppConfig.SESSIONID);


        // Signs nine pairs including sessionId.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=phone.bind&appKey=ishare00001&smsId=" + smsId + "&nationCode=" + nationCode + "&mobile=" + mobile
                + "&checkCode=" + checkCode + "&sessionId=" + AppConfig.SESSIONID;
        Log.e(TAG, "绑定手机号：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("appKey", "ishare00001");
        map2.put("method", "phone.bind");
        map2.put("smsId", smsId);
        map2.put("nationCode", nationCode);
        map2.put("mobile", mobile);
        map2.put("checkCode", checkCode);
        map2.put("sessionId", AppConfig.SESSIONID);

        // bindingPhone returns VerificationCode as well.
        Call<VerificationCode> data = service.bindingPhone(map2);
        data.enqueue(new Callback<VerificationCode>() {
            @Override
            public void onResponse(Call<VerificationCode> call, Response<VerificationCode> response) {
                if (response.isSuccessful()) {

                    VerificationCode mVerificationCode = response.body();

                    if (!mVerificationCode.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {


                        // The data part goes out under phone.bind.
                        EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("phone.bind", mVerificationCode.getData()));


                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<VerificationCode> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }

    //更换手机号
    public void updatePhone(String smsId, String nationCode, String mobile, String checkCode, String password, String oldMobile) {
        // Moves the session's account from oldMobile to mobile. It needs the SMS pair and the
        // hashed password, and success posts under phone.update.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";

        // The password is hashed before both maps are built.
        String pp = Tools.Md5(password);


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "phone.update");
        map.put("smsId", smsId);
        map.put("nationCode", nationCode);
        map.put("oldMobile", oldMobile);
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("password", pp);


        // Signs eleven pairs: the common four plus smsId, nationCode, oldMobile, mobile,
        // checkCode, sessionId and password.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The password is masked in the log.
        final String url = ApiConfig.hostUrl + "app//router?sign=" + sign + "&timestamp=" + s +
                "&v=1.1&method=phone.update&appKey=ishare00001&smsId=" + smsId + "&nationCode=" + nationCode
                + "&mobile=" + mobile + "&checkCode=" + checkCode + "&sessionId=" + AppConfig.SESSIONID + "&password=***" + "&oldMobile=" + oldMobile;
        Log.e(TAG, "更换手机号：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("appKey", "ishare00001");
        map2.put("method", "phone.update");
        map2.put("smsId", smsId);
        map2.put("nationCode", nationCode);
        map2.put("mobile", mobile);
        map2.put("checkCode", checkCode);
        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("password", pp);
        map2.put("oldMobile", oldMobile);

        // updatePhone returns VerificationCode.
        Call<VerificationCode> data = service.updatePhone(map2);
        data.enqueue(new Callback<VerificationCode>() {
            @Override
            public void onResponse(Call<VerificationCode> call, Response<VerificationCode> response) {
                if (response.isSuccessful()) {

                    VerificationCode mVerificationCode = response.body();

                    if (!mVerificationCode.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {


                        // The data part goes out under phone.update.
                        EventBus.getDefault().post(new MessageEvent<VerificationCode.DataBean>("phone.update", mVerificationCode.getData()));


                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<VerificationCode> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }


    //获取新消息的条数
    public void getNewNum() {
        // Unread message count for the session: getNum() is posted as an Integer under msg.newNum.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "msg.newNum");
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("terminal", AppConfig.TERMINAL);


        // Signs the common four pairs plus sessionId and terminal.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=msg.newNum" + "&sessionId=" + AppConfig.SESSIONID + "&terminal=" + AppConfig.TERMINAL;
        Log.e(TAG, "获取新消息数量：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "msg.newNum");
        map2.put("appKey", "ishare00001");

        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("terminal", AppConfig.TERMINAL);

        // getNewNum parses into NewNum.
        Call<NewNum> data = service.getNewNum(map2);
        data.enqueue(new Callback<NewNum>() {
            @Override
            public void onResponse(Call<NewNum> call, Response<NewNum> response) {
                if (response.isSuccessful()) {

                    NewNum mNewNum = response.body();
                    List<My_Upload.DataBean.UploadsBean> uploadsBeanList = new ArrayList<>();

                    if (!mNewNum.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {
                        // The number is taken from the data part; subscribers receive only the
                        // count.
                        EventBus.getDefault().post(new MessageEvent<Integer>("msg.newNum", mNewNum.getData().getNum()));

                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<NewNum> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }

    //获取消息通知
    public void getMsgNotice() {
        // Notification summary for the session, posted as the data part under msg.notice.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "msg.notice");
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("terminal", AppConfig.TERMINAL);


        // Same signed set as getNewNum, with method msg.notice.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=msg.notice" + "&sessionId=" + AppConfig.SESSIONID + "&terminal=" + AppConfig.TERMINAL;
        Log.e(TAG, "获取新消息数量：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "msg.notice");
        map2.put("appKey", "ishare00001");

        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("terminal", AppConfig.TERMINAL);

        // getMsgNotice parses into MsgNotice.
        Call<MsgNotice> data = service.getMsgNotice(map2);
        data.enqueue(new Callback<MsgNotice>() {
            @Override
            public void onResponse(Call<MsgNotice> call, Response<MsgNotice> response) {
                if (response.isSuccessful()) {

                    MsgNotice mMsgNotice = response.body();


                    if (!mMsgNotice.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));

                    } else {
                        // The whole DataBean is posted; subscribers pick what they need from it.
                        EventBus.getDefault().post(new MessageEvent<MsgNotice.DataBean>("msg.notice", mMsgNotice.getData()));

                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<MsgNotice> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_my_collect"));
            }
        });


    }

    //获取指定消息列表
    public void getMsg(int num, int page) {
        // Message list. num is sent as msgType and page is always sent. Failures post
        // msg.get.error as the payload under the shared error tag.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "msg.get");
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("terminal", AppConfig.TERMINAL);
        // Both integers become decimal strings, e.g. msgType 2 and page 1 become "2" and "1".
        map.put("msgType", num + "");
        map.put("page", page + "");

        // Signs eight pairs.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=msg.get" + "&sessionId=" + AppConfig.SESSIONID + "&terminal=" + AppConfig.TERMINAL + "&msgType=" + num + "&page=" + page;
        Log.e(TAG, "获取新消息数量：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "msg.get");
        map2.put("appKey", "ishare00001");

        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("msgType", num + "");
        map2.put("page", page + "");

        // getMsg parses into Information; deleteMsg reuses it.
        Call<Information> data = service.getMsg(map2);
        data.enqueue(new Callback<Information>() {
            @Override
            public void onResponse(Call<Information> call, Response<Information> response) {
                if (response.isSuccessful()) {

                    Information msg = response.body();
                    List<Information.DataBean.MsgBean> msgBeans = new ArrayList<>();

                    if (!msg.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "msg.get.error"));

                    } else {
                        // The message list from the data part goes out under msg.get.
                        EventBus.getDefault().post(new MessageEvent<List<Information.DataBean.MsgBean>>("msg.get", msg.getData().getMsg()));
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "msg.get.error"));
                }
            }

            @Override
            public void onFailure(Call<Information> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "msg.get.error"));
            }
        });


    }


    //删除指定消息
    public void deleteMsg(String id) {
        // Deletes message id using the same ApiService.getMsg call and Information type as getMsg;
        // only the method value and id differ. Both outcomes have their own tags, msg.del and
        // msg.del.error, not the shared error tag.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "msg.del");
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("terminal", AppConfig.TERMINAL);
        // id is part of the signed set.
        map.put("id", id);

        // Signs seven pairs.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=msg.del" + "&sessionId=" + AppConfig.SESSIONID + "&terminal=" + AppConfig.TERMINAL + "&id=" + id;
        Log.e(TAG, "删除指定消息：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "msg.del");
        map2.put("appKey", "ishare00001");

        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("id", id);

        // Same service call as getMsg.
        Call<Information> data = service.getMsg(map2);
        data.enqueue(new Callback<Information>() {
            @Override
            public void onResponse(Call<Information> call, Response<Information> response) {
                if (response.isSuccessful()) {

                    Information msg = response.body();
                    List<Information.DataBean.MsgBean> msgBeans = new ArrayList<>();

                    if (!msg.getCode().equals("0")) {
                        // Failures use the msg.del.error tag with the shared phone-call code as
                        // payload.
                        EventBus.getDefault().post(new MessageEvent<String>("msg.del.error", "error_my_collect"));

                    } else {
                        // The whole data part goes out under msg.del.
                        EventBus.getDefault().post(new MessageEvent<Information.DataBean>("msg.del", msg.getData()));

                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("msg.del.error", "error_my_collect"));
                }
            }

            @Override
            public void onFailure(Call<Information> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("msg.del.error", "error_my_collect"));
            }
        });


    }

    //绑定第三方账号
    public void bindThird(String openid, String token, String source) {

        // Links a third-party account (openid, token, source) to the session. The data part goes
        // out under third.bind without a code check, and failures use the third.bind.error tag.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "third.bind");
        map.put("openid", openid);
        map.put("token", token);
        map.put("source", source);
        map.put("terminal", AppConfig.TERMINAL);
        map.put("sessionId", AppConfig.SESSIONID);

        // Signs eight pairs including sessionId.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // The token is masked in the log.
        Log.e("绑定第三方账号", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=third.bind&openid=" + openid + "&token=***" + "&source=" + source + "&terminal=" + AppConfig.TERMINAL
                + "&sessionId=" + AppConfig.SESSIONID);


        // 60-second timeouts, as in the login calls.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "third.bind");
        map2.put("appKey", "ishare00001");
        map2.put("openid", openid);
        map2.put("token", token);
        map2.put("source", source);
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("sessionId", AppConfig.SESSIONID);

        // bindThird parses into BindThird.
        Call<BindThird> listCall = service.bindThird(map2);
        listCall.enqueue(new Callback<BindThird>() {
            @Override
            public void onResponse(Call<BindThird> call, Response<BindThird> response) {
                if (response.isSuccessful()) {
                    BindThird user_info = response.body();
                    // Only the data part is posted, so the code is not visible to subscribers.
                    EventBus.getDefault().post(new MessageEvent<BindThird.DataBean>("third.bind", user_info.getData()));
                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("third.bind.error", "error_home_nitout"));
                }
            }

            @Override
            public void onFailure(Call<BindThird> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("third.bind.error", "error_home_nitout"));
            }
        });


    }

    //搜索获取热搜词
    public void getSearchHot() {

        // Hot search words. The reply's hot word list goes out under search.hot without a code
        // check.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "search.hot");
        map.put("terminal", AppConfig.TERMINAL);

        // Signs the common four pairs plus terminal.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        Log.e("获取搜索热词", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=search.hot&terminal=" + AppConfig.TERMINAL);


        // 60-second client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "search.hot");
        map2.put("appKey", "ishare00001");
        map2.put("terminal", AppConfig.TERMINAL);


        // getSearchHot parses into SearchHot.
        Call<SearchHot> hotCall = service.getSearchHot(map2);
        hotCall.enqueue(new Callback<SearchHot>() {
            @Override
            public void onResponse(Call<SearchHot> call, Response<SearchHot> response) {
                if (response.isSuccessful()) {
                    SearchHot height = response.body();
                    // The list is read through the data part with no code check.
                    EventBus.getDefault().post(new MessageEvent<List<SearchHot.DataBean.HotWordsBean>>("search.hot", height.getData().getHotWords()));
                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                }
            }

            @Override
            public void onFailure(Call<SearchHot> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
            }
        });


    }


    //搜索自动提示
    public void getSearchSuggest(String word, final long time) {

        // Suggestions for word, which is URL-encoded before signing. time is the caller's value,
        // written onto the reply before posting. A listener can use it to match each reply to its
        // request when several are in flight.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "search.suggest");
        map.put("terminal", AppConfig.TERMINAL);
        // Encoded before signing, e.g. "ab c" becomes "ab+c".
        map.put("word", toURLEncoded(word));

        // Signs six pairs.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logs the encoded word.
        Log.e("搜索自动提示", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=search.suggest" + "&terminal=" + AppConfig.TERMINAL + "&word=" + toURLEncoded(word));


        // 60-second client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "search.suggest");
        map2.put("appKey", "ishare00001");
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("word", toURLEncoded(word));


        // getSearchSuggest parses into SearchSuggest.
        Call<SearchSuggest> hotCall = service.getSearchSuggest(map2);
        hotCall.enqueue(new Callback<SearchSuggest>() {
            @Override
            public void onResponse(Call<SearchSuggest> call, Response<SearchSuggest> response) {
                if (response.isSuccessful()) {
                    SearchSuggest height = response.body();
                    // The reply object carries the caller's time once it is posted.
                    height.setTime(time);
                    EventBus.getDefault().post(new MessageEvent<SearchSuggest>("search.suggest", height));
                } else {
                    // Failures share the home error code.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
                }
            }

            @Override
            public void onFailure(Call<SearchSuggest> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_home_nitout"));
            }
        });


    }


    //获取启动页广告
    public void getAdOscreen() {

        // Launch-screen ad. A null body, a non-"0" code, a bad status and a transport failure all
        // post under ad.oscreen.error, never the shared error tag.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "ad.oscreen");
        map.put("terminal", AppConfig.TERMINAL);

        // Signs the common four pairs plus terminal.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        Log.e("获取启动页广告", ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=ad.oscreen&terminal=" + AppConfig.TERMINAL);


        // 10-second timeouts, shorter than the other explicit clients, so a slow server fails
        // quickly here.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(okHttpClient)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "ad.oscreen");
        map2.put("appKey", "ishare00001");
        map2.put("terminal", AppConfig.TERMINAL);


        // getAdOscreen parses into AdOscreen.
        Call<AdOscreen> adOscreenCall = service.getAdOscreen(map2);
        adOscreenCall.enqueue(new Callback<AdOscreen>() {
            @Override
            public void onResponse(Call<AdOscreen> call, Response<AdOscreen> response) {
                if (response.isSuccessful()) {
                    AdOscreen adOscreen = response.body();
                    // The only callback here that checks for a null body before reading code.
                    if (adOscreen != null) {
                        if (adOscreen.getCode().equals("0")) {
                            // Only the nested ad bean is posted.
                            EventBus.getDefault().post(new MessageEvent<AdOscreen.DataBean.AdBean>("ad.oscreen", adOscreen.getData().getAd()));
                        } else {
                            EventBus.getDefault().post(new MessageEvent<String>("ad.oscreen.error", "error_home_nitout"));
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent<String>("ad.oscreen.error", "error_home_nitout"));
                    }


                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("ad.oscreen.error", "error_home_nitout"));
                }
            }

            @Override
            public void onFailure(Call<AdOscreen> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("ad.oscreen.error", "error_home_nitout"));
            }
        });


    }

    //签到
    public void signIn() {
        // Sign-in activity call for the session. The data part goes out under activity.sign, and
        // failures post sign.error under the shared error tag.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "activity.sign");
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("terminal", AppConfig.TERMINAL);


        // Signs the common four pairs plus sessionId and terminal.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=activity.sign" + "&sessionId=" + AppConfig.SESSIONID + "&terminal=" + AppConfig.TERMINAL;
        Log.e(TAG, "签到：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "activity.sign");
        map2.put("appKey", "ishare00001");

        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("terminal", AppConfig.TERMINAL);

        // signIn parses into SignIn.
        Call<SignIn> data = service.signIn(map2);
        data.enqueue(new Callback<SignIn>() {
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                if (response.isSuccessful()) {

                    SignIn sign = response.body();
                    List<Information.DataBean.MsgBean> msgBeans = new ArrayList<>();

                    if (!sign.getCode().equals("0")) {
                        EventBus.getDefault().post(new MessageEvent<String>("error", "sign.error"));

                    } else {
                        // The data part goes out under activity.sign.
                        EventBus.getDefault().post(new MessageEvent<SignIn.DataBean>("activity.sign", sign.getData()));
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "sign.error"));
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "sign.error"));
            }
        });


    }

    //翻牌抽奖
    public void flipLottery(int position) {
        // Card-flip call. position is signed and sent as a decimal string. The outcome goes out
        // under activity.card, and failures reuse sign.error.
        long l = System.currentTimeMillis() / 1000;
        String s = l + "";


        Map<String, String> map = new HashMap<>();
        map.put("appKey", "ishare00001");
        map.put("v", "1.1");
        map.put("timestamp", s);
        map.put("method", "activity.card");
        map.put("sessionId", AppConfig.SESSIONID);
        map.put("terminal", AppConfig.TERMINAL);
        // position 3 is sent as "3".
        map.put("position", position + "");

        // Signs seven pairs.
        final String sign = AppKeyUtils.Sign(map);
        if (sign == "" || sign == null) {
            return;
        }


        // Logged only.
        final String url = ApiConfig.hostUrl + "app/router?sign=" + sign + "&appKey=ishare00001&v=1.1&timestamp="
                + s + "&method=activity.card" + "&position=" + position + "&sessionId=" + AppConfig.SESSIONID + "&terminal=" + AppConfig.TERMINAL;
        Log.e(TAG, "翻牌抽奖：" + url);


        // Default-timeout client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl + "app/")
                .addConverterFactory(GsonConverterFactory.create())  //gson支持
                .client(new OkHttpClient())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("timestamp", s);
        map2.put("v", "1.1");
        map2.put("method", "activity.card");
        map2.put("appKey", "ishare00001");

        map2.put("sessionId", AppConfig.SESSIONID);
        map2.put("terminal", AppConfig.TERMINAL);
        map2.put("position", position + "");

        // flipLottery parses into FlipLottery.
        Call<FlipLottery> data = service.flipLottery(map2);
        data.enqueue(new Callback<FlipLottery>() {
            @Override
            public void onResponse(Call<FlipLottery> call, Response<FlipLottery> response) {
                if (response.isSuccessful()) {

                    FlipLottery lottery = response.body();
                    List<Information.DataBean.MsgBean> msgBeans = new ArrayList<>();

                    if (!lottery.getCode().equals("0")) {
                        // Failures share the sign-in error code.
                        EventBus.getDefault().post(new MessageEvent<String>("error", "sign.error"));

                    } else {
                        // The data part goes out under activity.card.
                        EventBus.getDefault().post(new MessageEvent<FlipLottery.DataBean>("activity.card", lottery.getData()));
                    }

                } else {
                    EventBus.getDefault().post(new MessageEvent<String>("error", "sign.error"));
                }
            }

            @Override
            public void onFailure(Call<FlipLottery> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "sign.error"));
            }
        });


    }

    //编码
    public static String toURLEncoded(String paramString) {
        // Null or empty input gives "". Otherwise the text is form-encoded as UTF-8: spaces become
        // +, and reserved and non-ASCII characters become %XX escapes, e.g. "a b&c" gives
        // "a+b%26c". Any exception also gives "", so a failure looks like empty input.
        if (paramString == null || paramString.equals("")) {

            return "";
        }
        try {
            // Round-trips through the platform default charset, which is UTF-8 on Android, so
            // there the string comes back unchanged.
            String str = new String(paramString.getBytes(), "UTF-8");
            // The form encoding that the signed maps above store for cond, contents, content and
            // word.
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {

            return "";
        }


    }

}
