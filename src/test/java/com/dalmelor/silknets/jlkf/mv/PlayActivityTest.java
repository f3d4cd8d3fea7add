/*
 * Robolectric tests that drive PlayActivity against a Backend serving the files under
 * live-mv/play. setUp installs a logged-in user in GlobalVariable, and tearDown clears that user
 * and stops the server, so the next test starts clean. open() builds the activity with a video id
 * and URL, then waits until the comment list has been asked for and a comment from the data is on
 * screen; most tests start from it. The checks then read the requests the Backend recorded, either
 * the last one for a path or all whose path ends with a suffix, to see what the activity sent and
 * what it held back.
 */
package com.dalmelor.silknets.jlkf.mv;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.com.oblenex.venvy.param.JjVideoView;
import server.Backend;

import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.layout;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.requests;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playing a video: the player gets the video's URL, the description and the comments load,
 * and a comment posts and reloads the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server over the play data;
        // collectingBeforeTheVideosDetailsCameDoesNothing swaps it for one over an empty folder.
        backend = Backend.start(new File("src/test/resources/live-mv/play"));
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.token = "t-1";
        user.nickname = "Ann";
        // The user is kept in static state shared by all tests, which is why tearDown sets it back
        // to null.
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    private PlayActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        intent.putExtra("mvId", "11");
        intent.putExtra("liveUrl", "http://video.example/11.mp4");
        final PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Waiting on both the request and the shown text means the reply has been bound to the
        // screen, not just sent.
        Wait.until(() -> backend.last("/trip/video/listVideoCommentAndReply") != null
                && texts(layout(play)).contains("拍得真好"));
        return play;
    }

    @Test
    public void playsTheVideoShowsDescriptionAndCommentsAndPostsAComment() throws Exception {
        final PlayActivity play = open();
        assertEquals("11", backend.last("/trip/video/getVideo").param("videoId"));
        // The URL from the "liveUrl" extra has to reach the player unchanged.
        assertEquals("http://video.example/11.mp4", ((JjVideoView) play.findViewById(R.id.video)).getResourceVideo());
        assertEquals("断桥残雪", ((TextView) play.findViewById(R.id.play_mv_title_tv)).getText().toString());
        assertTrue(texts(layout(play)).contains("西湖十景之一，冬日雪后最美。"));
        assertEquals("11", backend.last("/trip/video/listVideoCommentAndReply").param("videoId"));

        // the comment tab shows the input bar; a comment posts and the comments reload
        play.findViewById(R.id.play_commment_tv).performClick();
        // Page 1 of the pager is the comments page, which carries the input bar.
        assertEquals(1, ((ViewPager) play.findViewById(R.id.play_vp)).getCurrentItem());
        play.sendEt.setText("想去看雪");
        play.sendIv.performClick();
        // Two comment list requests are expected: the first made when the screen opened, the
        // second the reload after posting.
        Wait.until(() -> requests(backend, "/trip/video/listVideoCommentAndReply").size() == 2);
        Backend.Request sent = backend.last("/trip/video/insertComment");
        assertEquals("POST", sent.method);
        assertEquals("想去看雪", sent.param("content"));
        assertEquals("11", sent.param("videoId"));
        assertEquals("u1", sent.param("userId"));
        // The count comes from the reloaded comments, so it shows the reload was bound and not
        // just requested.
        assertEquals(2, play.allCommentNum);
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        PlayActivity play = open();
        play.sendEt.setText("");
        play.sendIv.performClick();
        // layout idles the main looper, so any click work that was posted runs before the requests
        // are counted.
        layout(play);
        assertEquals(0, requests(backend, "/trip/video/insertComment").size());
    }

    @Test
    public void collectingBeforeTheVideosDetailsCameDoesNothing() throws Exception {
        // The default server is stopped first so that only one runs; tearDown then stops the
        // replacement.
        backend.shutdown();
        // no data here: the video's details never come
        backend = Backend.start(new File("src/test/resources/live-mv/play/none"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        intent.putExtra("mvId", "11");
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Only the request is awaited: the empty folder gives no answer, so the video's details
        // never arrive.
        Wait.until(() -> backend.last("/trip/video/getVideo") != null);
        play.findViewById(R.id.play_collect_iv).performClick();
        layout(play);
        assertEquals(0, requests(backend, "/trip/video/focusVideo").size());
    }

    @Test
    public void collectingNeedsALogin() throws Exception {
        // The user is cleared before the screen opens, so the activity sees no login from the
        // start.
        GlobalVariable.setUserInfo(null);
        PlayActivity play = open();
        play.findViewById(R.id.play_collect_iv).performClick();
        layout(play);
        assertEquals(0, requests(backend, "/trip/video/focusVideo").size());
        // Instead of a request, the click shows a popup window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
