/*
 * Binds an EditNickActivity's nickname EditText and delete icon to its fields and forwards icon
 * clicks to onViewClicked. unbind clears both fields and the listener, and a second call throws.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package com.taldania.ishare.actvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class EditNickActivity_ViewBinding implements Unbinder {
  private EditNickActivity target;

  /**
   * Kept only so unbind can remove the delete icon's click listener.
   */
  private View view2131296482;

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickActivity_ViewBinding(final EditNickActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required; if either id is missing from the layout, binding throws instead of
    // leaving a null field.
    target.edNick = Utils.findRequiredViewAsType(source, R.id.ed_nick, "field 'edNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_delete_nick, "field 'iconDeleteNick' and method 'onViewClicked'");
    target.iconDeleteNick = Utils.castView(view, R.id.icon_delete_nick, "field 'iconDeleteNick'", ImageView.class);
    view2131296482 = view;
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
    EditNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNick = null;
    target.iconDeleteNick = null;

    // Removing the listener drops the anonymous class's reference to the activity it captured.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
