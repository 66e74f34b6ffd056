/** Stand-in for the TalkingData game analytics SDK (not the real SDK): logs each call under the
 * tag "TalkingData" and sends nothing anywhere. */
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    static final String TAG = "TalkingData";

    public static void init(Context context, String appId, String channel) {
        // The context is ignored and no session starts here, while TalkingData's init begins
        // tracking.
        Log.d(TAG, "init appId=" + appId + " channel=" + channel);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d(TAG, "getDeviceId -> " + id);
        return id;
    }

    public static void onEvent(String eventId, Map<String, Object> values) {
        Log.d(TAG, "onEvent " + eventId + " " + values);
    }
}
