/*
 * Wires one grid cell's holder to its views: the constructor finds the icon and label views by id
 * in the cell and stores them in the holder, and unbind clears them again.
 */
package com.taldania.ishare.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class Dialog_Document_Info_Menu$ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Dialog_Document_Info_Menu.ShareAdapter.ViewHolder target;

  @UiThread
  public Dialog_Document_Info_Menu$ShareAdapter$ViewHolder_ViewBinding(
      Dialog_Document_Info_Menu.ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageOpen = Utils.findRequiredViewAsType(source, R.id.image_open, "field 'imageOpen'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Document_Info_Menu.ShareAdapter.ViewHolder target = this.target;
    // target is set to null just below, so a second unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageOpen = null;
    target.tvOpen = null;
  }
}
