/*
 * Runs the ad paths with every AdMob unit and the IronSource key empty. Each request must then
 * fall back to the game's own interstitial, Pangle's video, or nothing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** No AdMob unit and no IronSource key: IronSource stays off for this whole JVM. */
public class NoFillTest extends AppTest {

    @Before
    public void noUnits() {
        Mahjong.ironSourceAppKey = "";
        Mahjong.admobInterstitialId = Mahjong.admobInterstitialHiId = Mahjong.admobInterstitialMidId = "";
        Mahjong.admobRewardedVideoId = Mahjong.admobRewardedVideoHiId = Mahjong.admobRewardedVideoMidId = "";
    }

    @Test
    public void gameShowsItsOwnAdWhenNoNetworkFills() {
        Mahjong.interstitialAdMode = 0;
        Game game = startGame();
        game.cppMsgSendToJava(3);
        pass(0);
        assertEquals(1, logged("fff", "our_ad_showed"));
        assertEquals(1, logged("TalkingData", "show_in_ad {type=our}"));
    }

    @Test
    public void pangleRewardVideoRewardsTheGame() {
        Mahjong.videoAdMode = 2;
        Game game = startGame();
        // The 5 s wait lets Pangle's ads load, which GameTest shows happens by then, before code 8
        // asks for a video in mode 2.
        pass(5000);
        game.cppMsgSendToJava(8);
        pass(1000);
        assertEquals(1, logged("TalkingData", "show_video_ad {type=tt}"));
        pass(3000);
        assertEquals(1, logged("TalkingData", "video_watched"));
        assertEquals(1, logged("videoAdClosed", "videoAdClosed"));
    }

    @Test
    public void offerwallIsNotShownWhenUnavailable() {
        Game game = startGame();
        game.cppMsgSendToJava(10);
        pass(3000);
        assertEquals(0, logged("TalkingData", "show_offerwall"));
        assertEquals(0, logged("fff", "onOfferwallCoinsGot"));
    }
}
