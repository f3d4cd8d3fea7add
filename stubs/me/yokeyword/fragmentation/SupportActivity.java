/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation by YoKeyword), which no
 * registry here serves: a support FragmentActivity whose back key first pops its fragment stack,
 * as in Fragmentation, and closes the activity at the root fragment.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class SupportActivity extends FragmentActivity {

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }
}
