/*
 * Wires the upload screen's layout to a MyUploadActivity. Each required view is looked up by id in
 * the source view and cast to the field's type, failing with an error that names the field if the
 * view is missing or of another class. Four of the views also get click listeners that forward to
 * onViewClicked. The binding keeps those four views so unbind can remove their listeners after
 * nulling every field.
 */
package com.taldania.ishare.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyUploadActivity_ViewBinding implements Unbinder {
  private MyUploadActivity target;

  /**
   * Views that carry forwarding click listeners, kept only so unbind can detach them.
   */
  private View imageView;

  private View checkAllView;

  private View copyView;

  private View deleteView;

  @UiThread
  public MyUploadActivity_ViewBinding(MyUploadActivity target) {
    // With no source given, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUploadActivity_ViewBinding(final MyUploadActivity target, View source) {
    this.target = target;

    // Shared temporary for the views that need both a field and a click handler.
    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.image_check_all, "field 'imageCheckAll' and method 'onViewClicked'");
    target.imageCheckAll = Utils.castView(view, R.id.image_check_all, "field 'imageCheckAll'", ImageView.class);
    checkAllView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", LinearLayout.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.radioStatus = Utils.findRequiredViewAsType(source, R.id.radio_status, "field 'radioStatus'", RadioGroup.class);
    target.rlDelate = Utils.findRequiredViewAsType(source, R.id.rl_delate, "field 'rlDelate'", RelativeLayout.class);
    target.rbPassed = Utils.findRequiredViewAsType(source, R.id.rb_passed, "field 'rbPassed'", RadioButton.class);
    target.rbReviewding = Utils.findRequiredViewAsType(source, R.id.rb_reviewding, "field 'rbReviewding'", RadioButton.class);
    target.rbUnpassed = Utils.findRequiredViewAsType(source, R.id.rb_unpassed, "field 'rbUnpassed'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUploadActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.customView = null;
    target.imageCheckAll = null;
    target.rlData = null;
    target.image = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.radioStatus = null;
    target.rlDelate = null;
    target.rbPassed = null;
    target.rbReviewding = null;
    target.rbUnpassed = null;
    target.llCopy = null;
    target.llDelete = null;

    // Removing the listeners drops the views' references to the forwarding callbacks, which hold
    // the activity.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
