/*
 * Shows one topic. It reads the topic id from the launching intent and asks OkhttpRequest for the
 * topic's details. When the result comes back as a MessageEvent on the main thread, it fills a
 * list header and a ListView of directory entries. dataBean, themeBeans, dirListBeans and the
 * share map are set only in that event handler, so the scroll listener, the share button and the
 * directory popup all rely on a load having succeeded first. A scroll listener keeps the title bar
 * in step with the top visible entry, and a popup list of the same entries jumps the list to a
 * chosen one while the window is dimmed.
 */
package com.taldania.ishare.actvity.document;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.adapter.PopwindowSpecialAdapter;
import com.taldania.ishare.adapter.Project_detail_adapter;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.File_Preview;
import com.taldania.ishare.retrofit.bean.ProjectDetail;
import com.taldania.ishare.widget.Dialog_Document_Share;
import com.taldania.ishare.widget.LoadingCustom;
import com.utils.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialDetailsActivity extends BaseActivity {

    //返回按钮
    @BindView(R.id.layout_title_iv_back)
    ImageView layoutTitleIvBack;
    //标题
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    //分享按钮
    @BindView(R.id.layout_title_iv_menu)
    ImageView layoutTitleIvMenu;
    //标题栏
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Position 0 of this list is the header view added in initView, so adapter rows start at
     * position 1.
     */
    @BindView(R.id.listview)
    ListView listview;
    /**
     * These views live inside the inflated header, not in the activity layout, so initView finds
     * them by hand rather than through ButterKnife.
     */
    private TextView tvTitle, tvDetailReadingVolume, tvDetailDoumentVolume, textView;
    private ImageView imageviewHead;
    private View headView;
    /**
     * Retry placeholder shown when loading fails; tapping it runs initData again.
     */
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.ll_title_tv_title)
    LinearLayout llTitleTvTitle;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private Project_detail_adapter adapter;
    private String tid;
    private Dialog_Document_Share mDialog_Document_Share;
    private ProjectDetail.DataBean dataBean;
    private ProjectDetail.DataBean.ThemeBean themeBeans;
    /**
     * Starts empty so the scroll listener's size check stays false until data arrives; a response
     * replaces this list rather than filling it.
     */
    private List<ProjectDetail.DataBean.DirListBean> dirListBeans = new ArrayList<>();
    private PopupWindow typeSelectPopup;
    private List<String> titleList = new ArrayList<>();
    /**
     * Share values keyed title, desc, thumImageURL and webURL; this stays null until a successful
     * detail response.
     */
    private Map<String, String> map;
    private File_Preview.DataBean.ShareInfoBean shareInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_details);
        ButterKnife.bind(this);
        // Registering before initData sends its request lets the response event reach
        // projectdetailMessage.
        EventBus.getDefault().register(this);


        // The topic id comes from the "tid" extra, which SpecialTopicActivity sets when a topic is
        // tapped.
        tid = getIntent().getStringExtra("tid");
        // initView must run first so the header exists and is attached before a response writes
        // into it.
        initView();
        initData();


    }

    /**
     * Receives every MessageEvent posted while registered; the type and data strings pick out this
     * screen's results, and any other type only dismisses the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void projectdetailMessage(MessageEvent messageEvent) {
        LoadingCustom.dismissprogress();
        switch (messageEvent.getType()) {
            case "error":
                // Only the "error_project_detail" error swaps the list for the retry placeholder;
                // other errors leave the screen as it is.
                if (messageEvent.getData().equals("error_project_detail")) {
                    LoadingCustom.dismissprogress();
                    image.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }
                break;
            case "project_detail":
                LoadingCustom.dismissprogress();
                dataBean = (ProjectDetail.DataBean) messageEvent.getData();
                themeBeans = dataBean.getTheme();
                dirListBeans = dataBean.getDirList();
                shareInfoBean=dataBean.getShareInfo();
                layoutTitleTvTitle.setText(themeBeans.getTitle());
                tvTitle.setText(themeBeans.getTitle());
                Glide.with(this).load(themeBeans.getLargePicPath()).into(imageviewHead);
                tvDetailReadingVolume.setText(themeBeans.getReadCount() + "人阅读");
                tvDetailDoumentVolume.setText(themeBeans.getFileCount() + "篇");
                // The leading spaces indent the first line of the description.
                textView.setText("              " + themeBeans.getDescription());
                // A new adapter is built on each successful load, so a retry replaces the rows
                // rather than adding to them.
                adapter = new Project_detail_adapter(this, dirListBeans);
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged(dirListBeans);

                map = new HashMap<String, String>();
                map.put("title", shareInfoBean.getTitle());
                map.put("desc", shareInfoBean.getDesc());
                map.put("thumImageURL", shareInfoBean.getThumImageURL());
                map.put("webURL", shareInfoBean.getWebURL());
                mDialog_Document_Share = null;
                typeSelectPopup = null;
                image.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                break;
        }

    }


    private void initView() {
        // Inflated without a parent because addHeaderView gives it its list layout.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_home_project_head, null);
        tvTitle = (TextView) headView.findViewById(R.id.tv_title);
        tvDetailReadingVolume = (TextView) headView.findViewById(R.id.tv_detail_reading_volume);
        tvDetailDoumentVolume = (TextView) headView.findViewById(R.id.tv_detail_doument_volume);
        textView = (TextView) headView.findViewById(R.id.text_view);
        imageviewHead = (ImageView) headView.findViewById(R.id.imageview_head);
        listview.addHeaderView(headView);
        //listview滑动监听，栏目title变换
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list means no response has arrived yet, so themeBeans may still be null
                // and the title is left alone.
                if (dirListBeans.size() > 0) {
                    if (firstVisibleItem == 0) {
                        layoutTitleTvTitle.setText(themeBeans.getTitle());
                    } else {
                        // Subtracts one for the header row: with firstVisibleItem 3, the title
                        // comes from dirListBeans.get(2).
                        layoutTitleTvTitle.setText(dirListBeans.get(firstVisibleItem - 1).getTitle());
                    }
                }
            }
        });

    }

    /**
     * Shows a progress dialog and sends the request; the result returns only through
     * projectdetailMessage, which dismisses the dialog.
     */
    private void initData() {
        LoadingCustom.showprogress(this, "正在加载", true);
        okhttpRequest.projectDetail(tid);

    }



    //分享
    private void dialogShareShow(Map<String, String> map) {
        // The dialog is made on the first call with the map passed then, and later calls reuse it
        // until a new load arrives. Before a successful load there is no map, so nothing is shown.
        if (map == null) {
            return;
        }
        if (mDialog_Document_Share == null) {
            mDialog_Document_Share = new Dialog_Document_Share(this, map);
        }
        mDialog_Document_Share.show();
    }



    @OnClick({R.id.image, R.id.layout_title_iv_back, R.id.layout_title_iv_menu, R.id.ll_title_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_iv_back:
                finish();
                break;
            case R.id.image:
                //加载失败的缺省页，点按再试一次
                initData();
                break;
            case R.id.layout_title_iv_menu:
                dialogShareShow(map);
                break;
            case R.id.ll_title_tv_title:
                // The popup is built on first open with the dirListBeans current at that moment,
                // and it is reused on later opens until a new load arrives.
                if (typeSelectPopup == null) {
                    initSelectPopup();
                }
                //打开时使背景半透明
                typeSelectPopup.showAsDropDown(layoutTitleTvTitle, 0, 0, Gravity.BOTTOM);
                // The window is dimmed here and restored to 1.0 by the popup's dismiss listener.
                backgroundAlpha(0.5f);
                break;
        }
    }

    /**
     * 设置背景透明
     *
     * @param bgAlpha 0-1 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, so 0.5 dims the title bar and list
        // behind the popup and 1.0 restores them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void initSelectPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popwindow_toppic, null);
        ListView lsitView = (ListView) popupView.findViewById(R.id.list_pop);
        lsitView.setAdapter(new PopwindowSpecialAdapter(this, dirListBeans));
        lsitView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listview.setSelected(true);
                // Adds one to skip the header: popup position 0 moves the list to row 1, the first
                // directory entry.
                listview.setSelection(position + 1);
                layoutTitleTvTitle.setText(dirListBeans.get(position).getTitle());
                typeSelectPopup.dismiss();
            }
        });
        //设置并显示window
        typeSelectPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        //设置背景
        Drawable background = ContextCompat.getDrawable(this, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(background);
        //设置可获取焦点
        typeSelectPopup.setFocusable(true);

        typeSelectPopup.setOutsideTouchable(true);//点击外部关闭
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes, so the dimming never outlasts it.
                backgroundAlpha(1.0f);// 恢复背景
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this finished activity or delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }

}
