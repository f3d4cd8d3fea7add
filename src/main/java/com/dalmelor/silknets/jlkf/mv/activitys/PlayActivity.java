/*
 * Shows one video: it reads the video id and stream address from the launching Intent, asks
 * MvPresenter for details, then fills the title, counts, collect icon and share fields, builds a
 * two-page ViewPager and starts JjVideoView on the stream. Tab labels, underline views and the
 * bottom comment bar follow the selected page through the listener set in initEvents. itemClick
 * routes taps to leaving, sharing through a popup and ShareSDK, toggling collect state via
 * FocusOrCanclePresenter, or switching tabs. EventBus posts announce the view count, the collect
 * change and the description text.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import cn.com.oblenex.venvy.widget.UsetMediaContoller;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.jlkf.live.utils.AnthorPopup;
import com.dalmelor.silknets.jlkf.mv.adapter.PlayPagerAdapter;
import com.dalmelor.silknets.jlkf.mv.event.ContentEvent;
import com.dalmelor.silknets.jlkf.mv.event.MvCommentEvent;
import com.dalmelor.silknets.jlkf.mv.fragments.ContentFragment;
import com.dalmelor.silknets.jlkf.mv.fragments.PlayFragment;
import com.dalmelor.silknets.jlkf.mv.model.EventFocusBean;
import com.dalmelor.silknets.jlkf.mv.presenter.FocusOrCanclePresenter;
import com.dalmelor.silknets.jlkf.mv.presenter.FocusOrCanclePresenterImpl;
import com.dalmelor.silknets.jlkf.mv.presenter.MvPresenter;
import com.dalmelor.silknets.jlkf.mv.presenter.MvPresenterImpl;
import com.dalmelor.silknets.jlkf.mv.view.FocusOrCancleView;
import com.dalmelor.silknets.jlkf.mv.view.MvView;
import com.dalmelor.silknets.jlkf.other.bean.MvDetailBean;
import com.dalmelor.silknets.jlkf.other.bean.NewHomeListBackBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.jlkf.other.utils.ShareSdkUtils;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayActivity extends BaseActivity implements MvView,
        FocusOrCancleView, PlatformActionListener {

    @Bind(R.id.play_vp)
    ViewPager playVp;
    @Bind(R.id.view1)
    View firstView;
    @Bind(R.id.view2)
    View secondView;
    /**
     * Text color for the selected tab label; norCor is used for the unselected one, and both are
     * filled in at bind time.
     */
    @BindColor(R.color.theme_mv_focus)
    int focusCor;
    @BindColor(R.color.theme_text)
    int norCor;
    @Bind(R.id.play_commment_tv)
    TextView commentTv;
    @Bind(R.id.play_content_tv)
    TextView contentTv;
    @Bind(R.id.splideview)
    View spView;
    @Bind(R.id.play_back_iv)
    ImageView backIV;
    @Bind(R.id.play_collect_iv)
    ImageView collectIv;
    @Bind(R.id.play_share_iv)
    ImageView shareIv;
    @Bind(R.id.play_mv_title_tv)
    TextView titleTv;
    @Bind(R.id.play_looknum_tv)
    TextView lookNumTv;
    @Bind(R.id.play_commentnum_tv)
    TextView commentNumTv;
    @Bind(R.id.jjlayout)
    JjVideoRelativeLayout movLy;
    @Bind(R.id.ll_bottom_bar_pinglun)
    public LinearLayout llBottomBarPinglun;
    @Bind(R.id.play_send_et)
    public TextView sendEt;// 底部条评论
    @Bind(R.id.iv_send)
    public ImageView sendIv;// 底部条发送


    private UsetMediaContoller usetMediaContoller;
    private PlayFragment playFragment;
    private MvPresenter mvPresenter;
    private FocusOrCanclePresenter focusOrCanclePresenter;

    /**
     * Both come from the Intent extras written by actionStart: mvid selects the details to load,
     * and url is the stream handed to the video view once the details arrive.
     */
    private String mvid, url;
    /**
     * Null until showMvDetails runs; itemClick checks it before toggling the collect state.
     */
    private MvDetailBean mvDetailBean;

    private boolean isCollect;

    /**
     * The share fields start with fixed initial values and are replaced from the details in
     * showMvDetails, so a share made before the details load sends those initial values.
     */
    private String shareTitle = "";
    private String shareImage = "";
    private String shareUrl = "http://www.baidu.com";
    private String shareContent = "";
    /**
     * Shown by setCommentNum, which reads it on each call, so any change to this public field
     * shows only after that call.
     */
    public int allCommentNum = 0;// 该MV的总评论数

    private TextView mLoadText;
    private View mLoadView;
    private View mLoadBufferView;
    private TextView mLoadBufferTextView;
    private JjVideoView mVideoView;
    private static PlayActivity playActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // id in the content view and fails on a missing one.
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        playActivity = this;

        // initVideo runs first so that mVideoView is assigned before initData starts the load
        // whose result, showMvDetails, uses it.
        initVideo();
        initData();
        initEvents();
    }

    /**
     * Returns the last instance created in onCreate. It is null if this screen has never been
     * opened or that instance has been destroyed.
     */
    public static PlayActivity getInstance() {
        return playActivity;
    }

    private void initData() {
        // These keys must match the ones written in actionStart. A launch without them leaves mvid
        // and url null, and those nulls are passed on to the event, the presenter and the video
        // view as they are.
        mvid = getIntent().getStringExtra("mvId");
        url = getIntent().getStringExtra("liveUrl");

        // EventBus发送
        updateNewHomeListViewNum();

        // The presenter gets this activity as its view and reports back through the overridden
        // progress, details and failure callbacks below.
        mvPresenter = new MvPresenterImpl(this);
        mvPresenter.loadMv(mvid);

        focusOrCanclePresenter = new FocusOrCanclePresenterImpl(this);

        sendEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Picks the send icon by whether the field has any text. Typing one character
                // gives length 1 and the active icon; deleting it back to length 0 restores the
                // inactive one. A lone space also counts as text.
                if (s.toString().length() > 0) {
                    sendIv.setImageResource(R.mipmap.send_active);
                } else {
                    sendIv.setImageResource(R.mipmap.send_inactive);
                }
            }
        });
    }

    /**
     * Opens this screen; the two extra keys are the ones initData reads, so renaming one requires
     * renaming the other.
     */
    public static void actionStart(Context context, String mvId, String url) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("mvId", mvId);
        intent.putExtra("liveUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, shows spView again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 切换为横屏
            spView.setVisibility(View.GONE);
        } else {
            spView.setVisibility(View.VISIBLE);
        }
    }

    private void initVideo() {
        // These ids are looked up directly rather than bound, so they must exist in activity_play;
        // findViewById returns null for a missing one and the calls below would then throw.
        mVideoView = (JjVideoView) findViewById(R.id.video);
        mLoadView = findViewById(R.id.sdk_ijk_progress_bar_layout);
        mLoadText = (TextView) findViewById(R.id.sdk_ijk_progress_bar_text);
        mLoadBufferView = findViewById(R.id.sdk_load_layout);
        mLoadBufferTextView = (TextView) findViewById(R.id.sdk_sdk_ijk_load_buffer_text);
        usetMediaContoller = new UsetMediaContoller(this);
        mVideoView.setMediaController(usetMediaContoller);
        mLoadBufferTextView.setTextColor(Color.RED);

        /**
         * 设置外链点击事件
         */
        mVideoView.setOnJjOutsideLinkClick(new OnJjOutsideLinkClickListener() {

            @Override
            public void onJjOutsideLinkClose() {
            }

            @Override
            public void onJjOutsideLinkClick(String uri) {
            }
        });
        /**
         * 设置缓冲界面
         */
        mVideoView.setMediaBufferingView(mLoadBufferView);
        /**
         * 设置视频开始前显示界面
         */
        mVideoView.setOnJjOpenStart(new OnJjOpenStartListener() {

            @Override
            public void onJjOpenStart(String text) {
                // Shows the status text the player supplies while opening; the loading layout
                // holding it stays visible until the first successful open hides it.
                mLoadText.setText(text);
            }
        });
        /**
         * 视频第一次打开成功后执行
         */
        mVideoView.setOnJjOpenSuccess(new OnJjOpenSuccessListener() {

            @Override
            public void onJjOpenSuccess() {
                mLoadView.setVisibility(View.GONE);
            }
        });
        /**
         * 视频播放前缓冲值
         */
        mVideoView.setOnJjBufferStart(new OnJjBufferStartListener() {

            @Override
            public void onJjBufferStartListener(int value) {
                LogUtils.e("Video++","====================缓冲值====="+ value);
            }
        });
        /**
         * 视频播放过程中缓冲值
         */
        mVideoView.setOnJjBufferingUpdateListener(new OnJjBufferingUpdateListener() {

            @Override
            public void onJjBufferingUpdate(int percent) {
                // The percentage text is refreshed only while the buffering view is visible. It
                // shows mVideoView.getBufferPercentage() rather than the callback's percent, which
                // is only logged.
                if (mLoadBufferView.getVisibility() == View.VISIBLE) {
                    mLoadBufferTextView.setText(String.valueOf(mVideoView
                            .getBufferPercentage()) + "%");
                    LogUtils.e("Video++","====================缓冲值2====="+ percent);
                }
            }
        });
        /**
         * 视频播放过程中缓冲完成
         */
        mVideoView.setOnJjBufferComplete(new OnJjBufferCompleteListener() {

            @Override
            public void onJjBufferCompleteListener(int value) {

            }
        });

        // appkey
        mVideoView.setVideoJjAppKey("YOUR_VIDEO_APP_KEY");
        //包名
        mVideoView.setVideoJjPageName("com.dalmelor.silknets");
        //布局
        RelativeLayout mLayout = (RelativeLayout) findViewById(R.id.root);
        // 设置jjlayout层级在最上面,传入最外层根布局，
        JjVideoRelativeLayout mJjVideoRelativeLayout = (JjVideoRelativeLayout) findViewById(R.id.jjlayout);
        mJjVideoRelativeLayout.setJjToFront(mLayout);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Keeps the tab styling in step with swipes as well as taps. Page 0 highlights the content
        // label, hides the first underline and hides the comment bar; page 1 does the reverse and
        // shows the bar. Any other position changes nothing.
        playVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        commentTv.setTextColor(norCor);
                        contentTv.setTextColor(focusCor);
                        firstView.setVisibility(View.INVISIBLE);
                        secondView.setVisibility(View.VISIBLE);
                        llBottomBarPinglun.setVisibility(View.GONE);
                        break;
                    case 1:
                        commentTv.setTextColor(focusCor);
                        contentTv.setTextColor(norCor);
                        firstView.setVisibility(View.VISIBLE);
                        secondView.setVisibility(View.INVISIBLE);
                        llBottomBarPinglun.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Receives the six ids wired with debounced listeners by the binder and switches on the
     * clicked view's id.
     */
    @OnClick({R.id.play_back_iv, R.id.play_share_iv, R.id.play_collect_iv,
            R.id.play_commentnum_tv, R.id.play_commment_tv, R.id.play_content_tv})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.play_back_iv:
                // The back icon and the back key share this rule. When the requested orientation
                // is landscape, the media controller's setScreenlandscape is called and the screen
                // stays open; otherwise the keyboard is hidden and the activity finishes.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    usetMediaContoller.setScreenlandscape(this);
                } else {
                    hideSoftKeyboard();
                    finish();
                }
                break;
            case R.id.play_share_iv:// 分享
                showSharePopup();
                break;
            case R.id.play_collect_iv:// 点赞
                // Collecting needs a login, so a guest gets the login prompt and the method
                // returns without touching mvDetailBean.
                if (!GlobalVariable.isLogined()) {
                    showJumpInfo();
                    return;
                }
                // The details may not have arrived yet, and in that case the tap is ignored.
                if (mvDetailBean == null) {
                    break;
                }
                // The request asks for the opposite of the current state: isfocus "1" sends "0",
                // and anything else, null included, sends "1".
                if ("1".equals(mvDetailBean.isfocus)) {
                    focusOrCanclePresenter.focusOrCancle(mvDetailBean.id + "",
                            "0");
                } else {
                    focusOrCanclePresenter.focusOrCancle(mvDetailBean.id + "",
                            "1");
                }
                break;
            case R.id.play_commentnum_tv:
                // Posts an MvCommentEvent for EventBus subscribers; nothing else changes here.
                EventBus.getDefault().post(new MvCommentEvent());
                break;
            case R.id.play_commment_tv:// 下方评论
                // Styles the tabs at once, then moves to page 1. When the page actually changes,
                // onPageSelected(1) repeats this styling and also shows the bottom comment bar.
                commentTv.setTextColor(focusCor);
                contentTv.setTextColor(norCor);
                firstView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.INVISIBLE);
                playVp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void showSharePopup() {
        // The content view is passed only to supply layout parameters, since attach is false; the
        // PopupWindow holds the inflated view.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_play_share, (ViewGroup) this
                .findViewById(android.R.id.content), false);
        final PopupWindow window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background drawable closes on an outside touch or the back key,
        // and every close path ends in the dismiss listener.
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = PlayActivity.this
                .getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is shown. The dismiss
        // listener sets alpha back to 1, so every exit has to go through dismiss.
        params.alpha = 0.5f;
        PlayActivity.this.getWindow().setAttributes(params);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView friendIv = (ImageView) view
                .findViewById(R.id.share_friend_iv);
        ImageView wechatIv = (ImageView) view.findViewById(R.id.share_weixin_iv);
        ImageView qqIv = (ImageView) view.findViewById(R.id.share_qq_iv);
        ImageView wbIv = (ImageView) view.findViewById(R.id.share_wb_iv);
        ImageView zoomIv = (ImageView) view.findViewById(R.id.share_zoom_iv);
        TextView cancleTv = (TextView) view.findViewById(R.id.cancle);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = PlayActivity.this.getWindow()
                        .getAttributes();
                params.alpha = 1f;
                PlayActivity.this.getWindow().setAttributes(params);
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        // Each target dismisses the popup whether or not it shares. The two using isWeixinAvilible
        // and the two using isQQClientAvailable call share only when that check passes, and the
        // fifth shares without a check.
        friendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareSdkUtils.isWeixinAvilible(PlayActivity.this)) {
                    share(WechatMoments.NAME);
                    window.dismiss();
                } else {
                    toast("请先安装微信");
                    window.dismiss();
                }

            }
        });
        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareSdkUtils.isWeixinAvilible(PlayActivity.this)) {
                    share(Wechat.NAME);
                    window.dismiss();
                } else {
                    toast("请先安装微信");
                    window.dismiss();
                }

            }
        });
        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareSdkUtils.isQQClientAvailable(PlayActivity.this)) {
                    share(QQ.NAME);
                    window.dismiss();
                } else {
                    toast("请先安装QQ");
                    window.dismiss();
                }

            }
        });
        wbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SinaWeibo.NAME);
                window.dismiss();
            }
        });
        zoomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareSdkUtils.isQQClientAvailable(PlayActivity.this)) {
                    share(QZone.NAME);
                    window.dismiss();
                } else {
                    toast("请先安装QQ");
                    window.dismiss();
                }
            }
        });

    }

    /**
     * Builds the ShareParams subclass that matches the platform name, and any name matching none
     * of the first four falls to the last branch. The SDK is initialized on every call, and
     * results come back to this activity's onComplete, onError and onCancel.
     */
    private void share(String platform) {
        ShareSDK.initSDK(this);
        Platform.ShareParams sp;
        if (Wechat.NAME.equals(platform)) {
            sp = new Wechat.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);

        } else if (WechatMoments.NAME.equals(platform)) {
            sp = new WechatMoments.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);

        } else if (SinaWeibo.NAME.equals(platform)) {
            sp = new SinaWeibo.ShareParams();
            // This target gets no URL field; the link is appended directly to the title text
            // instead, so a title "Clip" produces "Clip" immediately followed by shareUrl.
            sp.setText(this.shareTitle + this.shareUrl);
        } else if ((QQ.NAME).equals(platform)) {
            sp = new QQ.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
        } else {
            sp = new QZone.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Title and image are set for every target after the branch, using the values filled in by
        // showMvDetails.
        sp.setTitle(this.shareTitle);
        sp.setImageUrl(this.shareImage);
        Platform sharePlatform = ShareSDK.getPlatform(platform);
        sharePlatform.setPlatformActionListener(this);
        sharePlatform.SSOSetting(true);
        sharePlatform.share(sp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video view is released after the framework teardown; the null check covers the case
        // where initVideo never assigned it.
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
        // The static is cleared only while it still points here. If a second instance was created
        // before this one is destroyed, getInstance keeps returning the newer one.
        if (playActivity == this) {
            playActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            usetMediaContoller.setScreenlandscape(this);
        } else {
            hideSoftKeyboard();
            finish();
        }
    }

    @Override
    public void showProgress() {
        setLoading(true);
    }

    @Override
    public void showMvDetails(MvDetailBean mvDetailBean) {
        this.mvDetailBean = mvDetailBean;

        // A fresh fragment list and adapter are built on every call, so each call replaces both
        // pages.
        List<Fragment> fragments = new ArrayList<>();
        playFragment = PlayFragment.newInstance("" + mvDetailBean.id);
        // Page 0 is the description, page 1 the comments.
        fragments.add(new ContentFragment());
        fragments.add(playFragment);
        PlayPagerAdapter adapter = new PlayPagerAdapter(getSupportFragmentManager(), fragments);
        playVp.setAdapter(adapter);
        // After setAdapter the pager sits on page 0, and setCurrentItem on the current page does
        // not fire onPageSelected. Moving to 1 and back to 0 makes the listener run for page 0,
        // which applies the content-tab styling and hides the comment bar.
        playVp.setCurrentItem(1);
        playVp.setCurrentItem(0);


        shareTitle = mvDetailBean.name;
        shareContent = mvDetailBean.note;
        shareImage = mvDetailBean.picture;
        // The share link is a fixed share-page address with the numeric id appended, so id 42
        // gives a link ending in videoId=42.
        shareUrl = "http://m.video-share.example/share/video.html?videoId=" + mvDetailBean.id;

        titleTv.setText(mvDetailBean.name);

        lookNumTv.setText(NumberUtils.formatNum(mvDetailBean.clickNum));

        // The raw total is kept in allCommentNum so it can be changed and shown again through
        // setCommentNum, which formats it.
        allCommentNum = mvDetailBean.commentNum;
        setCommentNum();

        // Only the exact string "1" counts as collected; any other value, null included, shows the
        // uncollected icon.
        if ("1".equals(mvDetailBean.isfocus)) {
            isCollect = true;
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.play_collected));
        } else {
            isCollect = false;
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.play_collect));
        }

        // The stream address comes from the Intent's url, not from the details; the player state
        // is reset before the type and source are set.
        mVideoView.setVideoJjResetState();
        mVideoView.setVideoJjType(3);
        mVideoView.setResourceVideo(url);


        // Posts the description text as a ContentEvent after the pager and its fragments have been
        // created.
        EventBus.getDefault().post(new ContentEvent(mvDetailBean.note));
    }

    @Override
    public void hideProgress() {
        setLoading(false);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showDialogs(msg);
    }

    @Override
    public void focusMvOrCancle() {
        // Flips isfocus locally and swaps the icon to match. An EventFocusBean carrying the new
        // value "0" is posted only on the change from collected to not collected.
        if ("1".equals(mvDetailBean.isfocus)) {
            mvDetailBean.isfocus = "0";
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.play_collect));

            EventFocusBean eventFocusBean = new EventFocusBean();
            eventFocusBean.setId(mvDetailBean.id);
            eventFocusBean.setFocus(mvDetailBean.isfocus);
            eventFocusBean.setVedioFlag(true);
            EventBus.getDefault().post(eventFocusBean);
        } else {
            mvDetailBean.isfocus = "1";
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.play_collected));
        }
    }

    private void showJumpInfo() {
        final AnthorPopup jumpPopup = new AnthorPopup(this);
        jumpPopup.setContent("你尚未登录，请先登录");
        jumpPopup.setCancelText("去登录");
        jumpPopup.setSureText("取消");
        // The view with id cancel opens LoginActivity and leaves the popup showing; the view with
        // id sure only dismisses it.
        jumpPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        Intent intent = new Intent(PlayActivity.this, LoginActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.sure:
                        jumpPopup.dismiss();
                        break;
                }
            }
        });
        // commentTv serves only as the window anchor that showAtLocation needs; the popup itself
        // is centered.
        jumpPopup.showAtLocation(commentTv, Gravity.CENTER, 0, 0);
    }

    /**
     * Share results reach this listener because share registers the activity on each platform, but
     * nothing is done with them.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Reformats allCommentNum on each call, so callers update that field first and then call this.
     */
    public void setCommentNum() {
        commentNumTv.setText(NumberUtils.formatNum(allCommentNum));
    }

    private void updateNewHomeListViewNum() {
        // Posts the view-number flag with the id from the Intent. It runs in initData before the
        // details load, so it fires on every onCreate whether or not loading succeeds.
        NewHomeListBackBean event = new NewHomeListBackBean();
        event.setViewNumFlag(true);
        event.setId(mvid);
        EventBus.getDefault().post(event);
    }

}
