package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not the real SDK): interstitial and native ad callbacks. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
