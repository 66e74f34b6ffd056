/*
 * Sets up several ad networks on an Android activity and picks which ad to show when the game asks
 * for a rewarded video, an interstitial or the offerwall. onCreate starts the Google Mobile Ads
 * SDK, creates three AdMob interstitial slots and three rewarded video slots, then starts
 * IronSource and registers its rewarded video, interstitial and offerwall listeners. showVideoAd
 * and showInterstitialAd walk a priority chain picked by Mahjong.videoAdMode or
 * Mahjong.interstitialAdMode, mixing AdMob, IronSource and readiness checks inherited from the
 * superclass. In some modes each shown source is logged to TalkingData. A closed AdMob ad triggers
 * a new load, so each slot is refilled after use.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Implements the AdMob rewarded video listener itself, so all three rewarded slots report their
 * load, close and reward events to the same methods below and can't be told apart there.
 */
public class Features extends remove implements RewardedVideoAdListener
{
    /**
     * Counts calls to showVideoAd, whether or not any source was ready; being static, the count is
     * shared by every instance of the class.
     */
    static int nTapAdCount = 0;
    /**
     * Static interstitial slots, replaced by a new object on every load call; each stays null
     * until its load method first runs.
     */
    static InterstitialAd hiInterstitial;
    static InterstitialAd mainInterstitial;
    static InterstitialAd midInterstitial;
    /**
     * Null until onCreate assigns them; every method that touches these slots assumes onCreate has
     * already run.
     */
    private RewardedVideoAd mainRewardedVideo = null;
    private RewardedVideoAd hiRewardedVideo = null;
    private RewardedVideoAd midRewardedVideo = null;
    /**
     * Counts showInterstitialAd calls that get past the ads-enabled and no-ads checks, including
     * calls where nothing was shown.
     */
    int interstitialCount = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Initialize the Google Mobile Ads SDK.
        try {
            // A failure here is only logged, and the interstitial and rewarded loads below still
            // run.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }catch(Exception e){
            Log.e("fff", e.toString());
        }

        // Loads are started at creation so that later show requests can find ads that are already
        // loaded.
        loadMainInterstitial();
        loadHiInterstitial();
        loadMidInterstitial();


        // All three slots register this activity as their listener, so any slot closing reloads
        // all three through onRewardedVideoAdClosed.
        try {
            this.mainRewardedVideo = MobileAds.getRewardedVideoAdInstance(this);
            this.mainRewardedVideo.setRewardedVideoAdListener(this);
            this.hiRewardedVideo = MobileAds.getRewardedVideoAdInstance(this);
            this.hiRewardedVideo.setRewardedVideoAdListener(this);
            this.midRewardedVideo = MobileAds.getRewardedVideoAdInstance(this);
            this.midRewardedVideo.setRewardedVideoAdListener(this);
        }
        catch(Exception e){
        }
        // Must run after the slots are assigned above, since it calls loadAd on each of them.
        loadRewardedVideoAd();

