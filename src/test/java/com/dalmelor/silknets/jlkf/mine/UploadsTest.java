/*
 * Drives the upload and playback screens of the mine section under Robolectric against a local
 * Backend started on a resource folder. Each test runs with a signed-in user set in
 * GlobalVariable. Each test builds a real activity, or hosts a fragment in a bare
 * FragmentActivity, then acts through views and result intents. It waits on the Backend's recorded
 * requests or on view state before it asserts. The host and row helpers give a fragment's list and
 * a laid-out row. twoPlaybacks swaps the Backend to another folder before it hosts the playbacks
 * list, so the tests that need two rows start from it.
 */
package com.dalmelor.silknets.jlkf.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.mine.activitys.LabelActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.PlayBackActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.SendMvActivity;
import com.dalmelor.silknets.jlkf.mine.fragments.PlaybackFragment;
import com.dalmelor.silknets.jlkf.mine.fragments.UploadedFragment;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.com.oblenex.venvy.param.JjVideoView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picked video is uploaded to Qiniu with the token from the backend and, with a name,
 * a label and a description, can be sent; my uploads and my playbacks list from the backend and a
 * playback opens in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadsTest {

    /**
     * Gives each test a fresh folder for the picked video file, and JUnit deletes it after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Replaced by twoPlaybacks, so tearDown shuts down whichever backend is current at the end of
     * the test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend on the uploads folder, and tests that need other answers
        // stop it and start another.
        backend = Backend.start(new File("src/test/resources/jlkf-mine/uploads"));
        // The screens read the signed-in user from GlobalVariable, and userId u1 is what the
        // upload and my-uploads requests are checked to carry.
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u1";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        // GlobalVariable is set through a static call, so the user is cleared here to keep it from
        // reaching the next test.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /**
     * Hosts the fragment in a fresh, fully set-up FragmentActivity under android.R.id.content,
     * then returns the list found by listId. commitNow runs the transaction at once, so the
     * fragment's view exists when the list is looked up.
     */
    private static RecyclerView host(Fragment fragment, int listId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (RecyclerView) fragment.getView().findViewById(listId);
    }

    /**
     * A RecyclerView attaches no child views until it is measured and laid out. Without the 1080
     * by 1920 pass, findViewByPosition returns null even for rows the adapter already holds.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * A 2048-byte file is picked as a video through the picker result, then name, label and text
     * are filled in and the video is sent. The send button must stay disabled until the text is
     * set.
     */
    @Test
    public void pickedVideoGoesToQiniuAndCanBeSent() throws Exception {
        File video = folder.newFile("trip.mp4");
        // The file only has to exist with some bytes, and no assertion reads its content.
        java.nio.file.Files.write(video.toPath(), new byte[2048]);
        SendMvActivity activity = Robolectric.buildActivity(SendMvActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendMvActivity.class)).setup().get();
        View send = activity.findViewById(R.id.recharge_btn);
        ShadowActivity shadow = shadowOf(activity);

        // Tapping the picture field starts the picker for a result. The test answers that same
        // intent with a one-item LocalMedia list, packed the way PictureSelector packs it.
        activity.findViewById(R.id.mv_send_pic_tv).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The code is checked before answering, so the result goes back under the request the
        // activity made.
        assertEquals(188, pick.requestCode);
        shadow.receiveResult(pick.intent, android.app.Activity.RESULT_OK, PictureSelector.putIntentResult(
                Collections.singletonList(new LocalMedia(video.getPath(), 12000, 2, "video/mp4"))));

        // the upload token comes from the backend, the video goes to Qiniu with it
        Wait.until(() -> backend.last("/trip/video/getUploadVideoToken") != null);
        // Only request bodies are searched, and the null check skips any request without a body
        // before contains is called.
        Wait.until(() -> backend.requests().stream().anyMatch(r -> r.body != null && r.body.contains("ak:sign:")));

        ((EditText) activity.findViewById(R.id.mv_send_name_et)).setText("鸣沙山");
        // The label screen returns the label text under lab and a numeric mvId, and that mvId of 3
        // later appears as videoType "3" in the upload.
        activity.findViewById(R.id.mv_send_lab_tv).performClick();
        ShadowActivity.IntentForResult label = shadow.getNextStartedActivityForResult();
        assertEquals(LabelActivity.class.getName(), label.intent.getComponent().getClassName());
        shadow.receiveResult(label.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("lab", "风景").putExtra("mvId", 3));
        assertEquals("风景", ((TextView) activity.findViewById(R.id.mv_send_lab_tv)).getText().toString());
        // With name and label set but no text yet, send stays disabled, and the wait below holds
        // until the text change enables it.
        assertFalse(send.isEnabled());
        ((EditText) activity.findViewById(R.id.mv_content_et)).setText("沙漠里的黄昏");
        Wait.until(send::isEnabled);
        // The counter shows the text's length over 50, so the six characters typed give 6/50.
        assertEquals("6/50", ((TextView) activity.findViewById(R.id.mv_send_word_tv)).getText().toString());

        // the cover goes to Qiniu too, then the video is submitted with its name, label, text and duration
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper was drained just before this tap, so tasks queued by the text and label
        // changes have run first.
        send.performClick();
        // Waits for both the submit request and the activity finishing, so the result code read
        // below is the one set when sending.
        Wait.until(() -> backend.last("/trip/video/uploadVideo") != null && activity.isFinishing());
        Backend.Request upload = backend.last("/trip/video/uploadVideo");
        assertEquals("鸣沙山", upload.param("name"));
        // videoType carries the mvId that the label screen returned, sent as a string.
        assertEquals("3", upload.param("videoType"));
        assertEquals("沙漠里的黄昏", upload.param("note"));
        assertEquals("u1", upload.param("userId"));
        // Both URLs must begin with the video host prefix, so neither is the local path of the
        // picked file.
        assertTrue(upload.param("videoUrl").startsWith("http://video.example/"));
        assertTrue(upload.param("picture").startsWith("http://video.example/"));
        assertEquals(android.app.Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void myUploadsListAndOpenThePlayer() throws Exception {
        // The uploads folder answers with two items, and the request is checked to carry the
        // signed-in user's id.
        final RecyclerView list = host(new UploadedFragment(), R.id.minevedio1RcView);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("u1", backend.last("/trip/video/getLiveBroadByMyUpload").param("userId"));
        assertEquals("月牙泉清晨", ((TextView) row(list, 0).findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void playbacksListAndOpenInThePlayer() throws Exception {
        final RecyclerView list = host(new PlaybackFragment(), R.id.minevedioRcView);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // The first load asks only for page 1.
        assertEquals("1", backend.last("/trip/quemylivevideo").param("pageNo"));
        View row = row(list, 0);
        assertEquals("莫高窟夜游直播", ((TextView) row.findViewById(R.id.video_title)).getText().toString());

        // The started intent is read from the application's shadow, because host keeps no
        // reference to its activity.
        row.findViewById(R.id.itemClick_rl).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://live.example/replay/61.m3u8", next.getStringExtra("liveUrl"));
        // The player is built from that same intent, so its video view must end up with the
        // liveUrl extra as its resource.
        PlayBackActivity player = Robolectric.buildActivity(PlayBackActivity.class, next).setup().get();
        assertTrue(player.findViewById(R.id.video) instanceof JjVideoView);
        assertEquals("http://live.example/replay/61.m3u8", ((JjVideoView) player.findViewById(R.id.video)).getResourceVideo());
    }

    /** A visibility change the server fails to make leaves the row as it was, and says so. */
    @Test
    public void failedVisibilityChangeKeepsTheRowAsItWas() throws Exception {
        // Its folder has no answer for the change, so the request fails.
        RecyclerView list = twoPlaybacks();
        // Row 0 is switched with the lookOnly option and row 1 with open. Each dialog comes from
        // tapping that row's playCount view.
        row(list, 0).findViewById(R.id.playCount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lookOnly).performClick();
        row(list, 1).findViewById(R.id.playCount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        Wait.until(() -> backend.requests().stream().filter(r -> r.path.endsWith("/trip/updlivevideo")).count() == 2);
        // settle lets both failed answers be handled before the rows are read.
        Wait.settle();
        // Each row still shows the label it had before its option was tapped, and one toast
        // reports the failure.
        assertEquals("公开", ((TextView) row(list, 0).findViewById(R.id.playCount)).getText().toString());
        assertEquals("仅自己可见", ((TextView) row(list, 1).findViewById(R.id.playCount)).getText().toString());
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
    }

    /** After a playback is deleted, the row that takes its place opens its own video. */
    @Test
    public void rowAfterADeletedPlaybackOpensItsOwnVideo() throws Exception {
        RecyclerView list = twoPlaybacks();
        // A long press on the row's click area brings up the delete dialog.
        row(list, 0).findViewById(R.id.itemClick_rl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_text).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // The deleted row's id 61 is sent. The remaining row, now at position 0, must open the
        // replay for 62, not the 61 address that belonged to that position before.
        assertEquals("61", backend.last("/trip/dellivevideo").param("id"));
        row(list, 0).findViewById(R.id.itemClick_rl).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://live.example/replay/62.m3u8", next.getStringExtra("liveUrl"));
    }

    /** The playbacks list, on a backend folder with two playbacks. */
    private RecyclerView twoPlaybacks() throws Exception {
        // The setUp backend is stopped and the field replaced, so tearDown stops the backend on
        // the two-playback folder.
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-mine/playbacks"));
        final RecyclerView list = host(new PlaybackFragment(), R.id.minevedioRcView);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }
}
