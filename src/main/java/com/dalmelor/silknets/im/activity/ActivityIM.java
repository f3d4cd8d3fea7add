/*
 * Shows a conversation screen in one of two modes chosen by the "isExampleTrip" intent extra. In
 * example mode it shows a sample image and, after a delayed handler message, a full-screen guide
 * popup whose buttons close the activity or open login; no PageManager or extras are set up.
 * Otherwise it reads the extras, restores a saved user if nobody is logged in, loads ImFragment
 * into frame_im through PageManager, and shows a first-visit marker tracked per conversation id.
 * Back handling, pause and destroy then work from the state initComp left behind.
 */
package com.dalmelor.silknets.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.fragment.ImFragment;
import com.dalmelor.silknets.im.fragment.ImSettingFragment;
import com.dalmelor.silknets.im.utils.NotificationsUtils;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.travel.bean.TripStatus;
import com.dalmelor.silknets.travel.utils.TripHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * description：会话Activity
 */
public class ActivityIM extends BaseActivity {

    /**
     * Message code that makes the handler open the guide popup; onDestroy removes any still
     * pending.
     */
    private static final int SHOW_WINDOW = 1;
    private static final String TAG = "ActivityIM";
    private Bundle mBundle;
    public PageManager mPageManager;
    /**
     * onDestroy looks up fragments here under the keys "ImFragment" and "ImSettingFragment" to
     * unregister their bus subscriptions.
     */
    public Map<String, Fragment> mFragmentCache = new HashMap<String, Fragment>();

