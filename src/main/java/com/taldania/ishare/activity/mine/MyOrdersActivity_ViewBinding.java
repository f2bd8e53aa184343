/*
 * Attaches the orders screen's refresh layout and list to their fields on a MyOrdersActivity and
 * detaches them again. Construction looks up each view by id and fails if it is absent or of the
 * wrong type. unbind may run once, and it leaves both fields null.
 */
package com.taldania.ishare.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
    this.target = target;

    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.listview = null;
  }
}
