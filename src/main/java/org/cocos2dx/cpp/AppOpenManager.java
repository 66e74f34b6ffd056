/*
 * Keeps one app-open ad loaded and shows it when the app process returns to the foreground. The
 * constructor subscribes to process lifecycle events and to per-activity callbacks. The activity
 * callbacks keep currentActivity on the latest started or resumed activity, and each process
 * ON_START calls showAdIfAvailable. showAdIfAvailable either shows the held ad or falls back to
 * fetchAd, whose load callback can show the new ad at once if it arrives soon after the start.
 * Progress is mirrored into static fields of CJni.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "fff";

    private final MyApplication application;
    /**
     * Copied once when this class is initialized, so later changes to Mahjong.appOpenAdUnit never
     * reach a load request.
     */
    private static final String AD_UNIT_ID = Mahjong.appOpenAdUnit;
    private        Activity                          currentActivity;
    private        AppOpenAd                         appOpenAd       = null;
    private        AppOpenAd.AppOpenAdLoadCallback   loadCallback;
    /**
     * Static, so every AppOpenManager instance shares this state; it turns true only when the SDK
     * reports the ad on screen and turns false on dismissal.
     */
    private static boolean                           adShowing       = false;
    private        long                              loadedTime      = 0;
    private        long                              startTime       = 0;

    public AppOpenManager(MyApplication application) {
        this.application = application;

        // The activity callbacks supply the activity to show on, while the process observer fires
        // onStart once per return to the foreground rather than once per activity.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CJni.appOpenManager = this;
        showAdIfAvailable();

        // startTime is updated after showAdIfAvailable runs; the load callback of a fetch begun
        // there checks its arrival time against this value.
        startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    // True if the app came to the foreground less than the given number of seconds ago
    private boolean wasStartedLessThanSecondsAgo(float time) {
        // Example: a start at 10,000 ms and a load at 12,000 ms give 2,000, which is below 1000 ×
        // 2.1 = 2,100, so the result is true; a load at 12,200 ms gives false.
        long dateDifference = (new Date()).getTime() - startTime;
        Log.e(LOG_TAG, "#############dateDifference = " +  dateDifference);
        long  numMilliSecondsPerSecond = 1000;
        return (dateDifference < (numMilliSecondsPerSecond * time));
    }

    public void fetchAd() {
        // While a fresh ad is held this returns at once, so a call from showAdIfAvailable during a
        // showing does not load a second ad.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadedTime = (new Date()).getTime();
                        Log.e(LOG_TAG, "#############fetchAd ad loaded");

                        CJni.appOpenAdReady = 1;
                        Log.e(LOG_TAG, "#####1 appOpenAdReady =" + CJni.appOpenAdReady);

                        // Shows at once only if the load finished within 2.1 s of the foreground
                        // start, which clears the ready flag again. A later load waits for the
                        // next start.
                        if (wasStartedLessThanSecondsAgo(2.1f)) {
                            CJni.appOpenAdShowing = 1;
                            Log.e(LOG_TAG, "#####1 appOpenAdShowing =" + CJni.appOpenAdShowing);
                            showAdIfAvailable();
                        }
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(LOG_TAG, "#############fetchAd ad loadAdError = " + loadAdError);
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                application,
                AD_UNIT_ID,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }



    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example with numHours 4: the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded five
        // hours ago (18,000,000 ms) fails the check, so isAdAvailable turns false and fetchAd
        // loads a replacement.
        long dateDifference = (new Date()).getTime() - loadedTime;
        long  numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        Log.e(LOG_TAG, "isAdAvailable " + "appOpenAd= " + appOpenAd);
        Log.e(LOG_TAG, "isAdAvailable " + "wasLoadTimeLessThanNHoursAgo= " + wasLoadTimeLessThanNHoursAgo(4));
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the tracked one, so
        // destroying an older activity keeps a newer one.
        if (currentActivity == activity) currentActivity = null;
    }

    public void showAdIfAvailable() {
        Log.e(LOG_TAG, "showAdIfAvailable" );
        Log.e(LOG_TAG, "adShowing = " + adShowing );
        // With an ad on screen the held ad still counts as available, so the fallback fetchAd
        // returns without loading anything.
        if (adShowing || !isAdAvailable()) {
            Log.e(LOG_TAG, "Can not show ad.");
            fetchAd();
            return;
        }

        Log.e(LOG_TAG, "#####Will show ad." );
        CJni.appOpenAdReady = 0;
        CJni.appOpenAdShowing = 1;

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The shown ad must be dropped before fetchAd, because a fresh non-null
                        // appOpenAd would make fetchAd return without loading.
                        appOpenAd = null;
                        adShowing = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {}

                    @Override
                    public void onAdShowedFullScreenContent() {
                        adShowing = true;
                    }
                };
        appOpenAd.show(currentActivity, fullScreenContentCallback);
        Log.e(LOG_TAG, "##################currentActivity " + currentActivity );
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
