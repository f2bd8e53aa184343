package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldania.ishare.R;

/**
 * Shows how far a download has come, as a bar and a percentage. Only back or the caller closes
 * it; a tap outside does not.
 */
public class DownloadProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView percentText;
    protected TextView titleText;

    public DownloadProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        titleText = (TextView) findViewById(R.id.download_title);
        progressBar = (ProgressBar) findViewById(R.id.download_progress);
        percentText = (TextView) findViewById(R.id.download_percent);
    }

    /**
     * progress is a percentage; values outside 0..100 are held at the nearer end.
     */
    public void setProgress(int progress) {
        progress = Math.max(0, Math.min(100, progress));
        progressBar.setProgress(progress);
        percentText.setText(progress + "%");
    }
}
