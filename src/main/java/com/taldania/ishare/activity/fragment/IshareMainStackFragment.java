/*
 * Builds the main-site home screen: a pull-to-refresh list whose header sections come from a
 * recommendation config and whose body is paged hot documents. The first automatic refresh finds
 * no config and requests it. Its success splits the config entries into banner and bar lists,
 * keeps the hot entry, builds the adapter and asks for the first document page. Later refreshes
 * reset pageIndex to 0 and reload only documents, while load-more advances it. Both request kinds
 * answer through this object as a Callback, told apart by the path string. A document tap opens
 * its details and sends a click action built from the hot entry.
 */
package com.taldania.ishare.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.adapter.HomeAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.api.RecommendTracker;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.taldania.ishare.retrofit.bean.model.RecommendInfo;
import com.taldania.ishare.retrofit.bean.model.UserActions;
import com.taldania.ishare.retrofit.bean.response.RecommendResponse;
import com.taldania.ishare.utils.ApiUrls;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.PreferenceHelper;
import h.k.e.callback.Callback;
import h.k.e.error.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/***************************************
 * 类描述：主站首页
 */
public class IshareMainStackFragment extends BaseFragment implements Callback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    /**
     * Zero-based page sent with each recall; refresh resets it to 0, load-more raises it and a
     * failed recall lowers it.
     */
    private int pageIndex = 0;
    /**
     * Config entries from the last successful config response; while this is empty, a refresh
     * fetches the config instead of documents.
     */
    private List<RecommendInfo> recommendInfos = new ArrayList<>();
    private List<NavigationConfigInfo> topBannerItems = new ArrayList<>();
    private List<NavigationConfigInfo> midBannerItems = new ArrayList<>();
    private List<NavigationConfigInfo> topBarItems = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Config entry for the hot-document feed; its use id, material id and token feed the recall
     * and action requests, and while it is null no recall is made.
     */
    private RecommendInfo hotInfo;
    private LinearLayoutManager layoutManager;
    private View rootView;


    public IshareMainStackFragment() {
        super();
    }

    @Override
    public @Nullable
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The view is inflated once and then reused, so a later onCreateView does not bind, add
        // listeners or start an automatic refresh a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ishare_main_stack, container, false);
            ButterKnife.bind(this, rootView);
            setupRecyclerView();
            // Fires onRefresh, which on this first pass requests the config because no entries are
            // loaded yet.
            customView.autoRefresh();
        }
        return rootView;
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        setupRefreshListeners();
    }

    private void setupRefreshListeners() {
        customView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Example: on the first refresh recommendInfos is empty, so the config is fetched;
                // once it holds entries, a pull resets to page 0 and reloads only documents.
                if (recommendInfos.size() > 0) {
                    pageIndex = 0;
                    requestPage();
                } else {
                    requestConfig();
                }
            }
        });

        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is bumped before the request; a failed recall steps it back.
                pageIndex++;
                requestPage();
            }
        });
    }


    @Override
    protected void handleMessage3(Message msg) {
    }

    private void requestConfig() {
        HttpClientUtils.getRecommendConfig(ApiUrls.mainHomeConfigId, this);
    }

    /**
     * Without a hot entry there is nothing to page, so the indicators are closed at once rather
     * than left spinning.
     */
    private void requestPage() {
        if (hotInfo != null) {
            JsonObject jsonParams = new JsonObject();
            // The page number goes into the request as a string.
            jsonParams.addProperty("page", pageIndex + "");
            RecommendTracker.requestRecall(hotInfo.getUseId(), jsonParams, this);
        } else {
            finishRefreshing();
        }
    }

    @Override
    public void onFailure(Object o, String s) {
        finishRefreshing();
        // The path string names which request failed.
        ApiException apiException = (ApiException) o;
        switch (s) {
            case "recommend/config/info":
                ToastUtils.showToast(getActivity(), apiException.getEmsg());
                break;
            case "api/v0/recom/recall?":
                // Example: load-more raised the page from 2 to 3; if that recall fails it drops
                // back to 2, so the next load-more asks for 3 again. At 0 it stays at 0.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sorts config entries by page id into the three header lists and the hot entry; entries with
     * other ids are ignored, a repeated hot id keeps the later entry, and the lists are appended
     * to rather than replaced.
     */
    private void bindRecommendData() {
        for (RecommendInfo recommendInfo : recommendInfos) {
            switch (recommendInfo.getPageId()) {
                case "AA_M_H_topbanner":
                    topBannerItems.addAll(recommendInfo.getList());
                    break;
                case "AA_M_H_midbanner":
                    midBannerItems.addAll(recommendInfo.getList());
                    break;
                case "AI_M_H_topbar":
                    topBarItems.addAll(recommendInfo.getList());
                    break;

                case "Q_M_FD_hot_home":
                    hotInfo = recommendInfo;
                    break;
            }
        }
        // Requests the hot documents for the current page, which is 0 on the first load.
        requestPage();
        adapter = new HomeAdapter(getActivity(), topBannerItems, midBannerItems, topBarItems, 4);
        recyclerView.setAdapter(adapter);
        adapter.setOnDocumentClickListener(new HomeAdapter.OnDocumentClickListener() {
            @Override
            public void onDocumentClick(RecommendDocument document) {
                // Records the tap before the details screen opens, and the document id is passed
                // to it as the "fid" extra.
                EventReporter.reportFileNormalClick(getActivity(), "mhotFileClick", "主站首页热门点击", document.getTitle(), document.getItem_id(), 0, "", "");
                Intent intent = new Intent(getActivity(), DocumentDetailsActivity.class);
                intent.putExtra("fid", document.getItem_id());
                startActivity(intent);
                reportDocumentClick(document);
            }
        });
    }

    /**
     * Closes both the refresh and the load-more indicator, because either gesture may have started
     * the request; any exception from the layout is ignored.
     */
    private void finishRefreshing() {
        try {
            customView.finishRefresh();
            customView.finishLoadMore();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(Object o, String s) {
        switch (s) {
            case "recommend/config/info":
                // The indicators stay open here; the recall started by bindRecommendData closes
                // them, or requestPage closes them at once when there is no hot entry.
                recommendInfos = ((RecommendResponse) o).getData();
                bindRecommendData();
                break;
            case "api/v0/recom/recall?":
                finishRefreshing();
                try {
                    // The recall body is re-parsed from its string form into a document list; a
                    // parse or adapter error is printed and the shown list is left unchanged.
                    List<RecommendDocument> recommendDocuments = new Gson().fromJson(o.toString(), new TypeToken<List<RecommendDocument>>() {
                    }.getType());
                    // Page 0 means a refresh, so earlier documents are cleared before appending;
                    // later pages add to the end.
                    if (pageIndex == 0) {
                        adapter.clear();
                    }
                    adapter.appendDocuments(recommendDocuments);
                    // Reports the documents just shown against the hot entry.
                    RecommendTracker.reportShow(hotInfo, recommendDocuments, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds one detailPageShow action for the tapped document, tied to the hot entry's material
     * id and use id, and sends it with the hot entry's token.
     */
    private void reportDocumentClick(RecommendDocument document) {
        UserActions userActions = new UserActions();
        userActions.setAction("detailPageShow");
        userActions.setActionTime(System.currentTimeMillis());
        userActions.setContext(document.getContext());
        userActions.setLib("android");
        userActions.setItemId(document.getItem_id());
        userActions.setItemSetId(hotInfo.getMaterialId());
        userActions.setSceneId(hotInfo.getUseId());
        // Logged-in users are identified by account id; otherwise the first 10 characters of the
        // stored visitor id are used.
        if (UserSession.getInstance().isLoggedIn()) {
            userActions.setUserId(UserSession.getInstance().getUserInfo().getId());
        } else {
            userActions.setUserId(PreferenceHelper.getInstance().getString(ApiConfig.visitIdKey).substring(0, 10));
        }
        List<UserActions> list = new ArrayList<>();
        list.add(userActions);
        RecommendTracker.sendActions(hotInfo.getToken(), list, this);
    }

}
