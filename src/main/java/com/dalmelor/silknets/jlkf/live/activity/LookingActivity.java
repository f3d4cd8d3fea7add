/*
 * Plays a live stream in a video view, joins that stream's chat room and lets the viewer chat,
 * like, send gifts, follow the host and share the room. actionStart packs the room's strings into
 * an Intent. onCreate reads them back and builds the share text and link, then initVideo sets up
 * the player and initView wires the bottom panel, chat list, presenters and the chat-room join.
 * Chat traffic reaches handleMessage through the Handler registered with LiveKit, which fills the
 * chat adapter and drives two alternating gift banners. Sending a gift takes two steps: the gift
 * popup stores a GiftMessage in msg and asks the server, and only the sendGift callback broadcasts
 * it. The gift list, wallet balance and viewer list arrive through presenter callbacks that fill
 * fields read later by the popup and the banners.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;
import cn.com.oblenex.venvy.param.JjVideoView;
import cn.com.oblenex.venvy.param.OnJjBufferCompleteListener;
import cn.com.oblenex.venvy.param.OnJjBufferStartListener;
import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;
import cn.com.oblenex.venvy.param.OnJjOnOpenFailedListener;
import cn.com.oblenex.venvy.param.OnJjOpenStartListener;
import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;
import cn.com.oblenex.venvy.param.OnJjOutsideLinkClickListener;
import cn.com.oblenex.venvy.widget.UsetMediaContoller2;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obbero.tools.ClickUtils;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.obbero.widget.DotView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.jlkf.live.adapter.GiftRvAdapter;
import com.dalmelor.silknets.jlkf.live.adapter.LivingPersonAdapter;
import com.dalmelor.silknets.jlkf.live.adapter.MyPagerAdapter;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.live.presenter.FocusLiverPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.FocusLiverPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.GetLivePersonsPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.GiftListPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.GiftListPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.MineWalletDetPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.SendGiftPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.SendGiftPresenterImpl;
import com.dalmelor.silknets.jlkf.live.rongyun.BottomPanelFragment;
import com.dalmelor.silknets.jlkf.live.rongyun.ChatListAdapter;
import com.dalmelor.silknets.jlkf.live.rongyun.ChatListView;
import com.dalmelor.silknets.jlkf.live.rongyun.GiftMessage;
import com.dalmelor.silknets.jlkf.live.rongyun.HeartLayout;
import com.dalmelor.silknets.jlkf.live.rongyun.InputPanel;
import com.dalmelor.silknets.jlkf.live.rongyun.LiveKit;
import com.dalmelor.silknets.jlkf.live.utils.AnthorPopup;
import com.dalmelor.silknets.jlkf.live.utils.BlurTransformation;
import com.dalmelor.silknets.jlkf.live.view.FocusLiverView;
import com.dalmelor.silknets.jlkf.live.view.GetLivePersonsView;
import com.dalmelor.silknets.jlkf.live.view.GiftListView;
import com.dalmelor.silknets.jlkf.live.view.MineWalletContact;
import com.dalmelor.silknets.jlkf.live.view.SendGiftView;
import com.dalmelor.silknets.jlkf.mine.MinePartApi;
import com.dalmelor.silknets.jlkf.other.bean.GiftListBean;
import com.dalmelor.silknets.jlkf.other.bean.LivePersonsBean;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.jlkf.other.utils.PrefUtils;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.dalmelor.silknets.jlkf.other.utils.ShareSdkUtils;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：直播界面
 */
