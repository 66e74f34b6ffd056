package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not the real SDK): a failed load, whose toString says why. */
public class LoadAdError {
    private final String reason;

    public LoadAdError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + reason;
    }
}
