/*
 * Screen for watching a live broadcast whose id comes in through the "liveId" intent extra; a
 * presenter fetches the broadcast details and calls back into showDeviceInfo, which starts the
 * stream and builds a two-page pager of chat and description. Chat messages typed here go out
 * through LiveKit, while incoming ones arrive as DanMuEvent over EventBus and are drawn as
 * scrolling comments over the video. The same fullscreen switch is shared by the fullscreen
 * button, the back button and the system back key: it swaps orientation and decides whether the
 * comment layer and input controls show. The video view, the comment view and the shared isDanmuOn
 * flag are set up in onCreate and released in onBackPressed or onDestroy.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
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
import cn.com.oblenex.venvy.widget.UsetMediaContoller2;

import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.jlkf.live.event.DanMuEvent;
import com.dalmelor.silknets.jlkf.live.fragments.LiveChatFragment;
import com.dalmelor.silknets.jlkf.live.fragments.LiveContentFragment;
import com.dalmelor.silknets.jlkf.live.presenter.DeviceInfoPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.DeviceInfoPresenterImpl;
import com.dalmelor.silknets.jlkf.live.rongyun.EmojiBoard;
import com.dalmelor.silknets.jlkf.live.rongyun.EmojiManager;
import com.dalmelor.silknets.jlkf.live.rongyun.LiveKit;
import com.dalmelor.silknets.jlkf.live.view.DeviceInfoView;
import com.dalmelor.silknets.jlkf.mv.adapter.PlayPagerAdapter;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

import de.greenrobot.event.EventBus;

import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 播放直播
 */
public class PlayLiveActivity extends BaseActivity implements DeviceInfoView {
    @Bind(R.id.play_back_iv)
    ImageView backIV;
    @Bind(R.id.play_fullscreen_iv)
    ImageView fullscreenIv;   //全屏播放
    @Bind(R.id.play_danmu_iv)
    ImageView danmuIv;  //弹幕
    @Bind(R.id.play_input_iv)
    ImageView inputIv; //输入
    @Bind(R.id.play_vp)
    ViewPager playVp;
    @Bind(R.id.view1)
    View firstView;
    @Bind(R.id.view2)
    View secondView;
    @Bind(R.id.play_commment_tv)
    TextView commentTv;
    @Bind(R.id.play_content_tv)
    TextView contentTv;  // 直播内容
    @Bind(R.id.live_play_look_tv)
    public TextView lookTv; //观看人数
    @Bind(R.id.live_play_title_tv)
    TextView titleTv;//标题
    @Bind(R.id.ll_bottom_bar_pinglun)
    LinearLayout bottomLl; //评论底部
    @Bind(R.id.play_send_et)
    EditText sendEt;
    @Bind(R.id.iv_send)
    ImageView sendIv;
    @Bind(R.id.input_emoji_board)
    EmojiBoard emojiBoard;//广播表情
    @Bind(R.id.play_emojy_iv)
    ImageView emojyIv; //输入表情按钮

    @Bind(R.id.ll_bottom_bar_pinglun2)
    public LinearLayout llBottomBarPinglun2;//全屏
    @Bind(R.id.play_send_et2)
    public EditText sendEt2; //全屏输入
    @Bind(R.id.iv_send2)
    public ImageView sendIv2; // 发送
    @Bind(R.id.input_emoji_board2)
    public EmojiBoard emojiBoard2;//广播表情2
    @Bind(R.id.play_emojy_iv2)
    public ImageView emojyIv2;//全屏表情


    /**
     * Both colors are the two tab-text states; they are set while the views are bound, so they
     * can't be used before ButterKnife.bind.
     */
    @BindColor(value = R.color.theme_text)
    int norCor;
    @BindColor(value = R.color.theme_focus)
    int focusCor;


    private DeviceInfoPresenter deviceInfoPresenter; //现场信息
    /**
     * Public and set only in showDeviceInfo, so it stays null until the presenter has answered.
     */
    public LiveSignBean.LiveBroadBean liveBroadBean; //直播信息
    private String broadId;//直播ID
    /**
     * Static handle so other classes can reach the open screen; it is cleared in onDestroy only
     * when it still points at this activity.
     */
    private static PlayLiveActivity instance;
    private LiveChatFragment liveChatFragment;
    private LiveContentFragment liveContentFragment;
    /**
     * Remembered across orientation switches: setScreenlandscape reads it each time it enters
     * landscape to decide whether to show comments.
     */
    private boolean isDanmuOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 防止锁屏;
        setContentView(R.layout.activity_play_live);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        instance = this;
        // May be null if the caller skipped actionStart; it is passed to the presenter unchecked.
        broadId = getIntent().getStringExtra("liveId");
        deviceInfoPresenter = new DeviceInfoPresenterImpl(this);
        // The answer comes back asynchronously through showDeviceInfo or showLoadFailMsg;
        // initVideo has to have set mVideoView before that callback uses it.
        deviceInfoPresenter.getDeviceInfo(broadId);
        initVideo();//视频初始化

