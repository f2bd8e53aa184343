/*
 * Connects a SearchActivity instance to the views in its layout: the two-argument constructor
 * looks up each required view by id, checks its type and stores it in the matching field of the
 * target. Four of those views (delete icon, cancel text, clean-history row and right spinner) also
 * get click listeners that all forward to target.onViewClicked. The binding keeps those four views
 * so unbind can later detach their listeners. unbind clears every field it filled and the
 * listeners; it may run only once per binding.
 */
package com.taldania.ishare.activity.document;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.CustomListview;
import com.taldania.ishare.widget.YhFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is set to null there, and a second unbind call uses that null to detect
   * that the bindings are already cleared.
   */
  private SearchActivity target;

  /**
   * Each of these four fields keeps a view that was given a click listener, so that unbind can
   * remove the listener even after the target's own fields are nulled.
   */
  private View ivSearchDeteleView;

  private View txCancelView;

  private View llCleanHistoryView;

  private View spinnerRightView;

  /**
   * Uses the activity window's decor view as the root, so every id below is searched in the whole
   * window content; setContentView must already have run.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_search_edittext, "field 'fragmentSearchEdittext'", EditText.class);
    // For clickable views the lookup and the cast are done as two steps so the same uncast View
    // can be kept in ivSearchDeteleView and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_detele, "field 'ivSearchDetele' and method 'onViewClicked'");
    target.ivSearchDetele = Utils.castView(view, R.id.iv_search_detele, "field 'ivSearchDetele'", ImageView.class);
    ivSearchDeteleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the single handler receives the clicked
    // view and must tell the four sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cancel, "field 'txCancel' and method 'onViewClicked'");
    target.txCancel = Utils.castView(view, R.id.tx_cancel, "field 'txCancel'", TextView.class);
    txCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", YhFlowLayout.class);
    target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", CustomListview.class);
    view = Utils.findRequiredView(source, R.id.ll_clean_history, "field 'llCleanHistory' and method 'onViewClicked'");
    target.llCleanHistory = Utils.castView(view, R.id.ll_clean_history, "field 'llCleanHistory'", LinearLayout.class);
    llCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHotHistory = Utils.findRequiredViewAsType(source, R.id.ll_hot_history, "field 'llHotHistory'", ScrollView.class);
    target.listSuggest = Utils.findRequiredViewAsType(source, R.id.list_suggest, "field 'listSuggest'", ListView.class);
    target.radioSearch = Utils.findRequiredViewAsType(source, R.id.radio_search, "field 'radioSearch'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.spinner_right, "field 'spinnerRight' and method 'onViewClicked'");
    target.spinnerRight = Utils.castView(view, R.id.spinner_right, "field 'spinnerRight'", LinearLayout.class);
    spinnerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchHead = Utils.findRequiredViewAsType(source, R.id.search_head, "field 'searchHead'", LinearLayout.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.rvSearchBody = Utils.findRequiredViewAsType(source, R.id.rv_search_body, "field 'rvSearchBody'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call it (CallSuper), otherwise the target's fields and
   * listeners would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even if a later step throws, a
    // repeated call still reports that bindings were already cleared.
    this.target = null;

    target.fragmentSearchEdittext = null;
    target.ivSearchDetele = null;
    target.txCancel = null;
    target.flowlayout = null;
    target.tvHistoryTip = null;
    target.lvHistory = null;
    target.llCleanHistory = null;
    target.llHotHistory = null;
    target.listSuggest = null;
    target.radioSearch = null;
    target.spinnerRight = null;
    target.searchHead = null;
    target.customView = null;
    target.llResult = null;
    target.rvSearchBody = null;

    // Removing the listeners drops the anonymous objects that hold the final target, so the views
    // no longer reference the activity.
    ivSearchDeteleView.setOnClickListener(null);
    ivSearchDeteleView = null;
    txCancelView.setOnClickListener(null);
    txCancelView = null;
    llCleanHistoryView.setOnClickListener(null);
    llCleanHistoryView = null;
    spinnerRightView.setOnClickListener(null);
    spinnerRightView = null;
  }
}
