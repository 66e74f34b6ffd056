/*
 * Holds the game's shared ad and license settings as public static fields: ad unit and placement
 * IDs for several ad networks, mode numbers, counters and on/off flags. None of them is final, so
 * any class can change a value at run time, and each reader sees the value current at its read. In
 * this code AppOpenManager reads appOpenAdUnit, and remove reads appId, the three *CodeId fields
 * and isLandscape.
 */
package org.cocos2dx.cpp;

public class Mahjong {
    public static       String  publicKey                  = "YOUR_LICENSE_PUBLIC_KEY";
    public static       int     showCount                  = 0;
    public static       int     interstitialAdMode         = 2;
    public static       int     videoAdMode                = 1;
    public static       int     clickCount                 = 0;
    /**
     * remove reads this on every full-screen, reward and express load to pick the orientation or
     * swap the requested width and height, so a change affects only later loads; the app-open
     * request ignores it and always asks for portrait.
     */
    public static       boolean isLandscape                = false;
    public static       String  admobRewardedVideoId       = "YOUR_ADMOB_REWARDED_UNIT_ID";
    public static       String  nativeAdUnit               = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static       int     closeCount                 = 0;
    public static       String  admobInterstitialId        = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    /**
     * AppOpenManager copies this into a static final field when that class is initialized, so it
     * must be set before then to take effect.
     */
    public static       String  appOpenAdUnit              = "YOUR_ADMOB_APP_OPEN_UNIT_ID";
    /**
     * remove.buildConfig reads this while the activity is being created, so SDK initialization
     * uses the value set at that moment.
     */
    public static       String  appId                      = "YOUR_PANGLE_APP_ID";
    public static       String  extraConfig                = "";
    public static       String  id                         = "YOUR_ADMOB_DEFAULT_UNIT_ID";
    public static       int     loadCount                  = 0;
    public static       String  defaultAdUnit              = "YOUR_ADMOB_DEFAULT_UNIT_ID";
    public static       String  rewardCodeId               = "YOUR_PANGLE_REWARD_CODE_ID";
    public static       String  fullScreenCodeId           = "YOUR_PANGLE_FULL_SCREEN_CODE_ID";
    public static       String  expressCodeId              = "YOUR_PANGLE_EXPRESS_CODE_ID";
    public static       String  ironSourceAppKey           = "YOUR_MEDIATION_APP_KEY";
    public static       boolean adsInitialized             = false;
    public static       String  configVersion              = "94";
    public static       String  testDeviceId               = "YOUR_TEST_DEVICE_ID";
    public static       String  extraAdUnit                = "";
    public static       String  bannerAdUnit               = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static       boolean debugMode                  = true;
    public static       String  rewardedInterstitialAdUnit = "YOUR_ADMOB_REWARDED_INTERSTITIAL_UNIT_ID";
    public static       String  facebookInterstitialId     = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static       String  facebookRewardedId         = "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID";
    public static       boolean noAdsPurchased             = false;
    public static       String  facebookBannerId           = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static       String  facebookNativeId           = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static       int     startTimes                 = 0;
    public static       int     gameLevel                  = 0;
    public static       boolean adsEnabled                 = true;
    public static       boolean nativeAdEnabled            = true;
    public static       boolean nativeAdVisible            = true;
    public static       String  admobInterstitialHiId      = "YOUR_ADMOB_INTERSTITIAL_HI_UNIT_ID";
    public static       String  admobInterstitialMidId     = "YOUR_ADMOB_INTERSTITIAL_MID_UNIT_ID";
    public static       String  admobRewardedVideoHiId     = "YOUR_ADMOB_REWARDED_HI_UNIT_ID";
    public static       String  admobRewardedVideoMidId    = "YOUR_ADMOB_REWARDED_MID_UNIT_ID";
}
