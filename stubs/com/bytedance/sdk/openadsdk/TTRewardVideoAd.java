package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for Pangle's TTRewardVideoAd (not the real SDK): a show plays 3 s, rewards, completes and closes. */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        listener.onAdShow();
        TTAdNative.later(3000, () -> {
            // The reward is always verified here with amount 1 and name "reward", while the real
            // values come from the ad's configuration.
            listener.onRewardVerify(true, 1, "reward");
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
