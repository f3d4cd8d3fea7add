/*
 * Reacts to a broadcast by opening the login screen when no user id is stored or the IM client
 * lookup for that id returns null; otherwise it does nothing.
 */
package com.dalmelor.silknets.im.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.LoginActivity;

public class NotificationBroadcastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // The null check on the user id comes first, so short-circuiting keeps a null id from ever
        // reaching the client lookup.
        if (GlobalVariable.getUserInfo().getUserId() == null || AVIMClient.getInstance(GlobalVariable.getUserInfo().getUserId()) == null) {
            gotoLoginActivity(context);
        }
    }

    private void gotoLoginActivity(Context context) {
        Intent startActivityIntent = new Intent(context, LoginActivity.class);
        // A receiver's context is not an Activity, so Android needs this flag to start the login
        // screen in a new task.
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startActivityIntent);
    }


    private void gotoTripActivity(Context context, Intent intent) {

    }

    private void gotoImActivity(Context context, Intent intent) {

    }
}
