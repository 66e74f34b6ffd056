package com.ironsource.adapters.supersonicads;

import android.util.Log;

/** Stand-in for IronSource's SupersonicConfig (not the real SDK): logs the client-side callbacks setting. */
public class SupersonicConfig {
    private static final SupersonicConfig INSTANCE = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return INSTANCE;
    }

    /**
     * This stub only logs, and the setting is not applied as in the real SDK.
     */
    public void setClientSideCallbacks(boolean clientSide) {
        Log.i("IronSource", "client-side callbacks " + clientSide);
    }
}
