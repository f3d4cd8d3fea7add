package com.dalmelor.silknets.jlkf.live;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.live.activity.LookingActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.layout;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Watching a live (opened from the home tab): the viewer joins the room's chat, a sent
 * message shows in the chat list, a like floats a heart and the gift panel shows the gifts. A gift
 * given (赠送 tapped where the panel shows it) goes to the server and shows in the chat; follow
 * follows the live.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LookingActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The room, gifts, wallet and follow answers come from this folder.
        backend = Backend.start(new File("src/test/resources/live-mv/live"));
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.token = "t-1";
        // The nickname is what the chat lines show, as in "Ann进入直播间" and "Ann: ...".
        user.nickname = "Ann";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /** The extras AllNewHomeFragment puts when a live is tapped. */
    private static Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookingActivity.class);
        intent.putExtra("mvId", "1");
        intent.putExtra("liveId", "5");
        intent.putExtra("liveUrl", "rtmp://live.example/room5");
        intent.putExtra("liveName", "西湖音乐喷泉");
        intent.putExtra("liveHead", "");
        intent.putExtra("roomId", "room5");
        intent.putExtra("userId", "u1");
        intent.putExtra("isFocus", "0");
        intent.putExtra("sharename", "西湖音乐喷泉");
        intent.putExtra("hlslive", "http://live.example/room5.m3u8");
        return intent;
    }

    @Test
    public void joinsChatSendsMessageLikesAndShowsGifts() throws Exception {
        final LookingActivity looking = Robolectric.buildActivity(LookingActivity.class, intent()).setup().get();
        final View chat = looking.findViewById(R.id.chat_listview);
        // The wait lays out the whole screen so list rows exist. The assert then checks that the
        // line is in the chat list itself.
        Wait.until(() -> texts(layout(looking)).contains("Ann进入直播间"));
        assertTrue(texts(chat).contains("Ann进入直播间"));

        // a message typed in the input panel goes to the room and shows in the chat list
        looking.findViewById(R.id.btn_input).performClick();
        ((EditText) looking.findViewById(R.id.input_editor)).setText("好美的喷泉");
        looking.findViewById(R.id.input_send).performClick();
        Wait.until(() -> texts(layout(looking)).contains("Ann: 好美的喷泉"));
        assertTrue(texts(chat).contains("Ann: 好美的喷泉"));

        // a like floats a heart (added, then removed when it has floated away) and is not a chat line
        final ViewGroup hearts = (ViewGroup) looking.findViewById(R.id.heart_layout);
        // Hearts are collected as they are added, because a heart may already be removed when the
        // wait looks.
        final List<View> floated = new ArrayList<>();
        hearts.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                floated.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        looking.findViewById(R.id.btn_heart).performClick();
        Wait.until(() -> floated.size() == 1);
        assertEquals(1, floated.size());
        // The floated view is a TextView holding a single heart character.
        assertEquals("\u2665", ((TextView) floated.get(0)).getText().toString());
        // A like must not add a chat line.
        assertFalse(texts(chat).contains("Ann: 为您点赞"));

        // the gift panel shows the gifts
        final View panel = giftPanel(looking);
        assertTrue(texts(panel).contains("鲜花"));
    }

    /** The first tap on gifts loads them, the next shows them: the panel, laid out. */
    private View giftPanel(LookingActivity looking) throws Exception {
        // This first tap only fetches the gifts, so the wait is on that request.
        looking.findViewById(R.id.btn_gift).performClick();
        Wait.until(() -> backend.last("/trip/weGift/gifts") != null);
        layout(looking);
        looking.findViewById(R.id.btn_gift).performClick();
        // The panel is the application's latest popup, and the second tap must have shown it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        final View panel = popup.getContentView();
        // the popup's window lays it out first, as on the phone
        shadowOf(Looper.getMainLooper()).idle();
        layOut(panel);
        // Waits until the second gift's name shows, since that gift is sent in the next test.
        Wait.until(() -> texts(panel).contains("游船"));
        return panel;
    }

    /** Lays the panel out as the popup does, at the bottom of a phone screen. */
    private static void layOut(View panel) {
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The panel is laid out from the top here, and its measured height becomes the panel's
        // height.
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
    }

    /** Taps the view where it lies on the laid-out panel, which must show it whole. */
    private static void tap(View panel, View view) {
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) panel).offsetDescendantRectToMyCoords(view, at);
        // The view must be non-empty and lie within the panel, and the panel must be shorter than
        // the screen. A button pushed past the panel's bottom fails here instead of being tapped
        // where no user could reach it.
        assertTrue(at.toShortString(), !at.isEmpty() && at.bottom <= panel.getHeight() && panel.getHeight() < 1920);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap with no movement.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            panel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0));
        }
        // Runs the click the touch produced before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGiftGoesOutInTheCountTypedAndShowsInTheChat() throws Exception {
        final LookingActivity looking = Robolectric.buildActivity(LookingActivity.class, intent()).setup().get();
        Wait.until(() -> texts(layout(looking)).contains("Ann进入直播间"));
        View panel = giftPanel(looking);
        // the panel asks for the wallet
        Wait.until(() -> "直播币: 100".equals(((TextView) looking.findViewById(R.id.living_money_tv)).getText().toString()));
        // The wallet is requested by user id as "wnId". The gift below sends "9" under that name,
        // taken from the wallet's answer.
        assertEquals("u1", backend.last("/trip/wenc/notecase").param("wnId"));

        // the second gift, three of them
        ((RecyclerView) panel.findViewById(R.id.gift_rv)).getChildAt(1).performClick();
        // Opens the count entry. The 3 typed next is confirmed by gift_send.
        panel.findViewById(R.id.gift_count_tv).performClick();
        ((EditText) panel.findViewById(R.id.looking_gift_et)).setText("3");
        panel.findViewById(R.id.gift_send).performClick();
        // Lays the panel out again after the count entry, so the send button's position is
        // current.
        layOut(panel);
        // The tap goes by touch where the button lies, not by performClick, so a button off the
        // visible panel fails.
        tap(panel, panel.findViewById(R.id.bt_send_gift));
        Wait.until(() -> texts(layout(looking)).contains("Ann: 送一个游船"));
        // The second gift row sends giftId "2", and the live is sent by its "liveId" extra.
        Backend.Request sent = backend.last("/trip/mygft/gifts");
        assertEquals("2", sent.param("giftId"));
        assertEquals("3", sent.param("giftNum"));
        assertEquals("5", sent.param("liveBroadId"));
        assertEquals("u1", sent.param("fromUser"));
        assertEquals("9", sent.param("wnId"));
    }

    @Test
    public void followSendsTheLivesId() throws Exception {
        final LookingActivity looking = Robolectric.buildActivity(LookingActivity.class, intent()).setup().get();
        looking.findViewById(R.id.looking_focus_tv).performClick();
        // The follow button hides once the follow succeeds.
        Wait.until(() -> looking.findViewById(R.id.looking_focus_tv).getVisibility() == View.GONE);
        assertEquals("5", backend.last("/trip/liveBroad/focusLiveBroad").param("broadId"));
    }

    @Test
    public void aViewerNotSignedInIsNotLetIntoTheChat() throws Exception {
        // The user is cleared before the activity is built.
        GlobalVariable.setUserInfo(null);
        LookingActivity looking = Robolectric.buildActivity(LookingActivity.class, intent()).setup().get();
        Wait.settle();
        // No join line may appear at all, for any name.
        assertFalse(texts(looking.findViewById(R.id.chat_listview)).contains("进入直播间"));
    }
}
