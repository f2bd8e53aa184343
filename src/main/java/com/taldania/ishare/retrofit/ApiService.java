/*
 * Declares the Retrofit HTTP contract for the app's backend, and Retrofit generates the
 * implementation that builds each request. Every endpoint except the final two targets the single
 * path held in str, so the server can tell one operation from another only by the HTTP verb and
 * the key-value pairs the caller puts in the map. Each method returns an unexecuted Call, which
 * the caller must execute or enqueue, and the configured converter turns the response body into
 * the named bean type. The last two methods skip that path and fetch raw bytes from a URL the
 * caller supplies.
 */
package com.taldania.ishare.retrofit;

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
import com.taldania.ishare.retrofit.bean.Login;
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

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, which is what lets this constant appear
     * inside annotations. Because it starts with a slash, Retrofit resolves it against the host
     * root of the base URL and drops any path segment the base URL carries.
     */
    String str = "/app/router";
    /**
     * Each map entry becomes a query parameter. Retrofit rejects a null key or value with
     * IllegalArgumentException when it builds the request.
     */
    @GET(ApiService.str)
    Call<AdOscreen> getAdOscreen(@QueryMap Map<String,String> user);

    @POST(ApiService.str)
    Call<Home_Item_Hot> getHome(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Home_Item_Category_Init> getCategoryInit(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Home_Item_Category_Out> getCategoryDetail(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Home_Item_Profession> getProfessionCategory(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Search_Head> getSearchHead(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<SearchBody> getSearchBody(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<SearchSuggest> getSearchSuggest(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<SearchHot> getSearchHot(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<File_Preview> getFilePreview(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<File_Download> getFileDownLoad(@QueryMap Map<String,String> user);

    /**
     * login, passworfLogin, smsLogin and registered share the verb, path and return type, so only
     * the map contents decide which action the server performs.
     */
    @POST(ApiService.str)
    Call<User_Info> login(@QueryMap Map<String,String> user);
    @POST(ApiService.str)
    Call<User_Info> passworfLogin(@QueryMap Map<String,String> user);
    @POST(ApiService.str)
    Call<User_Info> smsLogin(@QueryMap Map<String,String> user);
    @POST(ApiService.str)
    Call<User_Info> registered(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Login> logout(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<VerificationCode> getVerificationCode(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<User_Info> getUserInfo(@QueryMap Map<String,String> user);
    @FormUrlEncoded
    @POST(ApiService.str)
    Call<User_Edit> getUserEdit(@FieldMap Map<String,String> user);

    @GET(ApiService.str)
    Call<User_Order> getUserOrder(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<My_Collect> getMyCollect(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<My_Download> getMydownload(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<My_Upload> getMyupload(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Home_Item_Category> getCategory(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<CategoryThree> getThree(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Home_Item_Profession> getProfession(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<Home_Item_project> getProject(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<SignIn> signIn(@QueryMap Map<String,String> user);
    /**
     * Collecting and uncollecting a file decode into the same User_Edit type as the profile edit
     * above.
     */
    @GET(ApiService.str)
    Call<User_Edit> getFileDOcollect(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<User_Edit> getFileUnDocollect(@QueryMap Map<String,String> user);

    @GET(ApiService.str)
    Call<Information> getMsg(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<Information> deleteMsg(@QueryMap Map<String,String> user);

    @POST(ApiService.str)
    Call<VerificationCode> settingPassword(@QueryMap Map<String,String> user);
    @POST(ApiService.str)
    Call<VerificationCode> updatePhone(@QueryMap Map<String,String> user);
    @POST(ApiService.str)
    Call<VerificationCode> bindingPhone(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<BindThird> bindThird(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<NewNum> getNewNum(@QueryMap Map<String,String> user);

    /**
     * This method is also form-encoded. No multipart part is declared, so any image data must
     * already be encoded as a string value in the map.
     */
    @FormUrlEncoded
    @POST(ApiService.str)
    Call<UploadImgResponse> uploadImg(@FieldMap Map<String,String> user);
    @GET(ApiService.str)
    Call<VerisonInfo> getVerisonInfo(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<MsgNotice> getMsgNotice(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<Teach> getTeach(@QueryMap Map<String,String> user);


    @GET(ApiService.str)
    Call<ProjectDetail> getProjectDetail(@QueryMap Map<String,String> user);
    @GET(ApiService.str)
    Call<FlipLottery> flipLottery(@QueryMap Map<String,String> user);


    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * Uses the same dynamic-URL, streaming mechanics as the download method above, so the caller
     * also has to consume and close the returned body.
     */
    @GET
    @Streaming
    Call<ResponseBody> profilePicture(@Url String fileUrl);

}
