package com.dalmelor.silknets.jlkf.circle;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.circle.activity.CricleDetialActivity;
import com.dalmelor.silknets.jlkf.circle.beans.CircleCommentBeen;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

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
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import com.dalmelor.silknets.Gestures;
import com.dalmelor.silknets.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Topics: a topic's detail loads its body and its comments; a member's comment and a reply
 * to a comment are posted with the fields the server expects; a user who has not joined the
 * circle cannot comment.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-main/topic"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        // The reloads that a post starts are let finish, so none fails on the stopped backend
        // and toasts into the next test.
        Wait.settle();
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /** Opened the way HomePageActivity opens a topic: its id and the user's join state. */
    private CricleDetialActivity open(String joinState) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricleDetialActivity.class)
                .putExtra("ctId", "71").putExtra("joinState", joinState);
        return Robolectric.buildActivity(CricleDetialActivity.class, intent).setup().get();
    }

    /** The comments posted so far; a post's success reloads the comments with a GET to the same path. */
    private List<Backend.Request> posts() {
        List<Backend.Request> posts = new ArrayList<>();
        for (Backend.Request request : backend.requests()) {
            if ("POST".equals(request.method) && request.path.endsWith("/topicC/topicComment")) posts.add(request);
        }
        return posts;
    }

    @Test
    public void detailShowsCommentsAndPostsCommentAndReply() throws Exception {
        final CricleDetialActivity activity = open("1");
        final ListView list = (ListView) activity.findViewById(R.id.lv_comment_detial);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Tried it last week, lovely.", ((CircleCommentBeen.DataBean.ParamsBean.TopicCommentListBean)
                list.getAdapter().getItem(1)).getTcContent());
        assertEquals("71", backend.last("/cirTop/circleTopic/coments").param("id"));
        assertEquals("71", backend.last("/topicC/topicComment").param("ctId"));

        EditText input = (EditText) activity.findViewById(R.id.et_comment_detail);
        input.setText("Thanks for the tip");
        activity.findViewById(R.id.iv_comment_detail).performClick();
        Wait.until(() -> posts().size() == 1 && "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.Request comment = posts().get(0);
        assertEquals("Thanks for the tip", comment.form.get("tcContent"));
        assertEquals("71", comment.form.get("ctId"));
        assertEquals("u-me", comment.form.get("commentUser"));
        assertNull(comment.form.get("replyUser"));
        assertEquals("", input.getText().toString());

        // Tapping a comment's reply icon turns the next send into a reply to that comment.
        list.getAdapter().getView(1, null, list).findViewById(R.id.pinglun_pic).performClick();
        input.setText("Which month?");
        activity.findViewById(R.id.iv_comment_detail).performClick();
        Wait.until(() -> posts().size() == 2);
        Backend.Request reply = posts().get(1);
        assertEquals("Which month?", reply.form.get("tcContent"));
        assertEquals("u-bob", reply.form.get("replyUser"));
        assertEquals("501", reply.form.get("commentId"));
    }

    /** A next page of comments that fails to come is asked for again on the next pull, not skipped. */
    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        CricleDetialActivity activity = open("1");
        final ListView list = (ListView) activity.findViewById(R.id.lv_comment_detial);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        backend.shutdown(); // a folder without the comments, so page 2 fails
        backend = Backend.start(new File("src/test/resources/jlkf-main/circle"));
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) activity.findViewById(R.id.refreshView);
        Gestures.pullUp(layout);
        Wait.until(() -> backend.last("/topicC/topicComment") != null);
        Wait.settle();
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/topic"));
        Gestures.pullUp(layout);
        Wait.until(() -> list.getAdapter().getCount() == 3);
        assertEquals("2", backend.last("/topicC/topicComment").param("pageId"));
    }

    @Test
    public void userOutsideTheCircleCannotComment() throws Exception {
        CricleDetialActivity activity = open("2");
        Wait.until(() -> backend.last("/topicC/topicComment") != null);
        ((EditText) activity.findViewById(R.id.et_comment_detail)).setText("Hello");
        activity.findViewById(R.id.iv_comment_detail).performClick();
        Wait.until(() -> true);
        assertEquals("您尚未加入圈子，不能发表评论", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no spinner left over the screen
        assertTrue(posts().isEmpty());
    }
}
