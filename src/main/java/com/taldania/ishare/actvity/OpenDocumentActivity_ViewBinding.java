/*
 * Binds the views of an OpenDocumentActivity layout to that activity's fields and sends clicks on
 * the back and menu views to its onViewClicked method. The one-argument constructor looks the
 * views up in the window's decor view, and the two-argument one looks them up under any root it is
 * given. unbind undoes the binding and may run only once per instance.
 */
package com.taldania.ishare.actvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.taldania.ishare.R;

public class OpenDocumentActivity_ViewBinding implements Unbinder {
  private OpenDocumentActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131296397;

  /**
   * Holds the menu view for the same reason.
   */
  private View view2131296398;

  @UiThread
  public OpenDocumentActivity_ViewBinding(OpenDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDocumentActivity_ViewBinding(final OpenDocumentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here at once, and the description string names the field and method in
    // the failure message.
    view = Utils.findRequiredView(source, R.id.document_info_iv_back, "field 'documentInfoIvBack' and method 'onViewClicked'");
    target.documentInfoIvBack = Utils.castView(view, R.id.document_info_iv_back, "field 'documentInfoIvBack'", ImageView.class);
    view2131296397 = view;
    // Both click listeners call the same onViewClicked with the clicked view, so the activity
    // tells back from menu by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.documentInfoTvTitle = Utils.findRequiredViewAsType(source, R.id.document_info_tv_title, "field 'documentInfoTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.document_info_iv_menu, "field 'documentInfoIvMenu' and method 'onViewClicked'");
    target.documentInfoIvMenu = Utils.castView(view, R.id.document_info_iv_menu, "field 'documentInfoIvMenu'", TextView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDocumentInfo = Utils.findRequiredViewAsType(source, R.id.rl_document_info, "field 'rlDocumentInfo'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'tbsView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDocumentActivity target = this.target;
    // Because target is set to null first, a second unbind call throws here instead of clearing
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentInfoIvBack = null;
    target.documentInfoTvTitle = null;
    target.documentInfoIvMenu = null;
    target.rlDocumentInfo = null;
    target.pdfView = null;
    target.tbsView = null;

    // Removing the anonymous listeners ends the hold these views have on the activity through
    // them.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
