/*
 * Shows and runs one group conversation tied to a trip. messageList backs the adapter: it is
 * filled from saved ImMessage rows twenty at a time, and rows are appended for messages sent from
 * here or received as MessageEvent on RxBus. Each send path builds a JSON text (or an image
 * message with attributes), adds and saves a local row, then hands the message to the IM
 * conversation, which exists only after the client opened in getConversation succeeds. Member
 * join, leave and removal events update participantList, participantMap and the cached trip, and
 * add type 5 notice rows. Type 4 rows are time separators built only in memory from timestamps and
 * the saved start flag. initComp reads conversation_id and other fields that initData sets from
 * the fragment arguments.
 */
package com.dalmelor.silknets.im.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.activity.ActivityIM;
import com.dalmelor.silknets.im.adapter.ImMessageAdapter;
import com.dalmelor.silknets.im.bean.BookMarkEvent;
import com.dalmelor.silknets.im.bean.ConvMemberEvent;
import com.dalmelor.silknets.im.bean.DeleteMsgEvent;
import com.dalmelor.silknets.im.bean.ImMessage;
import com.dalmelor.silknets.im.bean.MemberChangeEvent;
import com.dalmelor.silknets.im.bean.MessageEvent;
import com.dalmelor.silknets.im.handlers.CustomConversationHandler;
import com.dalmelor.silknets.im.utils.NotificationsUtils;
import com.dalmelor.silknets.personal.activity.FavoriteActivity;
import com.dalmelor.silknets.personal.bean.BookMark;
import com.dalmelor.silknets.travel.bean.ChatUser;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.crud.DataSupport;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * setOnClickListener(this) in initComp compiles only because BaseFragment makes this class a
 * View.OnClickListener. mContext, mRootView and the hooks initComp, initData and restoreData are
 * not declared here, so they also come from BaseFragment.
 */
public class ImFragment extends BaseFragment{

    private EditText editInput;
    private ImageView addFromCollect;
    private ImageView addFromPic;
    private InputMethodManager mInputManager;
    private String userId;
    /**
     * Client for the logged-in user's id, created in initComp and opened again by
     * reConnectLeanCloud when a send finds no conversation.
     */
    private AVIMClient mAVIMClient;
    /**
     * Stays null until an open callback succeeds. Every send method checks it and falls back to a
     * toast plus reconnect instead of sending.
     */
    private AVIMConversation conversation;
    /**
     * Taken from the arguments. It filters incoming bus events, scopes the local database queries
     * and is written onto every row built here.
     */
    private String conversation_id;
    private String owner_id;
    private String title;
    private String img;
    private String trip_id;
    private ListView listIm;
    private TextView txtSend;
    /**
     * Built over the same messageList and participantMap objects held by this fragment, so
     * in-place changes to them show up after notifyDataSetChanged.
     */
    private ImMessageAdapter MsgAdapter;
    /**
     * The row most recently built by a send or receive path. setNotification copies its date, so
     * callers assign it before asking for a separator.
     */
    private ImMessage imMessage;
    /**
     * Share type from the arguments. Any value above -1 makes getConversation send a share message
     * once connected, and a successful share sets it back to -1. Bundle.getInt returns 0 when the
     * key is absent, and 0 also passes that check.
     */
    private int type;
    private PtrFrameLayout framePtr;
    private RelativeLayout relativeBalloon;
    private ImageView imgBalloon;
    /**
     * Display order, oldest first. It holds loaded and newly built rows plus the in-memory type 4
     * separator rows.
     */
    private List<ImMessage> messageList = new ArrayList<>();
    /**
     * Maps user id to ChatUser for the adapter. changeMem2Map rebuilds it from participantList, so
     * the two agree only right after that call.
     */
    private Map<String,ChatUser> participantMap = new HashMap<>();
    private List<ChatUser> participantList = new ArrayList<>();
    private String newMem = null;
    /**
     * Ids already known as members. A join event skips any id found here, so each id triggers at
     * most one info request.
     */
    private List<String> userIds = new ArrayList<>();
    private String msgContent;
    /**
     * Trip row read by trip_id in initData. setCacheParititants writes member changes back through
     * it.
     */
    private Trip tripFromCache;
    /**
     * Holds all four bus subscriptions made in registRxBus, so unRegisterRxBus can cancel them
     * with one call.
     */
    private CompositeSubscription mCompositeSub;
    private TextView txtContent;

    /**
     * Android recreates fragments through their public no-argument constructor, so state arrives
     * through the arguments Bundle rather than constructor parameters.
     */
    public ImFragment() {
        super();
    }

