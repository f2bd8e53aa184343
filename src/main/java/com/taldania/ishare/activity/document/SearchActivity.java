/*
 * Drives a document search screen: typing in the search box fetches suggestions, while a hot-word
 * tag, a history entry, a suggestion, the keyboard's search key, a sort choice or a confirmed
 * filter each end in initTitleBar, which shows the result pane and triggers the refresh layout.
 * The refresh and load-more listeners set pageNum and call doSearch, which sends keyword, format,
 * sortBy, docType, channelId and viewMode to HttpClientUtils with this activity as callback.
 * Responses come back through onSuccess and onFailure, routed by request tag to fill the result
 * list, the hot-word tags or the suggestion list. The suggestEnabled flag is cleared before each
 * programmatic setText so the text watcher skips the suggestion request once, then rearms itself.
 */
package com.taldania.ishare.activity.document;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.adapter.DocumentAdapter2;
import com.taldania.ishare.adapter.FilterAdapter;
import com.taldania.ishare.adapter.SearchHistoryAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.Popword;
import com.taldania.ishare.retrofit.bean.SearchSuggest;
import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.SearchHot;
import com.taldania.ishare.retrofit.bean.response.SearchResp;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.SearchHistoryStore;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomListview;
import com.taldania.ishare.widget.GridSpacingItemDecoration;
import com.taldania.ishare.widget.YhFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldania.ishare.utils.DensityUtils;
import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Callback so every HttpClientUtils request made here reports back to onSuccess or
 * onFailure, which tell requests apart only by their tag string.
 */
