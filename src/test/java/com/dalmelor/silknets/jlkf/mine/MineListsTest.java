/*
 * Checks the signed-in user's message list, the cash status screen a withdrawal message opens, the
 * follow list and both collection tabs under Robolectric, against a local Backend serving one
 * folder. row() lays a RecyclerView out at phone size so its layout manager holds views for the
 * visible positions. pullUp() scrolls to the end and pulls the list's parent to ask for the next
 * page. Each test waits for the first page's item count before it touches rows, then checks the
 * screen and the recorded request: method, query params or JSON body. The signed-in user is set
 * before each test and cleared after it.
 */
package com.dalmelor.silknets.jlkf.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Gestures;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.mine.activitys.CashStatusActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.MineFollowActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.MineMessageActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.MinecollectionActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My messages (and the cash status a withdrawal message opens), follows and collections
 * load from the backend for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /**
     * A single folder serves every endpoint used here: messages, cash status, join answers,
     * follows and collections.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/messages"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        // Message and follow requests are checked for this id as their userId.
        user.userId = "u1";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /**
     * Lays the list out at 1080 by 1920 and returns the row view at a position. findViewByPosition
     * finds only views that are laid out, so a position below the visible height gives null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls the list to its end and pulls it up there, as a user does for the next page. */
    private static void pullUp(RecyclerView list) {
        // Puts the last item on screen so the pull happens at the list's end, where the refresh
        // layout treats it as a request for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Runs the scroll and layout passes that the scroll posted, before the gesture is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The parent is taken as the pull layout, so this works only where the RecyclerView sits
        // directly inside its refresh layout.
        View layout = (View) list.getParent();
        Gestures.pullUp(layout);
    }

    @Test
    public void messagesLoadAndWithdrawalOpensItsStatus() throws Exception {
        MineMessageActivity activity = Robolectric.buildActivity(MineMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMessageActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.mineMsgRecyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        Backend.Request request = backend.last("/trip/mesd/messageDetails/user");
        assertEquals("u1", request.param("userId"));
        // The first load asks for page 1; the pull further down must ask for page 2.
        assertEquals("1", request.param("pageId"));

        View withdrawal = row(list, 0);
        assertEquals("提现申请", ((TextView) withdrawal.findViewById(R.id.type_title_tv)).getText().toString());
        assertEquals("欢迎使用马踏飞燕", ((TextView) row(list, 1).findViewById(R.id.type_context_tv)).getText().toString());

        // The click starts CashStatusActivity with the message id as an int extra, 31 for this
        // row.
        withdrawal.findViewById(R.id.type_one_item_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("id", 0));

        // The recorded Intent is fed back in, so the status screen gets the same extras the app
        // would pass.
        final CashStatusActivity status = Robolectric.buildActivity(CashStatusActivity.class, next).setup().get();
        Wait.until(() -> "已到账".equals(((TextView) status.findViewById(R.id.cashState_tv)).getText().toString()));
        // The int extra 31 reaches the detail endpoint as the string param "31".
        assertEquals("31", backend.last("/trip/wdc/withdrawcash/detail").param("id"));
        assertEquals("招商银行 6225 **** 0001", ((TextView) status.findViewById(R.id.cashBank_tv)).getText().toString());

        // pulling up at the end of the list adds the next page
        pullUp(list);
        // Eight items: the four from page 1 plus four from page 2.
        Wait.until(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("2", backend.last("/trip/mesd/messageDetails/user").param("pageId"));
    }

    @Test
    public void longPressThenYesDeletesTheMessage() throws Exception {
        MineMessageActivity activity = Robolectric.buildActivity(MineMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMessageActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.mineMsgRecyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);

        // The long press opens a confirm dialog, which is read back as the latest dialog.
        row(list, 0).findViewById(R.id.type_one_item_ll).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The row leaves the list only after the DELETE answer, so the test waits for the count to
        // drop from 4 to 3.
        dialog.findViewById(R.id.submit_qui).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        Backend.Request delete = backend.last("/trip/mesd/messageDetails");
        assertEquals("DELETE", delete.method);
        assertEquals("31", delete.param("id"));
    }

    @Test
    public void agreeOnTheSecondJoinRequestAnswersThatRow() throws Exception {
        MineMessageActivity activity = Robolectric.buildActivity(MineMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMessageActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.mineMsgRecyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);

        // The name check makes sure the agree click goes to the intended join request, not the
        // first one.
        View second = row(list, 3);
        assertEquals("沙洲客", ((TextView) second.findViewById(R.id.userName_tv)).getText().toString());
        second.findViewById(R.id.agree_btn).performClick();
        Wait.until(() -> backend.last("/trip/joinc/joinCircle") != null);
        // The join answer is sent as a JSON body. messageId 34 and recordId 52 belong to this row,
        // which shows the button answers its own row.
        JSONObject join = new JSONObject(backend.last("/trip/joinc/joinCircle").body);
        assertEquals("34", join.getString("messageId"));
        assertEquals("52", join.getString("recordId"));
        assertEquals("1", join.getString("state"));
        Wait.until(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followsAndCollectedVideosLoad() throws Exception {
        MineFollowActivity follows = Robolectric.buildActivity(MineFollowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineFollowActivity.class)).setup().get();
        final RecyclerView followList = (RecyclerView) follows.findViewById(R.id.recyclerView_fouces);
        // The adapter can still be null when the wait starts, so it is checked before the count.
        Wait.until(() -> followList.getAdapter() != null && followList.getAdapter().getItemCount() == 2);
        assertEquals("1", backend.last("/trip/weConcern/list.do").param("wcState"));
        assertEquals("山行者", ((TextView) row(followList, 0).findViewById(R.id.userName_tv)).getText().toString());
        pullUp(followList);
        Wait.until(() -> followList.getAdapter().getItemCount() == 4);
        // The follow list pages by pageNo, while the message list uses pageId.
        assertEquals("2", backend.last("/trip/weConcern/list.do").param("pageNo"));

        MinecollectionActivity collection = Robolectric.buildActivity(MinecollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MinecollectionActivity.class)).setup().get();
        final RecyclerView videos = (RecyclerView) collection.findViewById(R.id.mineCollecRcView);
        assertNotNull(videos);
        Wait.until(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);
        assertEquals("鸣沙山日落", ((TextView) row(videos, 0).findViewById(R.id.coloe_vd_title)).getText().toString());
        pullUp(videos);
        Wait.until(() -> videos.getAdapter().getItemCount() == 2);

        // Each tab's fragment holds a list with the same id, so an activity-wide lookup would find
        // the first tab's list. The second tab's list is found through its fragment's own view.
        final RecyclerView topics = (RecyclerView) collection.fragMentList.get(1).getView().findViewById(R.id.mineCollecRcView);
        collection.findViewById(R.id.colle_huaTi_rbtn).performClick();
        // the tab reloads its first page; pull up only after that answer is in
        Wait.until(() -> backend.requests().stream().filter(r -> r.path.endsWith("/collectTopic")).count() == 2
                && topics.getAdapter().getItemCount() == 1);
        // Lets the tab's reload finish so that no first-page request is still in flight when the
        // pull asks for page 2.
        Wait.settle();
        pullUp(topics);
        Wait.until(() -> topics.getAdapter().getItemCount() == 2);
    }
}