        // Enables client-side callbacks for the offerwall, the mode in which credits arrive
        // through onOfferwallAdCredited, registered below.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // The app key comes from Mahjong; this first call names all four ad units that the show
        // methods later use.
        IronSource.init(this, Mahjong.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        IronSource.init(this, Mahjong.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(this, Mahjong.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(this, Mahjong.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.init(this, Mahjong.ironSourceAppKey, IronSource.AD_UNIT.BANNER);

        // Runs IronSource's integration check, which logs whether the SDK and its adapters are set
        // up.
        IntegrationHelper.validateIntegration(this);

        //Set the ILRewardedVideoListener methods
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAdOpened() {
                // Called when the user opens rewarded video ad.
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Called when the rewarded video ad is closed.
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
                // Called when the availability of the rewarded video ad has changed.
            }

            @Override
            public void onRewardedVideoAdStarted() {
                // Called when rewarded video ad starts
            }

            @Override
            public void onRewardedVideoAdEnded() {
                // Called when rewarded video ad ends
            }

            // Sends IronSource rewards down the same path as AdMob's onRewarded, so both networks
            // log one identical "video_watched" event.
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Called when the user should be rewarded for completing a rewarded video ad.
                videoAdClosed();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // Called when rewarded video ad failed to show.
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                // Called when rewarded video ad has been clicked.
            }

        });

        //Set the ILInterstitialListener methods
        IronSource.setInterstitialListener(new InterstitialListener() {

            /**
             Called when Interstitial is clicked
             */
            @Override
            public void onInterstitialAdClicked() {
            }

            /**
             Called when Interstitial is loaded - the user can call show Interstitial
             */
            @Override
            public void onInterstitialAdReady() {
            }

            /**
             Called when Interstitial failed to load
             @param error - will return the failure cause.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }

            /**
             Called when Interstitial ad is opened
             */
            @Override
            public void onInterstitialAdOpened() {
            }

            /**
             Called when Interstitial ad is closed
             */
            @Override
            public void onInterstitialAdClosed() {
                // Requests the next IronSource interstitial as soon as one closes, so
                // isInterstitialReady can turn true again for later show calls.
                IronSource.loadInterstitial();
            }

            /**
             Called when Interstitial ad failed to show
             @param error - will return the failure cause.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }

            /**
             Called when Interstitial ad was shown successfully
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
            }
        });
        // First IronSource interstitial request; the show methods only check isInterstitialReady
        // and never load it themselves.
        IronSource.loadInterstitial();
        // Lets IronSource watch network connectivity changes for this activity.
        IronSource.shouldTrackNetworkState(this, true);
        IronSource.setOfferwallListener(new OfferwallListener() {

            @Override
            public void onOfferwallOpened() {
                // Called when the Offer-wall has opened
            }
            // Only the credits earned this time go to the game, and totalCredits is ignored;
            // returning true tells IronSource that the credits were handled.
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                // Called each time the user completes an offer; passes the credits on to the game
                Game.onOfferwallCoinsGot(credits);
                return true;
            }
            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError iSError) {
                // Called when requesting the total earned Offer-wall credits failed
            }

            @Override
            public void onOfferwallClosed() {
                // Called when the Offer-wall has closed
            }

            @Override
            public void onOfferwallAvailable(boolean isAvailable) {
                // Called when Offerwall availability state has changed
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError iSError) {
                // Called when Offerwall failed to show
            }
        });
    }

    /**
     * Requests all three rewarded slots, each with its own unit id from Mahjong; this runs at
     * startup and again after any rewarded slot closes.
     */
    private void loadRewardedVideoAd() {
        this.mainRewardedVideo.loadAd(Mahjong.admobRewardedVideoId, new AdRequest.Builder().build());
        this.hiRewardedVideo.loadAd(Mahjong.admobRewardedVideoHiId, new AdRequest.Builder().build());
        this.midRewardedVideo.loadAd(Mahjong.admobRewardedVideoMidId, new AdRequest.Builder().build());
    }

    /**
     * Sends AdMob rewards to videoAdClosed, the same handler the IronSource rewarded listener
     * uses.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        videoAdClosed();
    }
    /**
     * Runs when a user earns a reward, not when an ad closes, and does nothing but record a
     * "video_watched" TalkingData event with step "1".
     */
    @Override
    public void videoAdClosed()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("step", "1");
        TalkingDataGA.onEvent("video_watched", map);
    }
    /**
     * Any slot closing reloads all three slots, including slots that are still loaded and unshown.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }
    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * The "show_offerwall" event is logged only when IronSource reports the offerwall as
     * available; otherwise the call does nothing.
     */
    public void showOfferwall()
    {
        if (IronSource.isOfferwallAvailable())
        {
            IronSource.showOfferwall("DefaultOfferWall");
            Map<String, Object> map = new HashMap<>();
            map.put("step", "1");
            TalkingDataGA.onEvent("show_offerwall", map);
        }
    }

    /**
     * Shows at most one rewarded video, trying sources in an order set by Mahjong.videoAdMode. The
     * first ready source wins, and if none is ready nothing is shown. Only mode 2 logs
     * "show_video_ad" with the source type.
     */
    public void showVideoAd()
    {
        // Mode 2 tries a fixed chain first, then falls back to a weighted random choice among the
        // main AdMob slot, IronSource and the inherited rewardVideoReady source.
        if (Mahjong.videoAdMode == 2) {
            Map<String, Object> map = new HashMap<>();
            // The tryShow helpers are inherited; a true result stops the chain, and a false one
            // moves on to the next source.
            if (tryShowFacebookVideo()) {
                map.put("type", "facebook");
                TalkingDataGA.onEvent("show_video_ad", map);
            } else if (tryShowFacebookVideoMid()) {
                map.put("type", "facebook");
                TalkingDataGA.onEvent("show_video_ad", map);
            } else if (hiRewardedVideo.isLoaded()) {
                hiRewardedVideo.show();
                map.put("type", "admob");
                TalkingDataGA.onEvent("show_video_ad", map);
            } else if (tryShowFacebookVideoLow()) {
                map.put("type", "facebook");
                TalkingDataGA.onEvent("show_video_ad", map);
            }
            else if (midRewardedVideo.isLoaded()) {
                midRewardedVideo.show();
                map.put("type", "admob");
                TalkingDataGA.onEvent("show_video_ad", map);
            } else {
                // nextInt(100) gives 0 to 99, so the first branch is taken 60% of the time, 60 to
                // 74 gives the second 15%, and 75 to 99 gives the third 25%. For example, v = 70
                // tries rewardVideoReady first, then main AdMob, then IronSource.
                int v = new Random().nextInt(100);
                if (v < 60) {
                    if (mainRewardedVideo.isLoaded()) {
                        mainRewardedVideo.show();
                        map.put("type", "admob");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    } else if (IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    } else if (rewardVideoReady) {
                        showTTRewardVideo();
                        map.put("type", "tt");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                } else if (v < 75) {
                    if (rewardVideoReady) {
                        showTTRewardVideo();
                        map.put("type", "tt");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    } else if (mainRewardedVideo.isLoaded()) {
                        mainRewardedVideo.show();
                        map.put("type", "admob");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    } else if (IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                } else {
                    if (IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    } else if (mainRewardedVideo.isLoaded()) {
                        mainRewardedVideo.show();
                        map.put("type", "admob");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    } else if (rewardVideoReady) {
                        showTTRewardVideo();
                        map.put("type", "tt");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                }
            }
        }
        else if (Mahjong.videoAdMode == 1)
        {
            // Mode 1 uses the same early chain without any analytics, and it puts IronSource ahead
            // of the main AdMob slot. The empty blocks only serve to stop the chain.
            if(tryShowFacebookVideo()) { }
            else if(tryShowFacebookVideoMid()){}
            else if(this.hiRewardedVideo.isLoaded())
                hiRewardedVideo.show();
            else if(this.midRewardedVideo.isLoaded())
                midRewardedVideo.show();
            else if(IronSource.isRewardedVideoAvailable())
                IronSource.showRewardedVideo("DefaultRewardedVideo");
            else if(this.mainRewardedVideo.isLoaded())
                mainRewardedVideo.show();
        }
        else
        {
            // The default mode checks the hi AdMob slot before the second tryShow helper, which
            // makes it differ from mode 1.
            if (tryShowFacebookVideo()) { }
            else if (this.hiRewardedVideo.isLoaded())
                hiRewardedVideo.show();
            else if (tryShowFacebookVideoMid()) { }
            else if (this.midRewardedVideo.isLoaded())
                midRewardedVideo.show();
            else if (IronSource.isRewardedVideoAvailable())
                IronSource.showRewardedVideo("DefaultRewardedVideo");
            else if (this.mainRewardedVideo.isLoaded())
                mainRewardedVideo.show();
        }
        // Increments on every call, even when no source was ready and nothing was shown.
        nTapAdCount += 1;
    }
	//广告轮询顺序
    public void showInterstitialAd()
    {
        Log.e("fff", "##### showInterstitialAd ad");
        // Both gates return before anything is loaded or counted, so interstitialCount stays
        // unchanged when ads are off.
        if (!Mahjong.adsEnabled)
            return;
        if (Mahjong.noAdsPurchased)
            return;

        // Slots that are neither loaded nor loading are replaced and reloaded here. A load started
        // now can't help this call, because the choice below only takes ads that are already
        // loaded.
        if (mainInterstitial !=null && !mainInterstitial.isLoaded() && !mainInterstitial.isLoading())
            loadMainInterstitial();
        if (hiInterstitial != null  && !hiInterstitial.isLoaded() && !hiInterstitial.isLoading())
            loadHiInterstitial();
        if (midInterstitial != null && !midInterstitial.isLoaded() && !midInterstitial.isLoading())
            loadMidInterstitial();

        Log.e("fff", "##### showInterstitialAd 1");
        Map<String, Object> map = new HashMap<>();

        // Starts true and is set false only by the final else of each random branch, so the
        // fallback runs only when the fixed chain and the chosen branch both found nothing.
        boolean our_ad_showed = true;
        if (Mahjong.interstitialAdMode == 0)
        {
            if (tryShowFacebookInterstitial()){
                map.put("type", "facebook1");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else if (tryShowFacebookInterstitialMid()){
                Log.e("fff", "##### showInterstitialAd facebook2");
                map.put("type", "facebook2");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            
            else if (hiInterstitial != null && hiInterstitial.isLoaded()) {
                hiInterstitial.show();
                Log.e("fff", "##### showInterstitialAd admob1");
                map.put("type", "admob1");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else if (tryShowFacebookInterstitialLow()){
                Log.e("fff", "##### showInterstitialAd facebook3");
                map.put("type", "facebook3");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else if (midInterstitial != null && midInterstitial.isLoaded()) {
                midInterstitial.show();
                Log.e("fff", "##### showInterstitialAd admob2");
                map.put("type", "admob2");
                TalkingDataGA.onEvent("show_in_ad", map);
            } else {
                // Same 60/15/25 split as showVideoAd. For example, v = 80 picks the last branch,
                // which tries fullScreenVideoReady, then expressAdReady, then main AdMob, then
                // IronSource.
                int v = new Random().nextInt(100);
                if (v < 60) {
                    if (mainInterstitial != null && mainInterstitial.isLoaded())
                    {
                        mainInterstitial.show();
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                     else if (fullScreenVideoReady)
                     {
                         showFullScreenVideoAd();
                         map.put("type", "tt_v");
                         TalkingDataGA.onEvent("show_in_ad", map);
                     }
                    else if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }

                    else if(expressAdReady)
                    {
                        showTTExpressAd();
                        map.put("type", "tt_e");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else{our_ad_showed = false;}
                } else if (v < 75) {
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }

                    else if(fullScreenVideoReady)
                    {
                        showFullScreenVideoAd();
                        map.put("type", "tt_v");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else if (mainInterstitial != null && mainInterstitial.isLoaded())
                    {
                        mainInterstitial.show();
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else if(expressAdReady)
                    {
                        showTTExpressAd();
                        map.put("type", "tt_e");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else{our_ad_showed = false;}
                } else {
                    if (fullScreenVideoReady)
                    {
                        showFullScreenVideoAd();
                        map.put("type", "tt_v");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else if (expressAdReady) {
                        showTTExpressAd();
                        map.put("type", "tt_e");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else if (mainInterstitial != null && mainInterstitial.isLoaded()) {
                        mainInterstitial.show();
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else{our_ad_showed = false;}
                }
            }

            // No network ad was available: fall back to the game's own ad
            if (our_ad_showed == false)
            {

                // Mode 0 is the only mode with this fallback; the map holds no earlier "type" on
                // this path, so the event records only "our".
                Game.notifyShowOurBigAd(0);
                Log.e("fff", "############our_ad_showed###########");
                map.put("type", "our");
                TalkingDataGA.onEvent("show_in_ad", map);
            }

        } else if (Mahjong.interstitialAdMode == 1) {
            // The check on the main slot only decides whether to enter showAdmobDispatch, which
            // can still show the hi or mid slot instead of main.
            if (mainInterstitial != null && mainInterstitial.isLoaded()) {
                showAdmobDispatch();
            } else if (tryShowFacebookInterstitial()) {

            } else if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            }
        } else if (Mahjong.interstitialAdMode == 2) {
            // Mode 2 puts IronSource first and leaves AdMob as the last resort.
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            } else if (tryShowFacebookInterstitial()) {

            } else if (mainInterstitial != null && mainInterstitial.isLoaded()) {
                showAdmobDispatch();
            }
        } else {
            // Any other mode value uses AdMob only; if no slot is loaded, showAdmobDispatch starts
            // new loads instead of showing anything.
            showAdmobDispatch();
        }
        // Counted after all modes, including calls where no source was ready.
        interstitialCount++;
    }

    public void showTapExample()
    {

    }

    public void showMoreGames()
    {

    }

    /**
     * Shows only an IronSource interstitial, behind the same two gates as showInterstitialAd, and
     * does not touch interstitialCount or analytics.
     */
    public void showIronInterstitialIfAllowed()
    {
        if (!Mahjong.adsEnabled)
            return;
        if (Mahjong.noAdsPurchased)
            return;

        if (IronSource.isInterstitialReady())
            IronSource.showInterstitial("DefaultInterstitial");
    }


    /**
     * Shows the first loaded slot in the order hi, mid, main. If none is loaded, it reloads every
     * slot that already exists; a slot that is still null is not created here.
     */
    public void showAdmobDispatch()
    {
        Log.e("fff", "showAdmobDispatch");
        if (hiInterstitial != null && hiInterstitial.isLoaded() ) {
            hiInterstitial.show();
        } else if (midInterstitial != null && midInterstitial.isLoaded()) {
            midInterstitial.show();
        } else if (mainInterstitial != null && mainInterstitial.isLoaded()) {
            mainInterstitial.show();
        } else {
            if (mainInterstitial != null) loadMainInterstitial();
            if (midInterstitial != null) loadMidInterstitial();
            if (hiInterstitial != null) loadHiInterstitial();
        }
    }

    /**
     * Returns without changes when the id is null or at most 5 characters long (for example a
     * 3-character id), so mainInterstitial stays null on a first call and every null check on it
     * skips the slot.
     */
    public void loadMainInterstitial() {
        if (Mahjong.admobInterstitialId == null || Mahjong.admobInterstitialId.length() <= 5)
            return;
        // A new object replaces the old slot on each call, and closing it calls this method again,
        // so each slot refills itself after it is shown.
        mainInterstitial = new InterstitialAd(this);
        mainInterstitial.setAdUnitId(Mahjong.admobInterstitialId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mainInterstitial.loadAd(interstitialRequest);
        // The listener is attached after loadAd is called; its only action is to reload the slot
        // on close.
        mainInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("fff", "####################### admob onAdLoaded");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadMainInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }

    /**
     * Unlike loadMainInterstitial, this always creates the slot whatever
     * Mahjong.admobInterstitialHiId holds, so hiInterstitial is non-null after the first call.
     */
    public void loadHiInterstitial() {
        Log.e("", "###### loadHiInterstitial");
        hiInterstitial = new InterstitialAd(this);
        hiInterstitial.setAdUnitId(Mahjong.admobInterstitialHiId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        hiInterstitial.loadAd(interstitialRequest);
        hiInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("fff", "###### admob hi onAdLoaded");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadHiInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }


    /**
     * Works like loadHiInterstitial, using the mid unit id, and also creates the slot with no id
     * check.
     */
    public void loadMidInterstitial() {
        Log.e("", "###### loadMidInterstitial");
        midInterstitial = new InterstitialAd(this);
        midInterstitial.setAdUnitId(Mahjong.admobInterstitialMidId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        midInterstitial.loadAd(interstitialRequest);
        midInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("fff", "###### admob mid onAdLoaded");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadMidInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }

    /**
     * Lets callers check offerwall availability before calling showOfferwall, which repeats the
     * same check.
     */
    public boolean isOfferwallReady()
    {
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Checks every source without stopping at the first hit, so each ready source gets logged; it
     * returns true if any single one is ready. Like showVideoAd, it expects onCreate to have
     * assigned the three slots.
     */
    public boolean isAnyVideoReady()
    {
        boolean flag = false;


        if (mainRewardedVideo.isLoaded()) {
            flag = true;
            Log.e("fff", "admob is Ready");
        }
        if (hiRewardedVideo.isLoaded()) {
            flag = true;
            Log.e("fff", "admob hi is Ready");
        }
        if (midRewardedVideo.isLoaded()) {
            flag = true;
            Log.e("fff", "admob mid is Ready");
        }
        if (IronSource.isRewardedVideoAvailable())
        {
            flag = true;
            Log.e("fff", "IronSource is Ready");
        }
        if (isFacebookVideoReady())
        {
            flag = true;
            Log.e("fff", "faceook is Ready");
        }

        if (isFacebookVideoMidReady())
        {
            flag = true;
            Log.e("fff", "faceook is Ready");
        }

        if (isFacebookVideoLowReady())
        {
            flag = true;
            Log.e("fff", "faceook is Ready");
        }
        if (rewardVideoReady)
        {
            flag = true;
            Log.e("fff", "Pangle is Ready");
        }
        return flag;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Any exception from the superclass or from IronSource's resume hook is swallowed, so resuming
     * never fails here.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            IronSource.onResume(this);
        }
        catch(Exception e){
        }
    }

    /**
     * Pairs with IronSource.onResume so the SDK knows when the activity goes to the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
