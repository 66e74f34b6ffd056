package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the AdMob SDK (not the real SDK): a load answers later (filled with a
 *  non-empty unit id, else failed with code 1); a show opens at once and rewards, completes and
 *  closes 3 s later. */
public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i("AdMob", "rewarded video load unit=" + adUnitId);
        this.adUnitId = adUnitId;
        handler.postDelayed(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                Log.i("AdMob", "rewarded video loaded unit=" + adUnitId);
                listener.onRewardedVideoAdLoaded();
            } else {
                Log.i("AdMob", "rewarded video failed to load: error 1, no ad unit id");
                listener.onRewardedVideoAdFailedToLoad(1);
            }
        }, 0);
    }

    public void show() {
        Log.i("AdMob", "rewarded video show unit=" + adUnitId + ": opened, started");
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        handler.postDelayed(() -> {
            // The reward is always 1 coins after 3 s here, with no user action, while the real
            // reward comes from the ad unit's settings.
            RewardItem reward = new RewardItem("coins", 1);
            Log.i("AdMob", "rewarded video unit=" + adUnitId + ": rewarded " + reward + ", completed, closed");
            listener.onRewarded(reward);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        }, 3000);
    }
}
