package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for TalkingData analytics (a vendor SDK, outside service): events go nowhere.
 */
public class TCAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
