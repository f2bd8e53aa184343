/*
 * Wires SpecialDetailsActivity to its layout. The constructor looks up each annotated view by id
 * in the source view, casts it to the field's type and stores it on the activity. It then attaches
 * click listeners that forward to onViewClicked(View). unbind undoes this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.taldania.ishare.actvity.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class SpecialDetailsActivity_ViewBinding implements Unbinder {
  private SpecialDetailsActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach those listeners.
   */
  private View viewBack;
  private View viewMenu;
  private View viewImage;
  private View viewTitle;

  @UiThread
  public SpecialDetailsActivity_ViewBinding(SpecialDetailsActivity target) {
    // Uses the window's decor view as the source, so setContentView must run first, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDetailsActivity_ViewBinding(final SpecialDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_title_iv_back, "field 'layoutTitleIvBack' and method 'onViewClicked'");
    target.layoutTitleIvBack = Utils.castView(view, R.id.layout_title_iv_back, "field 'layoutTitleIvBack'", ImageView.class);
    viewBack = view;
    // The debounced listener passes on the clicked view itself, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu' and method 'onViewClicked'");
    target.layoutTitleIvMenu = Utils.castView(view, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu'", ImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitleBar and listview only receive their views; they get no listener.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", LinearLayout.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_tv_title, "field 'llTitleTvTitle' and method 'onViewClicked'");
    target.llTitleTvTitle = Utils.castView(view, R.id.ll_title_tv_title, "field 'llTitleTvTitle'", LinearLayout.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDetailsActivity target = this.target;
    // A second unbind fails at once instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleIvBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleIvMenu = null;
    target.rlTitleBar = null;
    target.listview = null;
    target.image = null;
    target.llTitleTvTitle = null;

    // Removing the listeners drops their reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
