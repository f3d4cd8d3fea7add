/*
 * Drives PictureActivity under Robolectric with a three-URL list in the intent, picking the start
 * screen through the "Picture" extra. Each test builds the activity, then drains the main looper
 * so that fragment work posted during setup has run before the shown fragment is read through
 * mPageManager. The grid test walks from grid to pager and back in one sequence, so its steps
 * depend on running in that order.
 */
package com.dalmelor.silknets.common;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.common.fragment.AllPictureFragment;
import com.dalmelor.silknets.common.fragment.BigPictureFragment;
import com.dalmelor.silknets.common.ui.MyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pictures: all pictures of an item in a grid, a tap opens the big-picture pager at that
 * picture, back returns to the grid and then leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {

    /**
     * Three entries, so the grid count, the pager count and the number in the title all expect 3,
     * and the tapped position 2 is the last valid index.
     */
    private final ArrayList<String> urls = new ArrayList<String>(Arrays.asList(
            "http://images.example/a.png", "http://images.example/b.png", "http://images.example/c.png"));

    @Before
    public void setUp() {
        // Runs before every test so that Fresco is initialised for the current application before
        // the activity inflates its image views.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void gridOpensPagerAtTappedPictureAndBackReturns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra("Picture", "All_picture").putStringArrayListExtra("imgurls", urls);
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.mPageManager.getShowFragment() instanceof AllPictureFragment);
        assertEquals("所有图片(3)", ((TextView) activity.findViewById(R.id.txt_title_content)).getText().toString());
        GridView grid = (GridView) activity.findViewById(R.id.list_all_picture);
        assertEquals(3, grid.getAdapter().getCount());

        // Position 2 with id 2 is expected to open the pager at that same index, checked below as
        // getCurrentItem() == 2; the clicked view is passed as null.
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mPageManager.getShowFragment() instanceof BigPictureFragment);
        MyViewPager pager = (MyViewPager) activity.findViewById(R.id.vp_picture);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        // The first back press only returns from the big picture to the grid, and the activity
        // stays open; the second back press finishes it.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mPageManager.getShowFragment() instanceof AllPictureFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bigPictureStartsAtFirstOfTheGivenList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra("Picture", "Big_picture").putStringArrayListExtra("imgurls", urls);
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mPageManager.getShowFragment() instanceof BigPictureFragment);
        MyViewPager pager = (MyViewPager) activity.findViewById(R.id.vp_picture);
        assertEquals(3, pager.getAdapter().getCount());
        // With "Big_picture" there is no tapped position, so the pager starts at index 0 of the
        // given list.
        assertEquals(0, pager.getCurrentItem());
    }
}
