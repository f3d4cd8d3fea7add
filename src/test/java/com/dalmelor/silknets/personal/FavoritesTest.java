/*
 * Opens the favorites screen against a fixture backend. It checks which bookmark types the tabs
 * ask for and that deleting two rows in quick succession removes the right ones. setUp signs in
 * u1001 and starts the backend. The delete test stops that backend and starts another on a
 * temporary folder it writes itself. types() collects the types parameter of every /bookmarks
 * request the backend recorded, so it shows which tabs have loaded so far.
 */
package com.dalmelor.silknets.personal;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.FavoriteActivity;
import com.dalmelor.silknets.personal.bean.BookMark;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Favorites: each tab asks for its own kind of bookmark with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private Backend backend;

    @Before
    public void signedIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setToken("tok-1001");
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/personal/favorites"));
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void tabsLoadTheirBookmarks() throws Exception {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent().putExtra("action", true)).setup().get();
        ViewPager pages = (ViewPager) activity.findViewById(R.id.vp_favorites);
        // The pager holds five tabs.
        assertEquals(5, pages.getAdapter().getCount());
        // Waits for the first load so the tab switch below starts from a recorded request.
        Wait.until(() -> backend.last("/bookmarks") != null);
        // Selecting page 2 should bring a request for food, and by then note must have been asked
        // for as well.
        pages.setCurrentItem(2);
        Wait.until(() -> types().contains("food"));
        // The collected set is the failure message, so a failed check shows which types were asked
        // for.
        assertTrue(types().toString(), types().contains("note"));
    }

    @Test
    public void twoDeletesBeforeTheFirstReplyRemoveTheirOwnRows() throws Exception {
        // The shared fixture is replaced, because this test needs three note bookmarks written
        // here.
        backend.shutdown();
        File data = Files.createTempDirectory("favorites").toFile();
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            // Builds rows b1 to b3, each a note wrapping object n1 to n3 with a title. The comma
            // goes only before rows after the first, so the JSON array stays valid.
            rows.append(i > 1 ? "," : "").append("{\"id\":\"b").append(i).append("\",\"type\":\"note\",\"object\":{\"id\":\"n")
                    .append(i).append("\",\"cn_title\":\"游记").append(i).append("\"}}");
        }
        Files.write(new File(data, "bookmarks.json").toPath(), ("{\"bookmarks\":[" + rows + "]}").getBytes("UTF-8"));
        // Only b1 and b2 get answer files under bookmarks/; b3 has none.
        new File(data, "bookmarks").mkdir();
        Files.write(new File(data, "bookmarks/b1.json").toPath(), "{}".getBytes("UTF-8"));
        Files.write(new File(data, "bookmarks/b2.json").toPath(), "{}".getBytes("UTF-8"));
        backend = Backend.start(data);
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // getChildAt(0) is the first page view the pager created, holding the travel list.
        ListView list = (ListView) ((ViewPager) activity.findViewById(R.id.vp_favorites)).getChildAt(0)
                .findViewById(R.id.ptr_travel_list);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Width is exact and height UNSPECIFIED. The layout then gives 8000 pixels of height so
        // all three rows get child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 8000);

        // Taps the trash buttons of the first two rows back to back, before either reply arrives.
        list.getChildAt(0).findViewById(R.id.img_favorite_travel_trash).performClick();
        list.getChildAt(1).findViewById(R.id.img_favorite_travel_trash).performClick();
        // Waits until a row is gone and b2's delete is recorded. Wait.settle then lets the
        // remaining replies land before the count is read.
        Wait.until(() -> list.getAdapter().getCount() < 3 && backend.last("/bookmarks/b2") != null);
        Wait.settle();
        assertEquals(1, list.getAdapter().getCount());
        // The one row left must be b3, so each reply removed its own bookmark and not a row at a
        // shifted position.
        assertEquals("b3", ((BookMark) list.getAdapter().getItem(0)).id);
    }

    /**
     * Gathers the distinct types values of /bookmarks requests; the HashSet drops repeats. The
     * exact path match skips requests such as /bookmarks/b1.
     */
    private Set<String> types() {
        Set<String> types = new HashSet<>();
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/bookmarks")) types.add(r.param("types"));
        }
        return types;
    }
}
