/*
 * Shows one document, identified by the "fid" intent extra, and lets the user collect it, download
 * it, send it and open it. Requests go out through OkhttpRequest, and their results come back as
 * MessageEvent objects, which EventBus delivers on the main thread to FileMessage; that method
 * switches on the event type. A "file_preview" result fills dataBeans through setFileData, which
 * sets the download, collect and share state. A "file_json_preview" result is parsed into page
 * byte ranges in list, and webviewData then loads a local HTML asset and feeds it page URLs
 * through JavaScript, three at first and three more on each load-more. Downloading runs from
 * dialogDown to FileDodownload, then a "file_download" event, FileDown, progress events, and
 * OpenDocumentActivity once progress reaches 100.
 */
package com.taldania.ishare.actvity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.document.OpenDocumentActivity;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.File_Download;
import com.taldania.ishare.retrofit.bean.File_Preview;
import com.taldania.ishare.utils.JsonMap;
import com.taldania.ishare.utils.NumberUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.TimeThread;
import com.taldania.ishare.utils.UmengTools;
import com.taldania.ishare.widget.Dialog_Document_Info_Menu;
import com.taldania.ishare.widget.Dialog_Document_Share;
import com.taldania.ishare.widget.LoadingCustom;
import com.taldania.ishare.widget.MyProgress;
import com.taldania.ishare.widget.NewWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 文件详细内容
 */

public class Activity_Documents_Info extends BasicFragmentActivity {

    private ImageView document_info_iv_back;
    private ImageView document_iv_info_collection;
    private ImageView image_dowload;
    private ImageView document_info_iv_menu;
    private TextView tv_collection;//收藏
    private TextView document_info_tv_title;//title
    private TextView tv_time;//时间
    private TextView tv_page;//页码
    private TextView tv_document_title;//文档标题
    private LinearLayout document_info_send;//下载/发送文档
    /**
     * Kept in step with the server: set from getIsCollect in setFileData and flipped only when a
     * collect or uncollect success event arrives, never on the click itself.
     */
    private boolean isCollection = false;//true 代表已经被收藏
    private LinearLayout ll_collection;//收藏
    private NewWebView webView;//显示加载文件
    private String url;//正常加载文件的路径
    private RelativeLayout rl_document_info;//所有控件
    private MyProgress progressbar;//下载进度展示
    private Dialog_Document_Info_Menu mDialog_Document_Info_Menu;//文档菜单弹窗
    private String fid;//文件ID
    /**
     * A single request helper for the whole screen; its calls return nothing here, and every
     * result or failure comes back later as an EventBus MessageEvent.
     */
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Set only by the "file_preview" case; most click handlers, dialogDown, onLoadMore and
     * webviewData read it, so they assume a preview has arrived.
     */
    private File_Preview.DataBean dataBeans = null;//文档详细信息原始数据
    private File_Preview.DataBean.ShareInfoBean shareInfoBean = null;//文档分享信息
    private File_Preview.DataBean.SchemeBean schemeBean = null;//文档方案信息
    private Dialog_Document_Share mDialog_Document_Share;//分享弹窗
    private View line_open;//打开文件
    private LinearLayout ll_open;//打开文件
    private String downloadUrl;//下载地址
    private TextView textview;//下载文档
    /**
     * True when the local file exists or the download reached 100; it decides whether the bottom
     * button sends the file (menu flag 2) or opens the download sheet.
     */
    private boolean isDownLoad = false;//是否下载
    private float download;//下载进度展示
    private Dialog dialog;//下载框
    /**
     * Holds the keys title, desc, thumImageURL and webURL built in setFileData; it is passed to
     * the menu and share dialogs.
     */
    private Map<String, String> map;//分享的内容
    private SmartRefreshLayout refreshView;//刷新容器
    private LinearLayout ll_bottom;//底部提示语句
    private LinearLayout ll_detail_info;//详细内容
    private LinearLayout image_no_detail_info;//没有加载出来展示
    /**
     * Page byte ranges, one entry per page in the form "[start,end]"; null means not parsed yet,
     * and a non-null list makes later "file_json_preview" events a no-op.
     */
    private List<String> list;//文档位置信息集合
    /**
     * JavaScript array body of quoted page URLs; webviewData appends the first batch, and
     * onLoadMore resets it before building each further batch.
     */
    private String strings = "";//拼接图片位置
    /**
     * Batch number for load-more; batch n covers list indices n*3 to n*3+2, and batch 0 is sent by
     * onPageFinished.
     */
    private int pageIndex = 0;//图片下标
    private String title;//分享标题
    private String desc;//分享内容
    private String thumImageURL;//分享图片
    private String webURL;//分享链接
    private boolean isShare = false;//是否为分享点击
    private View inflate;//下载布局
    private String loadUrl;//加载的Webview路径
    /**
     * Allows exactly one automatic retry of initData after the first preview failure; later
     * failures show the empty view instead.
     */
    private boolean isFrist = true;//是否是第一次加载页面
    /**
     * Download vouchers and points from the scheme; they stay 0 unless a scheme arrives, and
     * dialogDown chooses its text and buttons from them.
     */
    private int volume;//下载券
    private int score;//积分
    private String fName;//文件名
    private int totalpage;//文档总页数
    private int scrollY = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws; the
        // full-screen flag is set at the same point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_documents);
        // Registered here and unregistered in onDestroy; no data is requested in onCreate, since
        // onResume calls initData, which runs right after onCreate.
        EventBus.getDefault().register(this);

