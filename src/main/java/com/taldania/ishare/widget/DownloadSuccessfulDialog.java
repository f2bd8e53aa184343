/*
 * Shows a full-width dialog anchored at the bottom of the screen after a download. It has close,
 * open, send and add-to-folder buttons, a list of recommended documents and a navigation banner.
 * The constructor inflates the layout, binds the views, keeps the caller's lists and listener,
 * then runs setupViews, which sizes the window and hides the list or the banner when its list is
 * empty. Only close dismisses the dialog; the other three buttons go straight to
 * DownloadActionListener. A banner tap picks its target from the item's type.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.document.SpecialTopicActivity;
import com.taldania.ishare.adapter.NavigationBannerAdapter;
import com.taldania.ishare.adapter.RecommendDocumentAdapter;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.LinkUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载弹窗
 */
public class DownloadSuccessfulDialog extends Dialog {
    /**
     * Filled by ButterKnife.bind in the constructor, so they are usable only after that call.
     */
    @BindView(R.id.button_close)
    ImageView buttonClose;
    @BindView(R.id.rl_document_list)
    RecyclerView rlDocumentList;
    @BindView(R.id.banner)
    Banner banner;

    private Context context;
    private RecommendDocumentAdapter adapter;
    private DownloadActionListener listener;
    /**
     * The empty defaults are replaced by the constructor arguments, so both lists must be non-null
     * or setupViews throws on size().
     */
    private List<RecommendDocument> documents = new ArrayList<>();
    private List<NavigationConfigInfo> navigationItems = new ArrayList<>();

    public DownloadSuccessfulDialog(@NonNull Context context, List<RecommendDocument> documents, List<NavigationConfigInfo> navigationItems, DownloadActionListener listener) {
        super(context, R.style.DialogStyleBottom);
        setContentView(R.layout.dialog_download_success);
        // Binding has to follow setContentView, which creates the views, and precede setupViews,
        // which uses them.
        ButterKnife.bind(this);
        this.context = context;
        this.documents = documents;
        this.navigationItems = navigationItems;
        this.listener = listener;
        setupViews();
    }

    @OnClick({R.id.button_close, R.id.button_open_document, R.id.button_send_document, R.id.tv_add_folder})
    public void onViewClicked(View view) {
        // Only the close case dismisses; after the other three actions the listener decides
        // whether the dialog closes.
        switch (view.getId()) {
            case R.id.button_close:
                dismiss();
                break;
            case R.id.button_open_document:
                listener.onOpenDocument();
                break;
            case R.id.button_send_document:
                listener.onSendDocument();
                break;
            case R.id.tv_add_folder:
                listener.onAddToFolder();
                break;
        }
    }

    private void setupViews() {
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is widened to the full screen width in pixels so the dialog spans the screen.
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
        // With no recommendations the list is hidden, and no adapter or click listener is set.
        if (documents.size() > 0) {
            adapter = new RecommendDocumentAdapter(context, documents);
            rlDocumentList.setLayoutManager(new LinearLayoutManager(context));
            rlDocumentList.setAdapter(adapter);
            adapter.setOnDocumentClickListener(new RecommendDocumentAdapter.OnDocumentClickListener() {
                @Override
                public void onDocumentClick(RecommendDocument document) {
                    //事件上报 -- 文档点击
                    EventReporter.reportFileNormalClick(context,"downSucSimilarFileClick","下载成功相关推荐点击",document.getTitle(),document.getItem_id(),0,"","");
                    // The item id travels as the "fid" extra, the same key the banner's document
                    // case uses.
                    Intent intent = new Intent(context, DocumentDetailsActivity.class);
                    intent.putExtra("fid", document.getItem_id());
                    context.startActivity(intent);
                }
            });
        } else {
            rlDocumentList.setVisibility(View.GONE);
        }
        // An empty navigation list hides the banner and skips setupBanner.
        if (navigationItems.size() > 0) {
            setupBanner(banner);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void setupBanner(Banner banner) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast assumes the banner sits in a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height is the screen width less 60 pixels, divided by 5 in integer math: a 1080-pixel
        // screen gives (1080 - 60) / 5 = 204.
        lp.height = ((dm.widthPixels - 60) / 5);
        banner.setLayoutParams(lp);
        configureBanner(banner, navigationItems);

    }

    private void configureBanner(Banner banner, final List<NavigationConfigInfo> list) {
        banner.setBannerRound(10.0F);
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(1);
        NavigationBannerAdapter adapter = new NavigationBannerAdapter(list);
        banner.setAdapter(adapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes the same list given to the adapter. Type 1 opens the document
                // with getTprId as "fid", type 3 opens SpecialTopicActivity with it as "topicId",
                // and type 2 opens getLinkUrl. Any other type does nothing.
                NavigationConfigInfo info = list.get(position);
                if (info.getType() == 1) {
                    context.startActivity(new Intent(context, DocumentDetailsActivity.class).putExtra("fid", info.getTprId()));
                } else if (info.getType() == 3) {
                    context.startActivity(new Intent(context, SpecialTopicActivity.class).putExtra("topicId", info.getTprId()));
                } else if (info.getType() == 2) {
                    LinkUtils.openLink(context, info.getLinkUrl());
                }
            }
        });
    }

    /**
     * Callbacks for the three action buttons; the dialog calls one on every tap and never
     * dismisses around it.
     */
    public interface DownloadActionListener {
        void onSendDocument();

        void onAddToFolder();

        void onOpenDocument();
    }
}
