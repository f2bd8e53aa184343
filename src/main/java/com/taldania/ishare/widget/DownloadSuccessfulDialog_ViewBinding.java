/*
 * Wires a DownloadSuccessfulDialog to its layout. The constructor finds each required view by id
 * and assigns the three view fields. It also gives the four buttons debouncing click listeners
 * that all call onViewClicked, and unbind clears the fields and listeners again. The one-argument
 * constructor searches the dialog window's decor view, so the content view must already be set
 * when it runs.
 */
package com.taldania.ishare.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.youth.banner.Banner;

public class DownloadSuccessfulDialog_ViewBinding implements Unbinder {
  private DownloadSuccessfulDialog target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewButtonClose;

  private View viewOpenDocument;

  private View viewSendDocument;

  private View viewAddFolder;

  @UiThread
  public DownloadSuccessfulDialog_ViewBinding(DownloadSuccessfulDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadSuccessfulDialog target = this.target;
    // target is nulled first, so a second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.rlDocumentList = null;
    target.banner = null;

    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
    viewOpenDocument.setOnClickListener(null);
    viewOpenDocument = null;
    viewSendDocument.setOnClickListener(null);
    viewSendDocument = null;
    viewAddFolder.setOnClickListener(null);
    viewAddFolder = null;
  }

  @UiThread
  public DownloadSuccessfulDialog_ViewBinding(final DownloadSuccessfulDialog target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.button_close, "field 'buttonClose'", ImageView.class);
    viewButtonClose = view;
    // The debouncing listener drops rapid repeat clicks before delegating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup with the cast to the field's type.
    target.rlDocumentList = Utils.findRequiredViewAsType(source, R.id.rl_document_list, "field 'rlDocumentList'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The open, send and add-folder buttons have no field, so only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.button_open_document, "method 'onViewClicked'");
    viewOpenDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_send_document, "method 'onViewClicked'");
    viewSendDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_folder, "method 'onViewClicked'");
    viewAddFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
