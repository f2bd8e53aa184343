package com.taldania.ishare.widget;

import android.content.Context;

import com.taldania.ishare.R;

/**
 * Explains the desk's placeholder tile: documents come onto the desk through "加入到桌面". One
 * button closes it.
 */
public class TipDialog extends ConfirmDialog {

    public TipDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.widget_tip_title));
        setMessage(context.getString(R.string.widget_tip_message));
        setNegativeButton("", null);
        setPositiveButton(context.getString(R.string.widget_know), null);
    }
}
