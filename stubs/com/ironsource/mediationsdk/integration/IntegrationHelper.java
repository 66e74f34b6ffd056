package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/** Stand-in for IronSource's IntegrationHelper (not the real SDK): logs the check. */
public class IntegrationHelper {
    /**
     * Checks nothing, unlike IronSource's real integration validator.
     */
    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "integration validated for " + activity);
    }
}
