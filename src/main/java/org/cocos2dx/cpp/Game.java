/*
 * Hosts the Cocos2d-x GL view as the game screen and connects the native game to Android features.
 * onCreate stamps the start time, schedules a daily reminder alarm to NotificationReceiver, sets
 * up TalkingData analytics and starts a one-second tick on CheckJniHandler. Native code posts
 * numbered requests through cppMsgSendToJava into the same handler, which runs them on the main
 * thread: store pages, sharing, ads, the offerwall and item purchases. The tick drives delayed
 * startup steps, ad throttling and status reports, which go back to native code through the static
 * native methods.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Calendar;

import lll.mahjong.master.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends AdsActivity {

    /**
     * Created in onCreate with the no-argument Handler constructor, so it is bound to the main
     * thread's looper and every message is handled there, even one posted from another thread.
     */
    CheckJniHandler messageHandler;
    private ImageView bgImage=null;
    /**
     * Number of ticks handled since onCreate, about one per second; the startup steps and the ad
     * throttle are keyed off it.
     */
    int count=0;
    /**
     * Tick count at which the last interstitial request passed the throttle; 0 means none has
     * passed yet.
     */
    int lastShowAd=0;
    /**
     * Set by request 8 and consumed on the next tick, so a requested video is shown up to a second
     * later.
     */
    boolean showVideo=false;
    NativeExpressAdView nativeAd=null;

	/**
	 * Only writes the data to the log.
	 */
	public static void sendStatistics(String data){
		Log.e("fff","sendStatistics"+data);
}

    /**
     * Implemented in native code; through these the Java side reports purchases, offerwall coins,
     * video results and ad availability back to the game.
     */
    public static native void notifyItemBought(int itemId);

    public static native void notifyOfferwallCoinsGot(int amount);

    public static native void notifyShowOurBigAd(int access);

    public static native void sendVideoWatched(String s);

    public static native void sendVideoStatus(int t);

    public static native void sendOfferwallStatus(int t);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashLog();
        messageHandler=new CheckJniHandler();
        Message msg=new Message();
        msg.what=20000;
        // The first tick fires after one second; each tick posts the next one.
        messageHandler.sendMessageDelayed(msg,1000);
        // Set before any tick can run, because handler messages are processed only after onCreate
        // returns on the main thread; tick 2 passes it to Cocos2dxHelper.init.
        CJni.activity=this;
        init();
        createNotificationChannel();
        Calendar calendar=Calendar.getInstance();
        long startTime=calendar.getTimeInMillis();
        SharedPreferences settings=getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();
        editor.putLong("start_time",startTime);
        // Overwrites the start_time that the splash activity stored with the time Game was
        // created.
        editor.commit();
        // The daily reminder time is 10:00 today for launches before 08:00, and 20:00 otherwise:
        // today, or tomorrow once 20:00 has passed.
        int hour=calendar.get(Calendar.HOUR_OF_DAY);
        if(hour<8){
            calendar.set(Calendar.HOUR_OF_DAY,10);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
        }else{
            calendar.set(Calendar.HOUR_OF_DAY,20);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
        }
        // Only the 20:00 case can already be past; e.g. a launch at 21:30 moves the trigger to
        // 20:00 the next day, while a launch at 19:00 keeps 20:00 today.
        if(calendar.getTimeInMillis()<startTime) calendar.add(Calendar.DAY_OF_MONTH,1);
        Intent my_intent = new Intent(getApplicationContext(),NotificationReceiver.class);
        // The action embeds Mahjong.gameLevel; intents with different actions count as distinct,
        // so a changed level yields a separate PendingIntent instead of updating this one.
        my_intent.setAction(Mahjong.gameLevel+"_NOTIFICATION_MESSAGE");
        // Request code 100 with FLAG_UPDATE_CURRENT makes each launch reuse the same
        // PendingIntent, and setRepeating on it replaces the earlier alarm rather than adding
        // another.
        PendingIntent pending_intent = PendingIntent.getBroadcast(getApplicationContext(), 100, my_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm_manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time and wakes the device; the alarm then repeats about
        // once a day.
        alarm_manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pending_intent);
        // Initialises analytics with the app id and a fixed channel name, then registers the
        // device id as an anonymous account, so events are grouped per device.
        TalkingDataGA.init(this, Mahjong.appId, "play.google.com");
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
    }
    private void splashLog() {
        Log.e("fff","$$$$$$$$showSplash");
    }
    public void hideSplash(){
        Log.e("fff","$$$$$$$$hideSplash");
    }
    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this;
        // re-creating an existing channel id does not duplicate it, so running this on every
        // launch is allowed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance =  NotificationManager.IMPORTANCE_DEFAULT;
            // The app name string serves as the channel id, name and description alike.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void winLevel(int level) {
    }
    @Override
    public void videoAdClosed(){
        super.videoAdClosed();
        Log.e("videoAdClosed","videoAdClosed");
        // Reports the closed video to native code with an empty string as payload.
        sendVideoWatched("");
    }

    /**
     * url is the package id to open; it is appended to the market scheme and the resulting VIEW
     * intent goes to whichever app handles that scheme.
     */
    public void openStoreListing(String url){
            // Link to the 'Market' tab (to download the app)
            String link = "market://details?id=";
            String urlToDownload = link + url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToDownload));
            startActivity(intent);

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // use 16bits depth buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // forwards a message code from the native side to the handler
    public void cppMsgSendToJava(int what) {
        Message msg=new Message();
        msg.what=what;
        // Posting instead of acting directly moves the work onto the main thread; messageHandler
        // must already exist, so this works only after onCreate has run.
        messageHandler.sendMessage(msg);
    }
    class CheckJniHandler extends Handler {
        public CheckJniHandler() {
        }
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                // Code 20000 is the tick; any other code is a request from cppMsgSendToJava,
                // handled by the switch below.
                if(message.what ==20000) {
                    count++;
                    // True for counts 4 and 5, so hideSplash runs on two consecutive ticks.
                    if(count>3 && count <=5){
                        hideSplash();
                    }
                    // Cocos2dxHelper is initialised on the second tick, about two seconds in; an
                    // exception from it is swallowed and the tick goes on.
                    if(count == 2){
                        try{
                            Cocos2dxHelper.init(CJni.activity);
                        }catch(Exception ex){
                        }

                    }
                    // Ads load once on tick 5, about five seconds after onCreate; request 201 can
                    // load them at other times.
                    if(count == 5){

                        loadAds();
                    }
                    // Counts 2, 5, 8 and so on report readiness, so native code gets the video and
                    // offerwall status every three ticks, 1 for ready and 0 otherwise.
                    if(count%3==2){
                        if(isAnyVideoReady()){
                            sendVideoStatus(1);
                        }else{
                            sendVideoStatus(0);
                        }
                        if(isOfferwallReady()){
                            sendOfferwallStatus(1);
                        }else{
                            sendOfferwallStatus(0);
                        }
                    }
                    if(showVideo){
                        showVideo = false;
                        showVideoAd();
                    }
                    // Reposting at the end keeps the tick going; the catch below does not repost,
                    // so an exception earlier in this branch ends the tick chain.
                    Message msg = new Message();
                    msg.what = 20000;
                    messageHandler.sendMessageDelayed(msg, 1000);
                } else {
                    switch (message.what) {
                        case 0: {
                            Log.e("fff", "##### show good");
                            // Opens this app's own store page; code 30 does the same without
                            // logging.
                            String packageName = getPackageName();
                            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
                            startActivity(intent);
                        }
                        break;
                        case 1: {
                            String title = getResources().getString(R.string.subject);
                            String content = getResources().getString(R.string.content);

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");

                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                            // The shared text is the content string, the app name and a store link
                            // built from the package name, offered through a chooser titled with
                            // R.string.title.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, content + " " +
                                    getResources().getString(R.string.app_name) + " \n " + "https://play.google.com/store/apps/details?id="+getPackageName());
								startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.title)));
                        }
                        break;
                        case 2: {
                            finish();
                        }
                        break;
                        case 3: {
                            Log.e("fff", "##### show ad");
                            // Interstitials pass only when more than 50 ticks have gone by since
                            // the last one; e.g. shown at count 10, the next passes from count 61.
                            // Codes 3 and 9 share lastShowAd, so each also throttles the other.
                            if(count-lastShowAd>50||lastShowAd==0) {
                                showInterstitialAd();
                                lastShowAd = count;
                            }
                        }
                        break;
                        case 6: {
                            // Only logs; no rating flow runs here.
                            Log.e("fff", "##### show rate");
                        }
                        break;
                        case 7: {
                            Log.e("fff", "##### show more");
                            showMoreGames();
                        }
                        break;
                        case 8: {
                            Log.e("fff", "##### show video ad");
                            // Deferred to the next tick, which clears the flag and calls
                            // showVideoAd.
                            showVideo=true;
                        }
                        break;
                        case 9: {
                            if(count-lastShowAd>50||lastShowAd==0) {
                                // Same throttle as code 3, but this one goes through
                                // showIronInterstitialIfAllowed.
                                showIronInterstitialIfAllowed();
                                lastShowAd = count;
                            }
                        }
                        break;
                        case 10: {
                            Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                            showOfferwall();
                        }
                        break;
                        case 30: {
                            String packageName = getPackageName();
                            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
                            startActivity(intent);
                        }
                        break;
                        case 35: {
                            Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                            // Shown only when CJni.appOpenManager is set.
                            if(CJni.appOpenManager!=null)
                                CJni.appOpenManager.showAdIfAvailable();
                        }
                        break;
                        // purchases: report the charge request for each item
                        case 51: {
                            // Item 1 goes through onBuyButtonClick(null) rather than buyItem(1);
                            // the reported id, what - 51 + 1, is "1" here.
                            onBuyButtonClick(null);
                            // The arguments are the id string, an item label, the price, the
                            // currency code, a virtual amount and the payment channel; e.g. code
                            // 52 reports id "2", price 5.99 and amount 500.
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 1.99f, "USD", 150.0, "google play");
                        }
                        break;
                        case 52: {
                            // Codes 52 to 89 map to buyItem(what - 50); e.g. 60 buys item 10 and
                            // reports id "10".
                            buyItem(2);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 5.99f, "USD", 500.0, "google play");
                        }
                        break;
                        case 53: {
                            buyItem(3);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 9.99f, "USD", 100.0, "google play");
                        }
                        break;
                        case 54: {
                            buyItem(4);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 22.99f, "USD", 2500.0, "google play");
                        }
                        break;
                        case 55: {
                            buyItem(5);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 39.99f, "USD", 5000.0, "google play");
                        }
                        break;
                        case 56: {
                            buyItem(6);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 79.99f, "USD", 10000.0, "google play");
                        }
                        break;
                        case 57: {
                            buyItem(7);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins & booster", 2.0, "USD", 200.0, "google play");
                        }
                        break;
                        case 58: {
                            buyItem(8);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins & booster", 7.0, "USD", 600.0, "google play");
                        }
                        break;
                        case 59: {
                            buyItem(9);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins & booster", 16.0, "USD", 1000.0, "google play");
                        }
                        break;
                        case 60: {
                            buyItem(10);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins & booster", 33.0, "USD", 2500.0, "google play");
                        }
                        break;
                        case 61: {
                            buyItem(11);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins & booster", 60.0, "USD", 5000.0, "google play");
                        }
                        break;
                        case 62: {
                            buyItem(12);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "start pack", 2.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 63: {
                            buyItem(13);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "start pack", 0.99f, "USD", 150.0, "google play");
                        }
                        break;
                        case 64: {
                            buyItem(14);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "piggy", 2.99f, "USD", 300.0, "google play");
                        }
                        break;
                        case 65: {
                            buyItem(15);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "sweet gift", 4.99f, "USD", 2.0, "google play");
                        }
                        break;
                        case 66: {
                            buyItem(16);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "6 unlimtied lives", 2.0, "USD", 1.0, "google play");
                        }
                        break;
                        case 67: {
                            buyItem(17);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 1.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 68: {
                            buyItem(18);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 2.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 69: {
                            buyItem(19);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 1.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 70: {
                            buyItem(20);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 2.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 71: {
                            buyItem(21);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 5.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 72: {
                            buyItem(22);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 8.99f, "USD", 500.0, "google play");
                        }
                        break;
                        case 73: {
                            buyItem(23);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 4.99f, "USD", 500.0, "google play");
                        }
                        break;
                        case 74: {
                            buyItem(24);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 9.99f, "USD", 800.0, "google play");
                        }
                        break;
                        case 75: {
                            buyItem(25);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 22.99f, "USD", 1300.0, "google play");
                        }
                        break;
                        case 76: {
                            buyItem(26);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins & booster", 5.0, "USD", 150.0, "google play");
                        }
                        break;
                        case 77: {
                            buyItem(27);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 16.99, "USD", 500.0, "google play");
                        }
                        break;
                        case 78: {
                            buyItem(28);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 5.0, "USD", 5000.0, "google play");
                        }
                        break;
                        case 79: {
                            buyItem(29);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 7.99, "USD", 100.0, "google play");
                        }
                        break;
                        case 80: {
                            buyItem(30);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 20.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 81: {
                            buyItem(31);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 87.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 82: {
                            buyItem(32);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 57.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 83: {
                            buyItem(33);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "coins", 119.99, "USD", 100.0, "google play");
                        }
                        break;
                        case 84: {
                            buyItem(34);
                            TDGAVirtualCurrency.onChargeRequest("" + (message.what - 51 + 1), "small start pack", 2.0, "USD", 100.0, "google play");
                        }
                        break;
                        case 85: {
                            // Codes 85 to 89 only call buyItem and send no charge report.
                            buyItem(35);
                        }
                        break;
                        case 86: {
                            buyItem(36);
                        }
                        break;
                        case 87: {
                            buyItem(37);
                        }
                        break;
                        case 88: {
                            buyItem(38);
                        }
                        break;
                        case 89: {
                            buyItem(39);
                        }
                        break;
                        case 201: {
                            // Loads ads on request, in addition to the automatic load on tick 5.
                            loadAds();
                            break;
                        }
                        default:
                            break;
                    }
                }
            } catch(Exception ex){

            }

        }

    }
    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds to the nearest
     * dp; e.g. 1080 px at density 2.625 gives 411.43 + 0.5, truncated to 411.
     */
    public static int toDp(Context context, float pixel) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(pixel / scale + 0.5f);
    }
    public void loadAds(){
        Log.e("fff", "#############################loadTTAds#######################");
        loadTTFullScreenVideoAd();
        loadTTRewardVideoAd();
        loadTTExpressAd();
    }
    public void loadNativeAd(){
        // The full display width in pixels, converted to dp, sizes the ad to span the screen.
        int wdp = toDp(this,((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
        Log.e("fff", "############# wdp "+wdp);
        nativeAd= new NativeExpressAdView(this);
        nativeAd.setAdUnitId("");
        // Uses the width in dp from above and a fixed height of 132 dp.
        nativeAd.setAdSize(new AdSize(wdp, 132));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Placed over the game view at the bottom centre, then loaded with a request that marks
        // Mahjong.testDeviceId as a test device.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addContentView(nativeAd, params);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Mahjong.testDeviceId).build();
        nativeAd.loadAd(adRequest);
        nativeAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        // Starts hidden; showNativeAd makes it visible later.
        nativeAd.setVisibility(View.GONE);
    }
    public void showNativeAd(){
        Log.e("fff", "############# showNative ");
        // The ad is shown only when no-ads was not bought, native ads are enabled, the view exists
        // and Mahjong.nativeAdVisible is set.
        if(Mahjong.noAdsPurchased)
            return;
        if(!Mahjong.nativeAdEnabled)
            return;
        if(nativeAd!=null&&Mahjong.nativeAdVisible) {
            nativeAd.setVisibility(View.VISIBLE);
        }
    }
    public void hideNativeAd(){
        Log.e("fff", "############# hideNative ");
        // Hides with no flag checks; before loadNativeAd has run, nativeAd is null and nothing
        // happens.
        if(nativeAd!=null)
            nativeAd.setVisibility(View.GONE);
    }
    /**
     * Static entry points that log the value and forward it to native code; this one handles
     * bought items and the next one offerwall coins.
     */
    public static void onItemBought(int itemID) {
        Log.e("fff", "#####onItemBought = " + itemID);
        notifyItemBought(itemID);
    }

    public static void onOfferwallCoinsGot(int coins) {
        Log.e("fff", "#####onOfferwallCoinsGot = " + coins);
        notifyOfferwallCoinsGot(coins);
    }
}
