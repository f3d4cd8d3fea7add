package com.dalmelor.silknets.personal;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.FavoriteActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4 (favorites): each tab asks for its own kind of bookmark with the user's token. */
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
        assertEquals(5, pages.getAdapter().getCount());
        Wait.until(() -> backend.last("/bookmarks") != null);
        pages.setCurrentItem(2);
        Wait.until(() -> types().contains("food"));
        assertTrue(types().toString(), types().contains("note"));
    }

    private Set<String> types() {
        Set<String> types = new HashSet<>();
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/bookmarks")) types.add(r.param("types"));
        }
        return types;
    }
}