        // initView must come first, because onClickListener attaches handlers to the views it
        // looks up.
        initView(); //初始化控件
        onClickListener(); //控件监听
    }
    //EventBus接受信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FileMessage(MessageEvent me) {
        // Every event type is handled on the main thread, so the views can be touched directly;
        // unknown types fall through the switch and are ignored.
        switch (me.getType()) {
            case "error":
                // The first preview failure silently calls initData again and clears isFrist; any
                // later one hides the detail, bottom bar and menu and shows the tap-to-retry view.
                // The toast appears in both cases.
                if (me.getData().equals("error_file_preview")) {
                    if(isFrist) {
                        initData();
                        isFrist = false;
                    }else{
                        LoadingCustom.dismissprogress();
                        image_no_detail_info.setVisibility(View.VISIBLE);
                        ll_detail_info.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                        document_info_iv_menu.setVisibility(View.GONE);
                    }
                    ToastUtils.showToast(Activity_Documents_Info.this, "加载失败");
                }
                if (me.getData().equals("error_file_docollect")) {
                    ToastUtils.showToast(Activity_Documents_Info.this, "收藏失败");
                }
                if (me.getData().equals("error_file_undocollect")) {
                    ToastUtils.showToast(Activity_Documents_Info.this, "取消失败");
                }
                // Brings back the download button in place of the progress bar so the user can try
                // again.
                if (me.getData().equals("error_file_download")) {
                    document_info_send.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    ToastUtils.showToast(Activity_Documents_Info.this, "下载失败");
                }
                break;
            case "file_preview":
                // The first preview leaves the spinner on until onPageFinished dismisses it; later
                // previews, such as those from onResume, have nothing to wait for and dismiss it
                // here.
                if (dataBeans != null) {
                    LoadingCustom.dismissprogress();
                }
                dataBeans = (File_Preview.DataBean) me.getData();
                setFileData(dataBeans);
                break;
            case "file_docollect":
                ToastUtils.showToast(Activity_Documents_Info.this, "收藏成功");
                // Collection state changes only on this success event: a filled icon, highlighted
                // text and isCollection set true.
                document_iv_info_collection.setBackgroundResource(R.drawable.icon_collection_pressed);
                tv_collection.setTextColor(getResources().getColor(R.color.yellow_general_lable));
                tv_collection.setText("收藏");
                isCollection = true;
                break;
            case "file_douncollect":
                ToastUtils.showToast(Activity_Documents_Info.this, "取消收藏");
                document_iv_info_collection.setBackgroundResource(R.drawable.icon_collection_normal);
                tv_collection.setTextColor(getResources().getColor(R.color.gray_general_title));
                tv_collection.setText("收藏");
                isCollection = false;
                break;
            case "file_download":
                File_Download.DataBean dataBean = (File_Download.DataBean) me.getData();
                downloadUrl = dataBean.getDownloadURL();
                // An empty URL counts as a failure: the button is restored and the progress bar
                // hidden, as in the error case.
                if (StringUtils.isEmpty(downloadUrl)) {
                    ToastUtils.showToast(Activity_Documents_Info.this, "获取下载地址失败");
                    document_info_send.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                } else {
                    Log.e("文件下载", downloadUrl);
                    // The saved name strips format suffixes and appends getFormat. ".docx" is
                    // removed before ".doc" and ".pptx" before ".ppt", so "notes.docx" with format
                    // "docx" gives "notes" and then "notes.docx", not "notesx.docx". The same name
                    // pattern is rebuilt wherever the local path is needed.
                    okhttpRequest.FileDown(downloadUrl, dataBeans.getFile().getId(), dataBeans.getFile().getName().replace(".docx", "")
                            .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xls", "").replace(".pptx", "")
                            .replace(".ppt", "") + "." + dataBeans.getFile().getFormat());
                }
                break;
            case "file_download_progressbar":
                // Progress arrives as a float and is compared after an int cast, so 99.6 counts as
                // 99 and keeps the bar showing; only 100 or more switches to send mode.
                download = (float) me.getData();
                Log.e("下载进度", (int) download + "");
                progressbar.setProgress((int) download);
                if ((int) download < 100) {
                    document_info_send.setVisibility(View.GONE);
                    progressbar.setVisibility(View.VISIBLE);
                } else {
                    document_info_send.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    textview.setText("发送文档");
                    // Completion shows the open row, recolors the button, switches its icon to
                    // send and sets isDownLoad, so the next tap on the button opens the send menu.
                    line_open.setVisibility(View.VISIBLE);
                    ll_open.setVisibility(View.VISIBLE);
                    document_info_send.setBackgroundColor(getResources().getColor(R.color.yellow_general_lable));
                    image_dowload.setImageResource(R.drawable.icon_send);
                    isDownLoad = true;

                    Intent intent = new Intent(Activity_Documents_Info.this, OpenDocumentActivity.class);
                    intent.putExtra("fileFormat", dataBeans.getFile().getFormat());
                    intent.putExtra("mFileName", dataBeans.getFile().getName());
                    // The path must match the one setFileData checks with exists(), or a finished
                    // download would not be seen as downloaded on the next preview.
                    intent.putExtra("filePath", AppConfig.BASEFILEPATH + dataBeans.getFile().getId() + "/" + dataBeans.getFile().getName().replace(".docx", "")
                            .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xls", "").replace(".pptx", "")
                            .replace(".ppt", "") + "." + dataBeans.getFile().getFormat());
                    startActivity(intent);

                }
                break;
            case "file_json_preview":
                // Pages are parsed once per successful load; the empty-result branch below resets
                // list to null so that a later retry can parse again.
                if (list != null) return;
                list = new ArrayList<>();
                String isString = (String) me.getData();
                String format=null;
                try {
                    // Expected shape: data.turl is the page base URL, data.file.format the format,
                    // data.pinfo.totalpage the page count, and data.pinfo.bytes an object keyed
                    // "1" to "n" with one range per page.
                    JSONObject jsonObject = new JSONObject(isString);
                    JSONObject data = jsonObject.optJSONObject("data");
                    //渲染的页面
                    url = data.optString("turl");
                    //文件格式
                    format = data.optJSONObject("file").optString("format");
                    JSONObject jsonObject1 = data.optJSONObject("pinfo");
                    totalpage = jsonObject1.optInt("totalpage");
                    JSONObject bytes = jsonObject1.optJSONObject("bytes");
                    int length = bytes.length();
                    Map<String, Object> map = JsonMap.getMap(bytes.toString());
                    // Keys are read in order from "1" to the object's length; for bytes with keys
                    // "1" and "2" the list gets two entries, first "1" then "2". A missing key
                    // makes map.get return null, and toString then throws into the catch.
                    for (int i = 1; i < length + 1; i++) {
                        list.add(map.get(i + "").toString());
                    }
                } catch (Exception e) {
                    // Any parse failure shows the retry view here; whether rendering still goes
                    // ahead is decided by the size check that follows.
                    e.printStackTrace();
                    LoadingCustom.dismissprogress();
                    image_no_detail_info.setVisibility(View.VISIBLE);
                    ll_detail_info.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                }
                // A non-empty list switches from the retry view to the detail layout and starts
                // the WebView; an empty one leaves the retry view on and hides the menu.
                if(list.size()>0) {
                    image_no_detail_info.setVisibility(View.GONE);
                    ll_detail_info.setVisibility(View.VISIBLE);
                    document_info_iv_menu.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_page.setVisibility(View.VISIBLE);
                    image_no_detail_info.setVisibility(View.GONE);
                    webviewData(format, url, list);
                }else{
                    list = null;
                    LoadingCustom.dismissprogress();
                    image_no_detail_info.setVisibility(View.VISIBLE);
                    ll_detail_info.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    document_info_iv_menu.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Looks up all views and wires the load-more gesture; pull-to-refresh is turned off, so
     * load-more is the only gesture the refresh container reacts to.
     */
    @SuppressLint("JavascriptInterface")
    private void initView() {
        webView = (NewWebView) findViewById(R.id.webview);
        webView.setBackgroundResource(R.drawable.dd_html_placeholder);
        textview = (TextView) findViewById(R.id.textview);
        progressbar = (MyProgress) findViewById(R.id.progressbar);
        document_info_iv_back = (ImageView) findViewById(R.id.document_info_iv_back);
        document_info_iv_menu = (ImageView) findViewById(R.id.document_info_iv_menu);
        document_iv_info_collection = (ImageView) findViewById(R.id.document_iv_info_collection);
        image_dowload = (ImageView) findViewById(R.id.image_dowload);

        tv_collection = (TextView) findViewById(R.id.tv_collection);
        document_info_send = (LinearLayout) findViewById(R.id.document_info_send);
        document_info_tv_title = (TextView) findViewById(R.id.document_info_tv_title);
        tv_page = (TextView) findViewById(R.id.tv_page);
        ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
        rl_document_info = (RelativeLayout) findViewById(R.id.rl_document_info);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_detail_info = (LinearLayout) findViewById(R.id.ll_detail_info);
        ll_open = (LinearLayout) findViewById(R.id.ll_open);
        line_open = (View) findViewById(R.id.line_open);
        image_no_detail_info = (LinearLayout) findViewById(R.id.image_no_detail_info);
        tv_document_title = (TextView) findViewById(R.id.tv_document_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        webView.setRelativeLayout(rl_document_info, ll_bottom);
        // Starts a TimeThread bound to tv_time; one is started for each onCreate.
        new TimeThread(tv_time).start();//更新时间显示
        refreshView = (SmartRefreshLayout) findViewById(R.id.custom_view);
        refreshView.setEnableRefresh(false);
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // pageIndex is raised before the loop, so the first load-more covers indices 3 to
                // 5, which follow the three that webviewData sent; with pageIndex 2 it covers 6 to
                // 8.
                strings = "";
                pageIndex++;
                for (int i = pageIndex * 3; i < pageIndex * 3 + 3; i++) {
                    // Once past the last page, load-more is turned off and setTip gets a status.
                    // It is 3 when download is not allowed. When it is allowed, permin "3" gives
                    // 1, a total page count above 50 with exactly 50 ranges gives 2, and anything
                    // else keeps 4. Example: allowed, permin "1", 80 total pages, 50 ranges gives
                    // 2.
                    if (i >= list.size()) {
                        refreshView.setEnableLoadMore(false);
                        int status = 4;
                        if (dataBeans.getIsCanDownload() != 0) {
                            if(dataBeans.getPermin().equals("3")) {
                                status = 1;
                            }else{
                                if (dataBeans.getFile().getTotalPage() > 50 && list.size() == 50) {
                                    status = 2;
                                }
                            }
                        }
                         else {
                            status = 3;
                        }
                        String string = "setTip(" + status + ")";
                        webView.evaluateJavascript(string, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                        break;
                    }
                    String s = list.get(i);
                    // Splits "[start,end]" on the comma and strips the brackets, so "[1201,2400]"
                    // gives the range suffix "&range=1201-2400".
                    String replace = s.split(",")[0].replace("[", "");
                    String replace2 = s.split(",")[1].replace("]", "");
                    String url1 = url + "&range=" + replace + "-" + replace2;
                    // Items other than the third in a batch are followed by a comma. If the loop
                    // breaks early, the batch keeps a trailing comma, which a JavaScript array
                    // literal accepts.
                    if (i < pageIndex * 3 + 2) {
                        strings = strings + "\"" + url1 + "\",";
                    } else {
                        strings = strings + "\"" + url1 + "\"";
                    }

                }
                // Sent even after the loop broke on the last page, in which case the array may be
                // empty; finishLoadMore(2000) ends the loading state 2000 ms after the script
                // returns.
                String str = "addDocumentPage([" + strings + "])";
                webView.evaluateJavascript(str, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        refreshlayout.finishLoadMore(2000);
                    }
                });
            }
        });

    }

    /**
     * 设置图片类型的数据
     */
    private void setFileData(File_Preview.DataBean dataBeans) {
        // Copies the share fields into both separate fields and the map that the menu and share
        // dialogs receive.
        shareInfoBean = dataBeans.getShareInfo();
        title = shareInfoBean.getTitle();
        desc = shareInfoBean.getDesc();
        thumImageURL = shareInfoBean.getThumImageURL();
        webURL = shareInfoBean.getWebURL();
        map = new HashMap<>();
        map.put("title", title);
        map.put("desc", desc);
        map.put("thumImageURL", thumImageURL);
        map.put("webURL", webURL);

        // isCanDownload：0 不允许下载，1 允许下载
        if (dataBeans.getIsCanDownload() != -1 && dataBeans.getIsCanDownload() == 0 || "n".equals(dataBeans.getFile().getIsDownload())) {
            dataBeans.setIsCanDownload(0);
        }else{
            if(dataBeans.getPermin().equals("2")){
                dataBeans.setIsCanDownload(0);
            }else{
                dataBeans.setIsCanDownload(1);
            }
        }
        // 是否下载
        int isDownloaded = dataBeans.getIsDownloaded();

        if (dataBeans.getIsCanDownload() == 1) {//允许下载
            image_dowload.setVisibility(View.VISIBLE);
            // The server's downloaded flag alone is not enough: send mode also needs the file at
            // the local path, otherwise the button offers download again.
            if (isDownloaded == 1) {//已经下载
                File file = new File(AppConfig.BASEFILEPATH + dataBeans.getFile().getId() + "/" + dataBeans.getFile().getName().replace(".docx", "")
                        .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xls", "").replace(".pptx", "")
                        .replace(".ppt", "") + "." + dataBeans.getFile().getFormat());
                if (file.exists()) {
                    textview.setText("发送文档");
                    line_open.setVisibility(View.VISIBLE);
                    ll_open.setVisibility(View.VISIBLE);
                    image_dowload.setImageResource(R.drawable.icon_send);
                    document_info_send.setBackgroundColor(getResources().getColor(R.color.yellow_general_lable));
                    isDownLoad = true;
                } else {
                    isDownLoad = false;
                    textview.setText("下载文档");
                }
            } else {
                //未下载
                isDownLoad = false;
                textview.setText("下载文档");
            }
        } else {
            // Read-only documents grey out the button. Because onClickListener already ran in
            // onCreate, this setClickable(false) comes after setOnClickListener and is not undone
            // by it.
            image_dowload.setVisibility(View.GONE);
            textview.setText("仅支持在线阅读");
            document_info_send.setBackgroundColor(getResources().getColor(R.color.about_line));
            document_info_send.setClickable(false);

        }
        // With no scheme, volume and score keep their previous values, 0 on the first load.
        schemeBean = dataBeans.getScheme();
        if (schemeBean != null) {
            volume = schemeBean.getVolume();
            score = schemeBean.getScore();
        }

        // Only 0 and 1 are mapped; any other value leaves the collection UI and isCollection as
        // they were.
        if (dataBeans.getIsCollect() == 0) {
            isCollection = false;
            document_iv_info_collection.setBackgroundResource(R.drawable.icon_collection_normal);
            tv_collection.setTextColor(getResources().getColor(R.color.gray_general_title));
            tv_collection.setText("收藏");
        } else if (dataBeans.getIsCollect() == 1) {
            isCollection = true;
            document_iv_info_collection.setBackgroundResource(R.drawable.icon_collection_pressed);
            tv_collection.setTextColor(getResources().getColor(R.color.yellow_general_lable));
            tv_collection.setText("收藏");
        }

        // 去除文件名的后面的文件格式缀
        String namerepla = dataBeans.getFile().getName().replace(".docx", "")
                .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", "");

        List<String> list = new ArrayList<>();
        document_info_tv_title.setText(dataBeans.getFile().getName().replace(".docx", "")
                .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));
        tv_document_title.setText(namerepla);
        // The page counter starts at page 1 of the file's total; the scroll callback in
        // webviewData updates it later.
        tv_page.setText("1" + "/" + dataBeans.getFile().getTotalPage());
        // Event key priority, also used by the click handlers: a free flag of 1 first, then a
        // money price above 0, then a voucher price above 0, and free otherwise.
        if (dataBeans.getIsFree() == 1) {
            UmengTools.umengEvent(this, "freedocumentdetail_page");
        } else {
            if (dataBeans.getFile().getMoneyPrice() > 0) {
                UmengTools.umengEvent(this, "cashdocumentdetail_page");
            } else if (dataBeans.getFile().getVolume() > 0) {
                UmengTools.umengEvent(this, "volumedocumentdetail_page");
            } else {
                UmengTools.umengEvent(this, "freedocumentdetail_page");
            }
        }
    }


    /**
     * 初始化数据 并加载webview
     */
    private void initData() {
        // Runs from onResume, from the one automatic retry and from a tap on the retry view; it
        // only shows the spinner and sends the request, and the result arrives later in
        // FileMessage.
        LoadingCustom.showprogress(Activity_Documents_Info.this, "正在加载", true);
        fid = getIntent().getStringExtra("fid");

        // A passed-in name lets the title show before the preview returns; setFileData overwrites
        // it with the server's name.
        if (getIntent().hasExtra("fName")) {
            fName = getIntent().getStringExtra("fName");
            document_info_tv_title.setText(fName.replace(".docx", "")
                    .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));
        }
        /**
         * 图片预览
         */
        okhttpRequest.filePreview(fid);
    }

    // 判断指定Activity是否已在运行的任务栈中
    private boolean isExsitMianActivity(Class<?> activity) {

        // Resolves the activity's component and returns true only when it is the base activity of
        // one of the 10 most recent running tasks; when the component does not resolve, the result
        // is false.
        Intent intent = new Intent(this, activity);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity

            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); // 获取最近的10个任务的信息

            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {

                    flag = true;  //说明它已经启动了

                    break;      //跳出循环
                }
            }
        }
        return flag;
    }

    private void onClickListener() {
        document_info_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; the WebView and the EventBus registration are released
                // in onDestroy.
                finish();
            }
        });
        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the downloaded copy; the path is rebuilt the same way as in setFileData
                // and the download handler.
                Intent intent = new Intent(Activity_Documents_Info.this, OpenDocumentActivity.class);
                intent.putExtra("fileFormat", dataBeans.getFile().getFormat());
                intent.putExtra("mFileName", dataBeans.getFile().getName());
                intent.putExtra("filePath", AppConfig.BASEFILEPATH + dataBeans.getFile().getId() + "/" + dataBeans.getFile().getName().replace(".docx", "")
                        .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xls", "").replace(".pptx", "")
                        .replace(".ppt", "") + "." + dataBeans.getFile().getFormat());
                startActivity(intent);
            }
        });
        document_info_iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 is the top-right menu; the send button uses flag 2 for the same dialog.
                dialogMenuShow(1, map);
            }
        });
        image_no_detail_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view calls initData directly, whatever isFrist is.
                initData();
            }
        });
        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//收藏
                // An empty session id counts as logged out; collecting and downloading both send
                // the user to login first.
                if (StringUtils.isEmpty(AppConfig.SESSIONID)) {//未登录跳转登录页
                    Intent intent = new Intent(Activity_Documents_Info.this, LoginActivity.class);
                    startActivity(intent);
                } else {//否则发送请求
                    // Only the request is sent here; the icon changes when the collect or
                    // uncollect success event arrives.
                    if (!isCollection) {
                        if (dataBeans.getIsFree() == 1) {
                            UmengTools.umengEvent(Activity_Documents_Info.this, "freedocumentdetail_collect_click");
                        } else {
                            if (dataBeans.getFile().getMoneyPrice() > 0) {
                                UmengTools.umengEvent(Activity_Documents_Info.this, "cashdocumentdetail_collect_click");
                            } else if (dataBeans.getFile().getVolume() > 0) {
                                UmengTools.umengEvent(Activity_Documents_Info.this, "volumedocumentdetail_collect_click");
                            } else {
                                UmengTools.umengEvent(Activity_Documents_Info.this, "freedocumentdetail_collect_click");
                            }
                        }
                        okhttpRequest.FileDocollect(fid);
                    } else {
                        okhttpRequest.FileOnDocollect(fid);
                    }
                }
            }
        });

        document_info_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//发送文件
                if (StringUtils.isEmpty(AppConfig.SESSIONID)) {//未登录跳转登录页
                    Intent intent = new Intent(Activity_Documents_Info.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Downloaded files open the send menu (flag 2) after an event is reported;
                    // otherwise the download sheet is built and shown.
                    if (isDownLoad) {//已下载 发送  未下载 下载
                        if (dataBeans.getIsFree() == 1) {
                            UmengTools.umengEvent(Activity_Documents_Info.this, "freedocumentdetail_send_click");
                        } else {
                            if (dataBeans.getFile().getMoneyPrice() > 0) {
                                UmengTools.umengEvent(Activity_Documents_Info.this, "volumedocumentdetail_payvolume_click");
                            } else if (dataBeans.getFile().getVolume() > 0) {
                                UmengTools.umengEvent(Activity_Documents_Info.this, "volumedocumentdetail_send_click");
                            } else {
                                UmengTools.umengEvent(Activity_Documents_Info.this, "freedocumentdetail_send_click");
                            }
                        }
                        dialogMenuShow(2, map);
                    } else {
                        dialogDown();
                    }
                }
            }
        });
    }

    private void dialogDown() {
        // A new Dialog and layout are built on every call, and the field keeps the latest one so
        // its listeners can dismiss it.
        dialog = new Dialog(Activity_Documents_Info.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(Activity_Documents_Info.this).inflate(R.layout.dialog_document_down, null);
        ImageView iv_icon = (ImageView) inflate.findViewById(R.id.iv_icon);
        TextView dialog_document_ll_title = (TextView) inflate.findViewById(R.id.dialog_document_ll_title);
        TextView dialog_document_ll_down_info = (TextView) inflate.findViewById(R.id.dialog_document_ll_down_info);
        TextView tv_file_size = (TextView) inflate.findViewById(R.id.tv_file_size);
        TextView dialog_document_ll_tv_ok_info = (TextView) inflate.findViewById(R.id.dialog_document_ll_tv_ok_info);
        ImageView image_tip = (ImageView) inflate.findViewById(R.id.image_tip);
        LinearLayout dialog_document_ll_isdown = (LinearLayout) inflate.findViewById(R.id.dialog_document_ll_isdown);
        TextView dialog_document_down = (TextView) inflate.findViewById(R.id.dialog_document_down);//下载文档
        LinearLayout ll_botton = (LinearLayout) inflate.findViewById(R.id.ll_botton);//底部布局
        TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);//购买下载券
        TextView tv_vip = (TextView) inflate.findViewById(R.id.tv_vip);//升级为vip用户
        TextView tv_buy = (TextView) inflate.findViewById(R.id.tv_buy);//钱购买
        dialog_document_ll_title.setText(dataBeans.getFile().getName().replace(".docx", "").replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));
        // Only these five formats set an icon; any other format, such as "docx", keeps the
        // layout's default image.
        if (dataBeans.getFile().getFormat().equals("doc")) {
            iv_icon.setImageResource(R.drawable.doc);
        } else if (dataBeans.getFile().getFormat().equals("ppt")) {
            iv_icon.setImageResource(R.drawable.ppt);
        } else if (dataBeans.getFile().getFormat().equals("txt")) {
            iv_icon.setImageResource(R.drawable.txt);
        } else if (dataBeans.getFile().getFormat().equals("xls")) {
            iv_icon.setImageResource(R.drawable.xls);
        } else if (dataBeans.getFile().getFormat().equals("pdf")) {
            iv_icon.setImageResource(R.drawable.pdf);
        }
        // size/1024 is integer kilobytes and picks the unit: 2,000,000 bytes gives 1953 KB, above
        // 1024, so the MB branch runs; 1,000,000 bytes gives 976 and stays in KB.
        int size = dataBeans.getFile().getSize();
        String sizes = "";
        if (size / 1024 > 1024) {
            sizes = NumberUtils.div(size / 1024, 1024.0, 1) + "MB";
        } else {
            sizes = NumberUtils.div(size, 1024.0, 1) + "KB";
        }
        // A free flag with a money price means already bought and shows the price with a note;
        // free with no price hides the info row.
        if (dataBeans.getIsFree() == 1) {//免费
            if (dataBeans.getFile().getMoneyPrice() > 0) {
                dialog_document_ll_down_info.setText("￥" + txfloat(dataBeans.getFile().getMoneyPrice()));
                dialog_document_ll_tv_ok_info.setText("您已购买过该文档，本次下载免费");
                dialog_document_ll_tv_ok_info.setVisibility(View.VISIBLE);
                dialog_document_ll_isdown.setVisibility(View.VISIBLE);

            } else {
                dialog_document_ll_down_info.setText("免费下载");
                dialog_document_ll_isdown.setVisibility(View.GONE);
            }
        } else {
            // A paid document shows only the buy button: the download button and the voucher/VIP
            // row are hidden.
            if (dataBeans.getFile().getMoneyPrice() > 0) {
                dialog_document_ll_down_info.setText("￥" + txfloat(dataBeans.getFile().getMoneyPrice()));
                dialog_document_ll_tv_ok_info.setText("该文档为付费文档，购买后可下载");
                dialog_document_ll_tv_ok_info.setVisibility(View.VISIBLE);
                dialog_document_ll_tv_ok_info.setTextColor(getResources().getColor(R.color.yellow_general_btn));
                image_tip.setImageResource(R.drawable.warn2);
                tv_buy.setVisibility(View.VISIBLE);
                dialog_document_down.setVisibility(View.GONE);
                ll_botton.setVisibility(View.GONE);
            } else {
                if (dataBeans.getFile().getVolume() > 0) {
                    dialog_document_ll_down_info.setText("需" + dataBeans.getFile().getVolume() + "下载劵");
                    // Without a scheme, the voucher branch sets no info text and no buttons beyond
                    // the layout defaults.
                    if (schemeBean != null) {
                        // With no vouchers and no points the download button is hidden and the
                        // buy-voucher and VIP options open web pages 4 and 5.
                        if (volume == 0 && score == 0) {
                            UmengTools.umengEvent(this, "volumedocumentdetail_download0_click");
                            dialog_document_ll_tv_ok_info.setText("您目前下载劵不够下载本篇文档");
                            dialog_document_ll_tv_ok_info.setTextColor(getResources().getColor(R.color.yellow_general_btn));
                            image_tip.setImageResource(R.drawable.warn2);
                            dialog_document_ll_tv_ok_info.setVisibility(View.VISIBLE);
                            dialog_document_down.setVisibility(View.GONE);
                            ll_botton.setVisibility(View.VISIBLE);
                            tv_money.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    UmengTools.umengEvent(Activity_Documents_Info.this, "volumedocumentdetail_buyvolume_click");
                                    Intent intent = new Intent(Activity_Documents_Info.this, Activity_Web.class);
                                    intent.putExtra("WEB_TYPE", 4);
                                    startActivity(intent);
                                }
                            });
                            tv_vip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    UmengTools.umengEvent(Activity_Documents_Info.this, "volumedocumentdetail_openvip_click");

                                    Intent intent = new Intent(Activity_Documents_Info.this, Activity_Web.class);
                                    intent.putExtra("WEB_TYPE", 5);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            String s = "";
                            // The text names what the user holds: points only, vouchers only, or
                            // both; for example volume 2 and score 0 gives the vouchers-only line
                            // with 2. Html.fromHtml applies the font color tag.
                            if (volume == 0 && score > 0) {
                                s = "您可使用<font color='#666666'>" + score + "积分</font>抵扣下载";
                            } else if (volume > 0 && score == 0) {
                                s = "您可使用<font color='#666666'>" + volume + "下载劵</font>下载";
                            }
                            if (volume > 0 && score > 0) {
                                s = "您可使用<font color='#666666'>" + volume + "下载劵+" + score + "积分</font>抵扣下载";
                            }
                            dialog_document_ll_tv_ok_info.setText(Html.fromHtml(s));
                            dialog_document_ll_tv_ok_info.setVisibility(View.VISIBLE);
                            dialog_document_down.setVisibility(View.VISIBLE);
                            ll_botton.setVisibility(View.GONE);
                        }

                    }
                } else {
                    dialog_document_ll_down_info.setText("免费下载");
                    dialog_document_ll_isdown.setVisibility(View.GONE);
                }
            }
        }
        tv_file_size.setText(sizes);


        //设置弹窗显示的布局
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        //弹窗显示在底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取窗口对象的参数
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // A y offset of 0 with bottom gravity sits the full-width sheet flush on the bottom edge.
        wl.y = 0;
        dialogWindow.setAttributes(wl);
        dialog.show();

        // Download swaps the button for the progress bar at once; the progress events later bring
        // it back. The fid is read again from the intent.
        dialog_document_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                document_info_send.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
                //统计
                if (dataBeans.getIsFree() == 1) {
                    UmengTools.umengEvent(Activity_Documents_Info.this, "freedocumentdetail_download_click");
                } else {
                    if (dataBeans.getFile().getMoneyPrice() > 0) {
                        UmengTools.umengEvent(Activity_Documents_Info.this, "cashdocumentdetail_download_click");
                    } else if (dataBeans.getFile().getVolume() > 0) {
                        UmengTools.umengEvent(Activity_Documents_Info.this, "volumedocumentdetail_download_click");
                    } else {
                        UmengTools.umengEvent(Activity_Documents_Info.this, "freedocumentdetail_download_click");
                    }
                }
                okhttpRequest.FileDodownload(getIntent().getStringExtra("fid"));
            }
        });

        // Only visible in the paid branch; it opens web page type 6 with this fid.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//钱购买
                dialog.dismiss();
                UmengTools.umengEvent(Activity_Documents_Info.this, "cashdocumentdetail_dodownload_click");
                Intent intent = new Intent(Activity_Documents_Info.this, Activity_Web.class);
                intent.putExtra("WEB_TYPE", 6);
                intent.putExtra("fid", fid);
                startActivity(intent);
            }
        });
    }

    /**
     * 功 能: 分转换为元，保留两位小数
     */

    public String txfloat(long l) {
        // Converts cents to yuan with two decimals: 1990 gives "19.90" and 5 gives "0.05".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(l / 100f);
    }

    // 根据传递参数 进行显示操作
    private void dialogMenuShow(int dialogFlag, final Map<String, String> map) {
        // A new menu is built per call and is told whether the file is downloaded; tags 1 to 5
        // select download, share, two send targets and open.
        mDialog_Document_Info_Menu = new Dialog_Document_Info_Menu(this, dialogFlag, isDownLoad);
        mDialog_Document_Info_Menu.setListener(new Dialog_Document_Info_Menu.ShareItemListener() {
            @Override
            public void onShareTargetSelected(View v, int tag) {
                // 根据传递的内容;再次进行判断
                // 保证只有点击了有效控件才执行后续操作;
                // 确定调用那种方案;
                if (tag == 1) {//去下载

                    // Tag 1 repeats the bottom button logic but checks the download flag first:
                    // allowed and downloaded reopens the menu with flag 2, allowed only opens the
                    // download sheet, and otherwise only a toast appears.
                    dialogMenuDismiss();
                    isShare = true;
                    if (StringUtils.isEmpty(AppConfig.SESSIONID)) {//未登录
                        Intent intent = new Intent(Activity_Documents_Info.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (dataBeans.getIsCanDownload() == 1) {

                            if (isDownLoad) {
                                dialogMenuShow(2, map);
                            } else {
                                dialogDown();
                            }
                        } else {
                            ToastUtils.showToast(Activity_Documents_Info.this, "仅支持在线阅读");
                        }
                    }
                } else if (tag == 2) {//分享
                    // Tag 2 shares the link data in map, not the file.
                    dialogMenuDismiss();
                    dialogShareShow(map);
                } else if (tag == 3) {//分享QQ
                    dialogMenuDismiss();
                    try {
                        // Sends the local file to a fixed app component with ACTION_SEND; if that
                        // component cannot be started, the exception is caught and a toast asks
                        // the user to check that the app is installed.
                        Uri uri = Uri.fromFile(new File(AppConfig.BASEFILEPATH + dataBeans.getFile().getId() + "/" + dataBeans.getFile().getName().replace(".docx", "")
                                .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xls", "").replace(".pptx", "")
                                .replace(".ppt", "") + "." + dataBeans.getFile().getFormat()));
                        ComponentName whappName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                        Intent i = new Intent(Intent.ACTION_SEND);
                        if (uri == null) {
                            i.setType("text/plain");
                        } else {
                            i.setType("file/*");
                            i.putExtra(Intent.EXTRA_STREAM, uri);
                        }
                        i.putExtra(Intent.EXTRA_TEXT, "分享");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setComponent(whappName);
                        startActivity(i);
                    } catch (Exception e) {
                        ToastUtils.showToast(Activity_Documents_Info.this, "分享出错，请确认是否安装QQ！若有问题请反馈！谢谢！");
                    }
                } else if (tag == 4) {//分享微信
                    dialogMenuDismiss();
                    try {

                        // Same as tag 3 but aimed at a different fixed component, with its own
                        // toast on failure.
                        Uri uri = Uri.fromFile(new File(AppConfig.BASEFILEPATH + dataBeans.getFile().getId() + "/" + dataBeans.getFile().getName().replace(".docx", "")
                                .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xls", "").replace(".pptx", "")
                                .replace(".ppt", "") + "." + dataBeans.getFile().getFormat()));
                        ComponentName whappName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                        Intent i = new Intent(Intent.ACTION_SEND);
                        if (uri == null) {
                            i.setType("text/plain");
                        } else {
                            i.setType("file/*");
                            i.putExtra(Intent.EXTRA_STREAM, uri);
                        }
                        i.putExtra(Intent.EXTRA_TEXT, "分享");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setComponent(whappName);
                        startActivity(i);
                    } catch (Exception e) {
                        ToastUtils.showToast(Activity_Documents_Info.this, "分享出错，请确认是否安装微信！若有问题请反馈！谢谢！");
                    }
                } else if (tag == 5) {//打开
                    dialogMenuDismiss();
                    // Tag 5 opens the downloaded copy in OpenDocumentActivity with the same path
                    // rule as elsewhere.
                    Intent intent = new Intent(Activity_Documents_Info.this, OpenDocumentActivity.class);
                    intent.putExtra("fileFormat", dataBeans.getFile().getFormat());
                    intent.putExtra("mFileName", dataBeans.getFile().getName());
                    intent.putExtra("filePath", AppConfig.BASEFILEPATH + dataBeans.getFile().getId() + "/" + dataBeans.getFile().getName().replace(".docx", "")
                            .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xls", "").replace(".pptx", "")
                            .replace(".ppt", "") + "." + dataBeans.getFile().getFormat());
                    startActivity(intent);

                }
            }
        });
        // Clears the field when the user cancels, so dialogMenuDismiss does not dismiss a stale
        // dialog.
        mDialog_Document_Info_Menu.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 删除dialog释放原有资源占用;
                if (mDialog_Document_Info_Menu != null) {
                    mDialog_Document_Info_Menu = null;
                }
            }
        });
        // 展示dialog;
        mDialog_Document_Info_Menu.show();
    }

    // 销毁Dialog提示框;释放资源;
    private void dialogMenuDismiss() {
        // Each action in the menu dismisses it first and drops the reference before starting its
        // own step.
        if (mDialog_Document_Info_Menu != null) {
            mDialog_Document_Info_Menu.dismiss();
            mDialog_Document_Info_Menu = null;
        }
    }

    // 分享;根据传递参数 进行显示操作
    private void dialogShareShow(final Map<String, String> map) {
        // Built on first use and then reused; dialogShareDismiss drops it so the next show builds
        // a new one.
        if (mDialog_Document_Share == null) {
            mDialog_Document_Share = new Dialog_Document_Share(this, map);
        }
        mDialog_Document_Share.show();
    }

    // 销毁分享Dialog;释放资源
    private void dialogShareDismiss() {
        if (mDialog_Document_Share != null) {
            mDialog_Document_Share.dismiss();
            mDialog_Document_Share = null;
        }
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered so no further result events reach this finished screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            // 先从父布局移除WebView，再清理并销毁
            ViewParent parent = webView.getParent();
            // The WebView is detached from its parent before being destroyed, then stopped,
            // stripped of JavaScript, history and child views.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            // The CookieSyncManager instance is created before CookieManager is used;
            // removeAllCookie clears cookies for every WebView in the app, not only this one.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from login or purchase reloads
        // the preview with the new download and collection state.
        initData();
    }

    /**
     * evaluateJavascript needs API 19, hence the KitKat target.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void webviewData(String fileFormat, String urls, final List<String> list) {

        // Three or fewer pages fit in the first batch, so load-more is turned off and
        // onPageFinished sends the final tip itself.
        if (list.size() <= 3) {
            refreshView.setEnableLoadMore(false);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        // The asset is picked by format: "txt", or a preview type of "html", loads txt.html, and
        // everything else, including an empty preview type, loads image.html.
        if (fileFormat.equals("txt")) {
            loadUrl = "file:///android_asset/txt.html";
        } else {
            if (StringUtils.isEmpty(dataBeans.getPreviewType())) {
                loadUrl = "file:///android_asset/image.html";
            } else {
                if (dataBeans.getPreviewType().equals("html")) {
                    loadUrl = "file:///android_asset/txt.html";
                } else {
                    loadUrl = "file:///android_asset/image.html";
                }
            }
        }
        // Builds the first batch of at most three URLs by adding "&range=start-end" to the base;
        // an entry "[0,1200]" gives base + "&range=0-1200".
        for (int i = 0; i < list.size(); i++) {
            if (i == 3) break;
            String s = list.get(i);//图片位置
            String replace = s.split(",")[0].replace("[", "");
            String replace2 = s.split(",")[1].replace("]", "");
            String url1 = urls + "&range=" + replace + "-" + replace2;
            strings = strings + "\"" + url1 + "\",";
        }
        // Drops the trailing comma left by the loop; the caller passes a non-empty list, so at
        // least one URL is present.
        strings = strings.substring(0, strings.length() - 1);
        webView.loadUrl(loadUrl);
        webView.setOnScrollChangedCallback(new NewWebView.OnScrollChangedCallback() {
            @Override
            public void onScrolled(int dx, int dy) {
                // The script is expected to return a bracketed list of page top offsets; stripping
                // the first and last characters leaves comma-separated numbers.
                webView.evaluateJavascript("getDocumentPageOrigin()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        String s = value.substring(1, value.length() - 1);
                        String[] split = s.split(",");
                        // Scroll position divided by the zoom scale gives page units. The last
                        // origin it passes sets the counter: origins 0, 900, 1800 with scrollY
                        // 2000 and scale 2 give 1000, so the counter reads "2/total".
                        double div = webView.getScrollY() / webView.getScale();
                        for (int i = 0; i < split.length; i++) {
                            if (!StringUtils.isEmpty(split[i]) && div > Double.parseDouble(split[i])) {
                                tv_page.setText(i + 1 + "/" + dataBeans.getFile().getTotalPage());
                            }
                        }
                        Log.e("我想要的数据", webView.getScaleY() - scrollY + "       " + dx + "-----" + dy + "-----" +value+"-----"+ webView.getScrollY()+"----"  + webView.getContentHeight() + "-----" + webView.getHeight() + "");
                    }
                });

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner shown in initView or initData is dismissed only when the asset
                // finishes loading; the first batch is pushed once the page is ready.
                LoadingCustom.dismissprogress();
                String str = "addDocumentPage([" + strings + "])";
                webView.evaluateJavascript(str, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                    }

                });
                // When three or fewer pages exist, load-more never fires, so tip 4 is sent here
                // instead of through the status logic in onLoadMore.
                if (list.size() <= 3) {
                    String string = "setTip(4)";
                    webView.evaluateJavascript(string, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

    }

}
