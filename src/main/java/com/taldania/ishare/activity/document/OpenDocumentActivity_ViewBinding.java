/*
 * ButterKnife binder that looks up the activity's views by id, stores them in its fields and
 * routes the back, menu, close and add-to-desktop clicks to onViewClicked. The one-argument
 * constructor binds against the window's decor view, and unbind clears the fields and listeners
 * and may run only once.
 */
package com.taldania.ishare.activity.document;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class OpenDocumentActivity_ViewBinding implements Unbinder {
  private OpenDocumentActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove it.
   */
  private View viewAddDesktop;

  private View viewBack;

  private View viewMenu;

  private View viewCloseAddDesktop;

  @UiThread
  public OpenDocumentActivity_ViewBinding(OpenDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDocumentActivity_ViewBinding(final OpenDocumentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.document_info_iv_back, "field 'documentInfoIvBack' and method 'onViewClicked'");
    target.documentInfoIvBack = Utils.castView(view, R.id.document_info_iv_back, "field 'documentInfoIvBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener filters out clicks that arrive before its previous click has been
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title, reader container and banner are bound as fields only, with no listener.
    target.documentInfoTvTitle = Utils.findRequiredViewAsType(source, R.id.document_info_tv_title, "field 'documentInfoTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.document_info_iv_menu, "field 'documentInfoIvMenu' and method 'onViewClicked'");
    target.documentInfoIvMenu = Utils.castView(view, R.id.document_info_iv_menu, "field 'documentInfoIvMenu'", TextView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'tbsView'", RelativeLayout.class);
    target.llAddDesktop = Utils.findRequiredViewAsType(source, R.id.ll_add_desktop, "field 'llAddDesktop'", RelativeLayout.class);
    // The close and add buttons have no field in the activity; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.img_close_add_desktop, "method 'onViewClicked'");
    viewCloseAddDesktop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_desktop_button, "method 'onViewClicked'");
    viewAddDesktop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDocumentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's llAddDesktop null check in onSuccess detects.
    target.documentInfoIvBack = null;
    target.documentInfoTvTitle = null;
    target.documentInfoIvMenu = null;
    target.tbsView = null;
    target.llAddDesktop = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewCloseAddDesktop.setOnClickListener(null);
    viewCloseAddDesktop = null;
    viewAddDesktop.setOnClickListener(null);
    viewAddDesktop = null;
  }
}