public class LookingActivity extends FragmentActivity implements Handler.Callback,View.OnClickListener, GiftListView,
        SendGiftView, FocusLiverView,MineWalletContact.MineWalletView,GetLivePersonsView,PlatformActionListener{
    /**
     * Entry point for other screens. Each argument becomes a string extra under a fixed key that
     * onCreate reads back, so a key renamed here must also be renamed there. liveId is stored as
     * the host id, userId as the host's user id, name as the share title and url as the address
     * the player opens. Nothing is checked, so a null argument reaches onCreate as null.
     */
    public  static void actionStart(Context context,String mvId,String liveId,String url,String hostName,
                                    String hostPic,String roomId,String userId,String isFocus,String name,String hlsliveAddr){
        Intent intent =new Intent(context, LookingActivity.class);
        intent.putExtra("mvId",mvId);
        intent.putExtra("liveId",liveId);
        intent.putExtra("liveUrl",url);
        intent.putExtra("liveName",hostName);
        intent.putExtra("liveHead",hostPic);
        intent.putExtra("roomId",roomId);
        intent.putExtra("userId",userId);
        intent.putExtra("isFocus",isFocus);
        intent.putExtra("sharename",name);
        intent.putExtra("hlslive",hlsliveAddr);
        context.startActivity(intent);
    }
    /**
     * Two inflated copies of the same gift animator, one per banner slot, so two gift banners can
     * animate at the same time.
     */
    private Animator animator,animator2;
    private FocusLiverPresenter focusLiverPresenter;
    private TextView moneyTv;
    private TextView personTv;
    private TextView countTv,countTv2;
    private TextView infoTv,infoTv2;
    private TextView nameTv,nameTv2;
    private TextView focusTv;
    private RecyclerView personRv;
    private RoundImageView headIv;
    private ImageView giftIv2;
    private ImageView giftIv;
    private TextView liveNameTv;
    /**
     * Chooses the banner slot for the next type "2" gift. handleMessage flips it for both arrived
     * and sent gifts.
     */
    private boolean nextGiftInSecondSlot;
    private String roomId;
    private RelativeLayout sendGiftRl,sendGiftRl2;
    private ImageView btnGift; //礼物按钮
    private ImageView caremaIv;
    private ImageView btnHeart; //点赞按钮
    private ImageView shareIv;//分享按钮
    private HeartLayout heartLayout;//点赞动画
    /**
     * True while the layout listener in initView judges the keyboard to be open. Its change back
     * to false is what makes the bottom panel go back.
     */
    private boolean isUp;
    private ScrollView lookSv;
    private Random random = new Random();
    /**
     * Makes the scroll to the bottom run once per keyboard opening rather than on every layout
     * pass while the keyboard stays up.
     */
    private boolean isDown;
    private String liveUrl; //直播地址
    private ImageView closeBtn;
    private ChatListAdapter chatListAdapter;
    private ChatListView chatListView;
    private ViewGroup buttonPanel;
    private BottomPanelFragment bottomPanel;
    private InputPanel inPuttPanel;
    /**
     * Created with this activity as its Callback, so every message posted to it, including those
     * LiveKit sends once the handler is registered in initView, lands in handleMessage.
     */
    private Handler handler=new Handler(this);
    private GiftListPresenter giftListPresenter;
    /**
     * Null until addGiftList delivers the list. showGiftPopup and giftNameAt both treat null as no
     * gifts loaded.
     */
    private List<GiftListBean> giftListBeen;
    private PopupWindow popup;
    private LivingPersonAdapter livingPersonAdapter;
    /**
     * Drives the room-size and viewer polling started after a successful join. onDestroy cancels
     * it and sets it to null, and the join callback checks for that null before scheduling.
     */
    private Timer timer=new Timer();
    private String hostId; //主播Id
    /**
     * The gift message built by the popup's send button and held until the server accepts the
     * gift. sendGift then broadcasts this same object, so a second press before the reply replaces
     * it.
     */
    private GiftMessage msg;
    private SendGiftPresenter sendGiftPresenter;
    private String liveHead;
    private String liveName;
    private RelativeLayout infoRl;
    private String hostUserId;
    /**
     * Assigned only in setPresenter. showGiftPopup calls it to fetch the balance while weMoney is
     * still -1.
     */
    private MineWalletContact.MineWalletPresenter mPresenter;
    /**
     * -1 means no wallet reply with code 200 has arrived yet. showWalletData replaces it with the
     * balance.
     */
    private int weMoney=-1;
    /**
     * Wallet id passed with each gift request. It stays null until showWalletData receives a code
     * 200 reply.
     */
    private String wnId;
    /**
     * Follow state taken from the intent. Only "1" hides the follow button in initView.
     */
    private String isFocus;
    private GetLivePersonsPresenterImpl getLivePersonsPresenter;

    private UsetMediaContoller2 usetMediaContoller;
    private JjVideoView mVideoView;
    private ImageView mLoadView;
    private ImageView loadingBg;
    private String mvId;
    /**
     * Defaults that onCreate overwrites before any share can be started, so share always reads the
     * values built there.
     */
    private String shareTitle="";
    private String shareImage = "";
    private String shareUrl = "http://www.baidu.com";
    private String shareContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕亮度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_looking);

        ButterKnife.bind(this);
        // The liveId extra becomes the host id used for both follow and gift requests. The userId
        // extra is the host's user id and is sent only with gifts.
        hostId = getIntent().getStringExtra("liveId");
        mvId = getIntent().getStringExtra("mvId");
        liveUrl = getIntent().getStringExtra("liveUrl");
        liveName = getIntent().getStringExtra("liveName");  //主播名字
        liveHead = getIntent().getStringExtra("liveHead");   //主播头像
        roomId = getIntent().getStringExtra("roomId");
        hostUserId = getIntent().getStringExtra("userId");
        isFocus = getIntent().getStringExtra("isFocus");
        String hlsliveAddr = getIntent().getStringExtra("hlslive");
        shareTitle = getIntent().getStringExtra("sharename");
        // The share text is derived from the host name and the share image is the host avatar, so
        // both follow whatever the intent carried, null included.
        shareContent = liveName+"正在直播，快来收看吧";
        shareImage = liveHead;
        // The share link carries the room id, avatar, host name and both pull addresses as query
        // values, joined as they are without encoding.
        shareUrl = "http://share.example/viovideo/index.html?roomId="+roomId+"&userImg="+liveHead
                +"&userName="+liveName+"&rmtpPullUrl="+liveUrl+"&hlsPullUrl="+hlsliveAddr;
        LogUtils.e("LookingActivity",shareUrl);
        // initVideo runs before initView, so the stream starts opening before the chat room is
        // joined. initView needs the bottom panel fragment from the layout that setContentView
        // created.
        initVideo();
        initView();
    }
    /**
     * 功能:初始化直播播放器
     */
    private void initVideo(){
        //声明资源
        mVideoView = (JjVideoView) findViewById(R.id.video);
        // The spinner and the blurred background sit over the video until the open-success
        // callback hides them.
        mLoadView = (ImageView) findViewById(R.id.loading);
        loadingBg = (ImageView) findViewById(R.id.loading_bg);
        //设置加载图
        Glide.with(this).load(R.drawable.loading)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mLoadView);
        // The loading background is a bundled image blurred by BlurTransformation and shown under
        // the spinner.
        Glide.with(this).load(R.mipmap.test).apply(new RequestOptions().transform(new BlurTransformation(this))).into
                (loadingBg);

        // The controller is created once and handed to the player. Nothing else in this screen
        // refers to it again.
        usetMediaContoller = new UsetMediaContoller2(this);

        mVideoView.setMediaController(usetMediaContoller);

        //设置广告点击返回
        mVideoView.setOnJjOutsideLinkClick(new OnJjOutsideLinkClickListener() {
            @Override
            public void onJjOutsideLinkClose() {
            }

            @Override
            public void onJjOutsideLinkClick(String link) {

            }
        });
        /**
         * 设置加载动画
         */
        mVideoView.setMediaBufferingView(mLoadView);
        /**
         * 设置开始转载
         */
        mVideoView.setOnJjOpenStart(new OnJjOpenStartListener() {

            @Override
            public void onJjOpenStart(String arg0) {

            }
        });
        /**
         * 设置转载成功
         */
        mVideoView.setOnJjOpenSuccess(new OnJjOpenSuccessListener() {
            @Override
            public void onJjOpenSuccess() {
                // Hides both loading layers once the stream opens. They reappear only through the
                // open-failed branch that keeps the user here.
                mLoadView.setVisibility(View.GONE);
                loadingBg.setVisibility(View.GONE);
                LogUtils.e("LookingActivity",mVideoView.getVideoWidth()+"&"+mVideoView
                        .getVideoHeight());

            }
        });
        /**
         * 设置开始缓冲
         */
        mVideoView.setOnJjBufferStart(new OnJjBufferStartListener() {

            @Override
            public void onJjBufferStartListener(int arg0) {

                // Buffer start only logs the value it receives. Buffer progress and buffer
                // completion do nothing.
                LogUtils.e("Video++", "====================缓冲值=====" + arg0);
            }
        });
        /**
         * 设置缓冲进度监听
         */
        mVideoView.setOnJjBufferingUpdateListener(new OnJjBufferingUpdateListener() {

            @Override
            public void onJjBufferingUpdate(int arg1) {

            }
        });
        mVideoView.setOnJjBufferComplete(new OnJjBufferCompleteListener() {

            @Override
            public void onJjBufferCompleteListener(int arg0) {
            }
        });
        /**
         * 设置打开失败
         */
        mVideoView.setOnJjOpenFailedListener(new OnJjOnOpenFailedListener() {

            @Override
            public boolean onJjOpenFailed(int arg0, int arg1) {
                // A failed open splits on the network state read from PrefUtils. A value of 0
                // keeps the user here with a wifi image in the spinner's place and the blurred
                // background shown again. Any other value opens LivedActivity and closes this
                // screen. The callback returns false either way.
                if(PrefUtils.getNetState(LookingActivity.this,0)==0){
                    mLoadView.setVisibility(View.VISIBLE);
                    Glide.with(LookingActivity.this).load(R.drawable.wifi)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into
                            (mLoadView);
                    loadingBg.setVisibility(View.VISIBLE);
                }else {
                    LivedActivity.actionStart(LookingActivity.this);
                    LookingActivity.this.finish();
                }
                return false;
            }
        });
        /**
         * 设置jj平台AppKEY(指定)
         */
        mVideoView.setVideoJjAppKey("YOUR_JJ_APP_KEY");
        /**
         * 设置jj平台包名（开发者）
         */
        mVideoView.setVideoJjPageName("com.dalmelor.silknets");
        /**
         * 视频类型
         */
        mVideoView.setVideoJjType(2);
        /**
         * 设置直播视频地址
         */
        mVideoView.setResourceVideo(liveUrl);

        RelativeLayout mLayout = (RelativeLayout) findViewById(R.id.root);
        JjVideoRelativeLayout mJjVideoRelativeLayout = (JjVideoRelativeLayout) findViewById(R.id.jjlayout);
        mJjVideoRelativeLayout.setJjToFront(mLayout);
    }
    /**
     * 功能:初始化界面、聊天室和礼物列表
     */
    private void initView() {
        // The handler is registered before the join below, so messages produced once the room is
        // entered already reach handleMessage.
        LiveKit.addEventHandler(handler);
        lookSv = (ScrollView) findViewById(R.id.look_sv);
        personTv = (TextView) findViewById(R.id.looking_person_tv);
        bottomPanel = (BottomPanelFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_bar);
        // Every bottom-bar control is looked up in the fragment's view, so that view must exist by
        // this point or getView returns null and these lookups fail.
        btnGift = (ImageView) bottomPanel.getView().findViewById(R.id.btn_gift);
        shareIv = (ImageView)bottomPanel.getView().findViewById(R.id.btn_share);

        btnHeart = (ImageView) bottomPanel.getView().findViewById(R.id.btn_heart);
        closeBtn = (ImageView) bottomPanel.getView().findViewById(R.id.btn_close);
        inPuttPanel = (InputPanel) bottomPanel.getView().findViewById(R.id.input_panel);
        buttonPanel = (ViewGroup) bottomPanel.getView().findViewById(R.id.button_panel);

        caremaIv = (ImageView) bottomPanel.getView().findViewById(R.id.btn_camera);
        // The camera button is always hidden on this screen.
        caremaIv.setVisibility(View.GONE);
        heartLayout = (HeartLayout)findViewById(R.id.heart_layout);
        chatListView = (ChatListView)findViewById(R.id.chat_listview);
        chatListAdapter = new ChatListAdapter();
        chatListView.setAdapter(chatListAdapter);
        btnGift.setOnClickListener(this);
        btnHeart.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        // Typed text is sent as a plain chat message. Nothing is added to the chat list here,
        // because the list is filled only in handleMessage.
        bottomPanel.setInputPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String text) {
                TextMessage content = TextMessage.obtain(text);
                LiveKit.sendMessage(content);
            }
        });
        lookSv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Root height minus scroll view height. Any difference over 100 pixels
                        // counts as the keyboard being open. For example, a root of 1920 with a
                        // scroll view of 1100 gives 820, so the keyboard counts as open. With a
                        // scroll view of 1900 the difference is 20, so it counts as closed.
                        int heightDiff = lookSv.getRootView().getHeight() - lookSv.getHeight();
                        if (heightDiff > 100)
                        { // 大小超过100时，一般为显示虚拟键盘事件
                            isUp = true;
                            if (!isDown)
                            {
                                isDown = true;
                                lookSv.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                            // Focus is returned to the editor on every layout pass while the
                            // keyboard stays up.
                            inPuttPanel.findViewById(R.id.input_editor).requestFocus();
                        }
                        else if (isUp)
                        {
                            // Runs only on a change from open to closed. The flags are reset and
                            // the bottom panel is told to go back. Layout passes when the keyboard
                            // was never open do nothing.
                            isDown = false;
                            isUp = false;
                            bottomPanel.onBackAction();
                        }
                    }
                });
        // Consuming every touch stops the user from scrolling this view, so only fullScroll above
        // ever moves it.
        lookSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // No reference to this presenter is kept here. mPresenter only becomes usable when
        // setPresenter is called with it.
        new MineWalletDetPresenter(this);
        // Joins with the room id from the intent. A successful join starts the polling timer.
        joinChatRoom(roomId);
         giftIv = (ImageView) findViewById(R.id.looking_gift_iv);
         giftIv2 = (ImageView) findViewById(R.id.looking_gift_iv2);
         sendGiftRl = (RelativeLayout) findViewById(R.id.look_gift_rl);
         sendGiftRl2 = (RelativeLayout) findViewById(R.id.look_gift_rl2);
         countTv = (TextView) findViewById(R.id.look_count_tv);
         countTv2 = (TextView) findViewById(R.id.look_count_tv2);
         infoTv = (TextView) findViewById(R.id.looking_son_tv);
         infoTv2 = (TextView) findViewById(R.id.looking_son_tv2);
         nameTv = (TextView) findViewById(R.id.looking_name_tv);
         nameTv2 = (TextView) findViewById(R.id.looking_name_tv2);
         animator = AnimatorInflater.loadAnimator(this, R.animator.gift_animator);
         animator2 = AnimatorInflater.loadAnimator(this, R.animator.gift_animator);
         animator.setTarget(sendGiftRl);
         animator2.setTarget(sendGiftRl2);
         focusTv = (TextView) findViewById(R.id.looking_focus_tv);
        focusTv.setOnClickListener(this);
         infoRl = (RelativeLayout) findViewById(R.id.living_info_rl);
        // Any value other than "1", null included, leaves the follow button visible.
        if("1".equals(isFocus)){
            focusTv.setVisibility(View.GONE);
        }
        headIv = (RoundImageView) findViewById(R.id.living_head_iv);
        headIv.setOnClickListener(this);
         liveNameTv = (TextView) findViewById(R.id.living_name_tv);
        // The avatar loads only when a URL was passed. Otherwise the image view keeps what the
        // layout gave it.
        if(!TextUtils.isEmpty(liveHead)) {
            Glide.with(this).load(liveHead).apply(new RequestOptions().error(R.mipmap.head_defult)
                    .placeholder(R.mipmap.head_defult)).into(headIv);
        }
        liveNameTv.setText(liveName);
         moneyTv = (TextView) findViewById(R.id.living_money_tv);
         personRv = (RecyclerView) findViewById(R.id.living_person_rv);
        List<LivePersonsBean> datas=new ArrayList<>();
        // The adapter starts with an empty list. getLivePersons later clears and refills the
        // adapter's own data list in place instead of replacing it.
        livingPersonAdapter = new LivingPersonAdapter(this,datas);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        personRv.setLayoutManager(manager);
        personRv.setAdapter(livingPersonAdapter);
        livingPersonAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Only click type 0 is handled. It opens the profile of the viewer at pos, passing
                // that viewer's uid under the "data" key.
                switch (type){
                    case 0:
                        Intent personnalIntent=new Intent(LookingActivity.this,PesonaActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("data",livingPersonAdapter.data.get(pos).uid);
                        personnalIntent.putExtras(bundle);
                        startActivity(personnalIntent);
                        break;
                }
            }
        });
         giftListPresenter = new GiftListPresenterImpl(this);
        // The gift list is requested at start. showGiftPopup requests it again instead of opening
        // while it is still null or empty.
        giftListPresenter.getGiftList();
         sendGiftPresenter = new SendGiftPresenterImpl(this);
         focusLiverPresenter = new FocusLiverPresenterImpl(this);
        // Assigned after joinChatRoom has been called. The polling task that uses it first runs 2
        // seconds after a successful join.
        getLivePersonsPresenter = new GetLivePersonsPresenterImpl(this);

    }
    protected void hideSoftKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, so in that case the
        // keyboard call is skipped rather than forcing one to be created.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger =
                    (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * 功能:加入聊天室
     */
    private void joinChatRoom(final String roomId) {
        com.obbero.tools.LogUtils.e("YU" + roomId);
        LiveKit.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // On entering the room, the user's nickname is announced as a notification
                // message. Polling then starts unless onDestroy has already cleared the timer.
                String userName = GlobalVariable.getUserInfo().getNickname();
                InformationNotificationMessage content = InformationNotificationMessage.obtain(userName + "进入直播间");
                LiveKit.sendMessage(content);
                if (timer == null) {
                    return;
                }
                // Runs every 10 seconds after a first delay of 2 seconds. It asks for the room
                // info with a single member, since only the total count is shown, formatted by
                // NumberUtils.formatNum and followed by 人. It then asks the server for the current
                // viewer list.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        RongIMClient.getInstance().getChatRoomInfo(roomId, 1, ChatRoomInfo.ChatRoomMemberOrder
                                .RC_CHAT_ROOM_MEMBER_ASC, new RongIMClient.ResultCallback<ChatRoomInfo>() {
                            @Override
                            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                                personTv.setText(NumberUtils.formatNum(chatRoomInfo.getTotalMemberCount())+"人");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                        // The viewer list is requested with the user id from GlobalVariable, while
                        // the gift and wallet calls use AppState.
                        getLivePersonsPresenter.getLivePersons(GlobalVariable.getUserInfo().getUserId(),roomId);
                    }
                },2000,10000);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        // Leaving the room is asynchronous. Whichever callback runs removes the handler and logs
        // out of LiveKit, and only success shows a toast.
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
                Toast.makeText(LookingActivity.this, "退出聊天室成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
            }
        });
        super.onDestroy();
        // Cancelling stops future polls. Setting the field to null makes a late join success skip
        // scheduling, since scheduling on a cancelled Timer throws IllegalStateException.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatch compares the clicked view with the views stored in initView. A like sends a
        // type "1" GiftMessage, and hearts are drawn only when handleMessage sees such a message.
        if (v.equals(btnGift)) {
            showGiftPopup();
        } else if (v.equals(btnHeart)) { //点赞的时候进入这里
            GiftMessage msg = new GiftMessage("1", "为您点赞","","","");
            LiveKit.sendMessage(msg);
        } else if (v.equals(closeBtn)) {
            finish();
        }else if (v.equals(focusTv)) {
            // Follows the host with "1". The follow button is hidden only when the presenter calls
            // focusLiver back.
            focusLiverPresenter.FocusLiver(hostId,"1");
        }else if(v.equals(headIv)){
        }
        else if(v.equals(shareIv)){
            showSharePopup();
        }
    }
    private void showSharePopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_play_share, (ViewGroup) findViewById(android.R.id.content),
                false);
        // A new popup is built on every share tap. Being focusable with a background drawable lets
        // it close on an outside touch or back as well as on cancel.
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The whole window is dimmed to half opacity while the popup shows. The dismiss listener
        // restores full opacity however the popup closes.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView friendIv = (ImageView) view.findViewById(R.id.share_friend_iv);
        ImageView wechatIv = (ImageView) view.findViewById(R.id.share_weixin_iv);
        ImageView qqIv = (ImageView) view.findViewById(R.id.share_qq_iv);
        ImageView wbIv = (ImageView) view.findViewById(R.id.share_wb_iv);
        ImageView zoomIv = (ImageView) view.findViewById(R.id.share_zoom_iv);
        TextView cancleTv = (TextView) view.findViewById(R.id.cancle);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
