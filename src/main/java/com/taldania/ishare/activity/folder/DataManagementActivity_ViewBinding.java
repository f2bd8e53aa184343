/*
 * Connects DataManagementActivity to its layout: the constructor looks up the folder list, footer
 * text and refresh layout by ID and stores them in the activity's fields. It also gives the
 * private, selling and auditing rows click listeners that all call the activity's onViewClicked.
 * unbind reverses this and may be called only once after construction. Only the constructor
 * assigns the fields that unbind later clears.
 */
package com.taldania.ishare.activity.folder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.CustomListview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataManagementActivity_ViewBinding implements Unbinder {
  private DataManagementActivity activity;

  /**
   * The clickable rows are kept only so that unbind can remove their listeners; the activity
   * itself gets no field for them.
   */
  private View privateView;

  private View sellingView;

  private View auditingView;

  @UiThread
  public DataManagementActivity_ViewBinding(DataManagementActivity activity) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DataManagementActivity_ViewBinding(final DataManagementActivity activity, View view) {
    this.activity = activity;

    View target;
    // Throws if the ID is missing from the tree or the view is not a CustomListview, so a layout
    // mismatch fails at bind time instead of causing a later null dereference.
    activity.lvFolder = Utils.findRequiredViewAsType(view, R.id.lv_folder, "field 'lvFolder'", CustomListview.class);
    activity.tvFooter = Utils.findRequiredViewAsType(view, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    activity.customView = Utils.findRequiredViewAsType(view, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    target = Utils.findRequiredView(view, R.id.rl_private, "method 'onViewClicked'");
    privateView = target;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the one shared handler in the activity receive which of the three rows
        // was tapped.
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.rl_selling, "method 'onViewClicked'");
    sellingView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.rl_auditing, "method 'onViewClicked'");
    auditingView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataManagementActivity activity = this.activity;
    if (activity == null) {
      // A second unbind fails loudly here because the activity reference was cleared on the first
      // call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.lvFolder = null;
    activity.tvFooter = null;
    activity.customView = null;

    // Removing the anonymous listeners drops their captured reference to the activity along with
    // the view references.
    privateView.setOnClickListener(null);
    privateView = null;
    sellingView.setOnClickListener(null);
    sellingView = null;
    auditingView.setOnClickListener(null);
    auditingView = null;
  }
}
