/*
 * Drives a document search screen: typing fetches suggestions, submitting a query (keyboard search
 * key, hot-word tag, history row or suggestion row) runs a result search, and results page in on
 * load-more. Requests go out through OkhttpRequest and every response comes back as an EventBus
 * MessageEvent handled in message() on the main thread, keyed by its type string. The fields cond,
 * format, order and page together form the current query and are read by every request call. The
 * time field stamps each suggestion request so only the reply to the newest one is shown.
 * Visibility is switched among the hot/history panel, the suggestion list and the result area.
 */
package com.taldania.ishare.actvity.fragment.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.adapter.HistoryAdapter;
import com.taldania.ishare.adapter.SearchAdaptr;
import com.taldania.ishare.adapter.SpinnerAdapter;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.SearchBody;
import com.taldania.ishare.retrofit.bean.SearchHot;
import com.taldania.ishare.retrofit.bean.SearchSuggest;
import com.taldania.ishare.utils.SearchHistoryStore;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomListview;
import com.taldania.ishare.widget.LoadingCustom;
import com.taldania.ishare.widget.YhFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.utils.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    /**
     * Sort keys sent as the order argument of SearchBody, chosen by the radio group.
     */
    private final String DEFAUL = "defaul";
    private final String DOWNLOAD = "download";
    private final String DATE = "date";
    @BindView(R.id.lv_history)
    CustomListview lvHistory;
    @BindView(R.id.iv_search_detele)
    ImageView ivSearchDetele;
    @BindView(R.id.fragment_search_edittext)
    EditText fragmentSearchEdittext;
    @BindView(R.id.tx_cancel)
    TextView txCancel;
    @BindView(R.id.ll_search_head)
    LinearLayout llSearchHead;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.flowlayout)
    YhFlowLayout flowlayout;
    @BindView(R.id.ll_clean_history)
    LinearLayout llCleanHistory;
    @BindView(R.id.list_suggest)
    ListView listSuggest;
    @BindView(R.id.rb_date)
    RadioButton rbDate;
    @BindView(R.id.rb_default)
    RadioButton rbDefault;
    @BindView(R.id.rb_download)
    RadioButton rbDownload;
    @BindView(R.id.radio_search)
    RadioGroup radioSearch;
    @BindView(R.id.ll_hot_history)
    ScrollView llHotHistory;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    /**
     * Single request helper shared by all searches; its replies arrive asynchronously through
     * message().
     */
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private List<String> historyString;
    private List<SearchHot.HotWord> hotWords;
    private HistoryAdapter historyAdapter;
    private HistoryAdapter searchSuggestAdapter;
    /**
     * Timestamp of the latest suggestion request, or of the latest result search; a suggestion
     * reply is shown only if it carries this same value.
     */
    public long time;
    private SearchSuggest searchSuggest;
    /**
     * Current query text, kept in step with the edit box by onTextChanged and overwritten by tag,
     * history and suggestion clicks before a search.
     */
    private String cond;
    private String format="";
    private String order="";
    private SearchAdaptr searchAdaptr;
    /**
     * Result rows shown by searchAdaptr; replaced wholesale by a fresh search and appended to by
     * load-more.
     */
    private List<SearchBody.DataBean.FileListBean> fileListBeans=new ArrayList<>();
    /**
     * Footer inflated once, added when load-more returns nothing and removed when a fresh result
     * set arrives.
     */
    private View vFooter;
    /**
     * Format codes sent with the search, matched by index to leftList, so position 2 ("excel")
     * sends "xls"; both arrays must stay the same length and order.
     */
    private String[] ftIDArr = new String[]{"all", "doc", "xls", "pdf", "txt","ppt"};
    /**
     * Next page number for load-more; initData requests page 0 and resets this to 1.
     */
    private int page = 1;
    @BindView(R.id.icon_formt)
    ImageView iconFormt;
    @BindView(R.id.tv_formt)
    TextView tvFormt;
    @BindView(R.id.spinner_right)
    LinearLayout spinnerRight;
    @BindView(R.id.tv_history_tip)
    TextView tvHistoryTip;
    /**
     * Index of the format row last picked, passed to SpinnerAdapter so the popup highlights it.
     */
    private int indexLeft =0;

    private SpinnerAdapter testDataAdapter;
    private ListView mTypeLv;
    private PopupWindow typeSelectPopup;
   List<String> leftList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search);
        ButterKnife.bind(this);
        // Registered before any request is sent so the hot-word reply cannot arrive unobserved.
        EventBus.getDefault().register(this);
        initView();
        // The progress dialog is dismissed at the top of message(), so any reply, including an
        // error, closes it.
        LoadingCustom.showprogress(this, "正在加载", true);
        okhttpRequest.getSearchHot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent messageEvent) {
        // Dismissed for every event type, including suggestion replies that also arrive while
        // typing.
        LoadingCustom.dismissprogress();
        switch (messageEvent.getType()){
            case "search.suggest":
                SearchSuggest suggest = (SearchSuggest) messageEvent.getData();
                //筛选出最后未关闭的搜索联想
                if (suggest!=null&&time==suggest.getTime()){
                    searchSuggest = suggest;
                    searchSuggestAdapter = new HistoryAdapter(SearchActivity.this,searchSuggest.getData(),1);
                    searchSuggestAdapter.setCond(cond);
                    listSuggest.setAdapter(searchSuggestAdapter);
                    listSuggest.setVisibility(View.VISIBLE);
                }

                break;
            case "search.hot":
                hotWords = (List<SearchHot.HotWord>) messageEvent.getData();
                // Copies the hot words into a plain array because the flow layout takes strings,
                // one tag per word.
                String[] strings=new String[hotWords.size()];
                for (int i = 0; i < hotWords.size(); i++) {
                    strings[i]=hotWords.get(i).getWord();
                }
                flowlayout.setData(strings);
                break;
            case "search_body":
                // A new result set may have room for more pages, so the end-of-list footer from a
                // previous query is taken off.
                listview.removeFooterView(vFooter);
                customView.setEnableLoadMore(true);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                fileListBeans = (List<SearchBody.DataBean.FileListBean>)messageEvent.getData();
                searchAdaptr.notifyDataSetChanged(fileListBeans);
                // An empty result hides the refresh layout and shows the no-content placeholder in
                // its place.
                if(fileListBeans.size() <1 ){

                    llError.setVisibility(View.VISIBLE);
                    tvError.setText("暂无内容");
                    imageview.setImageResource(R.drawable.icon_no_data);
                    customView.setVisibility(View.GONE);

                }else {
                    llError.setVisibility(View.GONE);
                    customView.setVisibility(View.VISIBLE);
                }
                break;
            case "search_body_more":
                // Ends the load-more spinner whether or not the page held any rows.
                customView.finishLoadMore();
                if (((List<SearchBody.DataBean.FileListBean>) messageEvent.getData()).size()>0){
                    fileListBeans.addAll((List<SearchBody.DataBean.FileListBean>) messageEvent.getData());
                    searchAdaptr.notifyDataSetChanged(fileListBeans);
                }else {
                    // An empty page means the end of results: load-more is switched off and the
                    // footer marks the list bottom.
                    customView.setEnableLoadMore(false);
                    if(vFooter==null){
                        vFooter = View.inflate(this,R.layout.layout_footer,null);
                    }
                    listview.addFooterView(vFooter);
                }
                break;
            case "error":
                // Only the search-head error is handled here; other error payloads leave the
                // screen unchanged.
                if (messageEvent.getData().equals("error_search_head")){
                    llError.setVisibility(View.VISIBLE);
                    imageview.setImageResource(R.drawable.error_failue);
                    tvError.setText("服务异常，请稍后再试");
                    customView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Wires every listener and adapter; it must run after ButterKnife.bind so the bound views
     * exist.
     */
    private void initView() {
        historyString = SearchHistoryStore.getHistory(this);
        //初始化历史搜索
        if (historyString.size() > 0) {
            historyAdapter = new HistoryAdapter(SearchActivity.this,historyString,0);
            lvHistory.setAdapter(historyAdapter);
            llCleanHistory.setVisibility(View.VISIBLE);
            tvHistoryTip.setVisibility(View.VISIBLE);
        }
        flowlayout.setOnTagClickListener(new YhFlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(String s) {
                // setText below fires onTextChanged, which sends a suggestion request; initData
                // then stamps a newer time so that reply is ignored.
                cond=s;
                llHotHistory.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                fragmentSearchEdittext.setText(cond);
                // Saves the term, then reloads the stored list so the adapter shows what
                // HistoryUtils now holds.
                SearchHistoryStore.addHistory(SearchActivity.this, cond);
                historyString = SearchHistoryStore.getHistory(SearchActivity.this);
                if (historyAdapter==null){
                    historyAdapter = new HistoryAdapter(SearchActivity.this,historyString,0);
                    lvHistory.setAdapter(historyAdapter);
                    llCleanHistory.setVisibility(View.VISIBLE);
                    tvHistoryTip.setVisibility(View.VISIBLE);
                }else {
                    historyAdapter.notifyDataSetChanged(historyString);
                }
               initData();
            }
        });
        searchAdaptr = new SearchAdaptr(this,fileListBeans);
        listview.setAdapter(searchAdaptr);
        // Pull-to-refresh is disabled; the layout is used only for load-more.
        customView.setEnableRefresh(false);




        radioSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the sort order immediately reruns the search from page 0 with the
                // current cond and format.
                switch (checkedId) {
                    case R.id.rb_download:
                        order = DOWNLOAD;
                        break;
                    case R.id.rb_date:
                        order = DATE;

                        break;
                    case R.id.rb_default:
                        order = DEFAUL;
                        break;
                }
                initData();
            }
        });

        fragmentSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivSearchDetele.setVisibility(View.VISIBLE);
                    // A fresh timestamp per keystroke makes this the only suggestion reply that
                    // will be accepted.
                    time = System.currentTimeMillis();
                    okhttpRequest.getSearchSuggest(s.toString(), time);
                } else {
                    // Clearing the box also refreshes time, so any suggestion reply still in
                    // flight is discarded.
                    time = System.currentTimeMillis();
                    txCancel.setTextColor(getResources().getColor(R.color.gray_general_title));
                    ivSearchDetele.setVisibility(View.GONE);
                    llResult.setVisibility(View.GONE);
                    listSuggest.setVisibility(View.GONE);
                    llHotHistory.setVisibility(View.VISIBLE);
                }
                // Runs for both branches, so cond is empty once the box is cleared.
                cond=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fragmentSearchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    // cond mirrors the edit box through onTextChanged, so an empty box shows the
                    // toast and sends nothing.
                    if (StringUtils.isEmpty(cond)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(SearchActivity.this, "请输入关键字");
                            }
                        });
                    } else {
                        cond=fragmentSearchEdittext.getText().toString();
                        SearchHistoryStore.addHistory(SearchActivity.this, cond);
                        historyString =  SearchHistoryStore.getHistory(SearchActivity.this);
                        if (historyAdapter==null){
                            historyAdapter = new HistoryAdapter(SearchActivity.this,historyString,0);
                            lvHistory.setAdapter(historyAdapter);
                            llCleanHistory.setVisibility(View.VISIBLE);
                            tvHistoryTip.setVisibility(View.VISIBLE);
                        }else {
                            historyAdapter.notifyDataSetChanged(historyString);
                        }
                        llHotHistory.setVisibility(View.GONE);
                        llResult.setVisibility(View.VISIBLE);
                        tvHistoryTip.setVisibility(View.VISIBLE);
                        initData();
                    }
                    // Returning true consumes the search key; other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });

        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Sends the current page then advances it: after initData page is 1, so the first
                // load-more asks for page 1 and leaves page at 2.
                okhttpRequest.SearchBody(cond,format, order, page, "type_search_body_more");
                page += 1;
            }
        });

        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                llHotHistory.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                // Reads from historyString, which must be the same list the history adapter was
                // last given so positions match.
                cond=historyString.get(position);
                fragmentSearchEdittext.setText(cond);
                initData();
            }
        });
        listSuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                llHotHistory.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                listSuggest.setVisibility(View.GONE);
                // Reads the suggestions that passed the timestamp check, the same data the
                // suggestion adapter displays.
                cond=searchSuggest.getData().get(position);
                fragmentSearchEdittext.setText(cond);
                SearchHistoryStore.addHistory(SearchActivity.this, cond);
                historyString =  SearchHistoryStore.getHistory(SearchActivity.this);
                if (historyAdapter==null){
                    historyAdapter = new HistoryAdapter(SearchActivity.this,historyString,0);
                    lvHistory.setAdapter(historyAdapter);
                    llCleanHistory.setVisibility(View.VISIBLE);
                    tvHistoryTip.setVisibility(View.VISIBLE);
                }else {
                    historyAdapter.notifyDataSetChanged(historyString);
                }
                initData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row, when present, sits at position fileListBeans.size(), so this
                // check keeps it from opening a document.
                if (position!=fileListBeans.size()){
                    String fid = fileListBeans.get(position).getId();
                    Intent intent = new Intent(SearchActivity.this, Activity_Documents_Info.class);
                    intent.putExtra("fid", fid);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Starts a new result search: the new time rejects pending suggestion replies, page is reset,
     * and page 0 is requested with the current cond, format and order.
     */
    private void initData() {
        time = Math.max(System.currentTimeMillis(), time + 1);
         page = 1;
        LoadingCustom.showprogress(this, "正在加载", true);
        okhttpRequest.SearchBody(cond,format, order, 0, "type_search_body");
    }

    @OnClick({R.id.ll_clean_history, R.id.tx_cancel, R.id.iv_search_detele, R.id.spinner_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clean_history:
                // Clears stored history and the in-memory list, then hides the clean button and
                // tip.
                SearchHistoryStore.clearHistory(this);
                historyString.clear();
                historyAdapter.notifyDataSetChanged(historyString);
                llCleanHistory.setVisibility(View.GONE);
                tvHistoryTip.setVisibility(View.INVISIBLE);
                break;
            case R.id.tx_cancel:
                finish();
                break;
            case R.id.iv_search_detele:
                // Clearing the text runs the empty branch of onTextChanged, which restores the
                // hot/history panel.
                fragmentSearchEdittext.setText("");
                cond="";
                break;
            case R.id.spinner_right:
                iconFormt.setImageResource(R.drawable.icon_up_1);
                tvFormt.setTextColor(getResources().getColor(R.color.yellow_general_lable));

                // The popup is built once and reused; later opens only show it again.
                if (typeSelectPopup==null){
                    initSelectPopup();
                }
                typeSelectPopup.showAsDropDown(spinnerRight,0,1);
                // Dims the window while the popup is open; the dismiss listener restores full
                // opacity.
                backgroundAlpha(0.5f);
                break;
        }
    }
    private void initSelectPopup() {
        // mTypeLv is still null on the first build only, so the format labels are added just once.
        if (mTypeLv==null){
            leftList.add("全部格式");
            leftList.add("word");
            leftList.add("excel");
            leftList.add("pdf");
            leftList.add("txt");
            leftList.add("ppt");
        }

        View view = getLayoutInflater().inflate(R.layout.popwindow_toppic, null);
        mTypeLv = (ListView) view.findViewById(R.id.list_pop);
        testDataAdapter = new SpinnerAdapter(this,leftList,indexLeft);
        mTypeLv.setDivider(null);
        mTypeLv.setAdapter(testDataAdapter);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 means all formats, so the label returns to its default text and colour
                // instead of showing the choice.
                String txt = leftList.get(position);
                if (position==0){
                    tvFormt.setText("格式");
                    tvFormt.setTextColor(getResources().getColor(R.color.black_general_label));
                }else {
                    tvFormt.setText(txt);
                    tvFormt.setTextColor(getResources().getColor(R.color.yellow_general_lable));
                }

                testDataAdapter.setSelectedIndex(position);
                typeSelectPopup.dismiss();
                iconFormt.setImageResource(R.drawable.icon_down_1);

                // Maps the chosen row to its code through the index-aligned array.
                format = ftIDArr[position];
                indexLeft = position;
                page = 1;
                // Requests page 0 of the filtered results, handled by the same search_body case as
                // a new search.
                okhttpRequest.SearchBody(cond,format, order, 0, "type_search_body");
            }
        });

        // Focusable with outside touch enabled, so tapping elsewhere closes it and triggers the
        // dismiss listener.
        typeSelectPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(drawable);

        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                typeSelectPopup.dismiss();

                // Runs on every dismissal, both from a row click and from an outside tap, so the
                // arrow icon and window dimming are always restored.
                iconFormt.setImageResource(R.drawable.icon_down_1);
                backgroundAlpha(1f);

            }
        });


    }
    /**
     * Sets the whole window's alpha from 0 (transparent) to 1 (opaque); used here with 0.5 to dim
     * and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Hides the clean-history button and tip together, as the clean action does.
     */
    public void setVisibilityClean(){
        llCleanHistory.setVisibility(View.GONE);
        tvHistoryTip.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
