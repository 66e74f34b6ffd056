package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the IronSource SDK (not the real SDK): init enables ad units; rewarded video and
 * offerwall load by themselves, an interstitial on loadInterstitial; shows last 3 s. Logs each step.
 */
public class IronSource {
    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static final String TAG = "IronSource";
    private static final int OFFER_CREDITS = 10;
    private static final Set<AD_UNIT> units = EnumSet.noneOf(AD_UNIT.class);
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;
    private static int totalCredits;

    private static void later(long delayMs, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        if (key == null || key.isEmpty()) {
            Log.e(TAG, "init: empty app key, no ad unit enabled");
            return;
        }
        for (AD_UNIT unit : adUnits) {
            if (!units.add(unit)) {
                continue;
            }
            Log.i(TAG, "init: " + unit + " enabled");
            if (unit == AD_UNIT.REWARDED_VIDEO) {
                loadRewardedVideo();
            } else if (unit == AD_UNIT.OFFERWALL) {
                later(0, () -> {
                    offerwallAvailable = true;
                    Log.i(TAG, "offerwall available");
                    offerwallListener.onOfferwallAvailable(true);
                });
            }
        }
    }

    private static void loadRewardedVideo() {
        later(0, () -> {
            rewardedVideoAvailable = true;
            Log.i(TAG, "rewarded video available");
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        later(0, () -> {
            if (units.contains(AD_UNIT.INTERSTITIAL)) {
                interstitialReady = true;
                Log.i(TAG, "interstitial ready");
                interstitialListener.onInterstitialAdReady();
            } else {
                IronSourceError error = new IronSourceError(-1, "interstitial unit not initialized");
                Log.e(TAG, "interstitial load failed: " + error);
                interstitialListener.onInterstitialAdLoadFailed(error);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The ad opens here even when no interstitial is ready, while the real SDK reports
     * onInterstitialAdShowFailed then.
     */
    public static void showInterstitial(String placementName) {
        Log.i(TAG, "showInterstitial " + placementName);
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        later(3000, () -> {
            Log.i(TAG, "interstitial closed");
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * The video plays here even when none is available, while the real SDK calls
     * onRewardedVideoAdShowFailed instead.
     */
    public static void showRewardedVideo(String placementName) {
        Log.i(TAG, "showRewardedVideo " + placementName);
        rewardedVideoAvailable = false;
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        later(3000, () -> {
            Log.i(TAG, "rewarded video ended, rewarded, closed");
            rewardedVideoListener.onRewardedVideoAdEnded();
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
            rewardedVideoListener.onRewardedVideoAdClosed();
            loadRewardedVideo();
        });
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall(String placementName) {
        Log.i(TAG, "showOfferwall " + placementName);
        offerwallListener.onOfferwallOpened();
        later(3000, () -> {
            // Every offerwall show credits a fixed 10 here, while real credits come from offers
            // the user completes.
            totalCredits += OFFER_CREDITS;
            Log.i(TAG, "offerwall credited " + OFFER_CREDITS + ", total " + totalCredits + ", closed");
            offerwallListener.onOfferwallAdCredited(OFFER_CREDITS, totalCredits, false);
            offerwallListener.onOfferwallClosed();
        });
    }

    /**
     * This stub only logs, and no network-state tracking is done.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
        Log.i(TAG, "shouldTrackNetworkState " + track);
    }

    /**
     * This stub only logs, while the real onResume and onPause pass the activity's lifecycle to
     * the SDK.
     */
    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }
}
