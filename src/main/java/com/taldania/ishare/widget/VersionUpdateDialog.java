package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.VerisonInfo;

/**
 * Announces a new app version with its description. A forced update (isForceUpdate 1) offers only
 * the update button; otherwise "以后再说" closes the dialog. The update listener does not close the
 * dialog; the caller does.
 */
public class VersionUpdateDialog extends Dialog {

    private TextView updateButton;

    public VersionUpdateDialog(Context context, VerisonInfo versionInfo) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_version_update);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.version_title)).setText(
                context.getString(R.string.widget_version_title, versionInfo.getVersion()));
        TextView descText = (TextView) findViewById(R.id.version_desc);
        // The server sends line breaks as the two characters "\n".
        descText.setText(versionInfo.getDesc() == null ? "" : versionInfo.getDesc().replace("\\n", "\n"));
        descText.setMovementMethod(new ScrollingMovementMethod());
        updateButton = (TextView) findViewById(R.id.version_update);
        View laterButton = findViewById(R.id.version_later);
        if (versionInfo.getIsForceUpdate() == 1) {
            laterButton.setVisibility(View.GONE);
            findViewById(R.id.version_bottom_space).setVisibility(View.VISIBLE);
        } else {
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setUpdateListener(View.OnClickListener listener) {
        updateButton.setOnClickListener(listener);
    }
}
