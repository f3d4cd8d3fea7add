/*
 * Runs PlayLiveActivity under Robolectric against a Backend started on the live resources
 * directory, with user u1 put in GlobalVariable before each test and cleared after. The test
 * object registers on the default EventBus so that onEventMainThread records the content of every
 * DanMuEvent posted while it is registered. Each test builds the activity with a liveId extra and
 * waits until liveBroadBean is set. It then checks either the video view's address or the chat
 * send path.
 */
package com.dalmelor.silknets.jlkf.live;

import android.content.Intent;
import android.widget.TextView;

import cn.com.oblenex.venvy.param.JjVideoView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.live.activity.PlayLiveActivity;
import com.dalmelor.silknets.jlkf.live.event.DanMuEvent;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import server.Backend;

import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.layout;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A live with its chat and description pages: the live's info loads, the chat page joins
 * the room, and a sent message shows in the chat and goes out as a danmu. The player plays the
 * live's own address.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayLiveActivityTest {
    /**
     * Started fresh in each setUp and shut down in tearDown; last(path) is read to see what the
     * activity sent to a path.
     */
    private Backend backend;
    /**
     * JUnit makes a new test object per test, so this list starts empty in every test.
     */
    private final List<String> danmus = new ArrayList<>();

    /**
     * Public and named in the onEvent style so that EventBus's register(this) finds it; it only
     * receives events while this object is registered.
     */
    public void onEventMainThread(DanMuEvent event) {
        danmus.add(event.getContent());
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/live"));
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.token = "t-1";
        user.nickname = "Ann";
        GlobalVariable.setUserInfo(user);
        // The default EventBus is shared by the whole process, so tearDown must unregister this
        // object or later tests would feed events into it.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void playsTheLivesOwnAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLiveActivity.class);
        intent.putExtra("liveId", "5");
        final PlayLiveActivity live = Robolectric.buildActivity(PlayLiveActivity.class, intent).setup().get();
        // The live info arrives asynchronously, so the video view is read only after liveBroadBean
        // is filled.
        Wait.until(() -> live.liveBroadBean != null);
        assertEquals("rtmp://live.example/room5", ((JjVideoView) live.findViewById(R.id.video)).getResourceVideo());
    }

    @Test
    public void chatMessageShowsInListAndAsDanmu() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLiveActivity.class);
        intent.putExtra("liveId", "5");
        final PlayLiveActivity live = Robolectric.buildActivity(PlayLiveActivity.class, intent).setup().get();
        Wait.until(() -> live.liveBroadBean != null);
        // The fetch must carry the intent's liveId as broadId.
        assertEquals("5", backend.last("/trip/liveBroad/getliveBroadById").param("broadId"));
        assertEquals("西湖音乐喷泉", ((TextView) live.findViewById(R.id.live_play_title_tv)).getText().toString());
        layout(live);

        live.sendEt2.setText("喷泉开始了");
        live.sendIv2.performClick();
        // The message reaches the list asynchronously, so each poll runs layout again and searches
        // the texts of the whole view tree.
        Wait.until(() -> texts(layout(live)).contains("喷泉开始了"));
        assertTrue(texts(live.findViewById(R.id.square_lv_list)).contains("喷泉开始了"));
        // After a send the input is emptied, and exactly one danmu with the same text was posted,
        // so a send posted twice would fail the size check.
        assertEquals("", live.sendEt2.getText().toString());
        assertEquals(1, danmus.size());
        assertEquals("喷泉开始了", danmus.get(0));
    }
}
