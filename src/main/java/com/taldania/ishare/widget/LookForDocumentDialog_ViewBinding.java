/*
 * Binds the views of a LookForDocumentDialog layout to the dialog's fields and sends clicks on
 * both buttons to the dialog's onViewClicked, in the form ButterKnife generates. The constructor
 * needs the dialog's content already in place, because each required lookup throws when its id is
 * missing. unbind undoes every assignment and listener, and it may run only once per binding.
 */
package com.taldania.ishare.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class LookForDocumentDialog_ViewBinding implements Unbinder {
  private LookForDocumentDialog target;

  private View viewDialogCancel;

  private View viewDialogOk;

  @UiThread
  public LookForDocumentDialog_ViewBinding(LookForDocumentDialog target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // dialog window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookForDocumentDialog_ViewBinding(final LookForDocumentDialog target, View source) {
    this.target = target;

    View view;
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // One lookup gives both the field value and the view that receives the click listener, and the
    // view is kept so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    viewDialogCancel = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call this same handler with the clicked view, so the dialog has to tell
        // cancel from ok by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialogOk' and method 'onViewClicked'");
    target.dialogOk = Utils.castView(view, R.id.dialog_ok, "field 'dialogOk'", TextView.class);
    viewDialogOk = view;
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
    LookForDocumentDialog target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogMessage = null;
    target.edContent = null;
    target.dialogCancel = null;
    target.dialogOk = null;

    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewDialogOk.setOnClickListener(null);
    viewDialogOk = null;
  }
}
