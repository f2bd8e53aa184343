package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent X5 (TBS) file reader (a vendor SDK, outside service): there is no X5
 * core here, so preOpen reports that no file type can be opened and the app uses its fallback.
 */
public class TbsReaderView extends FrameLayout {

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean isDownload) {
        return false;
    }

    public void openFile(Bundle bundle) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {

        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
