/*
 * Stand-in for cn.com.oblenex.venvy.widget.UsetMediaContoller3 (the Video++ player SDK's
 * widgets), which no registry here serves: the control bar the play-back screen uses; the same
 * bar as UsetMediaContoller.
 */
package cn.com.oblenex.venvy.widget;

import android.content.Context;

public class UsetMediaContoller3 extends UsetMediaContoller {
    public UsetMediaContoller3(Context context) {
        super(context);
    }
}
