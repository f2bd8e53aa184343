/*
 * Shows the user's own uploads as a paged list and opens a detail screen for a tapped item.
 * onCreateView inflates and wires the layout only once; initData then requests page 0 through
 * OkhttpRequest and shows a loading dialog. Results come back as EventBus MessageEvents, which
 * MyuploadMessage handles on the main thread: it replaces the list, appends a further page, or
 * shows the retry panel. Scrolling to the bottom makes XRefreshView call onLoadMore, which
 * requests the next page number. The list field and the page counter are shared by the event
 * handler, the load-more listener and the item-click listener.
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
import com.taldania.ishare.adapter.homt_theme_type.Fragment_Party_Group_Type_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.My_Upload;
import com.taldania.ishare.widget.CustomerFooterView;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class Fragment_Document_Upload extends BaseFragment {
    private View mLayout;
    private LinearLayout image;
    private Fragment_Party_Group_Type_Adapter adapter;
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    private Activity mAct;
    private XRefreshView refreshView;
    private ListView mListView;
    private LinearLayout ll_no_data;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * List the adapter is told to show and that item clicks index into; a "my_upload" event
     * replaces it wholesale and a "my_upload_more" event extends it with addAll.
     */
    private List<My_Upload.DataBean.UploadsBean> uploadsBeans = new ArrayList<>();
    /**
     * Holds only the most recent page delivered by a "my_upload_more" event, before it is merged
     * into uploadsBeans.
     */
    private List<My_Upload.DataBean.UploadsBean> beans = new ArrayList<>();
    /**
     * Page number sent by the next load-more request; onLoadMore increments it right after
     * sending.
     */
    private int page;

    public Fragment_Document_Upload() {
        // The first scroll-to-bottom therefore requests page 2 and leaves page at 3; the next one
        // requests 3 and leaves 4, and so on.
        this.page = 2;
    }

    /**
     * Registration here is paired with the unregister call in onDestroy, so the fragment receives
     * MessageEvents for its whole lifetime, not only while its view is shown.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }


    /**
     * ThreadMode.MAIN makes EventBus deliver on the UI thread, which is required because every
     * branch touches views; the event's type string chooses the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyuploadMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "error":
                // An "error" event is acted on only when its data equals "error_my_upload"; other
                // errors are ignored. The list is hidden and the image panel shown, whose click
                // handler retries.
                if (messageEvent.getData().equals("error_my_upload")) {
                    LoadingCustom.dismissprogress();
                    image.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }
                break;
            case "my_upload":
                switch (messageEvent.getType()) {
                    case "my_upload":
                        LoadingCustom.dismissprogress();
                        image.setVisibility(View.GONE);
                        // Unchecked cast: the data of a "my_upload" event must be a List of
                        // UploadsBean, or a ClassCastException is thrown here.
                        uploadsBeans = (List<My_Upload.DataBean.UploadsBean>) messageEvent.getData();
                        if (uploadsBeans.size() > 0) {
                            refreshView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged(uploadsBeans);
                        } else {
                            // An empty first page shows the no-data panel and hides the list.
                            ll_no_data.setVisibility(View.VISIBLE);
                            refreshView.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case "my_upload_more":
                switch (messageEvent.getType()) {
                    case "my_upload_more":
                        beans = (List<My_Upload.DataBean.UploadsBean>) messageEvent.getData();
                        if (beans.size() > 0) {
                            // A non-empty page is appended to what is already shown and the
                            // footer's loading state is ended.
                            uploadsBeans.addAll(beans);
                            adapter.notifyDataSetChanged(uploadsBeans);
                            refreshView.stopLoadMore();
                        } else {
                            // An empty page marks loading as complete, so the footer stops asking
                            // for more.
                            refreshView.setLoadComplete(true);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built and wired only on the first call and then reused. On later calls it
        // is detached from its old parent, because a View can have only one parent and adding it
        // to the new container would otherwise throw IllegalStateException.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_document_upload, null);
            // initView must run first, because each following step reads the view fields it fills.
            initView();
            initData();
            onClickListener();
            initListViewSetting();
            setData();
        } else {
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null)
                parent.removeView(mLayout);
        }
        return mLayout;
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
        // A missing "title" extra gives null, which the concatenation below shows as the text
        // "null".
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        layout_title_tv_title.setText(title + "");
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
        // The first request asks for page 0; the retry panel also calls this method, which
        // re-reads the extras and asks for page 0 again without resetting page.
        okhttpRequest.myUpload(0, "type_my_upload");
        // The dialog opened here is dismissed in MyuploadMessage on both the success and the error
        // event.
        LoadingCustom.showprogress(mAct, "正在加载中", true);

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
                initData();
            }
        });
    }


    private void setData() {
        // The adapter starts with the list instance held in uploadsBeans at this moment, which is
        // empty until the first event arrives.
        adapter = new Fragment_Party_Group_Type_Adapter(mAct,uploadsBeans);
        mListView.setAdapter(adapter);
    }

    private void initListViewSetting() {

        refreshView.setPinnedTime(1500);
        refreshView.setMoveForHorizontal(true);
        // Pull-down refresh is off and pull-up load-more with auto-load is on, so reaching the
        // bottom of the list is what triggers onLoadMore.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setPinnedContent(true);
        CustomerFooterView customerFooterView = new CustomerFooterView(mAct);
        refreshView.setCustomFooterView(customerFooterView);
        refreshView.setMoveHeadWhenDisablePullRefresh(false);
        refreshView.setAutoRefresh(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Only ends the refresh animation after 2000 ms; no data is reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page counter advances whether or not the request later succeeds or returns
                // an empty page.
                okhttpRequest.myUpload(page, "type_my_upload_more");
                page++;
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                // A positive direction means a downward pull and a negative or zero one an upward
                // pull; each only shows a toast.
                if (direction > 0) {
                    ToastUtils.showToast(mAct,"下拉");
                    //下拉刷新
                } else {
                    ToastUtils.showToast(mAct,"上拉");
                    //上拉加载
                }
            }
        });
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                LogUtils.i("onScroll");
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes uploadsBeans directly, and the item's id is passed to
                // Activity_Documents_Info as the "fid" extra.
                String fid = uploadsBeans.get(position).getId();
                Intent intent = new Intent(mAct, Activity_Documents_Info.class);
                intent.putExtra("fid", fid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void handleMessage3(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

}
