package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for Pangle's TTFullScreenVideoAd (not the real SDK): a show plays 3 s, completes and closes. */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        listener.onAdShow();
        // In this stub the ad completes and closes by itself after 3 s, while the real ad waits
        // for playback and for the user.
        TTAdNative.later(3000, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
