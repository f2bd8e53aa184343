/*
 * Binds the document-details screen's views into the activity's fields and sends clicks on
 * fourteen views to the activity's single onViewClicked handler. The two-argument constructor does
 * every lookup against a root view. The one-argument form uses the window's decor view, so the
 * content layout must already be set. Each clicked view is kept in a private field so unbind can
 * detach its listener later. unbind may run only once: it clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.taldania.ishare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

/**
 * Lives as long as the binding does. The only shared state is target plus the kept click views,
 * and all of it is released together in unbind.
 */
public class DocumentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private DocumentDetailsActivity target;
    /**
     * The view fields exist only so unbind can remove click listeners. For back, menu, collection,
     * service, search and share there is no activity field, so these fields are the only
     * references the binding keeps.
     */
    private View viewImage;
    private View viewDownloadImmediately;
    private View viewBottom;
    private View viewSendDocument;
    private View viewOpenVip;
    private View viewOpenDocument;
    private View viewFindDocument;
    private View viewBack;
    private View viewMenu;
    private View viewCollection;
    private View viewService;
    private View viewSearch;
    private View viewShare;

    @UiThread
    public DocumentDetailsActivity_ViewBinding(DocumentDetailsActivity activity) {
        // The decor view is the whole window tree, so any id in the activity's layout is found,
        // but only after setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DocumentDetailsActivity_ViewBinding(final DocumentDetailsActivity activity, View source) {
        this.target = activity;

        // findRequiredView throws if the id is absent from the layout, and the description string
        // appears in that error. castView then checks that the found view really is a LinearLayout
        // before storing it.
        View view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
        activity.image = Utils.castView(view, R.id.image, "field 'image'", LinearLayout.class);
        viewImage = view;
        // The debouncing listener drops rapid repeat clicks, so onViewClicked does not run twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same handler with the clicked view, so onViewClicked
                // must tell the views apart by id; a new clickable view needs a new case there.
                activity.onViewClicked(p0);
            }
        });
        // Views that are only read, never clicked, are looked up and cast in one call and get no
        // listener or kept reference.
        activity.listDocument = Utils.findRequiredViewAsType(source, R.id.list_document, "field 'listDocument'", RecyclerView.class);
        activity.rlDocumentInfo = Utils.findRequiredViewAsType(source, R.id.rl_document_info, "field 'rlDocumentInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.button_download_immediately, "field 'buttonDownloadImmediately' and method 'onViewClicked'");
        activity.buttonDownloadImmediately = Utils.castView(view, R.id.button_download_immediately, "field 'buttonDownloadImmediately'", TextView.class);
        viewDownloadImmediately = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
        activity.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        viewBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.imageCollection = Utils.findRequiredViewAsType(source, R.id.image_collection, "field 'imageCollection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_send_document, "field 'buttonSendDocument' and method 'onViewClicked'");
        activity.buttonSendDocument = Utils.castView(view, R.id.button_send_document, "field 'buttonSendDocument'", TextView.class);
        viewSendDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_open_vip, "field 'buttonOpenVip' and method 'onViewClicked'");
        activity.buttonOpenVip = Utils.castView(view, R.id.button_open_vip, "field 'buttonOpenVip'", TextView.class);
        viewOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_open_document, "field 'buttonOpenDocument' and method 'onViewClicked'");
        activity.buttonOpenDocument = Utils.castView(view, R.id.button_open_document, "field 'buttonOpenDocument'", TextView.class);
        viewOpenDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_find_document, "field 'buttonFindDocument' and method 'onViewClicked'");
        activity.buttonFindDocument = Utils.castView(view, R.id.button_find_document, "field 'buttonFindDocument'", TextView.class);
        viewFindDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvDocmentPrice = Utils.findRequiredViewAsType(source, R.id.tv_docment_price, "field 'tvDocmentPrice'", TextView.class);
        activity.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        activity.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        activity.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
        // This description names only the method because the back button is wired for clicks and
        // is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.document_info_iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The same pattern of a listener with no activity field repeats for menu, collection,
        // service, search and share.
        view = Utils.findRequiredView(source, R.id.document_info_iv_menu, "method 'onViewClicked'");
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
        viewCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run on a binding that is still live. Callers usually tie it to the activity's teardown
     * so no view outlives the screen through these references.
     */
    @Override
    @CallSuper
    public void unbind() {
        DocumentDetailsActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the other work means a second unbind fails at the null check
        // instead of touching fields twice.
        target = null;

        // Nulling the activity's view fields lets the view tree be collected even if the activity
        // object is still referenced.
        activity.image = null;
        activity.listDocument = null;
        activity.rlDocumentInfo = null;
        activity.buttonDownloadImmediately = null;
        activity.llBottom = null;
        activity.imageCollection = null;
        activity.buttonSendDocument = null;
        activity.buttonOpenVip = null;
        activity.buttonOpenDocument = null;
        activity.buttonFindDocument = null;
        activity.tvDocmentPrice = null;
        activity.tvVipPrice = null;
        activity.llPrice = null;
        activity.tvSearchTip = null;

        // Each anonymous listener captures the activity, so removing it from the view breaks the
        // view-to-activity link before the kept reference is dropped.
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewDownloadImmediately.setOnClickListener(null);
        viewDownloadImmediately = null;
        viewBottom.setOnClickListener(null);
        viewBottom = null;
        viewSendDocument.setOnClickListener(null);
        viewSendDocument = null;
        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
        viewOpenDocument.setOnClickListener(null);
        viewOpenDocument = null;
        viewFindDocument.setOnClickListener(null);
        viewFindDocument = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewCollection.setOnClickListener(null);
        viewCollection = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
