/*
 * Loads and shows three kinds of ads through TTAdSdk on top of board's activity: full-screen
 * video, reward video and interaction express ads. onCreate has to run first, because it
 * initializes the SDK and creates adNative, which every load uses. Each load method clears its
 * public ready flag, builds an AdSlot from a Mahjong code ID and the Mahjong.isLandscape
 * orientation, and requests the ad asynchronously. The load callback stores the ad, sets the flag
 * and attaches an interaction listener. The show methods use the stored ad and clear the flag, and
 * the video listeners start a new load after playback ends. Every ToastHelper call here only logs.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class remove extends board {

    public String TAG = "fff";
    // Get TT Ad's source instance
    // 穿山甲广告联盟获取广告位实例
    TTAdManager adManager;
    private TTAdNative adNative;

    // 全屏视频
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * True from a successful load callback until showFullScreenVideoAd or the next
     * loadTTFullScreenVideoAd call; a failed load leaves it false.
     */
    public boolean fullScreenVideoReady = false;

    // 激励视频
    private TTRewardVideoAd rewardVideoAd;
    public boolean rewardVideoReady = false;

    // 模板独立广告
    private TTNativeExpressAd expressAd;
    /**
     * showTTExpressAd clears this flag but keeps expressAd, so the same ad can still be rendered
     * again.
     */
    public boolean expressAdReady = false;


    //控制是否拉取模板广告
    boolean isExpress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialized before getAdManager and createAdNative are called, and
        // remove.this binds adNative to this activity.
        TTAdSdk.init(this, buildConfig(this));
        adManager = TTAdSdk.getAdManager();
        adNative = TTAdSdk.getAdManager().createAdNative(remove.this);
    }

    /**
     * Builds the SDK settings from Mahjong.appId as it stands when onCreate runs, with a fixed app
     * name, a dark title bar and texture view rendering.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(Mahjong.appId)
                .appName("bubble shooter")
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowPageWhenScreenLock(true)
                .supportMultiProcess(false)
                .useTextureView(true)
                .setGDPR(1)
                .debug(true)
                .supportMultiProcess(false)
                .coppa(0)
                .setGDPR(0)
                .build();
    }

    public void loadTTFullScreenVideoAd() {
        Log.e(TAG, "############loadFullScreenVideoAd####");
        fullScreenVideoReady = false;
        // 创建TT广告请求参数AdSlot,具体参数含义参考文档
        String codeId = Mahjong.fullScreenCodeId;
        // Portrait requests VERTICAL and Mahjong.isLandscape switches the request to HORIZONTAL;
        // the flag is read on each load, so a change applies from the next request.
        int orientation = TTAdConstant.VERTICAL;
        if (Mahjong.isLandscape) {
            orientation = TTAdConstant.HORIZONTAL;
        } else {
            orientation = TTAdConstant.VERTICAL;
        }

        AdSlot adSlot;

        // isExpress starts false and nothing in this class sets it, so the slot without a view
        // size is built; the express branch would ask for a 500 × 500 view.
        if(isExpress)
            adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .isExpressAd(isExpress)
                .setExpressViewAcceptedSize(500,500)
                .setOrientation(orientation)
                .build();
        else
            adSlot = new  AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpress)
                    .setOrientation(orientation)
                    .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // A load error only logs: the ready flag stays false and no retry starts, so someone
            // has to call loadTTFullScreenVideoAd again.
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "############FullVideoAd onError" + code + ", " + message);
                ToastHelper.show(remove.this, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "############FullVideoAd loaded");
                ToastHelper.show(remove.this, "FullVideoAd loaded");
                fullScreenVideoReady = true;
                fullScreenVideoAd = ad;
                // The listener belongs to this ad object, so it keeps firing after
                // showFullScreenVideoAd drops the reference.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        ToastHelper.show(remove.this, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        ToastHelper.show(remove.this, "FullVideoAd bar click");
                    }

                    // The close, complete and skip callbacks each start a new load, so a fresh
                    // full-screen ad is requested after each showing.
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        ToastHelper.show(remove.this, "FullVideoAd close");
                        loadTTFullScreenVideoAd(); //Load another
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        ToastHelper.show(remove.this, "FullVideoAd complete");
                        loadTTFullScreenVideoAd(); //Load another
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        ToastHelper.show(remove.this, "FullVideoAd skipped");
                        loadTTFullScreenVideoAd(); //Load another
                    }

                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");

                ToastHelper.show(remove.this, "FullVideoAd video cached");
            }
        });
    }

    public void showFullScreenVideoAd() {
        // The ad and its flag are cleared as soon as the show is requested, so a second call does
        // nothing until the next load callback; the scene is GAME_GIFT_BONUS with no custom scene
        // name.
        if (fullScreenVideoAd != null) {
            //在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            fullScreenVideoAd = null;
            fullScreenVideoReady = false;
        }
    }

    /**
     * Public entry point that clears rewardVideoReady before loading. The listener's reloads call
     * loadRewardVideoAd directly, and by then showTTRewardVideo has already cleared the flag.
     */
    public void loadTTRewardVideoAd() {
        rewardVideoReady = false;
        loadRewardVideoAd();
    }

    /**
     * With no loaded ad this only logs a message; with one it shows the ad and drops the
     * reference, so this method never shows the same ad twice.
     */
    public void showTTRewardVideo() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(remove.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            rewardVideoAd = null;
            rewardVideoReady = false;
        } else {
            ToastHelper.show(remove.this, "Please load the ad first !");
        }
    }

    private void loadRewardVideoAd() {
        String codeId = Mahjong.rewardCodeId;
        /**
         * Advertising image size (pixel value) - horizontal video: 1920 * 1080, vertical video: 1080 * 1920
         */
        Log.e(TAG, "############loadRewardVideoAd");
        int imgWidth = 1080;
        int imgHeight = 1920;
        if (Mahjong.isLandscape) {
            imgWidth = 1920;
            imgHeight = 1080;
        } else {
            imgWidth = 1080;
            imgHeight = 1920;
        }
        //创建广告请求参数AdSlot,具体参数含义参考文档或者AdSlot类
        AdSlot adSlot;

        if(isExpress){
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpress)
                    .setExpressViewAcceptedSize(imgWidth,imgHeight)
                    .build();
        }
        else {
            // The non-express slot passes the size as an accepted image size; the express branch
            // passes the same numbers as an accepted view size.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpress)
                    .setImageAcceptedSize(imgWidth, imgHeight)
                    .build();
        }

        //调用广告加载、注入回调
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // As on the full-screen path, a load error only logs and leaves rewardVideoReady false
            // and rewardVideoAd unchanged.
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "#############loadRewardVideoAd Callback --> onError: " + code + ", " + message);
                ToastHelper.show(remove.this, message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                ToastHelper.show(remove.this, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                ToastHelper.show(remove.this, "rewardVideoAd loaded");
                rewardVideoReady = true;
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                        ToastHelper.show(remove.this, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                        ToastHelper.show(remove.this, "rewardVideoAd bar click");
                    }

                    // Close and complete both start a reload; the skipped and error callbacks
                    // start no load.
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        ToastHelper.show(remove.this, "rewardVideoAd close");
                        loadRewardVideoAd(); //Load again
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        ToastHelper.show(remove.this, "rewardVideoAd complete");

                        // videoAdClosed is called before the next load request is made.
                        videoAdClosed();
                        loadRewardVideoAd(); //Load again

                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        ToastHelper.show(remove.this, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        ToastHelper.show(remove.this, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName;
                        Log.e(TAG, "Callback --> " + logString);
                        ToastHelper.show(remove.this, logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        ToastHelper.show(remove.this, "onSkippedVideo");
                    }
                });

            }

        });

    }

    public void loadTTExpressAd() {
        expressAdReady = false;
        // 创建TT广告请求参数AdSlot,具体参数含义参考文档
        String codeId =  Mahjong.expressCodeId;

        // Example: portrait asks for a 600 × 900 express view, and with Mahjong.isLandscape set
        // the request becomes 900 × 600.
        int imgWidth = 600;
        int imgHeight = 900;
        if (Mahjong.isLandscape) {
            imgWidth = 900;
            imgHeight = 600;
        } else {
            imgWidth = 600;
            imgHeight = 900;
        }
        // setAdCount(1) asks for a single ad, and the load callback uses only the first item of
        // the list it receives.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imgWidth, imgHeight)
                .build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                ToastHelper.show(remove.this, "load error : " + code + ", " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns early, which leaves expressAdReady false and any
                // earlier expressAd in place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAdReady = true;
                // Only the newest express ad is kept and onDestroy releases only the field's
                // current ad, so the previous one is destroyed here before it is replaced.
                if (expressAd != null) expressAd.destroy();
                expressAd = ads.get(0);
                ToastHelper.show(remove.this, "Load Ad Success");
                bindAdInteraction(expressAd);
                ToastHelper.show(remove.this, "load success !");
            }
        });
    }

    /**
     * render() only starts rendering, and the ad appears when onRenderSuccess calls
     * showInteractionExpressAd. Because expressAd is kept, calling this again renders the same ad
     * until a new load or onDestroy destroys it.
     */
    public void showTTExpressAd() {
        if (expressAd != null) {
            expressAd.render();
            expressAdReady = false;
        } else {
            ToastHelper.show(this, "请先加载广告");
        }
    }

    private void bindAdInteraction(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                ToastHelper.show(remove.this, "Ad closed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                ToastHelper.show(remove.this, "Ad clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastHelper.show(remove.this, "Ad showed");
                Log.i(TAG, "onAdShow: ");
            }

            // A render failure only logs, so nothing is shown and expressAd stays set for a later
            // render attempt.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                ToastHelper.show(remove.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis()));
                ToastHelper.show(remove.this, "Render success");
                // Shows the ad that rendered, even if a newer one has been loaded since.
                ad.showInteractionExpressAd(remove.this);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }


    void LoadTTInAd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The held express ad is released after the superclass teardown; the null check covers the
        // case where no express ad ever loaded.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
