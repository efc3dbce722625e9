/*
 * Posts one notification when the scheduled alarm fires. It builds an intent back to MenuActivity
 * that carries the from-notification extra and wraps it in a PendingIntent. On Android 8.0 and
 * later it creates the channel first, then notifies under a fixed id, so a second alarm replaces
 * the earlier notification instead of adding another.
 */
package com.dralavia.wordmixfrench;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the alarm that MenuActivity schedules and posts the free hint notification. Tapping it opens
 * MenuActivity with the reward extra, which pays the hint.
 */
public class RewardReceiver extends BroadcastReceiver {
    // MenuActivity cancels the notification under this id once the hint is paid.
    public static final int NOTIFICATION_ID = 11100010;
    /**
     * The channel id is fixed, so every alarm posts into the same channel.
     */
    private static final String CHANNEL_ID = "com.dralavia.wordmixfrench.reward";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service there is nothing to post, so the alarm is dropped.
        if (manager == null) {
            return;
        }
        Intent menuIntent = new Intent(context, MenuActivity.class);
        menuIntent.putExtra("com.dralavia.wordmixfrench.isfromnotification", true);
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TOP removes
        // any screens that sit above an existing menu.
        menuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT keeps the PendingIntent for request code 0 and refreshes its extras
        // with this intent's.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, menuIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder;
        // Channels exist from API 26. Creating one whose id already exists does not add a second,
        // so this runs on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reward_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.lampsm)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reward_text))
                .setContentIntent(pIntent)
                .setAutoCancel(true);
        // MenuActivity cancels the notification under the same id.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
