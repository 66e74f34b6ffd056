/*
 * Turns every alarm broadcast into the same reminder and ignores the intent's contents. The
 * notification id and the request code are both fixed at 100, so a newer reminder replaces one
 * still shown instead of stacking.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import lll.mahjong.master.R;

/**
 * Receives Game's daily alarm and posts the reminder on the channel Game creates, whose id is the
 * app name. Tapping it opens the splash, which opens the game.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String channelId = context.getString(R.string.app_name);
        Intent open = new Intent(context, Fullscreen.class);
        // With one request code and FLAG_UPDATE_CURRENT, every reminder reuses a single pending
        // intent, updated in place.
        PendingIntent pending = PendingIntent.getActivity(context, 100, open, PendingIntent.FLAG_UPDATE_CURRENT);
        // The builder that takes a channel exists only from API 26; older systems have no
        // channels, so there channelId goes unused.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder))
                .setContentIntent(pending)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(100, builder.build());
    }
}
