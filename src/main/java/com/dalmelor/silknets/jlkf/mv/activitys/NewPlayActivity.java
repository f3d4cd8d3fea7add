/*
 * Plays one video from a URL passed in the intent and shows its title, description and view count
 * below the player. onCreate binds views and sets up the video view with its loading and buffering
 * indicators. It then reads the intent extras, posts an event carrying this video's id, and starts
 * playback in showMvDetails. A static reference to the latest instance is exposed through
 * getInstance and cleared on destroy. Both the on-screen back button and the system back key first
 * leave landscape through the media controller, and only outside landscape do they finish the
 * screen.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;
import cn.com.oblenex.venvy.param.JjVideoView;
import cn.com.oblenex.venvy.param.OnJjBufferCompleteListener;
import cn.com.oblenex.venvy.param.OnJjBufferStartListener;
import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;
import cn.com.oblenex.venvy.param.OnJjOpenStartListener;
import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;
import cn.com.oblenex.venvy.param.OnJjOutsideLinkClickListener;
import cn.com.oblenex.venvy.widget.UsetMediaContoller;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.other.bean.NewHomeListBackBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;

import de.greenrobot.event.EventBus;

public class NewPlayActivity extends BaseActivity {

    @Bind(R.id.splideview)
    View spView;
    @Bind(R.id.play_mv_title_tv)
    TextView playMvTitleTv;
    @Bind(R.id.play_looknum_tv)
    TextView playLooknumTv;
    @Bind(R.id.video_content_tv)
    TextView videoContentTv;

    private UsetMediaContoller usetMediaContoller;
    private JjVideoView mVideoView;
    private String mvid = "";
    private String url = "";
    private String mTitle = "";
    //播放数量
    private int viewNum = 0;
    private View mLoadView, mLoadBufferView;
    private TextView mLoadText, mLoadBufferTextView;
    public int allCommentNum = 0;
    private String videoContent = "";
    /**
     * Holds the most recently created instance for getInstance; onDestroy clears it.
     */
    private static NewPlayActivity playActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view binding come before super.onCreate here, so the bound fields are
        // already set when the base class's onCreate runs.
        setContentView(R.layout.activity_play_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        playActivity = this;
        // initVideo and initData must both run before showMvDetails, which needs mVideoView as
        // well as the url, title and description.
        initVideo();
        initData();
        showMvDetails();
    }

    /**
     * Returns the most recently created instance, or null after that instance has been destroyed.
     */
    public static NewPlayActivity getInstance() {
        return playActivity;
    }

    private void initData() {
        mvid = getIntent().getStringExtra("mvId");
        url = getIntent().getStringExtra("liveUrl");
        videoContent = getIntent().getStringExtra("video_content");
        // A missing click count reads as 0.
        viewNum = getIntent().getIntExtra("video_click_num", 0);
        mTitle = getIntent().getStringExtra("video_title");
        // Posted on each creation, so opening the same video again posts again.
        updateNewHomeListViewNum();
    }

    /**
     * Packs the playback details into extras whose keys initData reads back; clickNum goes in as
     * an int extra.
     */
    public static void actionStart(final Context context, String mvId, String url, String
            mTitle, String videoContent, int clickNum) {
        Intent intent = new Intent(context, NewPlayActivity.class);
        intent.putExtra("mvId", mvId);
        intent.putExtra("liveUrl", url);
        intent.putExtra("video_content", videoContent);
        intent.putExtra("video_click_num", clickNum);
        intent.putExtra("video_title", mTitle);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides spView, and any other orientation shows it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spView.setVisibility(View.GONE);
        } else {
            spView.setVisibility(View.VISIBLE);
        }
    }

    private void initVideo() {
        mVideoView = (JjVideoView) findViewById(R.id.video);
        // Overlay shown while the stream opens; the open-success callback hides it.
        mLoadView = findViewById(R.id.sdk_ijk_progress_bar_layout);
        mLoadText = (TextView) findViewById(R.id.sdk_ijk_progress_bar_text);
        mLoadBufferView = findViewById(R.id.sdk_load_layout);
        mLoadBufferTextView = (TextView) findViewById(R.id.sdk_sdk_ijk_load_buffer_text);
        usetMediaContoller = new UsetMediaContoller(this);
        mVideoView.setMediaController(usetMediaContoller);

        mLoadBufferTextView.setTextColor(Color.RED);
        mVideoView.setOnJjOutsideLinkClick(new OnJjOutsideLinkClickListener() {
            @Override
            public void onJjOutsideLinkClose() {
                // 关闭回调  外推数据关闭功能
            }

            @Override
            public void onJjOutsideLinkClick(String arg0) {
                // 点击外链url
            }
        });
        mVideoView.setMediaBufferingView(mLoadBufferView);
        mVideoView.setOnJjOpenStart(new OnJjOpenStartListener() {

            @Override
            public void onJjOpenStart(String arg0) {
                // Shows the player's open-start message in the loading overlay.
                mLoadText.setText(arg0);
            }
        });
        mVideoView.setOnJjOpenSuccess(new OnJjOpenSuccessListener() {

            @Override
            public void onJjOpenSuccess() {
                mLoadView.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnJjBufferStart(new OnJjBufferStartListener() {

            @Override
            public void onJjBufferStartListener(int arg0) {
                LogUtils.e("Video++", "====================缓冲值=====" + arg0);
            }
        });
        mVideoView.setOnJjBufferingUpdateListener(new OnJjBufferingUpdateListener() {

            @Override
            public void onJjBufferingUpdate(int arg0) {
                // Updates only while the buffering view is visible, and shows the player's own
                // buffer percentage rather than the callback argument, so 42 is shown as 42%.
                if (mLoadBufferView.getVisibility() == View.VISIBLE) {
                    //进度条显示的情况下
                    mLoadBufferTextView.setText(String.valueOf(mVideoView.getBufferPercentage()) + "%");
                    LogUtils.e("Video++", "====================缓冲值2=====" + arg0);

                }
            }
        });
        mVideoView.setOnJjBufferComplete(new OnJjBufferCompleteListener() {

            @Override
            public void onJjBufferCompleteListener(int arg0) {
            }
        });
        mVideoView.setVideoJjAppKey("YOUR_VIDEO_JJ_APP_KEY");
        mVideoView.setVideoJjPageName("com.dalmelor.silknets");
        RelativeLayout mLayout = (RelativeLayout) findViewById(R.id.root);
        JjVideoRelativeLayout mJjVideoRelativeLayout = (JjVideoRelativeLayout) findViewById(R.id
                .jjlayout);
        mJjVideoRelativeLayout.setJjToFront(mLayout);

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @OnClick({R.id.play_back_iv})
    public void itemClick(View view) {
        switch (view.getId()) {
        /**
         * 返回*/
            case R.id.play_back_iv:
                // Checks the requested orientation, not the current one; in landscape the
                // controller handles the press instead of the screen closing.
                if (getRequestedOrientation() == ActivityInfo
                        .SCREEN_ORIENTATION_LANDSCAPE) {
                    usetMediaContoller.setScreenlandscape(NewPlayActivity.this);
                } else {
                    hideSoftKeyboard();
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Releases the player when the screen is destroyed.
            mVideoView.onDestroy();
        }
        // Clears the static only if it still refers to this screen, so a newer instance that has
        // registered itself is kept.
        if (playActivity == this) {
            playActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in itemClick.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            usetMediaContoller.setScreenlandscape(NewPlayActivity.this);
        } else {
            hideSoftKeyboard();
            finish();
        }
    }

    public void showMvDetails() {
        // The player state is reset before the type and source are set.
        mVideoView.setVideoJjResetState();
        mVideoView.setVideoJjType(3);
        mVideoView.setResourceVideo(url);
        if (StringUtils.isEmpty(videoContent)) {
            videoContentTv.setText("");
        } else {
            // Escaped text, a backslash followed by r or n, is turned into real line breaks. The
            // backslash-r-backslash-n form must be replaced before the lone backslash-n form; the
            // other order would leave a literal backslash-r before each break. For example, a,
            // backslash, r, backslash, n, b becomes a, newline, b.
            if (videoContent.contains("\\r\\n")) {
                videoContent = videoContent.replace("\\r\\n", "\n");
            }
            // Real CRLF line endings become plain newlines.
            if (videoContent.contains("\r\n")) {
                videoContent = videoContent.replace("\r\n", "\n");
            }
            if (videoContent.contains("\\n")) {
                videoContent = videoContent.replace("\\n", "\n");
            }
            videoContentTv.setText(videoContent);
        }
        if (StringUtils.isEmpty(mTitle)) {
            playMvTitleTv.setText("");
        } else {
            playMvTitleTv.setText(mTitle);
        }
        // If the formatted count is empty, the label is left blank.
        if (StringUtils.isEmpty(NumberUtils.formatNum(viewNum))) {
            playLooknumTv.setText("");
        } else {
            playLooknumTv.setText(NumberUtils.formatNum(viewNum));
        }

    }


    /**
     * Posts a NewHomeListBackBean carrying the view-count flag and this video's id on the default
     * EventBus; any subscriber registered for that type receives it.
     */
    private void updateNewHomeListViewNum() {
        NewHomeListBackBean bean = new NewHomeListBackBean();
        bean.setViewNumFlag(true);
        bean.setId(mvid);
        EventBus.getDefault().post(bean);
    }
}
