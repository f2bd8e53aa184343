package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Umeng push (a vendor SDK, outside service): the activity that vendor push
 * notifications open. With no push service no message arrives, so onMessage is not called by it.
 */
public class UmengNotifyClickActivity extends Activity {

    public void onMessage(Intent intent) {
    }
}
