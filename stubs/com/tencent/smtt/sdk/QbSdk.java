package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.ValueCallback;

import java.util.HashMap;

/**
 * Stand-in for the Tencent X5 (TBS) SDK (a vendor SDK, outside service): there is no X5 core or
 * QQ Browser here, so the standalone file reader fails to open; it throws, which is how the caller
 * learns of it (it catches the failure and shows its own message).
 */
public class QbSdk {

    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        throw new IllegalStateException("X5 file reader is not available: " + filePath);
    }
}
