/*
 * Exercises the comment list and comment writing screens against a local Backend, with a user
 * holding a token and nickname put into GlobalVariable before each test and removed after it. The
 * list tests wait for the adapter to reach an expected row count, then read the query parameters
 * of the last /comments request. The write tests click send and check the toasts, the posted JSON
 * body and whether the activity finished. The photo test also checks the order of the upload and
 * the post in the backend's full request log. The paging test swaps in a second resource folder
 * that serves more than one page.
 */
package com.dalmelor.silknets.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.activity.CommentActivity;
import com.dalmelor.silknets.common.activity.WriteCommentActivity;
import com.dalmelor.silknets.common.fragment.AllCommentFragment;
import com.dalmelor.silknets.common.fragment.TravelCommentFragment;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Comments: an item's comment list comes from the server page by page; writing a comment
 * refuses an empty text (and a missing score outside travel notes) and posts the comment with the
 * user's token; chosen photos go to the Qiniu upload first and the comment carries their URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Gives the photo test a directory for its PNG file, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The replies for the comment list, the comment post, the upload token and the upload come
        // from this folder, going by the paths the tests inspect.
        backend = Backend.start(new File("src/test/resources/core/comments"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // Sets the current user in GlobalVariable; the screens read it from there when they send a
        // comment.
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.nickname = "Ann";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the user so that no later test runs logged in.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void commentListShowsTheFirstPageOfTheItem() throws Exception {
        // The extras "type" and "Id" choose whose comments are shown; with "poi" the all-comments
        // fragment is shown, as asserted below.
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
        // The first load asks for page 1, 10 per page, for the item id given in the intent.
        assertEquals("1", request.param("page"));
        assertEquals("10", request.param("size"));
        assertEquals("p-1", request.param("typeId"));
        // Row 1 holds the second comment of the reply.
        TextView content = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_comment_content);
        assertEquals("Crowded at noon.", content.getText().toString());
    }

    @Test
    public void writeRefusesEmptyTextAndMissingScoreThenPostsTheNoteComment() throws Exception {
        // A poi comment needs both text and a score, and both checks happen before any request is
        // sent.
        WriteCommentActivity poi = Robolectric.buildActivity(WriteCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("type", "poi").putExtra("Id", "p-1"))
                .setup().get();
        poi.findViewById(R.id.btn_send_comment).performClick();
        // Text is checked before the score, so a click with both missing shows the empty-text
        // toast.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) poi.findViewById(R.id.edit_comment)).setText("Nice");
        poi.findViewById(R.id.btn_send_comment).performClick();
        assertEquals("评分不能为0", ShadowToast.getTextOfLatestToast());
        // The pause gives any background request time to reach the backend before the test asserts
        // that none did.
        Thread.sleep(200);
        assertNull(backend.last("/comments"));

        // The note comment is sent without touching the score widget, which shows that the score
        // check does not apply to notes.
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
        // The padded text arrives trimmed, and with no photos chosen, image_urls is an empty
        // array.
        assertTrue(post.body.contains("\"content\":\"A fine trip\""));
        assertTrue(post.body.contains("\"typeId\":\"n-7\""));
        assertTrue(post.body.contains("\"type\":\"note\""));
        assertTrue(post.body.contains("\"image_urls\":[]"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The poi activity, whose sends were refused, stays open.
        assertFalse(poi.isFinishing());
    }

    @Test
    public void photosGoToQiniuFirstThenTheCommentCarriesTheirUrls() throws Exception {
        // Writes a real 8x8 PNG, so the URI picked later points to a readable image.
        File photo = folder.newFile("view.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final WriteCommentActivity activity = Robolectric.buildActivity(WriteCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("type", "poi").putExtra("Id", "p-1"))
                .setup().get();
        // The write screen asks for an upload token as soon as it opens; waiting here ensures that
        // request has been made before a photo is added.
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                return backend.last("/qiniu/token") != null;
            }
        });

        // the add cell opens the gallery; the chosen photo joins the grid
        GridView grid = (GridView) activity.findViewById(R.id.gridv_pic);
        // With no photos, cell 0 is the add cell; its click starts the gallery activity, which is
        // then built from the intent that was started.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_pic).performClick();
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The gallery starts a further activity for a result; answering it with RESULT_OK and the
        // file URI picks the PNG, after which the grid holds the photo plus the add cell, 2 cells.
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, grid.getAdapter().getCount());

        ((ViewGroup) activity.findViewById(R.id.cs_comment)).getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.edit_comment)).setText("Lovely");
        // The pause and idle let background work from the pick and the score tap reach the main
        // looper before sending. The tap on child index 3 of the score widget yields the score 4
        // asserted below.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_send_comment).performClick();
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        });
        // The full request log; the ordering check relies on its indexes.
        List<Backend.Request> all = backend.requests();
        Backend.Request post = backend.last("/comments");
        Backend.Request upload = null;
        for (Backend.Request request : all) {
            // Keeps the last request sent to the upload host.
            if ("upload.qiniu.com".equals(request.host)) upload = request;
        }
        assertTrue(upload.body.contains("ak:sign:"));
        // The upload has to come before the comment post, and the post carries the image URL from
        // the upload reply.
        assertTrue(all.indexOf(upload) < all.indexOf(post));
        assertTrue(post.body.contains("\"image_urls\":[\"http://img.example/c1.png\"]"));
        assertTrue(post.body.contains("\"score\":4"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOnTheAddCellAfterAPhotoIsRemovedKeepsTheRest() throws Exception {
        WriteCommentActivity activity = Robolectric.buildActivity(WriteCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("type", "poi").putExtra("Id", "p-1"))
                .setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridv_pic);
        // Seeds two photo paths straight into the adapter without going through the gallery.
        WriteCommentActivity.PicAdapter adapter = (WriteCommentActivity.PicAdapter) grid.getAdapter();
        adapter.setData(new ArrayList<String>(Arrays.asList("/photos/a.png", "/photos/b.png")));
        // Keeps cell 1's view so it can be passed back as the convert view after a removal, which
        // checks that a reused view is bound to the new content.
        View second = adapter.getView(1, null, grid);
        // Long-pressing the first photo removes it, leaving b.png plus the add cell: 2 cells.
        adapter.getView(0, null, grid).findViewById(R.id.img_pic).performLongClick();
        assertEquals(2, adapter.getCount());

        // the second cell's view now shows the add cell
        adapter.getView(1, second, grid).findViewById(R.id.img_pic).performLongClick();
        // Long-pressing the add cell removes nothing, so b.png stays at position 0 next to the add
        // cell.
        assertEquals(2, adapter.getCount());
        assertEquals("/photos/b.png", adapter.getItem(0));
    }

    @Test
    public void noteCommentsLoadTheNextPageWhenScrolledNearTheEnd() throws Exception {
        // This test needs the paged replies, so the per-test backend is replaced with one that
        // serves the second folder.
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/core/comment-pages"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("type", "note").putExtra("Id", "n-7");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        assertTrue(activity.mPageManager.getShowFragment() instanceof TravelCommentFragment);
        final ListView list = (ListView) activity.findViewById(R.id.list_all_comment);
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                // The first page from this folder fills 12 rows.
                return list.getAdapter() != null && list.getAdapter().getCount() == 12;
            }
        });
        assertEquals("1", backend.last("/comments").param("page"));

        // the row three from the end as the last one shown asks for page 2
        list.setSelection(9);
        // With the list one pixel tall and row 9 selected, row 9 is the last visible one; with 12
        // rows, that is three from the end (positions 9, 10, 11).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        assertEquals(9, list.getLastVisiblePosition());
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                // 24 rows means the second page was appended after the first rather than replacing
                // it.
                return list.getAdapter().getCount() == 24;
            }
        });
        Backend.Request next = backend.last("/comments");
        assertEquals("2", next.param("page"));
        // The request for the next page still names the item from the intent.
        assertEquals("n-7", next.param("typeId"));
    }
}
