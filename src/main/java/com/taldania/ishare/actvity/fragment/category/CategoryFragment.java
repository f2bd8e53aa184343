/*
 * Shows one category screen: a looping picture banner as a non-selectable list header above a list
 * of sub-categories, both filled from network replies that arrive as EventBus events rather than
 * as return values. initData reads the title, menu flag and cid from the host activity's intent
 * and sends the request. categoryMessage routes each MessageEvent by its type string: the banner
 * event runs setData, which builds the banner and creates the list adapter, and the detail event
 * pushes sub-categories into that adapter. The subscriber is registered in onCreate and removed in
 * onDestroy, and the inflated layout is built once and reused when the view is recreated.
 */
package com.taldania.ishare.actvity.fragment.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Web;
import com.taldania.ishare.adapter.Practical_document_adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.utils.SchemeJumpUtils;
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

public class CategoryFragment extends BaseFragment {

    private static final String TAG = "CategoryFragment";
    private View mLayout;
    private Activity mAct;
    private ListView mListView;

    private Practical_document_adapter adapter;
    private Banner fragment_layout_type_banner;
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    private ImageView imageview;

    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Sent with the single request initData makes; nothing in this class changes it, so it stays
     * 1.
     */
    private int page = 1;
    /**
     * Banner entries from the latest banner event; setData builds its picture list from these in
     * the same order.
     */
    private List<Home_Item_Category_Init.DataBean.FpsBean> fpsBeans = new ArrayList<>();
    /**
     * Sub-categories shown by the list; replaced whole on each detail event and handed to the
     * adapter when setData creates it.
     */
    private List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> beanXES = new ArrayList<>();
    @Override
    protected void handleMessage3(Message msg) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onCreateView means events are received from creation
        // until onDestroy, even while the view is detached.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryMessage(MessageEvent messageEvent) {
        // Types are matched as exact strings; any type not listed here falls through and is
        // ignored.
        switch (messageEvent.getType()) {
            case "category_one_detail":
                // The adapter is assigned only in setData, so this case expects a banner event to
                // have been handled first.
                beanXES = (List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX>) messageEvent.getData();
                adapter.notifyDataSetChanged(beanXES);
                // Closes the progress dialog opened by initData once the list content is in.
                LoadingCustom.dismissprogress();
                break;
            case "category_one_banner":
                fpsBeans = (List<Home_Item_Category_Init.DataBean.FpsBean>) messageEvent.getData();
                setData(fpsBeans);
                break;
            case "banner":
                String url = (String) messageEvent.getData();
                // Opens the web screen with the URL passed under the extra key banner.
                Intent intent = new Intent(mAct, Activity_Web.class);
                intent.putExtra("banner", url);
                startActivity(intent);
                break;
            case "error":
                // The data is compared as an error code string; any other code leaves this view
                // untouched.
                if (messageEvent.getData().equals("error_categoryinit_out")) {
                    LoadingCustom.dismissprogress();
                    // Swaps the list for the placeholder image; nothing in this class switches
                    // them back.
                    imageview.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and wired only on the first call; later calls return the same
        // view, so initData's request is not sent again when the view is recreated.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_category, null);
            initView();
            initData();
            onClickListener();
        } else {
            // A View can have only one parent, so the cached layout is detached from the container
            // it was last added to before being returned again.
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }

        }
        return mLayout;
    }

    private void initView() {
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        imageview = (ImageView) mLayout.findViewById(R.id.imageview);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        // The banner layout is inflated on its own and added as a header before setData calls
        // setAdapter; the false argument makes the header non-selectable.
        View view = LayoutInflater.from(mAct).inflate(R.layout.fragment_layout_type_banner, null);
        fragment_layout_type_banner = (Banner) view.findViewById(R.id.fragment_layout_type_banner);
        LinearLayout fragment_layout_type_ll_tab = (LinearLayout) view.findViewById(R.id.fragment_layout_type_ll_tab);
        // Only the banner part of this header layout is used, so its tab strip is hidden.
        fragment_layout_type_ll_tab.setVisibility(View.GONE);
        mListView.addHeaderView(view, null, false);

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
        String cid = mAct.getIntent().getStringExtra("cid");
        okhttpRequest.initCategory(cid, page, "type_category");
        // Dismissed again by the detail event or by the matching error event.
        LoadingCustom.showprogress(getContext(), "正在加载", true);

    }

    private void setData(final List<Home_Item_Category_Init.DataBean.FpsBean> fpsBeans) {
        //图片
        List<String> images = new ArrayList<>();
        // URLs are collected in fpsBeans order, so a banner position clicked later maps to the
        // same index in fpsBeans.
        for (int i = 0; i < fpsBeans.size(); i++) {
            images.add(fpsBeans.get(i).getAppPicUrl());
        }
        // An empty list hides the banner, but the adapter and looping below are still set up on
        // the empty picture list.
        if (fpsBeans.size() < 1) {
            fragment_layout_type_banner.setVisibility(View.GONE);
        } else {
            fragment_layout_type_banner.setVisibility(View.VISIBLE);
        }
        fragment_layout_type_banner.setIndicator(new CircleIndicator(fragment_layout_type_banner.getContext()));
        fragment_layout_type_banner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                new ImageUtils.GlideImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        fragment_layout_type_banner.isAutoLoop(true);
        // Loop interval in milliseconds, so each banner page shows for three seconds.
        fragment_layout_type_banner.setLoopTime(3000);
        fragment_layout_type_banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        fragment_layout_type_banner.start();
        fragment_layout_type_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                String bannerUrl = fpsBeans.get(position).getAppClkUrl();
                // The click URL of the entry behind the tapped page is handed to SchemeJumpUtils
                // with the host activity.
                SchemeJumpUtils.jump(getActivity(), bannerUrl);
            }
        });


        // A new adapter is created on every banner event, bound to whatever beanXES holds then;
        // this is the adapter later detail events update.
        adapter = new Practical_document_adapter(mAct, beanXES);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new Practical_document_adapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

    }


    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back closes the whole host activity rather than only this fragment.
                mAct.finish();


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
