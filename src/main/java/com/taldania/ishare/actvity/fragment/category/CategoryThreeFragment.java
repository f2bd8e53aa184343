/*
 * Shows a category screen with a grid of subcategories in the list header and a list of files
 * below it, for the category id, title and menu flag taken from the hosting activity's intent.
 * initData sends one request through OkhttpRequest and shows a loading dialog. Results arrive on
 * the main thread as EventBus events: one event type fills the header grid, another builds the
 * file-list adapter, and an error event swaps the content for a retry view. Tapping a subcategory
 * opens Activity_Home_Tab_Theme_Type for it, and tapping a file opens Activity_Documents_Info.
 * EventBus registration spans onCreate to onDestroy.
 */
package com.taldania.ishare.actvity.fragment.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.taldania.ishare.actvity.Activity_Home_Tab_Theme_Type;
import com.taldania.ishare.adapter.home_category.ThreeAdapter;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_All_Type_Child_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.CategoryThree;
import com.taldania.ishare.widget.CustomGridView;
import com.taldania.ishare.widget.CustomerFooterView;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryThreeFragment extends BaseFragment {
    /**
     * Root view, built once and reused when the fragment's view is recreated.
     */
    private View mLayout;
    private Activity mAct;
    private XRefreshView refreshView;
    private ListView mListView;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private int page = 2;
    /**
     * Created anew each time the file-list event arrives.
     */
    private ThreeListAdapter adapter;
    private ImageView layout_title_iv_back;
    private ImageView layout_title_iv_menu;
    private TextView layout_title_tv_title;
    private String cid;
    private CustomGridView gridview;
    private View headView;
    /**
     * Adapter for the header grid, created in initView over beanXES and later given each new
     * subcategory list.
     */
    private ThreeAdapter threeadapter;
    private LinearLayout image;
    /**
     * Content container that is shown once data arrives and hidden while the error view is up.
     */
    private LinearLayout ll;
    private List<CategoryThree.DataBean.CategoryBean.SubCategoryBean> beanXES = new ArrayList<>();
    private List<CategoryThree.DataBean.FileOfCategoryBean.FilesBean> filesBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ThreeMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "category_one_banner":
                // Because generics are erased, this cast checks only for List; an element of
                // another type would fail later, when it is read as FilesBean.
                filesBeans = (List<CategoryThree.DataBean.FileOfCategoryBean.FilesBean>) messageEvent.getData();
                // A new adapter is set for every such event, so the list shows only the latest
                // file list instead of appending to it.
                adapter = new ThreeListAdapter(mAct, filesBeans);
                mListView.setAdapter(adapter);
                adapter.notifyDataSetChanged(filesBeans);
                image.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                // Ends any load-more indicator left from a pull.
                refreshView.stopLoadMore();
                break;
            case "category_one_detail":
                // This event, not the file-list event, closes the loading dialog.
                LoadingCustom.dismissprogress();
                // Updates the header grid in place through the adapter created in initView.
                beanXES = (List<CategoryThree.DataBean.CategoryBean.SubCategoryBean>) messageEvent.getData();
                threeadapter.notifyDataSetChanged(beanXES);
                image.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            case "error":
                // Only this error code brings up the retry view; any other error event is ignored.
                if (messageEvent.getData().equals("error_categoryinit_out")) {
                    LoadingCustom.dismissprogress();
                    image.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view once. On reuse it detaches the cached view from its old parent, because
        // a View may have only one parent.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_three_type, null);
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
        // Sends 0 with the tag type_three; nothing else in this class asks for another page.
        okhttpRequest.getThree(cid, 0, "type_three");
        // The dialog is closed by the subcategory event or by the handled error event.
        LoadingCustom.showprogress(getContext(), "正在加载", true);
    }

    private void initView() {
        // The header is inflated first because the grid inside it is looked up below.
        headView = LayoutInflater.from(mAct).inflate(R.layout.categorythree_head, null);
        ll = (LinearLayout) mLayout.findViewById(R.id.ll);
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        image = (LinearLayout) mLayout.findViewById(R.id.image);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        refreshView = (XRefreshView) mLayout.findViewById(R.id.custom_view);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        gridview = (CustomGridView) headView.findViewById(R.id.gridview);
        threeadapter = new ThreeAdapter(mAct, beanXES);
        gridview.setAdapter(threeadapter);
        // Adding the header makes it list position 0, which onItemClick skips.
        mListView.addHeaderView(headView);

    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });
        // Puts the title, cid and showmenu extras that initData reads, filled in for the chosen
        // subcategory, into a bundle and opens Activity_Home_Tab_Theme_Type through
        // FragmentFactory.
        threeadapter.setmOnChildItemViewClick(new Fragment_All_Type_Child_Adapter.OnChildItemViewClick() {
            @Override
            public void onItemViewClick(int position, View view, String title, String cid) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("cid", cid);
                bundle.putBoolean("showmenu", false);
                FragmentFactory.startActivity(mAct, Activity_Home_Tab_Theme_Type.class, 10, bundle);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the request again and shows the dialog; the event handlers then restore
                // the visibility of the content and error views.
                initData();//再次请求网络
            }
        });
    }

    /**
     * Load-more is enabled and automatic, but onLoadMore only marks loading complete, so reaching
     * the footer never fetches more files.
     */
    private void initListViewSetting() {
        // 设置下拉刷新横线与下拉刷新时箭头的停留时间
        refreshView.setPinnedTime(1500);
        refreshView.setMoveForHorizontal(true);
        // 设置是否可以下拉刷新
        refreshView.setPullRefreshEnable(false);
        // 设置是否可以上拉加载
        refreshView.setPullLoadEnable(true);
        // 设置上拉加载时是否自动加载
        refreshView.setAutoLoadMore(true);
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Marks loading complete straight away, without sending a request.
                refreshView.setLoadComplete(true);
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
                // 头部占用第 0 项
                if (position < mListView.getHeaderViewsCount()) return;
                // After the header check, position is at least 1, so position 1 maps to filesBeans
                // index 0.
                String fid = filesBeans.get(position - 1).getId();
                Intent intent = new Intent(mAct, Activity_Documents_Info.class);
                intent.putExtra("fid", fid);
                startActivity(intent);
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
