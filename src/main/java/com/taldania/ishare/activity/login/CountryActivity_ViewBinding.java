/*
 * Looks up the country ListView by id and assigns it to the activity field; unbind clears that
 * field.
 */
package com.taldania.ishare.activity.login;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class CountryActivity_ViewBinding implements Unbinder {

  private CountryActivity activity;

  @UiThread
  public CountryActivity_ViewBinding(CountryActivity activity) {
    // Uses the window's decor view as the root for the lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CountryActivity_ViewBinding(CountryActivity activity, View source) {
    this.activity = activity;
    activity.countryLvList =
        Utils.findRequiredViewAsType(source, R.id.country_lv_list, "field 'countryLvList'",
            ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.countryLvList = null;
  }
}
