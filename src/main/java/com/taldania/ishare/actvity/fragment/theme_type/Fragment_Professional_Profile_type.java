/*
 * Shows a list screen headed by an image banner, with the title bar filled from the launching
 * Intent. onCreateView builds the layout once and keeps it in mLayout. It then wires the views,
 * title, click handlers, refresh behaviour and banner content, in that order. Later calls hand
 * back the same view. The banner images come from TestData's default banner items, and the refresh
 * container only plays its animations, stopping them after a fixed delay without loading anything.
 */
package com.taldania.ishare.actvity.fragment.theme_type;

import android.app.Activity;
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
import com.taldania.ishare.TestData;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_Topics_Type_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.bean.Home_Banner_Item;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.widget.CustomerFooterView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Professional_Profile_type extends BaseFragment {
    /**
     * Root view inflated on the first onCreateView and reused afterwards; being non-null also
     * means setup has already run.
     */
    private View mLayout;
    /**
     * Hosting activity, captured on first view creation; its Intent supplies the title and menu
     * flag, and finish() on it closes the screen.
     */
    private Activity mAct;
    private ImageView layout_title_iv_back;//返回
    private TextView layout_title_tv_title;//标题
    private ImageView layout_title_iv_menu;//菜单
    private XRefreshView refreshView;//刷新
    private ListView mListView;
    private Fragment_Topics_Type_Adapter adapter;
    /**
     * Both this banner and the row below live in the separately inflated header layout, so they
     * are looked up on that header view rather than on mLayout.
     */
    private Banner fragment_layout_type_banner;
    private LinearLayout fragment_layout_type_ll_change_one;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only while no view exists yet, so listeners and the banner are configured
        // once per fragment instance. On later calls the kept view is first detached from its old
        // parent, because adding a view that already has a parent throws IllegalStateException.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_professional_profile_type, null);
            initView();
            initData();
            onClickListener();
            initListViewSetting();
            setData();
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
        refreshView = (XRefreshView) mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        // The banner row is its own layout, added as a ListView header so it scrolls with the rows
        // and takes list position 0.
        View view = LayoutInflater.from(mAct).inflate(R.layout.fragment_layout_type_banner, null);
        fragment_layout_type_banner = (Banner) view.findViewById(R.id.fragment_layout_type_banner);
        LinearLayout fragment_layout_type_ll_tab = (LinearLayout) view.findViewById(R.id.fragment_layout_type_ll_tab);
        fragment_layout_type_ll_change_one = (LinearLayout) view.findViewById(R.id.fragment_layout_type_ll_change_one);
        // The header layout is shared; here its tab row is hidden and the 'change one' row is
        // shown in its place.
        fragment_layout_type_ll_tab.setVisibility(View.GONE);
        fragment_layout_type_ll_change_one.setVisibility(View.VISIBLE);
        mListView.addHeaderView(view);
    }

    private void initData() {
        String query = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        // Appending an empty string turns a missing extra into the text "null" rather than passing
        // null to setText.
        layout_title_tv_title.setText(query + "");
        // The flag defaults to false, so the menu icon stays hidden unless the launching Intent
        // asks for it.
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
    }

    private void setData() {
        List<Home_Banner_Item> bannerlist = TestData.getDefaultTestBannder();
        List<String> imagelist = new ArrayList<>();
        List<String> bannertitlelist = new ArrayList<>();
        // Each banner item contributes one image URL, in list order; only the URL list is handed
        // to the banner adapter.
        for (int i = 0; i < bannerlist.size(); i++) {
            imagelist.add(bannerlist.get(i).getUrls());
            bannertitlelist.add(bannerlist.get(i).getTitles());
        }
        fragment_layout_type_banner.setIndicator(new CircleIndicator(fragment_layout_type_banner.getContext()));
        fragment_layout_type_banner.setAdapter(new BannerImageAdapter<String>(imagelist) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page loads its URL through ImageUtils.GlideImageLoader into the holder's
                // image view.
                new ImageUtils.GlideImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        // Pages advance automatically every 1500 ms with a centred circle indicator; start() is
        // called last, after adapter, indicator and timing are configured.
        fragment_layout_type_banner.isAutoLoop(true);
        fragment_layout_type_banner.setLoopTime(1500);
        fragment_layout_type_banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        fragment_layout_type_banner.start();

        TestData.getDefaultTestData("专业资料", "专业资料 需3下载券   375.4KB");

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
//        换一换的点击事件
        fragment_layout_type_ll_change_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mAct,"点击了换一换");
            }
        });
    }

    /**
     * Mark:listview的一些刷新加载新的
     */
    private void initListViewSetting() {
        // Pull-down refresh is turned off while pull-up loading is on and fires automatically at
        // the bottom, so onLoadMore below is the callback that normally runs.
        refreshView.setPinnedTime(1500);
        refreshView.setMoveForHorizontal(true);
        //是否禁用下拉刷新  默认是可以刷新
        refreshView.setPullRefreshEnable(false);
        //是否拒绝上拉加载更多  默认是可以更多
        refreshView.setPullLoadEnable(true);
        //是否可以上拉滑到底部的时候自动加载更多
        refreshView.setAutoLoadMore(true);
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
                // Ends the loading footer after 2000 ms; the list content does not change.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopLoadMore();
                    }
                }, 2000);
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

                // Position i counts the banner header as 0, so the first data row reports 1.
                ToastUtils.showToast(mAct, "点击了:" + i);

            }
        });
    }
}
