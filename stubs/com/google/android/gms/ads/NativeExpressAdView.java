package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/** Stand-in for the AdMob SDK (not the real SDK): an empty native ad view; a load answers its
 *  listener later: filled with a non-empty unit id, else failed with code 1. */
public class NativeExpressAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub a missing unit id gives a load failure and a missing size is not checked, while
     * the real view throws IllegalStateException when either is unset.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdMob", "native express load unit=" + adUnitId + " size=" + adSize);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                Log.i("AdMob", "native express failed to load: error 1, no ad unit id");
                listener.onAdFailedToLoad(1);
            } else {
                Log.i("AdMob", "native express loaded unit=" + adUnitId);
                listener.onAdLoaded();
            }
        }, 0);
    }
}