public class SearchActivity extends BaseActivity implements Callback {

    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.ll_hot_history)
    ScrollView llHotHistory;
    @BindView(R.id.rv_search_body)
    RecyclerView rvSearchBody;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.lv_history)
    CustomListview lvHistory;
    @BindView(R.id.ll_clean_history)
    LinearLayout llCleanHistory;
    @BindView(R.id.fragment_search_edittext)
    EditText fragmentSearchEdittext;
    @BindView(R.id.iv_search_detele)
    ImageView ivSearchDetele;
    @BindView(R.id.tx_cancel)
    TextView txCancel;
    @BindView(R.id.spinner_right)
    LinearLayout spinnerRight;
    @BindView(R.id.flowlayout)
    YhFlowLayout flowlayout;
    @BindView(R.id.tv_history_tip)
    TextView tvHistoryTip;
    @BindView(R.id.list_suggest)
    ListView listSuggest;
    @BindView(R.id.search_head)
    LinearLayout searchHead;
    @BindView(R.id.radio_search)
    RadioGroup radioSearch;
    /**
     * Current search term; the text watcher sets it on each edit, and tag, history and suggestion
     * picks overwrite it before doSearch reads it.
     */
    private String keyword;
    private List<String> historyList;
    private List<String> hotWords;
    private CustomListview filterListView;
    private RelativeLayout filterRoot;
    private TextView resetView, confirmView;
    private FilterAdapter filterAdapter;
    private PopupWindow filterPopup;
    /**
     * historyAdapter is created lazily: at startup only when stored history is non-empty,
     * otherwise on the first added entry. suggestAdapter is created on the first suggestion
     * response. Both are SearchHistoryAdapter, given mode argument 0 for history and 1 for
     * suggestions.
     */
    private SearchHistoryAdapter historyAdapter, suggestAdapter;
    private DocumentAdapter2 documentAdapter;
    private SearchResp searchResp;
    private BaseListBean<DocumentBean> docPage;
    private SearchSuggest suggestion;
    private final String emptyString = "";
    /**
     * Sort keys sent as sortBy for the date and download radio buttons; the default button sends
     * an empty string instead.
     */
    private final String sortDownload = "downNum";
    private final String sortDate = "createtime";
    /**
     * format, sortBy and docType keep their values across searches until the filter popup or the
     * radio group changes them; docType and channelId start as null until set.
     */
    private String format = "";
    private String sortBy = "";
    private String docType;
    private String channelId;
    /**
     * Layout mode taken from the flag extra, default 4. Only 0 switches to a two-column grid with
     * item_operational_document; any other value gives a vertical list with item_search. It is
     * also sent with every search request.
     */
    public int viewMode = 4;
    private List<DocumentBean> documents = new ArrayList<>();  //渲染的数据
    /**
     * Position 0 in both arrays is the empty string, meaning "no filter"; it matches the "全部"
     * item that FilterAdapter puts first in each group.
     */
    private String[] formats = new String[]{"", "doc", "xls", "pdf", "txt", "ppt"};
    private String[] types = new String[]{"", "vipExclusive", "pay", "highQuality"};
    /**
     * 1-based page index: onRefresh resets it to 1 and onLoadMore increments it before each
     * doSearch, and the callbacks treat 1 as a fresh result set.
     */
    private int pageNum = 1;
    private List<String> keywords = new ArrayList<>();
    /**
     * When false, the next onTextChanged skips the suggestion request; the watcher sets it back to
     * true at the end of every call, so one false suppresses exactly one text change.
     */
    private boolean suggestEnabled = true;
    /**
     * Each element is a one-entry map from a group name to its options; the reset and confirm
     * handlers rely on that single key to recover the name.
     */
    private List<Map<String, List<Popword.Dimensions>>> filterGroups = new ArrayList<>();

    /**
     * Hides the suggestion and hot/history panes, shows the result pane and starts autoRefresh,
     * whose refresh listener resets pageNum and calls doSearch; every search trigger in this class
     * goes through here.
     */
    private void initTitleBar() {
        EventReporter.reportSearchPageView(this, keyword);
        listSuggest.setVisibility(View.GONE);
        llHotHistory.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        customView.autoRefresh();
    }

    /**
     * Builds the filter popup once, on the first filter button click, with two groups (formats,
     * then types) handed to FilterAdapter; group order matters because confirm maps group 0 to
     * format and group 1 to docType.
     */
    private void initTitleViews() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_filter, null);
        filterRoot = layout.findViewById(R.id.ll_dialog_filter);
        filterListView = layout.findViewById(R.id.lv_filter);
        resetView = layout.findViewById(R.id.tv_reset);
        confirmView = layout.findViewById(R.id.tv_determine);
        Map<String, List<Popword.Dimensions>> group1 = new HashMap<>();
        List<Popword.Dimensions> types1 = new ArrayList<>();
        types1.add(new Popword.Dimensions(1, "Word", false));
        types1.add(new Popword.Dimensions(2, "Excel", false));
        types1.add(new Popword.Dimensions(3, "PDF", false));
        types1.add(new Popword.Dimensions(4, "TXT", false));
        types1.add(new Popword.Dimensions(5, "PPT", false));
        group1.put("格式", types1);
        filterGroups.add(group1);
        Map<String, List<Popword.Dimensions>> group2 = new HashMap<>();
        List<Popword.Dimensions> types2 = new ArrayList<>();
        types2.add(new Popword.Dimensions(4, "VIP专享", false));
        types2.add(new Popword.Dimensions(2, "付费", false));
        types2.add(new Popword.Dimensions(5, "精选", false));
        group2.put("类型", types2);
        filterGroups.add(group2);
        filterAdapter = new FilterAdapter(this, filterGroups);
        filterListView.setAdapter(filterAdapter);
        // Clicking the popup's root view closes it without applying the current selection.
        filterRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopup.dismiss();

            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset marks the first option of every group checked and the rest unchecked and
                // clears format and docType, but no search runs until confirm is pressed.
                for (int i = 0; i < filterGroups.size(); i++) {
                    //分组名：去掉 keySet 字符串两端的方括号
                    String gourpName = filterGroups.get(i).keySet().toString().substring(1, filterGroups.get(i).keySet().toString().length() - 1);
                    List<Popword.Dimensions> list = filterGroups.get(i).get(gourpName);
                    for (int j = 0; j < list.size(); j++) {
                        if (j == 0) {
                            filterGroups.get(i).get(gourpName).get(j).setChecked(true);
                        } else {
                            filterGroups.get(i).get(gourpName).get(j).setChecked(false);
                        }
                    }
                }
                filterAdapter.setData(filterGroups);
                format = "";
                docType = "";
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm maps each checked option's position j to formats[j] for group 0 and
                // types[j] for group 1; a checked option at position 3 in group 0 gives
                // formats[3], "pdf". If several are checked the last wins; if none is, the
                // previous value stays.
                for (int i = 0; i < filterGroups.size(); i++) {
                    String gourpName = filterGroups.get(i).keySet().toString().substring(1, filterGroups.get(i).keySet().toString().length() - 1);
                    List<Popword.Dimensions> list = filterGroups.get(i).get(gourpName);
                    for (int j = 0; j < list.size(); j++) {
                        if (i == 0 && filterGroups.get(i).get(gourpName).get(j).isChecked()) {
                            format = formats[j];
                        }
                        if (i == 1 && filterGroups.get(i).get(gourpName).get(j).isChecked()) {
                            docType = types[j];
                        }
                    }
                }
                // Dismisses first, then initTitleBar reruns the search from page 1 with the new
                // filters.
                filterPopup.dismiss();
                initTitleBar();
            }
        });

        // Created full-screen here; the filter button handler resizes its height before showing it
        // on API 24 and later.
        filterPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterPopup.dismiss();
            }
        });

    }

    /**
     * Wires every listener of the screen once from onCreate. It reads viewMode, so the flag extra
     * must be read first. Stored history is loaded here, and the clear control and tip are shown
     * only when there is at least one entry.
     */
    private void initView() {
        if (viewMode == 0) {
            rvSearchBody.setLayoutManager(new GridLayoutManager(this, 2));
            rvSearchBody.addItemDecoration(new GridSpacingItemDecoration(2, getResources().
                    getDimensionPixelSize(R.dimen.dp_10), true));
        } else {
            rvSearchBody.setLayoutManager(new LinearLayoutManager(this));
        }
        historyList = SearchHistoryStore.getHistory(this);
        if (historyList.size() > 0) {
            historyAdapter = new SearchHistoryAdapter(this, historyList, 0);
            lvHistory.setAdapter(historyAdapter);
            llCleanHistory.setVisibility(View.VISIBLE);
            tvHistoryTip.setVisibility(View.VISIBLE);
        }
        // A hot-word tap runs a search directly: it records the word in history, updates or
        // creates the history adapter, and suppresses the suggestion request that setText would
        // otherwise trigger.
        flowlayout.setOnTagClickListener(new YhFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(String items) {
                keyword = items;
                llHotHistory.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                suggestEnabled = false;
                fragmentSearchEdittext.setText(keyword);
                SearchHistoryStore.addHistory(SearchActivity.this, keyword);
                historyList = SearchHistoryStore.getHistory(SearchActivity.this);
                //新增历史
                if (historyAdapter == null) {
                    historyAdapter = new SearchHistoryAdapter(SearchActivity.this, historyList, 0);
                    lvHistory.setAdapter(historyAdapter);
                    llCleanHistory.setVisibility(View.VISIBLE);
                    tvHistoryTip.setVisibility(View.VISIBLE);
                } else {
                    historyAdapter.setItems(historyList);
                }
                initTitleBar();
            }
        });
        if (viewMode == 0) {
            documentAdapter = new DocumentAdapter2(this, R.layout.item_operational_document, documents);
        } else {
            documentAdapter = new DocumentAdapter2(this, R.layout.item_search, documents);
        }
        rvSearchBody.setAdapter(documentAdapter);
        customView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1; removing footers clears the
                // end-of-results marker that onSuccess adds after an empty later page.
                pageNum = 1;
                customView.setEnableLoadMore(true);  //重置加载状态，避免没数据时无法加载
                documentAdapter.removeAllFooterView();
                doSearch();
            }
        });
        radioSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each sort change reruns the search from page 1 with the new sortBy; an id
                // outside the three buttons leaves sortBy unchanged but still searches.
                switch (checkedId) {
                    case R.id.rb_default:
                        sortBy = "";
                        break;
                    case R.id.rb_date:
                        sortBy = sortDate;
                        break;
                    case R.id.rb_download:
                        sortBy = sortDownload;
                        break;
                }
                initTitleBar();
            }
        });
        //设置搜索框编辑状态
        fragmentSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text shows the clear icon and stores the text as keyword; empty text
                // hides results and suggestions and returns to the hot-word and history pane.
                if (charSequence.length() > 0) {
                    ivSearchDetele.setVisibility(View.VISIBLE);
                    keyword = charSequence.toString();
                    //搜索联想词
                    if (suggestEnabled) {
                        listSuggest.setVisibility(View.VISIBLE);
                        HttpClientUtils.searchSuggest(keyword, SearchActivity.this);
                    }
                } else {
                    ivSearchDetele.setVisibility(View.GONE);
                    keyword = "";
                    llResult.setVisibility(View.GONE);
                    listSuggest.setVisibility(View.GONE);
                    llHotHistory.setVisibility(View.VISIBLE);
                }
                // Runs after both branches, so a suppressed change rearms suggestions for the next
                // edit.
                suggestEnabled = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //设置软键盘 Search 的事件
        fragmentSearchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled and consumed; other actions return false
                // so default handling runs. The emptiness check uses keyword as last set by the
                // watcher, then the current text is reread before it is saved to history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(keyword)) {
                        ToastUtils.showToast(SearchActivity.this, "请输入关键字");
                    } else {
                        keyword = fragmentSearchEdittext.getText().toString();
                        SearchHistoryStore.addHistory(SearchActivity.this, keyword);
                        historyList = SearchHistoryStore.getHistory(SearchActivity.this);
                        if (historyAdapter == null) {
                            historyAdapter = new SearchHistoryAdapter(SearchActivity.this, historyList, 0);
                            lvHistory.setAdapter(historyAdapter);
                            llCleanHistory.setVisibility(View.VISIBLE);
                        } else {
                            historyAdapter.setItems(historyList);
                        }
                        initTitleBar();
                    }
                    return true;
                }
                return false;
            }
        });
        //加载更多
        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Increments pageNum before requesting, so onSuccess sees a value above 1 and
                // treats an empty page as the end of results.
                pageNum = pageNum + 1;
                doSearch();
            }
        });

        // 历史搜索
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A history pick searches its entry without adding it to history again; positions
                // outside historyList are ignored.
                if (position < historyList.size() && position >= 0) {
                    keyword = historyList.get(position);
                    suggestEnabled = false;
                    fragmentSearchEdittext.setText(keyword);
                    initTitleBar();
                }
            }
        });
        // 搜索联想
        listSuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Acts only if the last suggestion response still holds the clicked position; the
                // keyword is read from that response, not from the adapter.
                if (suggestion != null && suggestion.getData() != null && position < suggestion.getData().size() && position >= 0) {
                    llHotHistory.setVisibility(View.GONE);
                    listSuggest.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    keyword = suggestion.getData().get(position);
                    suggestEnabled = false;
                    fragmentSearchEdittext.setText(keyword);
                    SearchHistoryStore.addHistory(SearchActivity.this, keyword);
                    historyList = SearchHistoryStore.getHistory(SearchActivity.this);
                    //新增历史
                    if (historyAdapter == null) {
                        historyAdapter = new SearchHistoryAdapter(SearchActivity.this, historyList, 0);
                        lvHistory.setAdapter(historyAdapter);
                        llCleanHistory.setVisibility(View.VISIBLE);
                        tvHistoryTip.setVisibility(View.VISIBLE);
                    } else {
                        historyAdapter.setItems(historyList);
                    }
                    initTitleBar();
                }
            }
        });
        // 访问详情
        documentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reports the click with the current keyword, then opens the detail screen with
                // the document's title as fName and its id as fid.
                DocumentBean bean = (DocumentBean) (documentAdapter.getItem(position));
                EventReporter.reportSearchResultClick(SearchActivity.this, keyword, bean.getTitle(), bean.getId());
                Intent intent = new Intent(SearchActivity.this, DocumentDetailsActivity.class);
                intent.putExtra("fName", bean.getTitle());
                intent.putExtra("fid", bean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Hides the soft keyboard and sends one page request with all current criteria; the reply
     * arrives in onSuccess or onFailure under the search/content/byCondition tag.
     */
    private void doSearch() {
        EventReporter.reportSearchButtonClick(this, keyword);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        HttpClientUtils.searchFiles(viewMode, channelId, keyword, format, sortBy, docType, pageNum, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.f8f8f8).init();
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);

        // Extras are read before initView, because initView picks the layout manager and item
        // layout from viewMode.
        if (getIntent().hasExtra("channelId")) {
            channelId = getIntent().getStringExtra("channelId");
        }
        if (getIntent().hasExtra("flag")) {
            viewMode = getIntent().getIntExtra("flag", 4);
        }
        EventReporter.reportNormalPageView(this);

        initView();
        //显示热词
        HttpClientUtils.getHotWords(this);

        //带入的搜索词
        if (getIntent().hasExtra("searchKey")) {
            // A searchKey extra starts a search at once, without the suggestion request its
            // setText would otherwise cause.
            keyword = getIntent().getStringExtra("searchKey");
            suggestEnabled = false;
            fragmentSearchEdittext.setText(keyword);
            initTitleBar();
        }
    }

    @OnClick({R.id.ll_clean_history, R.id.iv_search_detele, R.id.tx_cancel, R.id.spinner_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spinner_right:
                // The popup is built on the first click and reused afterwards, so checked options
                // persist between openings.
                if (filterPopup == null) {
                    initTitleViews();
                }
                // From API 24 the popup is placed at the bottom edge of the filter button and
                // sized to fill the rest of the screen: for a button whose top is at 200 px with
                // height 120 px on a 1920 px screen, it shows at y 320 with height 1600. Older
                // versions use showAsDropDown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    final int[] location = new int[2];
                    spinnerRight.getLocationOnScreen(location);
                    int topMarginHeight = location[1] + spinnerRight.getHeight();
                    int abHeight = DensityUtils.getScreenHeight(this);
                    filterPopup.setHeight(abHeight - topMarginHeight);
                    filterPopup.showAtLocation(spinnerRight, Gravity.NO_GRAVITY, 0, topMarginHeight);
                } else {
                    filterPopup.showAsDropDown(spinnerRight);
                }


                break;
            case R.id.ll_clean_history:
                // In this class llCleanHistory is only made visible right after historyAdapter is
                // assigned, so the adapter is set when this runs.
                SearchHistoryStore.clearHistory(this);
                historyList.clear();
                historyAdapter.setItems(historyList);
                llCleanHistory.setVisibility(View.GONE);
                tvHistoryTip.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_search_detele:
                // Clearing the text fires the watcher's empty branch, which shows the hot-word and
                // history pane again.
                fragmentSearchEdittext.setText("");
                keyword = "";
                break;
            case R.id.tx_cancel:
                InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(fragmentSearchEdittext.getWindowToken(), 0);
                this.finish();
                break;
        }
    }

    /**
     * Hides the clear-history control and tip the same way the clear action does, without touching
     * stored history.
     */
    public void initBackButton() {
        llCleanHistory.setVisibility(View.GONE);
        tvHistoryTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(Object obj, String tag) {
        String message = "";
        // Only search failures are handled; other tags are ignored. Both finish calls run since
        // the request may come from either refresh or load-more. On page 1 the list is emptied and
        // errorView becomes the empty view; obj must be an ApiException here for its message to be
        // toasted.
        switch (tag) {
            case "search/content/byCondition":
                customView.finishRefresh();
                customView.finishLoadMore();
                if (pageNum == 1) {
                    documents.clear();
                    documentAdapter.updateDocuments(pageNum, documents, keywords);
                    errorView.setVisibility(View.VISIBLE);
                    documentAdapter.setEmptyView(errorView);
                }
                message = ((ApiException) obj).getEmsg();
                ToastUtils.showToast(this, message);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj, String tag) {
        // Handles three tags: search results, hot words and suggestions; any other tag is ignored.
        switch (tag) {
            case "search/content/byCondition":
                customView.finishRefresh();
                customView.finishLoadMore();
                searchResp = (SearchResp) obj;
                docPage = searchResp.getData();
                // A non-empty page replaces documents with its rows and passes them to the adapter
                // with pageNum and a keyword list holding only the current keyword. An empty first
                // page clears the list and shows emptyView; an empty later page adds footerView
                // and disables load-more until the next refresh re-enables it.
                if (docPage.getRows().size() > 0) {
                    documents = docPage.getRows();
                    keywords.clear();
                    keywords.add(keyword);
                    documentAdapter.updateDocuments(pageNum, documents, keywords);
                } else {
                    if (pageNum == 1) {
                        documents.clear();
                        documentAdapter.updateDocuments(pageNum, documents, keywords);
                        documentAdapter.setEmptyView(emptyView);
                    } else {
                        documentAdapter.addFooterView(footerView);
                        customView.setEnableLoadMore(false);
                    }
                }
                break;
            case "search/content/hotWords":
                // Hot words fill the tag layout whose tag clicks start searches through the
                // listener set in initView.
                hotWords = ((SearchHot) obj).getData();
                flowlayout.setData(hotWords);
                break;
            case "search/content/suggest":
                // The suggestion adapter is created on the first response and updated afterwards;
                // each time it gets the keyword current when the response arrives, which may
                // differ from the one that was requested.
                suggestion = (SearchSuggest) obj;
                if (suggestion != null && suggestion.getData() != null) {
                    if (suggestAdapter == null) {
                        suggestAdapter = new SearchHistoryAdapter(this, suggestion.getData(), 1);
                        suggestAdapter.setKeyword(keyword);
                        listSuggest.setAdapter(suggestAdapter);
                    } else {
                        suggestAdapter.setKeyword(keyword);
                        suggestAdapter.setItems(suggestion.getData());
                    }
                }
                break;
        }
    }
}
