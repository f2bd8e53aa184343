/*
 * Shows the user's downloaded documents in a paged ListView inside an XRefreshView, mirroring the
 * collection screen with download requests and event types. EventBus registration spans onCreate
 * to onDestroy. initData requests page 0, and MydownloadMessage handles "my_download" for the
 * first page, "my_download_more" for later pages and "error" on the main thread. Unlike the
 * collection screen, a first-page result hides the retry panel and re-shows the list itself. The
 * view tree is built once and reused, and row taps open the document detail screen.
 */
package com.taldania.ishare.actvity.fragment.documents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_My_Download_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.My_Download;
import com.taldania.ishare.widget.CustomerFooterView;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Document_Download extends BaseFragment {

    private View mLayout;
    private Activity mAct;
    private ImageView layout_title_iv_back, layout_title_iv_menu;
    private TextView layout_title_tv_title;

    private LinearLayout image, ll_no_data;
    private XRefreshView refreshView;
    private ListView mListView;
    private Fragment_My_Download_Adapter adapter;

    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Next load-more page. It starts at 2 after the page-0 first request, increases on every
     * load-more call and is never reset, not even by a retry.
     */
    private int page = 2;

    /**
     * List the adapter displays and item clicks index into. The first page replaces it, and
     * further pages are appended.
     */
    private List<My_Download.DataBean.DownloadsBean> downloadsBeans = new ArrayList<My_Download.DataBean.DownloadsBean>();
    /**
     * Holds only the latest extra page before it is appended.
     */
    private List<My_Download.DataBean.DownloadsBean> beans = new ArrayList<My_Download.DataBean.DownloadsBean>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so results can arrive while the view is detached but
        // still cached.
        EventBus.getDefault().register(this);//订阅
    }

    // 处理下载列表的加载结果和错误
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MydownloadMessage(MessageEvent event) {
        String s = event.getType();
        switch (s) {
            case "my_download":
                LoadingCustom.dismissprogress();
                // Unchecked cast: the event data must be a list of DownloadsBean. The retry panel
                // is hidden here, not in its click handler, so a successful reload clears it.
                downloadsBeans = (List<My_Download.DataBean.DownloadsBean>) event.getData();
                image.setVisibility(View.GONE);
                // A non-empty first page also makes the list visible again after an earlier error
                // hid it. An empty page shows the no-data panel instead.
                if (downloadsBeans.size() > 0) {
                    refreshView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged(downloadsBeans);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }
                break;

            case "my_download_more":
                beans = (List<My_Download.DataBean.DownloadsBean>) event.getData();
                if (beans.size() > 0) {
                    // Extends the list the adapter already holds and hands it back so the new rows
                    // render. stopLoadMore ends the footer's loading state.
                    downloadsBeans.addAll(beans);
                    adapter.notifyDataSetChanged(downloadsBeans);
                    refreshView.stopLoadMore();
                } else {
                    // An empty page tells the refresh view there is nothing more, which stops
                    // further load-more calls.
                    refreshView.setLoadComplete(true);
                }
                break;
            case "error":
                // Only the error marker for this screen's request acts. Errors meant for other
                // screens reach this handler too and are ignored.
                if (event.getData().equals("error_my_download")) {
                    LoadingCustom.dismissprogress();
                    image.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set-up runs once per fragment instance. initView supplies the views that the other steps
        // use, and setData builds the adapter that result events update.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_document_download, null);

            initView();
            initData();
            onClickListener();
            initListViewSetting();
            setData();
        } else {
            // Removing the cached layout from its old parent is needed before it can be returned
            // again, because a View can have only one parent.
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }
        }
        return mLayout;
    }

    @Override
    protected void handleMessage3(Message msg) {
    }

    private void initView() {
        image = (LinearLayout) mLayout.findViewById(R.id.image);
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);

        refreshView = (XRefreshView) mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        ll_no_data = (LinearLayout) mLayout.findViewById(R.id.ll_no_data);
    }

    private void initData() {
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        // Adding an empty string turns a missing "title" extra into the text "null" rather than
        // passing null to setText.
        layout_title_tv_title.setText(title + "");
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }

        // Page 0 is requested with a tag that selects the result event type. The progress dialog
        // is closed by either the result or the error case.
        okhttpRequest.myDownload(0, "type_my_download");
        LoadingCustom.showprogress(mAct, "正在加载", true);
    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });

        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry only re-runs initData. The panel stays visible until the "my_download"
                // result hides it, and an error leaves it shown.
                initData();
            }
        });
    }

    private void setData() {
        adapter = new Fragment_My_Download_Adapter(mAct, downloadsBeans);
        mListView.setAdapter(adapter);
    }

    private void initListViewSetting() {
        refreshView.setPinnedTime(1500);
        refreshView.setMoveForHorizontal(true);
        // Pull-down refresh is disabled and load-more fires automatically at the end of the list,
        // using the custom footer.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setPinnedContent(true);
        CustomerFooterView footerView = new CustomerFooterView(mAct);
        refreshView.setCustomFooterView(footerView);
        refreshView.setMoveHeadWhenDisablePullRefresh(false);

        refreshView.setAutoRefresh(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Stops the refresh animation after 2 seconds without fetching anything.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests the current page before incrementing, so loads ask for 2, then 3, and
                // so on.
                okhttpRequest.myDownload(page, "type_my_download_more");
                page++;
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                if (direction > 0) {
                    ToastUtils.showToast(mAct, "下拉");
                } else {
                    ToastUtils.showToast(mAct, "上拉");
                }
            }
        });
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position maps straight into downloadsBeans, the same list the adapter is given,
                // so the tapped row and its id match.
                String fid = downloadsBeans.get(position).getFile().getId();
                Intent intent = new Intent(mAct, Activity_Documents_Info.class);
                intent.putExtra("fid", fid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);//解除注册
    }
}
