/*
 * Drives the trip chat screen ActivityIM and the share screen Share2ChatActivity, with a signed-in
 * user set in GlobalVariable and a local Backend serving the trip-chat folder. Other users act
 * through AVIMClient instances opened by id, and the Chats helpers create the group conversation
 * and read its history. Most tests build ActivityIM from an Intent carrying the same extras as the
 * trip list: type -1, title, trip id, conversation id, owner and members. Wait.until polls for
 * asynchronous changes, and the helpers last, tap and collect read the newest chat row and click a
 * view found by its text.
 */
package com.dalmelor.silknets.im;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.im.activity.ActivityIM;
import com.dalmelor.silknets.im.bean.ImMessage;
import com.dalmelor.silknets.im.chatkit.LCChatKit;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.poi.bean.PoiBean;
import com.dalmelor.silknets.travel.activity.Share2ChatActivity;
import com.dalmelor.silknets.travel.bean.ChatUser;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trip chat: a trip's group chat with text, image and member changes, and its settings;
 * a group message's notice opens the trip chat; empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TripChatTest {

    /**
     * Ids for the signed-in user, the group's owner, and a user who joins the group during the
     * first test.
     */
    private static final String ME = "trip-u1", OWNER = "trip-u2", NEWCOMER = "trip-u3";

    private Backend backend;

    @Before
    public void signedIn() throws Exception {
        // Runs before each test and signs in ME with a token. stop() clears the user again because
        // GlobalVariable holds it statically and would carry it into later tests.
        UserInfo user = new UserInfo();
        user.setUserId(ME);
        user.setToken("tok-1");
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/im/trip-chat"));
    }

    @After
    public void stop() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void tripGroupChatAndSettings() throws Exception {
        // the trip's group, made by its owner, and the trip as the trip list keeps it
        AVIMClient owner = AVIMClient.getInstance(OWNER);
        // The owner's client is opened only long enough to create the group with ME in it, then
        // closed. It is opened again later, when the owner sends a picture.
        owner.open(null);
        AVIMConversation group = Chats.conversation(owner, ME, "Silk Road", false);
        owner.close(null);
        Trip trip = new Trip();
        trip.setId("t1");
        trip.setTitle("Silk Road");
        trip.participants = new ArrayList<>(Arrays.asList(new ChatUser(OWNER, "Olga", ""), new ChatUser(ME, "Ann", "")));
        TravelDBHelper.addUserTrip(RuntimeEnvironment.getApplication(), trip);

        // opened as the trip list opens it
        Intent intent = new Intent().putExtra("type", -1).putExtra("Title", "Silk Road").putExtra("TripId", "t1")
                .putExtra("conversation_id", group.getConversationId()).putExtra("owner_id", OWNER)
                .putExtra("member", new ArrayList<>(trip.participants)).putExtra("trip_img", "http://images.example/t1.jpg");
        // setup() takes the activity through create, start and resume, so the title can be checked
        // at once.
        ActivityController<ActivityIM> controller = Robolectric.buildActivity(ActivityIM.class, intent).setup();
        ActivityIM im = controller.get();
        assertEquals("Silk Road", ((TextView) im.findViewById(R.id.txt_title_content)).getText().toString());
        ListView chat = (ListView) im.findViewById(R.id.list_im);
        Wait.until(() -> true);

        ((EditText) im.findViewById(R.id.edit_msg)).setText("hello all");
        // The send shows the text as the newest row at once. The stored message body is JSON, and
        // it carries the text and the trip id t1.
        im.findViewById(R.id.txt_send).performClick();
        assertEquals("hello all", last(chat).getText());
        JSONObject sent = new JSONObject(((AVIMTextMessage) Chats.history(group).get(0)).getText());
        assertEquals("hello all", sent.getString("text"));
        assertEquals("t1", sent.getString("trip_id"));

        // the owner sends a picture; a newcomer joins the group
        File picture = File.createTempFile("trip", ".jpg");
        new FileOutputStream(picture).close();
        owner.open(null);
        group.sendMessage(new AVIMImageMessage(picture.getPath()), null);
        // Waits until the newest row has type 3, the type this test expects once the owner's image
        // has been received.
        Wait.until(() -> last(chat).getType() == 3);
        assertEquals(picture.toURI().toString(), last(chat).getImg_url());
        AVIMClient newcomer = AVIMClient.getInstance(NEWCOMER);
        newcomer.open(null);
        newcomer.getConversation(group.getConversationId()).join(null);
        // The join appears as a row with the newcomer's name. That name is fetched from /users
        // with ids set to NEWCOMER, as the next two asserts check.
        Wait.until(() -> "Carol加入讨论组".equals(last(chat).getText()));
        assertEquals("/users", backend.last("/users").path);
        assertEquals(NEWCOMER, backend.last("/users").param("ids"));

        // settings: members, invite, clear, leave
        im.findViewById(R.id.realtivie_im_setting).performClick();
        // Opening settings swaps the screen's content, so the test waits until the member grid
        // exists before reading it.
        Wait.until(() -> im.findViewById(R.id.grid_partner_headPic) != null);
        assertEquals("Silk Road讨论组", ((TextView) im.findViewById(R.id.txt_title_content)).getText().toString());
        GridView members = (GridView) im.findViewById(R.id.grid_partner_headPic);
        // Three members plus one extra cell for adding a member.
        assertEquals("3 members and +", 4, members.getAdapter().getCount());
        View screen = im.getWindow().getDecorView();
        // Measures and lays out the whole window at 1080×1920, because a GridView creates its
        // child views only during layout; getChildAt would return null before this.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(((TextView) members.getChildAt(i).findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("members without avatars show their own names", Arrays.asList("Olga", "Ann", "Carol"), names);
        assertEquals("您还可以邀请7个同行者", ((TextView) im.findViewById(R.id.txt_invite_people)).getText().toString());

        // The add cell is built straight from the adapter at position 3. Clicking its picture
        // opens the invite popup, which is read as the latest popup window.
        View add = members.getAdapter().getView(3, null, members);
        add.findViewById(R.id.img_head_picture).performClick();
        PopupWindow invite = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        invite.getContentView().findViewById(R.id.txt_invate_by_Wechat).performClick();
        Wait.until(() -> !invite.isShowing());
        assertEquals("发送邀请成功", ShadowToast.getTextOfLatestToast());

        im.findViewById(R.id.txt_clear_chat).performClick();
        // The click opens a confirmation; tap presses its button by its text. Afterwards no
        // ImMessage is stored for the conversation and the list is empty.
        tap(im, "清空聊天消息");
        assertEquals(0, DataSupport.where("conversation_id = ?", group.getConversationId()).find(ImMessage.class).size());
        assertEquals(0, chat.getAdapter().getCount());

        im.findViewById(R.id.txt_exit).performClick();
        tap(im, "退出该讨论组");
        // Leaving is a request to /trips/t1/leave; the test waits until the backend has received
        // it.
        Wait.until(() -> backend.last("/trips/t1/leave") != null);

        // Closes both clients and runs the activity to destroyed, ending the test's sessions and
        // screen.
        newcomer.close(null);
        owner.close(null);
        controller.pause().stop().destroy();
    }

    @Test
    public void groupMessageNoticeOpensTheTripChat() throws Exception {
        // Opens ME through LCChatKit so that ME receives the owner's group message and the app
        // posts a notification for it.
        LCChatKit.getInstance().open(ME, null);
        AVIMClient owner = AVIMClient.getInstance(OWNER);
        owner.open(null);
        AVIMConversation group = Chats.conversation(owner, ME, "Silk Road", false);
        // what the owner's trip chat sends
        AVIMTextMessage message = new AVIMTextMessage();
        // The message text is the JSON a trip chat sends: message type, text, title, conversation
        // and owner, trip id, participants with id, name and icon, and the trip picture.
        message.setText(new JSONObject().put("type", 0).put("text", "see you at 9").put("title", "Silk Road")
                .put("conversation_id", group.getConversationId()).put("owner_id", OWNER).put("trip_id", "t1")
                .put("participants", new JSONArray().put(new JSONObject().put("userId", OWNER).put("name", "Olga").put("iconUrl", ""))
                        .put(new JSONObject().put("userId", ME).put("name", "Ann").put("iconUrl", "")))
                .put("trip_img", "http://images.example/t1.jpg").toString());
        group.sendMessage(message, null);
        owner.close(null);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for exactly one notification. Its content intent must target ActivityIM.
        Wait.until(() -> shadowOf(notifications).size() == 1);
        Intent opens = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityIM.class.getName(), opens.getComponent().getClassName());
        // Building the chat from the notice's intent alone shows the trip's title and the received
        // text as the newest row.
        ActivityController<ActivityIM> controller = Robolectric.buildActivity(ActivityIM.class, opens).setup();
        assertEquals("Silk Road", ((TextView) controller.get().findViewById(R.id.txt_title_content)).getText().toString());
        assertEquals("see you at 9", last((ListView) controller.get().findViewById(R.id.list_im)).getText());
        controller.pause().stop().destroy();
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        // This conversation id has no stored messages, so the list starts empty.
        Intent intent = new Intent().putExtra("type", -1).putExtra("Title", "Silk Road").putExtra("TripId", "t1")
                .putExtra("conversation_id", "trip-empty").putExtra("owner_id", OWNER)
                .putExtra("member", new ArrayList<>(Collections.singletonList(new ChatUser(ME, "Ann", ""))));
        ActivityController<ActivityIM> controller = Robolectric.buildActivity(ActivityIM.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.edit_msg)).setText("   ");
        controller.get().findViewById(R.id.txt_send).performClick();
        // Blank text is refused with a toast, and no row is added.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) controller.get().findViewById(R.id.list_im)).getAdapter().getCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void pullingDownShowsTheOlderStoredMessages() throws Exception {
        // 25 stored texts 10 minutes apart, so each is shown under its own time row
        for (int i = 0; i < 25; i++) {
            // Message i is stored at 1500000000000 + i × 600000 ms, so m0 to m24 lie 10 minutes
            // apart and span 240 minutes.
            ImMessage stored = new ImMessage();
            stored.setConversation_id("trip-history");
            stored.setUser_id(OWNER);
            stored.setDate(1500000000000L + i * 600000L);
            stored.setStart(true);
            stored.setText("m" + i);
            stored.saveThrows();
        }
        Intent intent = new Intent().putExtra("type", -1).putExtra("Title", "Silk Road").putExtra("TripId", "t1")
                .putExtra("conversation_id", "trip-history").putExtra("owner_id", OWNER)
                .putExtra("member", new ArrayList<>(Collections.singletonList(new ChatUser(ME, "Ann", ""))));
        ActivityController<ActivityIM> controller = Robolectric.buildActivity(ActivityIM.class, intent).setup();
        ListView chat = (ListView) controller.get().findViewById(R.id.list_im);
        // Every shown text sits at an odd index, just after its time row. m5 at index 1 means the
        // first screen shows the 20 newest texts, m5 to m24.
        assertEquals("m5", ((ImMessage) chat.getAdapter().getItem(1)).getText());

        // the pull's end: the list's refresh handler runs
        PtrFrameLayout pull = (PtrFrameLayout) controller.get().findViewById(R.id.frame_ptr);
        // Reads the private mPtrHandler field and calls its refresh directly, skipping the pull
        // gesture. After the refresh, 25 texts with a time row each give 50 rows, and the oldest
        // text, m0, is now at index 1.
        ReflectionHelpers.<PtrHandler>getField(pull, "mPtrHandler").onRefreshBegin(pull);
        assertEquals("all 25 with their time rows", 50, chat.getAdapter().getCount());
        assertEquals("m0", ((ImMessage) chat.getAdapter().getItem(1)).getText());
        controller.pause().stop().destroy();
    }

    @Test
    public void backFromTheExampleTripBeforeItsGuideShowsNoGuide() throws Exception {
        // The only extra is isExampleTrip, and back is pressed at once, before any guide is shown.
        ActivityController<ActivityIM> controller = Robolectric.buildActivity(ActivityIM.class,
                new Intent().putExtra("isExampleTrip", true)).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Advances the main looper by two seconds, so delayed work posted before the destroy gets
        // its chance to run. The test then expects that no popup window was ever shown.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aPoiSharedToAOneCityTripOpensThatTripsChat() throws Exception {
        Trip trip = new Trip();
        trip.setId("t9");
        trip.setTitle("Paris");
        City paris = new City();
        paris.setCnTitle("巴黎");
        CityTripBean stay = new CityTripBean();
        stay.setCity(paris);
        trip.citytrips.add(stay);
        // A trip with exactly one city stay, stored where Share2ChatActivity lists trips from.
        TravelDBHelper.addUserTrip(RuntimeEnvironment.getApplication(), trip);
        PoiBean poi = new PoiBean();
        poi.id = "p1";
        poi.cn_title = "埃菲尔铁塔";

        Share2ChatActivity share = Robolectric.buildActivity(Share2ChatActivity.class,
                new Intent().putExtra("type", 1).putExtra("poi", poi)).setup().get();
        ListView trips = (ListView) share.findViewById(R.id.list_trip);
        // Clicks the row whose Trip has id t9. A null view is passed, because only the position
        // and id matter to this click.
        for (int i = 0; i < trips.getAdapter().getCount(); i++) {
            if ("t9".equals(((Trip) trips.getAdapter().getItem(i)).getId())) {
                trips.performItemClick(null, i, i);
            }
        }
        // The share goes straight to that trip's chat, carrying the trip id and the POI's Chinese
        // title.
        Intent chat = shadowOf(share).getNextStartedActivity();
        assertEquals(ActivityIM.class.getName(), chat.getComponent().getClassName());
        assertEquals("t9", chat.getStringExtra("TripId"));
        assertEquals("埃菲尔铁塔", chat.getStringExtra("cn_title"));
    }

    /**
     * Returns the final item of the chat adapter, cast to ImMessage.
     */
    private static ImMessage last(ListView chat) {
        return (ImMessage) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1);
    }

    /** Taps the last view showing that text: the newest dialog's button. */
    private static void tap(ActivityIM im, String text) {
        // collect walks the tree depth first, in child order, so the view added last comes last in
        // the list. If no view shows the text, found.get(-1) throws IndexOutOfBoundsException.
        List<View> found = new ArrayList<>();
        collect(im.getWindow().getDecorView(), text, found);
        found.get(found.size() - 1).performClick();
    }

    private static void collect(View view, String text, List<View> found) {
        // Matches only on the whole text; a TextView whose text merely contains the string is not
        // taken.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
