/*
 * Shows a paged list of notices of one message type, loaded one page at a time through
 * OkhttpRequest. Replies come back as MessageEvents on the EventBus and are handled on the main
 * thread by onMessageEvent, which switches between the list, the no-data view and the retry image.
 * The page counter is shared: the load-more listener raises it, the retry click sets it back to 1,
 * and the event handler uses it to decide whether to replace or append. showPopupWindow stores a
 * row index in delIndex, deleteDialog asks for confirmation and requests the deletion, and a later
 * "msg.del" event removes that row.
 */
package com.taldania.ishare.actvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.SystemInformationAdapter;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Information;
import com.taldania.ishare.widget.AffirmCancelDialog;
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

public class SystemInformationActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * list holds only the most recent page received; sysNoticeList is the accumulated data handed
     * to the adapter.
     */
    private List<Information.SysNotice> list=new ArrayList<Information.SysNotice>();
    private List<Information.SysNotice> sysNoticeList = new ArrayList<Information.SysNotice>();
    private AffirmCancelDialog mPermissionDialog;
    private OkhttpRequest okhttpRequest= new OkhttpRequest();
    private View vFooter;
    private int page=1;
    /**
     * Read from the intent with 1 as the default; 1 selects the first title and any other value
     * the second.
     */
    private int msgType;
    private SystemInformationAdapter systemInformationAdapter;
    /**
     * Row chosen for deletion; stays -1 until showPopupWindow is called.
     */
    private int delIndex=-1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_system_nformation);
        msgType=getIntent().getIntExtra("msgType",1);
        if (msgType==1)
            setTitleText("系统通知");
        else
            setTitleText("活动优惠");
        // Binding comes before initView because initView uses the bound views; registering before
        // the first request means its reply event can be received.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        LoadingCustom.showprogress(this, "",true);
        okhttpRequest.getMsg(msgType,page);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Every event closes the progress dialog and ends the load-more animation, whatever its
        // type.
        LoadingCustom.dismissprogress();
        customView.finishLoadMore();
        switch (event.getType()) {
            case "msg.get":
                // For "msg.get" the event data is cast to the notice list without a check.
                list= (List<Information.SysNotice>) event.getData();
                if (list.size()>0){
                    llNoData.setVisibility(View.GONE);
                    customView.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    // Page 1 comes from the first load or from a retry, so the earlier rows are
                    // replaced instead of appended.
                    if (page==1){
                        sysNoticeList.clear();
                    }
                    sysNoticeList.addAll(list);
                    systemInformationAdapter.notifyDataSetChanged(sysNoticeList);
                }else {
                    // An empty first page shows the no-data view; an empty later page means the
                    // end of the data was reached.
                    if (page==1){
                        llNoData.setVisibility(View.VISIBLE);
                        customView.setVisibility(View.GONE);
                        tvNoData.setText("暂无通知");
                    }else {
                        if (vFooter==null) {
                            vFooter = View.inflate(this,
                                    R.layout.layout_footer, null);
                        }
                        if (list.size()>5) {
                            listview.addFooterView(vFooter);
                        }else {
                            ToastUtils.showToast(this,"没有更多通知了");
                        }
                        // Turning off load-more stops further page requests; page keeps the last
                        // number that was requested.
                        customView.setEnableLoadMore(false);
                    }
                }
                break;
            case "msg.del":
                ToastUtils.showToast(this,"删除成功");
                // Removes the row whose index the most recent showPopupWindow call stored.
                sysNoticeList.remove(delIndex);
                systemInformationAdapter.notifyDataSetChanged(sysNoticeList);
                break;
            case "error":
                // Error events carry a string tag as their data; only a failed list load is
                // handled here: on page 1 the retry image replaces everything, on later pages only
                // a toast is shown.
                if (event.getData().equals("msg.get.error")){
                    if (page==1){
                        llNoData.setVisibility(View.GONE);
                        customView.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                    }else {
                        page--;
                        ToastUtils.showToast(this,"服务异常，请稍后再试");
                    }
                }

                break;
            case "msg.del.error":
                ToastUtils.showToast(this,"删除失败");
                break;
        }

    }

    private void initView() {
        // Pull-to-refresh is turned off, so new pages arrive only through load-more or the retry
        // image.
        customView.setEnableRefresh(false);
        systemInformationAdapter = new SystemInformationAdapter(this, sysNoticeList,msgType);
        listview.setAdapter(systemInformationAdapter);
        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request is sent, so the reply is handled as a later
                // page and appended.
                page++;
                okhttpRequest.getMsg(msgType,page);
            }
        });
    }

    @OnClick(R.id.image)
    public void onViewClicked() {
        // Resetting to 1 makes the reply clear sysNoticeList before the rows are added.
        page=1;
        okhttpRequest.getMsg(msgType,page);
    }


    PopupWindow operateWindow;

    public void showPopupWindow(View view,int i) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.operate_chat, null);
        // The last argument makes the popup focusable, and outside touches are enabled so a tap
        // elsewhere closes it.
        operateWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with zero (unspecified) specs gives the content its natural size, so
        // getMeasuredHeight works before the popup is shown.
        operateWindow.getContentView().measure(0, 0);
        operateWindow.setTouchable(true);
        operateWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        view.getLocationInWindow(location);

        int fieldHeight = view.getHeight();

        int mHeight = contentView.getMeasuredHeight();

        // Offsets are measured from the anchor's bottom-left corner; for example width 220, height
        // 110 and popup height 60 give x = 120 and y = -(110 + 60) + 30 = -140, so the popup's top
        // sits 30 px above the anchor and it overlaps the anchor by 30 px.
        int po = view.getWidth() * 6 / 11;
        int wigth = -fieldHeight * 3 / 11;
        int heigth = -((fieldHeight + mHeight)) + fieldHeight * 3 / 11;
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels - location[1];
        operateWindow.showAsDropDown(view, po, heigth);
        // The index is stored now and used later by the confirm button and by the "msg.del"
        // handler.
        delIndex=i;
        TextView tvDeleteChat = (TextView) contentView.findViewById(R.id.tv_delete_chat);
        tvDeleteChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateWindow.dismiss();
                deleteDialog();
            }
        });
    }

    private void deleteDialog() {
        mPermissionDialog = new AffirmCancelDialog(SystemInformationActivity.this);
        mPermissionDialog.setTitle("温馨提示");
        mPermissionDialog.setMessage("确定要删除消息吗？");
        mPermissionDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog.setOkOnClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays up until the "msg.del" or "msg.del.error" event closes
                // it in onMessageEvent.
                LoadingCustom.showprogress(SystemInformationActivity.this, "删除中...",true);

                // The list is left unchanged here; the row is removed only once the success event
                // arrives.
                okhttpRequest.deleteMsg(sysNoticeList.get(delIndex).getId());
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog.show();
    }

}
