/*
 * Hosts the main screen. Three fragments share one container and are switched by hiding the one at
 * lastIndex and showing the one at index. Tab clicks, EventBus events, callbacks and activity
 * results all drive these switches. On create it restores the saved user and refreshes its token,
 * opens chat for a logged-in user, and checks for an upgrade that it can download with a progress
 * notification. It also builds a share popup whose grid positions follow the list that
 * initShareData fills. A lazily inflated overlay video player is started by the home fragment
 * through onVideoItemInfo.
 */
package com.dalmelor.silknets.jlkf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;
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

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.adapter.ShareToPlatformAdapter;
import com.dalmelor.silknets.common.apis.DownLoadApis;
import com.dalmelor.silknets.common.bean.ShareIconBean;
import com.dalmelor.silknets.common.dialog.UpdateAppDialog;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.bean.UpdateInfo;
import com.dalmelor.silknets.im.chatkit.LCChatKit;
import com.dalmelor.silknets.jlkf.circle.CircleFragment;
import com.dalmelor.silknets.jlkf.home.events.HotMoreEvent;
import com.dalmelor.silknets.jlkf.mv.MvFragment;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.newproject.api.Main2LiveCallback;
import com.dalmelor.silknets.newproject.home.AllNewHomeFragment;
import com.dalmelor.silknets.newproject.home.HomeVideoPlayInterface;
import com.dalmelor.silknets.personal.async.LoginNewApi;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.personal.dialog.InvitePhoneContactsDialog;
import com.dalmelor.silknets.personal.fragment.PersonalFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JlkfMainActivity extends BaseActivity implements  Main2LiveCallback, HomeVideoPlayInterface{

    /**
     * Log tag used by initUerIfo and checkUpdate.
     */
    private static final String TAG = "123456789";
    /**
     * What codes understood by the handler field below.
     */
    private static final int SHOW_INVITE = 1;
    private static final int RESUME_VIEW = 2;
    /**
     * Time of the last back press that showed the exit toast. At 0, the first press always toasts,
     * because currentTimeMillis is far above 2000.
     */
    private long exitTime = 0;
    @Bind(R.id.main_rb_home)
    RadioButton mainRbHome;
    @Bind(R.id.main_rb_mine)
    RadioButton mainRbMine;
    @Bind(R.id.main_rb_live)
    RadioButton mainRbLive;
    @Bind(R.id.main_rb_square)
    RadioButton mainRbSquare;
    @Bind(R.id.main_rb_travel)
    RadioButton mainRbTravel;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * The same five buttons as the single fields, in id order, so get(1) is the live button and
     * get(2) the square button.
     */
    @Bind({R.id.main_rb_home, R.id.main_rb_live, R.id.main_rb_square, R.id.main_rb_travel, R.id.main_rb_mine})
    List<RadioButton> radioButtons;
    /**
     * Holds the home, mv and personal fragments at positions 0, 1 and 2. index and lastIndex are
     * positions into this list.
     */
    public ArrayList<Fragment> fragments;
    private int index;
    /**
     * Position of the fragment currently shown; each switch hides this one and then overwrites it
     * with the new index.
     */
    private int lastIndex;
    public static final int RESULT_CODE = 48;
    /**
     * What codes for mHandler, posted by MyPlatformActionListener with one code per share outcome.
     */
    public static final int MSG_SHARE_OK = 0; //如果分享成功
    public static final int MSG_SHARE_FAILED = 1;
    public static final int MSG_SHARE_CANCEL = 2;
    /**
     * 定义通知栏
     */
    NotificationManager nm;
    Notification notification;
    /**
     * Result code waiting to be replayed by onResultChangeViews; -1 means nothing is pending, and
     * that method resets it to -1 after acting.
     */
    private int msgCode = -1;
    /**
     * Built once per download click and reused for every progress update of that download.
     */
    NotificationCompat.Builder cBuilder;
    LoginNewApi mApiManager;
    /**
     * Collects Rx subscriptions such as the token refresh so they can be managed together.
     */
    CompositeSubscription mCompositeSubscription;

    /**
     * Created on the thread that constructs the activity, so messages run on the main looper.
     * Returning false lets the Handler's own handleMessage run as well, which adds nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case RESUME_VIEW:
                    // RESUME_VIEW does nothing unless onActivityResult left a code in msgCode.
                    if (msgCode != -1) {
                        onResultChangeViews();
                    }
                    break;
                case SHOW_INVITE:
                    try {
                        // getRunningTasks(1) returns only the front task. The invite dialog
                        // appears only if this activity is on top, so a message arriving while
                        // another screen is in front is dropped. Any exception, such as from an
                        // empty task list, is swallowed.
                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
                        if (runningTaskInfo.topActivity.getShortClassName().equals(".jlkf.JlkfMainActivity")) {
                            InvitePhoneContactsDialog dialog = InvitePhoneContactsDialog.newInstance();
                            dialog.show(getSupportFragmentManager(), "inviteDialog");
                        }
                    } catch (Exception e) {
                    }
                    break;

            }
            return false;
        }
    });

    @Override
    @Nullable
    public CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById below can find their
        // views.
        setContentView(R.layout.activity_jlkf_main);
        // The translucent status flag exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Both objects must exist before initUerIfo, because refreshToken subscribes through
        // mApiManager and adds to mCompositeSubscription.
        mApiManager = new LoginNewApi();
        mCompositeSubscription = new CompositeSubscription();
        // Binding comes before the intent check below, which needs mainRbHome and mainRbMine.
        ButterKnife.bind(this);
        // 得到登陆用户信息
        initUerIfo();
        // Paired with the unregister in onDestroy; the two onEventMainThread methods receive the
        // HotMoreEvent and String posts.
        EventBus.getDefault().register(this);
        initFragment();
        // An "index" extra picks the starting fragment. For example, "2" hides home (lastIndex 0),
        // shows the personal fragment and sets lastIndex to 2. A non-numeric value throws
        // NumberFormatException, and a number outside 0..2 throws from fragments.get. The mine
        // button is checked whatever the value is.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("index"))) {
            index = Integer.parseInt(getIntent().getStringExtra("index"));
            getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
            lastIndex = index;
            //如果是从首页跳转过来的，需要选中我的界面
            mainRbHome.setChecked(false);
            mainRbMine.setChecked(true);
        }
        // Must run before any getShareWindow call, since the share grid's adapter reads this list.
        initShareData();

        // Only looked up here; the stub is inflated on the first onVideoItemInfo call.
        myViewStub = (ViewStub) findViewById(R.id.main_lazy_video);
    }

    /**
     * All three fragments are added in one transaction and later only hidden or shown, never
     * replaced, so each keeps its state across tab switches. Only home starts visible.
     * commitAllowingStateLoss lets the commit go through even after the activity's state has been
     * saved. Chat and the upgrade check start after the fragments are queued.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        newHomeFragment = AllNewHomeFragment.newInstance();
        newHomeFragment.setVideoListener(this);
        MvFragment mvFragment = new MvFragment();
        PersonalFragment personalFragment = new PersonalFragment();
        Collections.addAll(fragments, newHomeFragment, mvFragment, personalFragment);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragments.get(0)).show(newHomeFragment);
        fragmentTransaction.add(R.id.fragment_container, fragments.get(1)).hide(mvFragment);
        fragmentTransaction.add(R.id.fragment_container, fragments.get(2)).hide(personalFragment);
        fragmentTransaction.commitAllowingStateLoss();
        if (NetWorkUtils.isAvailable(this)) {

        }
        openChatKit();
        checkUpdate();
    }

    /**
     * Opens chat only when GlobalVariable holds a user with a non-empty id. The callback ignores
     * both the client and any error.
     */
    private void openChatKit() {
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().getUserId())) {
            LCChatKit.getInstance().open(GlobalVariable.getUserInfo().getUserId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                }
            });
        }
    }

    /**
     * The first press closes a visible video overlay and releases its player. Otherwise two
     * presses within 2000 ms finish the activity. Example: a press at t=10000 toasts and stores
     * 10000; a press at t=11500 differs by 1500 and finishes; a press at t=12500 instead would
     * differ by 2500 and toast again.
     */
    @Override
    public void onBackPressed() {
        if (null != homeVideoRoot && homeVideoRoot.getVisibility() == View.VISIBLE) {
            if (null != homeVideoPlayer) {
                homeVideoPlayer.release();
            }
            homeVideoRoot.setVisibility(View.GONE);
        } else {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }


    }


    /**
     * Each case hides the fragment at lastIndex, shows the one at the chosen index, then records
     * that index as lastIndex so the next switch hides the right fragment. Tapping the current tab
     * again hides and shows the same fragment in one transaction, leaving it shown. Both square
     * and mine select position 2.
     */
    @OnClick({R.id.main_rb_home, R.id.main_rb_live, R.id.main_rb_square, R.id.main_rb_travel, R.id.main_rb_mine})
    public void rbClick(View view) {
        switch (view.getId()) {
            case R.id.main_rb_home:
                index = 0;
                getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                lastIndex = index;
                break;
            case R.id.main_rb_live:
                index = 1;
                getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                lastIndex = index;
                break;
            case R.id.main_rb_square:
                index = 2;
                getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                lastIndex = index;
                break;
            case R.id.main_rb_travel:
                index = 3;
                getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                lastIndex = index;
                break;
            case R.id.main_rb_mine:
                index = 2;
                getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                lastIndex = index;
                break;
        }
    }

    /**
     * Starts the activity without an "index" extra, so onCreate keeps home selected.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, JlkfMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Saves the APP_START_RUN flag before teardown. System.gc is only a request to the
        // runtime.
        ShareprefUtils.saveBoolea(this, "APP_START_RUN", true);
        System.gc();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending RESUME_VIEW and SHOW_INVITE messages so they cannot run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clicks the live button, whose bound listener calls rbClick and switches to position 1. It
     * then repeats the same switch directly; hiding and showing position 1 in one transaction
     * leaves it shown.
     */
    public void onEventMainThread(HotMoreEvent event) {
        radioButtons.get(1).performClick();
        index = 1;
        getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
        lastIndex = index;
    }

    /**
     * 跳转到我的界面
     * @param event
     */
    public void onEventMainThread(String event) {
        // Only the exact string "toPersonalFlagment" acts; any other String post is ignored.
        // get(2) is the square button, whose click selects position 2, the personal fragment, and
        // the lines below repeat that switch.
        if (!TextUtils.isEmpty(event) && "toPersonalFlagment".equals(event)) {
            radioButtons.get(2).performClick();
            index = 2;
            getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
            lastIndex = index;
        }
    }

    /**
     * Reads the JSON saved under "userinfo". An empty string means no saved user, and nothing
     * happens. A parsed user is published to GlobalVariable at once, so openChatKit later in
     * onCreate sees it, and its token is then refreshed in the background.
     */
    private void initUerIfo() {
        LogUtils.e(TAG, "onCreate() savedInstanceState isn't null");
        String lastUserInfo = ShareprefUtils.getString(JlkfMainActivity.this,
                "userinfo", "");
        if (!TextUtils.isEmpty(lastUserInfo)) {
            UserInfo userInfo = GsonUtils.changeGsonToBean(lastUserInfo,
                    UserInfo.class);
            if (null != userInfo) {
                GlobalVariable.setUserInfo(userInfo);
                refreshToken(userInfo);
            }
        }
    }

    /**
     * The request runs on a new thread and delivers on the main thread. Code 200 replaces the
     * stored user with the server's data, and any other code logs the user out. An error or
     * malformed JSON leaves the previously restored user in place.
     */
    private void refreshToken(UserInfo userInfo) {
        Subscription subscription = mApiManager
                .refreshToken(StringUtils.getIMEI(this), userInfo.getToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String responseMap) {
                        try {
                            if (JSONUtils.getJsonObject(responseMap).getInt("code") == 200) { // 成功
                                String data = JSONUtils.getString(responseMap, "data");
                                UserInfo mUserInfo = GsonUtils.changeGsonToBean(data, UserInfo.class);
                                GlobalVariable.saveUserInfo(mContext.getApplicationContext(), mUserInfo);
                            } else {
                                //登录退出
                                GlobalVariable.Loginout(mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only with a network connection. The code picks the reaction: 9 shows
        // home, 16 asks the fragment at position 2 to open its native screen, 17 re-checks a tab,
        // and RESULT_CODE (48) reads a comment count.
        super.onActivityResult(requestCode, resultCode, data);
        if (NetWorkUtils.isNetworkConnected(this)) {
            if (resultCode == 9) {
                // Code 9 checks the home button, shows home and resets lastIndex to 0, so the next
                // switch hides home.
                mainRbHome.setChecked(true);
                getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(0))
                        .commitAllowingStateLoss();
                lastIndex = 0;
                ((CircleFragment)fragments.get(2)).reflreshData();

            } else if (resultCode == 16) {
                ((PersonalFragment)fragments.get(2)).toNativeActivity();
            } else if (resultCode == 17) {
                // Checks the group child whose position equals lastIndex, which restores the tab
                // highlight only if the group's children are in the same order as the fragment
                // positions.
                rg.check(rg.getChildAt(lastIndex).getId());
            } else if (resultCode == 9 || resultCode == 16) {
                msgCode = resultCode;
            } else if (resultCode == 33) {
            } else if (resultCode == RESULT_CODE) {  // 评论页面返回信息
                // This path requires the returning screen to send an Intent whose extras hold
                // comment_num. Integer.valueOf throws on a non-numeric count.
                String commentNum = data.getExtras().getString("comment_num");
                if (!TextUtils.isEmpty(commentNum)) {
                    int num = Integer.valueOf(commentNum).intValue();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so a code stored in msgCode is applied once the activity is in
        // front again.
        handler.sendEmptyMessage(RESUME_VIEW);
    }

    /**
     * Offline, the pending code is simply discarded. Online, 9 shows home and 17 re-checks the tab
     * at lastIndex. In both cases msgCode returns to -1, so a later resume does not replay it.
     */
    public void onResultChangeViews() {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            msgCode = -1;
        } else {
            if (msgCode == 9) {
                mainRbHome.setChecked(true);
                getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(0))
                        .commitAllowingStateLoss();
                lastIndex = 0;
            } else if (msgCode == 16) {
            } else if (msgCode == 17) {
                rg.check(rg.getChildAt(lastIndex).getId());
            }
            msgCode = -1;
        }
    }


    /**
     * Asks Beta for an upgrade check, then reads whatever upgrade info it holds; null means no
     * dialog. The fields are copied into an UpdateInfo. The release notes become one entry per
     * line: "a\nb" gives {"a","b"}, and text without a newline stays a single entry. Empty notes
     * leave the entries unset.
     */
    private void checkUpdate() {
        Beta.checkUpgrade(false, true);
        UpgradeInfo strategy = Beta.getUpgradeInfo();
        if (null != strategy) {
            final UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setVersion(strategy.versionName);
            updateInfo.setVersionCode(strategy.versionCode);
            updateInfo.setInfoTitle(strategy.title);
            updateInfo.setUrl(strategy.apkUrl);
            updateInfo.setFileSize(strategy.fileSize);
            updateInfo.setUpdateType(strategy.upgradeType);
            String newFeature = strategy.newFeature;
            Log.e(TAG, "checkUpdate: " + newFeature);
            if (!StringUtils.isEmpty(newFeature)) {
                String[] strings;
                if (newFeature.contains("\n")) {
                    strings = newFeature.split("\n");
                } else {
                    strings = new String[]{strategy.newFeature};
                }
                if (null != strings) {
                    updateInfo.setInfos(strings);
                }
            }
            // On a download click, the notification manager and builder are prepared first and
            // then shared with the progress listener below.
            final UpdateAppDialog updateAppDialog = UpdateAppDialog.newInstance(updateInfo);
            updateAppDialog.setListener(new UpdateAppDialog
                    .UpdateAppClickListener() {
                @Override
                public void onDownButtonClick(String updateUrl, String
                        version, long fileSize) {
                    DownLoadApis api = new DownLoadApis();
                    nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    cBuilder = new NotificationCompat.Builder(JlkfMainActivity.this);
                    cBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    cBuilder.setTicker(getString(R.string.app_name));
                    cBuilder.setContentTitle(getString(R.string.app_name));
                    cBuilder.setContentText("V " + version);
                    cBuilder.setWhen(System.currentTimeMillis());
                    cBuilder.setPriority(Notification.PRIORITY_MAX);

                    api.downloadApk(JlkfMainActivity.this,
                            updateUrl,
                            version,
                            fileSize,
                            new DownLoadApis.DownLoadListener() {
                                @Override
                                public void onDownLoading(int progress) {
                                    // 设置进度
                                    cBuilder.setProgress(100, progress, false);
                                    notification = cBuilder.build();
                                    nm.notify(4369, notification);
                                    if (progress == 100) {
                                        nm.cancelAll();
                                    }
                                }
                            });
                }
            });
            updateAppDialog.show(getFragmentManager(), "sss");

        }
    }

    /**
     * Acts only once fragments holds more than two entries. It switches to position 1, tells that
     * fragment to select its page 1 if it is an MvFragment, and moves the check from home to live.
     */
    @Override
    public void setMain2Live() {
        if (fragments != null &&
                fragments.size() > 2) {
            index = 1;
            getSupportFragmentManager().beginTransaction().hide(fragments
                    .get(lastIndex)).show(fragments.get(index))
                    .commitAllowingStateLoss();
            lastIndex = index;
            if (fragments.get(index) instanceof MvFragment) {
                ((MvFragment) fragments.get(index)).setVpSelected(1);
            }
            mainRbHome.setChecked(false);
            mainRbLive.setChecked(true);
        }
    }

    /**
     * Performs the same switch to position 1 without the size check or page selection, so
     * fragments must already be initialised.
     */
    public void jump2Live() {
        index = 1;
        getSupportFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
        lastIndex = index;
        mainRbLive.setChecked(true);
    }


    /**
     * Kept so initFragment can register this activity as the home fragment's video listener.
     */
    private AllNewHomeFragment newHomeFragment;

    /**
     * The most recently built share popup; mHandler and the popup's own controls dismiss it.
     */
    private PopupWindow mPopupWindow;

    /**
     * Builds a new full-screen popup on every call and shows it over fragmentContainer. Grid
     * positions 0 to 7 share title, text, link and image to one platform each through a shared
     * listener. Position 8 copies the link instead. Positions must stay in the order that
     * initShareData adds entries to list, because the adapter draws from that list.
     */
    public void getShareWindow(Context context, String weburl, String Logo, String title, String content) {

        View mV = LayoutInflater.from(context).inflate(
                R.layout.layout_share_to_other_plaform, null);
        mPopupWindow = new PopupWindow(mV, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        // Not focusable, so key events such as back go to the activity rather than the popup.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets every touch continue to the popup's normal handling.
                return false;
            }
        });
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));
        GridView gv = (GridView) mV.findViewById(R.id.grid_share);
        TextView tv = (TextView) mV.findViewById(R.id.delete);
        RelativeLayout rl = (RelativeLayout) mV.findViewById(R.id.relative_share);

        MyPlatformActionListener listener = new MyPlatformActionListener();
        gv.setAdapter(new ShareToPlatformAdapter(context, list));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions 2, 3 and 5 append weburl to the text itself. Positions 6 and 7 also
                // set it as the title link.
                switch (position) {
                    case 0://Facebook
                        Facebook.ShareParams FacebookSp = new Facebook.ShareParams();
                        FacebookSp.setShareType(Platform.SHARE_WEBPAGE);
                        FacebookSp.setTitle(title);
                        FacebookSp.setText(content);
                        FacebookSp.setUrl(weburl);
                        FacebookSp.setImageUrl(Logo);
                        Platform Facebook = ShareSDK.getPlatform(cn.sharesdk.facebook.Facebook.NAME);
                        // 设置分享事件回调
                        Facebook.setPlatformActionListener(listener);
                        // 执行分享
                        Facebook.share(FacebookSp);
                        break;
                    case 1://Twitter
                        Twitter.ShareParams Twittersp = new Twitter.ShareParams();
                        Twittersp.setShareType(Platform.SHARE_WEBPAGE);
                        Twittersp.setTitle(title);
                        Twittersp.setText(content);
                        Twittersp.setUrl(weburl);
                        Twittersp.setImageUrl(Logo);
                        Platform Twitter = ShareSDK.getPlatform(cn.sharesdk.twitter.Twitter.NAME);
                        // 设置分享事件回调
                        Twitter.setPlatformActionListener(listener);
                        // 执行分享
                        Twitter.share(Twittersp);

                        break;
                    case 2://SinaWeibo
                        SinaWeibo.ShareParams SinaWeibosp = new SinaWeibo.ShareParams();
                        SinaWeibosp.setTitle(title);
                        SinaWeibosp.setText(content + weburl);
                        SinaWeibosp.setImageUrl(Logo);
                        Platform SinaWeibo = ShareSDK.getPlatform(cn.sharesdk.sina.weibo.SinaWeibo.NAME);
                        // 设置分享事件回调
                        SinaWeibo.setPlatformActionListener(listener);
                        // 执行分享
                        SinaWeibo.share(SinaWeibosp);
                        break;
                    case 3://WhatsApp
                        WhatsApp.ShareParams Whatsapposp = new WhatsApp.ShareParams();
                        Whatsapposp.setTitle(title);
                        Whatsapposp.setText(content + weburl);
                        Whatsapposp.setUrl(weburl);
                        Whatsapposp.setImageUrl(Logo);
                        Platform WhatsApp = ShareSDK.getPlatform(cn.sharesdk.whatsapp.WhatsApp.NAME);
                        // 设置分享事件回调
                        WhatsApp.setPlatformActionListener(listener);
                        // 执行分享
                        WhatsApp.share(Whatsapposp);
                        break;
                    case 4://Wechat
                        Wechat.ShareParams Wechatsp = new Wechat.ShareParams();
                        Wechatsp.setShareType(Platform.SHARE_WEBPAGE);
                        Wechatsp.setTitle(title);
                        Wechatsp.setText(content);
                        Wechatsp.setUrl(weburl);
                        Wechatsp.setImageUrl(Logo);
                        Platform Wechat = ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME);
                        // 设置分享事件回调
                        Wechat.setPlatformActionListener(listener);
                        // 执行分享
                        Wechat.share(Wechatsp);

                        break;
                    case 5://WechatMoments
                        WechatMoments.ShareParams WechatMomentssp = new WechatMoments.ShareParams();
                        WechatMomentssp.setShareType(Platform.SHARE_WEBPAGE);
                        WechatMomentssp.setTitle(title);
                        WechatMomentssp.setText(content + weburl);
                        WechatMomentssp.setUrl(weburl);
                        WechatMomentssp.setImageUrl(Logo);
                        Platform WechatMoments = ShareSDK.getPlatform(cn.sharesdk.wechat.moments.WechatMoments.NAME);
                        // 设置分享事件回调
                        WechatMoments.setPlatformActionListener(listener);
                        // 执行分享
                        WechatMoments.share(WechatMomentssp);

                        break;
                    case 6://QQ
                        QQ.ShareParams QQsp = new QQ.ShareParams();
                        QQsp.setShareType(Platform.SHARE_WEBPAGE);
                        QQsp.setTitle(title);
                        QQsp.setText(content);
                        QQsp.setTitleUrl(weburl);
                        QQsp.setUrl(weburl);
                        QQsp.setImageUrl(Logo);
                        Platform QQ = ShareSDK.getPlatform(cn.sharesdk.tencent.qq.QQ.NAME);
                        // 设置分享事件回调
                        QQ.setPlatformActionListener(listener);
                        // 执行分享
                        QQ.share(QQsp);
                        break;
                    case 7://QZone
                        QZone.ShareParams Qzonesp = new QZone.ShareParams();
                        Qzonesp.setShareType(Platform.SHARE_WEBPAGE);
                        Qzonesp.setTitle(title);
                        Qzonesp.setText(content);
                        Qzonesp.setTitleUrl(weburl);
                        Qzonesp.setUrl(weburl);
                        Qzonesp.setImageUrl(Logo);
                        Platform QZone = ShareSDK.getPlatform(cn.sharesdk.tencent.qzone.QZone.NAME);
                        // 设置分享事件回调
                        QZone.setPlatformActionListener(listener);
                        // 执行分享
                        QZone.share(Qzonesp);

                        break;
                    // Position 8 shares nothing: it copies weburl to the clipboard and shows a
                    // toast.
                    case 8:
                        ClipboardManager cm = (ClipboardManager)
                                context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(weburl);
                        ToastUtils.ShowInShort(context, "复制到剪切板");
                        break;
                }
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close text dismisses without sharing.
                mPopupWindow.dismiss();
            }
        });


        // Any touch on the surrounding layout dismisses the popup and consumes the touch.
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                mPopupWindow.dismiss();
                return true;
            }
        });
        // Gravity.FILL with zero offsets makes the popup cover the whole window.
        mPopupWindow.showAtLocation(fragmentContainer,
                Gravity.FILL, 0, 0);
    }

    /**
     * Turns share outcomes into a toast and dismisses the current popup. Because it runs on the
     * main looper, both UI calls happen on the main thread whichever thread the listener was
     * called on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHARE_OK: {
                    ToastUtils.ShowInShort(mContext, "分享成功");
                    mPopupWindow.dismiss();
                    break;
                }
                case MSG_SHARE_FAILED: {
                    ToastUtils.ShowInShort(mContext, "分享失败");
                    mPopupWindow.dismiss();
                    break;
                }
                case MSG_SHARE_CANCEL: {
                    ToastUtils.ShowInShort(mContext, "分享取消");
                    mPopupWindow.dismiss();
                    break;
                }
            }
            return false;
        }
    });


    /**
     * The order of entries defines the grid positions that getShareWindow switches on.
     */
    private List<ShareIconBean> list = new ArrayList<>();

    //初始化分享平台数据
    private void initShareData() {
        list.add(new ShareIconBean("Facebook", R.drawable.facebook, Facebook.NAME));
        list.add(new ShareIconBean("Twitter", R.drawable.twitter, Twitter.NAME));
        list.add(new ShareIconBean("新浪微博", R.drawable.weibo, SinaWeibo.NAME));
        list.add(new ShareIconBean("Whatsapp", R.drawable.whatsapp, WhatsApp.NAME));
        list.add(new ShareIconBean("微信", R.drawable.wechat, Wechat.NAME));
        list.add(new ShareIconBean("朋友圈", R.drawable.monments, WechatMoments.NAME));
        list.add(new ShareIconBean("QQ", R.drawable.qq, QQ.NAME));
        list.add(new ShareIconBean("QQ空间", R.drawable.qzone, QZone.NAME));
        list.add(new ShareIconBean("复制链接", R.drawable.copy_link,"   "));
    }


    /**
     * One instance serves every platform in a popup. Each outcome becomes one mHandler message 20
     * ms later, regardless of platform or action.
     */
    private class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_OK, 20);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_FAILED, 20);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_CANCEL, 20);
        }
    }

    /**
     * All null until onVideoItemInfo first inflates the stub, which is why onBackPressed checks
     * them before use.
     */
    private JZVideoPlayerStandard homeVideoPlayer;
    private RelativeLayout homeVideoRoot;
    private ImageView homeVideoCloseIv;
    ViewStub myViewStub;
    private View viewStubRoot;

    /**
     * Inflates the stub only on the first call, because a ViewStub can be inflated once. The
     * player and close button are looked up once, and the player's back and fullscreen controls
     * are hidden. Every call then shows the overlay and starts url from the beginning.
     */
    @Override
    public void onVideoItemInfo(String url,int currentPosition) {
        if (viewStubRoot == null) {
            viewStubRoot = myViewStub.inflate();
        }
        if(viewStubRoot != null){
            if(homeVideoPlayer== null){
                homeVideoPlayer = (JZVideoPlayerStandard) viewStubRoot.findViewById(R.id.home_video_jzvps);
                homeVideoCloseIv = (ImageView) viewStubRoot.findViewById(R.id.home_video_close_iv);
                homeVideoRoot = (RelativeLayout) viewStubRoot.findViewById(R.id.home_video_root);
                homeVideoCloseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing releases the player before hiding the overlay, the same steps
                        // onBackPressed takes.
                        if (null != homeVideoPlayer) {
                            homeVideoPlayer.release();
                        }
                        if (null != homeVideoRoot) {
                            homeVideoRoot.setVisibility(View.GONE);
                        }
                    }
                });
                homeVideoPlayer.findViewById(R.id.back).setVisibility(View.INVISIBLE);
                homeVideoPlayer.findViewById(R.id.fullscreen).setVisibility(View.GONE);
            }
        }

        if (null != homeVideoRoot) {
            homeVideoRoot.setVisibility(View.VISIBLE);
        }
        if(homeVideoPlayer != null) {
            homeVideoPlayer.setUp(url, 0, "  ");
            homeVideoPlayer.startVideo();
        }
    }

}
