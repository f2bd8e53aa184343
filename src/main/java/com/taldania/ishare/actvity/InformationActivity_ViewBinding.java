/*
 * Binds an InformationActivity to its layout with ButterKnife. It fills the activity's view fields
 * and wires four clickable views to the activity's onViewClicked(View): the push button, both
 * message rows and the banner's close icon. Those four views are also held here so unbind() can
 * detach their listeners and then drop them.
 */
package com.taldania.ishare.actvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value means this binding is already
   * spent.
   */
  private InformationActivity target;

  /**
   * The four clickable views, kept only so unbind() can detach their listeners.
   */
  private View view2131296478;

  private View view2131296633;

  private View view2131296608;

  private View view2131296309;

  /**
   * Searches the decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or has the wrong type. A layout change that
   * drops one of these ids therefore fails here, at bind time.
   */
  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // The push button is bound first. Its view is kept in view2131296309, and its clicks go to
    // onViewClicked, which leads to gotoSet.
    view = Utils.findRequiredView(source, R.id.but_open_push, "field 'butOpenPush' and method 'onViewClicked'");
    target.butOpenPush = Utils.castView(view, R.id.but_open_push, "field 'butOpenPush'", TextView.class);
    view2131296309 = view;
    // The debouncing listener ignores any click that arrives before the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Row contents are bound without listeners; only the enclosing rows below are clickable.
    target.tvSystemInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_system_information_time, "field 'tvSystemInformationTime'", TextView.class);
    target.imageSystemInformation = Utils.findRequiredViewAsType(source, R.id.image_system_information, "field 'imageSystemInformation'", ImageView.class);
    target.tvSystemInformation = Utils.findRequiredViewAsType(source, R.id.tv_system_information, "field 'tvSystemInformation'", TextView.class);
    target.tvSystemInformationNum = Utils.findRequiredViewAsType(source, R.id.tv_system_information_num, "field 'tvSystemInformationNum'", TextView.class);
    target.rlSystemInformation = Utils.findRequiredViewAsType(source, R.id.rl_system_information, "field 'rlSystemInformation'", RelativeLayout.class);
    // A tap anywhere in the system row reaches onViewClicked with this row's id, not the id of the
    // child that was tapped.
    view = Utils.findRequiredView(source, R.id.ll_system_information, "field 'llSystemInformation' and method 'onViewClicked'");
    target.llSystemInformation = Utils.castView(view, R.id.ll_system_information, "field 'llSystemInformation'", LinearLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEventOfferTime = Utils.findRequiredViewAsType(source, R.id.tv_event_offer_time, "field 'tvEventOfferTime'", TextView.class);
    target.imageEventOffer = Utils.findRequiredViewAsType(source, R.id.image_event_offer, "field 'imageEventOffer'", ImageView.class);
    target.tvEventOffer = Utils.findRequiredViewAsType(source, R.id.tv_event_offer, "field 'tvEventOffer'", TextView.class);
    target.tvEventOfferNum = Utils.findRequiredViewAsType(source, R.id.tv_event_offer_num, "field 'tvEventOfferNum'", TextView.class);
    target.rlEventOffer = Utils.findRequiredViewAsType(source, R.id.rl_event_offer, "field 'rlEventOffer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_event_offer, "field 'llEventOffer' and method 'onViewClicked'");
    target.llEventOffer = Utils.castView(view, R.id.ll_event_offer, "field 'llEventOffer'", LinearLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon and the banner it hides are bound separately, and only the icon has a
    // listener.
    view = Utils.findRequiredView(source, R.id.iamge_close_puls, "field 'iamgeClosePuls' and method 'onViewClicked'");
    target.iamgeClosePuls = Utils.castView(view, R.id.iamge_close_puls, "field 'iamgeClosePuls'", ImageView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOpenPuls = Utils.findRequiredViewAsType(source, R.id.ll_open_puls, "field 'llOpenPuls'", LinearLayout.class);
  }

  /**
   * Undoes the constructor. A second call throws; otherwise the activity's fields are nulled and
   * the four listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butOpenPush = null;
    target.tvSystemInformationTime = null;
    target.imageSystemInformation = null;
    target.tvSystemInformation = null;
    target.tvSystemInformationNum = null;
    target.rlSystemInformation = null;
    target.llSystemInformation = null;
    target.tvEventOfferTime = null;
    target.imageEventOffer = null;
    target.tvEventOffer = null;
    target.tvEventOfferNum = null;
    target.rlEventOffer = null;
    target.llEventOffer = null;
    target.iamgeClosePuls = null;
    target.llOpenPuls = null;

    // Removing each listener detaches the anonymous listener, which holds the final target, so the
    // views no longer reach the activity.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
