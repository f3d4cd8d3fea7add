/*
 * Covers four personal screens against one fixture backend under personal/comments: the user's own
 * comment list with failing and succeeding deletes, the comments of one guide, the score page with
 * its rules dialog, and the invite list. The @Before method signs in user u1001 with a token and
 * starts the backend. The @After method signs out and stops it, so each test starts from the same
 * signed-in state. Tests wait with Wait.until on the view or backend state they need, then assert.
 * Where a list needs no layout, rows are built straight from the adapter with getView.
 */
package com.dalmelor.silknets.personal;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.AllCommentActivity;
import com.dalmelor.silknets.personal.activity.InviteNotesActivity;
import com.dalmelor.silknets.personal.activity.MyScoreActivity;
import com.dalmelor.silknets.personal.activity.PersonalCommentActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My comments with delete, all comments of a guide, my score and its rules, invite notes. */
@RunWith(RobolectricTestRunner.class)
public class CommentsScoreTest {

    private Backend backend;

    /**
     * The user id appears in request paths such as /users/u1001/comments and in the invite body,
     * so the tests depend on this exact id.
     */
    @Before
    public void signedIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setToken("tok-1001");
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/personal/comments"));
    }

    @After
    public void stop() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void myCommentsAreListedAndDeleted() throws Exception {
        PersonalCommentActivity activity = Robolectric.buildActivity(PersonalCommentActivity.class, new Intent()).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list_comment);
        // The fixture holds two comments, and the adapter is set only after the response arrives.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The first page is requested as page 1.
        assertEquals("1", backend.last("/users/u1001/comments").param("page"));
        // getView with a null convertView builds a fresh row bound to item 0, so its trash button
        // acts on that comment.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("城墙", ((TextView) first.findViewById(R.id.txt_comment_title)).getText().toString());

        // c2 has no answer on the server (404): the row stays and the failure is shown
        list.getAdapter().getView(1, null, list).findViewById(R.id.img_comment_trash).performClick();
        Wait.until(() -> "删除失败,请重试~~".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete leaves the count at two, so a row is removed only on success.
        assertEquals(2, list.getAdapter().getCount());

        // The row built earlier is still bound to c1, so its trash button deletes c1.
        first.findViewById(R.id.img_comment_trash).performClick();
        Wait.until(() -> list.getAdapter().getCount() == 1);
        // The delete goes out as an HTTP DELETE on the comment's own path.
        assertEquals("DELETE", backend.last("/comments/c1").method);
        // With c1 gone, position 0 now holds c2's content.
        assertEquals("Noodles were fine", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.txt_comment_content)).getText().toString());
    }

    @Test
    public void twoDeletesAtOnceRemoveTheDeletedComment() throws Exception {
        PersonalCommentActivity activity = Robolectric.buildActivity(PersonalCommentActivity.class, new Intent()).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list_comment);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // c1 is deleted, c2 fails (404); both are tapped before either answer arrives
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_comment_trash).performClick();
        list.getAdapter().getView(1, null, list).findViewById(R.id.img_comment_trash).performClick();
        // Ends only when c2's failure toast has shown and one row is left. The check below then
        // proves the row left is c2, not c1.
        Wait.until(() -> "删除失败,请重试~~".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 1);
        assertEquals("Noodles were fine", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.txt_comment_content)).getText().toString());
    }

    @Test
    public void allCommentsOfAGuideAreListed() throws Exception {
        // The extras s1 and 1 appear in the request path as /s1/1/, followed by 10.
        Intent intent = new Intent().putExtra("comment_seller_id", "s1").putExtra("comment_type", 1);
        AllCommentActivity activity = Robolectric.buildActivity(AllCommentActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.all_comment_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(backend.last("/publish/guide/all/comment/s1/1/10"));
        // Exact 1080 by 1920 specs lay the RecyclerView out so that getChildAt(0) exists; without
        // a layout the list has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Great guide", ((TextView) list.getChildAt(0).findViewById(R.id.item_localguide_comment_detail_tv)).getText().toString());
    }

    @Test
    public void myScoreShowsTotalAndRecords() throws Exception {
        MyScoreActivity activity = Robolectric.buildActivity(MyScoreActivity.class, new Intent()).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.my_score_num_tv);
        // The total is shown once the point list response arrives; 120 comes from the fixture.
        Wait.until(() -> "120".equals(total.getText().toString()));
        Backend.Request request = backend.last("/footmark/user/point/list");
        // The first page is asked for as pageNo 1 with a pageSize of 10.
        assertEquals("1", request.param("pageNo"));
        assertEquals("10", request.param("pageSize"));
    }

    @Test
    public void scoreRulesShowTheDefaultRuleOnAFreshApp() throws Exception {
        MyScoreActivity activity = Robolectric.buildActivity(MyScoreActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.score_rules_tv).performClick();
        // The rules dialog is a DialogFragment shown with the tag score_rule. Committing pending
        // transactions now lets findFragmentByTag find it.
        activity.getFragmentManager().executePendingTransactions();
        ListView rules = (ListView) ((DialogFragment) activity.getFragmentManager().findFragmentByTag("score_rule"))
                .getDialog().findViewById(R.id.dialog_update_content_rv);
        // A fresh app shows exactly one row, holding the default rule string from resources.
        assertEquals(1, rules.getAdapter().getCount());
        TextView row = (TextView) rules.getAdapter().getView(0, null, rules).findViewById(R.id.item_update_content_tv);
        assertEquals(activity.getString(R.string.default_rule_integration), row.getText().toString());
    }

    @Test
    public void inviteNotesListTheInvitedUsers() throws Exception {
        InviteNotesActivity activity = Robolectric.buildActivity(InviteNotesActivity.class, new Intent()).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.invite_notes_lv);
        Wait.until(() -> list.getAdapter().getCount() == 1);
        // The invite request body carries the signed-in user's id.
        assertTrue(backend.last("/travel/inviteList/").body.contains("u1001"));
        View row = list.getAdapter().getView(0, null, list);
        // The row's toString is the failure message, so a failed check shows which view tree
        // lacked the name.
        assertTrue(row.toString(), findText(row, "Bob"));
    }

    /**
     * Searches a view tree depth first for a TextView whose text equals text exactly, stopping at
     * the first match. contentEquals compares the CharSequence char by char, so styled text
     * matches too. A view that is neither a TextView nor a ViewGroup, or a group with no children,
     * yields false.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
