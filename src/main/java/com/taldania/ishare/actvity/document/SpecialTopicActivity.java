/*
 * Lists topics in a grid. initData requests the first page, and results arrive as MessageEvents
 * handled on the main thread. A "project_ts" event replaces the list, a "project_more" event
 * appends a page, and an empty page ends paging. Pulling up asks SmartRefreshLayout for the next
 * page, pull-to-refresh is off, and tapping a topic opens SpecialDetailsActivity with its id.
 */
package com.taldania.ishare.actvity.document;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_Topics_Type_Adapter;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_project;
import com.taldania.ishare.widget.LoadingCustom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.utils.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialTopicActivity extends BaseActivity {

    @BindView(R.id.rv_special_topic)
    GridView rvSpecialTopic;
    private Fragment_Topics_Type_Adapter specialTopicAdapter;
    private List<Home_Item_project.DataBean.ThemesBean> themesBeanList = new ArrayList<>();
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    /**
     * Next page to request on load-more; the first pull-up asks for page 2, and each page that
     * arrives with items adds one.
     */
    private int page = 2;
    private List<Home_Item_project.DataBean.ThemesBean> beans = new ArrayList<>();
    @BindView(R.id.image)
    LinearLayout image;

    /**
     * Every MessageEvent comes here; unmatched types only dismiss the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(MessageEvent messageEvent) {
        LoadingCustom.dismissprogress();
        switch (messageEvent.getType()) {
            case "error":
                // Only the "error_project_nitout" error shows the retry placeholder.
                if (messageEvent.getData().equals("error_project_nitout")) {
                    image.setVisibility(View.VISIBLE);
                }
                customView.finishLoadMore();
                break;
            case "project_ts":
                image.setVisibility(View.GONE);
                // The field now points to the event's list, and later "project_more" pages are
                // added into that same list.
                themesBeanList = (List<Home_Item_project.DataBean.ThemesBean>) messageEvent.getData();
                specialTopicAdapter.notifyDataSetChanged(themesBeanList);
                break;
            case "project_more":
                beans = (List<Home_Item_project.DataBean.ThemesBean>) messageEvent.getData();
                // Ends the load-more spinner for empty and non-empty pages alike.
                customView.finishLoadMore();
                if (beans.size() > 0) {
                    themesBeanList.addAll(beans);
                    page++;
                    specialTopicAdapter.notifyDataSetChanged(themesBeanList);
                } else {
                    // An empty page means there is no more data, so further pull-up loading is
                    // switched off.
                    customView.setEnableLoadMore(false);
                }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_topic);
        setTitleText("专题");
        ButterKnife.bind(this);
        // Registered before initData so the first response is delivered here.
        EventBus.getDefault().register(this);


        initView();
        initData();

    }

    private void initView() {
        // Only pull-up loading is used; pulling down never reloads the list.
        customView.setEnableRefresh(false);
        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented when a page arrives, so a failed page is requested again.
                okhttpRequest.project("theme.more", page);
            }
        });
        specialTopicAdapter = new Fragment_Topics_Type_Adapter(this, themesBeanList);
        rvSpecialTopic.setAdapter(specialTopicAdapter);
        rvSpecialTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SpecialTopicActivity.this, SpecialDetailsActivity.class);
                // The grid position indexes themesBeanList directly, and the id goes out as the
                // "tid" extra that SpecialDetailsActivity reads.
                intent.putExtra("tid", themesBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The progress dialog shown here is dismissed by onProjectEvent when any event arrives.
        okhttpRequest.project("theme.index", 0);
        LoadingCustom.showprogress(this, "正在加载", true);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping the retry placeholder requests the first page again.
     */
    @OnClick(R.id.image)
    public void onViewClicked() {
        initData();
    }
}
