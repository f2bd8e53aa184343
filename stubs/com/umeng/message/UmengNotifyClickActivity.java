package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Umeng push (a vendor SDK, outside service): the activity that vendor push
 * notifications open. No push service runs; a tapped notification's intent that carries the
 * message as the extra "body" is handed to onMessage, as the SDK does.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
    }
}