        initView();
        initEvent();

        initDanmuConfig();


    }


    /**
     * Returns null once the last instance has been destroyed, so callers must check before use.
     */
    public static PlayLiveActivity getInstance() {
        return instance;
    }


    /**
     * Pixel sizes derived from dp in initDanmuConfig; BackgroundCacheStuffer reads them when
     * painting each comment's background.
     */
    private float danmu_padding_inner, danmu_radius;

    private DanmakuContext mDanmakuContext;
    private DanmakuView mDanmakuView;

    /**
     * 弹幕配置
     */
    private void initDanmuConfig() {
        // Inset of the rounded background inside each comment; on a density of 3 it comes to 9 px
        // per side.
        danmu_padding_inner = DensityUtil.dp2px(this, 3);
        danmu_radius = DensityUtil.dp2px(this, 25);
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // Scrolling right-to-left comments are capped at three lines; extra comments wait instead
        // of stacking into more rows.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // The map passed to preventOverlapping lists the comment types for which overlap is
        // prevented, here scrolling and top-fixed ones.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmakuContext = DanmakuContext.create();
        // Duplicate merging is off, so two users sending the same text both appear; speed and text
        // scale are both raised by 20%.
        mDanmakuContext.setDanmakuStyle(0).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter) // 绘制背景使用BackgroundCacheStuffer
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        // The callback is attached only when the view exists; it only acts on prepared, which
        // starts drawing once the view is ready.
        mDanmakuView = (DanmakuView) findViewById(R.id.danmakuView);
        if (mDanmakuView != null) {
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });
        }
        // The parser yields an empty list: no comments are preloaded, and all of them come later
        // through addDanmaku.
        mDanmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        }, mDanmakuContext);
        // Rendering comments into a drawing cache keeps the per-frame cost low while many items
        // scroll at once.
        mDanmakuView.enableDanmakuDrawingCache(true);
        // Starts hidden because portrait mode never shows comments; setScreenlandscape shows the
        // layer only in landscape with isDanmuOn set.
        mDanmakuView.hide();
    }


    @Override
    public void showDeviceInfo(LiveSignBean.LiveBroadBean bean) {
        liveBroadBean = bean;
        titleTv.setText(bean.liveName);
        mVideoView.setResourceVideo(bean.rmtpPullUrl);
        // Registration happens only here, so DanMuEvent comments sent before the details load are
        // not received.
        EventBus.getDefault().register(this);
        List<Fragment> fragments = new ArrayList<>();
        liveChatFragment = new LiveChatFragment();
        liveContentFragment = new LiveContentFragment();
        // These keys are what LiveContentFragment reads back from its arguments for the title,
        // time, place and description.
        Bundle content = new Bundle();
        content.putString("title", bean.liveName);
        content.putString("time", bean.liveTime);
        content.putString("place", bean.liveAddr);
        content.putString("comment", bean.liveContent);
        liveContentFragment.setArguments(content);
        fragments.add(liveChatFragment);
        fragments.add(liveContentFragment);
        PlayPagerAdapter adapter = new PlayPagerAdapter(getSupportFragmentManager(), fragments);
        playVp.setAdapter(adapter);
        // Moving to page 1 and back to 0 makes the pager report a selection change for page 0,
        // since setting the page it already shows raises no event; a page-change listener already
        // registered then applies the chat-tab styling and shows llBottomBarPinglun2.
        playVp.setCurrentItem(1);
        playVp.setCurrentItem(0);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Shown as a dialog; the stream is never started on this path, so the screen stays on its
        // loading state.
        showDialogs(msg);
    }


    /**
     * Wires the portrait input row: the send icon follows whether the text is empty, and emoji
     * text is turned into images as it is typed.
     */
    private void initEvent() {
        sendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even spaces, shows the active send icon; clearing the field
                // in itemClick brings back the inactive one.
                if (s.toString().length() > 0)
                    sendIv.setImageResource(R.mipmap.send_active);
                else
                    sendIv.setImageResource(R.mipmap.send_inactive);

                // setText below moves the cursor, so the selection is saved first and put back
                // afterwards; typing in the middle of the text keeps the cursor in place.
                int start = sendEt.getSelectionStart();
                int end = sendEt.getSelectionEnd();
                // Without removing the watcher, the setText below would fire afterTextChanged
                // again and recurse without end.
                sendEt.removeTextChangedListener(this);
                CharSequence cs = EmojiManager.parse(s.toString(), sendEt.getTextSize());
                sendEt.setText(cs, TextView.BufferType.SPANNABLE);
                sendEt.setSelection(start, end);
                sendEt.addTextChangedListener(this);
            }
        });
        emojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {

            @Override
            public void onClick(String emoji) {
                // The board reports "/DEL" for its delete key; a backspace key event is sent so
                // the field deletes as the keyboard would, and any other value is inserted at the
                // cursor.
                if (emoji.equals("/DEL"))
                    sendEt.dispatchKeyEvent(new KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL));
                else
                    sendEt.getText().insert(sendEt.getSelectionStart(), emoji);
            }
        });
    }

    /**
     * 切换屏幕
     */
    public void setScreenlandscape() {
        // Toggles between portrait and landscape fullscreen based on the orientation last
        // requested; the portrait comment row is hidden in both directions.
        bottomLl.setVisibility(View.GONE);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            inputIv.setVisibility(View.VISIBLE);
            danmuIv.setVisibility(View.VISIBLE);
            // The layer follows the remembered isDanmuOn flag, so turning comments off, leaving
            // landscape and coming back keeps them off.
            if (isDanmuOn) {
                mDanmakuView.show();
            } else {
                mDanmakuView.hide();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreenIv.setImageResource(R.mipmap.shrinkagescreen_live);
            // Passing the flag as both value and mask sets just the fullscreen bit and leaves
            // other window flags alone.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            danmuIv.setVisibility(View.GONE);
            inputIv.setVisibility(View.GONE);
            mDanmakuView.hide();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreenIv.setImageResource(R.mipmap.fullscreen_live);
            // Clearing the bit on a copy of the attributes and writing it back removes fullscreen
            // while keeping the keep-screen-on flag from onCreate.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(lp);
        }
    }


    private JjVideoView mVideoView;
    private View mLoadView;
    private View mLoadBufferView;
    private UsetMediaContoller2 usetMediaContoller;
    private TextView mLoadBufferTextView;
    private TextView mLoadText;


    /**
     * Finds the video view and its loading overlays, attaches the media controller and the open
     * and buffering listeners; the stream URL is set later in showDeviceInfo.
     */
    private void initVideo() {

        mVideoView = (JjVideoView) findViewById(R.id.video);
        mLoadView = findViewById(R.id.sdk_ijk_progress_bar_layout);
        mLoadText = (TextView) findViewById(R.id.sdk_ijk_progress_bar_text);
        mLoadBufferView = findViewById(R.id.sdk_load_layout);
        mLoadBufferTextView = (TextView) findViewById(R.id.sdk_sdk_ijk_load_buffer_text);
        usetMediaContoller = new UsetMediaContoller2(this);
        mVideoView.setMediaController(usetMediaContoller);
        mLoadBufferTextView.setTextColor(Color.RED);
        mVideoView.setOnJjOutsideLinkClick(new OnJjOutsideLinkClickListener() {
            @Override
            public void onJjOutsideLinkClose() {

            }

            @Override
            public void onJjOutsideLinkClick(String args) {

            }
        });
        // The video view itself controls this overlay's visibility while buffering; the update
        // listener below only writes the percentage text into it.
        mVideoView.setMediaBufferingView(mLoadBufferView);
        mVideoView.setOnJjOpenStart(new OnJjOpenStartListener() {
            @Override
            public void onJjOpenStart(String type) {
                // Shows the opening stage's type text on the loading overlay until opening
                // succeeds.
                mLoadText.setText(type);
            }
        });

        mVideoView.setOnJjOpenSuccess(new OnJjOpenSuccessListener() {
            @Override
            public void onJjOpenSuccess() {
                // Only the opening overlay is hidden here; the buffering overlay is left to the
                // video view.
                mLoadView.setVisibility(View.GONE);
            }
        });

        mVideoView.setOnJjBufferStart(new OnJjBufferStartListener() {
            @Override
            public void onJjBufferStartListener(int mp) {
                LogUtils.e("Video++", "====================缓冲值=====" + mp);
            }
        });
        mVideoView.setOnJjBufferingUpdateListener(new OnJjBufferingUpdateListener() {
            @Override
            public void onJjBufferingUpdate(int percent) {
                // The text is refreshed only while the buffering overlay is visible, and uses the
                // view's own getBufferPercentage, not the percent argument that is only logged.
                if (mLoadBufferView.getVisibility() == View.VISIBLE) {
                    mLoadBufferTextView.setText(String.valueOf(mVideoView.getBufferPercentage()) + "%");
                    LogUtils.e("Video++", "====================缓冲值2=====" + percent);
                }
            }
        });
        mVideoView.setOnJjBufferComplete(new OnJjBufferCompleteListener() {
            @Override
            public void onJjBufferCompleteListener(int mp) {

            }
        });

        mVideoView.setVideoJjAppKey("YOUR_APP_KEY");
        mVideoView.setVideoJjPageName("com.example.player");
        /**
         直播的时候为2
         */
        mVideoView.setVideoJjType(2);
        // The root layout is handed to the wrapping JjVideoRelativeLayout below.
        RelativeLayout mLayout = (RelativeLayout) findViewById(R.id.root);


        JjVideoRelativeLayout mJjVideoRelativeLayout = (JjVideoRelativeLayout) findViewById(R.id.jjlayout);
        /**
         * 需要到前台就执行
         */
        mJjVideoRelativeLayout.setJjToFront(mLayout);
    }

    /**
     * 启动
     */
    public static void actionStart(Context context, String liveId) {
        // The id travels as the "liveId" extra, the key onCreate reads.
        Intent intent = new Intent(context, PlayLiveActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    /**
     * Starts in portrait, where the comment and input buttons have no use; setScreenlandscape
     * shows them on entering landscape.
     */
    private void initView() {
        super.initViews(false);
        danmuIv.setVisibility(View.GONE);
        inputIv.setVisibility(View.GONE);

    }

    @Override
    protected void initEvents() {
        super.initEvents();

        playVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab labels and underlines in step with swiping; only the chat page
                // shows the second input row, llBottomBarPinglun2.
                switch (position) {
                    case 0: //评论页
                        commentTv.setTextColor(focusCor);
                        contentTv.setTextColor(norCor);
                        firstView.setVisibility(View.VISIBLE);
                        secondView.setVisibility(View.INVISIBLE);
                        llBottomBarPinglun2.setVisibility(View.VISIBLE);
                        break;
                    case 1://内容页
                        commentTv.setTextColor(norCor);
                        contentTv.setTextColor(focusCor);
                        firstView.setVisibility(View.INVISIBLE);
                        secondView.setVisibility(View.VISIBLE);
                        llBottomBarPinglun2.setVisibility(View.GONE);
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * One handler for all eight clickable ids; the binder attaches it to each through a debouncing
     * listener.
     */
    @OnClick({R.id.play_back_iv, R.id.play_commment_tv, R.id.play_content_tv, R.id.play_fullscreen_iv, R.id.play_danmu_iv,
            R.id.play_input_iv, R.id.iv_send, R.id.play_emojy_iv})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.play_back_iv://返回
                // In landscape, back leaves fullscreen instead of closing; in portrait it hides
                // the keyboard and finishes, and onDestroy then releases the comment view.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setScreenlandscape();
                } else {
                    hideSoftKeyboard();
                    finish();
                }
                break;

            // Tab taps set styling directly and also move the pager; the resulting page-change
            // event applies the same styling again.
            case R.id.play_commment_tv:
                commentTv.setTextColor(focusCor);
                contentTv.setTextColor(norCor);
                firstView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.INVISIBLE);
                playVp.setCurrentItem(0);
                break;
            case R.id.play_content_tv:
                commentTv.setTextColor(norCor);
                contentTv.setTextColor(focusCor);
                firstView.setVisibility(View.INVISIBLE);
                secondView.setVisibility(View.VISIBLE);
                playVp.setCurrentItem(1);
                break;
            case R.id.iv_send:
                // Empty text only shows a hint; on send the row, emoji board and keyboard are
                // hidden and the field is cleared, which returns the send icon to inactive.
                if (sendEt.getText().toString().length() > 0) {
                    TextMessage content = TextMessage.obtain(sendEt.getText().toString());
                    LiveKit.sendMessage(content);
                    hideSoftKeyboard();
                    emojiBoard.setVisibility(View.GONE);
                    bottomLl.setVisibility(View.GONE);
                    sendEt.setText("");
                } else {
                    toast("请输入内容");
                }
                break;
            case R.id.play_fullscreen_iv: //全屏
                setScreenlandscape();
                break;
            case R.id.play_danmu_iv://弹幕
                // Flips the shared flag and the layer together, so setScreenlandscape later
                // follows the latest choice.
                if (isDanmuOn) {
                    isDanmuOn = false;
                    mDanmakuView.hide();
                    danmuIv.setImageResource(R.mipmap.danmu_close);

                } else {
                    isDanmuOn = true;
                    mDanmakuView.show();
                    danmuIv.setImageResource(R.mipmap.danmu);
                }
                break;
            case R.id.play_input_iv://输入
                // Toggles the input row; only when it has just become visible does the field take
                // focus and the keyboard open.
                bottomLl.setVisibility(bottomLl.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                if (bottomLl.getVisibility() == View.VISIBLE) {
                    sendEt.setFocusable(true);
                    sendEt.setFocusableInTouchMode(true);
                    sendEt.requestFocus();
                    InputMethodManager imm = (InputMethodManager) sendEt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput opens the keyboard when it is closed; the row was just made
                    // visible, so this call is meant to bring it up.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                break;
            case R.id.play_emojy_iv:
                // Only the portrait board is toggled here; emojyIv2 has no click handler in this
                // class.
                emojiBoard.setVisibility(emojiBoard.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                break;
        }
    }


    /**
     * The proxy's hooks are left empty: nothing is prepared or freed per comment beyond what the
     * stuffer does.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
        }
    };

    /**
     * Draws each comment's text as spanned text on top of a rounded translucent background, and
     * leaves out the text outline.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        /**
         * Leaving this empty turns off the outline around comment text, so only the background
         * sets it apart from the video.
         */
        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        /**
         * The one Paint is reused for every comment, so its color and antialias are set again on
         * each call.
         */
        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#99000000"));//弹幕背景颜色
            // The rectangle is the comment's measured box shrunk by the inner padding on all four
            // sides; for a 300 by 60 px comment with 9 px padding it spans 282 by 42 px, with
            // corners rounded by danmu_radius.
            canvas.drawRoundRect(new RectF(left + danmu_padding_inner, top + danmu_padding_inner,
                    left + danmaku.paintWidth - danmu_padding_inner, top + danmaku.paintHeight - danmu_padding_inner),
                    danmu_radius, danmu_radius, paint);
        }
    }


    /**
     * 向弹幕View中添加一条弹幕
     */
    private void addDanmaku(boolean islive, String content) {
        // Returns with nothing added if the factory gives no item or the view was already released
        // in onBackPressed or onDestroy.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory
                .createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        // The added spaces keep the text off the rounded ends of its background.
        danmaku.text = " " + content + " ";
        danmaku.padding = DensityUtil.dp2px(this, 5);
        danmaku.priority = 0;
        danmaku.isLive = islive;
        // Scheduled 1200 ms after the layer's current time, so a comment starts scrolling a little
        // after it is received.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = DensityUtil.sp2px(this, 16);
        danmaku.textColor = Color.WHITE;
        // A zero shadow color means no shadow is drawn behind the white text.
        danmaku.textShadowColor = 0;
        mDanmakuView.addDanmaku(danmaku);
    }


    //弹幕
    public void onEventMainThread(DanMuEvent event) {
        addDanmaku(true, event.getContent());
    }

    @Override
    public void onBackPressed() {
        // Back steps out one level at a time: landscape with no input row goes back to portrait,
        // an open input row is closed, and only then is the screen left.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && bottomLl.getVisibility()
                != View.VISIBLE) {
            setScreenlandscape();
        } else if (bottomLl.getVisibility() == View.VISIBLE)
            bottomLl.setVisibility(View.GONE);
        else {

            // The comment view is released and nulled here so onDestroy does not release it a
            // second time.
            if (mDanmakuView != null) {
                // dont forget release!
                mDanmakuView.release();
                mDanmakuView = null;
            }
            hideSoftKeyboard();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a prepared view can be paused; before prepared fires there is nothing running to
        // stop.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resuming only a paused view skips a view that was never started or was released.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Released here when the activity ends by any route other than the back key.
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
        EventBus.getDefault().unregister(this);
        // A newer instance may already have replaced the static handle; clearing it only when it
        // still points here keeps that newer one reachable.
        if (instance == this) {
            instance = null;
        }
    }

}
