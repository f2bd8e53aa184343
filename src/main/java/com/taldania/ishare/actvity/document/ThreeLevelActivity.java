/*
 * Shows one document category as a row of sibling-category tabs, an optional grid of
 * sub-categories, a banner header and a paged file list with pull-to-refresh and load-more. Every
 * request goes through OkhttpRequest.getCategoryInit with the current cid, and the results come
 * back as MessageEvents on EventBus, which categoryinitMessage handles on the main thread
 * according to the event type. The first result that carries categories builds the tabs once
 * through initView. After that, tab changes, grid clicks, refresh, load-more and the retry view
 * only change cid or page and request again. The isFirstLoad flag keeps the tab check made during
 * that build from sending a second request.
 */
package com.taldania.ishare.actvity.document;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.adapter.ThreeLevelTabAdapter;
import com.taldania.ishare.adapter.home_category.Home_CategoryInit_Adapter;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Out;
import com.taldania.ishare.retrofit.bean.Home_Item_Hot;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomGridView;
import com.taldania.ishare.widget.LoadingCustom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utils.ui.base.BaseActivity;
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

public class ThreeLevelActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.horizontalscrollview)
    HorizontalScrollView horizontalscrollview;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.list_grid)
    CustomGridView listGrid;
    @BindView(R.id.image)
    LinearLayout image;
    /**
     * The latest first-page result, replaced on every "category_two_detail" event.
     */
    private Home_Item_Category_Out.DataBean dataBean;
    private Home_CategoryInit_Adapter adapter;
    /**
     * Built once from the first result that has categories; initView puts an "全部" entry at index
     * 0, so each index matches the RadioGroup child at the same index.
     */
    private List<Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX> categoryList;
    /**
     * Rows shown in the list; a first-page result replaces this list and each load-more page is
     * appended to it, so list positions index into it.
     */
    private List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> listBeans;
    private List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> list;
    /**
     * The category sent with every request; tabs and grid cells change it before requesting again.
     */
    private String cid;
    /**
     * The load-more request sends this value and then increments it, so pages go 2, 3, 4 and so
     * on; every new first-page request sets it back to 2.
     */
    private int page = 2;
    /**
     * Inflated only once and added when a load-more page comes back empty; the next first-page
     * result removes it.
     */
    private View vFooter;

    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private ThreeLevelTabAdapter threeLevelTabAdapter1;
    /**
     * Grid data: a leading "全部" entry, the chosen tab's sub-categories and, when there are more
     * than 8 entries, a trailing "收起" entry. Grid click positions index into this list.
     */
    private List<Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean> subCategoryBeanXES = new ArrayList<>();
    /**
     * The id given to the "全部" tab, so choosing that tab requests the parent category.
     */
    private String pcid;
    /**
     * Stays true until the first tab check; until then the title follows each result and the tab
     * listener sends no request.
     */
    private boolean isFirstLoad = true;
    private List<Home_Item_Hot.DataBean.FpsBean> mBannerList = new ArrayList<>();
    Banner homeTitleBanner;
    /**
     * One header view, inflated in onCreate and reused every time banners are present.
     */
    private View vHead;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_three_level);
        setTitleText("");
        ButterKnife.bind(this);
        // Registering before initData means the subscriber is in place before any result event can
        // be posted.
        EventBus.getDefault().register(this);
        listBeans = new ArrayList<>();
        list = new ArrayList<>();
        // cid is compared with equals in initView, so it must be present in the intent once
        // categories arrive.
        cid = getIntent().getStringExtra("cid");
        pcid = getIntent().getStringExtra("pcid");
        vHead = View.inflate(this, R.layout.heard_three_level, null);
        homeTitleBanner = vHead.findViewById(R.id.home_title_banner);
        initData();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryinitMessage(MessageEvent event) {
        // Each event, whatever its type, ends the loading dialog and both the refresh and
        // load-more animations.
        LoadingCustom.dismissprogress();
        customView.finishLoadMore();
        customView.finishRefresh();
        switch (event.getType()) {
            case "category_two_detail":
                // A new first page clears the end-of-list state left by a previous empty
                // load-more.
                listview.removeFooterView(vFooter);
                customView.setEnableLoadMore(true);
                image.setVisibility(View.GONE);
                customView.setVisibility(View.VISIBLE);
                dataBean = (Home_Item_Category_Out.DataBean) event.getData();
                // Only before the first tab check: a result for a sub-category picked later does
                // not rename the screen.
                if (isFirstLoad == true) {
                    setTitleText(dataBean.getCategoryName());
                }
                // Tabs are built once; later results with categories are ignored here.
                if (categoryList == null && dataBean.getCategories() != null) {
                    categoryList = dataBean.getCategories();
                    initView();
                }
                // A result without files empties the list instead of keeping the previous rows.
                if (dataBean.getFiles() == null) {
                    listBeans.clear();
                } else {
                    listBeans = dataBean.getFiles();
                }
                if (dataBean.getBanners() == null) {
                    mBannerList.clear();
                } else {
                    mBannerList = dataBean.getBanners();
                }
                if (mBannerList.size() > 0) {
                    // The header-count check stops the same header view from being added twice;
                    // its banner data is set for every result that has banners.
                    if (listview.getHeaderViewsCount() == 0) {
                        listview.addHeaderView(vHead);
                    }
                    setBannerData();

                } else {
                    // Without banners the header is taken out, so list positions need no offset.
                    listview.removeHeaderView(vHead);
                }
                // A new adapter is made for every first page; load-more later appends to listBeans
                // and refreshes this adapter.
                adapter = new Home_CategoryInit_Adapter(this, listBeans);
                listview.setAdapter(adapter);
                break;
            case "category_two_detail_more":
                list = (List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean>) event.getData();
                // An empty page marks the end: load-more is turned off and the footer is shown
                // until the next first page.
                if (list.size() > 0) {
                    listBeans.addAll(list);
                    adapter.notifyDataSetChanged(listBeans);
                } else {
                    customView.setEnableLoadMore(false);
                    if (vFooter == null) {
                        vFooter = View.inflate(this, R.layout.layout_footer, null);
                    }
                    listview.addFooterView(vFooter);
                }
                break;
            case "error":
                // Only this error value switches to the retry view; other errors just stop the
                // loading animations above.
                if (event.getData().equals("error_categoryin_netout")) {
                    image.setVisibility(View.VISIBLE);
                    customView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 初始化分类标签
     */
    private void initView() {
        // The "全部" entry is inserted at index 0 with pcid, so tab i always maps to categoryList
        // entry i.
        Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX subCategoryBeanX = new Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX();
        subCategoryBeanX.setCategoryId(pcid);
        subCategoryBeanX.setCategoryName("全部");
        categoryList.add(0, subCategoryBeanX);
        if (categoryList.size() > 0) {
            radioGroup.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.GONE);
        }
        // One button per category, added in list order so child indexes match list indexes.
        for (int i = 0; i < categoryList.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(categoryList.get(i).getCategoryName());           //按钮文字取分类名称
            radioButton.setTextSize(14);                                               //设置文字大小
            radioButton.setMaxLines(1);
            radioButton.setGravity(Gravity.CENTER);                                 //设置文本位置
            radioButton.setPadding(40, 0, 40, 0);
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            radioButton.setBackgroundResource(R.drawable.radiobutton_bg_selector);
            radioButton.setButtonDrawable(new ColorDrawable(0)); //设置RadioButton选中和未选中的图片均为空白
            radioButton.setTextColor(getResources().getColorStateList(R.color.check_txt_color));   //设置RadioButton文字颜色
            radioGroup.addView(radioButton);
        }
        // Finds the tab whose id equals cid; if none matches, no tab is checked and isFirstLoad
        // stays true.
        for (int i = 0; i < categoryList.size(); i++) {
            if (cid.equals(categoryList.get(i).getCategoryId())) {
                // Index 0 is the "全部" tab, which never shows a sub-category grid.
                if (i != 0 && categoryList.get(i).getSubCategory() != null) {
                    listGrid.setVisibility(View.VISIBLE);
                    // This uses the entry at i, the same index the changed listener reads, and
                    // copies it so the model's list is left untouched.
                    subCategoryBeanXES = new ArrayList<>(categoryList.get(i).getSubCategory());
                    Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean subCategoryBean = new Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean();
                    subCategoryBean.setCategoryId(cid);
                    subCategoryBean.setCategoryName("全部");
                    subCategoryBeanXES.add(0, subCategoryBean);
                    // Example: 10 sub-categories plus "全部" gives 11 entries, more than 8, so "收起"
                    // is added as entry 12 and the grid first shows entries 0 to 7.
                    if (subCategoryBeanXES.size() > 8) {
                        Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean sub = new Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean();
                        sub.setCategoryName("收起");
                        subCategoryBeanXES.add(sub);
                        threeLevelTabAdapter1 = new ThreeLevelTabAdapter(ThreeLevelActivity.this, subCategoryBeanXES.subList(0, 8));
                        listGrid.setAdapter(threeLevelTabAdapter1);
                    } else {
                        threeLevelTabAdapter1 = new ThreeLevelTabAdapter(ThreeLevelActivity.this, subCategoryBeanXES);
                        listGrid.setAdapter(threeLevelTabAdapter1);
                    }

                } else {
                    listGrid.setVisibility(View.GONE);
                }
                final RadioButton bt = (RadioButton) radioGroup.getChildAt(i);
                // Checking the tab fires onCheckedChanged; because isFirstLoad is still true
                // there, no second request is sent, and the listener then clears the flag.
                bt.setChecked(true);
                // Posted so that the new buttons can be laid out first and getLeft gives a real
                // position; the scroll leaves the tab about a quarter of the screen width from the
                // left edge.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalscrollview.smoothScrollTo(bt.getLeft() - getWindowManager().getDefaultDisplay().getWidth() / 4, 0);
                    }
                });
            }
        }

    }


    /**
     * 获取网络数据
     */
    private void initData() {
        // The first page is always requested with 0 and the "type_category" tag; its result
        // arrives in categoryinitMessage, which also closes the dialog shown below.
        okhttpRequest.getCategoryInit(cid, 0, "type_category");
        LoadingCustom.showprogress(this, "正在加载", true);
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's index in the group is also its index in categoryList.
                RadioButton radioButton = (RadioButton) group.findViewById(
                        group.getCheckedRadioButtonId());
                int indexOfChild = group.indexOfChild(radioButton);
                horizontalscrollview.smoothScrollTo(radioButton.getLeft() - (int) (getWindowManager().getDefaultDisplay().getWidth() / 4.5), 0);
                // For the "全部" tab this is pcid, set in initView.
                cid = categoryList.get(indexOfChild).getCategoryId();
                page = 2;
                // On the first check initView has already built the grid and data is already
                // loading, so only later checks rebuild the grid and request.
                if (isFirstLoad != true) {
                    if (indexOfChild == 0) {
                        listGrid.setVisibility(View.GONE);
                    } else {
                        if (categoryList.get(indexOfChild).getSubCategory() != null) {
                            listGrid.setVisibility(View.VISIBLE);
                            // The same list instance is refilled, so grid clicks that index into
                            // it see the new entries.
                            subCategoryBeanXES.clear();
                            subCategoryBeanXES.addAll(categoryList.get(indexOfChild).getSubCategory());
                            Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean subCategoryBean = new Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean();
                            subCategoryBean.setCategoryId(cid);
                            subCategoryBean.setCategoryName("全部");
                            subCategoryBeanXES.add(0, subCategoryBean);
                            // Same rule as in initView: more than 8 entries adds "收起" and shows
                            // only the first 8.
                            if (subCategoryBeanXES.size() > 8) {
                                Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean sub = new Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean();
                                sub.setCategoryName("收起");
                                subCategoryBeanXES.add(sub);
                                threeLevelTabAdapter1 = new ThreeLevelTabAdapter(ThreeLevelActivity.this, subCategoryBeanXES.subList(0, 8));
                                listGrid.setAdapter(threeLevelTabAdapter1);
                            } else {
                                threeLevelTabAdapter1 = new ThreeLevelTabAdapter(ThreeLevelActivity.this, subCategoryBeanXES);
                                listGrid.setAdapter(threeLevelTabAdapter1);
                            }
                        } else {
                            listGrid.setVisibility(View.GONE);
                        }
                    }
                    // Reloads the first page for the new cid; page was reset above.
                    initData();
                }
                isFirstLoad = false;
            }
        });
        customView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the current page and then moves on, so back-to-back load-mores ask for
                // pages 2, 3, 4 and so on.
                okhttpRequest.getCategoryInit(cid, page, "type_categoryinit_more");
                page++;
            }
        });
        customView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reloads the first page and starts paging again from 2.
                okhttpRequest.getCategoryInit(cid, 0, "type_category");
                page = 2;
            }
        });

        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The action depends on the clicked cell's label: "展开" shows the full list, "收起"
                // goes back to the first 8 entries, and any other cell selects that sub-category.
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                if (textView.getText().toString().equals("展开")) {
                    threeLevelTabAdapter1.setIsExpand(true);
                    threeLevelTabAdapter1.notifyDataSetChanged(subCategoryBeanXES);
                } else {
                    if (textView.getText().toString().equals("收起")) {
                        threeLevelTabAdapter1.setIsExpand(false);
                        threeLevelTabAdapter1.notifyDataSetChanged(subCategoryBeanXES.subList(0, 8));
                    } else {
                        // The grid always shows the first part of subCategoryBeanXES, so the
                        // position is a valid index into it.
                        threeLevelTabAdapter1.setIndex(position);
                        cid = subCategoryBeanXES.get(position).getCategoryId();
                        page = 2;
                        initData();
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a header, list position 0 is the header, so file rows are shifted by one:
                // with 10 files, positions 1 to 10 map to listBeans 0 to 9 and position 11 is the
                // footer.
                if (listview.getHeaderViewsCount() > 0) {//有头部的时候
                    if (position != listBeans.size() + 1) {
                        String fileId = listBeans.get(position - 1).getId(); //文件id
                        Intent intent = new Intent(ThreeLevelActivity.this, Activity_Documents_Info.class);
                        intent.putExtra("fid", fileId);
                        startActivity(intent);
                    }

                } else {//没有头部的时候
                    // Without a header, positions match listBeans indexes and position
                    // listBeans.size() is the footer.
                    if (position != listBeans.size()) {
                        String fileId = listBeans.get(position).getId(); //文件id
                        Intent intent = new Intent(ThreeLevelActivity.this, Activity_Documents_Info.class);
                        intent.putExtra("fid", fileId);
                        startActivity(intent);
                    }


                }
            }
        });

    }

    /**
     * Rebuilds the banner from mBannerList. The images keep that list's order, so a banner
     * position is also an index into mBannerList.
     */
    public void setBannerData() {
        List images = new ArrayList();
        List<String> titles = new ArrayList<>();

        for (int i = 0; i < mBannerList.size(); i++) {
            images.add(mBannerList.get(i).getAppPicUrl()); // 图片
            titles.add(mBannerList.get(i).getFpage());
        }

        //设置banner样式
        homeTitleBanner.setIndicator(new CircleIndicator(homeTitleBanner.getContext()));
        //设置图片加载器
        //设置图片集合
        homeTitleBanner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page loads its URL into the holder's image view through ImageUtils' Glide
                // loader.
                new ImageUtils.GlideImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        //设置标题集合（当banner样式有显示title时）
        //设置自动轮播
        homeTitleBanner.isAutoLoop(true);
        //设置轮播时间
        homeTitleBanner.setLoopTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        homeTitleBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        //banner设置方法全部调用完毕时最后调用
        homeTitleBanner.start();

        /**
         * 对轮播图设置点击事件——有点击地址时发送banner事件
         */
        homeTitleBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A banner click posts a "banner" event with that entry only when the entry has a
                // click URL; otherwise the click does nothing.
                if (!StringUtils.isEmpty(mBannerList.get(position).getAppClkUrl())) {
                    EventBus.getDefault().post(new MessageEvent<>("banner", mBannerList.get(position)));
                }
            }
        });
    }


    @OnClick(R.id.image)
    public void onViewClicked() {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this destroyed activity receives no more
        // result events.
        EventBus.getDefault().unregister(this);
    }
}
