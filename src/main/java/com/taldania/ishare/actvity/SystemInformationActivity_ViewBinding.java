/*
 * Wires SystemInformationActivity's list, refresh layout, empty-state views and retry image to its
 * layout when the object is built. Only the image gets a debounced click listener, which calls the
 * activity's no-argument onViewClicked; unbind() clears the fields, removes that listener and may
 * run only once.
 */
package com.taldania.ishare.actvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemInformationActivity_ViewBinding implements Unbinder {
  private SystemInformationActivity target;

  private View view2131296492;

  @UiThread
  public SystemInformationActivity_ViewBinding(SystemInformationActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemInformationActivity_ViewBinding(final SystemInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    // The image is both assigned to a field and given a click listener, so its view is also kept
    // in view2131296492 for unbind().
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click view is not passed on because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInformationActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.customView = null;
    target.image = null;
    target.llNoData = null;
    target.tvNoData = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
