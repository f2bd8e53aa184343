/*
 * Topic page that shows a topic's documents in a refreshable list and lets the user filter them by
 * dimension tabs, sort buttons and a property-filter dialog. onCreate binds the views, sets up the
 * list and listeners, then asks for the topic attributes; when they arrive, bindAttributes builds
 * the tabs or shows the filter button, and pages of documents are then requested with the current
 * topicId, dimensionId, sortType, pageNo and selectedProperties. Both HTTP calls report back to
 * onSuccess or onFailure, which tell them apart by tag. Tab changes, sort changes and filter
 * confirmation all change that shared query state before customView.autoRefresh() is called.
 */
package com.taldania.ishare.activity.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.adapter.SpecialTopicAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicAttributesInfo;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicDimensionBean;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicDocument;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicPropertyGroupBean;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicPropertyValue;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.response.SpecialTopicAttributesInfoResp;
import com.taldania.ishare.retrofit.bean.response.TopicListContentsResp;
import com.taldania.ishare.widget.FilterAttributesDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题页
 */
public class SpecialTopicActivity extends BaseActivity implements Callback, FilterAttributesDialog.OnConfirmListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_channel_icon)
    ImageView imageChannelIcon;
    @BindView(R.id.icon_vip)
    ImageView iconVip;
    @BindView(R.id.tv_seach_tip)
    TextView tvSeachTip;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rb_default)
    RadioButton rbDefault;
    @BindView(R.id.rb_download)
    RadioButton rbDownload;
    @BindView(R.id.rb_date)
    RadioButton rbDate;
    @BindView(R.id.radio_search)
    RadioGroup radioSearch;
    @BindView(R.id.spinner_right)
    LinearLayout spinnerRight;
    @BindView(R.id.search_head)
    LinearLayout searchHead;
    @BindView(R.id.head_bar)
    LinearLayout headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.tab_dimension)
    TabLayout tabDimension;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_footer)
    TextView tvFooter;

    /**
     * Display mode read from the intent: 0 selects a two-column grid with the office logo and
     * office VIP check; any other value, including the default 4, selects a single-column list.
     */
    private int flag = 4;
    private List<SpecialTopicDocument> documents = new ArrayList<>();
    private SpecialTopicAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private UserInfo userInfo;

    private String topicId;
    private String dimensionId;
    /**
     * Sort order sent with each content request: 0 for the default button, 1 for the date button.
     */
    private int sortType = 0;
    /**
     * Page number sent with each content request; 1 means replace the list, a higher value means
     * append to it.
     */
    private int pageNo = 1;
    /**
     * One entry per checked property, each a new group object that carries its group id, name and
     * type plus the single chosen property id and name; entries for the "quanbu" choice are never
     * added.
     */
    private List<SpecialTopicPropertyGroupBean> selectedProperties = new ArrayList<>();
    /**
     * Property groups offered in the filter dialog; replaced either by the topic-level groups or
     * by the groups of the selected dimension tab.
     */
    private List<SpecialTopicPropertyGroupBean> propertyGroups = new ArrayList<>();

    private SpecialTopicAttributesInfo attributesInfo;
    /**
     * Set only in the dimension-tab mode of bindAttributes; tab index i (i > 0) maps to
     * dimensions.get(i - 1).
     */
    private List<SpecialTopicDimensionBean> dimensions;
    private FilterAttributesDialog filterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_topic);
        // Binding must come first because initTitleViews and initTitleBar use the bound views.
        ButterKnife.bind(this);
        initTitleViews();
        initTitleBar();
    }

    private void initTitleViews() {
        //默认不显示下载
        rbDownload.setVisibility(View.GONE);
        spinnerRight.setVisibility(View.GONE);

        flag = getIntent().getIntExtra("flag", 4);
        topicId = getIntent().getStringExtra("topicId");
        // userInfo is read before the layout is chosen, because setupGridLayout and
        // setupLinearLayout use it to decide whether to show the VIP icon.
        if (UserSession.getInstance().isLoggedIn()) {
            userInfo = UserSession.getInstance().getUserInfo();
        }
        if (flag == 0) {
            setupGridLayout();
        } else {
            setupLinearLayout();
        }
        // The adapter is built from the documents list with the mode flag, so grid and list items
        // can be laid out differently.
        adapter = new SpecialTopicAdapter(this, flag, documents);
        recyclerView.setAdapter(adapter);

        /* 点击文档 */
        adapter.setOnDocumentClickListener(new SpecialTopicAdapter.OnDocumentClickListener() {
            @Override
            public void onDocumentClick(SpecialTopicDocument document) {
                Intent intent = new Intent(SpecialTopicActivity.this, DocumentDetailsActivity.class);
                // The detail screen receives the document's content id under the key "fid".
                intent.putExtra("fid", document.getContentId());
                startActivity(intent);
            }
        });

        /* 下拉刷新 */
        customView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts from page 1 with the current filters, so onSuccess
                // replaces rather than appends.
                pageNo = 1;
                initBackButton();
            }
        });

        /* 上拉加载 */
        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is incremented before the request; onFailure rolls it back.
                pageNo = pageNo + 1;
                initBackButton();
            }
        });

        /* 筛选排序 */
        radioSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Any other checked id leaves sortType unchanged.
                if (R.id.rb_default == checkId) {  //默认
                    sortType = 0;
                } else if (R.id.rb_date == checkId) { //日期
                    sortType = 1;
                }
                customView.autoRefresh();
            }
        });
        // Tab 0 is the "全部" tab that bindAttributes adds first, so it means no dimension filter;
        // later tabs map one-to-one onto dimensions in list order.
        tabDimension.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections are dropped on every tab change because they refer to property groups
                // of the previously shown dimension.
                selectedProperties.clear();
                int index = tab.getPosition();
                if (index == 0) {
                    dimensionId = null;
                    spinnerRight.setVisibility(View.GONE);
                } else {
                    // Example: with dimensions [A, B], selecting tab 2 uses B's id and shows the
                    // filter button only if B has at least one property group.
                    SpecialTopicDimensionBean dimension = dimensions.get(index - 1);
                    dimensionId = dimension.getDimensionId();
                    propertyGroups = dimension.getSpecialTopicPropertyGroupDOList();
                    if (propertyGroups.size() > 0) {
                        spinnerRight.setVisibility(View.VISIBLE);
                    } else {
                        spinnerRight.setVisibility(View.GONE);
                    }
                }
                customView.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Grid mode, flag 0: two columns, and the VIP icon is shown only for a logged-in user whose
     * isVipOffice is true.
     */
    private void setupGridLayout() {
        imageChannelIcon.setImageResource(R.drawable.logo_ishare_office);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (userInfo != null && userInfo.isVipOffice()) {
            iconVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * List mode: one column, and the VIP icon is shown only for a logged-in user whose isVipMaster
     * is true.
     */
    private void setupLinearLayout() {
        imageChannelIcon.setImageResource(R.drawable.logo_main_stack);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (userInfo != null && userInfo.isVipMaster()) {
            iconVip.setVisibility(View.VISIBLE);
        }
    }

    /* 加载主题标题栏 */
    private void initTitleBar() {
        // The loading dialog opened here is closed in onSuccess's default branch or in onFailure.
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.getSpecialTopic(topicId, this);
    }

    /**
     * Requests one page of topic contents with the current topic, dimension, sort, page and
     * selected properties; the reply comes back through onSuccess or onFailure under the
     * listTopicContents tag.
     */
    private void initBackButton() {
        HttpClientUtils.listTopicContents(topicId, dimensionId, sortType, pageNo, selectedProperties, this);
    }

    /**
     * Chooses one of two filter modes: dimension tabs when dimensionStatus is 0 and dimensions
     * exist, otherwise topic-level property groups behind the right-hand button. With neither, the
     * page shows only the title.
     */
    private void bindAttributes() {
        if (attributesInfo == null) return;
        tvSeachTip.setText(attributesInfo.getTopicName());
        if (attributesInfo.getDimensionStatus() == 0
                && attributesInfo.getSpecialTopicDimensionDOList().size() > 0) {
            tabDimension.setVisibility(View.VISIBLE);
            // The "全部" tab is added before the dimension tabs so that tab indexes stay offset by
            // one from the dimensions list.
            tabDimension.addTab(tabDimension.newTab().setText("全部"));
            dimensions = attributesInfo.getSpecialTopicDimensionDOList();
            for (SpecialTopicDimensionBean dimension : dimensions) {
                tabDimension.addTab(tabDimension.newTab().setText(dimension.getDimensionName()));
            }
        } else {
            if (attributesInfo.getSpecialTopicPropertyGroupDOList().size() > 0) {
                tabDimension.setVisibility(View.GONE);
                propertyGroups = attributesInfo.getSpecialTopicPropertyGroupDOList();
                if (propertyGroups.size() > 0) {
                    spinnerRight.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Before opening the dialog, copies the current selection back into the checked flags of
     * propertyGroups. For each selected entry, the matching group has exactly that property
     * checked and the rest unchecked; groups with no selected entry get their "quanbu" entry checked.
     */
    private void showFilterDialog() {
        for (SpecialTopicPropertyGroupBean p : selectedProperties) {
            for (SpecialTopicPropertyGroupBean propertyGroup : propertyGroups) {
                //找出propertyGroupId在propertyGroups的项
                if (p.getPropertyGroupId().equals(propertyGroup.getPropertyGroupId())) {
                    List<SpecialTopicPropertyValue> properties = propertyGroup.getSpecialTopicPropertyDOList();
                    //找出propertyId在properties项，设置选中
                    for (SpecialTopicPropertyValue property : properties) {
                        if (p.getPropertyId().equals(property.getPropertyId())) {
                            property.setChecked(true);
                        } else {
                            property.setChecked(false);
                        }
                    }
                }
            }
        }
        // Every group with no selected entry shows its "quanbu" entry checked, so a fresh dialog opens
        // with each such group on that choice.
        for (SpecialTopicPropertyGroupBean propertyGroup : propertyGroups) {
            if (!hasSelectedProperty(propertyGroup)) {
                List<SpecialTopicPropertyValue> properties = propertyGroup.getSpecialTopicPropertyDOList();
                //找出propertyId在properties项，设置选中
                for (SpecialTopicPropertyValue property : properties) {
                    if ("quanbu".equals(property.getPropertyId())) {
                        property.setChecked(true);
                    } else {
                        property.setChecked(false);
                    }
                }
            }
        }
        // The activity passes itself as the confirm listener, so the dialog's confirm action
        // reaches onConfirm, which reads the same propertyGroups objects whose flags the dialog
        // changed.
        filterDialog = new FilterAttributesDialog(this, propertyGroups, this);
        filterDialog.getWindow().setGravity(Gravity.RIGHT);
        filterDialog.show();
    }

    private boolean hasSelectedProperty(SpecialTopicPropertyGroupBean propertyGroup) {
        for (SpecialTopicPropertyGroupBean p : selectedProperties) {
            if (p.getPropertyGroupId().equals(propertyGroup.getPropertyGroupId())) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.image_back, R.id.ll_search, R.id.spinner_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back: // 返回
                finish();
                break;
            case R.id.ll_search: // 搜索
                if (attributesInfo == null) {
                    // Without loaded attributes the search screen gets an empty key; otherwise it
                    // gets the topic name. The display flag is passed in both cases.
                    startActivity(new Intent(this, SearchActivity.class).putExtra("searchKey", "").putExtra("flag", flag));
                } else {
                    startActivity(new Intent(this, SearchActivity.class).putExtra("searchKey", attributesInfo.getTopicName()).putExtra("flag", flag));
                }
                break;
            case R.id.spinner_right:
                showFilterDialog();
                break;
        }
    }

    /**
     * Rebuilds selectedProperties from the checked flags, skipping "quanbu". Example: group G1
     * with "quanbu" checked and group G2 with P5 checked gives one entry {G2, P5}. When
     * propertyGroups is null or empty, nothing is changed and the dialog is left open.
     */
    @Override
    public void onConfirm() {
        if (propertyGroups != null && propertyGroups.size() > 0) {
            selectedProperties.clear();
            for (SpecialTopicPropertyGroupBean propertyGroup : propertyGroups) {
                for (SpecialTopicPropertyValue property : propertyGroup.getSpecialTopicPropertyDOList()) {
                    if (property.isChecked() && !"quanbu".equals(property.getPropertyId())) {
                        SpecialTopicPropertyGroupBean p_group = new SpecialTopicPropertyGroupBean();
                        p_group.setPropertyGroupId(propertyGroup.getPropertyGroupId());
                        p_group.setPropertyGroupName(propertyGroup.getPropertyGroupName());
                        p_group.setPropertyType(propertyGroup.getPropertyType());
                        p_group.setPropertyId(property.getPropertyId());
                        p_group.setPropertyName(property.getPropertyName());
                        selectedProperties.add(p_group);
                    }
                }
            }
            filterDialog.dismiss();
            customView.autoRefresh();
        }
    }

    /**
     * The tag tells the two requests apart: the content-list path is handled first, and every
     * other tag is treated as the topic-attributes reply.
     */
    @Override
    public void onSuccess(Object o, String tag) {
        switch (tag) {
            case "special/specialTopicContent/listTopicContents":
                customView.finishRefresh();
                customView.finishLoadMore();

                TopicListContentsResp resp = (TopicListContentsResp) o;
                // The documents field is replaced by the rows of the page just received, not by
                // the whole list.
                documents = resp.getData().getRows();
                // Page 1 replaces the adapter's data and switches between the list and the empty
                // view; later pages only append.
                if (pageNo == 1) {
                    adapter.setDocuments(documents);
                    if (documents.size() > 0) {
                        llNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addDocuments(documents);
                }

                // The footer changes only when the loaded count equals the server total. Example:
                // 20 of 20 loaded shows it, 0 of 0 hides it, and 10 of 20 hides it.
                if(adapter.getItemCount() == resp.getData().getTotalSize()){
                    if(adapter.getItemCount()>0){
                        tvFooter.setVisibility(View.VISIBLE);
                    }else{
                        tvFooter.setVisibility(View.GONE);
                    }
                } else {
                    tvFooter.setVisibility(View.GONE);
                }
                break;
            default:
                LoadingDialog.dismissLoading();
                SpecialTopicAttributesInfoResp topic = (SpecialTopicAttributesInfoResp) o;
                // After the attributes are stored and the tabs or filter button are built, the
                // first content load starts.
                attributesInfo = topic.getData();
                bindAttributes();
                customView.autoRefresh();
        }
    }

    @Override
    public void onFailure(Object o, String tag) {
        // The loading dialog is dismissed for either request, and the error is cast to
        // ApiException for its message.
        LoadingDialog.dismissLoading();
        ApiException e = (ApiException) o;
        switch (tag) {
            case "special/specialTopicContent/listTopicContents":
                customView.finishRefresh();
                customView.finishLoadMore();
                // A failed first page shows the empty view; a failed later page keeps the loaded
                // items, steps pageNo back and shows a toast.
                if (pageNo == 1) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    pageNo = pageNo - 1;
                    ToastUtils.showToast(this, e.getEmsg());
                }
                break;
            default:
                ToastUtils.showToast(this, e.getEmsg());
        }
    }

}
