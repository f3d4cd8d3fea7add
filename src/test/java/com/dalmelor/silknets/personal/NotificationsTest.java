/*
 * Feeds push payloads straight into NotificationRecevier.onReceive, then checks four things: the
 * LitePal Notifications table, the unread badge of an open NotifiPushActivity, its list, and that
 * going back marks the pushes read. The activity is set up before the pushes so it is already
 * listening when they arrive. It is destroyed at the end so it does not stay registered.
 */
package com.dalmelor.silknets.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.personal.activity.NotifiPushActivity;
import com.dalmelor.silknets.personal.bean.Notifications;
import com.dalmelor.silknets.personal.receiver.NotificationRecevier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notifications: a push is stored, counted as unread, listed, then read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private static void push(String json) {
        // The receiver reads the payload as a JSON string from the "com.avos.avoscloud.Data"
        // extra.
        Intent intent = new Intent("com.silnet.dalmelor").putExtra("com.avos.avoscloud.Data", json);
        // The receiver is called directly instead of through a broadcast, so it runs on the test's
        // thread with the application as its context.
        new NotificationRecevier().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void pushedNotificationsAreCountedListedAndRead() throws Exception {
        ActivityController<NotifiPushActivity> controller = Robolectric.buildActivity(NotifiPushActivity.class, new Intent()).setup();
        NotifiPushActivity activity = controller.get();
        TextView badge = (TextView) activity.findViewById(R.id.txt_notification_num);

        push("{\"title\":\"Spring sale\",\"alert\":\"Flights from 99\",\"type\":\"text\"}");
        // This payload has no type field and is expected to be dropped.
        push("{\"title\":\"missing type\",\"alert\":\"x\"}");
        Wait.settle();
        // Rows with status 0 are the unread ones, since none remain after going back; only the
        // typed push is among them.
        assertEquals("a push without its type is not stored", 1, DataSupport.where("status = ?", "0").find(Notifications.class).size());
        // the open message centre hears of the push and counts it
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        activity.findViewById(R.id.relative_notification).performClick();
        Wait.settle();
        ListView list = (ListView) activity.findViewById(R.id.list_notification);
        // Opening the list shows two entries: a divider entry and the one unread push.
        assertEquals("divider and the unread push", 2, list.getAdapter().getCount());
        // The first entry is the divider, and its type is "diver".
        assertEquals("diver", ((Notifications) list.getAdapter().getItem(0)).getType());

        // Leaving the list marks the shown pushes read, so no status 0 rows remain.
        activity.goBack();
        Wait.settle();
        assertTrue(DataSupport.where("status = ?", "0").find(Notifications.class).isEmpty());
        controller.destroy(); // the message centre leaves the (static) EventBus
    }
}
