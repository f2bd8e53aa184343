/*
 * Shows the user's orders in a list inside an XRefreshView that pages in more rows when the user
 * pulls up. Building the view sends a first request through OkhttpRequest and shows a loading
 * dialog. Replies come back later as EventBus MessageEvents on the main thread, and
 * userOrderMessage then shows the list, a retry image or an empty view. Load-more requests ask for
 * page 2 first and count up, and each batch is appended to olistBeans, which is handed back to the
 * adapter. Events are received only between the register call in onCreate and the unregister call
 * in onDestroy.
 */
package com.taldania.ishare.actvity.fragment.myinfo;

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
import com.taldania.ishare.adapter.Fragment_MyInfo_Orders_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.User_Order;
import com.taldania.ishare.widget.CustomerFooterView;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_MyInfo_Orders extends BaseFragment {
    private View mLayout;
    private Activity mAct;
    private ListView mListView;
    private XRefreshView refreshView;
    private ImageView layout_title_iv_back, layout_title_iv_menu;
    private TextView layout_title_tv_title;
    private Fragment_MyInfo_Orders_Adapter adapter;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private LinearLayout image;
    private LinearLayout ll_no_data;
    /**
     * Page number for the next load-more request. The first request sends 0, and the first
     * load-more sends 2. The number goes up as soon as a request is sent, so it still advances
     * when that page comes back empty or fails.
     */
    private int page = 2;
    /**
     * The full list on screen. A "user_order" event replaces it outright, and a "user_order_more"
     * event appends to it.
     */
    private List<User_Order.DataBean.OlistBean> olistBeans = new ArrayList<>();
    /**
     * Holds only the last load-more batch, kept until it is merged into olistBeans.
     */
    private List<User_Order.DataBean.OlistBean> beans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before initData's request can be answered, or the reply event is
        // never handled.
        EventBus.getDefault().register(this);
    }

    /**
     * Left empty, since this fragment takes its replies through EventBus and not through messages.
     */
    @Override
    protected void handleMessage3(Message message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userOrderMessage(MessageEvent messageEvent) {
        // Dispatches on the event type string; any other type is ignored.
        switch (messageEvent.getType()) {
            case "error":
                // Only errors tagged for this request are handled here; other error events on the
                // shared bus fall through.
                if (messageEvent.getData().equals("error_user_order")) {
                    LoadingCustom.dismissprogress();
                    // Shows the retry image, whose click runs initData again.
                    image.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }
                break;
            case "user_order":
                LoadingCustom.dismissprogress();
                // Replaces the list reference, so the adapter gets the new list through its
                // notifyDataSetChanged(list) overload.
                olistBeans = (List<User_Order.DataBean.OlistBean>) messageEvent.getData();
                image.setVisibility(View.GONE);
                if (olistBeans.size() > 0) {
                    refreshView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged(olistBeans);
                } else {
                    // An empty first page hides the list and shows the no-data view in its place.
                    ll_no_data.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }
                break;
            case "user_order_more":
                beans = (List<User_Order.DataBean.OlistBean>) messageEvent.getData();
                if (beans.size() > 0) {
                    // Appends to the current list, so earlier pages stay on screen.
                    olistBeans.addAll(beans);
                    adapter.notifyDataSetChanged(olistBeans);
                    refreshView.stopLoadMore();
                } else {
                    // An empty batch marks loading as complete, which ends further paging from the
                    // footer.
                    refreshView.setLoadComplete(true);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is cached and reused on later calls. It is first removed from any
        // old parent, because Android throws IllegalStateException when a view that still has a
        // parent is added to another.
        if (null == mLayout) {
            mAct = this.getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_my_info_orders, null);
            // initView must run first, because every later step uses the views it finds. setData
            // must have created the adapter before the reply to initData's request is handled.
            initView();
            initData();
            onClickListener();
            initListViewSetting();
            setData();
        } else {
            ViewGroup vg = (ViewGroup) mLayout.getParent();
            if (null != vg) {
                vg.removeView(mLayout);
            }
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
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        // Concatenation turns a missing extra into the text "null" and does not throw.
        layout_title_tv_title.setText("" + title);
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
        // Requests the first page with 0. The reply comes back as a "user_order" event or an
        // "error_user_order" error.
        okhttpRequest.userOrder(0, "type_my_order");
        LoadingCustom.showprogress(mAct, "正在加载", true);
    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAct.finish();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry reads the title again and sends the first-page request again. It does
                // not reset page.
                initData();
            }
        });
    }

    private void setData() {
        adapter = new Fragment_MyInfo_Orders_Adapter(mAct, olistBeans);
        mListView.setAdapter(adapter);
    }

    private void initListViewSetting() {
        refreshView.setMoveForHorizontal(true);
        // Pull-down refresh is turned off, and load-more happens only when the user pulls up,
        // since auto load-more is off.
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
                // This does not reload anything; it only stops the refresh indicator after 2000
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                // A positive direction means a pull downward; zero or below is treated as a pull
                // upward.
                if (direction > 0) {
                    ToastUtils.showToast(mAct, "下拉");
                } else {
                    ToastUtils.showToast(mAct, "上拉");
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Sends the current page and then counts up; for example, the first load-more asks
                // for 2 and the next asks for 3.
                okhttpRequest.userOrder(page, "type_my_order_more");
                page++;
            }
        });
        // Only logs scroll activity.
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
        // Tapping a row does nothing.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer calls this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
