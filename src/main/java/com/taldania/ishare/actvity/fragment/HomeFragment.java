package com.taldania.ishare.actvity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.actvity.InformationActivity;
import com.taldania.ishare.actvity.LoginActivity;
import com.taldania.ishare.actvity.fragment.search.SearchActivity;
import com.taldania.ishare.adapter.home.Fragment_Home_Item_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_Hot;
import com.taldania.ishare.utils.SchemeJumpUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.UmengTools;
import com.taldania.ishare.widget.Fragment_Home_Title_View;
import com.taldania.ishare.widget.LoadingCustom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * -★- file   : HomeFragment.java
 * -★- desc   : 首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener{

    List<Home_Item_Hot.DataBean.RecommendsBean> recommendsBeanList = new ArrayList<>();
    List<Home_Item_Hot.DataBean.FpsBean> FpsBeanList = new ArrayList<>();
    List<Home_Item_Hot.DataBean.IconsBean> IconsBeanList = new ArrayList<>();
    List<Home_Item_Hot.DataBean.RecommendsBean> recommendsBeans = new ArrayList<>();

    private static final String TAG = "HomeFragment";
    private View mLayout;
    private Activity mAct;
    private TextView home_title_edittext;
    private View vHead;
    private View vFooter;
    private ListView mListView;
    private RelativeLayout rl_message;
    /**
     * This is static, so the unread count outlives the fragment view. onResume applies it again,
     * because the event may arrive while the view is hidden.
     */
    public static int newNum;
    private LinearLayout iv_root,ll_root;
    private TextView tv_home_information;
    private Fragment_Home_Title_View fragment_homt_title_view;
    private SmartRefreshLayout refreshView;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private Fragment_Home_Item_Adapter adapter;
    /**
     * The initial load and pull-to-refresh request "home.index" with 0, so the first load-more
     * asks for page 2. Refresh resets the counter to 2.
     */
    private int page = 2;
    private boolean isFrist = true;
    public static long lastRefreshTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        UmengTools.umengEvent(mAct,"home_page");
    }


    /**
     * A single subscriber handles every event type. Refresh and load-more are finished on each
     * event, even unrelated ones such as "search", so the spinners never stay open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent MessageEvent) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        switch (MessageEvent.getType()){
            case "search" :
                startActivity(new Intent(getActivity(), SearchActivity.class));

                break;
            case "Fps":
                FpsBeanList = (List<Home_Item_Hot.DataBean.FpsBean>) MessageEvent.getData();
                fragment_homt_title_view.setmBannerList(FpsBeanList);
                fragment_homt_title_view.setBannerData();
                break;
            case "banner":
                Home_Item_Hot.DataBean.FpsBean fpsBean = (Home_Item_Hot.DataBean.FpsBean) MessageEvent.getData();
                String androidClkUrl = fpsBean.getAndroidClkUrl();
                UmengTools.umengEvent(mAct,"banner_click",androidClkUrl);
                SchemeJumpUtils.jump(getActivity(),androidClkUrl);
                break;
            case "Icons":
                IconsBeanList = (List<Home_Item_Hot.DataBean.IconsBean>) MessageEvent.getData();
                fragment_homt_title_view.setGridViewData(IconsBeanList);
                fragment_homt_title_view.setGrideData();
                break;
            // A fresh first page replaces the list. It removes any end-of-list footer, turns
            // load-more back on and swaps the error view for the content.
            case "recommends":
                LoadingCustom.dismissprogress();
                mListView.removeFooterView(vFooter);
                refreshView.setEnableLoadMore(true);
                iv_root.setVisibility(View.GONE);
                ll_root.setVisibility(View.VISIBLE);
                // The field is reassigned and passed to the adapter. The item click handler reads
                // this same field, so positions keep matching what the adapter shows.
                recommendsBeanList = ((List<Home_Item_Hot.DataBean.RecommendsBean>) MessageEvent.getData());
                adapter.notifyDataSetChanged(recommendsBeanList);
                break;
            // An empty page marks the end of the data: load-more is turned off and the footer is
            // shown. The footer view is inflated once and then reused.
            case "recommends_more":
                recommendsBeans = ((List<Home_Item_Hot.DataBean.RecommendsBean>) MessageEvent.getData());
                // A null payload leaves the list and the load-more state unchanged.
                if (MessageEvent.getData() == null) {
                    return;
                }
                if (recommendsBeans.size() > 0) {
                    recommendsBeanList.addAll(recommendsBeans);
                    adapter.notifyDataSetChanged(recommendsBeanList);
                } else {
                    refreshView.setEnableLoadMore(false);
                    if (vFooter == null) {
                        vFooter = View.inflate(mAct, R.layout.layout_footer, null);
                    }
                    mListView.addFooterView(vFooter);
                }
                break;
            // The first home load failure retries silently once. Later failures hide the list and
            // show iv_root, which retries when tapped.
            case "error":
                if (MessageEvent.getData().equals("error_home_nitout")){
                    if (isFrist){
                        initData();
                        isFrist = false;
                    }else {
                        LoadingCustom.dismissprogress();
                        iv_root.setVisibility(View.VISIBLE);
                        ll_root.setVisibility(View.GONE);
                    }
                }

                break;
            case "msg.newNum":
                // Any count of 0 or less hides the badge.
                newNum = (int) MessageEvent.getData();
                if (newNum>0){
                    tv_home_information.setVisibility(View.VISIBLE);
                    tv_home_information.setText(newNum+"");
                }else {
                    tv_home_information.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // As in DocumentFragment, the layout is built and loaded only once. A recreated view
        // reuses it after detaching it from its previous parent.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_home, null);
            initView();
            watchSearch();
            initData();
        } else {
            ViewGroup localViewGroup = (ViewGroup) mLayout.getParent();
            if (localViewGroup != null)
                localViewGroup.removeView(mLayout);
        }
        return mLayout;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (newNum>0){
            tv_home_information.setVisibility(View.VISIBLE);
            tv_home_information.setText(newNum+"");
        }else {
            tv_home_information.setVisibility(View.GONE);
        }
    }
    private void initView() {
        vHead = View.inflate(mAct, R.layout.fragment_weiget_home_listview_head, null);
        fragment_homt_title_view = (Fragment_Home_Title_View) vHead.findViewById(R.id.fragment_homt_title_view);
        rl_message = (RelativeLayout)mLayout.findViewById(R.id.rl_message);
        refreshView = (SmartRefreshLayout)mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        home_title_edittext = (TextView) mLayout.findViewById(R.id.home_title_edittext);
        ll_root = (LinearLayout) mLayout.findViewById(R.id.ll_root);
        iv_root = (LinearLayout) mLayout.findViewById(R.id.iv_root);
        tv_home_information = (TextView) mLayout.findViewById(R.id.tv_home_information);
        iv_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        rl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(AppConfig.SESSIONID)){
                    Intent intent = new Intent(mAct, LoginActivity.class);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getActivity(), InformationActivity.class));
                }

            }
        });
        // The header is added before setAdapter, because older ListView versions reject headers
        // added afterwards. It takes position 0, which shifts every item down by one.
        mListView.addHeaderView(vHead);
        adapter = new Fragment_Home_Item_Adapter(mAct, recommendsBeanList);
        mListView.setAdapter(adapter);
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The current page is requested, then the counter moves on. Each load-more asks
                // for the next page: 2, 3, 4 and so on.
                okhttpRequest.loadDatas("home.more",page);
                page++;
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always reloads the first data set and restarts paging at 2.
                okhttpRequest.loadDatas("home.index",0);
                page = 2;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // skip the header and the footer rows
                if (position == 0 || position == (recommendsBeanList.size()+1)) {
                    return;
                }
                UmengTools.umengEvent(mAct,"home_recommend","top20");
                // The header sits at position 0, so list index = position - 1. For example,
                // position 1 opens item 0.
                String fid = recommendsBeanList.get(position - 1).getId();
                Intent intent = new Intent(mAct,Activity_Documents_Info.class);
                intent.putExtra("fid",fid);
                intent.putExtra("fName", recommendsBeanList.get(position-1).getName());
                startActivity(intent);
            }
        });
    }

    public void toast(String s){
        Toast.makeText(mAct, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {

    }

    private void watchSearch() {
        home_title_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengTools.umengEvent(mAct,"search_click");
                String editTextContent = home_title_edittext.getText().toString();
                // A click only posts a "search" event, carrying the current text. This fragment's
                // own subscriber receives it and opens SearchActivity.
                EventBus.getDefault().post(new MessageEvent<String>("search", editTextContent));

            }
        });
    }

    /**
     * The request starts before the progress dialog appears. The dialog is dismissed by the
     * "recommends" event or by a repeated load error.
     */
    private void initData() {
        okhttpRequest.loadDatas("home.index",0);
        LoadingCustom.showprogress(getContext(), "正在加载", true);
    }


    @Override
    protected void handleMessage3(Message msg) {

    }

    /**
     * This is paired with the registration in onCreate, so the bus stops delivering events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
