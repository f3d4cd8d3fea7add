/*
 * Drives TravelFragment under Robolectric in a bare FragmentActivity against a local Backend, with
 * a signed-in user in GlobalVariable. The first test uses the travel resource folder. The other
 * two restart the Backend on a temporary folder and write its answer files themselves, so each
 * controls which of the recommended-lives and hot-video requests get an answer. Assertions wait on
 * header text, grid adapters and the count of recorded requests under /trip/, then settle before
 * the test ends.
 */
package com.dalmelor.silknets.jlkf.travel;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The travel fragment: it shows the ad and the hot videos from the server, the first video
 * large and the others in the grid, and a grid row's head opens that row's user page; the
 * recommended grid fills whichever of its reply and the hot videos' comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelFragmentTest {

    /**
     * Replaced by the tests that restart the backend, so tearDown always stops the current one.
     */
    private Backend backend;

    /**
     * Holds the backend root for tests that write their own answer files, and it starts empty in
     * each test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-main/travel"));
        // The fragment reads the signed-in user from GlobalVariable, and tearDown clears it again.
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void showsAdAndHotVideosAndOpensARowsUser() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views are in the host before they are looked
        // up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TravelFragment()).commitNow();
        final TextView ad = (TextView) host.findViewById(R.id.tv_adver_travel);
        final TextView head = (TextView) host.findViewById(R.id.tv_bseries_travel);
        final RecyclerView grid = (RecyclerView) host.findViewById(R.id.lv_sec_travel);
        // The ad text, the large first video's title and the grid's adapter come from separate
        // replies, so the wait holds until all three are in.
        Wait.until(() -> "Spring on the lake".equals(ad.getText().toString())
                && "Morning walk".equals(head.getText().toString()) && grid.getAdapter() != null);
        // positionId 8 and pageNo 1 are the values the fragment sends on its first load.
        assertEquals("8", backend.last("/adv/getAdvertisingOne").param("positionId"));
        assertEquals("1", backend.last("/quelivevideo").param("pageNo"));

        // Grid row 0 shows the second video, the first being the large one above.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 800);
        // findViewHolderForAdapterPosition returns null before layout, hence the measure and
        // layout at 320 by 800 just above.
        View row = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Night market", ((TextView) row.findViewById(R.id.textView7)).getText().toString());
        // The row's icon opens the user page and passes that row's user id, u-2, as data.
        row.findViewById(R.id.iv_icon_travel).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PesonaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u-2", next.getStringExtra("data"));
    }

    @Test
    public void recommendedLivesReplyBeforeTheHotVideosStillFillsItsGrid() throws Exception {
        backend.shutdown();
        // Restarted on the empty temporary folder, so the files written below are the only answers
        // and a path with no file gets no answer.
        backend = Backend.start(data.getRoot());
        File rec = new File(data.getRoot(), "trip/liveBroad/recomlivebroad.json");
        rec.getParentFile().mkdirs();
        // The recommended reply holds one live with id b-1 and no other fields.
        Files.write(rec.toPath(), "{\"data\":{\"params\":{\"liveBroad\":[{\"id\":\"b-1\"}]}}}".getBytes("UTF-8"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TravelFragment()).commitNow();
        final RecyclerView recGrid = (RecyclerView) host.findViewById(R.id.lv_fri_travel);
        final TextView empty = (TextView) host.findViewById(R.id.fragment_empty_tv);
        // The recommended lives come while the hot videos fail; the refresh brings only the hot videos.
        Wait.until(() -> recGrid.getLayoutManager() != null && "网络错误，请稍后再试".equals(empty.getText().toString()));
        // The hot-video answer is copied in and the recommended one removed, so the refresh
        // succeeds only for the hot videos.
        Files.copy(new File("src/test/resources/jlkf-main/travel/trip/quelivevideo.json").toPath(),
                new File(data.getRoot(), "trip/quelivevideo.json").toPath());
        rec.delete();
        ((TwinklingRefreshLayout) host.findViewById(R.id.twinklingRefreshLayout)).startRefresh();
        final TextView head = (TextView) host.findViewById(R.id.tv_bseries_travel);
        // Six /trip/ requests are two loads of three, the count that the single-video test below
        // waits for on one load.
        Wait.until(() -> backend.requests().stream().filter(r -> r.path.startsWith("/trip/")).count() == 6
                && "Morning walk".equals(head.getText().toString()));
        Wait.settle();
        // The grid keeps an adapter even though its own reply came before the hot videos and is
        // missing on the refresh.
        assertNotNull(recGrid.getAdapter());
    }

    @Test
    public void aSingleHotVideoIsRecommendedAlone() throws Exception {
        backend.shutdown();
        backend = Backend.start(data.getRoot());
        File rec = new File(data.getRoot(), "trip/liveBroad/recomlivebroad.json");
        rec.getParentFile().mkdirs();
        Files.write(rec.toPath(), "{\"data\":{\"params\":{\"liveBroad\":[{\"id\":\"b-1\"}]}}}".getBytes("UTF-8"));
        // Only one hot video, u-1, is listed, so it is the large one and the grid of the others
        // has nothing left.
        Files.write(new File(data.getRoot(), "trip/quelivevideo.json").toPath(), ("{\"code\":200,\"data\":{\"params\":{\"livevideo\":["
                + "{\"id\":\"u-1\",\"liveName\":\"Morning walk\",\"content\":\"Ann\",\"rmtpUrl\":\"rtmp://live.example/1\"}]}}}").getBytes("UTF-8"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TravelFragment()).commitNow();
        final RecyclerView recGrid = (RecyclerView) host.findViewById(R.id.lv_fri_travel);
        final TextView head = (TextView) host.findViewById(R.id.tv_bseries_travel);
        // Three /trip/ requests are one full load, and the recommended grid must still get its
        // adapter with a single hot video.
        Wait.until(() -> backend.requests().stream().filter(r -> r.path.startsWith("/trip/")).count() == 3
                && "Morning walk".equals(head.getText().toString())
                && recGrid.getAdapter() != null);
        Wait.settle();
    }
}
