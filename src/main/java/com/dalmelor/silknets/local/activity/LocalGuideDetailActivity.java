/*
 * Shows the detail page of one local guide. The guide's id and summary values arrive as intent
 * extras, a request loads the full guide info in the background, and the result fills a vertical
 * list through LocalGuideDetailAdapter. Scrolling the list fades in the header title and switches
 * the back and message icons from white to yellow at three quarters of the fade distance. The
 * message icon opens a chat with the guide when a different user is logged in. initComp uses the
 * bound views directly, so they must be bound before it runs.
 */
package com.dalmelor.silknets.local.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.im.chatkit.activity.LCIMConversationActivity;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;
import com.dalmelor.silknets.local.adapter.LocalGuideDetailAdapter;
import com.dalmelor.silknets.local.apis.LocalGuideUserInfoApi;
import com.dalmelor.silknets.local.bean.LocalGuideInfoBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 当地人详细介绍
 */
public class LocalGuideDetailActivity extends BaseActivity{
    /**
     * Intent extra keys for the guide's id, icon url, gender, name, age, suggestion count and
     * comment count; these values stand in when the loaded info has no name.
     */
    public static final String LOCALGUIDEID = "localGuideId";
    public static final String LOCALGUIDEURL = "localGuideURL";
    public static final String LOCALGUIDEGENDER = "localGuideGender";
    public static final String LOCALGUIDENAME = "localGuideName";
    public static final String LOCALGUIDEAGE = "localGuideAge";
    public static final String LOCALGUIDESUGGEST = "localGuideSuggest";
    public static final String LOCALGUIDECOMMENT = "localGuideComment";
    @Bind(R.id.local_guide_detail_title_back_iv)
    ImageView localGuideDetailTitleBackIv;
    @Bind(R.id.local_guide_detail_title_message_iv)
    ImageView localGuideDetailTitleMessageIv;
    @Bind(R.id.local_guide_detail_title_name_iv)
    TextView localGuideDetailTitleNameIv;
    @Bind(R.id.local_guide_detail_title_rl)
    RelativeLayout localGuideDetailTitleRl;
    @Bind(R.id.local_guide_detail_contents_rv)
    RecyclerView localGuideDetailContentsRv;

    LocalGuideUserInfoApi localGuideUserInfoApi;
    CompositeSubscription mCompositeSubscription;

    /**
     * initComp replaces these defaults with the extras, and getStringExtra returns null for a key
     * the caller did not set.
     */
    private String userId = "";
    private String userUrl = "";
    private String userGender = "";
    private String userName = "";
    private int userAge = 0;
    private int userSuggest = 0;
    private int userCommentCount = 0;

    /**
     * Running sum of the list's vertical scroll offsets, which changeTitle divides by
     * titleFadeDistance to get the title alpha.
     */
    private float scrollTotal = 1.0f;
    float titleFadeDistance = 0;
    int progress = 0;

    /**
     * Name written into the header once the fade passes 0.75; it stays empty until the request
     * delivers info.
     */
    private String userInfoName = "";

