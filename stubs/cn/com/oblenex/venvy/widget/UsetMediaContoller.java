/*
 * Stand-in for cn.com.oblenex.venvy.widget.UsetMediaContoller (the Video++ player SDK's widgets),
 * which no registry here serves: the control bar a JjVideoView shows at its bottom - a play/pause
 * button and a full-screen button that turns the activity between portrait and landscape, as
 * setScreenlandscape does. Hidden at start; a tap on the video shows it, and it hides again after
 * three seconds or on the next tap.
 */
package cn.com.oblenex.venvy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.oblenex.venvy.param.JjVideoView;

public class UsetMediaContoller extends LinearLayout {
    private final TextView playButton;
    private JjVideoView videoView;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public UsetMediaContoller(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        playButton = button("暂停");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
        addView(playButton);
        View space = new View(context);
        addView(space, new LayoutParams(0, 1, 1));
        TextView fullScreen = button("全屏");
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    setScreenlandscape((Activity) getContext());
                }
            }
        });
        addView(fullScreen);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** Called by the JjVideoView it is set on; a tap on that view shows or hides the bar. */
    public void setVideoView(JjVideoView videoView) {
        this.videoView = videoView;
        updatePlayState();
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCallbacks(hide);
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    postDelayed(hide, 3000);
                }
            }
        });
    }

    /** Shows play or pause on the button after the player changed state. */
    public void updatePlayState() {
        playButton.setText(videoView != null && videoView.isPlaying() ? "暂停" : "播放");
    }

    /** Turns the activity to portrait when it is in landscape, else to landscape. */
    public void setScreenlandscape(Activity activity) {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
