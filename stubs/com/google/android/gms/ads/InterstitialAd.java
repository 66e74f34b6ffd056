package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the AdMob SDK (not the real SDK): a load answers later (filled with a
 *  non-empty unit id, else failed with code 1); a show closes 3 s later. */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "interstitial load unit=" + adUnitId);
        loading = true;
        // The listener is read when the answer comes: the caller may set it after loadAd.
        handler.postDelayed(() -> {
            loading = false;
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                Log.i("AdMob", "interstitial loaded unit=" + adUnitId);
                listener.onAdLoaded();
            } else {
                Log.i("AdMob", "interstitial failed to load: error 1, no ad unit id");
                listener.onAdFailedToLoad(1);
            }
        }, 0);
    }

    public void show() {
        Log.i("AdMob", "interstitial show unit=" + adUnitId);
        loaded = false;
        // The ad closes by itself after 3 s here, while a real interstitial stays until the user
        // closes it.
        handler.postDelayed(() -> {
            Log.i("AdMob", "interstitial closed unit=" + adUnitId);
            listener.onAdClosed();
        }, 3000);
    }
}