    private String mConversationId = "";

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_local_guide_detail;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        mCompositeSubscription = new CompositeSubscription();
        localGuideUserInfoApi = new LocalGuideUserInfoApi();
        // The title starts invisible, and from here on the scroll position sets its alpha.
        localGuideDetailTitleNameIv.setAlpha(0.0f);
        // Pixel length of the fade, taken from DensityUtil.dip2px for 192; if that returns 384,
        // the header switches when scrollTotal reaches 288 (288 / 384 = 0.75).
        titleFadeDistance = DensityUtil.dip2px(this, 192);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        localGuideDetailContentsRv.setLayoutManager(linearLayoutManager);
        localGuideDetailContentsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling toward the end and negative when scrolling back,
                // so the sum follows the distance from the top, offset by its starting value of 1.
                scrollTotal += dy;
                changeTitle(scrollTotal);
            }
        });
        Intent intent = getIntent();
        // The extras are read and the request is sent only when an intent is present; otherwise
        // the list gets no adapter.
        if (intent != null) {
            userId = intent.getStringExtra(LOCALGUIDEID);
            userUrl = intent.getStringExtra(LOCALGUIDEURL);
            userGender = intent.getStringExtra(LOCALGUIDEGENDER);
            userName = intent.getStringExtra(LOCALGUIDENAME);

            userAge = intent.getIntExtra(LOCALGUIDEAGE, 0);
            userSuggest = intent.getIntExtra(LOCALGUIDESUGGEST, 0);
            userCommentCount = intent.getIntExtra(LOCALGUIDECOMMENT, 0);
            getUserInfo(userId);
        }
    }

    private void getUserInfo(String userId) {
        // The progress dialog is dismissed in both onCompleted and onError, so it closes whether
        // the request succeeds or fails.
        DialogUtil.showProgess(this);
        // The request runs on a new thread and its callbacks are delivered on the main thread,
        // where setting the RecyclerView adapter is allowed.
        Subscription subscribe = localGuideUserInfoApi.getGuideUserInfo(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LocalGuideInfoBean>() {
            @Override
            public void onCompleted() {
                DialogUtil.dismissProgess();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissProgess();
            }

            @Override
            public void onNext(LocalGuideInfoBean lgInfo) {
                // A null result is replaced by an empty bean, so the list can still be built from
                // the intent values.
                if (lgInfo == null) {
                    lgInfo = new LocalGuideInfoBean();
                }
                // An empty name is taken to mean the response holds no guide data; age, counts,
                // gender, icon and name are then copied from the caller's extras.
                if (StringUtils.isEmpty(lgInfo.getName())) {
                    lgInfo.setAge(userAge);
                    lgInfo.setComment(userCommentCount);
                    lgInfo.setReplyConut(userSuggest);
                    lgInfo.setGender(userGender);
                    lgInfo.setIconUrl(userUrl);
                    lgInfo.setName(userName);
                }
                localGuideDetailContentsRv.setAdapter(new LocalGuideDetailAdapter(LocalGuideDetailActivity.this, lgInfo));
                // Kept for changeTitle, which shows it in the header once the title has faded in
                // far enough.
                userInfoName = lgInfo.getName();
            }
        });

        mCompositeSubscription.add(subscribe);
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.local_guide_detail_title_back_iv)
    public void onViewClick(View view){
        finish();
    }

    @OnClick(R.id.local_guide_detail_title_message_iv)
    public void toMessageView(View view){
        // The tap is logged as an analytics event before the login check, so taps by logged-out
        // users are counted too.
        MobclickAgent.onEvent(this, "0005");//Umeng:当地人_详情页_点击聊天按钮
        // A missing user or an empty user id counts as not logged in: a toast asks the user to log
        // in and no chat opens.
        if (GlobalVariable.getUserInfo() == null
                || StringUtils.isEmpty(GlobalVariable.getUserInfo().getUserId())) {
            Toast.makeText(this, "您还未登录,请前往登录!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares the guide id from the intent with the logged-in user's id, so users cannot open
        // a chat with themselves.
        if(!userId.equals(GlobalVariable.getUserInfo().getUserId())) {
            openChat();
        }else {
            Toast.makeText(this, "您不能与自己进行聊天!", Toast.LENGTH_SHORT).show();
        }
    }

    public void openChat() {
        // The chat peer gets the id, name and icon url from the intent extras, not from the loaded
        // guide info.
        Intent intent=new Intent(this, LCIMConversationActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(LCIMConstants.PEER_ID,userId);
        bundle.putString(LCIMConstants.PEER_USERNAME, userName);
        bundle.putString(LCIMConstants.PEER_USERURL, userUrl);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    private float alphaValue = 0.f;

    /**
     * Alpha is the scroll total over the fade distance; with a distance of 384, a total of 192
     * gives 0.5 (white icons, empty title), and 300 gives about 0.78 (yellow icons, name shown).
     */
    private void changeTitle(float currentY) {
        alphaValue = currentY / titleFadeDistance;
        localGuideDetailTitleNameIv.setAlpha(alphaValue);
        if (alphaValue < 0.75f) {
            // The text is changed only when it is not already in the wanted state, so repeated
            // scroll events do not rewrite it each time.
            if (!TextUtils.isEmpty(localGuideDetailTitleNameIv.getText())) {
                localGuideDetailTitleNameIv.setText("");
            }
            localGuideDetailTitleBackIv.setImageResource(R.mipmap.ic_white_back);
            localGuideDetailTitleMessageIv.setImageResource(R.mipmap.ic_local_guide_message_white);
        } else {
            if (TextUtils.isEmpty(localGuideDetailTitleNameIv.getText())) {
                localGuideDetailTitleNameIv.setText(userInfoName);
            }
            localGuideDetailTitleBackIv.setImageResource(R.mipmap.ic_title_back_yellow);
            localGuideDetailTitleMessageIv.setImageResource(R.mipmap.ic_title_message_yellow);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The onPause and onResume calls together let the analytics library measure the time spent
        // on this page.
        MobclickAgent.onPause(this);// Umeng:当地人_详情页_此页停留时间
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// Umeng:当地人_详情页_此页停留时间
    }
}
