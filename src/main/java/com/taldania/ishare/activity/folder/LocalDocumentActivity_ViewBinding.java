/*
 * Binds the seven views that LocalDocumentActivity marks with @BindView by looking up each id
 * under a source view as the expected type, and nulls them again on unbind. ButterKnife.bind(this)
 * in the activity's onCreate is what sets these fields.
 */
package com.taldania.ishare.activity.folder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class LocalDocumentActivity_ViewBinding implements Unbinder {
  private LocalDocumentActivity target;

  @UiThread
  public LocalDocumentActivity_ViewBinding(LocalDocumentActivity target) {
    // Using only the activity, the lookup root is the window's decor view, so the content view
    // must already be set; onCreate does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalDocumentActivity_ViewBinding(LocalDocumentActivity target, View source) {
    this.target = target;

    // Each required lookup carries the field's name for its error message, so a missing id or a
    // view of the wrong type fails at bind time.
    target.radioLocalDocument = Utils.findRequiredViewAsType(source, R.id.radio_local_document, "field 'radioLocalDocument'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.iconUploadStatus = Utils.findRequiredViewAsType(source, R.id.icon_upload_status, "field 'iconUploadStatus'", ImageView.class);
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    target.rlUploadingStatus = Utils.findRequiredViewAsType(source, R.id.rl_uploading_status, "field 'rlUploadingStatus'", RelativeLayout.class);
    target.closeUploadStatus = Utils.findRequiredViewAsType(source, R.id.close_upload_status, "field 'closeUploadStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDocumentActivity target = this.target;
    // A second unbind throws. target is nulled first, so the binding stops holding the activity
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioLocalDocument = null;
    target.listview = null;
    target.llNoData = null;
    target.iconUploadStatus = null;
    target.tvUploadStatus = null;
    target.rlUploadingStatus = null;
    target.closeUploadStatus = null;
  }
}
