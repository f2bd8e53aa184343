/*
 * Shows a topic list under a banner of recommended items, and pages in more topics from the
 * server. initData sends the index request through OkhttpRequest and shows a loading dialog.
 * Results are handled as EventBus MessageEvents on the main thread by onProjectEvent, which fills
 * the banner, creates the list adapter, replaces or appends topics, and swaps the list for a retry
 * view on the "error_project_nitout" error. The subscriber is registered in onCreate and
 * unregistered in onDestroy. Tapping a banner page or a row opens Activity_Home_Project with that
 * item's id.
 */
package com.taldania.ishare.actvity.fragment.theme_type;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Home_Project;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_Topics_Type_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_project;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.widget.CustomerFooterView;
import com.taldania.ishare.widget.LoadingCustom;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mark:话题
 */

public class Fragment_Topics_type extends BaseFragment {
    /**
     * Kept across onCreateView calls; non-null means the views, listeners and first request are
     * already set up.
     */
    private View mLayout;
    private Activity mAct;
    private ImageView layout_title_iv_back;//返回
    private TextView layout_title_tv_title;//标题
    private ImageView layout_title_iv_menu;//菜单
    private XRefreshView refreshView;//刷新
    private ListView mListView;
    /**
     * Created in setListData only when recommendations arrive, so it is null until the first
     * "project_rs" event has been handled.
     */
    private Fragment_Topics_Type_Adapter adapter;
    private Banner fragment_layout_type_banner;
    /**
     * Retry view shown in place of the list after a load failure; tapping it repeats initData.
     */
    private LinearLayout iv_project;
    private RelativeLayout ll_project;
    /**
     * Recommended items backing the banner; banner clicks index into the list passed to
     * setBannerData.
     */
    private List<Home_Item_project.DataBean.RecommendsBean> recommendsBeanList = new ArrayList<>();
    /**
     * Topics shown in the list; replaced by a "project_ts" result and extended by each non-empty
     * load-more page.
     */
    private List<Home_Item_project.DataBean.ThemesBean> themesBeanList = new ArrayList<>();
    /**
     * Holds only the most recent load-more page, used to decide whether anything new arrived.
     */
    private List<Home_Item_project.DataBean.ThemesBean> beans = new ArrayList<>();
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Starts at 2 because the first page comes from the "theme.index" request. Each load-more
     * sends the current value, which advances once that page arrives, so requests go 2, 3, 4…
     */
    private int page = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view lets events reach the retained views
        // for the fragment's whole life; the matching unregister is in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(MessageEvent messageEvent) {
        // Each case casts getData() to a type chosen by the event's type string, so the casts hold
        // only if the sender pairs each type string with the matching data.
        switch (messageEvent.getType()) {
            case "project_rs"://获取推荐
                LoadingCustom.dismissprogress();
                // A successful recommendations result ends the loading dialog and brings the list
                // back in case an earlier failure had hidden it.
                refreshView.setVisibility(View.VISIBLE);
                iv_project.setVisibility(View.GONE);
                recommendsBeanList = (List<Home_Item_project.DataBean.RecommendsBean>) messageEvent.getData();
                setBannerData(recommendsBeanList);
                break;
            case "project_ts"://获取主题
                themesBeanList = (List<Home_Item_project.DataBean.ThemesBean>) messageEvent.getData();
                // Relies on the adapter built by the "project_rs" case, so this case expects
                // recommendations to have been handled first.
                adapter.notifyDataSetChanged(themesBeanList);
                break;
            case "project_more"://获取更多
                beans = (List<Home_Item_project.DataBean.ThemesBean>) messageEvent.getData();
                // Example: with page 2 requested, a page of 10 topics is appended and page becomes
                // 3; an empty page instead tells the footer that loading is complete, leaving page
                // unchanged.
                if (beans.size() > 0) {
                    themesBeanList.addAll(beans);
                    adapter.notifyDataSetChanged(themesBeanList);
                    page++;
                    refreshView.stopLoadMore();
                } else {
                    refreshView.setLoadComplete(true);
                }
                break;
            case "error"://加载失败
                // Only this error payload changes the screen; for any other "error" data the
                // loading dialog is not dismissed here.
                if (messageEvent.getData().equals("error_project_nitout")) {
                    LoadingCustom.dismissprogress();
                    refreshView.setVisibility(View.GONE);
                    iv_project.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs once per fragment instance; later calls detach the kept view from its old
        // parent, since a view with a parent cannot be added to another container.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_topics_type, null);
            initView();
            initData();
            onClickListener();
        } else {
            ViewGroup mViewGroup = (ViewGroup) mLayout.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(mLayout);
            }
        }
        return mLayout;
    }

    private void initView() {
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        iv_project = (LinearLayout) mLayout.findViewById(R.id.iv_project);
        ll_project = (RelativeLayout) mLayout.findViewById(R.id.ll_project);
        refreshView = (XRefreshView) mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        View view = LayoutInflater.from(mAct).inflate(R.layout.fragment_layout_type_banner, null);
        fragment_layout_type_banner = (Banner) view.findViewById(R.id.fragment_layout_type_banner);
        // The banner layout becomes list position 0, which is why row clicks subtract one.
        mListView.addHeaderView(view);
        // Refresh settings are applied here, before initData sends the first request.
        initListViewSetting();
    }

    private void initData() {
        String query = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        // Appending an empty string turns a missing title extra into the text "null" instead of
        // passing null.
        layout_title_tv_title.setText(query + "");
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
        // Page 0 goes with the index request; the results come back asynchronously as events
        // handled in onProjectEvent, not as a return value.
        okhttpRequest.project("theme.index", 0);//获取主题数据
        LoadingCustom.showprogress(getContext(), "正在加载", true);
    }

    private void setBannerData(List<Home_Item_project.DataBean.RecommendsBean> recommendsBeanList) {
        List<String> imagelist = new ArrayList<>();
        List<String> bannertitlelist = new ArrayList<>();
        // Only the image paths go to the banner adapter, one per recommendation in list order.
        for (int i = 0; i < recommendsBeanList.size(); i++) {
            imagelist.add(recommendsBeanList.get(i).getLargePicPath());
            bannertitlelist.add(recommendsBeanList.get(i).getTitle());
        }
        fragment_layout_type_banner.setIndicator(new CircleIndicator(fragment_layout_type_banner.getContext()));
        fragment_layout_type_banner.setAdapter(new BannerImageAdapter<String>(imagelist) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                new ImageUtils.GlideImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        fragment_layout_type_banner.isAutoLoop(true);
        // Banner pages advance every 3000 ms with a centred circle indicator.
        fragment_layout_type_banner.setLoopTime(3000);
        fragment_layout_type_banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        //跳转
        fragment_layout_type_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int i) {
                Intent intent = new Intent(mAct, Activity_Home_Project.class);
                // The click position i indexes the recommendation list, and that item's id is
                // passed on as "tid".
                intent.putExtra("tid", recommendsBeanList.get(i).getId());
                startActivity(intent);
            }
        });
        fragment_layout_type_banner.start();
        // The list adapter is created only after the banner is configured, bound to the topic list
        // held at that moment.
        setListData();
    }

    private void setListData() {
        adapter = new Fragment_Topics_Type_Adapter(mAct, themesBeanList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void handleMessage3(Message msg) {

    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });
        iv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the whole first load: title, index request and loading dialog.
                initData();
            }
        });
    }

    /**
     * Mark:listview的一些刷新加载新的……
     */
    private void initListViewSetting() {
        refreshView.setPinnedTime(1500);
        refreshView.setMoveForHorizontal(true);
        //是否禁用下拉刷新  默认是可以刷新
        refreshView.setPullRefreshEnable(false);
        //是否拒绝上拉加载更多  默认是可以更多
        refreshView.setPullLoadEnable(true);
        //是否可以上拉滑到底部的时候自动加载更多
        refreshView.setAutoLoadMore(false);
        //是否固定时间
        refreshView.setPinnedContent(true);
        //加载更多试图底部
        refreshView.setCustomFooterView(new CustomerFooterView(mAct));
        refreshView.setMoveHeadWhenDisablePullRefresh(false);
        //自动刷新是否可以，有待考证
        refreshView.setAutoRefresh(false);
        //上拉下拉刷新数据
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down refresh is disabled above, so this only clears the animation after
                // 2000 ms if a refresh is ever started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page counter moves forward only when a non-empty page arrives, in the
                // "project_more" handler.
                okhttpRequest.project("theme.more", page);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                // A positive direction means the release followed a pull down; zero or negative is
                // reported as pull-up.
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
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                LogUtils.i("onScroll");
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mAct, Activity_Home_Project.class);
                // i - 1 skips the banner header: tapping the first topic row gives i = 1 and reads
                // index 0.
                intent.putExtra("tid", themesBeanList.get(i - 1).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onCreate, so no further events reach this fragment's
        // views.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
