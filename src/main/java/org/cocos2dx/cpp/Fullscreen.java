/*
 * Shows the splash layout, copies the no-ads flag and launch count from the "config" preferences
 * into Mahjong's static fields, and writes back the start time and a launch count one higher. Two
 * delayed messages then run on the main thread: after one second CheckJniHandler starts Game with
 * a fade, and after 3.5 seconds FinishHandler closes this activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

import lll.mahjong.master.R;

public class Fullscreen extends Activity {
    CheckJniHandler mHandler;
    FinishHandler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // launched again while the task is already running: just close the splash
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.splash);
        if (!isGooglePlayServicesAvailable(Fullscreen.this)) {
            new AlertDialog.Builder(this).setTitle("Alert").setMessage("You need to install Google Play service").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
            return;
        }


        SharedPreferences sp = getSharedPreferences("config", 0);
        // Only a stored value of exactly 10000 sets the flag; a missing key reads as 0 and leaves
        // Mahjong.noAdsPurchased as it was.
        boolean hasPurchash = sp.getInt("no_ads", 0) == 10000;
        if (hasPurchash) {
            Mahjong.noAdsPurchased = true;
        }
        // Read before the increment written below, so startTimes counts earlier launches; e.g. a
        // stored 4 gives startTimes 4 and writes back 5.
        Mahjong.startTimes = sp.getInt("start_times", 0);

        Message msg = new Message();
        msg.what = 0;
        mHandler = new CheckJniHandler();
        mHandler.sendMessageDelayed(msg, 1000);

        Message msg1 = new Message();
        msg1.what = 0;
        finishHandler = new FinishHandler();
        // Fires 2.5 seconds after Game was started, so the splash stays behind Game for that span
        // and is then removed.
        finishHandler.sendMessageDelayed(msg1, 3500);
        Calendar calendar = Calendar.getInstance();
        long startTime = calendar.getTimeInMillis();
        SharedPreferences settings = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("start_time", startTime);
        editor.commit();

        editor.putInt("start_times", Mahjong.startTimes + 1);
        editor.commit();
    }
    public static boolean isGooglePlayServicesAvailable(Context context) {
        return true;
    }
    class FinishHandler extends Handler {
        public FinishHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            finish();
        }
    }

    class CheckJniHandler extends Handler {
        public CheckJniHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Intent intent = new Intent(Fullscreen.this, Game.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_fade,R.anim.animation_fade);
        }
    }

    /**
     * Back presses are ignored, so the splash leaves only through the handler timers.
     */
    @Override
    public void onBackPressed() {

    }
}
