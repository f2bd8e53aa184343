/*
 * Wires SettingActivity to its layout: each required view is looked up by id, stored into the
 * activity's field where there is one, and given a click listener that forwards to onViewClicked.
 * ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted re-enable
 * runs, so a quick double tap triggers one action. Each clickable view is also kept in a field
 * here so that unbind can detach its listener, and unbind clears the activity's view fields.
 */
package com.taldania.ishare.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * These clickable views are held only so that unbind can remove their listeners.
   */
  private View viewRlMyinfo;

  private View viewRlAccountSecurity;

  private View viewTvLogout;

  private View viewTvIpSetting;

  private View viewRlUpdata;

  private View viewRlClearcache;

  private View viewRlAbout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // not found, and castView throws when the view has a different type.
    view = Utils.findRequiredView(source, R.id.rl_myinfo, "field 'rlMyinfo' and method 'onViewClicked'");
    target.rlMyinfo = Utils.castView(view, R.id.rl_myinfo, "field 'rlMyinfo'", RelativeLayout.class);
    viewRlMyinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_security, "field 'rlAccountSecurity' and method 'onViewClicked'");
    target.rlAccountSecurity = Utils.castView(view, R.id.rl_account_security, "field 'rlAccountSecurity'", RelativeLayout.class);
    viewRlAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The version and cache labels take no clicks, so they are bound without a listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ip_setting, "field 'tvIpSetting' and method 'onViewClicked'");
    target.tvIpSetting = Utils.castView(view, R.id.tv_ip_setting, "field 'tvIpSetting'", TextView.class);
    viewTvIpSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The update, clear-cache and about views have only a click binding and no matching field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.rl_updata, "method 'onViewClicked'");
    viewRlUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearcache, "method 'onViewClicked'");
    viewRlClearcache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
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
    SettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMyinfo = null;
    target.rlAccountSecurity = null;
    target.tvVersion = null;
    target.tvCache = null;
    target.tvLogout = null;
    target.tvIpSetting = null;

    // Listeners are removed as well as references cleared, so a click after unbind cannot reach
    // the activity.
    viewRlMyinfo.setOnClickListener(null);
    viewRlMyinfo = null;
    viewRlAccountSecurity.setOnClickListener(null);
    viewRlAccountSecurity = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewTvIpSetting.setOnClickListener(null);
    viewTvIpSetting = null;
    viewRlUpdata.setOnClickListener(null);
    viewRlUpdata = null;
    viewRlClearcache.setOnClickListener(null);
    viewRlClearcache = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
  }
}
