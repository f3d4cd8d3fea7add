/*
 * Builds and drives the settings page of a trip group chat: a grid of member avatars with an
 * add-member cell, a remaining-invite count, a clear-history action and, for non-owners, a leave
 * action. initData reads the conversation, owner, trip, title, image and member list from the
 * arguments bundle, and initComp builds the views from those fields once, caching the root view.
 * Tapping the add cell opens a full-screen popup that sends a trip invite link through ShareSDK,
 * and share results come back through a Handler that shows a toast and closes the popup. Two RxBus
 * subscriptions keep the page in step with member changes and close the whole chat when the
 * current member has left this conversation.
 */
package com.dalmelor.silknets.im.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.activity.ActivityIM;
import com.dalmelor.silknets.im.adapter.MemberAdapter;
import com.dalmelor.silknets.im.bean.CloseEvent;
import com.dalmelor.silknets.im.bean.ConvMemberEvent;
import com.dalmelor.silknets.im.bean.DeleteMsgEvent;
import com.dalmelor.silknets.im.bean.ImMessage;
import com.dalmelor.silknets.im.bean.MemberChangeEvent;
import com.dalmelor.silknets.travel.bean.ChatUser;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Settings fragment shown inside ActivityIM; it casts mContext to ActivityIM for the fragment
 * cache, title and page manager.
 */
public class ImSettingFragment extends BaseFragment {
    private static final String TAG = "ImSettingFragment";

