/*
 * Drives the ad paths as the native side would, by passing codes to cppMsgSendToJava and letting
 * the looper clock run. Codes 3 and 9 request an interstitial, 8 a rewarded video and 10 the
 * offerwall, and each network's effect is checked through its log lines.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;

public class AdsTest extends AppTest {

    @Test
    public void interstitialShowsAndCodes3And9WaitFiftyTicks() {
        Game game = startGame();
        pass(2000);
        game.cppMsgSendToJava(3);
        game.cppMsgSendToJava(9);
        game.cppMsgSendToJava(3);
        pass(0);
        assertEquals(1, logged("IronSource", "showInterstitial"));
        pass(50000);
        game.cppMsgSendToJava(3);
        pass(0);
        assertEquals(1, logged("IronSource", "showInterstitial"));
        pass(1000);
        game.cppMsgSendToJava(9);
        pass(0);
        assertEquals(2, logged("IronSource", "showInterstitial"));
    }

    @Test
    public void popupShowsIronSourceInterstitial() {
        Game game = startGame();
        game.cppMsgSendToJava(9);
        pass(0);
        assertEquals(1, logged("IronSource", "showInterstitial"));
    }

    @Test
    public void interstitialModesChooseTheirNetworkAndModeZeroReportsIt() {
        Mahjong.interstitialAdMode = 0;
        Game game = startGame();
        game.cppMsgSendToJava(3);
        pass(0);
        assertEquals(1, logged("AdMob", "interstitial show unit=" + Mahjong.admobInterstitialHiId));
        assertEquals(1, logged("TalkingData", "show_in_ad {type=admob1}"));
        Mahjong.interstitialAdMode = 1;
        // Called straight after the first show, this still shows, so the wait between
        // interstitials is not enforced inside showInterstitialAd.
        game.showInterstitialAd();
        assertEquals(1, logged("fff", "showAdmobDispatch"));
        assertEquals(1, logged("AdMob", "interstitial show unit=" + Mahjong.admobInterstitialMidId));
        assertEquals(1, logged("TalkingData", "show_in_ad"));
    }

    @Test
    public void noInterstitialWhenAdsAreOffOrBought() {
        Game game = startGame();
        Mahjong.adsEnabled = false;
        game.showInterstitialAd();
        game.showIronInterstitialIfAllowed();
        Mahjong.adsEnabled = true;
        Mahjong.noAdsPurchased = true;
        game.showInterstitialAd();
        game.showIronInterstitialIfAllowed();
        assertEquals(0, logged("IronSource", "showInterstitial"));
        assertEquals(0, logged("AdMob", "interstitial show"));
    }

    @Test
    public void rewardedVideoOnNextTickRewardsTheGameAndReloads() {
        Game game = startGame();
        game.cppMsgSendToJava(8);
        pass(0);
        assertEquals(0, logged("AdMob", "rewarded video show"));
        pass(1000);
        assertEquals(1, logged("AdMob", "rewarded video show unit=" + Mahjong.admobRewardedVideoHiId));
        pass(3000);
        assertEquals(1, logged("TalkingData", "video_watched"));
        assertEquals(1, logged("videoAdClosed", "videoAdClosed"));
        assertEquals(2, logged("AdMob", "rewarded video load unit=" + Mahjong.admobRewardedVideoId));
        // Three more seconds pass with no second show, so the reload does not replay on its own.
        pass(3000);
        assertEquals(1, logged("AdMob", "rewarded video show"));
    }

    @Test
    public void ironSourceRewardAlsoReachesTheGame() {
        // Emptying all three AdMob rewarded ids sends code 8 to IronSource, whose reward takes the
        // same path into the game.
        Mahjong.admobRewardedVideoId = Mahjong.admobRewardedVideoHiId = Mahjong.admobRewardedVideoMidId = "";
        Game game = startGame();
        game.cppMsgSendToJava(8);
        pass(4000);
        assertEquals(1, logged("IronSource", "showRewardedVideo"));
        assertEquals(1, logged("TalkingData", "video_watched"));
        assertEquals(1, logged("videoAdClosed", "videoAdClosed"));
    }

    @Test
    public void offerwallCreditsReachTheGame() {
        Game game = startGame();
        game.cppMsgSendToJava(10);
        pass(0);
        assertEquals(1, logged("TalkingData", "show_offerwall"));
        pass(3000);
        // Credits are reported through onOfferwallCoinsGot, here 10, within three seconds of code
        // 10.
        assertEquals(1, logged("fff", "#####onOfferwallCoinsGot = 10"));
    }

    @Test
    public void nativeAdIsShownOnlyWhenAllowed() {
        Game game = startGame();
        game.loadNativeAd();
        ViewGroup content = game.findViewById(android.R.id.content);
        View ad = content.getChildAt(content.getChildCount() - 1);
        assertEquals(NativeExpressAdView.class, ad.getClass());
        assertEquals(View.GONE, ad.getVisibility());
        Mahjong.nativeAdVisible = false;
        game.showNativeAd();
        Mahjong.nativeAdVisible = true;
        Mahjong.nativeAdEnabled = false;
        game.showNativeAd();
        Mahjong.nativeAdEnabled = true;
        Mahjong.noAdsPurchased = true;
        game.showNativeAd();
        assertEquals(View.GONE, ad.getVisibility());
        Mahjong.noAdsPurchased = false;
        game.showNativeAd();
        assertEquals(View.VISIBLE, ad.getVisibility());
        game.hideNativeAd();
        assertEquals(View.GONE, ad.getVisibility());
    }
}
