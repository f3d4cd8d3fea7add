/*
 * Handles push broadcasts whose action strings come from the JPush SDK, and acts only while
 * AppState reports a logged-in user. onReceive dispatches by action. A custom message is parsed
 * from JSON into loginOutBean, shown as a toast, and logs the stored user out when its userId
 * matches. A received notification is only logged, and an opened notification has its extras
 * parsed as JSON. creatNotification posts a local notification through the NotificationManager
 * that onReceive caches.
 */
package com.dalmelor.silknets.jlkf.mine.receiver;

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

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.mine.activitys.MineMessageActivity;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MineMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "MineMessageReceiver";
    /**
     * Filled lazily on the first onReceive and read by creatNotification, so creatNotification
     * needs a prior onReceive on the same instance.
     */
    private NotificationManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (manager == null) {
            manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //获取当前APP对象
        AppState appState = AppState.getInstance();
        // Login is checked before the action, so even the registration broadcast is ignored while
        // no user is logged in.
        if (appState.isLogin()) {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.d(TAG, "JPush用户注册成功");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "接受到推送下来的自定义消息");
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "接受到推送下来的通知");
                receivingNotification(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "用户点击打开了通知");
                openNotification(context, bundle);

            } else {
                Log.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        }

    }


    private void processCustomMessage(Context context, Bundle bundle) {

        String string = bundle.getString("cn.jpush.android.MESSAGE");
        // The message extra is a JSON string mapped onto loginOutBean by Gson; json2Been returns
        // null when the extra is absent.
        loginOutBean mBeen = GsonFormatUtils.getInstance().json2Been(string, loginOutBean.class);
        //重复登录
        ToastUtils.ShowInShort(context,mBeen.getContent());
        // Compares against the user held by GlobalVariable; only a matching userId logs this
        // device out, while any other id just produces the toast.
        if (mBeen.getUserId().equals(GlobalVariable.getUserInfo().getUserId())) {
            GlobalVariable.Loginout(context);

        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject jsonObject = new JSONObject(extras);
            jsonObject.optString("myKey");
        } catch (Exception e) {
            // Any failure to parse extras as a JSON object is logged as a warning and swallowed,
            // so it does not escape onReceive.
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
        }
    }

    public void creatNotification(Context mContext, String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setContentTitle(title);
        builder.setTicker("新消息");
        builder.setContentText(content);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        // FLAG_ACTIVITY_NEW_TASK is needed because this intent is launched from a notification
        // rather than from an Activity context.
        Intent intent = new Intent(mContext, MineMessageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets the PendingIntent fire only once; request code 123 is the same number
        // used as the notification id below.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 123, intent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The fixed id 123 means each new notification replaces the previous one instead of
        // stacking beside it.
        manager.notify(123, notification);
        Log.d(TAG, "creatNotification: --------------------notificationCreat");

    }

}
