/*
 * Connects ThreeLevelActivity to its layout with ButterKnife: it looks up the six views by id,
 * stores them in the activity's fields, and sends clicks on the retry view to onViewClicked
 * through a debouncing listener. unbind clears those fields and that listener, and it may be
 * called only once.
 */
package com.taldania.ishare.actvity.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.CustomGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThreeLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ThreeLevelActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131296492;

  @UiThread
  public ThreeLevelActivity_ViewBinding(ThreeLevelActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeLevelActivity_ViewBinding(final ThreeLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing or has the
    // wrong type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", HorizontalScrollView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.list_grid, "field 'listGrid'", CustomGridView.class);
    // One lookup serves both the image field and its click handler.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeLevelActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.horizontalscrollview = null;
    target.listview = null;
    target.customView = null;
    target.listGrid = null;
    target.image = null;

    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
