/*
 * Plays a video from a URL passed in the "liveUrl" extra and shows the logged-in user's avatar and
 * nickname beside it. actionStart builds the intent, and onCreate reads the URL back in initData.
 * initVideo then wires up the player: the media controller, the load and buffer views, the
 * listeners that update those views, and finally the resource and the overlay layout. The activity
 * also serves as the wallet view for a presenter, so showWalletData can fill in the coin balance.
 * A static field holds the most recently created instance.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import cn.com.oblenex.venvy.widget.UsetMediaContoller3;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.live.presenter.MineWalletDetPresenter;
import com.dalmelor.silknets.jlkf.live.view.MineWalletContact;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class PlayBackActivity extends BaseActivity implements MineWalletContact.MineWalletView {

    @Bind(R.id.play_back_iv)
    ImageView backIV;
    @Bind(R.id.jjlayout)
    JjVideoRelativeLayout movLy;

    private MineWalletContact.MineWalletPresenter mPresenter;

    private JjVideoView mVideoView;

    private String url;

    private RoundImageView headIv;
    private TextView liveNameTv;
    private TextView moneyTv;

    private UsetMediaContoller3 usetMediaContoller;
    private View mLoadView;
    private TextView mLoadText;
    private View mLoadBufferView;
    private TextView mLoadBufferTextView;
    private static PlayBackActivity playActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate, so the bound fields already hold
        // views when the base class's onCreate runs.
        setContentView(R.layout.activity_play_back);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // getInstance returns whichever instance was created most recently.
        playActivity = this;
        // initData must run before initVideo, which hands url to the player; without a "liveUrl"
        // extra, url is null.
        initData();
        initVideo();
        initEvents();
    }

    public static PlayBackActivity getInstance() {
        return playActivity;
    }

    private void initData() {
        url = getIntent().getStringExtra("liveUrl");
    }

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra("liveUrl", url);
        context.startActivity(intent);
    }

    private void initVideo() {

        headIv = (RoundImageView) findViewById(R.id.living_head_iv);
        liveNameTv = (TextView) findViewById(R.id.living_name_tv);
        moneyTv = (TextView) findViewById(R.id.living_money_tv);
        // The presenter instance is not kept here; mPresenter only receives a value through
        // setPresenter.
        new MineWalletDetPresenter(this);
        mVideoView = (JjVideoView) findViewById(R.id.video);
        mLoadView = findViewById(R.id.sdk_ijk_progress_bar_layout);
        mLoadText = (TextView) findViewById(R.id.sdk_ijk_progress_bar_text);
        mLoadBufferView = findViewById(R.id.sdk_load_layout);
        mLoadBufferTextView = (TextView) findViewById(R.id.sdk_sdk_ijk_load_buffer_text);
        usetMediaContoller = new UsetMediaContoller3(this);
        mVideoView.setMediaController(usetMediaContoller);
        mLoadBufferTextView.setTextColor(Color.RED);

        // Avatar and nickname are filled in only for a logged-in user; otherwise those views keep
        // whatever the layout gave them.
        if (GlobalVariable.isLogined()) {
            Glide.with(this)
                    .load(AppState.getInstance().getUserHead())
                    .into(headIv);
            liveNameTv.setText(AppState.getInstance().getUserNick());
            if (mPresenter != null) {
            }
        }


        //视频外链点击事件设置
        mVideoView.setOnJjOutsideLinkClick(new OnJjOutsideLinkClickListener() {


            @Override
            public void onJjOutsideLinkClose() {

            }

            @Override
            public void onJjOutsideLinkClick(String s) {

            }
        });
        //视频加载动画view
        mVideoView.setMediaBufferingView(mLoadBufferView);
        //视频开始播放加载文本
        mVideoView.setOnJjOpenStart(new OnJjOpenStartListener() {
            @Override
            public void onJjOpenStart(String s) {
                mLoadText.setText(s);
            }
        });

        //视频加载成功，修改加载布局状态
        mVideoView.setOnJjOpenSuccess(new OnJjOpenSuccessListener() {
            @Override
            public void onJjOpenSuccess() {
                mLoadView.setVisibility(View.GONE);
            }
        });


        mVideoView.setOnJjBufferStart(new OnJjBufferStartListener() {
            @Override
            public void onJjBufferStartListener(int i) {
                LogUtils.e("Video++", "====================缓冲值=====" + i);
            }
        });
        //视频加载百分比
        mVideoView.setOnJjBufferingUpdateListener(new OnJjBufferingUpdateListener() {
            @Override
            public void onJjBufferingUpdate(int i) {
                // Shows the player's own getBufferPercentage, not the callback argument, and only
                // while the buffer view is visible; at 40 percent, for example, the text reads
                // "40%".
                if (mLoadBufferView.getVisibility() == View.VISIBLE) {
                    mLoadBufferTextView.setText(String.valueOf(mVideoView.getBufferPercentage()) + "%");
                    LogUtils.e("Video++", "====================缓冲值2=====" + i);
                }
            }
        });
        mVideoView.setOnJjBufferComplete(new OnJjBufferCompleteListener() {
            @Override
            public void onJjBufferCompleteListener(int i) {
            }
        });


        //视频作者Key点播
        mVideoView.setVideoJjAppKey("YOUR_VIDEO_APP_KEY");
        //应用程序包名
        mVideoView.setVideoJjPageName("com.dalmelor.silknets");
        //视频源类型
        mVideoView.setVideoJjType(3);

        //设置播放地址
        mVideoView.setResourceVideo(url);
        //全局EventView 第一步
        RelativeLayout mLayout = (RelativeLayout) findViewById(R.id.root);
        //EventView载入布局文件 第二步
        JjVideoRelativeLayout mJjVideoRelativeLayout = (JjVideoRelativeLayout) findViewById(R.id.jjlayout);
        //设置EventView在播放器之上 第 三步
        mJjVideoRelativeLayout.setJjToFront(mLayout);

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    /**
     * The back icon checks whether landscape is the requested orientation. If so, the controller's
     * setScreenlandscape is called and the activity stays open; otherwise the keyboard is hidden
     * and the activity finishes. Only SCREEN_ORIENTATION_LANDSCAPE itself takes the first branch,
     * so another requested value, such as sensor landscape, finishes directly.
     */
    @OnClick({R.id.play_back_iv})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.play_back_iv:

                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // 横屏
                    usetMediaContoller.setScreenlandscape(this);// 点击返回按钮判断当前状态
                } else {
                    hideSoftKeyboard();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initVideo assigned the view; the
        // player is released after super.onDestroy.
        if (mVideoView != null)
            mVideoView.onDestroy();
    }

    /**
     * Unlike the back icon, the system back key finishes without checking orientation, even in
     * landscape.
     */
    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void showWalletData(MineWalletBeen mWallet) {
        // Only a non-null response with code 200 updates the label, formatting getWeMoney through
        // NumberUtils.formatNum; any other response leaves the previous text in place.
        if (mWallet!= null && mWallet.getCode() == 200){
            moneyTv.setText("直播币: " + NumberUtils.formatNum(mWallet.getData().getWeMoney()));
        }
    }

    @Override
    public void getWalletDataFailuer(String error) {

    }

    @Override
    public void modifyCoinSuccess(boolean isSuccess, String msg) {

    }

    @Override
    public void modifyCoinFailuer(boolean isSuccess, String msg) {

    }




    /**
     * Stores the presenter behind the wallet view; it stays null until this method is called.
     */
    @Override
    public void setPresenter(MineWalletContact.MineWalletPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void goBackAct() {

    }
}
