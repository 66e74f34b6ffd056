package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not the real SDK): the app-open ad's show callbacks. */
public interface FullScreenContentCallback {
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdShowedFullScreenContent();
}