    @Bind(R.id.realtivie_im_setting)
    RelativeLayout imSetting;
    @Bind(R.id.img_first_in)
    ImageView imgFirstIn;
    @Bind(R.id.img_example)
    SimpleDraweeView imgExample;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    /**
     * Keys the first-visit flag in shared preferences, the TripHelper status reset in onPause and
     * the notification tag removed in onDestroy.
     */
    private String mConversationId;
    private PopupWindow mPopupWindow;
    /**
     * Set once in initComp; back navigation uses it to skip PageManager, which only the normal
     * mode creates.
     */
    private boolean isExampleTrip;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_im;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        isExampleTrip = getIntent().getBooleanExtra("isExampleTrip", false);
        if (isExampleTrip) {
            imgExample.setVisibility(View.VISIBLE);
            imgExample.setImageURI(Uri.parse("res://com.dalmelor.silknets/2130837735"));
            // The guide popup opens two seconds after the example image is shown.
            handler.sendEmptyMessageDelayed(SHOW_WINDOW,2000);
        }else {
            // The conversation_id extra becomes the per-conversation key used by the prefs flag,
            // trip status and notification tag.
            mBundle = getIntent().getExtras();
            mPageManager = new PageManager(this, R.id.frame_im);
            mConversationId = (String) mBundle.get("conversation_id");

            // Flag 0 shows the plain "Title" extra and makes the settings entry visible.
            setTitle(0);
            //直接判断登陆
            if (!GlobalVariable.isLogined()) {
                // A user saved as JSON under "userinfo" is restored into GlobalVariable; with
                // nothing saved only a toast appears and the screen still loads.
                String result = ShareprefUtils.getString(this, "userinfo", "");
                if (!TextUtils.isEmpty(result)) {
                    UserInfo user = GsonUtils.changeGsonToBean(result, UserInfo.class);
                    GlobalVariable.saveUserInfo(ActivityIM.this, user);
                    LogUtils.d(TAG, "user auto-login: " + GlobalVariable.getUserInfo().toString());
                } else {
                    ToastUtils.ShowInShort(this, "请先登录!");
                }
            }
            if (mBundle != null) {
                mPageManager.switchFragment(ImFragment.class, mBundle, 2);
            }
            setIsFirstIn();
        }
    }
    private void initGuideWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_im_guide, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        // 设置非PopupWindow区域可触摸
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets each touch continue to the popup's normal handling instead
                // of being consumed here.
                return false;
            }
        });
        Button btnKnow = (Button) contentView.findViewById(R.id.btn_know);
        Button btnGoLogin = (Button) contentView.findViewById(R.id.btn_go_login);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_wd2));
        // Tapping the backdrop or the "know" button finishes the whole activity, not just the
        // popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnGoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login opens on top, leaving this activity and its popup underneath.
                Intent intent=new Intent(ActivityIM.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        // llBackLayout only supplies the window to attach to; the popup fills the screen at offset
        // 0,0.
        mPopupWindow.showAtLocation(llBackLayout, Gravity.FILL_HORIZONTAL, 0, 0);
    }
    /**
     * Created during field initialisation, so it uses the looper of the thread building the
     * activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case SHOW_WINDOW:
                    initGuideWindow();
                    break;
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });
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
    @OnClick({R.id.realtivie_im_setting,R.id.img_example, R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.realtivie_im_setting:
                // Opens settings with the same extras, hides the marker and stores 2 under the
                // conversation id, so setIsFirstIn hides the marker on later visits.
                mPageManager.switchFragment(ImSettingFragment.class, mBundle, 2);
                imgFirstIn.setVisibility(View.GONE);
                ShareprefUtils.saveInt(this, mConversationId, 2);
                break;
            case R.id.img_example://引导页
                initGuideWindow();
                break;
            case R.id.ll_back_layout:
                goBack();
                break;
            default:
                break;
        }
    }

    public void goBack() {
        // 示例行程没有页面管理器,直接关闭
        if (isExampleTrip) {
            this.finish();
            return;
        }
        // goBack returns false when there is nothing left to pop; the stack is then cleared and
        // the activity closes.
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            mPageManager.clearStack();
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (isExampleTrip) {
            finish();
        }else {
            goBack();
        }
    }
    @Override
    public void setTitle(int flag) {
        // Flag 1 appends "讨论组" (discussion group) to the title and hides settings; any other flag
        // leaves the title bar unchanged.
        switch (flag) {
            case 0:
                txtTitleContent.setText(mBundle.getString("Title"));
                imSetting.setVisibility(View.VISIBLE);
                break;
            case 1:
                txtTitleContent.setText(mBundle.getString("Title") + "讨论组");
                imSetting.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause resets this conversation's stored trip status count to 0 and saves it, if a
        // status exists.
        TripStatus tripStatus = TripHelper.getTripStatus(mConversationId);
        if (null != tripStatus) {
            tripStatus.setCount(0);
            tripStatus.save();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending SHOW_WINDOW so the popup cannot open after destruction.
        handler.removeMessages(SHOW_WINDOW);
        if (null == mFragmentCache) {
            return;
        }
        Fragment imFragment = mFragmentCache.get("ImFragment");
        // Unregisters the fragment's bus subscription and removes this conversation's notification
        // tag.
        if (null != imFragment && imFragment instanceof ImFragment) {
            ((ImFragment) imFragment).unRegisterRxBus();
            NotificationsUtils.removeTag(mConversationId);
        }

        Fragment imSettingFragment = mFragmentCache.get("ImSettingFragment");
        if (null != imSettingFragment && imSettingFragment instanceof ImSettingFragment) {
            ((ImSettingFragment) imSettingFragment).unRegisterRxBux();
        }
    }
    /**
     * 设置是否是第一次进入会话界面
     */
    private void setIsFirstIn(){
        // Reads 0 when nothing is stored; only the value 2, written by the settings click, hides
        // the marker.
        int flag=ShareprefUtils.getInt(this,mConversationId,0);
        if(flag==2){//等于 2 说明已进入过设置页
            imgFirstIn.setVisibility(View.GONE);
        }else{
            imgFirstIn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ActivityIM$$ViewBinder and attaches the
        // @OnClick listeners.
        ButterKnife.bind(this);
    }
}
