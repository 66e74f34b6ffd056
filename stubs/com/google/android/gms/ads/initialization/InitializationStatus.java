package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK (not the real SDK): the status handed to the init listener. */
public class InitializationStatus {
}