//        1.朋友圈
        friendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both Wechat targets need the client installed. If it is missing the user is told
                // and the popup still closes.
                if (ShareSdkUtils.isWeixinAvilible(LookingActivity.this)) {
                    share(WechatMoments.NAME);
                    window.dismiss();
                } else {
                    toast("请先安装微信");
                    window.dismiss();
                }
            }
        });
//        2.会话
        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareSdkUtils.isWeixinAvilible(LookingActivity.this)) {
                    share(Wechat.NAME);
                    window.dismiss();
                } else {
                    toast("请先安装微信");
                    window.dismiss();
                }
            }
        });
//        3.QQ
        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ and SinaWeibo choices call share without any install check, unlike the
                // other three.
                share(QQ.NAME);
                window.dismiss();
            }
        });
//        4.微博
        wbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SinaWeibo.NAME);
                window.dismiss();
            }
        });
//        5.空间
        zoomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QZone checks for the QQ client before sharing.
                if (ShareSdkUtils.isQQClientAvailable(LookingActivity.this)) {
                    share(QZone.NAME);
                    window.dismiss();
                } else {
                    toast("请先安装QQ");
                    window.dismiss();
                }
            }
        });
    }
    private void toast(String s) {
        Toast.makeText(LookingActivity.this, s, Toast.LENGTH_SHORT).show();
    }
    private void share(String type) {
        // Builds platform-specific ShareParams from the fields set in onCreate. Wechat,
        // WechatMoments and QQ get shareContent with shareUrl as the link, and QQ also gets it as
        // the title link. SinaWeibo gets the title and link joined into its text. Any other type
        // falls through to QZone params. All then share as a web page with the same title and
        // image, and the result returns through onComplete, onError or onCancel.
        ShareSDK.initSDK(this);
        Platform.ShareParams sp;
        if (Wechat.NAME.equals(type)) {
            sp = new Wechat.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
        } else if (WechatMoments.NAME.equals(type)) {
            sp = new WechatMoments.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
        } else if (SinaWeibo.NAME.equals(type)) {
            sp = new SinaWeibo.ShareParams();
            sp.setText(shareTitle + shareUrl);
        } else if (QQ.NAME.equals(type)) {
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
        sp.setTitle(shareTitle);
        sp.setImageUrl(shareImage);
        Platform p = ShareSDK.getPlatform(type);
        p.setPlatformActionListener(this);
        p.SSOSetting(true);
        p.share(sp);
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The three share callbacks each show one toast and ignore the platform and action code
        // they receive.
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        toast("取消分享");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Arrived and sent messages treat gift, like and plain messages the same way. The only
        // difference is the default index for arrived ones. Any other what value adds nothing,
        // but the adapter is still refreshed below. Returning false leaves the message unmarked as handled.
        switch (msg.what) {
            case LiveKit.MESSAGE_ARRIVED: {//接收消息
                MessageContent content = (MessageContent) msg.obj;
                // Only GiftMessage is split by type. Any other content, text and notifications
                // included, goes straight to the chat list.
                if (content instanceof GiftMessage) {
                    GiftMessage giftMessage = (GiftMessage) content;
                    if (giftMessage.getType().equals("2")) {  //控制礼物显示动画
                        // Type "2" gifts appear both as a chat line and in a banner.
                        chatListAdapter.addMessage(content);
                        // Gift banners alternate between two slots. nextGiftInSecondSlot flips on
                        // every type "2" message, so consecutive gifts use giftIv/animator and
                        // then giftIv2/animator2. A third gift reuses the first slot whether or not its
                        // animation has finished.
                        if (!nextGiftInSecondSlot) {
                            nextGiftInSecondSlot = true;
                            Glide.with(this).load(giftMessage.getGifturl()).apply(new RequestOptions().error(R.mipmap.flowers)).into(giftIv);
                            // An empty index is set to "0" on the message itself, so the banner
                            // names the first gift in the list. The sent case below does not do
                            // this, and giftNameAt returns "" for an empty index there.
                            if(TextUtils.isEmpty(giftMessage.getChooseInter())){
                                giftMessage.setChooseInter("0");
                            }
                            // The banner names the gift found by index in the locally loaded list
                            // rather than using text from the message. Before the list has loaded
                            // the name is empty.
                            infoTv.setText("送一个" + giftNameAt(giftMessage.getChooseInter()));
                            countTv.setText(giftMessage.getNum());
                            nameTv.setText(giftMessage.getUserInfo().getName());
                            animator.start();
                        } else {
                            nextGiftInSecondSlot = false;
                            Glide.with(this).load(giftMessage.getGifturl()).apply(new RequestOptions().error(R.mipmap.flowers)).into(giftIv2);
                            if(TextUtils.isEmpty(giftMessage.getChooseInter())){
                                giftMessage.setChooseInter("0");
                            }
                            infoTv2.setText("送一个" + giftNameAt(giftMessage.getChooseInter()));
                            countTv2.setText(giftMessage.getNum());
                            nameTv2.setText(giftMessage.getUserInfo().getName());
                            animator2.start();
                        }
                    } else if (giftMessage.getType().equals("1")) {
//点赞
                        heartLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each colour channel comes from nextInt(255), so it ranges from 0
                                // to 254. The heart is posted to the layout's queue rather than
                                // added directly.
                                int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                heartLayout.addHeart(color);
                            }
                        });
                    } else {
                        // A gift type other than "1" or "2" is shown as an ordinary chat entry.
                        chatListAdapter.addMessage(content);
                    }
                } else {
                    chatListAdapter.addMessage(content);
                }
            }
            break;
            case LiveKit.MESSAGE_SENT: {
                MessageContent content = (MessageContent) msg.obj;
                if (content instanceof GiftMessage) {
                    GiftMessage giftMessage = (GiftMessage) content;
                    if (giftMessage.getType().equals("2")) {
                        chatListAdapter.addMessage(content);
                        if (!nextGiftInSecondSlot) {
                            nextGiftInSecondSlot = true;
                            Glide.with(this).load(giftMessage.getGifturl()).apply(new RequestOptions().error(R.mipmap.flowers)).into(giftIv);
                            infoTv.setText("送一个" + giftNameAt(giftMessage.getChooseInter()));
                            countTv.setText(giftMessage.getNum());
                            nameTv.setText(giftMessage.getUserInfo().getName());
                            animator.start();
                        } else {
                            nextGiftInSecondSlot = false;
                            Glide.with(this).load(giftMessage.getGifturl()).apply(new RequestOptions().error(R.mipmap.flowers)).into(giftIv2);
                            infoTv2.setText("送一个" + giftNameAt(giftMessage.getChooseInter()));
                            countTv2.setText(giftMessage.getNum());
                            nameTv2.setText(giftMessage.getUserInfo().getName());
                            animator2.start();
                        }
                    } else if(giftMessage.getType().equals("1")){
                        heartLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                heartLayout.addHeart(color);
                            }
                        });
                    }else {
                        chatListAdapter.addMessage(content);
                    }
                } else {
                    chatListAdapter.addMessage(content);
                }
            }
            break;
        }
        chatListAdapter.notifyDataSetChanged();
        return false;
    }
    private String giftNameAt(String chooseInter) {
        // Turns the index string carried in a gift message into a gift name. It returns "" when
        // the list is not loaded, the index is empty or not numeric, or the index falls outside
        // the list. With 8 gifts, "3" gives the fourth name, while "8" or "-1" gives "".
        if (giftListBeen == null || TextUtils.isEmpty(chooseInter)) {
            return "";
        }
        int index;
        try {
            index = Integer.parseInt(chooseInter);
        } catch (NumberFormatException e) {
            return "";
        }
        if (index < 0 || index >= giftListBeen.size()) {
            return "";
        }
        return giftListBeen.get(index).giftName;
    }
    private void showInfo() {
        // The low-balance dialog shown when the send presenter calls noMoney. Its listener reacts
        // only to R.id.sure, which dismisses it; clicks on other ids do nothing here.
        final AnthorPopup anthorPopup = new AnthorPopup(this);
        anthorPopup.setContent("余额不足，请充值。");
        anthorPopup.setCancelText("充值");
        anthorPopup.setSureText("取消");
        anthorPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure:
                        anthorPopup.dismiss();
                        break;
                }
            }
        });
        anthorPopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }
    @Override
    public void onBackPressed() {
        // Back goes to the bottom panel first. The screen finishes only when onBackAction returns
        // false.
        if(!bottomPanel.onBackAction()){
            finish();
        }
    }

    /**
    *@Description: 展示礼物pop
    */

    private void showGiftPopup() {
        // With no gift list yet, a tap only requests the list again and no popup appears. A later
        // tap, after addGiftList has run, opens it.
        if(giftListBeen == null || giftListBeen.size()==0){
            giftListPresenter.getGiftList();
        }else {
            if (weMoney == -1) {
                // Asked for only while the balance is unknown. The reply updates the screen's
                // moneyTv through showWalletData, not the popup's balance text, which is filled
                // once below.
                mPresenter.getWalletData(MinePartApi.MINEWALLETAPI, AppState.getInstance().getUserId());
            }
            View v = LayoutInflater.from(this).inflate(R.layout.pop_gift, null);
            popup = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(true);
            popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            // The chat list is hidden while the gift popup is open and shown again from its
            // dismiss listener.
            chatListView.setVisibility(View.INVISIBLE);

            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    chatListView.setVisibility(View.VISIBLE);
                }
            });

            TextView sendBtn = (TextView) v.findViewById(R.id.bt_send_gift);
            // This countTv is the popup's quantity field, shadowing the banner field of the same
            // name. Its text is the count sent with each gift.
            final TextView countTv = (TextView) v.findViewById(R.id.gift_count_tv);
            final ViewPager viewPager = (ViewPager) v.findViewById(R.id.gift_vp);
            final DotView dotView = (DotView) v.findViewById(R.id.dotView);
            final RelativeLayout giftRl = (RelativeLayout) v.findViewById(R.id.gift_rl);
            TextView moneyTv = (TextView) v.findViewById(R.id.gift_money_tv);
            // weMoney stays -1 until the wallet asked for above answers with code 200, so a popup
            // opened before that reads "-1".
            moneyTv.setText("" + weMoney);
            dotView.setChooseColor(Color.WHITE);
            List<View> views = new ArrayList<>();
            // 每页显示8个礼物
            for (int i = 0; i < giftListBeen.size(); i += 8) {
                View pagerView = LayoutInflater.from(this).inflate(R.layout.gift_vp, null);
                RecyclerView giftRv = (RecyclerView) pagerView.findViewById(R.id.gift_rv);
                GridLayoutManager manager = new GridLayoutManager(this, 4);
                giftRv.setLayoutManager(manager);
                // Each page gets a subList view of up to 8 gifts laid out in a 4-column grid. For
                // example, 19 gifts make pages for 0-7, 8-15 and 16-18, so three pages and three
                // dots.
                final GiftRvAdapter giftRvAdapter = new GiftRvAdapter(this, giftListBeen.subList(i, i + 8 >
                        giftListBeen.size() ? giftListBeen.size() : i + 8));
                giftRvAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick(View v, int type, int pos, int child) {
                        switch (type) {
                            case 0:
                                // The selection is kept per page, since each page's adapter holds
                                // its own selected position.
                                giftRvAdapter.setSelPos(pos);
                                break;
                        }
                    }
                });
                giftRv.setAdapter(giftRvAdapter);
                views.add(pagerView);
            }
            // One dot per page, and the pager listener moves the highlighted dot as pages change.
            dotView.setDotNum(views.size());
            MyPagerAdapter giftAdapter = new MyPagerAdapter(this, views);

            viewPager.setAdapter(giftAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    if (dotView != null) {
                        dotView.setChecked(position);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            sendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected gift of the page shown, 8 gifts a page, in the count chosen.
                    int choose = viewPager.getCurrentItem() * 8 + ((GiftRvAdapter) ((RecyclerView) views.get(viewPager
                            .getCurrentItem()).findViewById(R.id.gift_rv)).getAdapter()).getSelPos();
                    // Page 2 with slot 3 selected gives 2*8+3 = 19, the twentieth gift. The index
                    // goes into the message as a string, which giftNameAt resolves when the banner
                    // is shown.
                    GiftListBean gift = giftListBeen.get(choose);
                    // msg is only stored here. sendGift broadcasts it once the presenter reports
                    // success, and noMoney shows the low-balance dialog instead.
                    msg = new GiftMessage("2", "送一个" + gift.giftName, gift.giftPicture, countTv.getText().toString(), choose + "");
                    // The quantity is the raw text of the quantity field. wnId is still null if no
                    // wallet reply with code 200 has arrived.
                    sendGiftPresenter.sendGift(AppState.getInstance().getUserId(), gift.giftId + "",
                            countTv.getText().toString(), hostId, hostUserId, wnId);
                }

            });

            final LinearLayout pan = (LinearLayout) v.findViewById(R.id.ll_bottom_bar_pinglun);
            final EditText numEt = (EditText) v.findViewById(R.id.looking_gift_et);

            countTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the quantity swaps the gift grid for the number entry bar, focuses
                    // the entry and toggles the soft keyboard.
                    pan.setVisibility(View.VISIBLE);
                    giftRl.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    numEt.setFocusable(true);
                    numEt.setFocusableInTouchMode(true);
                    numEt.requestFocus();
                    InputMethodManager imm = (InputMethodManager) numEt.getContext().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            });
            TextView send = (TextView) v.findViewById(R.id.gift_send);
            send.setOnClickListener(new ClickUtils.OnClickListener() {
                @Override
                public void onClick(View v, int type, int pos, int child) {
                    // An empty entry only shows a toast. Otherwise, if the most recently built
                    // popup is showing, the number is copied into the quantity field, the keyboard
                    // is hidden and the grid returns.
                    if (TextUtils.isEmpty(numEt.getText().toString())) {
                        Toast.makeText(LookingActivity.this, "请输入礼物数量", Toast.LENGTH_SHORT).show();
                    } else if (popup.isShowing()) {
                        countTv.setText(numEt.getText().toString());
                        InputMethodManager inputmanger = (InputMethodManager) LookingActivity.this.getSystemService
                                (INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        pan.setVisibility(View.GONE);
                        giftRl.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void addGiftList(List<GiftListBean> giftListBeen) {
        // Keeps the presenter's list by reference, so the page subLists and giftNameAt all read
        // this same list.
        this.giftListBeen =giftListBeen;
    }

    @Override
    public void showLoadFailMsg(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the gift message that 赠送 built, once the server has taken the gift.
     */
    @Override
    public void sendGift() {
        //发送礼物
        LiveKit.sendMessage(msg);
    }

    @Override
    public void noMoney() {
        // Called by the send presenter in place of sendGift, so msg is left unsent.
        showInfo();
    }

    @Override
    public void focusLiver() {
        // After a successful follow the button is hidden and the info block is narrowed to 100dp,
        // converted to pixels by DensityUtil.dp2px.
        focusTv.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = infoRl.getLayoutParams();
        layoutParams.width= DensityUtil.dp2px(this,100);
        infoRl.setLayoutParams(layoutParams);
    }

    @Override
    public void showWalletData(MineWalletBeen mWallet) {
        // Only a non-null reply with code 200 updates anything: the screen's balance text, weMoney
        // and wnId. Any other reply leaves weMoney at -1, so the next popup asks again.
        if(mWallet!=null){
            if (mWallet.getCode() == 200)
            {
                moneyTv.setText("直播币: "+ NumberUtils.formatNum(mWallet.getData().getWeMoney()));
                weMoney=mWallet.getData().getWeMoney();
                wnId = mWallet.getData().getWnId() + "";
            }
        }
    }

    @Override
    public void getWalletDataFailuer(String msg) {

    }

    @Override
    public void modifyCoinSuccess(boolean isSuccess, String errorMsg) {

    }

    @Override
    public void modifyCoinFailuer(boolean isFale, String errorMsg) {

    }

    @Override
    public void setPresenter(MineWalletContact.MineWalletPresenter mPresenter) {
        // The only place mPresenter is assigned.
        this.mPresenter=mPresenter;
    }

    @Override
    public void goBackAct() {

    }

    @Override
    public void getLivePersons(List<LivePersonsBean> livePersonsBeen) {
        // Replaces the viewer row's contents in place on the adapter's own list. An empty reply
        // clears the row.
        livingPersonAdapter.data.clear();
        livingPersonAdapter.data.addAll(livePersonsBeen);
        livingPersonAdapter.notifyDataSetChanged();
    }
}
