/*
 * Stand-in for cn.com.oblenex.venvy.param.JjVideoView (the Video++ player SDK), which no registry
 * here serves. The SDK plays streams with its own native player, which isn't here; the stand-in
 * is the player's view without a decoder: it keeps the video URL, type, app key and page name it
 * is given and, for a URL, goes through the player's steps on the main thread - open start (with
 * the opening text), open success, buffering start, 100 % buffered, buffering complete - showing
 * and hiding the buffering view as the player does; an empty URL is reported to the open-failed
 * listener. Its control bar (setMediaController) sits at its bottom. Only the members the app
 * calls, and the play state the control bar uses.
 */
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.oblenex.venvy.widget.UsetMediaContoller;

public class JjVideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoUrl;
    private int videoType;
    private String appKey;
    private String pageName;
    private int bufferPercentage;
    private boolean playing;
    private View bufferingView;
    private UsetMediaContoller mediaController;

    private OnJjOpenStartListener openStartListener;
    private OnJjOpenSuccessListener openSuccessListener;
    private OnJjOnOpenFailedListener openFailedListener;
    private OnJjBufferStartListener bufferStartListener;
    private OnJjBufferingUpdateListener bufferingUpdateListener;
    private OnJjBufferCompleteListener bufferCompleteListener;
    private OnJjOutsideLinkClickListener outsideLinkClickListener;

    public JjVideoView(Context context) {
        this(context, null);
    }

    public JjVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JjVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnJjOpenStart(OnJjOpenStartListener listener) {
        openStartListener = listener;
    }

    public void setOnJjOpenSuccess(OnJjOpenSuccessListener listener) {
        openSuccessListener = listener;
    }

    public void setOnJjOpenFailedListener(OnJjOnOpenFailedListener listener) {
        openFailedListener = listener;
    }

    public void setOnJjBufferStart(OnJjBufferStartListener listener) {
        bufferStartListener = listener;
    }

    public void setOnJjBufferingUpdateListener(OnJjBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnJjBufferComplete(OnJjBufferCompleteListener listener) {
        bufferCompleteListener = listener;
    }

    public void setOnJjOutsideLinkClick(OnJjOutsideLinkClickListener listener) {
        outsideLinkClickListener = listener;
    }

    public void setMediaController(UsetMediaContoller controller) {
        if (mediaController != null) {
            removeView(mediaController);
        }
        mediaController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            controller.setVideoView(this);
        }
    }

    /** The view shown while the player buffers. */
    public void setMediaBufferingView(View view) {
        bufferingView = view;
    }

    public void setVideoJjAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setVideoJjPageName(String pageName) {
        this.pageName = pageName;
    }

    /** 2 live, 3 on demand. */
    public void setVideoJjType(int type) {
        videoType = type;
    }

    public String getResourceVideo() {
        return videoUrl;
    }

    /** Stops the current video, ready for a new one. */
    public void setVideoJjResetState() {
        handler.removeCallbacksAndMessages(null);
        videoUrl = null;
        bufferPercentage = 0;
        setPlaying(false);
    }

    public void setResourceVideo(String url) {
        handler.removeCallbacksAndMessages(null);
        videoUrl = url;
        bufferPercentage = 0;
        if (TextUtils.isEmpty(url)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (openFailedListener != null) {
                        openFailedListener.onJjOpenFailed(1, 0);
                    }
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (openStartListener != null) {
                    openStartListener.onJjOpenStart("正在打开视频...");
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setPlaying(true);
                        if (openSuccessListener != null) {
                            openSuccessListener.onJjOpenSuccess();
                        }
                        buffer();
                    }
                });
            }
        });
    }

    private void buffer() {
        if (bufferingView != null) {
            bufferingView.setVisibility(VISIBLE);
        }
        if (bufferStartListener != null) {
            bufferStartListener.onJjBufferStartListener(bufferPercentage);
        }
        bufferPercentage = 100;
        if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onJjBufferingUpdate(bufferPercentage);
        }
        if (bufferingView != null) {
            bufferingView.setVisibility(GONE);
        }
        if (bufferCompleteListener != null) {
            bufferCompleteListener.onJjBufferCompleteListener(bufferPercentage);
        }
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    /** No decoder here, so no frame size is known. */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        if (videoUrl != null) {
            setPlaying(true);
        }
    }

    public void pause() {
        setPlaying(false);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        if (mediaController != null) {
            mediaController.updatePlayState();
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        setPlaying(false);
        videoUrl = null;
    }
}
