/*
 * Keeps the running activity controllers, a count of log lines already printed and the
 * notifications already printed. settle() brings all three up to date after start-up and after
 * every input line, so the output shows only what that line caused.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start. Robolectric plays Android and this class the native game: it launches the LAUNCHER
 * activity, starts each activity that another starts, destroys those that finish, and reads lines
 * from standard input: a number is a code for Game.cppMsgSendToJava, "wait N" lets N seconds pass,
 * "alarm" fires the next scheduled alarm, any other word calls that public method of Game with the
 * rest of the line as its argument. After each line it prints the new log lines, the activities
 * started and the notifications posted. Not a test: surefire does not run it.
 */
@RunWith(AppRunner.class)
public class Play {

    public static void main(String[] args) {
        // Running through JUnitCore lets @RunWith install the sandbox; the exit status is 0 only
        // if play ends without a failure.
        Result result = JUnitCore.runClasses(Play.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /**
     * Compared by identity, so each posted Notification object is printed once, whatever its
     * equals says.
     */
    private final Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<>());
    private int logsShown;

    @Test
    public void play() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits the line into at most two parts, the command and the rest: "openStoreListing
            // com.other.game" gives the method name and its whole argument.
            String[] words = line.trim().split("\\s+", 2);
            if (words[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                // An optional minus and digits make a code; a number too big for int still fails
                // in parseInt and is printed as an error below.
                if (words[0].matches("-?\\d+")) {
                    game().cppMsgSendToJava(Integer.parseInt(words[0]));
                } else if (words[0].equals("wait")) {
                    // Seconds may be fractional and run in 100 ms steps, each also slept in real
                    // time and settled. For example, "wait 0.25" gives 250 ms, so steps at 250,
                    // 150 and 50 run 300 ms of looper time. A missing N throws.
                    for (long ms = (long) (Double.parseDouble(words[1]) * 1000); ms > 0; ms -= 100) {
                        Thread.sleep(100);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        settle();
                    }
                } else if (words[0].equals("alarm")) {
                    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                    // With no alarm scheduled, this is null and the command fails as an error.
                    shadowOf(alarms).getNextScheduledAlarm().operation.send();
                } else {
                    call(words[0], words.length > 1 ? words[1] : null);
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle();
        }
    }

    private void start(Intent intent) throws Exception {
        // Loads the activity class named by the intent's component; this is only called for
        // components in this package.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        running.add(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Returns the first running Game. It throws while none is running, for example after code 2
     * has finished it.
     */
    private Game game() {
        for (ActivityController<? extends Activity> controller : running) {
            if (controller.get() instanceof Game) return (Game) controller.get();
        }
        throw new IllegalStateException("Game is not running");
    }

    private void call(String name, String argument) throws Exception {
        // getMethods includes inherited and static public methods; with overloads, the first match
        // in its unspecified order is called. Each int or float parameter parses the whole
        // argument, a String takes it as is, a parameter that Game fits receives the game, and any
        // other stays null. For example, "toDp 1080" calls toDp(game, 1080) and prints the result.
        for (Method method : Game.class.getMethods()) {
            if (!method.getName().equals(name)) continue;
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) values[i] = Integer.parseInt(argument);
                else if (types[i] == float.class) values[i] = Float.parseFloat(argument);
                else if (types[i] == String.class) values[i] = argument;
                else if (types[i].isInstance(game())) values[i] = game();
            }
            Object result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : game(), values);
            if (method.getReturnType() != void.class) System.out.println("returned " + result);
            return;
        }
        System.out.println("Game has no public method " + name);
    }

    /** Runs what is due now, then starts, finishes and reports what that brought. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("activity started: " + next.getAction() + " " + next.getDataString() + " " + next.getComponent());
            // Only intents for this package are started here; others, such as the store page or
            // the share chooser, are just printed.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) start(next);
        }
        // Iterates a copy because finished controllers are removed from running inside the loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                System.out.println("activity finished: " + controller.get().getClass().getSimpleName());
                // The finished activity is taken through pause, stop and destroy so that its
                // teardown code runs.
                controller.pause().stop().destroy();
                running.remove(controller);
            }
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            System.out.println("log " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (shown.add(notification)) {
                System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }
}
