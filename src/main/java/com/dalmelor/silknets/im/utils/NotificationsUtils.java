/*
 * Tracks which conversations are open on screen and posts chat notifications. The open ids sit in
 * one static set, changed and read only through synchronized methods. The caller asks
 * isShowNotification before showing anything. Every notice uses the same id, so a new one replaces
 * the previous one, and cancelNotification removes it.
 */
package com.dalmelor.silknets.im.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.dalmelor.silknets.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Chat notifications. A conversation that is open on screen is tagged, and its messages then raise
 * no notification.
 */
public class NotificationsUtils {

    /**
     * One shared id, so at most one chat notification is visible at a time.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "im";
    private static final Set<String> openConversations = new HashSet<>();

    public static synchronized void addTag(String conversationId) {
        openConversations.add(conversationId);
    }

    public static synchronized void removeTag(String conversationId) {
        openConversations.remove(conversationId);
    }

    /**
     * True unless the conversation is currently tagged as open.
     */
    public static synchronized boolean isShowNotification(String conversationId) {
        return !openConversations.contains(conversationId);
    }

    public static void showNotification(Context context, String title, String content, String sound, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent whose extras are
        // replaced by the newest intent, so tapping always opens the latest target.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later need a channel before posting. The channel's displayed name is
            // taken from the notification title.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // Without a sound, the builder keeps its default sound settings.
        if (!TextUtils.isEmpty(sound)) {
            builder.setSound(Uri.parse(sound));
        }
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The compat builder here sets no channel id, and Android 8.0 and later do not post
            // notifications without one. The notification is therefore rebuilt with the channel id
            // attached.
            notification = rebuildForChannel(context, notification);
        }
        manager.notify(NOTIFICATION_ID, notification);
    }

    private static Notification rebuildForChannel(Context context, Notification notification) {
        // recoverBuilder needs API 24, and it is reached only under the Android 8.0 check.
        return Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).build();
    }

    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