    /**
     * Builds the view, listeners, pull-to-refresh and first page of history once. Later calls
     * return the cached mRootView unchanged.
     */
    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The guard keeps bus subscriptions, listeners and the database load from being set up a
        // second time when the view is requested again.
        if (mRootView == null) {
            ((ActivityIM)mContext).mFragmentCache.put("ImFragment", this);
            mRootView = inflater.inflate(R.layout.fragment_im_module_im, null);

            editInput = (EditText) mRootView.findViewById(R.id.edit_msg);
            addFromCollect = (ImageView) mRootView.findViewById(R.id.txt_from_collect);
            addFromPic = (ImageView) mRootView.findViewById(R.id.txt_from_pic);
            listIm = (ListView) mRootView.findViewById(R.id.list_im);
            txtSend = (TextView)mRootView.findViewById(R.id.txt_send);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            relativeBalloon = (RelativeLayout) mRootView.findViewById(R.id.relative_balloon);
            imgBalloon = (ImageView) mRootView.findViewById(R.id.img_fire_balloon);
            txtContent = (TextView) mRootView.findViewById(R.id.txt_describe);
            // Kept for hiding the soft keyboard on scroll and in onPause.
            mInputManager = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // userId stays null when no user info is stored. In that case no client is created,
            // conversation stays null and every send takes the reconnect branch, where
            // reConnectLeanCloud does nothing without a client.
            if (GlobalVariable.getUserInfo() != null) {
                userId = GlobalVariable.getUserInfo().getUserId();
            }
            if (userId != null) {
                mAVIMClient = AVIMClient.getInstance(GlobalVariable.getUserInfo().getUserId());
                // Opens the connection asynchronously, so conversation is still null when this
                // method returns.
                getConversation(mAVIMClient);
            } else {
                ToastUtils.ShowInShort(mContext, "请先登录");
            }

            // Runs only when initData already supplied a conversation id.
            if (conversation_id != null) {
                NotificationsUtils.addTag(conversation_id);
            }

            // 创建自定义对话消息事件 Handler 类的实例
            AVIMMessageManager.setConversationEventHandler(new CustomConversationHandler());
            // All four targets route to onClick, which switches on the view id.
            txtSend.setOnClickListener(this);
            editInput.setOnClickListener(this);
            addFromPic.setOnClickListener(this);
            addFromCollect.setOnClickListener(this);
            // Recolours the send button and hides the cursor as the input changes.
            editInput.addTextChangedListener(textWatcher);
            // The adapter must exist before initImFromDb below, because modifyData calls
            // notifyDataSetChanged on it, and before any bus event arrives.
            MsgAdapter = new ImMessageAdapter(mContext, messageList, participantMap);
            listIm.setAdapter(MsgAdapter);
            // Any change of scroll state, including the start of a drag, hides the keyboard.
            // onScroll does nothing.
            listIm.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    //隐藏输入法
                    mInputManager.hideSoftInputFromWindow(editInput.getWindowToken(), 0);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

            //注册RXBUS
            registRxBus();
            //下拉刷新
            initPullToRefresh();
            //初始化数据
            initImFromDb();
        }
        return mRootView;
    }

    /**
     * Copies the conversation and trip fields from the arguments. Member ids are added to userIds
     * so that later join events for existing members are skipped.
     */
    @Override
    protected void initData(Bundle bundle) {
        //从上一个Fragment获取conversation所需参数
        if (bundle != null) {
            type = bundle.getInt("type");
            conversation_id = bundle.getString("conversation_id");
            owner_id = bundle.getString("owner_id");
            trip_id = bundle.getString("TripId");
            title = bundle.getString("Title");
            img = bundle.getString("trip_img");
            // The member list comes in as a Serializable under "member" and is used directly as
            // participantList.
            participantList = (List<ChatUser>) bundle.getSerializable("member");
            // Builds participantMap before the adapter is created in initComp, so existing
            // members' names can be looked up.
            changeMem2Map(participantList);
            for (int i = 0; i < participantList.size(); i++) {
                ChatUser mem = participantList.get(i);
                userIds.add(mem.userId);
            }
        }
        // A failed lookup only prints the stack trace and leaves tripFromCache null.
        // setCacheParititants later writes through this reference.
        try {
            tripFromCache = TravelDBHelper.getUserTripById(mContext, trip_id);
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Leaving the page hides the empty-chat balloon, so a pending BALLOON_HIDDEN message finds it
     * already gone, and closes the keyboard.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(relativeBalloon.getVisibility() == View.VISIBLE){
            relativeBalloon.setVisibility(View.GONE);
        }
        //隐藏输入法
        mInputManager.hideSoftInputFromWindow(editInput.getWindowToken(), 0);
    }

    /**
     * When hosted by ActivityIM, resets the activity title to index 0 on restore. Other hosts are
     * left alone.
     */
    @Override
    protected void restoreData(Bundle bundle) {
        if(mContext instanceof  ActivityIM){
                ((ActivityIM)mContext).setTitle(0);
        }

    }

    /**
     * Dispatches the four click targets wired in initComp. Other ids fall through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_from_collect:
                // Opens the favourites screen with action set to true. Nothing comes back to
                // onClick; the BookMarkEvent subscription in registRxBus is what calls
                // sendBookMarkMessage.
                Intent intent = new Intent(mContext, FavoriteActivity.class);
                intent.putExtra("action", true);
                startActivity(intent);
                break;
            // Picks one photo with camera, edit, crop, rotate and preview enabled. The result
            // arrives in mOnHanlderResultCallback, which sends the first path.
            case R.id.txt_from_pic:
                //配置
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setEnablePreview(true)
                        .build();

                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                break;
            // Tapping the input shows the cursor again. The TextWatcher hides it whenever the text
            // becomes empty.
            case R.id.edit_msg:
                editInput.setCursorVisible(true);
                break;
            // Empty or whitespace-only input is rejected inside sendTextMessage.
            case R.id.txt_send:
                sendTextMessage();
                break;
        }
    }

    /**
     * The three message codes handled by handler: member info loaded, member info failed, and hide
     * the balloon after the text animation.
     */
    private final int USERINFO_OK = 0;
    private final int USERINFO_FAIL = 1;
    private final int BALLOON_HIDDEN = 2;

    /**
     * Sets up the pull-down header that loads older history from the database. Nothing is fetched
     * from the network here.
     */
    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the user releases past the threshold,
        // not as soon as the threshold is crossed.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        // This default header is replaced a few lines later by the styled header, which is also
        // registered as the UI handler.
        framePtr.setHeaderView(new MaterialHeader(mContext));  // add a default header

        final MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds 15dp of vertical padding converted to pixels for this screen's density.
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);
        // Refresh is allowed only when the list can be pulled down, that is, when it is scrolled
        // to its top.
        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Recomputes the offset as the number of non-separator rows on screen. For
                // example, [time, a, b, time, c] gives offect 3, so the next query skips the three
                // newest saved rows. With an empty list the previous offect is kept.
                if(messageList.size() > 0){
                    int savedCount = 0;
                    for (ImMessage listed : messageList) {
                        if (listed.getType() != 4) {
                            savedCount++;
                        }
                    }
                    offect = savedCount;
                }

                loadMoreFromDb();

            }
        });

    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * fragment. Work posted from network callbacks runs there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                // Runs on the handler's thread after the member info request succeeds. It rebuilds
                // the id-to-user map from participantList, appends and saves a type 5 join notice
                // for the member id carried in msg.obj, and writes the updated member list into
                // the cached trip.
                case USERINFO_OK:
                    changeMem2Map(participantList);
                    ImMessage imMessag = new ImMessage();
                    imMessag.setConversation_id(conversation_id);
                    imMessag.setType(5);
                    imMessag.setDate(System.currentTimeMillis());
                    // The user must be in participantMap, or reading name fails. That holds only
                    // if the server reply contained the requested member.
                    ChatUser user = participantMap.get((String) msg.obj);
                    imMessag.setText(user.name+"加入讨论组");
                    messageList.add(imMessag);
                    // The adapter normally exists already. The null branch creates and binds one.
                    if (MsgAdapter == null) {
                        MsgAdapter = new ImMessageAdapter(mContext, messageList, participantMap);
                        listIm.setAdapter(MsgAdapter);
                    } else {
                        MsgAdapter.setData(messageList,participantMap);
                        listIm.setAdapter(MsgAdapter);
                        MsgAdapter.notifyDataSetChanged();
                    }
                    // Tells other subscribers that membership changed, before the notice row is
                    // saved.
                    RxBus.getDefault().post(new MemberChangeEvent());
                    imMessag.saveThrows();
                    // Writes the grown member list into the cached trip row.
                    setCacheParititants(participantList);
                    break;
                // Failure only logs. The id was already added to userIds, so a later join event
                // for the same id is skipped and no join notice appears for it.
                case USERINFO_FAIL:
                    LogUtils.i(TAG,"get user info fail");
                    break;
                // Posted 500ms after the text animation ends, which closes the empty-chat balloon.
                case BALLOON_HIDDEN:
                    relativeBalloon.setVisibility(View.GONE);
                    break;

            }
            return false;

        }
    });

    /**
     * Opens the client and, on success, looks up the conversation object by id. When a share type
     * was passed in, the share is sent from the callback using the "id", "cn_title" and "img_url"
     * arguments.
     */
    private void getConversation(AVIMClient client){

        if (client != null) {
            client.open(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e == null) {
                        conversation = avimClient.getConversation(conversation_id);
                        // Hides the empty-chat balloon because the share row is about to fill the
                        // list.
                        if(type > -1){
                                relativeBalloon.setVisibility(View.GONE);
                                Bundle bundle = getArguments();
                                // Reads the share fields from getArguments again, so they must
                                // have been supplied together with the type.
                                sendShareMessage(bundle.getString("id"),bundle.getString("cn_title"), bundle.getString("img_url"));

                        }
                    } else {
                        ToastUtils.ShowInShort(mContext, "服务器连接失败");
                    }
                }
            });
        } else {
            ToastUtils.ShowInShort(mContext, "服务器连接失败");
        }
    }

    /**
     * Opens the client again and replaces conversation on success. The message that found no
     * conversation is not resent, and open errors are ignored.
     */
    private void reConnectLeanCloud(){
        if (mAVIMClient != null){
            mAVIMClient.open(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e == null){
                        conversation = avimClient.getConversation(conversation_id);
                    }
                }
            });
        }
    }

    /**
     * Subscribes this fragment to four RxBus event types. Each subscription is kept in
     * mCompositeSub so it can be cancelled together with the others.
     */
    private void registRxBus() {
        mCompositeSub = new CompositeSubscription();
        // Live messages. Only those whose conversation id matches this fragment's become rows.
        Subscription msgSubscription = RxBus.getDefault().toObserverable(MessageEvent.class)
                .subscribe(new Subscriber<MessageEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageEvent messageEvent) {
                        // Events for other conversations are ignored here.
                        if(messageEvent.conversation.getConversationId().equals(conversation_id)) {
                            // Text messages carry one of several card kinds in their JSON. Image
                            // messages map straight to type 3 rows.
                            switch (messageEvent.message.getMessageType()) {
                                case AVIMMessageType.TEXT_MESSAGE_TYPE:
                                    if (messageEvent.message != null) {
                                        try {
                                            if (messageEvent.message instanceof AVIMTextMessage) {
                                                msgContent = ((AVIMTextMessage) messageEvent.message).getText();
                                            }
                                            LogUtils.i(TAG, "msgContent:" + msgContent);
                                            // The "type" field is the same one the send methods
                                            // put in their JSON payload, so a sender's row type
                                            // and the receiver's row type match.
                                            int type = JSONUtils.getInt(msgContent, "type");
                                            // Only kinds 0, 1, 2, 6 and 7 produce rows. Any other
                                            // value leaves the list unchanged. Received rows are
                                            // added to the list but not saved here.
                                            switch (type) {
                                                case 0:
                                                    imMessage = new ImMessage();
                                                    imMessage.setType(0);
                                                    imMessage.setDate(System.currentTimeMillis());
                                                    imMessage.setUser_id(messageEvent.message.getFrom());
                                                    imMessage.setConversation_id(messageEvent.conversation.getConversationId());
                                                    imMessage.setText(JSONUtils.getString(msgContent, "text"));
                                                    // Separator rule: an empty list gets a time row
                                                    // first; after a normal row setStart decides by the
                                                    // time gap; right after a time row no second one is
                                                    // added.
                                                    if (messageList.size() == 0) {
                                                        setNotification();
                                                    } else if (messageList.get(messageList.size() - 1).getType() != 4) {
                                                        setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
                                                    } else {
                                                        imMessage.setStart(false);
                                                    }
                                                    messageList.add(imMessage);
                                                    MsgAdapter.notifyDataSetChanged();
                                                    // Scrolls to the newest row so the incoming message
                                                    // is visible.
                                                    listIm.setSelection(messageList.size() - 1);
                                                    break;
                                                case 1:
                                                    imMessage = new ImMessage();
                                                    imMessage.setType(1);
                                                    imMessage.setDate(System.currentTimeMillis());
                                                    imMessage.setUser_id(messageEvent.message.getFrom());
                                                    imMessage.setConversation_id(messageEvent.conversation.getConversationId());
                                                    // Card kinds 1 and 2 carry the bookmarked item's id,
                                                    // title and image URL, the same fields
                                                    // sendBookMarkMessage writes.
                                                    imMessage.setBook_id(JSONUtils.getString(msgContent, "id"));
                                                    imMessage.setCn_title(JSONUtils.getString(msgContent, "cn_title"));
                                                    imMessage.setImg_url(JSONUtils.getString(msgContent, "img_url"));
                                                    if (messageList.size() == 0) {
                                                        setNotification();
                                                    } else if (messageList.get(messageList.size() - 1).getType() != 4) {
                                                        setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
                                                    } else {
                                                        imMessage.setStart(false);
                                                    }

                                                    messageList.add(imMessage);
                                                    MsgAdapter.notifyDataSetChanged();
                                                    listIm.setSelection(messageList.size() - 1);
                                                    break;
                                                // Kind 2 is what sendBookMarkMessage sends for a
                                                // bookmark whose type is "note".
                                                case 2:
                                                    imMessage = new ImMessage();
                                                    imMessage.setType(2);
                                                    imMessage.setDate(System.currentTimeMillis());
                                                    imMessage.setUser_id(messageEvent.message.getFrom());
                                                    imMessage.setConversation_id(messageEvent.conversation.getConversationId());
                                                    imMessage.setBook_id(JSONUtils.getString(msgContent, "id"));
                                                    imMessage.setCn_title(JSONUtils.getString(msgContent, "cn_title"));
                                                    imMessage.setImg_url(JSONUtils.getString(msgContent, "img_url"));
                                                    if (messageList.size() == 0) {
                                                        setNotification();
                                                    } else if (messageList.get(messageList.size() - 1).getType() != 4) {
                                                        setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
                                                    } else {
                                                        imMessage.setStart(false);
                                                    }
                                                    messageList.add(imMessage);
                                                    MsgAdapter.notifyDataSetChanged();
                                                    listIm.setSelection(messageList.size() - 1);
                                                    break;
                                                // Kinds 6 and 7 arrive with the same fields
                                                // sendShareMessage writes, so they are built the
                                                // same way as bookmark cards.
                                                case 6:
                                                    imMessage = new ImMessage();
                                                    imMessage.setType(6);
                                                    imMessage.setDate(System.currentTimeMillis());
                                                    imMessage.setUser_id(messageEvent.message.getFrom());
                                                    imMessage.setConversation_id(messageEvent.conversation.getConversationId());
                                                    imMessage.setBook_id(JSONUtils.getString(msgContent, "id"));
                                                    imMessage.setCn_title(JSONUtils.getString(msgContent, "cn_title"));
                                                    imMessage.setImg_url(JSONUtils.getString(msgContent, "img_url"));
                                                    if (messageList.size() == 0) {
                                                        setNotification();
                                                    } else if (messageList.get(messageList.size() - 1).getType() != 4) {
                                                        setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
                                                    } else {
                                                        imMessage.setStart(false);
                                                    }

                                                    messageList.add(imMessage);
                                                    MsgAdapter.notifyDataSetChanged();
                                                    listIm.setSelection(messageList.size() - 1);
                                                    break;
                                                case 7:
                                                    imMessage = new ImMessage();
                                                    imMessage.setType(7);
                                                    imMessage.setDate(System.currentTimeMillis());
                                                    imMessage.setUser_id(messageEvent.message.getFrom());
                                                    imMessage.setConversation_id(messageEvent.conversation.getConversationId());
                                                    imMessage.setBook_id(JSONUtils.getString(msgContent, "id"));
                                                    imMessage.setCn_title(JSONUtils.getString(msgContent, "cn_title"));
                                                    imMessage.setImg_url(JSONUtils.getString(msgContent, "img_url"));
                                                    if (messageList.size() == 0) {
                                                        setNotification();
                                                    } else if (messageList.get(messageList.size() - 1).getType() != 4) {
                                                        setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
                                                    } else {
                                                        imMessage.setStart(false);
                                                    }

                                                    messageList.add(imMessage);
                                                    MsgAdapter.notifyDataSetChanged();
                                                    listIm.setSelection(messageList.size() - 1);
                                                    break;
                                            }
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    break;
                                // Image rows use the server file URL, while rows sent from this
                                // device store the local path. No separator rule is applied on
                                // this path.
                                case AVIMMessageType.IMAGE_MESSAGE_TYPE:
                                    AVIMImageMessage message = (AVIMImageMessage) messageEvent.message;
                                    String url = message.getFileUrl();
                                    imMessage = new ImMessage();
                                    imMessage.setType(3);
                                    imMessage.setDate(System.currentTimeMillis());
                                    imMessage.setConversation_id(messageEvent.conversation.getConversationId());
                                    imMessage.setImg_url(url);
                                    imMessage.setUser_id(message.getFrom());
                                    messageList.add(imMessage);
                                    MsgAdapter.notifyDataSetChanged();
                                    listIm.setSelection(messageList.size() - 1);
                                    break;
                            }
                        }
                    }
                });

        mCompositeSub.add(msgSubscription);

        // Bookmark picks made elsewhere arrive here and are sent into this conversation. A null
        // event is ignored.
        Subscription bookMarkSubscription = RxBus.getDefault().toObserverable(BookMarkEvent.class)
                .subscribe(new Subscriber<BookMarkEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BookMarkEvent bookMarkEvent) {
                        LogUtils.d(TAG,"收藏回调");
                        if (bookMarkEvent != null){
                            sendBookMarkMessage(bookMarkEvent.bookMark);
                        }

                    }
                });
        mCompositeSub.add(bookMarkSubscription);
        // Membership events: msgType 0 adds members, 1 removes them, and 2 signals that the
        // current user was removed.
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
                        if(event != null){
                            switch (event.getMsgType()){
                                case 0:
                                    // Events for other conversations are ignored, and so is a null
                                    // event.
                                    if (event.getConversation().getConversationId().equals(conversation_id)) {
                                        for (String mem : event.getMembers()) {
                                            LogUtils.d(TAG, "new members" + mem);
                                            // The break in the else branch ends the whole loop at
                                            // the first id already known. For [a new, b known, c
                                            // new], only a is fetched and c is never looked at.
                                            if (!userIds.contains(mem)) {
                                                userIds.add(mem);
                                                // Asynchronous. The join notice is added later by
                                                // handler once the info arrives.
                                                getMemInfo(mem);
                                                // Each join notice uses the member id passed with
                                                // its own info request, not newMem.
                                                newMem = mem;
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                case 1:
                                    // Each leaving id removes the matching ChatUser from
                                    // participantList and adds a saved type 5 notice.
                                    // participantMap and userIds keep the leaving id.
                                    if (event.getConversation().getConversationId().equals(conversation_id)) {
                                        LogUtils.d(TAG, "" + event.getMembers().size());
                                        for (String mem : event.getMembers()) {
                                            LogUtils.d(TAG, "leave members" + mem);
                                        }
                                        for (String mem : event.getMembers()) {
                                            for (int i = 0; i < participantList.size(); i++) {
                                                ChatUser user = participantList.get(i);
                                                if (user.userId.equals(mem)) {
                                                    String leaveMem = user.name;
                                                    participantList.remove(user);
                                                    ImMessage imMessag = new ImMessage();
                                                    imMessag.setConversation_id(conversation_id);
                                                    imMessag.setType(5);
                                                    imMessag.setDate(System.currentTimeMillis());
                                                    imMessag.setText(leaveMem+"离开讨论组");
                                                    messageList.add(imMessag);
                                                    MsgAdapter.notifyDataSetChanged();
                                                    RxBus.getDefault().post(new MemberChangeEvent());
                                                    LogUtils.d(TAG, leaveMem + "离开讨论组");
                                                    imMessag.saveThrows();
                                                }
                                            }

                                        }
                                        // The cached trip is updated once after all leaving ids
                                        // are handled, even when none matched.
                                        setCacheParititants(participantList);
                                    }
                                    break;
                                case 2:
                                    LogUtils.d(TAG,"已经成功推出讨论组了");
                                    // Deletes this user's saved rows in this conversation, then
                                    // closes the activity only when this chat page is the one
                                    // being shown.
                                    if(event.getConversation().getConversationId().equals(conversation_id)){
                                        DataSupport.deleteAll(ImMessage.class,"conversation_id = ? and user_id = ? ",
                                                conversation_id, GlobalVariable.getUserInfo().getUserId());
                                        if(mContext instanceof ActivityIM){
                                            // If another page is showing, the rows are still
                                            // deleted but the activity stays open.
                                            if(((ActivityIM)mContext).mPageManager.getShowFragment() instanceof ImFragment) {
                                                ((ActivityIM) mContext).finish();
                                                ToastUtils.ShowInShort(mContext, "您已被群主移除讨论组");
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                });
        mCompositeSub.add(memberSubscription);
        // Only clears the in-memory list. Saved rows and offect are not touched here.
        Subscription deleteMsgSubscription = RxBus.getDefault().toObserverable(DeleteMsgEvent.class)
                .subscribe(new Subscriber<DeleteMsgEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DeleteMsgEvent deleteMsgEvent) {
                        if(deleteMsgEvent != null){
                            //清空列表
                            messageList.clear();
                            MsgAdapter.notifyDataSetChanged();
                        }
                    }
                });
        mCompositeSub.add(deleteMsgSubscription);

    }

    /**
     * Cancels every subscription made in registRxBus. It has no effect before registRxBus has run.
     */
    public void unRegisterRxBus(){
        if (mCompositeSub != null){
            mCompositeSub.unsubscribe();
        }
    }

    /**
     * Fetches one member's profile with the stored token. Users from the "users" array that are
     * not already present by equals are added to participantList, then handler builds the join
     * notice on its own thread.
     */
    private void getMemInfo(final String userId){
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("ids", userId);

        // The requested id is sent as the "ids" parameter.
        OkHttpUtils.sendAsyncGetWithToken(ServerAddr.USERIFO, reqData, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String obj) {
                LogUtils.i(TAG,"userInfo "+obj);
                try {
                    JSONArray jsonArray = JSONUtils.getJsonArray(obj,"users");
                    for (int i = 0; i<jsonArray.length(); i++){
                        ChatUser user = GsonUtils.changeGsonToBean(jsonArray.get(i).toString(),ChatUser.class);
                        if(!participantList.contains(user)){
                            participantList.add(user);
                        }
                    }
                    // Passes the requested id, not a parsed one, as msg.obj. USERINFO_OK looks
                    // that id up in participantMap after rebuilding it.
                    handler.sendMessageDelayed(handler.obtainMessage(USERINFO_OK, userId), 20);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessageDelayed(USERINFO_FAIL, 20);
                }
            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg msg) {
                LogUtils.e(TAG,"get user info failed");
                handler.sendEmptyMessageDelayed(USERINFO_FAIL,20);
            }
        });
    }

    /**
     * Sends the input as a type 0 JSON card. The local row is shown and saved before the network
     * send, so a later failure adds a notice instead of removing that row.
     */
    public void sendTextMessage(){
        // Trimmed text is used everywhere, so whitespace-only input gives the empty-content toast
        // instead of a message.
        if (!editInput.getText().toString().trim().isEmpty()) {
            AVIMTextMessage msg = new AVIMTextMessage();
            Map<String, Object> message = new HashMap<>();
            message.put("type",0);
            message.put("title",title);
            message.put("conversation_id",conversation_id);
            message.put("owner_id",owner_id);
            message.put("trip_id",trip_id);
            message.put("participants",participantList);
            message.put("trip_img",img);
            message.put("text",editInput.getText().toString().trim());
            // The JSON string becomes the text body. Receivers read "type" and "text" from it in
            // registRxBus, and the trip fields ride along with each message.
            String msgStr = GsonUtils.createJsonStr(message);
            msg.setText(msgStr);
            imMessage = new ImMessage();
            imMessage.setType(0);
            imMessage.setDate(System.currentTimeMillis());
            imMessage.setConversation_id(conversation_id);
            imMessage.setText(editInput.getText().toString().trim());
            imMessage.setUser_id(userId);

            if (messageList.size() == 0) {
                setNotification();
            } else if (messageList.get(messageList.size() - 1).getType() != 4) {
                setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
            } else {
                imMessage.setStart(false);
            }

            messageList.add(imMessage);

            MsgAdapter.setData(messageList,participantMap);
            MsgAdapter.notifyDataSetChanged();
            listIm.setSelection(messageList.size() - 1);
            txtSend.setClickable(true);
            // Must come after the text is read above. Clearing it also fires the TextWatcher,
            // which greys the send button and hides the cursor.
            editInput.setText("");
            // Saved locally whether or not the send below succeeds.
            imMessage.saveThrows();
            if (conversation != null){
                conversation.sendMessage(msg, new AVIMConversationCallback() {
                    @Override
                    public void done(AVIMException e) {
                        // Success only logs. Failure calls sendMsgFail, which adds a separate
                        // saved notice and leaves the sent row as it was.
                        if (e == null){
                            LogUtils.d(TAG,"send text success!");
                        }else {
                            //发送失败
                            sendMsgFail();
                        }
                    }
                });
            }else {
                ToastUtils.ShowInShort(mContext,"服务器连接失败");
                LogUtils.e(TAG,"conversation is null");
                reConnectLeanCloud();
            }

        } else {
            ToastUtils.ShowInShort(mContext, "内容不能为空");
        }
    }

    /**
     * Sends a favourites item as a card: type 2 when the bookmark type is "note", otherwise type
     * 1, with the item's id, title and first image URL.
     */
    private void sendBookMarkMessage(BookMark bookMark) {
        AVIMTextMessage msg = new AVIMTextMessage();
        Map<String, Object> message = new HashMap<>();
        if (bookMark.type.equals("note")){
            message.put("type", 2);
        }else {
            message.put("type", 1);
        }
        message.put("id", bookMark.object.id);
        message.put("cn_title", bookMark.object.cn_title);
        // When the item has no images, img_url is left out of the payload and off the local row.
        if (bookMark.object.image_urls != null && bookMark.object.image_urls.size() > 0) {
            message.put("img_url", bookMark.object.image_urls.get(0));
        }
        message.put("title",title);
        message.put("conversation_id",conversation_id);
        message.put("owner_id",owner_id);
        message.put("trip_id",trip_id);
        message.put("participants",participantList);
        message.put("trip_img",img);

        String msgStr = GsonUtils.createJsonStr(message);
        msg.setText(msgStr);
        imMessage = new ImMessage();
        if (bookMark.type.equals("note")){
            imMessage.setType(2);
        }else {
            imMessage.setType(1);
        }
        imMessage.setDate(System.currentTimeMillis());
        imMessage.setConversation_id(conversation_id);
        imMessage.setUser_id(userId);
        imMessage.setBook_id(bookMark.object.id);
        imMessage.setCn_title(bookMark.object.cn_title);

        if (bookMark.object.image_urls != null && bookMark.object.image_urls.size() > 0) {
            imMessage.setImg_url(bookMark.object.image_urls.get(0));
        }

        // Same separator rule as the other send paths, applied before the row is added so the time
        // row sits above it.
        if (messageList.size() == 0) {
            setNotification();
        } else if (messageList.get(messageList.size() - 1).getType() != 4) {
            setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
        } else {
            imMessage.setStart(false);
        }
        messageList.add(imMessage);
        MsgAdapter.setData(messageList, participantMap);
        MsgAdapter.notifyDataSetChanged();
        listIm.setSelection(messageList.size() - 1);
        // Saved before the send, as in sendTextMessage.
        imMessage.saveThrows();
        if (conversation != null){

        conversation.sendMessage(msg, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e == null) {
                    LogUtils.d(TAG, "send bookmark success!");
                } else {
                    sendMsgFail();
                    LogUtils.d(TAG, "send bookmark failed!");
                }
            }
        });
        }else {
            ToastUtils.ShowInShort(mContext,"服务器连接失败");
            LogUtils.e(TAG,"conversation is null");
            reConnectLeanCloud();
        }
    }

    /**
     * Sends the share passed in through the arguments, using the field type as both the JSON
     * "type" and the row type. Receivers map types 6 and 7 to cards.
     */
    private void sendShareMessage(String id, String cnTitle, String url) {
        AVIMTextMessage msg = new AVIMTextMessage();
        Map<String, Object> message = new HashMap<>();
        message.put("type", type);
        message.put("id", id);
        message.put("cn_title", cnTitle);
        message.put("img_url", url);
        message.put("title", title);
        message.put("conversation_id", conversation_id);
        message.put("owner_id", owner_id);
        message.put("trip_id", trip_id);
        message.put("participants", participantList);
        message.put("trip_img", img);
        String msgStr = GsonUtils.createJsonStr(message);
        msg.setText(msgStr);
        imMessage = new ImMessage();
        imMessage.setType(type);
        imMessage.setDate(System.currentTimeMillis());
        imMessage.setConversation_id(conversation_id);
        imMessage.setUser_id(userId);
        imMessage.setBook_id(id);
        imMessage.setCn_title(cnTitle);
        imMessage.setImg_url(url);
        if (messageList.size() == 0) {
            setNotification();
        } else if (messageList.get(messageList.size() - 1).getType() != 4) {
            setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
        } else {
            imMessage.setStart(false);
        }

        messageList.add(imMessage);
        MsgAdapter.setData(messageList, participantMap);
        // Rebinds the adapter in addition to notifying it, the same as the USERINFO_OK path.
        listIm.setAdapter(MsgAdapter);
        MsgAdapter.notifyDataSetChanged();
        listIm.setSelection(messageList.size() - 1);
        imMessage.saveThrows();
        if(conversation != null) {
            conversation.sendMessage(msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    if (e == null) {
                        LogUtils.d(TAG, "send share success!");
                        // Clearing the share type stops the type check in getConversation from
                        // passing again.
                        type = -1;
                    } else {
                        sendMsgFail();
                        LogUtils.d(TAG, "send share fail!");
                    }
                }
            });
        }else {
            ToastUtils.ShowInShort(mContext,"服务器连接失败");
            LogUtils.e(TAG,"conversation is null");
            reConnectLeanCloud();
        }
    }

    /**
     * Sends a local image file. The trip metadata goes into the message attributes, with the
     * member list pre-serialised to a JSON string instead of placed in the map as a list.
     */
    private void sendImgMessage(String picPath) {
        AVIMImageMessage picture = null;
        try {
            // Building the message from a local path can throw IOException, in which case picture
            // stays null and only the stack trace is printed.
            picture = new AVIMImageMessage(picPath);
            Map<String, Object> attr = new HashMap<>();
            attr.put("title",title);
            attr.put("conversation_id",conversation_id);
            attr.put("owner_id",owner_id);
            attr.put("trip_id",trip_id);
            String memers = GsonUtils.createJsonStr(participantList);
            LogUtils.i(TAG,"memers json :"+memers);
            attr.put("participants", memers);
            attr.put("trip_img",img);
            picture.setAttrs(attr);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        imMessage = new ImMessage();
        imMessage.setType(3);
        imMessage.setDate(System.currentTimeMillis());
        imMessage.setConversation_id(conversation_id);
        imMessage.setUser_id(userId);
        // The local row keeps the device path, which the adapter can load without waiting for the
        // upload.
        imMessage.setImg_url(picPath);
        if (messageList.size() == 0) {
            setNotification();
        } else if (messageList.get(messageList.size() - 1).getType() != 4) {
            setStart(imMessage, messageList.get(messageList.size() - 1).getDate(), imMessage.getDate());
        } else {
            imMessage.setStart(false);
        }
        messageList.add(imMessage);
        MsgAdapter.setData(messageList, participantMap);
        MsgAdapter.notifyDataSetChanged();
        listIm.setSelection(messageList.size() - 1);
        imMessage.saveThrows();
        if(conversation != null) {
            conversation.sendMessage(picture, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    if (e == null) {
                        LogUtils.d(TAG, "send pic success!");
                    } else {
                        sendMsgFail();
                        LogUtils.d(TAG, "send pic fail");
                    }
                }
            });
        }else {
            ToastUtils.ShowInShort(mContext,"服务器连接失败");
            LogUtils.e(TAG,"conversation is null");
            reConnectLeanCloud();
        }
    }

    /**
     * Compares the previous row's date with the new one. A gap over 180000ms (3 * 60 * 1000) marks
     * the row as a start and appends a time row before it. For example, 1000000 then 1181000 gives
     * 181000, so start is true; a gap of exactly 180000 gives false.
     */
    private void setStart(ImMessage imMessage ,long sendTime,long receiveTime){
        if(receiveTime - sendTime > 3 * 60 * 1000){
            imMessage.setStart(true);
            // The caller adds the message after this returns, so the time row ends up directly
            // above it.
            setNotification();
        }else {
            imMessage.setStart(false);
        }
    }

    /**
     * Appends a type 4 separator stamped with the current imMessage's date. It is never saved;
     * modifyData rebuilds separators from the saved start flag on reload.
     */
    private void setNotification(){
        ImMessage imMessag = new ImMessage();
        imMessag.setType(4);
        imMessag.setDate(imMessage.getDate());
        messageList.add(imMessag);
    }

    private static final String TAG = "ImFragment";
    /**
     * Request code passed to the gallery and echoed back to the result callback.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;
    private String choosePicPath = null;
    /**
     * Only the first returned photo is sent. An empty or null result shows a toast.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() > 0) {
                choosePicPath = resultList.get(0).getPhotoPath();
                sendImgMessage(choosePicPath);
            } else {
                ToastUtils.ShowInShort(mContext, "图片获取失败!");

            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the gallery's own error text as a short toast.
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Makes the send button's colour follow whether the input has text, and hides the cursor when
     * the input empties.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                txtSend.setTextColor(mContext.getResources().getColor(R.color.dominant));
            } else {
                txtSend.setTextColor(mContext.getResources().getColor(R.color.subtitle));
                editInput.setCursorVisible(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Offset into the saved rows of this conversation, newest first. The initial load adds the
     * number of rows it read; onRefreshBegin recomputes it from the list.
     */
    private int offect = 0;
    /**
     * Loads the newest page of saved rows, turns it into display order through modifyData, and
     * scrolls to the bottom. Any exception is swallowed and leaves the list as it was.
     */
    private void initImFromDb(){
        try {
            // Clears the previous list object before the field is pointed at the new query result.
            oldMessage.clear();
            oldMessage   = DataSupport.where("conversation_id = ?" , conversation_id ).order("date desc").limit(20).offset(offect).find(ImMessage.class);
            modifyData(oldMessage);
            // Advances by the rows actually read, at most 20.
            offect += oldMessage.size();
            listIm.setSelection(messageList.size() - 1);

        }catch (Exception e){
        }
    }

    /**
     * Holds the latest page read from the database, newest first.
     */
    private List<ImMessage> oldMessage = new ArrayList<>();

    /**
     * Prepends the next older page on pull-down, jumps to the top, then closes the refresh header.
     */
    private void loadMoreFromDb(){
        try {
            oldMessage.clear();
            // Unlike the initial load, offect is not advanced here; onRefreshBegin sets it to
            // the number of listed rows just before this call, leaving out the type 4 time rows
            // built in memory, which are never saved.
            oldMessage = DataSupport.where("conversation_id = ?" , conversation_id ).order("date desc").limit(20).offset(offect).find(ImMessage.class);
            modifyData(oldMessage);
            listIm.setSelection(0);
            // Sits inside the try, so the header closes only when the query and merge succeed.
            framePtr.refreshComplete();
        }catch (Exception e){
        }
    }

    /**
     * Scratch list reused for each page, cleared before use.
     */
    private List<ImMessage> modifyMessage=new ArrayList<>();
    /**
     * The input is newest first. Inserting each row at index 0 reverses it, and a start row gets a
     * separator inserted after it, which lands just above it. For [c start, b, a start], the
     * result is [time, a, b, time, c], which is then prepended to messageList.
     */
    private void modifyData(List<ImMessage> msgList){
        if (msgList.size() > 0){
            modifyMessage.clear();
            for (int i = 0 ; i < msgList.size();i++) {
                modifyMessage.add(0, msgList.get(i));
                if (msgList.get(i).isStart()){
                    ImMessage imMessag = new ImMessage();
                    imMessag.setType(4);
                    imMessag.setDate(msgList.get(i).getDate());
                    modifyMessage.add(0, imMessag);
                }
            }
            messageList.addAll(0, modifyMessage);
            MsgAdapter.notifyDataSetChanged();
        }else {
            // An empty page on an empty list starts the balloon animation. An empty page on a
            // filled list changes nothing.
            if (messageList.size() == 0){
                relativeBalloon.setVisibility(View.VISIBLE);
                setBalloonAnimation();
            }
        }
    }

    /**
     * Clears and rebuilds the id lookup. A null list leaves the map empty, and a later entry with
     * the same id overwrites an earlier one.
     */
    private void changeMem2Map(List<ChatUser> participantList){
        participantMap.clear();
        if (participantList != null) {
            for (ChatUser mem : participantList) {
                participantMap.put(mem.userId, mem);
            }
        }
    }

    /**
     * Reports a failed send as a saved type 5 notice at the end of the list. The failed row itself
     * is not removed or marked.
     */
    private void sendMsgFail(){
        ImMessage imMessag = new ImMessage();
        imMessag.setConversation_id(conversation_id);
        imMessag.setType(5);
        imMessag.setDate(System.currentTimeMillis());
        imMessag.setText("发送失败,请重新发送");
        messageList.add(imMessag);
        if (MsgAdapter == null) {
            MsgAdapter = new ImMessageAdapter(mContext, messageList, participantMap);
            listIm.setAdapter(MsgAdapter);
        } else {
            MsgAdapter.notifyDataSetChanged();
        }
        imMessag.saveThrows();
    }

    /**
     * Stores the given list reference in the cached trip and writes the trip back to the local
     * database.
     */
    private void setCacheParititants(List<ChatUser> parititants){
        tripFromCache.participants = parititants;
        TravelDBHelper.updateUserTrip(mContext,tripFromCache);
    }

    /**
     * Fades the balloon in from alpha 0 to 1 while moving it up 180dp, both over 3000ms.
     * Fill-after keeps it at the end position, and the end callback starts the text animation.
     */
    private void setBalloonAnimation(){
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        alphaAnimation.setDuration(3000);

        float move = DensityUtil.dip2px(mContext,180);
        // A negative y delta moves the view upward from its layout position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,-move);
        translateAnimation.setDuration(3000);

        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        set.setFillAfter(true);
        imgBalloon.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setTextAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Plays the im_text animation on the caption and keeps its end state. Its end callback asks
     * handler to hide the balloon 500ms later.
     */
    private void setTextAnimation(){
        Animation txtAnimation = AnimationUtils.loadAnimation(mContext,R.anim.im_text);
        txtAnimation.setFillAfter(true);
        txtContent.startAnimation(txtAnimation);

        txtAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            // Sets the view's own alpha to 1 as the animation starts.
            txtContent.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Routed through handler so the hide runs after the delay on the handler's thread.
                handler.sendEmptyMessageDelayed(BALLOON_HIDDEN, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


}
