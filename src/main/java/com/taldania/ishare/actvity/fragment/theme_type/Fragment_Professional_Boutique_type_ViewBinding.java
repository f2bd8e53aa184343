/*
 * Binds the fragment's views by id, and routes clicks on the back arrow and the image layout to
 * onViewClicked. unbind reverses every assignment and click listener. The constructor needs the
 * inflated layout as source, which the fragment passes in onCreateView. unbind can run only once,
 * because a second call throws.
 */
package com.taldania.ishare.actvity.fragment.theme_type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.CustomGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class Fragment_Professional_Boutique_type_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. This marks the bindings as released and makes a repeat call fail.
   */
  private Fragment_Professional_Boutique_type target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment
   * fields are nulled.
   */
  private View backClickView;
  private View imageClickView;

  @UiThread
  public Fragment_Professional_Boutique_type_ViewBinding(
      final Fragment_Professional_Boutique_type target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same reference can be cast into the field and also given
    // the click listener. The description string names the field and method in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_title_iv_back, "field 'layoutTitleIvBack' and method 'onViewClicked'");
    target.layoutTitleIvBack = Utils.castView(view, R.id.layout_title_iv_back, "field 'layoutTitleIvBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu'", ImageView.class);
    target.fragmentLayoutTypeBanner = Utils.findRequiredViewAsType(source, R.id.fragment_layout_type_banner, "field 'fragmentLayoutTypeBanner'", Banner.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", HorizontalScrollView.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.list_grid, "field 'listGrid'", CustomGridView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", LinearLayout.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Professional_Boutique_type target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleIvBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleIvMenu = null;
    target.fragmentLayoutTypeBanner = null;
    target.radioGroup = null;
    target.horizontalscrollview = null;
    target.listGrid = null;
    target.listview = null;
    target.customView = null;
    target.image = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment as target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
