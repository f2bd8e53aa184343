package com.taldania.ishare.widget;

import android.content.Context;

import com.taldania.ishare.R;

/**
 * Progress of the new app version's download (the older screens' update flow).
 */
public class UpdateDownloadDialog extends DownloadProgressDialog {

    public UpdateDownloadDialog(Context context) {
        super(context);
        titleText.setText(R.string.widget_update_download_title);
    }
}
