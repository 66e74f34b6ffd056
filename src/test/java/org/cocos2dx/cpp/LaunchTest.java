/*
 * Exercises the splash activity Fullscreen: its timing, the launch counter and purchase flag it
 * reads from the config preferences, and what it does when brought to the front again.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lll.mahjong.master.R;

public class LaunchTest extends AppTest {

    @Test
    public void splashOpensGameAfterOneSecondAndClosesAtThreeAndAHalf() {
        Fullscreen splash = Robolectric.buildActivity(Fullscreen.class).setup().get();
        assertNotNull(shadowOf(splash).getContentView());
        pass(900);
        // At 900 ms nothing has been started; the game opens at exactly 1 s, with the fade as its
        // enter animation.
        assertNull(shadowOf(splash).getNextStartedActivity());
        pass(100);
        assertEquals(Game.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        // The back press does not close the splash early: it is still open at 3.4 s and finishing
        // at 3.5 s.
        splash.onBackPressed();
        pass(2400);
        assertFalse(splash.isFinishing());
        pass(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashReadsPurchaseAndCountsLaunches() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("config", 0).edit().putInt("no_ads", 9999).commit();
        Robolectric.buildActivity(Fullscreen.class).setup();
        // no_ads counts as bought only from 10000; 9999 leaves the flag false.
        assertFalse(Mahjong.noAdsPurchased);
        assertEquals(0, Mahjong.startTimes);
        context.getSharedPreferences("config", 0).edit().putInt("no_ads", 10000).commit();
        Robolectric.buildActivity(Fullscreen.class).setup();
        assertTrue(Mahjong.noAdsPurchased);
        // Mahjong.startTimes gets the count of earlier launches while the stored count goes up by
        // one: the first launch gives 0 and 1, the second 1 and 2.
        assertEquals(1, Mahjong.startTimes);
        assertEquals(2, context.getSharedPreferences("config", 0).getInt("start_times", 0));
    }

    @Test
    public void relaunchBroughtToFrontOnlyClosesTheSplash() {
        Intent relaunch = new Intent(RuntimeEnvironment.getApplication(), Fullscreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Fullscreen splash = Robolectric.buildActivity(Fullscreen.class, relaunch).setup().get();
        // A splash brought to the front finishes during setup and, unlike a first launch, starts
        // nothing after the one-second delay.
        assertTrue(splash.isFinishing());
        pass(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
