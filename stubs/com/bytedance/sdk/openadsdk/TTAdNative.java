package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Pangle's TTAdNative (not the real SDK): a load answers later on the main
 * looper, with an ad when the slot has a code id, else with onError.
 */
public class TTAdNative {
    private static final int NO_CODE_ID = -1;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void later(long delayMs, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    private static boolean fills(AdSlot slot) {
        return slot.codeId != null && !slot.codeId.isEmpty();
    }

    /**
     * Any non-empty code id fills here at once, with no network request, and the empty id is the
     * only error; the real SDK requests an ad and can fail to fill it.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        later(0, () -> {
            if (!fills(slot)) {
                listener.onError(NO_CODE_ID, "empty code id");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        later(0, () -> {
            if (!fills(slot)) {
                listener.onError(NO_CODE_ID, "empty code id");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        later(0, () -> {
            if (!fills(slot)) {
                listener.onError(NO_CODE_ID, "empty code id");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot.width, slot.height));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
