/*
 * Shows a full-screen splash image, then after 2.1 seconds either opens JlkfMainActivity or, on
 * launches where the stored first_start flag is not 1, replaces the splash with a four-page guide
 * ViewPager. Control passes through a WeakHandler: initComp posts a delayed FINISH or GUIDE
 * message, handleMessage acts on it, and onDestroy drops any message still pending. When the
 * network is available, initComp also syncs feedback and fetches booking and refund rule texts,
 * storing each in shared preferences under a key chosen by its productType. The button on the
 * guide's last page sets first_start to 1, so later launches skip the guide.
 */
package com.dalmelor.silknets.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.finalteam.toolsfinal.CrashHandler;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.feedback.FeedbackAgent;
import com.badoo.mobile.util.WeakHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.ui.SystemUiVisibilityUtil;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.ViewpagerIndicator.CirclePageIndicator;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.home.adapter.GuideAdapter;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.personal.activity.SettingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class StartActivity extends BaseActivity {
    private static final String TAG = "StartActivity";
    private ViewPager vpWheel;
    private RelativeLayout relativeHeadViewContainer;
    /**
     * Guide pages in display order, filled by initViewPager and handed to GuideAdapter.
     */
    private List<View> mViewList;
    private CirclePageIndicator vpIndicator;
    /**
     * Root layout that the guide container is appended to; it is looked up in initComp before any
     * delayed message is posted.
     */
    private RelativeLayout mRootview;

    private String appkey = "YOUR_APP_KEY";
    @Bind(R.id.img_start_view)
    SimpleDraweeView imgStart;

    /**
     * Message codes for mHandler: FINISH opens the main screen, GUIDE swaps the splash for the
     * guide pages.
     */
    private static final int FINISH = 0;
    /**
     * Delay in milliseconds before either message is handled: 2100 ms, about 2.1 seconds of
     * splash.
     */
    private static final int REMAIN_TIME = 2100;
    private static final int GUIDE = 1;
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case FINISH:
                    // Finishing right after starting the main screen removes the splash from the
                    // back stack, so Back does not return to it.
                    Intent intent = new Intent(StartActivity.this, JlkfMainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case GUIDE:
                    // Hiding the splash image keeps it from showing behind the guide pages; this
                    // case then falls into default, which only breaks.
                    imgStart.setVisibility(View.GONE);
                    initViewPager();
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_start;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        LogUtils.e(TAG, "onCreate------startactivity: -------" + System.currentTimeMillis());
        // Feedback sync and the rule fetch both need the network, so both are skipped offline and
        // any rule texts saved on an earlier launch stay in preferences.
        if (NetWorkUtils.isAvailable(this)) {
            try {
                FeedbackAgent agent = new FeedbackAgent(this);
                // Any exception from the feedback sync is caught and ignored, so start-up
                // continues.
                agent.sync();
            } catch (Exception e) {
            }
            //初始化发布页面每个产品线的预订提醒
            initPublishNotice();
        }

        SystemUiVisibilityUtil.hideStatusBar(getWindow(), true);

        imgStart.setImageURI(Uri.parse("res://com.dalmelor.silknets/" + R.mipmap.start_welcome_5));
        mRootview = (RelativeLayout) findViewById(R.id.relative_root_view);

        //第一次启动进入引导页
        int first_start = ShareprefUtils.getInt(this, "first_start", -1);
        // first_start defaults to -1 when it has never been saved, so a fresh install takes the
        // guide path; only a stored 1 skips it.
        if (first_start != 1) {
            mHandler.sendEmptyMessageDelayed(GUIDE, REMAIN_TIME);
        } else {
            imgStart.setImageURI(Uri.parse("res://com.dalmelor.silknets/" + R.mipmap.start_welcome_5));
            // Returning users see only the splash, then FINISH opens the main screen after
            // REMAIN_TIME.
            mHandler.sendEmptyMessageDelayed(FINISH, REMAIN_TIME);
        }
        // Initializes the library crash handler with the activity's base context.
        CrashHandler mCrashHandler = CrashHandler.getInstance();
        mCrashHandler.init(getBaseContext());
    }

    private void initViewPager() {
        // A new list on each call, so the adapter receives exactly the four pages inflated below.
        mViewList = new ArrayList<View>();

        View viewPage1 = LayoutInflater.from(this).inflate(R.layout.start_welcome_1, null);
        mViewList.add(viewPage1);
        View viewPage2 = LayoutInflater.from(this).inflate(R.layout.start_welcome_2, null);
        mViewList.add(viewPage2);
        View viewPage3 = LayoutInflater.from(this).inflate(R.layout.start_welcome_3, null);
        mViewList.add(viewPage3);
        View viewPage4 = LayoutInflater.from(this).inflate(R.layout.start_welcome_4, null);
        mViewList.add(viewPage4);

        // Only the fourth page gets a click listener, so leaving the guide this way requires
        // swiping to the last page.
        ImageView imageViewButton = (ImageView) viewPage4.findViewById(R.id.img_start_view);
        imageViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Within this class the flag is written only here, so a user who leaves the guide
                // without tapping this button sees the guide again on the next launch.
                ShareprefUtils.saveInt(StartActivity.this, "first_start", 1);
                Intent intent = new Intent(StartActivity.this, JlkfMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The same match-parent params are applied to the container and the ViewPager so both fill
        // the root layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Inflated with no parent, so its layout params are set explicitly before it is added to
        // the root.
        relativeHeadViewContainer = (RelativeLayout) View.inflate(this, R.layout.item_home_module_recommen_haed_viewpager, null);
        relativeHeadViewContainer.setLayoutParams(params);
        vpIndicator = (CirclePageIndicator) relativeHeadViewContainer.findViewById(R.id.vp_indicator);
        vpIndicator.setFillColor(this.getResources().getColor(R.color.start_welcome_indicator));
        vpWheel = (ViewPager) relativeHeadViewContainer.findViewById(R.id.vp_recommen_viewpager);
        vpWheel.setLayoutParams(params);
        vpWheel.setAdapter(new GuideAdapter(mViewList));
        vpIndicator.setViewPager(vpWheel);

        //把自定义的viewpager添加到根布局中
        mRootview.addView(relativeHeadViewContainer);

    }


    private void initPublishNotice() {
        String url = ServerAddr.LOCAL_PUBLISH_NOTICE + "0/bookTip";
        // Asynchronous GET with no parameters; the result arrives in onSucced or onFailed.
        OkHttpUtils.sendAsyncGet(url, null, new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String obj) {
                try {
                    // Expects a JSON object whose data field is an array of objects with
                    // productType and bookRule; a parse error on any entry is caught below and
                    // stops the remaining entries, keeping those already saved.
                    JSONArray jsonArray = JSONUtils.getJsonObject(obj).getJSONArray("data");
                    int productType;
                    String notice;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        productType = jsonArray.getJSONObject(i).getInt("productType");
                        notice = jsonArray.getJSONObject(i).getString("bookRule");
                        // productType selects the preference key, for example productType 3 stores
                        // bookRule under RULE_PUBLISH_CAR; unknown types are skipped, and a
                        // repeated type overwrites the earlier text.
                        switch (productType) {
                            case 1:
                                ShareprefUtils.saveString(StartActivity.this, "RULE_PUBLISH_LOCALTRAVEL", notice);
                                LogUtils.e(TAG, "onSucced: local" + notice);
                                break;
                            case 2:
                                ShareprefUtils.saveString(StartActivity.this, "RULE_PUBLISH_HOMESTAY", notice);
                                LogUtils.e(TAG, "onSucced: home" + notice);
                                break;
                            case 3:
                                ShareprefUtils.saveString(StartActivity.this, "RULE_PUBLISH_CAR", notice);
                                LogUtils.e(TAG, "onSucced: car" + notice);
                                break;
                            case 4:
                                ShareprefUtils.saveString(StartActivity.this, "RULE_PUBLISH_FOOD", notice);
                                LogUtils.e(TAG, "onSucced: food" + notice);
                                break;
                            case 5:
                                ShareprefUtils.saveString(StartActivity.this, "RULE_REFUND", notice);
                                LogUtils.e(TAG, "onSucced: refund" + notice);
                                break;
                            case 6:
                                ShareprefUtils.saveString(StartActivity.this, "integrationRule", notice);
                                LogUtils.e(TAG, "onSucced: integration" + notice);
                                break;
                            case 7:
                                ShareprefUtils.saveString(StartActivity.this, "customerRefundRule", notice);
                                LogUtils.e(TAG, "onSucced: 卖家" + notice);
                                break;
                            case 8:
                                ShareprefUtils.saveString(StartActivity.this, "sellerRefundRule", notice);
                                LogUtils.e(TAG, "onSucced: 卖家" + notice);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg msg) {

            }
        });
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

    @Override
    protected void onDestroy() {
        // Removes pending FINISH or GUIDE messages so neither one navigates or adds views after
        // the activity is destroyed, for example when the user leaves during the 2.1-second delay.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets SettingActivity as the default target for push notifications and saves this device's
     * installation in the background, ignoring the save result.
     */
    private void initLeanCloud() {
        //初始化推送
        PushService.setDefaultPushCallback(this, SettingActivity.class);
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
            }
        });
    }
}
