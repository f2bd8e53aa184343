/*
 * Connects MyVipActivity to its layout. The two-argument constructor looks up every required view
 * under the source view and stores it in the activity's fields. It also wires three of them (the
 * open-VIP button, the office VIP row and the masking layer) to the activity's onViewClicked
 * through debouncing listeners. unbind clears the same fields and detaches those listeners, and
 * may run only once per binding. The three clickable views are also kept here, so unbind can still
 * reach them after the activity's fields are nulled.
 */
package com.taldania.ishare.activity.mine;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MyVipActivity target;

  /**
   * Kept apart from target.tvOpenVip, so its listener can be removed in unbind after that field is
   * cleared.
   */
  private View viewTvOpenVip;

  private View viewLlOfficeVip;

  private View viewRlMyVipMasking;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Binds against the whole window, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type.
    target.userAvatar1 = Utils.findRequiredViewAsType(source, R.id.user_avatar1, "field 'userAvatar1'", CircleImageView.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'userName1'", TextView.class);
    target.rvEndDate = Utils.findRequiredViewAsType(source, R.id.rv_end_date, "field 'rvEndDate'", TextView.class);
    target.tvMainVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_main_vip_info, "field 'tvMainVipInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    viewTvOpenVip = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userAvatar2 = Utils.findRequiredViewAsType(source, R.id.user_avatar2, "field 'userAvatar2'", CircleImageView.class);
    target.userName2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'userName2'", TextView.class);
    target.imgOfficeLogo = Utils.findRequiredViewAsType(source, R.id.img_office_logo, "field 'imgOfficeLogo'", ImageView.class);
    target.tvOfficeNum = Utils.findRequiredViewAsType(source, R.id.tv_office_num, "field 'tvOfficeNum'", TextView.class);
    target.tvIsopenOfficeVip = Utils.findRequiredViewAsType(source, R.id.tv_isopen_office_vip, "field 'tvIsopenOfficeVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office_vip, "field 'llOfficeVip' and method 'onViewClicked'");
    target.llOfficeVip = Utils.castView(view, R.id.ll_office_vip, "field 'llOfficeVip'", RelativeLayout.class);
    viewLlOfficeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_vip_masking, "field 'rlMyVipMasking' and method 'onViewClicked'");
    target.rlMyVipMasking = Utils.castView(view, R.id.rl_my_vip_masking, "field 'rlMyVipMasking'", RelativeLayout.class);
    viewRlMyVipMasking = view;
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
    MyVipActivity target = this.target;
    // A second call fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar1 = null;
    target.userName1 = null;
    target.rvEndDate = null;
    target.tvMainVipInfo = null;
    target.tvOpenVip = null;
    target.userAvatar2 = null;
    target.userName2 = null;
    target.imgOfficeLogo = null;
    target.tvOfficeNum = null;
    target.tvIsopenOfficeVip = null;
    target.llOfficeVip = null;
    target.rlMyVipMasking = null;

    // Detaching the listeners drops their reference to the activity, so a view that outlives it
    // does not keep it reachable.
    viewTvOpenVip.setOnClickListener(null);
    viewTvOpenVip = null;
    viewLlOfficeVip.setOnClickListener(null);
    viewLlOfficeVip = null;
    viewRlMyVipMasking.setOnClickListener(null);
    viewRlMyVipMasking = null;
  }
}
