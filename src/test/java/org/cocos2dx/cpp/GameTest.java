/*
 * Checks what Game does on start and on the codes that are not about ads or billing. This covers
 * the engine view, the daily reminder, the start-up of the analytics, ad and billing services, the
 * timed readiness reports, the rate, share and quit codes, and the static methods the native side
 * calls.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class GameTest extends AppTest {

    @Test
    public void startShowsEngineViewSchedulesReminderAndStartsServices() {
        Game game = startGame();
        // Game puts itself into CJni.activity during start.
        assertSame(game, CJni.activity);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The engine's GL view sits inside a layout that is content's first child.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel("Mahjong"));
        ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        // The reminder goes to 10:00 when the game starts before 08:00, and to 20:00 otherwise: a
        // start at 07:30 gives 10:00, a start at 09:00 gives 20:00.
        int hour = at.get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20;
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(1, logged("TalkingData", "init appId=" + Mahjong.appId));
        assertEquals(1, logged("TalkingData", "ANONYMOUS"));
        assertEquals(1, logged("Pangle", "init"));
        assertEquals(1, logged("AdMob", "initialization complete"));
        assertEquals(1, logged("IronSource", "integration validated"));
        // Billing is set up and its inventory query succeeds during start, before any purchase.
        assertEquals(1, logged("TrivialDrive", "Query inventory was successful."));
    }

    @Test
    public void tickInitialisesHelperHidesSplashLoadsPangleAndReportsReadiness() {
        Game game = startGame();
        pass(2000);
        assertEquals(1, logged("Cocos2dxHelper", "init"));
        assertEquals(1, logged("fff", "IronSource is Ready"));
        pass(3000);
        assertEquals(2, logged("fff", "hideSplash"));
        assertEquals(1, logged("fff", "loadTTAds"));
        assertTrue(game.rewardVideoReady && game.fullScreenVideoReady && game.expressAdReady);
        assertEquals(2, logged("fff", "IronSource is Ready"));
        pass(4000);
        assertEquals(2, logged("fff", "hideSplash"));
        assertEquals(3, logged("fff", "IronSource is Ready"));
        // Code 201 asks for the Pangle ads to be loaded again.
        game.cppMsgSendToJava(201);
        pass(0);
        assertEquals(2, logged("fff", "loadTTAds"));
    }

    @Test
    public void alarmPostsReminderThatOpensTheGame() throws Exception {
        Game game = startGame();
        // Sending the alarm's pending intent reaches NotificationReceiver, and pass(0) lets the
        // broadcast be delivered.
        shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        pass(0);
        Notification reminder = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Mahjong", reminder.getChannelId());
        assertEquals("Mahjong", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(game.getString(lll.mahjong.master.R.string.reminder), reminder.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(Fullscreen.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void rateCodesAndStoreListingOpenTheMarket() {
        Game game = startGame();
        // Codes 0 and 30 both open the store page of this app's own package.
        for (int code : new int[] {0, 30}) {
            game.cppMsgSendToJava(code);
            pass(0);
            Intent rate = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=lll.mahjong.master", rate.getDataString());
        }
        game.openStoreListing("com.other.game");
        assertEquals("market://details?id=com.other.game", shadowOf(game).getNextStartedActivity().getDataString());
        // Code 6 only logs and opens no page.
        game.cppMsgSendToJava(6);
        pass(0);
        assertEquals(1, logged("fff", "show rate"));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void shareOpensChooserWithSubjectContentAndStoreLink() {
        Game game = startGame();
        game.cppMsgSendToJava(1);
        pass(0);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Mahjong", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the content string, the app name and this app's store link, joined
        // with the spaces and newline shown.
        assertEquals(game.getString(lll.mahjong.master.R.string.content) + " Mahjong \n "
                + "https://play.google.com/store/apps/details?id=lll.mahjong.master", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quitClosesTheGame() {
        Game game = startGame();
        game.cppMsgSendToJava(2);
        pass(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void staticEntryPointsLogAndReachNative() {
        Game game = startGame();
        Game.sendStatistics("level=3");
        Game.onItemBought(3);
        Game.onOfferwallCoinsGot(25);
        assertEquals(1, logged("fff", "sendStatisticslevel=3"));
        assertEquals(1, logged("fff", "#####onItemBought = 3"));
        assertEquals(1, logged("fff", "#####onOfferwallCoinsGot = 25"));
        float density = game.getResources().getDisplayMetrics().density;
        // toDp divides pixels by the display density and rounds: at density 2, 1080 px gives 540.
        assertEquals(Math.round(1080 / density), Game.toDp(game, 1080));
    }
}
