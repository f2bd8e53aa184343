package com.utils.ui.base;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The base screens' loading dialog: a spinner with an optional message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
}
