/*
 * Connects a SpecialTopicActivity instance to its layout's views: the constructor finds each
 * required view by id, checks its type and assigns it to the activity's field. The back image,
 * search row and right spinner get click listeners that all forward to target.onViewClicked, and
 * those three views are kept so unbind can detach the listeners. unbind nulls every assigned
 * field, removes the listeners, and fails if it is called a second time.
 */
package com.taldania.ishare.activity.document;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialTopicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private SpecialTopicActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the target's own fields are nulled.
   */
  private View imageBackView;

  private View llSearchView;

  private View spinnerRightView;

  /**
   * Searches the activity's decor view, so setContentView must have been called before this
   * binding is made.
   */
  @UiThread
  public SpecialTopicActivity_ViewBinding(SpecialTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTopicActivity_ViewBinding(final SpecialTopicActivity target, View source) {
    this.target = target;

    View view;
    // The uncast view is kept apart from the cast field so that the same object can receive the
    // listener and later be reset in unbind.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Repeated fast clicks are debounced; onViewClicked switches on the view id to pick back,
    // search or filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageChannelIcon = Utils.findRequiredViewAsType(source, R.id.image_channel_icon, "field 'imageChannelIcon'", ImageView.class);
    target.iconVip = Utils.findRequiredViewAsType(source, R.id.icon_vip, "field 'iconVip'", ImageView.class);
    target.tvSeachTip = Utils.findRequiredViewAsType(source, R.id.tv_seach_tip, "field 'tvSeachTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbDownload = Utils.findRequiredViewAsType(source, R.id.rb_download, "field 'rbDownload'", RadioButton.class);
    target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioButton.class);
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
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    target.tabDimension = Utils.findRequiredViewAsType(source, R.id.tab_dimension, "field 'tabDimension'", TabLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
  }

  /**
   * Overrides must call this (CallSuper) so the fields and listeners are always released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later call fail the check above instead of clearing
    // twice.
    this.target = null;

    target.imageBack = null;
    target.imageChannelIcon = null;
    target.iconVip = null;
    target.tvSeachTip = null;
    target.llSearch = null;
    target.rbDefault = null;
    target.rbDownload = null;
    target.rbDate = null;
    target.radioSearch = null;
    target.spinnerRight = null;
    target.searchHead = null;
    target.headBar = null;
    target.recyclerView = null;
    target.customView = null;
    target.tabDimension = null;
    target.llNoData = null;
    target.tvFooter = null;

    // Detaching the listeners breaks the link from the views back to the activity through the
    // listener objects.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    spinnerRightView.setOnClickListener(null);
    spinnerRightView = null;
  }
}
