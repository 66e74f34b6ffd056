package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the AdMob SDK (not the real SDK): a load answers later (filled with a
 *  non-empty unit id, else failed); a show is shown at once and dismissed 3 s later. */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface AppOpenAdLoadCallback {
        void onAppOpenAdLoaded(AppOpenAd ad);

        void onAppOpenAdFailedToLoad(LoadAdError loadAdError);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        Log.i("AdMob", "app open load unit=" + adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                LoadAdError error = new LoadAdError("no ad unit id");
                Log.i("AdMob", "app open failed to load: " + error);
                callback.onAppOpenAdFailedToLoad(error);
            } else {
                Log.i("AdMob", "app open loaded unit=" + adUnitId);
                callback.onAppOpenAdLoaded(new AppOpenAd(adUnitId));
            }
        }, 0);
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        Log.i("AdMob", "app open show unit=" + adUnitId);
        callback.onAdShowedFullScreenContent();
        // The ad is dismissed by itself after 3 s here, while a real app-open ad stays until the
        // user closes it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i("AdMob", "app open dismissed unit=" + adUnitId);
            callback.onAdDismissedFullScreenContent();
        }, 3000);
    }
}
