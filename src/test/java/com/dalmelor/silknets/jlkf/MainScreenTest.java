/*
 * Opens JlkfMainActivity through open(), which builds it to resumed and drains the main looper.
 * Each test runs with a user signed in through GlobalVariable and a local Backend serving the main
 * folder. The tests check which of the activity's three fragments is hidden by default, after a
 * bottom-button click and with an "index" extra. They also check the signed-in id reaching
 * LCChatKit, the share popup's copy and share items, and a BaseFragmentPagerAdapterV4 pager placed
 * in the activity. tearDown finishes the controller that open stored, so every test must go
 * through open.
 */
package com.dalmelor.silknets.jlkf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.BaseFragmentPagerAdapterV4;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.im.chatkit.LCChatKit;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: three tabs swapped by the bottom buttons, the "index" extra that picks
 * the first tab, the share popup, and the chat sign-in of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Backend backend;
    /**
     * Set only by open() and used by tearDown; a test that skipped open would make tearDown throw
     * a NullPointerException.
     */
    private ActivityController<JlkfMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The user id u-me is what tabsShareAndChatSignIn expects LCChatKit to report as its
        // current user.
        backend = Backend.start(new File("src/test/resources/jlkf-main/main"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        // onDestroy takes the activity off EventBus, which is static.
        controller.pause().stop().destroy();
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    private JlkfMainActivity open(Intent intent) {
        controller = Robolectric.buildActivity(JlkfMainActivity.class, intent).setup();
        JlkfMainActivity activity = controller.get();
        // Runs work posted during setup, such as fragment transactions, so the tab state is final
        // before any assert.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tabsShareAndChatSignIn() throws Exception {
        JlkfMainActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), JlkfMainActivity.class));
        // Without an index extra, only the first fragment is shown.
        assertFalse(activity.fragments.get(0).isHidden());
        assertTrue(activity.fragments.get(1).isHidden());
        assertTrue(activity.fragments.get(2).isHidden());
        assertEquals("u-me", LCChatKit.getInstance().getCurrentUserId());

        // The click hides the first fragment and shows the second. The idle lets that change take
        // effect before the asserts.
        activity.findViewById(R.id.main_rb_live).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments.get(0).isHidden());
        assertFalse(activity.fragments.get(1).isHidden());

        // Opens the share popup for this link. Its grid has nine items; item 8 copies the link to
        // the clipboard and shows a toast.
        activity.getShareWindow(activity, "http://m.travelapp.example/note/1", "", "Title", "Text");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.grid_share);
        assertEquals(9, grid.getAdapter().getCount());
        grid.performItemClick(null, 8, 8);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.travelapp.example/note/1", clipboard.getText().toString());
        assertEquals("复制到剪切板", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 4, 4);
        // Item 4 reports success through posted work, so 50 ms of main-looper time are run. The
        // toast is then shown and the popup is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /**
     * A page of a fragment pager on the main screen is laid out where the pager shows it, and
     * paging to the last page and back keeps every page.
     */
    @Test
    public void fragmentPagerShowsItsPages() throws Exception {
        JlkfMainActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), JlkfMainActivity.class));
        // The pager is made in the test with a freshly generated id and added over the activity's
        // content at 320×480.
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.addContentView(pager, new ViewGroup.LayoutParams(320, 480));
        List<Fragment> pages = new ArrayList<>(Arrays.<Fragment>asList(new Page(), new Page(), new Page()));
        // The empty braces make an anonymous subclass of the adapter over the three pages.
        pager.setAdapter(new BaseFragmentPagerAdapterV4(activity.getSupportFragmentManager(), pages) {
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing lays out the added pager during the test, so it is measured and laid out here.
        // Page 0's view then having a width of 320 shows the page fills the pager.
        pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 320, 480);
        assertEquals(320, pages.get(0).getView().getWidth());
        // Jumps to the last page and back without smooth scrolling, draining the looper after each
        // move so the page changes are applied. Afterwards the adapter still reports three pages
        // and the first is current.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    /** One page of a fragment pager: a line of text. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Each page's whole view is one TextView made from the inflater's context.
            TextView text = new TextView(inflater.getContext());
            text.setText("page");
            return text;
        }
    }

    @Test
    public void indexExtraOpensTheMeTab() throws Exception {
        // An index of "2", passed as a string, shows the third fragment and checks the mine
        // button.
        JlkfMainActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), JlkfMainActivity.class)
                .putExtra("index", "2"));
        assertTrue(activity.fragments.get(0).isHidden());
        assertFalse(activity.fragments.get(2).isHidden());
        assertTrue(((RadioButton) activity.findViewById(R.id.main_rb_mine)).isChecked());
    }
}
