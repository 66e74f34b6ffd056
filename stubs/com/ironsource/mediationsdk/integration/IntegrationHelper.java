package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

/** Stand-in for IronSource's IntegrationHelper (not the real SDK): logs what init set up. */
public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "integration: " + IronSource.setupReport());
    }
}
