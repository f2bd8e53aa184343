/*
 * Assigns CloudFileUploadListActivity's three view fields from a source view and clears them on
 * unbind; no click listeners are attached here.
 */
package com.taldania.ishare.activity.folder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class CloudFileUploadListActivity_ViewBinding implements Unbinder {
  private CloudFileUploadListActivity target;

  @UiThread
  public CloudFileUploadListActivity_ViewBinding(CloudFileUploadListActivity target) {
    // The root defaults to the activity's decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudFileUploadListActivity_ViewBinding(CloudFileUploadListActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class throws here,
    // with the field name in the message.
    target.tvPromptInformation = Utils.findRequiredViewAsType(source, R.id.tv_prompt_information, "field 'tvPromptInformation'", TextView.class);
    target.tvUploadNumber = Utils.findRequiredViewAsType(source, R.id.tv_upload_number, "field 'tvUploadNumber'", TextView.class);
    target.uploadList = Utils.findRequiredViewAsType(source, R.id.upload_list, "field 'uploadList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudFileUploadListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromptInformation = null;
    target.tvUploadNumber = null;
    target.uploadList = null;
  }
}
