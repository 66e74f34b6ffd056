package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not the real SDK): a show error; the stand-in never reports one. */
public class AdError {
}
