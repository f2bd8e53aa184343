/*
 * Connects a SearchActivity to the views in its layout and later disconnects them. The constructor
 * looks up each required view by resource id, casts it to its field's type and stores it on the
 * target. Four of those views also get a debouncing click listener that forwards to
 * target.onViewClicked, and each of these is kept in its own field. unbind must run at most once
 * after construction: it clears the target's view fields and removes the four listeners, so those
 * views drop their reference to the activity.
 */
package com.taldania.ishare.actvity.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.CustomListview;
import com.taldania.ishare.widget.YhFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. It is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private SearchActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach exactly those listeners. Each is
     * set in the constructor and cleared in unbind.
     */
    private View view2131296577;
    private View view2131296928;
    private View view2131296601;
    private View view2131296774;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches from the window's decor view, so the activity must already have its content
        // view in place; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is found untyped first so the same instance can
        // be cast into its field and also given a listener.
        View view;
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.fragmentSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_search_edittext, "field 'fragmentSearchEdittext'", EditText.class);
        // The description string only appears in the exception thrown when the id is missing from
        // source, naming both the field and the handler that need it.
        view = Utils.findRequiredView(source, R.id.iv_search_detele, "field 'ivSearchDetele' and method 'onViewClicked'");
        target.ivSearchDetele = Utils.castView(view, R.id.iv_search_detele, "field 'ivSearchDetele'", ImageView.class);
        view2131296577 = view;
        // The debouncing listener ignores a click that arrives while a previous click is still
        // being handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four clickable views share onViewClicked, which has to tell them apart by
                // the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_cancel, "field 'txCancel' and method 'onViewClicked'");
        target.txCancel = Utils.castView(view, R.id.tx_cancel, "field 'txCancel'", TextView.class);
        view2131296928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a handler are found and cast in one call; a view of the wrong type in the
        // layout throws instead of leaving a bad reference.
        target.radioSearch = Utils.findRequiredViewAsType(source, R.id.radio_search, "field 'radioSearch'", RadioGroup.class);
        target.tvFormt = Utils.findRequiredViewAsType(source, R.id.tv_formt, "field 'tvFormt'", TextView.class);
        target.iconFormt = Utils.findRequiredViewAsType(source, R.id.icon_formt, "field 'iconFormt'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.spinner_right, "field 'spinnerRight' and method 'onViewClicked'");
        target.spinnerRight = Utils.castView(view, R.id.spinner_right, "field 'spinnerRight'", LinearLayout.class);
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llSearchHead = Utils.findRequiredViewAsType(source, R.id.ll_search_head, "field 'llSearchHead'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
        target.rbDownload = Utils.findRequiredViewAsType(source, R.id.rb_download, "field 'rbDownload'", RadioButton.class);
        target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioButton.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", YhFlowLayout.class);
        target.llHotHistory = Utils.findRequiredViewAsType(source, R.id.ll_hot_history, "field 'llHotHistory'", ScrollView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", CustomListview.class);
        view = Utils.findRequiredView(source, R.id.ll_clean_history, "field 'llCleanHistory' and method 'onViewClicked'");
        target.llCleanHistory = Utils.castView(view, R.id.ll_clean_history, "field 'llCleanHistory'", LinearLayout.class);
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.listSuggest = Utils.findRequiredViewAsType(source, R.id.list_suggest, "field 'listSuggest'", ListView.class);
        target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the steps below, so any later call trips the check above even if one of
        // those steps throws.
        this.target = null;

        // Every bound field is nulled, so the activity stops holding views; reading these fields
        // afterwards gives null.
        target.ivSearch = null;
        target.fragmentSearchEdittext = null;
        target.ivSearchDetele = null;
        target.txCancel = null;
        target.radioSearch = null;
        target.tvFormt = null;
        target.iconFormt = null;
        target.spinnerRight = null;
        target.llSearchHead = null;
        target.listview = null;
        target.customView = null;
        target.imageview = null;
        target.tvError = null;
        target.llError = null;
        target.rbDefault = null;
        target.rbDownload = null;
        target.rbDate = null;
        target.flowlayout = null;
        target.llHotHistory = null;
        target.llResult = null;
        target.lvHistory = null;
        target.llCleanHistory = null;
        target.listSuggest = null;
        target.tvHistoryTip = null;

        // Listeners are removed through the stored views rather than the target's fields, because
        // those fields were nulled above.
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
    }
}
