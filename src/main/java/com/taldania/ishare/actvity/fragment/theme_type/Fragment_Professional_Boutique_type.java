/*
 * Runs a screen of professional documents with a banner carousel, a horizontal strip of category
 * tabs, an optional grid of sub-categories and a paged document list. onCreateView sends the first
 * OkhttpRequest.profession() call. Results come back as MessageEvents on the main thread through
 * professionMessage, which fills the banner, builds the tabs through initView, or replaces or
 * extends detailsBeans. Tab, grid and load-more listeners set cid and page and send the next
 * request, so cid decides whether load-more asks for the general feed or for one category. The
 * fragment stays registered on EventBus, and keeps its inflated, bound layout, from onCreate until
 * onDestroy.
 */
package com.taldania.ishare.actvity.fragment.theme_type;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.adapter.BoutiqueAdapter;
import com.taldania.ishare.adapter.Home_CategoryInit_Adapter2;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_Profession;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.utils.SchemeJumpUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomGridView;
import com.taldania.ishare.widget.LoadingCustom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Professional_Boutique_type extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.layout_title_iv_back)
    ImageView layoutTitleIvBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_iv_menu)
    ImageView layoutTitleIvMenu;
    @BindView(R.id.fragment_layout_type_banner)
    Banner fragmentLayoutTypeBanner;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.list_grid)
    CustomGridView listGrid;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.horizontalscrollview)
    HorizontalScrollView horizontalscrollview;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private View mLayout;
    private Activity mAct;
    /**
     * Starts empty, and the banner handler only takes new data while it is still empty, so once
     * banners are shown any later banner event is ignored.
     */
    private List<Home_Item_Profession.DataBean.BannersBean> bannersBeans = new ArrayList<>();
    /**
     * Top-level categories, one per radio tab. After initView, index 0 holds a blank "全部" entry,
     * so tab index i maps straight to element i.
     */
    private List<Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX> subCategoryBeanXXES = new ArrayList<>();
    /**
     * Sub-categories of the selected tab, shown in listGrid. It has a "全部" entry at index 0 that
     * carries the tab's own id and, when there are more than 8 entries, a trailing "收起" entry.
     */
    List<Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX> subCategory = new ArrayList<>();
    /**
     * Backing data for the list adapter. The event handlers swap this reference for the incoming
     * list, so every update passes it to the adapter again.
     */
    private List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean> detailsBeans = new ArrayList<>();
    private List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean> list = new ArrayList<>();
    private Home_CategoryInit_Adapter2 adapter;
    private BoutiqueAdapter boutiqueAdapter;
    /**
     * Filled by disposeData with sub-category names.
     */
    private LinkedList<String> list1;
    /**
     * End-of-list footer, added when a load-more returns nothing and removed whenever the category
     * changes.
     */
    private View vFooter;
    private String cid;//内容大类id号
    /**
     * Next page to ask for on load-more. It starts at 2 because the first page comes with the
     * initial or category request, and every category change resets it to 2.
     */
    private int page = 2;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // detached. The handlers touch the cached bound views, which stay bound until onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * Dispatches on the event type string. The progress dialog is dismissed first, for every type,
     * because each request from this screen shows one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void professionMessage(MessageEvent event) {
        LoadingCustom.dismissprogress();
        switch (event.getType()) {
            case "profession_banner":
                if (bannersBeans == null || bannersBeans.size() == 0) {
                    bannersBeans = (List<Home_Item_Profession.DataBean.BannersBean>) event.getData();
                    if (bannersBeans != null) {
                        setData(bannersBeans);
                        if (bannersBeans.size() == 0) {
                            fragmentLayoutTypeBanner.setVisibility(View.GONE);
                        }
                    } else {
                        fragmentLayoutTypeBanner.setVisibility(View.GONE);
                    }
                }


                break;

            case "profession_detail":
                // Tabs are only built while subCategory is empty. This list is only filled after a
                // non-"All" tab is picked.
                if (subCategory.size() == 0) {
                    subCategoryBeanXXES = (List<Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX>) event.getData();
                    if (subCategoryBeanXXES != null) {
                        initView();
                    }
                }

                break;
            case "error":
                // Hides the refresh layout and shows the image layout, whose click sends initData
                // again.
                if (event.getData().equals("error_profession")) {
                    image.setVisibility(View.VISIBLE);
                    customView.setVisibility(View.GONE);
                }
                break;
            case "profession_list":
                image.setVisibility(View.GONE);
                customView.setVisibility(View.VISIBLE);
                detailsBeans = (List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean>) event.getData();
                // An empty first page leaves the adapter as it was.
                if (detailsBeans.size()>0){
                    adapter.notifyDataSetChanged(detailsBeans);
                }
                break;
            case "category_two_detail":
                // A null payload means the category has no documents, so the list is cleared
                // rather than left showing the previous category.
                if (event.getData() == null) {
                    detailsBeans.clear();
                    adapter.notifyDataSetChanged(detailsBeans);
                } else {
                    detailsBeans = (List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean>) event.getData();
                    adapter.notifyDataSetChanged(detailsBeans);
                }
                break;
            case "category_two_detail_more":
                list = (List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean>) event.getData();
                // Both a null and an empty page end paging: the load animation stops, load-more is
                // turned off and the footer is added. The tab and grid listeners undo all three.
                if (event.getData() == null) {
                    customView.finishLoadMore();
                    customView.setEnableLoadMore(false);
                    vFooter = View.inflate(mAct, R.layout.layout_footer, null);
                    listview.addFooterView(vFooter);//底部状态视图

                } else if (list.size() > 0) {
                    detailsBeans.addAll(list);
                    adapter.notifyDataSetChanged(detailsBeans);
                    customView.finishLoadMore();
                } else {
                    customView.finishLoadMore();
                    customView.setEnableLoadMore(false);
                    vFooter = View.inflate(mAct, R.layout.layout_footer, null);
                    listview.addFooterView(vFooter);//底部状态视图
                }
                break;

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only once. On later calls the cached layout, with its data and
        // listeners, is returned as is.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = getActivity().getLayoutInflater().inflate(R.layout.fragment_professional_boutique_type, null);
            unbinder = ButterKnife.bind(this, mLayout);
            adapter = new Home_CategoryInit_Adapter2(mAct, detailsBeans);
            listview.setAdapter(adapter);

            String title = mAct.getIntent().getStringExtra("title");
            mAct.getIntent().getBooleanExtra("showmenu", false);
            layoutTitleTvTitle.setText(title + "");//标题
            layoutTitleIvMenu.setVisibility(View.GONE);
            // Only load-more is used here. Pull-to-refresh stays off.
            customView.setEnableRefresh(false);
            // The listeners are set up here, before any response can arrive. The first setChecked
            // in initView therefore reaches the radio listener while isFirstLoad is still true.
            initData();
            initListViewSetting();
        } else {
            // A View can have only one parent, so the cached layout is detached from its old
            // container before it is returned. Adding it again without this would throw.
            ViewGroup group = (ViewGroup) mLayout.getParent();
            if (group != null) {
                group.removeView(mLayout);
            }
        }
        return mLayout;
    }

    /**
     * Inserts the blank "全部" entry at index 0, then adds one styled RadioButton per entry to
     * radioGroup in list order. Each button's native circle is replaced by a transparent drawable,
     * so the selector background alone shows the checked state.
     */
    private void initView() {

        Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX subCategoryBeanXX = new Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX();
        subCategoryBeanXX.setCategoryName("全部");
        subCategoryBeanXXES.add(0, subCategoryBeanXX);

        for (int i = 0; i < subCategoryBeanXXES.size(); i++) {
            RadioButton mRadioButton = new RadioButton(getActivity());
            //设置文本
            mRadioButton.setText(subCategoryBeanXXES.get(i).getCategoryName());
            mRadioButton.setTextSize(14);
            mRadioButton.setMaxLines(1);
            mRadioButton.setGravity(Gravity.CENTER);//居中
            mRadioButton.setPadding(40, 0, 40, 0);
            //设置宽高
            mRadioButton.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //设置背景图片 注意因为下面我们将RadioButton的原按钮去掉了，所以这里应该设置背景图片，而不是图片
            mRadioButton.setBackgroundResource(R.drawable.radiobutton_bg_selector);
            //将原先的按钮消除，根据需求合理设置
            mRadioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

            mRadioButton.setTextColor(getResources().getColorStateList(R.color.check_txt_color));
            //将按钮添加到RadioGroup中
            radioGroup.addView(mRadioButton);
        }
        //默认勾选
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

    }

    private void initData() {
        // The response arrives later as MessageEvents in professionMessage.
        okhttpRequest.profession();
        LoadingCustom.showprogress(getActivity(), "正在加载", true);

    }

    private void initData2() {
        // Page 0 fetches the first page of the category in cid. Load-more then continues from page
        // 2.
        okhttpRequest.getProfessionCategory(cid, 0, "type_category");
        LoadingCustom.showprogress(getActivity(), "正在加载", true);
    }

    @Override
    protected void handleMessage3(Message msg) {
    }

    /**
     * Collects each banner's app picture URL in order, loads the URLs through Glide into a looping
     * carousel that advances every 3000 ms, and opens a banner's click URL through
     * SchemeJumpUtils. The parameter hides the field, so clicks read the list passed in here.
     */
    private void setData(final List<Home_Item_Profession.DataBean.BannersBean> bannersBeans) {
        List<String> url = new ArrayList<>();
        for (int i = 0; i < bannersBeans.size(); i++) {
            url.add(bannersBeans.get(i).getAppPicUrl());
        }
        fragmentLayoutTypeBanner.setIndicator(new CircleIndicator(fragmentLayoutTypeBanner.getContext()));//设置圆点

        fragmentLayoutTypeBanner.setAdapter(new BannerImageAdapter<String>(url) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                new ImageUtils.GlideImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });//网络图片地址
        fragmentLayoutTypeBanner.isAutoLoop(true);//自动播放

        fragmentLayoutTypeBanner.setLoopTime(3000);//设置轮播时间3s

        fragmentLayoutTypeBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);//设置位置
        fragmentLayoutTypeBanner.start();

        fragmentLayoutTypeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position is the banner's index in the URL list, which was built in the same
                // order, so it picks the matching bean.
                Home_Item_Profession.DataBean.BannersBean bannersBean = bannersBeans.get(position);
                String url = bannersBeans.get(position).getAppClkUrl();
                SchemeJumpUtils.jump(getActivity(), url);
            }
        });
    }

    private void initListViewSetting() {
        //监听加载更多
        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // An empty cid means the "All" tab, which pages the general feed. Otherwise the
                // selected category is paged. page is increased after each request: the first
                // load-more asks for page 2, the next for page 3.
                if (StringUtils.isEmpty(cid)) {
                    okhttpRequest.professionMore(page);
                } else {
                    okhttpRequest.getProfessionCategory(cid, page, "type_categoryinit_more");
                }
                page++;
            }
        });
        //文档详情跳转，点击底部视图时不跳转
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer, once added, sits at position detailsBeans.size(). This check keeps a
                // footer click from opening a document.
                if (position != detailsBeans.size()) {
                    Intent intent = new Intent(mAct, Activity_Documents_Info.class);
                    intent.putExtra("fid", detailsBeans.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                int selectIndex = group.indexOfChild(radioButton);
                // Scrolls so that the checked tab sits near the left of the screen. Example: with
                // a 1080 px display, 1080 / 4.5 = 240, so a tab whose left edge is at 600 scrolls
                // the strip to 360.
                horizontalscrollview.smoothScrollTo(radioButton.getLeft() - (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() / 4.5), 0);//移动位置
                // Any tab change restarts paging: page goes back to 2, the footer is removed and
                // load-more is turned on again.
                page = 2;
                listview.removeFooterView(vFooter);
                customView.setEnableLoadMore(true);
                if (!isFirstLoad) {
                    if (selectIndex == 0) {//点击了全部
                        cid = "";
                        initData();
                        listGrid.setVisibility(View.GONE);
                    } else {
                        // selectIndex can be used directly as an index into subCategoryBeanXXES
                        // because initView put the "全部" placeholder at index 0, in step with the
                        // buttons.
                        cid = subCategoryBeanXXES.get(selectIndex).getCategoryId();
                        listGrid.setVisibility(View.VISIBLE);
                        subCategory.clear();
                        if (subCategoryBeanXXES.get(selectIndex).getSubCategory() != null) {
                            subCategory.addAll(subCategoryBeanXXES.get(selectIndex).getSubCategory());
                        }
                        Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX categoryBeanX = new Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX();
                        categoryBeanX.setCategoryId(cid);
                        categoryBeanX.setCategoryName("全部");
                        subCategory.add(0, categoryBeanX);
                        // Example: 10 sub-categories plus "全部" make 11, and the trailing "收起"
                        // makes 12. The adapter then gets only the first 8, so the grid starts
                        // collapsed.
                        if (subCategory.size() > 8) {
                            Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX beanX = new Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX();
                            beanX.setCategoryName("收起");
                            subCategory.add(beanX);
                            boutiqueAdapter = new BoutiqueAdapter(getActivity(), subCategory.subList(0, 8));
                            listGrid.setAdapter(boutiqueAdapter);
                        } else {
                            boutiqueAdapter = new BoutiqueAdapter(getActivity(), subCategory);
                            listGrid.setAdapter(boutiqueAdapter);
                        }

                        initData2();

                    }
                }
                isFirstLoad = false;
            }
        });

        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                // Expanding shows the whole subCategory, including the trailing "收起" entry.
                // Collapsing goes back to the first 8.
                if (tv_content.getText().toString().equals("展开")) {
                    boutiqueAdapter.setIsExpand(true);
                    boutiqueAdapter.notifyDataSetChanged(subCategory);
                } else if (tv_content.getText().toString().equals("收起")) {
                    boutiqueAdapter.setIsExpand(false);
                    boutiqueAdapter.notifyDataSetChanged(subCategory.subList(0, 8));
                } else {
                    // A sub-category pick restarts paging the same way a tab change does, and
                    // highlights the picked cell.
                    listview.removeFooterView(vFooter);
                    customView.setEnableLoadMore(true);
                    page = 2;
                    boutiqueAdapter.setIndex(position);
                    // A picked cell is never the "收起" entry, so position points at a real entry in
                    // subCategory. Position 0 is "全部", whose id is the tab's own id.
                    cid = subCategory.get(position).getCategoryId();
                    initData2();
                }


            }
        });


    }

    /**
     * True until the radio listener has handled its first check event. It stops that first,
     * automatic check from sending a second request.
     */
    private boolean isFirstLoad = true;

    /**
     * Replaces list1 with the names of the sub-categories under beanXES[selectIndex], in order. It
     * leaves list1 empty when that entry has no sub-category list.
     */
    private void disposeData(List<Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX> beanXES, int selectIndex) {
        list1 = new LinkedList<>();
        if (beanXES.get(selectIndex).getSubCategory() == null) {
            return;
        }
        for (int i = 0; i < beanXES.get(selectIndex).getSubCategory().size(); i++) {
            String name = beanXES.get(selectIndex).getSubCategory().get(i).getCategoryName();
            list1.add(name);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, in the step that matches the register call in onCreate, so events
        // keep arriving while the view is detached.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mLayout stays cached and bound, since onCreateView skips rebinding on reuse. The views
        // are unbound in onDestroy.
    }

    /**
     * The back arrow finishes the host activity. A click on the image layout sends the initial
     * request again.
     */
    @OnClick({R.id.layout_title_iv_back, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_iv_back:
                getActivity().finish();
                break;
            case R.id.image:
                initData();
                break;
        }
    }
}
