/*
 * Shows a list of files for a category whose id, title and menu flag come from the hosting
 * activity's intent, with an optional leaflet picture as the list header. initData sends the first
 * request through OkhttpRequest and shows a loading dialog. Results come back on the main thread
 * as EventBus events handled by categoryinitMessage, which stores the file list, adds the header
 * when a picture URL is present, appends load-more pages or switches to the error view. Load-more
 * is started by XRefreshView and sends the page field, and tapping a row opens
 * Activity_Documents_Info with that file's id. Events reach the fragment only between the register
 * call in onCreate and the unregister call in onDestroy.
 */
package com.taldania.ishare.actvity.fragment.category;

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
import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.adapter.Home_CategoryInit_Adapter2;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Out;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomerFooterView;
import com.taldania.ishare.widget.LoadingCustom;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryInitFragment2 extends BaseFragment {

    /**
     * Root view, inflated once and reused across onCreateView calls so that the list, its header
     * and the loaded data survive view recreation.
     */
    private View mLayout;
    private Activity mAct;
    private XRefreshView refreshView;
    private ListView mListView;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Next page to ask for on load-more; it starts at 2 and advances only when a load-more reply
     * arrives.
     */
    private int page = 2;
    private Home_CategoryInit_Adapter2 adapter;
    private ImageView layout_title_iv_back;
    private ImageView layout_title_iv_menu;
    private TextView layout_title_tv_title;
    private LinearLayout image;
    private Banner fragment_layout_type_banner;
    private ImageView imageView;
    private View viewHead;
    private LinearLayout fragment_layout_type_ll_change_one;
    /**
     * Leaflet picture URL from the first detail event; whether it is empty decides whether list
     * position 0 is the header in onItemClick.
     */
    private String appPicUrl;
    /**
     * Category id read from the intent and reused by every load-more request.
     */
    private String cid;
    private View vFooter;
    /**
     * Files shown so far: replaced by the first detail event, extended by each non-empty load-more
     * page, and indexed by onItemClick.
     */
    private List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean2> listBeans = new ArrayList<>();
    /**
     * Last load-more page, kept only to test it for emptiness and append it to listBeans.
     */
    private List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean2> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, which the view updates in this handler
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryinitMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "category_two_detail":
                // Closes the dialog opened by initData.
                LoadingCustom.dismissprogress();
                // Replaces the list rather than appending to it.
                listBeans = ((Home_Item_Category_Out.DataBean) messageEvent.getData()).getFileOfCategory().getDetails();
                if (((Home_Item_Category_Out.DataBean) messageEvent.getData()).getLeaflet() != null) {
                    appPicUrl = ((Home_Item_Category_Out.DataBean) messageEvent.getData()).getLeaflet().getAppPicUrl();
                    // Only a non-empty picture URL adds the header; a null leaflet or an empty URL
                    // leaves the list without one.
                    if (!StringUtils.isEmpty(((Home_Item_Category_Out.DataBean) messageEvent.getData()).getLeaflet().getAppPicUrl())) {
                        setBannerData();
                    }
                }
                break;
            case "category_two_detail_more":
                list = ((Home_Item_Category_Out.DataBean) messageEvent.getData()).getFileOfCategory().getDetails();
                // Advances even when the page comes back empty; for example, if page 2 returns 5
                // items, the next request asks for page 3.
                page++;
                if (list.size() > 0) {
                    listBeans.addAll(list);
                    refreshView.stopLoadMore();
                } else {
                    // An empty page means there is no more data, so load-more is turned off and an
                    // end-of-list footer is appended.
                    refreshView.setLoadComplete(false);
                    refreshView.setPullLoadEnable(false);
                    vFooter = View.inflate(mAct, R.layout.layout_footer, null);
                    mListView.addFooterView(vFooter);
                }
                break;
            case "error":
                // Only this error code is handled; any other error event leaves the screen
                // unchanged.
                if (messageEvent.getData().equals("error_categoryin_netout")) {
                    LoadingCustom.dismissprogress();
                    refreshView.stopLoadMore();
                    // Swaps the list for the tappable error view, whose click listener retries.
                    image.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds everything. Later calls detach the cached view from its old
        // parent, because a View can have only one parent and adding it to the new container while
        // it is still attached would throw.
        if (mLayout == null) {
            mAct = getActivity();
            // Inflated without a parent, so the container's layout params are not applied to the
            // root.
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_categoryinit, null);
            initView();
            initData();
            onClickListener();
            initListViewSetting();
        } else {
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
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        image = (LinearLayout) mLayout.findViewById(R.id.image);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        refreshView = (XRefreshView) mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        // The header is inflated here but is added to the list only in setBannerData.
        viewHead = LayoutInflater.from(mAct).inflate(R.layout.fragment_layout_type_banner, null);
        fragment_layout_type_banner = (Banner) viewHead.findViewById(R.id.fragment_layout_type_banner);
        // The banner and both tab rows are hidden, which leaves just the logo image as header
        // content.
        fragment_layout_type_banner.setVisibility(View.GONE);
        imageView = (ImageView) viewHead.findViewById(R.id.image_logo);
        imageView.setVisibility(View.VISIBLE);
        LinearLayout fragment_layout_type_ll_tab = (LinearLayout) viewHead.findViewById(R.id.fragment_layout_type_ll_tab);
        fragment_layout_type_ll_change_one = (LinearLayout) viewHead.findViewById(R.id.fragment_layout_type_ll_change_one);
        fragment_layout_type_ll_tab.setVisibility(View.GONE);
        fragment_layout_type_ll_change_one.setVisibility(View.GONE);
        mListView.setAdapter(adapter);
    }

    private void initData() {
        // A missing title appears as the text "null" because of the string concatenation below.
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        layout_title_tv_title.setText(title + "");
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
        cid = mAct.getIntent().getStringExtra("cid");
        // Sends 0 for the first page; load-more then continues from the page field, which starts
        // at 2.
        okhttpRequest.getProfessionCategory(cid, 0, "type_category");
        // The dialog stays up until a detail event or the handled error event dismisses it.
        LoadingCustom.showprogress(getContext(), "正在加载", true);
    }

    /**
     * Called from the first-page event handler when a picture URL is present; it loads the picture
     * into the logo view with Glide and then adds the header to the list.
     */
    public void setBannerData() {
        Glide.with(mAct).load(appPicUrl).into(imageView);
        mListView.addHeaderView(viewHead);
    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });
        fragment_layout_type_ll_change_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mAct, "点击了换一换");
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry hides the error view and shows the list again.
                image.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                // Re-reads the intent, sends the first-page request again and shows the loading
                // dialog again.
                initData();//再次请求网络
            }
        });
    }

    /**
     * Sets XRefreshView up for load-more only: pull-down refresh is off, load-more needs an
     * explicit pull, and the footer is a CustomerFooterView.
     */
    private void initListViewSetting() {
        // 设置是否可以下拉刷新
        refreshView.setMoveForHorizontal(true);
        refreshView.setPullRefreshEnable(false);
        // 设置是否可以上拉加载
        refreshView.setPullLoadEnable(true);
        // 设置上拉加载时是否自动加载
        refreshView.setAutoLoadMore(false);
        // 设置是否已置顶
        refreshView.setPinnedContent(true);
        //设置底部footview
        CustomerFooterView customerFooterView = new CustomerFooterView(mAct);
        refreshView.setCustomFooterView(customerFooterView);

        // 是否在listView disable的时候是否继续保持滑动
        refreshView.setMoveHeadWhenDisablePullRefresh(false);
        // 设置是否可以自动刷新
        refreshView.setAutoRefresh(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Stops the refresh indicator 2000 ms later without fetching any data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // The page is incremented when the reply arrives, so a failed request is asked
                // for again.
                okhttpRequest.getProfessionCategory(cid, page, "type_categoryinit_more");//请求新数据
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                // A positive direction is a pull down and anything else is a pull up; either one
                // only shows a toast.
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
                // 有横幅时头部占用第 0 项
                if (!StringUtils.isEmpty(appPicUrl)) {
                    // Position 0 is the header and is ignored; position 3, for example, maps to
                    // listBeans index 2.
                    if (position > 0) {
                        String fid = listBeans.get(position - 1).getFile().getId();
                        Intent intent = new Intent(mAct, Activity_Documents_Info.class);
                        intent.putExtra("fid", fid);
                        startActivity(intent);
                    }
                } else {
                    // Without the header, list positions map directly to listBeans indices.
                    String fid = listBeans.get(position).getFile().getId();
                    Intent intent = new Intent(mAct, Activity_Documents_Info.class);
                    intent.putExtra("fid", fid);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call, no further events reach this fragment or touch its views.
        EventBus.getDefault().unregister(this);
    }
}
