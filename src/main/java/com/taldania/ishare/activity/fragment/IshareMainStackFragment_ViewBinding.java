/*
 * Fills the fragment's two bound fields with views found by id in the inflated layout, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has another type,
 * naming the field in its message.
 */
package com.taldania.ishare.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IshareMainStackFragment_ViewBinding implements Unbinder {
  private IshareMainStackFragment target;

  @UiThread
  public IshareMainStackFragment_ViewBinding(IshareMainStackFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IshareMainStackFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.customView = null;
  }
}
