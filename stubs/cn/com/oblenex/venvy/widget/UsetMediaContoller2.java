/*
 * Stand-in for cn.com.oblenex.venvy.widget.UsetMediaContoller2 (the Video++ player SDK's
 * widgets), which no registry here serves: the control bar the live screens use; the same bar as
 * UsetMediaContoller.
 */
package cn.com.oblenex.venvy.widget;

import android.content.Context;

public class UsetMediaContoller2 extends UsetMediaContoller {
    public UsetMediaContoller2(Context context) {
        super(context);
    }
}
