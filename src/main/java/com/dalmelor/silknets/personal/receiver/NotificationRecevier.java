/*
 * Turns a push broadcast with action "com.silnet.dalmelor" into a saved record, two event-bus
 * posts and one system notification. Its JSON payload, read from the "com.avos.avoscloud.Data"
 * extra, must supply title, alert and type. For "poi" and "note" it must also supply id, cn_title
 * and img_urls. The record is saved with the current time and status 0, then posted on the default
 * EventBus. The notification's tap target depends on the type. A missing key stops the work at
 * that point with a logged JSONException.
 */
package com.dalmelor.silknets.personal.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.avos.avoscloud.LogUtil;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.personal.activity.NotifiPushActivity;
import com.dalmelor.silknets.personal.bean.NotificationEvent;
import com.dalmelor.silknets.personal.bean.Notifications;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRecevier extends BroadcastReceiver {
    private static final String TAG = "NotificationRecevier";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log.d(TAG, "Get Broadcat");
        try {
            // Broadcasts with any other action are ignored.
            if (intent.getAction().equals("com.silnet.dalmelor")) {
                JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
                String title = json.getString("title");
                String content = json.getString("alert");
                String type = json.getString("type");
                // 将广播消息保存到数据库
                Notifications notification = new Notifications();
                notification.setTitle(title);
                notification.setAlert(content);
                notification.setType(type);
                // The extra fields are read only for poi and note; records of other types leave
                // them unset.
                if (type.equals("poi") || type.equals("note")) {
                    notification.setNotification_Id(json.getString("id"));
                    notification.setCn_title(json.getString("cn_title"));
                    notification.setImg_urls(json.getString("img_urls"));
                }
                notification.setTime(System.currentTimeMillis());
                notification.setStatus(0);
                // The record is saved before the event carrying it is posted.
                notification.saveThrows();
                NotificationEvent notificationEvent = new NotificationEvent();
                notificationEvent.setNotificationIn(true);
                notificationEvent.setNotifications(notification);
                EventBus.getDefault().post(notificationEvent);
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                // NotifiPushActivity is the tap target for any type other than poi, note or web.
                Intent mIntent = new Intent(context, NotifiPushActivity.class);
                if (type.equals("poi")) {
                    mIntent = new Intent();
                    mIntent.setAction("common.activity.POIDetailsActivity");
                    mIntent.putExtra("Id", json.getString("id"));
                } else if (type.equals("note")) {
                    mIntent = new Intent();
                    mIntent.setAction("home.activity.TravelNoteActivity");
                    mIntent.putExtra("Id", json.getString("id"));
                } else if (type.equals("web")) {
                    // A web push opens the same action as a note, but passes the alert text as the
                    // url and the title in a bundle instead of an id.
                    mIntent = new Intent();
                    mIntent.setAction("home.activity.TravelNoteActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", content);
                    bundle.putString("title", title);
                    mIntent.putExtras(bundle);
                }
                // With request code 0 and FLAG_UPDATE_CURRENT every push shares one PendingIntent,
                // and its extras are replaced by those of the latest push.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(contentIntent)
                        .setTicker(title)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_cache))
                        .setSmallIcon(R.drawable.logo_cache);
                // Because the id is fixed, each new push replaces the shown notification instead
                // of adding another.
                int mNotificationId = 10086;
                mNotificationManager.notify(mNotificationId, mBuilder.build());


                // This second event carries only the true flag, unlike the first, which carries
                // the saved record.
                EventBus.getDefault().post(new NotificationEvent(true));
            }

        } catch (JSONException e) {
            // For example, a poi payload without "id" fails at the first id read, before the save,
            // so nothing is stored or shown.
            Log.d(TAG, "JSONException: " + e.getMessage());
        }
    }
}
