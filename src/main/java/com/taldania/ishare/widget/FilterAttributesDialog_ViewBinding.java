/*
 * Connects a FilterAttributesDialog to its layout. The constructor looks up the ListView field and
 * attaches debouncing listeners that call onViewClicked to the reset and confirm buttons. unbind
 * undoes both and may run only once. The one-argument constructor searches the dialog window's
 * decor view, so the content view must already be set.
 */
package com.taldania.ishare.widget;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class FilterAttributesDialog_ViewBinding implements Unbinder {
  private FilterAttributesDialog target;

  private View viewReset;

  private View viewDetermine;

  @UiThread
  public FilterAttributesDialog_ViewBinding(FilterAttributesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAttributesDialog target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAttributes = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }

  @UiThread
  public FilterAttributesDialog_ViewBinding(final FilterAttributesDialog target, View source) {
    this.target = target;

    View view;
    target.lvAttributes = Utils.findRequiredViewAsType(source, R.id.lv_attributes, "field 'lvAttributes'", ListView.class);
    // These buttons have no field; the view is kept only to detach its listener on unbind.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
