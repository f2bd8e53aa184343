/*
 * Shows the signed-in user's collected documents as a paged list under a banner of configured
 * navigation entries. On view creation it asks for the banner config and, when logged in, triggers
 * a refresh that loads page 1. Both requests report back through onSuccess and onFailure, which
 * branch on the API path. A page-1 load or a new banner config rebuilds the adapter in
 * refreshAdapter, which re-adds the banner header and may set an empty view. Load-more raises the
 * page number, and a failed load lowers it again. A collectionUpdate event reloads the list when
 * logged in, or clears it and shows the login prompt when logged out.
 */
package com.taldania.ishare.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.document.OrganizeCollectionActivity;
import com.taldania.ishare.activity.document.SpecialTopicActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.adapter.DocumentAdapter;
import com.taldania.ishare.adapter.NavigationBannerAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.taldania.ishare.retrofit.bean.response.RecommendResponse;
import com.taldania.ishare.utils.ApiUrls;
import com.taldania.ishare.utils.LinkUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldania.ishare.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends Fragment implements Callback, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnItemLongClickListener, View.OnClickListener {
    /**
     * Key of the KeyValuePair event that onCollectionUpdate reacts to; events with any other key
     * are ignored.
     */
    public static final String COLLECTION_UPDATE = "collectionUpdate";

    private View rootView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each list request; reset to 1 on refresh, raised on load-more,
     * lowered again on a failed load.
     */
    private int page = 1;
    private DocumentAdapter documentAdapter;
    /**
     * Last list response, read by refreshAdapter to decide whether to show the empty view.
     */
    private MyDocumentResp documentResp;
    private List<DocumentBean> documents = new ArrayList<>();
    /**
     * Inflated on the first load that reaches the total and reused afterwards; it is removed
     * before each adapter rebuild.
     */
    private View footerView;
    /**
     * Banner entries from the recommend config; empty until that request succeeds, so the banner
     * starts hidden.
     */
    private List<NavigationConfigInfo> navigationList = new ArrayList<>();
    /**
     * Header view from the latest addBannerHeader; onCollectionUpdate uses it to hide the login
     * prompt.
     */
    private View bannerView;

    private void requestList() {
        // Both outcomes come back to onSuccess or onFailure under the path
        // "content/collect/getUserFileList".
        HttpClientUtils.getUserFileList(page, this);
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.custom_view);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // The adapter is built here, before the listeners are set, so events and callbacks that
        // use documentAdapter find one.
        refreshAdapter();
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        if (UserSession.getInstance().isLoggedIn()) {
            // autoRefresh goes through onRefresh, so the first load is page 1; when logged out
            // nothing loads and the banner shows the login prompt.
            refreshLayout.autoRefresh();
        }
    }

    private void finishRefresh() {
        // Ends both the refresh and load-more animations whichever was running; errors are
        // ignored.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionUpdate(KeyValuePair event) {
        // Only the collectionUpdate key is handled.
        switch (event.getKey()) {
            case COLLECTION_UPDATE:
                if (UserSession.getInstance().isLoggedIn()) {
                    if (null != bannerView) {
                        // The user has just logged in, so the prompt in the existing banner is
                        // hidden without rebuilding it before the reload.
                        bannerView.findViewById(R.id.ll_nologin).setVisibility(View.GONE);
                    }
                    refreshLayout.autoRefresh();
                } else {
                    // Logged out: the list is emptied and the adapter rebuilt, so the banner
                    // header shows the login prompt again.
                    documentAdapter.getData().clear();
                    documentAdapter.notifyDataSetChanged();
                    refreshAdapter();
                }
                break;
        }
    }

    @Override
    public void onFailure(Object o, String api) {
        // Stops the spinner before anything else, even if the view is gone.
        finishRefresh();
        // refreshLayout is null only before initViews has run, so in that case nothing else is
        // touched.
        if (null == refreshLayout) {
            return;
        }
        // Assumes every failure object is an ApiException; its message is shown to the user below.
        ApiException exception = (ApiException) o;
        switch (api) {
            case "content/collect/getUserFileList":
                // Undoes the page++ from onLoadMore so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                break;
        }
        ToastUtils.showToast(getActivity(), exception.getEmsg());
    }

    /**
     * 添加banner
     */
    public void addBannerHeader() {
        // Clears any earlier header so rebuilding never stacks two banners.
        if (documentAdapter.hasHeaderLayout()) {
            documentAdapter.removeAllHeaderView();
        }
        bannerView = getLayoutInflater().inflate(R.layout.banner_collection, null);
        Banner banner = bannerView.findViewById(R.id.banner_main);
        // The not-logged-in prompt is shown and made tappable only when logged out; a tap goes to
        // onClick, which opens quick login.
        if (UserSession.getInstance().isLoggedIn()) {
            bannerView.findViewById(R.id.ll_nologin).setVisibility(View.GONE);
        } else {
            bannerView.findViewById(R.id.ll_nologin).setVisibility(View.VISIBLE);
            bannerView.findViewById(R.id.ll_nologin).setOnClickListener(this);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 26% of the screen width less 30dp; e.g. 1080 px wide at 3 px per dp gives
        // (1080 - 90) * 0.26 = 257.4, cast to 257 px.
        layoutParams.height = (int) ((DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 30)) * 0.26);
        banner.setLayoutParams(layoutParams);
        bindBanner(banner, navigationList);
        documentAdapter.addHeaderView(bannerView);
    }

    /**
     * Rebuilds the adapter and layout manager for the current layout preference: a 3-column grid
     * when true (the default), a single column otherwise. Called after the first page loads and by
     * DeskFragment after the layout switch. Any exception is swallowed.
     */
    public void refreshAdapter() {
        try {
            // Removes the footer from the old adapter so the same view can be added to the new one
            // later.
            if (null != footerView) {
                documentAdapter.removeFooterView(footerView);
            }
            if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                documentAdapter = new DocumentAdapter(getActivity(), R.layout.item_desktop_flow, documents,
                        false);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                documentAdapter = new DocumentAdapter(getActivity(), R.layout.item_desktop_list, documents,
                        false);
            }
            documentAdapter.setOnItemClickListener(this);
            documentAdapter.setOnItemLongClickListener(this);
            // The new adapter is given the documents field as its data, and listeners are set
            // again because the old adapter held them.
            recyclerView.setAdapter(documentAdapter);
            addBannerHeader();
            // The empty view needs a loaded response with a total of zero, no banner entries and a
            // logged-in user.
            if (null != documentResp && null != documentResp.getData() && documentResp.getData().getTotalSize() == 0 && navigationList.size() == 0) {
                if (UserSession.getInstance().isLoggedIn()) {
                    documentAdapter.setEmptyView(R.layout.layout_empty_view);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {

        // Only the banner's login prompt registers this listener, so any click here means the user
        // wants to log in.
        LoginActivity.quickLogin(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collection, container, false);
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        initViews();
        // Banner config is requested on every view creation, whether or not the user is logged in.
        HttpClientUtils.getRecommendConfig(ApiUrls.COLLECTION_RECOMMEND, this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always starts again from the first page.
        page = 1;
        requestList();
    }

    @Override
    public void onSuccess(Object o, String api) {
        // Spinners stop for both requests, before the branch on the API path.
        finishRefresh();
        switch (api) {
            case "recommend/config/info":
                RecommendResponse recommendResponse = (RecommendResponse) o;
                // Only the first config entry's list is used; an empty or null first entry leaves
                // the current banner as it is.
                if (null != recommendResponse && recommendResponse.getData().size() > 0 && recommendResponse.getData().get(0) != null) {
                    navigationList = recommendResponse.getData().get(0).getList();
                    refreshAdapter();
                }
                break;
            case "content/collect/getUserFileList":
                // The list request can only start once initViews has run, so this return guards
                // against a callback with no view.
                if (null == refreshLayout) {
                    return;
                }
                documentResp = (MyDocumentResp) o;
                if (null == documentResp || null == documentResp.getData() || null == documentResp.getData().getRows()) {
                    ToastUtils.showToast(getActivity(), "服务异常，请稍后再试");
                    return;
                }
                // Page 1 replaces the list rather than appending to it.
                if (page == 1) {
                    documentAdapter.getData().clear();
                }
                documentAdapter.addData((Collection) documentResp.getData().getRows());
                // The rebuild runs after documentResp and the data are set, so the empty-view
                // check sees the new total and the banner is re-added.
                if (page == 1) {
                    refreshAdapter();
                }
                // A total of zero skips the footer logic, so an empty list gets neither a footer
                // nor a load-more change.
                if (documentResp.getData().getTotalSize() == 0) {
                    return;
                }
                // When all items are loaded the footer is added and load-more is turned off; e.g.
                // a total of 25 with 25 items held ends paging.
                if (documentAdapter.getData().size() == documentResp.getData().getTotalSize()) {
                    if (null == footerView) {
                        footerView = getLayoutInflater().inflate(R.layout.layout_footer, null);
                        footerView.setBackgroundResource(R.color.white);
                    }
                    documentAdapter.addFooterView(footerView);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    if (null != footerView) {
                        documentAdapter.removeFooterView(footerView);
                    }
                    refreshLayout.setEnableLoadMore(true);
                }
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Bounds and null check, since the position may not match the data list.
        if (position < documentAdapter.getData().size() && null != documentAdapter.getData().get(position)) {
            DocumentDetailsActivity.launch(getActivity(), documentAdapter.getData().get(position).getFileId());
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Any long press opens the collection organizer, whichever item was pressed; returning
        // true consumes the gesture.
        OrganizeCollectionActivity.start(getActivity());
        return true;
    }

    /**
     * 设置banner数据
     */
    private void bindBanner(Banner banner, final List<NavigationConfigInfo> navigations) {
        // A null or empty list hides the banner and attaches no adapter or click handling.
        if (null == navigations || navigations.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerRound(10);
            banner.setIndicator(new RectangleIndicator(getActivity()));
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            banner.setAdapter(new NavigationBannerAdapter(navigations));
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The position indexes the list captured here, which is the same list given to
                    // the banner adapter.
                    NavigationConfigInfo navigationConfigInfo = navigations.get(position);
                    // Type 1 opens the document, 3 opens the topic with flag 4, 2 opens the link;
                    // any other type does nothing.
                    if (navigationConfigInfo.getType() == 1) {//1:文件
                        getActivity().startActivity(new Intent(getActivity(), DocumentDetailsActivity.class).putExtra("fid", navigationConfigInfo.getTprId()));
                    } else if (navigationConfigInfo.getType() == 3) {//3：专题
                        getActivity().startActivity(new Intent(getActivity(), SpecialTopicActivity.class).putExtra("topicId", navigationConfigInfo.getTprId()).putExtra("flag", 4));
                    } else if (navigationConfigInfo.getType() == 2) {//2：外部链接
                        LinkUtils.openLink(getActivity(), navigationConfigInfo.getLinkUrl());
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The new page number is kept even if the request fails; onFailure lowers it again.
        page++;
        requestList();
    }
}
