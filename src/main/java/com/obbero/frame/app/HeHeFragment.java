/*
 * Support-library Fragment whose reflreshData method is empty, for subclasses to override.
 */
package com.obbero.frame.app;

import android.support.v4.app.Fragment;

public class HeHeFragment extends Fragment {

    /**
     * 刷新数据
     */
    public void reflreshData(){

    }

}