    private TextView txtClear, txtMemberNum, txtExit;
    /**
     * Shared with MemberAdapter and read by setTextNum; replaced wholesale by the bundle's
     * "member" list in initData.
     */
    private List<ChatUser> participantList = new ArrayList<>();
    private String conversation_id, owner_id, trip_id, title, img;
    private MemberAdapter adapter;
    private GridView gridHead;
    private PopupWindow shareWindow;
    /**
     * Holds both RxBus subscriptions so unRegisterRxBux can drop them together.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Message codes the share listener posts to the handler; each one shows its own toast and
     * closes the invite popup.
     */
    private static final int SHARE_SUCCED = 0;
    private static final int SHARE_FAILED = 1;
    private static final int SHARE_CACCEL = 2;
    /**
     * Created with the fragment, so messages are handled on the thread that built it rather than
     * on the thread the ShareSDK callback arrives on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHARE_SUCCED:
                    ToastUtils.ShowInShort(mContext, "发送邀请成功");
                    shareWindow.dismiss();
                    break;
                case SHARE_FAILED:
                    ToastUtils.ShowInShort(mContext, "发送邀请失败");
                    shareWindow.dismiss();
                    break;
                case SHARE_CACCEL:
                    ToastUtils.ShowInShort(mContext, "邀请已经取消");
                    shareWindow.dismiss();
                    break;
            }
            return false;
        }
    });

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every call, even when the cached view is reused; it is paired with stopSDK in
        // onDestroy.
        ShareSDK.initSDK(mContext);
        // The view tree, listeners and bus subscriptions are built only the first time, so
        // returning to this page reuses them and does not subscribe twice.
        if (null == mRootView) {
            ((ActivityIM) mContext).mFragmentCache.put(TAG, this);
            mRootView = inflater.inflate(R.layout.fragment_im_module_im_setting, null);
            gridHead = (GridView) mRootView.findViewById(R.id.grid_partner_headPic);
            txtMemberNum = (TextView) mRootView.findViewById(R.id.txt_invite_people);
            txtExit = (TextView) mRootView.findViewById(R.id.txt_exit);
            txtClear = (TextView) mRootView.findViewById(R.id.txt_clear_chat);
            txtClear.setOnClickListener(this);
            // The adapter receives trip_id and owner_id as they stand at this moment, so they must
            // already have been set by initData.
            adapter = new MemberAdapter(mContext, participantList, trip_id, owner_id);
            gridHead.setAdapter(adapter);
            // The adapter hands over its add-member cell, and the click on it opens the invite
            // popup.
            adapter.setAddMemberListener(new MemberAdapter.IAddMember() {
                @Override
                public void onAddMemberListener(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInvatePeoPle();
                        }
                    });
                }
            });
            setTextNum();
            // Only the logged-in owner gets flag 0, which hides the leave action; logged-out users
            // and other members get flag 1.
            if (GlobalVariable.isLogined() && GlobalVariable.getUserInfo().getUserId().equals(owner_id)) {
                setExitEvent(0);
            } else {
                setExitEvent(1);
            }
            // A tap on empty space leaves the adapter's delete mode.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != adapter) {
                        adapter.cancelDelete();
                    }
                }
            });

            registRxBus();
        }
        return mRootView;
    }

    @Override
    protected void initData(Bundle bundle) {
        if (null != bundle) {
            conversation_id = bundle.getString("conversation_id");
            owner_id = bundle.getString("owner_id");
            trip_id = bundle.getString("TripId");
            title = bundle.getString("Title");
            img = bundle.getString("trip_img");
            // Unchecked cast of the serialized member list; if the key is missing this becomes
            // null, which setTextNum reports as a full group.
            participantList = (List<ChatUser>) bundle.getSerializable("member");
        }
    }

    @Override
    protected void restoreData(Bundle bundle) {
        // Switches the activity title to state 1 whenever the fragment is restored.
        if (mContext instanceof ActivityIM) {
            ((ActivityIM) mContext).setTitle(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_clear_chat:
                // Action sheet with Cancel and one clear-history item at position 0.
                new AlertView("提示", null, "取消", null,
                        new String[]{"清空聊天消息"},
                        mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                // Removes every stored message of this conversation from the local
                                // LitePal database.
                                DataSupport.deleteAll(ImMessage.class, "conversation_id = ?", conversation_id);
                                // Notifies other subscribers, such as the chat view, that the
                                // history is gone.
                                RxBus.getDefault().post(new DeleteMsgEvent());
                                ToastUtils.ShowInShort(mContext, "数据已经成功删除");
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the adapter's delete mode when the page is paused so it is not still active on
        // return.
        if (null != adapter) {
            adapter.cancelDelete();
        }
    }

    //邀请好友
    private void showInvatePeoPle() {
        // Each call inflates a new popup and replaces shareWindow, and the handler always
        // dismisses the most recent one.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_im_module_invate, null);
        LinearLayout imgQQ = (LinearLayout) view.findViewById(R.id.txt_invate_by_QQ);
        LinearLayout imgWechat = (LinearLayout) view.findViewById(R.id.txt_invate_by_Wechat);
        LinearLayout imgWeibo = (LinearLayout) view.findViewById(R.id.txt_invate_by_weibo);
        LinearLayout imgFacebook = (LinearLayout) view.findViewById(R.id.txt_invate_by_facebook);
        LinearLayout imgTwitter = (LinearLayout) view.findViewById(R.id.txt_invate_by_twitter);
        MyPlatformActionListener listener = new MyPlatformActionListener();

        // Sizes of -1 (MATCH_PARENT) cover the whole screen, so a tap on the dimmed background
        // reaches the root view's click listener and closes the popup.
        shareWindow = new PopupWindow(view, -1, -1, true);
        shareWindow.setTouchable(true);
        shareWindow.setFocusable(false);
        //点击布局退出分享
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWindow.dismiss();

            }
        });
        //使用QQ进行分享
        imgQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a platform-specific analytics event and the general invite event; only the
                // Facebook and Twitter buttons skip the platform event.
                MobclickAgent.onEvent(mContext, "InviteByQQ");
                MobclickAgent.onEvent(mContext, "Invite");
                QQ.ShareParams QQsp = new QQ.ShareParams();
                QQsp.setTitle("马踏飞燕");
                // Every platform shares the same link, built as the data server root + "/trips/" +
                // trip_id + "/invite".
                QQsp.setTitleUrl(ServerAddr.DATA_SERVER_ROOT_PATH + "/trips/" + trip_id + "/invite");
                QQsp.setText("加入" + title + ",一起规划旅程吧");
                QQsp.setImageUrl(img);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(listener);
                qq.share(QQsp);


            }
        });
        //使用微信进行分享
        imgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "InviteByWechat");
                MobclickAgent.onEvent(mContext, "Invite");
                Wechat.ShareParams Wechatsp = new Wechat.ShareParams();
                // The web-page share type makes the link in setUrl, together with the title, text
                // and image, the shared card.
                Wechatsp.setShareType(Platform.SHARE_WEBPAGE);
                Wechatsp.setTitle("马踏飞燕");
                Wechatsp.setText("加入" + title + ",一起规划旅程吧");
                Wechatsp.setUrl(ServerAddr.DATA_SERVER_ROOT_PATH + "/trips/" + trip_id + "/invite");
                Wechatsp.setImageUrl(img);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(listener);
                wechat.share(Wechatsp);

            }
        });

        //使用新浪微博进行分享
        imgWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "InviteByWeibo");
                MobclickAgent.onEvent(mContext, "Invite");
                SinaWeibo.ShareParams SinaWeibosp = new SinaWeibo.ShareParams();
                SinaWeibosp.setTitle("加入" + title + ",一起规划旅程吧");
                // Weibo has no separate link field here, so the invite link itself is the post
                // text.
                SinaWeibosp.setText(ServerAddr.DATA_SERVER_ROOT_PATH + "/trips/" + trip_id + "/invite");
                SinaWeibosp.setImageUrl(img);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(listener);
                weibo.share(SinaWeibosp);

            }
        });
        //使用facebook进行分享
        imgFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "Invite");
                Facebook.ShareParams sp = new Facebook.ShareParams();
                // Facebook and Twitter get plain text with the link appended and no image.
                sp.setText("加入" + title + ",一起规划旅程吧~~" + ServerAddr.DATA_SERVER_ROOT_PATH + "/trips/" + trip_id + "/invite");
                Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                facebook.setPlatformActionListener(listener);
                facebook.share(sp);
            }
        });
        //使用twitter进行分享
        imgTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "Invite");
                Twitter.ShareParams Twittersp = new Twitter.ShareParams();
                Twittersp.setText("加入" + title + ",一起规划旅程吧~~" + ServerAddr.DATA_SERVER_ROOT_PATH + "/trips/" + trip_id + "/invite");
                Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                twitter.setPlatformActionListener(listener);
                twitter.share(Twittersp);
            }
        });

        // Background drawable from the popup colour, then the popup is centred over the fragment's
        // root view.
        shareWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.popup_wd));
        shareWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * One instance per popup, shared by all five platform buttons; it only turns each outcome into
     * a handler message.
     */
    private class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            // A 20 ms delay passes the result to the handler's thread rather than touching views
            // inside the SDK callback.
            handler.sendEmptyMessageDelayed(SHARE_SUCCED, 20);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (throwable != null) {
                LogUtils.e(TAG, "share err: " + throwable.getMessage());
            }

