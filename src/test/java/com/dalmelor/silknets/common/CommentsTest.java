package com.dalmelor.silknets.common;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.CommentActivity;
import com.dalmelor.silknets.common.activity.WriteCommentActivity;
import com.dalmelor.silknets.common.fragment.AllCommentFragment;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job "comments": an item's comment list comes from the server page by page; writing a comment
 * refuses an empty text (and a missing score outside travel notes) and posts the comment with the
 * user's token.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/core/comments"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.nickname = "Ann";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void commentListShowsTheFirstPageOfTheItem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("type", "poi").putExtra("Id", "p-1");
        final CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list_all_comment);
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        assertTrue(activity.mPageManager.getShowFragment() instanceof AllCommentFragment);
        assertEquals("全部点评", ((TextView) activity.findViewById(R.id.txt_comment_title)).getText().toString());
        Backend.Request request = backend.last("/comments");
        assertEquals("1", request.param("page"));
        assertEquals("10", request.param("size"));
        assertEquals("p-1", request.param("typeId"));
        TextView content = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_comment_content);
        assertEquals("Crowded at noon.", content.getText().toString());
    }

    @Test
    public void writeRefusesEmptyTextAndMissingScoreThenPostsTheNoteComment() throws Exception {
        WriteCommentActivity poi = Robolectric.buildActivity(WriteCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("type", "poi").putExtra("Id", "p-1"))
                .setup().get();
        poi.findViewById(R.id.btn_send_comment).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) poi.findViewById(R.id.edit_comment)).setText("Nice");
        poi.findViewById(R.id.btn_send_comment).performClick();
        assertEquals("评分不能为0", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(backend.last("/comments"));

        final WriteCommentActivity note = Robolectric.buildActivity(WriteCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("type", "note").putExtra("Id", "n-7"))
                .setup().get();
        ((EditText) note.findViewById(R.id.edit_comment)).setText("  A fine trip  ");
        note.findViewById(R.id.btn_send_comment).performClick();
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                return note.isFinishing();
            }
        });
        Backend.Request post = backend.last("/comments");
        assertEquals("POST", post.method);
        assertTrue(post.body.contains("\"content\":\"A fine trip\""));
        assertTrue(post.body.contains("\"typeId\":\"n-7\""));
        assertTrue(post.body.contains("\"type\":\"note\""));
        assertTrue(post.body.contains("\"image_urls\":[]"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(poi.isFinishing());
    }
}
