/*
 * Sets up a ConfirmDialog with this prompt's title, message and two button labels, all read from
 * string resources. Only the positive button gets a listener; it closes the prompt and then opens
 * the system notification settings screen for this app.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taldania.ishare.R;

/**
 * The daily prompt to turn on notifications: "去开启" opens this app's notification settings,
 * "暂不开启" only closes the prompt.
 */
public class DailyPopupDialog extends ConfirmDialog {

    public DailyPopupDialog(final Context context) {
        super(context);
        setTitle(context.getString(R.string.widget_daily_popup_title));
        setMessage(context.getString(R.string.widget_daily_popup_message));
        setNegativeButton(context.getString(R.string.widget_daily_popup_later), null);
        setPositiveButton(context.getString(R.string.widget_daily_popup_open), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The system screen reads this extra to decide which app's notification settings
                // to show; here that is the package of the given context.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                context.startActivity(intent);
            }
        });
    }
}
