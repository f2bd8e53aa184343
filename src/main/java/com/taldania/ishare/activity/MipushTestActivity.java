/*
 * Receives a push notification click, reads the message body as JSON and forwards the "custom"
 * value of its "extra" object to MainActivity as the "scheme" extra, then closes itself. A missing
 * "custom" key sends an empty scheme, which MainActivity treats as having no link.
 */
package com.taldania.ishare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taldania.ishare.R;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {

    private static String TAG = MipushTestActivity.class.getName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        final String body = intent.getStringExtra("body");
        // An empty or missing body leaves this activity open on its layout.
        if (!TextUtils.isEmpty(body)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        Intent intent = new Intent(MipushTestActivity.this,MainActivity.class);
                        if (jsonObject.getJSONObject("extra").has("custom")) {
                            intent.putExtra("scheme",jsonObject.getJSONObject("extra").getString("custom"));
                        }else {
                            intent.putExtra("scheme","");
                        }
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
