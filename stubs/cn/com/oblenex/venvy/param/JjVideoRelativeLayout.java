/*
 * Stand-in for cn.com.oblenex.venvy.param.JjVideoRelativeLayout (the Video++ player SDK), which no
 * registry here serves: the layout around a JjVideoView. Given the screen's root layout
 * (setJjToFront), it fills that root and comes to the front in landscape, and takes its own size
 * back in portrait, as the SDK's full-screen switch does.
 */
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class JjVideoRelativeLayout extends RelativeLayout {
    private RelativeLayout root;
    private ViewGroup.LayoutParams portraitParams;

    public JjVideoRelativeLayout(Context context) {
        this(context, null);
    }

    public JjVideoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JjVideoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setJjToFront(RelativeLayout root) {
        this.root = root;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (root == null || getLayoutParams() == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (portraitParams == null) {
                portraitParams = getLayoutParams();
                ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(getLayoutParams());
                full.width = ViewGroup.LayoutParams.MATCH_PARENT;
                full.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(full);
            }
            bringToFront();
            root.requestLayout();
        } else if (portraitParams != null) {
            setLayoutParams(portraitParams);
            portraitParams = null;
            root.requestLayout();
        }
    }
}
