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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The travel fragment: it shows the ad and the hot videos from the server, the first video
 * large and the others in the grid, and a grid row's head opens that row's user page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The fragment's requests are answered from this folder, so the server has to be up before
        // the fragment is added.
        backend = Backend.start(new File("src/test/resources/jlkf-main/travel"));
        // A signed-in user must be in place before the fragment is built; the token and id are
        // test values.
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        // GlobalVariable holds class-level state, so the user is cleared here or the next test
        // would start already signed in.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void showsAdAndHotVideosAndOpensARowsUser() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TravelFragment()).commitNow();
        final TextView ad = (TextView) host.findViewById(R.id.tv_adver_travel);
        final TextView head = (TextView) host.findViewById(R.id.tv_bseries_travel);
        final RecyclerView grid = (RecyclerView) host.findViewById(R.id.lv_sec_travel);
        // The ad and the videos come from separate requests that can finish in either order, so
        // all three are awaited together.
        Wait.until(() -> "Spring on the lake".equals(ad.getText().toString())
                && "Morning walk".equals(head.getText().toString()) && grid.getAdapter() != null);
        assertEquals("8", backend.last("/adv/getAdvertisingOne").param("positionId"));
        assertEquals("1", backend.last("/quelivevideo").param("pageNo"));

        // Grid row 0 shows the second video, the first being the large one above.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Robolectric lays nothing out on its own; without this measure and layout,
        // findViewHolderForAdapterPosition returns null.
        grid.layout(0, 0, 320, 800);
        View row = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Night market", ((TextView) row.findViewById(R.id.textView7)).getText().toString());
        row.findViewById(R.id.iv_icon_travel).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PesonaActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the row's user id, u-2, not the signed-in user's u-me.
        assertEquals("u-2", next.getStringExtra("data"));
    }
}
