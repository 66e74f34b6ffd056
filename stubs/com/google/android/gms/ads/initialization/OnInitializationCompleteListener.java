package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK (not the real SDK): called once initialization is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
