package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for Pangle's TTAdSdk (not the real SDK): init makes the ad manager; before it there is none. */
public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("Pangle", "init, app id " + config.appId);
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
