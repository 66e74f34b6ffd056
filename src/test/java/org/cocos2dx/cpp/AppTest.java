/*
 * Snapshots Mahjong's public fields before each test and writes them back after it. It also gives
 * helpers to start Game, move the main looper's time on and count log lines.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.android.trivialdrivesample.util.IabHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Base of the tests: Mahjong's settings and the billing answer are put back after each test. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    private final Map<Field, Object> settings = new HashMap<>();

    @Before
    public void keepSettings() throws Exception {
        // Reads with a null receiver, so every public field of Mahjong must be static; a public
        // static final one would make the restore below throw.
        for (Field field : Mahjong.class.getFields()) settings.put(field, field.get(null));
    }

    @After
    public void restoreSettings() throws Exception {
        for (Map.Entry<Field, Object> setting : settings.entrySet()) setting.getKey().set(null, setting.getValue());
        // Without this, a test that sets the billing answer to paid would leave it paid for the
        // next test.
        IabHelper.setPaidForTests(false);
    }

    static Game startGame() {
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    /** Lets the main looper's clock move on, running what falls due. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static long logged(String tag, String text) {
        // Matches by substring, so a short text such as show_in_ad also counts show_in_ad
        // {type=admob1}.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }
}
