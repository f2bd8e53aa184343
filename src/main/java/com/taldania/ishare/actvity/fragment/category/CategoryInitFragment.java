/*
 * Lists the files of a category with paged load-more through an XRefreshView, plus an optional
 * picture header, all filled from network replies delivered as EventBus events. initData reads the
 * title, menu flag and cid from the host intent and requests the first batch. categoryinitMessage
 * replaces the list on the first-batch event, appends on each load-more event and shows a
 * tap-to-retry layout on a network error. Whether a header row exists is tracked through
 * appPicUrl, which decides both when setBannerData runs and how the item click handler maps list
 * positions. The subscriber lives from onCreate to onDestroy, and the inflated layout is reused
 * across view recreation.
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
import com.taldania.ishare.adapter.home_category.Home_CategoryInit_Adapter;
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

public class CategoryInitFragment extends BaseFragment {

    private View mLayout;
    private Activity mAct;
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    private XRefreshView refreshView;
    private ListView mListView;
    /**
     * Retry layout shown in place of the list after a network error; tapping it reruns initData.
     */
    private LinearLayout image;
    /**
     * Header inflated in initView but attached to the list only by setBannerData.
     */
    private View viewHead;
    private Home_CategoryInit_Adapter adapter;
    private Banner fragment_layout_type_banner;
    /**
     * Header picture URL from the last first-batch reply that had a leaflet; when non-empty,
     * setBannerData has run and a header row sits at list position 0.
     */
    private String appPicUrl;

    private ImageView imageView;
    private String cid;
    private LinearLayout fragment_layout_type_ll_change_one;

    //服务器请求
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Starts at 2 because initData already fetches the first batch with a separate call; it
     * advances only when a load-more reply arrives.
     */
    private int page = 2;

    /**
     * Rows shown by the adapter; replaced by the first-batch event and grown by load-more events.
     */
    private List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> listBeans = new ArrayList<>();
    /**
     * Last load-more batch, kept only until it is appended to listBeans.
     */
    private List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> list = new ArrayList<>();

    @Override
    protected void handleMessage3(Message msg) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryinitMessage(MessageEvent messageEvent) {
        // Types are matched as exact strings; any type not listed is ignored.
        switch (messageEvent.getType()) {
            case "category_two_detail":
                LoadingCustom.dismissprogress();
                // A successful first batch also clears an earlier error state, hiding the retry
                // layout and showing the list again.
                image.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                Home_Item_Category_Out.DataBean dataBean = (Home_Item_Category_Out.DataBean) messageEvent.getData();
                // The reply's file list replaces listBeans by reference, so later load-more
                // batches are appended to that same list.
                listBeans = dataBean.getFileOfCategory().getFiles();
                adapter.notifyDataSetChanged(listBeans);

                // appPicUrl takes the leaflet's URL whether or not it is empty; the header is set
                // up only when it is non-empty.
                if (dataBean.getLeaflet() != null) {
                    appPicUrl = dataBean.getLeaflet().getAppPicUrl();
                    if (!StringUtils.isEmpty(dataBean.getLeaflet().getAppPicUrl())) {
                        setBannerData();
                    }
                }

                break;
            case "category_two_detail_more":
                list = (List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean>) messageEvent.getData();
                // Counted on every reply, empty or not: the first load-more asks for page 2, its
                // reply moves page to 3, and the next request asks for 3.
                page++;
                // An empty batch is taken as the end of the data, so setLoadComplete(true) marks
                // loading finished in place of stopLoadMore.
                if (list.size() > 0) {
                    listBeans.addAll(list);
                    adapter.notifyDataSetChanged(listBeans);
                    refreshView.stopLoadMore();
                } else {
                    refreshView.setLoadComplete(true);
                }
                break;
            case "error":
                // Only this error code is handled; stopLoadMore is called as well so that a
                // pending load-more footer is released too.
                if (messageEvent.getData().equals("error_categoryin_netout")) {
                    LoadingCustom.dismissprogress();
                    refreshView.stopLoadMore();
                    // Tapping this layout calls initData, which sends the first-batch request
                    // again without resetting page.
                    image.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                break;
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and wired only on the first call; later calls return the same
        // view, so the first request is not repeated on view recreation.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_categoryinit, null);
            initView();
            initData();
            onClickListener();
            initListViewSetting();
        } else {
            // A View can have only one parent, so the cached layout is detached from its previous
            // container before being returned again.
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }

        }
        return mLayout;
    }


    private void initView() {
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        image = (LinearLayout) mLayout.findViewById(R.id.image);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        refreshView = (XRefreshView) mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        // The header is built here with the banner hidden and the logo image shown, so it displays
        // a single picture; the tab strip and the change-one row are hidden too.
        viewHead = LayoutInflater.from(mAct).inflate(R.layout.fragment_layout_type_banner, null);
        fragment_layout_type_banner = (Banner) viewHead.findViewById(R.id.fragment_layout_type_banner);
        fragment_layout_type_banner.setVisibility(View.GONE);
        imageView = (ImageView) viewHead.findViewById(R.id.image_logo);
        imageView.setVisibility(View.VISIBLE);
        LinearLayout fragment_layout_type_ll_tab = (LinearLayout) viewHead.findViewById(R.id.fragment_layout_type_ll_tab);
        fragment_layout_type_ll_change_one = (LinearLayout) viewHead.findViewById(R.id.fragment_layout_type_ll_change_one);
        fragment_layout_type_ll_tab.setVisibility(View.GONE);
        fragment_layout_type_ll_change_one.setVisibility(View.GONE);
        //适配器
        adapter = new Home_CategoryInit_Adapter(mAct, listBeans);
        mListView.setAdapter(adapter);
    }

    private void initData() {
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        layout_title_tv_title.setText(title + "");
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }

        cid = mAct.getIntent().getStringExtra("cid");
        // The first batch is asked for with page 0 and its own type tag, distinct from the tag
        // load-more requests use.
        okhttpRequest.getCategoryInit(cid, 0, "type_category");
        LoadingCustom.showprogress(getContext(), "正在加载", true);

    }

    public void setBannerData() {
        // Glide loads appPicUrl into the header's logo image asynchronously.
        Glide.with(mAct).load(appPicUrl).into(imageView);
        // The header is added only once, so repeated first loads such as a retry just reload the
        // picture.
        if (mListView.getHeaderViewsCount() == 0) {
            mListView.addHeaderView(viewHead);
        }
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

        // The change-one row is hidden in initView; its click only shows a toast.
        fragment_layout_type_ll_change_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mAct,"点击了换一换");
            }
        });


    }

    private void initListViewSetting() {
        refreshView.setPinnedTime(1500);
        refreshView.setMoveForHorizontal(true);
        // Pull-to-refresh is off and load-more is on but not automatic, so new pages are asked for
        // only through the footer's pull-up.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(false);
        refreshView.setPinnedContent(true);
        refreshView.setCustomFooterView(new CustomerFooterView(mAct));
        refreshView.setMoveHeadWhenDisablePullRefresh(false);
        refreshView.setAutoRefresh(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // No request is made on refresh; the refreshing state is just cleared after 2000
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page is incremented when the reply arrives, so a failed batch is asked for
                // again.
                okhttpRequest.getCategoryInit(cid, page, "type_categoryinit_more");
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                // A positive direction is reported as a pull down, anything else as a pull up,
                // each as a toast.
                if (direction > 0) {
                    ToastUtils.showToast(mAct, "下拉");
                } else {
                    ToastUtils.showToast(mAct, "上拉");
                }
            }
        });

        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Scroll callbacks only write log lines.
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
                // A non-empty appPicUrl means the header occupies position 0, so positions shift
                // by one: tapping position 3 opens listBeans index 2, and tapping the header at 0
                // does nothing.
                if (!StringUtils.isEmpty(appPicUrl)) {
                    //点开有头部
                    if (position > 0) {
                        String fid = listBeans.get(position - 1).getId();
                        //传值跳转文档详情
                        Intent intent = new Intent(mAct, Activity_Documents_Info.class);
                        intent.putExtra("fid", fid);
                        startActivity(intent);
                    }
                } else {
                    // Without a header the clicked position is the listBeans index itself.
                    String fid = listBeans.get(position).getId();
                    //文档没有头部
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
        // Pairs with the registration in onCreate, so the default bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
