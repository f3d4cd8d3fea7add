/*
 * Runs a settings screen hosted by SettingActivity: it fills in the title, version and nickname,
 * and sends taps on rows to sub-pages through the host's PageManager. It also handles logout,
 * store rating, feedback and sharing. Sharing opens a full-screen popup whose grid items map by
 * position onto the icon list built in initShareData, and each item calls its ShareSDK platform
 * with the same title, text, link and logo. Results from the share platforms and from the
 * guide-mode server request are not handled where they arrive; they are posted as message codes to
 * mHandler, which shows toasts, dismisses the popup or flips the switch. ButterKnife binds the
 * view fields in onCreateView and clears them in onDestroyView, so those fields are valid only in
 * between.
 */
package com.dalmelor.silknets.personal.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

import com.avos.avoscloud.feedback.FeedbackAgent;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.ButKnifeFragment;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.citypicker.utils.StartLocal;
import com.dalmelor.silknets.common.adapter.ShareToPlatformAdapter;
import com.dalmelor.silknets.common.bean.ShareIconBean;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.Switch;
import com.dalmelor.silknets.common.utils.AppUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.bean.SwitchFragmentEvent;
import com.dalmelor.silknets.personal.activity.BecomeGuideActivity;
import com.dalmelor.silknets.personal.activity.SettingActivity;
import com.dalmelor.silknets.personal.ui.OpenGuidePopWindow;
import com.dalmelor.silknets.personal.ui.SettingClickView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SettingFragment extends ButKnifeFragment{

    /**
     * Log tag for share errors and logout logging.
     */
    private static final String TAG = "SettingFragment";



    /**
     * Taken from the host in onAttach; it stays null when the host is not a SettingActivity, and
     * the navigating row handlers then do nothing.
     */
    PageManager mPageManager;


    /**
     * Message codes for mHandler. All six values, public and private, share one what-space and
     * must stay distinct; each of the three share codes shows a toast and dismisses the popup.
     */
    public static final int MSG_SHARE_OK     = 0x00;
    public static final int MSG_SHARE_FAILED = 0x01;
    public static final int MSG_SHARE_CANCEL = 0x02;
    boolean isChecked;

    /**
     * Guide-mode request results posted by changeGuideIsOnline; MSG_MODIFI_FAILED makes mHandler
     * show a toast and flip the switch.
     */
    private static final int MSG_MODIFI_FAILED = 0X03;
    private static final int MSG_OPEN_GUIDE = 0X04;
    private static final int MSG_LEAVE_GUIDE = 0X05;

    /**
     * Filled by the generated ViewBinder; null before bind and after unbind.
     */
    @Bind(R.id.sc_modify_nick)
    SettingClickView nickName;
    @Bind(R.id.sc_about)
    SettingClickView about;
    @Bind(R.id.sc_reset_pwd)
    SettingClickView retsetPwd;
    @Bind(R.id.switchView)
    Switch switchView;
    @Bind(R.id.guide_certify)
    RelativeLayout guide_certify;

    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    //复制的链接
    private final String weburl = "http://www.shareapp.example/";
    //Logo的地址
    private static final String Logo = "http://img.shareapp.example/logo.png";
    //GridView数据源
    private List<ShareIconBean> list = new ArrayList<>();
    /**
     * A new window is created on every share tap; the handler and the dismiss listeners act on
     * whichever window was created last.
     */
    private PopupWindow mPopupWindow;


    /**
     * The Handler is built at field initialisation without an explicit Looper, so it handles
     * messages on the looper of the thread that constructs the fragment. Returning false lets
     * Handler also call its own handleMessage, which does nothing by default. The share branches
     * dismiss mPopupWindow, so they rely on a share window having been shown.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MSG_SHARE_OK:
                    ToastUtils.ShowInShort(mContext, "分享成功");
                    mPopupWindow.dismiss();
                    break;
                case MSG_SHARE_FAILED:
                    ToastUtils.ShowInShort(mContext, "分享失败");
                    mPopupWindow.dismiss();
                    break;
                case MSG_SHARE_CANCEL:
                    ToastUtils.ShowInShort(mContext, "分享取消");
                    mPopupWindow.dismiss();
                    break;
                // Flips whatever the switch shows when the message is handled: checked becomes
                // unchecked and unchecked becomes checked.
                case MSG_MODIFI_FAILED:
                    ToastUtils.ShowInShort(mContext,"导游模式修改失败,请检查网络后,再重试");
                    if (switchView.isCheck()) {
                        switchView.setChecked(false);
                    }else {
                        switchView.setChecked(true);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * One instance serves every platform in a given share window. Each callback only posts a
     * message code with a 20 ms delay, so the toast and the dismissal run on mHandler's thread
     * rather than inside the SDK callback.
     */
    private class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_OK,20);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // An error may arrive with no Throwable; the failure message is posted either way.
            if (throwable != null){
                LogUtils.e(TAG, "share err: " + throwable.getMessage());
            }
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_FAILED,20);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_CANCEL,20);
        }
    }

    SettingActivity mActivity;
    /**
     * Keeps the host and its PageManager only when the host is a SettingActivity; any other host
     * leaves both null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SettingActivity) {
            mActivity = (SettingActivity) activity;
            mPageManager = mActivity.mPageManager;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ShareSDK is initialised each time the layout is built, before any share window can be
        // opened from it.
        ShareSDK.initSDK(mContext);
        return inflater.inflate(R.layout.fragment_personal_module_setting,container,false);
    }


    /**
     * Sets the title, shows the app version as the About row's description, and then builds the
     * share icon list.
     */
    @Override
    protected void iniComp(Bundle savedInstanceState) {
        txtTitleContent.setText(getActivity().getResources().getString(R.string.setting));
        String versionName = AppUtils.getVersionName(mContext);
        about.setDescContent(versionName);
        initShareData();

    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }


    /**
     * Shows the stored nickname only when the row is bound and a user is logged in; otherwise the
     * row is left unchanged.
     */
    @Override
    protected void restoreData(Bundle savedInstanceState) {

        if (mContext instanceof SettingActivity) {
        }


        if (nickName!=null&&GlobalVariable.getUserInfo()!=null){
            nickName.setDescContent(GlobalVariable.getUserInfo().getNickname());
        }


    }

    @Override
    protected void onStoreChange(StoreChangeEvent event) {
    }


    @Override
    public void onClick(View v) {
    }


    /**
     * Hands back navigation to the host; does nothing when mContext is not a SettingActivity.
     */
    @OnClick(R.id.ll_back_layout)
    void goback(){
        if (mContext instanceof SettingActivity) {
            SettingActivity activity = (SettingActivity) mContext;
            activity.goBack();
        }
    }

    /**
     * Opens the nickname page through PageManager; like resetPwd and goAbout, it does nothing when
     * mPageManager is null.
     */
    @OnClick(R.id.sc_modify_nick)
    void userInfo(){
        if (mPageManager!=null){
            mPageManager.switchFragment(UserNicknameFragment.class,null,1);
        }

    }


    @OnClick(R.id.sc_reset_pwd)
    void resetPwd(){
        if (mPageManager!=null){
            mPageManager.switchFragment(ResetPassWordFragment.class,null,1);
        }
    }

    @OnClick(R.id.txt_log_out)
    void logout(){
        loginOut();
    }

    @OnClick(R.id.sc_about)
    void goAbout(){
        if (mPageManager!=null){
            mPageManager.switchFragment(AboutFragment.class,null,1);
        }
    }
    @OnClick(R.id.sc_evaluate)
    void evaluate(){
        try {
            Uri uri=Uri.parse("market://details?id="+getActivity().getPackageName());
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            Toast.makeText(getActivity(), "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Opens the default feedback thread; the user's mobile number is set as the contact only when
     * a user is logged in.
     */
    @OnClick(R.id.sc_feedback)
    void feedback(){
        FeedbackAgent agent = new FeedbackAgent(mContext);
        if (GlobalVariable.getUserInfo()!=null) {
            agent.getDefaultThread().setContact(GlobalVariable.getUserInfo().getMobile());
        }
        agent.startDefaultThreadActivity();
    }

    @OnClick(R.id.sc_share)
    void share(){
       getShareWindow();
    }

    /**
     * Shows a two-button confirmation. Position 0 is the first button, so any other position (here
     * the second button) performs the logout.
     */
    void loginOut(){
        new AlertView("注意", "确定要退出登录?", null, new String[]{"取消", "退出"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position!=0){
                    // Reads the user id before Loginout runs, because Loginout may clear the user
                    // info. If no user is logged in, the client close is skipped.
                    if (GlobalVariable.getUserInfo()!=null) {
                    AVIMClient bob = AVIMClient.getInstance(GlobalVariable.getUserInfo().getUserId());
                    // close runs asynchronously and only its success is logged; logout carries on
                    // without waiting for it.
                    bob.close(new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient client, AVIMException e) {
                            if (e==null){
                                LogUtils.d(TAG,"退出登录成功");
                            }
                        }
                    });
                    }
                    // Clears the login state and posts SwitchFragmentEvent(0) on the default
                    // EventBus for its subscribers. It then sets result code 9 for the launching
                    // activity before finishing the host, so the caller receives that code. The
                    // cast requires mContext to be a SettingActivity.
                    GlobalVariable.Loginout(mContext);
                    EventBus.getDefault().post(new SwitchFragmentEvent(0));
                    getActivity().setResult(9);
                    ((SettingActivity)mContext).finish();
                }
            }


        }).show();
    }

    /**
     * Appends nine entries in a fixed order. getShareWindow's switch goes by grid position, not by
     * bean contents, so position 0 is Facebook and position 8 is copy-link. Reordering or
     * inserting entries here needs the same change in those cases.
     */
    private void initShareData() {
        list.add(new ShareIconBean("Facebook", R.drawable.facebook, Facebook.NAME));
        list.add(new ShareIconBean("Twitter", R.drawable.twitter, Twitter.NAME));
        list.add(new ShareIconBean("新浪微博", R.drawable.weibo, SinaWeibo.NAME));
        list.add(new ShareIconBean("Whatsapp", R.drawable.whatsapp, WhatsApp.NAME));
        list.add(new ShareIconBean("微信", R.drawable.wechat, Wechat.NAME));
        list.add(new ShareIconBean("朋友圈", R.drawable.monments, WechatMoments.NAME));
        list.add(new ShareIconBean("QQ", R.drawable.qq, QQ.NAME));
        list.add(new ShareIconBean("QQ空间", R.drawable.qzone, QZone.NAME));
        list.add(new ShareIconBean("复制链接", R.drawable.copy_link, ""));

    }

    /**
     * Builds a new full-screen popup on each call and fills its grid from list through
     * ShareToPlatformAdapter. The window closes in three ways: a share result handled by mHandler,
     * a tap on the cancel text, or any touch on the outer layout.
     */
    private void getShareWindow(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_to_other_plaform, null);
        mPopupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        // Returning false lets every touch carry on to the popup's own views instead of being
        // consumed here.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));
        GridView gridView = (GridView) contentView.findViewById(R.id.grid_share);
        TextView cancel = (TextView) contentView.findViewById(R.id.delete);
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relative_share);
        ShareToPlatformAdapter adapter = new ShareToPlatformAdapter(mContext, list);
        gridView.setAdapter(adapter);
        // A single listener shared by all eight platform cases in this window.
        final MyPlatformActionListener listener = new MyPlatformActionListener();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cases follow the order in initShareData. Title, text, link and logo are the same
                // for every platform; only the parameter class and the set of fields differ.
                switch (position){
                    case 0:
                        Facebook.ShareParams sp = new Facebook.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle("【马踏飞燕，你的行程好助手】");
                        sp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→");
                        sp.setUrl(weburl);
                        sp.setImageUrl(Logo);
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.setPlatformActionListener(listener);
                        facebook.share(sp);
                        break;
                    case 1:
                        Twitter.ShareParams Twittersp = new Twitter.ShareParams();
                        Twittersp.setShareType(Platform.SHARE_WEBPAGE);
                        Twittersp.setTitle("【马踏飞燕，你的行程好助手】");
                        Twittersp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→");
                        Twittersp.setUrl(weburl);
                        Twittersp.setImageUrl(Logo);
                        Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                        twitter.setPlatformActionListener(listener);
                        twitter.share(Twittersp);
                        break;
                    // No share type or URL is set for this platform, so the link travels only as
                    // weburl appended to the text.
                    case 2:
                        SinaWeibo.ShareParams SinaWeibosp = new SinaWeibo.ShareParams();
                        SinaWeibosp.setTitle("【马踏飞燕，你的行程好助手】");
                        SinaWeibosp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→"+weburl);
                        SinaWeibosp.setImageUrl(Logo);
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.setPlatformActionListener(listener);
                        weibo.share(SinaWeibosp);
                        break;
                    // Here the link is both appended to the text and set as the URL.
                    case 3:
                        WhatsApp.ShareParams Whatsapposp = new WhatsApp.ShareParams();
                        Whatsapposp.setTitle("【马踏飞燕，你的行程好助手】");
                        Whatsapposp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→"+weburl);
                        Whatsapposp.setUrl(weburl);
                        Whatsapposp.setImageUrl(Logo);
                        Platform whatsapp = ShareSDK.getPlatform(WhatsApp.NAME);
                        whatsapp.setPlatformActionListener(listener);
                        whatsapp.share(Whatsapposp);
                        break;
                    case 4:
                        Wechat.ShareParams Wechatsp = new Wechat.ShareParams();
                        Wechatsp.setShareType(Platform.SHARE_WEBPAGE);
                        Wechatsp.setTitle("【马踏飞燕，你的行程好助手】");
                        Wechatsp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→");
                        Wechatsp.setUrl(weburl);
                        Wechatsp.setImageUrl(Logo);
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        wechat.setPlatformActionListener(listener);
                        wechat.share(Wechatsp);
                        break;
                    case 5:
                        WechatMoments.ShareParams WechatMomentssp = new WechatMoments.ShareParams();
                        WechatMomentssp.setShareType(Platform.SHARE_WEBPAGE);
                        WechatMomentssp.setTitle("【马踏飞燕，你的行程好助手】");
                        WechatMomentssp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→"+weburl);
                        WechatMomentssp.setUrl(weburl);
                        WechatMomentssp.setImageUrl(Logo);
                        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoment.setPlatformActionListener(listener);
                        wechatMoment.share(WechatMomentssp);
                        break;
                    // For QQ and QZone the link is also set as the title link.
                    case 6:
                        QQ.ShareParams QQsp = new QQ.ShareParams();
                        QQsp.setShareType(Platform.SHARE_WEBPAGE);
                        QQsp.setTitle("【马踏飞燕，你的行程好助手】");
                        QQsp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→");
                        QQsp.setTitleUrl(weburl);   // 标题的超链接
                        QQsp.setUrl(weburl);
                        QQsp.setImageUrl(Logo);
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(listener);
                        qq.share(QQsp);
                        break;
                    case 7:
                        QZone.ShareParams Qzonesp = new QZone.ShareParams();
                        Qzonesp.setShareType(Platform.SHARE_WEBPAGE);
                        Qzonesp.setTitle("【马踏飞燕，你的行程好助手】");
                        Qzonesp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】快来点我点我→_→");
                        Qzonesp.setTitleUrl(weburl);   // 标题的超链接
                        Qzonesp.setUrl(weburl);
                        Qzonesp.setImageUrl(Logo);
                        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                        qzone.setPlatformActionListener(listener);
                        qzone.share(Qzonesp);
                        break;
                    // Copy-link uses no platform: it writes weburl to the clipboard and shows a
                    // toast. No share result is posted, so the popup stays open.
                    case 8:
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                        cmb.setText(weburl);
                        ToastUtils.ShowInShort(mContext, "复制到剪切板");
                        break;
                }
            }
        });

        // Cancel dismisses the window directly without posting any share message.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Any touch that reaches this layout dismisses the window and is consumed by returning
        // true.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();
                return true;
            }
        });
        // Shown over the fragment's root view with zero offsets; the window already spans its
        // parent in both directions.
        mPopupWindow.showAtLocation(mRootView, Gravity.FILL , 0, 0);
    }

    /**
     * Binding happens after the base class has created the root view, so the fields are filled
     * only once super.onCreateView has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * After this call the bound view fields are null, so code that reads them has to run while the
     * view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    /**
     * Guide popup read by closeGuidePop, which treats null and not-showing alike.
     */
    OpenGuidePopWindow popWindow;

    /**
     * Callback for the guide popup. When isClose is true the switch is unchecked; otherwise
     * BecomeGuideActivity is started and the switch is left as it is.
     */
    private class updateVersionWindowInfo implements OpenGuidePopWindow.windowInfoOpt {

        @Override
        public void openGuide(boolean isClose) {
            if (isClose){
                switchView.setChecked(false);
            }else {
                Intent intent = new Intent(getActivity(), BecomeGuideActivity.class);
                startActivity(intent);
            }
        }
    }


    /**
     * Returns true only when a guide popup is showing, in which case it is dismissed and the
     * switch unchecked. With no popup, or one that is not showing, it returns false and changes
     * nothing.
     */
    public boolean closeGuidePop(){
        boolean isClose = false;
        if (popWindow==null||!popWindow.isShowing()){

        }else {
            popWindow.dismiss();
            switchView.setChecked(false);
            isClose = true;
        }
        return isClose;
    }


    //定位回调，不做处理
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Location results go to the handler above, and the third argument is passed as false.
     */
    private void startLocal(){
        StartLocal.getStartLocal().myStartLocal(mContext,handler,false);
    }


    /**
     * Sends the guide online state to the server along with the user's token. When isOnline is 1,
     * it also sends the province, city and district last stored in Cfg; any other value sends only
     * userId and isOnline. A logged-in user is required, since getUserInfo() is read for both the
     * id and the token.
     */
    private void changeGuideIsOnline(final int isOnline){
        String positionProvince = Cfg.positionProvince;
        String positionCity = Cfg.positionCity;
        String positionDistrict = Cfg.positionArea;
        Map<String, Object> reqData = new HashMap<String, Object>();
        reqData.put("userId",GlobalVariable.getUserInfo().getUserId());
        reqData.put("isOnline",isOnline);
        if (isOnline==1){
            reqData.put("province",positionProvince);
            reqData.put("city",positionCity);
            reqData.put("district",positionDistrict);
        }
        OkHttpUtils.sendAsyncPostWithToken(ServerAddr.EDIT_DESPLACE,
                reqData, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                    @Override
                    public void onFailed(Request request, IOException e, ResponseMsg responseMsg) {
                        mHandler.sendEmptyMessageDelayed(MSG_MODIFI_FAILED, 20);
                    }

                    @Override
                    public void onSucced(String obj) {
                        // Only code 200 counts as success: it posts MSG_OPEN_GUIDE when isOnline
                        // is 1 and MSG_LEAVE_GUIDE otherwise. A transport failure, any other code
                        // or an unparsable body posts MSG_MODIFI_FAILED. For example, isOnline 0
                        // with a body whose code is 500 leads to the failure toast and a flipped
                        // switch.
                        try {
                            int code = JSONUtils.getInt(obj, "code");
                            if (code == 200){
                                if (isOnline==1){
                                    mHandler.sendEmptyMessageDelayed(MSG_OPEN_GUIDE, 20);
                                }else {
                                    mHandler.sendEmptyMessageDelayed(MSG_LEAVE_GUIDE, 20);
                                }
                            }else {
                                mHandler.sendEmptyMessageDelayed(MSG_MODIFI_FAILED, 20);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessageDelayed(MSG_MODIFI_FAILED, 20);
                        }
                    }
                });
    }


}
