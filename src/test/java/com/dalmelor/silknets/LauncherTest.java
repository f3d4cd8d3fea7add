package com.dalmelor.silknets;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void manifestLauncherStartsUnderTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.dalmelor.silknets.common.app.MyApplication", app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class)).setup().get();
        assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /** The screens that the code starts by an action string find their activity in the manifest. */
    @Test
    public void actionsTheCodeStartsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{"common.activity.POIDetailsActivity", "home.activity.TravelNoteActivity",
                "search.activity.CityActivity", "search.activity.CountryActivity",
                "android.dalmelor.search.activity.PictureActivity"}) {
            assertNotNull(action, app.getPackageManager().resolveActivity(new Intent(action), 0));
        }
    }
}
