/*
 * Shows a party-group list screen: a title bar driven by the hosting activity's intent, a ListView
 * with a clickable image header, and an XRefreshView wrapper set up for load-more only. The
 * inflated layout is kept in mLayout, so the setup chain runs once, on the first onCreateView.
 * That chain must run in its fixed order, because the later steps read the views that initView
 * looks up. The refresh and load-more callbacks do no loading; each just ends its animation after
 * a two-second delay.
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
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.TestData;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_Party_Group_Type_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.widget.CustomerFooterView;

public class Fragment_Party_Group_Type extends BaseFragment {
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    private Activity mAct;
    /**
     * Built once and reused; a non-null value means the setup chain has already run for this
     * fragment instance.
     */
    private View mLayout;

    /*下拉刷新控件*/
    private XRefreshView refreshView;
    private ListView mListView;
    private Fragment_Party_Group_Type_Adapter adapter;

    private View headView;
    private ImageView iv_head;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView has to come first, because initData, onClickListener and initListViewSetting
        // all dereference the fields it assigns, including headView.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_party_group_type, null);
            initView();
            initData();
            onClickListener();
            initListViewSetting();
            setData();
        } else {
            // A View can have only one parent, so the cached layout is detached from its previous
            // container before being returned; otherwise adding it to the new container would
            // throw.
            ViewGroup p = (ViewGroup) mLayout.getParent();
            if (p != null) {
                p.removeView(mLayout);
            }
        }
        return mLayout;
    }

    @Override
    protected void handleMessage3(Message message) {

    }

    private void initView() {
        layout_title_iv_back =  (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title =  (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        refreshView = (XRefreshView) mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);

        // Inflated with no parent, so it takes its size from the ListView once it is added as a
        // header.
        headView = View.inflate(mAct,R.layout.layout_fragment_party_group_head,null);
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        Glide.with(mAct)
                .load("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2654143261,978634435&fm=27&gp=0.jpg")
                .into(iv_head);
        // The header is added before setData calls setAdapter, the order older ListView
        // implementations require.
        mListView.addHeaderView(headView);
    }
    private void initData() {
        // Both values come from the activity's launching intent, so every fragment hosted by the
        // same activity gets the same title and menu setting.
        String pageTitle = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        // String concatenation turns the extra into text, so a missing title extra is shown as the
        // word null.
        layout_title_tv_title.setText(""+pageTitle);
        if (showmenu){
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        }else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
    }
    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });
        //头部点击事件
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mAct,"点击了头部");
            }
        });
    }
    private void setData() {
        TestData.getDefaultTestData("党团数据不必再细说近期vivo、OPPO轮番带给我们的惊喜了，NEX、Find X已经成为国产乃至世界范围内智能手机的标杆。国产手机","需1下载券   375.4KB");
        mListView.setAdapter(adapter);
    }

    /**
     * 初始化listview设置项
     */
    private void initListViewSetting() {
        // 设置刷新完成以后，headerview固定的时间
        refreshView.setPinnedTime(1500);
        refreshView.setMoveForHorizontal(true);
        // 设置下拉刷新是否可用
        refreshView.setPullRefreshEnable(false);
        // Pull-down is off and bottom load-more is on, so the custom footer below is the loading
        // indicator the user sees.
        refreshView.setPullLoadEnable(true);
        // 设置自动加载更多(滑动到底部自动加载更多)
        refreshView.setAutoLoadMore(true);
        refreshView.setPinnedContent(true);
        // 设置自定义的XFooterView
        refreshView.setCustomFooterView(new CustomerFooterView(mAct));
        //当禁用下拉头部时，是否允许view跟随手势移动预留空间
        refreshView.setMoveHeadWhenDisablePullRefresh(false);
        // 是否可以在刚开始自动刷新一下
        refreshView.setAutoRefresh(false);

        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {


            @Override
            public void onRefresh(boolean isPullDown) {
                // 模拟刷新，延时后结束
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // 加载更多，延时后结束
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
                // A positive direction means the gesture moved downward and any other value means
                // upward, so a zero value falls into the upward branch.
                if (direction > 0) {
                    ToastUtils.showToast(mAct,"下拉");
                } else {
                    ToastUtils.showToast(mAct,"上拉");
                }
            }

        });
        // The scroll callbacks only write log entries and do not change list state.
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
                // Positions count the header view, so the header is position 0 and the first data
                // row reports 1.
                ToastUtils.showToast(mAct,"点击了:"+position);
            }
        });

    }


}
