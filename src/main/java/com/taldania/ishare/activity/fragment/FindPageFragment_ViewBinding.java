/*
 * Binds FindPageFragment's pager and both tab views from its layout, and sends clicks on either
 * tab to onViewClicked. unbind undoes every binding.
 */
package com.taldania.ishare.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class FindPageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private FindPageFragment target;

  private View viewMainStack;

  private View viewOffice;

  @UiThread
  public FindPageFragment_ViewBinding(final FindPageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, and names the field in the message.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_ishare_main_stack, "field 'tvIshareMainStack' and method 'onViewClicked'");
    target.tvIshareMainStack = Utils.castView(view, R.id.tv_ishare_main_stack, "field 'tvIshareMainStack'", TextView.class);
    // Kept so unbind can remove the click listener later.
    viewMainStack = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ishare_office, "field 'tvIshareOffice' and method 'onViewClicked'");
    target.tvIshareOffice = Utils.castView(view, R.id.tv_ishare_office, "field 'tvIshareOffice'", TextView.class);
    viewOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the "already cleared" check catches any repeat call.
    this.target = null;

    target.vpContent = null;
    target.tvIshareMainStack = null;
    target.tvIshareOffice = null;

    // Removing the listeners releases their references to the fragment.
    viewMainStack.setOnClickListener(null);
    viewMainStack = null;
    viewOffice.setOnClickListener(null);
    viewOffice = null;
  }
}
