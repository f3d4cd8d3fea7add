package com.pelnovik.hezisdk.views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A promotion trigger on screen: the floating icon, or the big picture, handed to
 * HzSDKListener.dismissWithTrigger when tapped.
 */
public class HzSDKTriggerView extends FrameLayout {

    public HzSDKTriggerView(Context context) {
        super(context);
    }

    /**
     * Called when the trigger is taken off the screen.
     */
    public void onDismiss() {
    }
}
