/*
 * Connects AllCategoriesActivity's @BindView fields to views found under a root view, and routes
 * clicks on the back button and the retry view to onViewClicked. The Utils lookups fail if an id
 * is missing or its view has the wrong type. unbind clears the fields and listeners, and only one
 * call is allowed.
 */
package com.taldania.ishare.actvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class AllCategoriesActivity_ViewBinding implements Unbinder {
  private AllCategoriesActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View layoutTitleIvBackView;
  private View imageLayoutView;

  @UiThread
  public AllCategoriesActivity_ViewBinding(AllCategoriesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCategoriesActivity_ViewBinding(final AllCategoriesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_iv_back, "field 'layoutTitleIvBack' and method 'onViewClicked'");
    target.layoutTitleIvBack = Utils.castView(view, R.id.layout_title_iv_back, "field 'layoutTitleIvBack'", ImageView.class);
    layoutTitleIvBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu'", ImageView.class);
    target.lvFirstLevel = Utils.findRequiredViewAsType(source, R.id.lv_first_level, "field 'lvFirstLevel'", ListView.class);
    target.lvSecondary = Utils.findRequiredViewAsType(source, R.id.lv_secondary, "field 'lvSecondary'", ListView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", LinearLayout.class);
    imageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoriesActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleIvBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleIvMenu = null;
    target.lvFirstLevel = null;
    target.lvSecondary = null;
    target.image = null;
    target.llType = null;

    // Removing the listeners drops their references to the activity, since each one holds the
    // target.
    layoutTitleIvBackView.setOnClickListener(null);
    layoutTitleIvBackView = null;
    imageLayoutView.setOnClickListener(null);
    imageLayoutView = null;
  }
}