            handler.sendEmptyMessageDelayed(SHARE_FAILED, 20);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            handler.sendEmptyMessageDelayed(SHARE_CACCEL, 20);
        }

    }

    private void setTextNum() {
        // A group is capped at 10 people; for example, 3 members gives "10 - 3 = 7" invites left,
        // while 10 or more, or a null list, shows the full-group text.
        if (participantList != null && participantList.size() < 10) {
            txtMemberNum.setText("您还可以邀请" + (10 - participantList.size()) + "个同行者");
        } else {
            txtMemberNum.setText("该讨论组已经满员了");
        }
    }


    /**
     * Flag 0 hides the leave action; flag 1 labels it and opens a confirmation sheet on tap, and
     * any other value does nothing.
     */
    private void setExitEvent(int flag) {
        switch (flag) {
            case 0:
                txtExit.setVisibility(View.GONE);
                break;
            case 1:
                // Position 0 of the confirmation sheet is the only choice that calls leaveIM;
                // Cancel does nothing.
                txtExit.setText("退出该讨论组");
                txtExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertView(null, null, "取消", null,
                                new String[]{"退出该讨论组"},
                                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:
                                        leaveIM();
                                        break;
                                }
                            }
                        }).show();
                    }
                });
                break;
        }
    }

    private void leaveIM() {
        // Sends an authenticated GET to the IM leave endpoint for this trip, using the current
        // user's token.
        OkHttpUtils.sendAsyncGetWithToken(ServerAddr.IM + trip_id + "/leave", null,
                GlobalVariable.getUserInfo().getToken(), new WhenAsyncFinishedCallBack() {
                    @Override
                    public void onSucced(String obj) {
                        // Both outcomes are only logged, and no local data is removed here; the
                        // only local teardown shown is the member-left branch in registRxBus.
                        LogUtils.i(TAG, "leave success" + obj);
                    }

                    @Override
                    public void onFailed(Request request, IOException e, ResponseMsg msg) {
                        LogUtils.i(TAG, "leave failed");
                    }
                });
    }

    /**
     * Subscribes to member events on RxBus and adds each subscription to the composite, which is
     * recreated on every call.
     */
    private void registRxBus() {
        mCompositeSubscription = new CompositeSubscription();
        Subscription memberSubscription = RxBus.getDefault().toObserverable(ConvMemberEvent.class)
                .subscribe(new Subscriber<ConvMemberEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConvMemberEvent event) {
                        if (null != event) {
                            // Only message type 2, a member leaving, is handled; other types are
                            // ignored.
                            switch (event.getMsgType()) {
                                // a member left this conversation
                                case 2:
                                    // Acts only when the event is for this conversation and this
                                    // settings page is the fragment currently shown, so a leave
                                    // event for another chat, or one that arrives while the chat
                                    // page is showing, does not tear anything down.
                                    if (event.getConversation().getConversationId().equals(conversation_id) &&
                                            mContext instanceof ActivityIM &&
                                            ((ActivityIM) mContext).mPageManager.getShowFragment() instanceof ImSettingFragment) {
                                        // Teardown order: delete local messages, delete the stored
                                        // trip row, tell EventBus listeners to close, then finish
                                        // the activity.
                                        DataSupport.deleteAll(ImMessage.class, "conversation_id = ?", conversation_id);
                                        TravelDBHelper.delUserTripById(mContext, trip_id);
                                        EventBus.getDefault().post(new CloseEvent());
                                        ((ActivityIM) mContext).finish();
                                    }
                                    break;
                            }
                        }
                    }
                });
        mCompositeSubscription.add(memberSubscription);

        Subscription memberChangeSubscription = RxBus.getDefault().toObserverable(MemberChangeEvent.class)
                .subscribe(new Subscriber<MemberChangeEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MemberChangeEvent event) {
                        // Redraws the avatar grid from the current data and recomputes the invite
                        // count, for example 6 members now gives 4 left.
                        if (null != event && null != adapter) {
                            adapter.notifyDataSetChanged();
                            setTextNum();
                        }
                    }
                });
        mCompositeSubscription.add(memberChangeSubscription);

    }

    /**
     * Ends both subscriptions; it has no effect before registRxBus has run.
     */
    public void unRegisterRxBux() {
        if (null != mCompositeSubscription) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ShareSDK resources started in initComp.
        ShareSDK.stopSDK(mContext);
    }
}
