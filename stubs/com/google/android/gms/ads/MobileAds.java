package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for the AdMob SDK (not the real SDK): initialize answers on the main looper; each
 *  rewarded video instance asked for is a new one. */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("AdMob", "initialize");
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AdMob", "initialization complete");
            listener.onInitializationComplete(new InitializationStatus());
        });
    }

    /**
     * This stub makes a new object on each call, while the real SDK hands back one shared
     * instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
