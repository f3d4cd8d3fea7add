package com.dalmelor.silknets.jlkf.circle;

import android.support.v4.app.Fragment;

/**
 * The circles tab of the main screen. The main screen asks it to reload through reflreshData
 * after a circle was changed; it holds no list of its own yet, so there is nothing to reload.
 */
public class CircleFragment extends Fragment {

    public void reflreshData() {
    }
}
