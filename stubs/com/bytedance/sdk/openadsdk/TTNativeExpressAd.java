package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for Pangle's TTNativeExpressAd (not the real SDK): render answers later with a
 * plain view; a show is dismissed 3 s later; destroy drops the listener.
 */
public class TTNativeExpressAd {
    private final View view;
    private final float width;
    private final float height;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.view = new View(context);
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.later(0, () -> {
            if (listener != null) {
                // Rendering always succeeds here with a blank View, while the real ad renders its
                // content and can report onRenderFail.
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        listener.onAdShow(view, getInteractionType());
        TTAdNative.later(3000, () -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
    }

    public int getInteractionType() {
        // This stub always reports the download type, whatever the ad.
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void destroy() {
        listener = null;
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
