/*
 * Settings screen that shows the signed-in user's avatar, nickname, email, phone, cache size and
 * app version. Its rows lead to editors, a cache clear, a call dialog and logout. initComp fills
 * the labels from GlobalVariable's user info and builds the two dialogs; onClick branches on the
 * tapped view's id; onActivityResult refreshes one label per request code. A main-thread Handler
 * closes the cleaning dialog five seconds after a clear starts.
 */
package com.dalmelor.silknets.newproject.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.AppUtils;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.mine.utils.ClearCacheUtil;
import com.dalmelor.silknets.newproject.widget.CallPhoneDialog;
import com.dalmelor.silknets.newproject.widget.ClaenDialog;

/**
 * @title:设置信息
 * @detail:基本信息
 */

public class SetInfoActivity extends BaseActivity {
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.set_info_avatar_sdv)
    ImageView setInfoAvatarSdv;
    @Bind(R.id.set_info_avatar_rl)
    RelativeLayout setInfoAvatarRl;
    @Bind(R.id.set_info_name_tv)
    TextView setInfoNameTv;
    @Bind(R.id.set_info_name_rl)
    RelativeLayout setInfoNameRl;
    @Bind(R.id.set_info_mail_tv)
    TextView setInfoMailTv;
    @Bind(R.id.set_info_mail_rl)
    RelativeLayout setInfoMailRl;
    @Bind(R.id.set_info_clean_tv)
    TextView setInfoCleanTv;
    @Bind(R.id.set_info_clean_rl)
    RelativeLayout setInfoCleanRl;
    @Bind(R.id.set_info_guide_rl)
    RelativeLayout setInfoGuideRl;
    @Bind(R.id.set_info_logout_tv)
    TextView setInfoLogoutTv;
    @Bind(R.id.set_info_version_tv)
    TextView setInfoVersionTv;
    @Bind(R.id.set_info_name_subtitle_tv)
    TextView setInfoNameSubtitleTv;
    @Bind(R.id.set_info_phone_subtitle_tv)
    TextView setInfoPhoneSubtitleTv;
    @Bind(R.id.set_info_mail_subtitle_tv)
    TextView setInfoMailSubtitleTv;
    @Bind(R.id.set_info_phone_tv)
    TextView setInfoPhoneTv;
    /**
     * Built once in initComp and reused by every cache-clear tap; the handler checks it for null
     * before dismissing it.
     */
    private ClaenDialog claenDialog;
    /**
     * Built in initComp with an onCall callback that starts an ACTION_VIEW intent on a tel: URI.
     */
    private CallPhoneDialog callDialog;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_set_info;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        txtTitleContent.setText("设置信息");
        // The top bar is tinted white both through setTopBar and by painting the topBar_ll view
        // directly.
        setTopBar(getResources().getColor(R.color.white));
        findViewById(R.id.topBar_ll).setBackgroundColor(
                getResources().getColor(R.color.white));
        // Any exception while measuring the cache is printed and ignored, so the label keeps its
        // layout text.
        try {
            setInfoCleanTv.setText(ClearCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
//初始化数据
        if (GlobalVariable.isLogined()) {
            // Only reached when the user is logged in; a signed-out user sees the layout's default
            // texts. The avatar is loaded through loadRound with 5 dp converted by
            // DensityUtil.dip2px.
            GlideUtils.getInstance(this).loadRound(
                    GlobalVariable.getUserInfo().iconUrl,
                    setInfoAvatarSdv, DensityUtil.dip2px(this, 5));
            setInfoMailTv.setText(GlobalVariable.getUserInfo().getEmail());
            setInfoNameTv.setText(GlobalVariable.getUserInfo().getNickname());
            // Country code and mobile are joined with no separator, so code "86" and mobile
            // "12345" show as "8612345".
            setInfoPhoneTv.setText(GlobalVariable.getUserInfo().getCountryCode() +
                    GlobalVariable.getUserInfo().getMobile());
        }
        claenDialog = ClaenDialog.builder(this);
        callDialog = CallPhoneDialog.builder(this);
        callDialog.setCallBack(new CallPhoneDialog.CallPhoneCB() {
            @Override
            public void onCall() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000"));
                startActivity(intent);
            }
        });
        // The version label is a fixed prefix followed by AppUtils.getVersionName for this
        // context.
        setInfoVersionTv.setText("Wayfarer version " + AppUtils.getVersionName(this));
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

    @OnClick({R.id.set_info_avatar_rl, R.id.set_info_name_rl, R.id.set_info_mail_rl,
            R.id.set_info_clean_rl, R.id.set_info_guide_rl,
            R.id.ll_back_layout, R.id.set_info_logout_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_info_avatar_rl:
                //修改头像
                Intent sAvatarIntent = new Intent(this, SetInfoAvatarActivity.class);
                // Request code 3 tells onActivityResult to reload the avatar.
                startActivityForResult(sAvatarIntent, 3);
                break;
            case R.id.set_info_name_rl://修改昵称
                Intent sNameIntent = new Intent(this, SetInfoNameActivty.class);
                // The name and mail rows share one editor activity. SetInfoType 0 here and 1 for
                // mail tell them apart, and request codes 2 and 1 let onActivityResult refresh the
                // right label.
                sNameIntent.putExtra("SetInfoType", 0);
                sNameIntent.putExtra("SetInfoContent", "skdjflksdjfklj");
                startActivityForResult(sNameIntent, 2);
                break;
            case R.id.set_info_mail_rl://修改邮箱
                Intent sMailIntent = new Intent(this, SetInfoNameActivty.class);
                sMailIntent.putExtra("SetInfoType", 1);
                sMailIntent.putExtra("SetInfoContent", "skdjflksdjfklj");
                startActivityForResult(sMailIntent, 1);
                break;
            case R.id.set_info_clean_rl://清除缓存
                // Shows the dialog, calls ClearCacheUtil.clearAllCache, then posts what=1 with a
                // 5000 ms delay. The dialog therefore closes on that timer, not when the clear
                // returns.
                claenDialog.setContent("正在清理").showDialog();
                ClearCacheUtil.clearAllCache(this);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessageDelayed(msg, 5000);
                break;
            case R.id.set_info_guide_rl:
                callDialog.showDialog();
                break;
            case R.id.set_info_logout_tv://退出登录
                // Hands logout to GlobalVariable.Loginout, then finishes this activity without
                // starting another.
                GlobalVariable.Loginout(this);
                finish();
                break;
            case R.id.ll_back_layout://退出

                finish();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any returned Intent with a non-empty SetInfoContent triggers
        // a refresh. The label is re-read from GlobalVariable's user info rather than taken from
        // that extra. A null Intent, as when the child finishes without setResult, skips the
        // refresh.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String setInfoContent = data.getStringExtra("SetInfoContent");
            if (!StringUtils.isEmpty(setInfoContent)) {
                // Request codes map back to the rows: 1 is mail, 2 is nickname and 3 is avatar;
                // any other code does nothing.
                switch (requestCode) {
                    case 1:
                        setInfoMailTv.setText(GlobalVariable.getUserInfo().getEmail());
                        break;
                    case 2:
                        setInfoNameTv.setText(GlobalVariable.getUserInfo().getNickname());
                        break;
                    case 3:
                        GlideUtils.getInstance(this).loadRound(
                                GlobalVariable.getUserInfo().iconUrl,
                                setInfoAvatarSdv, DensityUtil.dip2px(this, 5));
                        break;

                }
            }
        }

    }

    /**
     * Created during construction without a Looper argument, so it uses the main thread's looper
     * and its messages can touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, posted by the cache-clear branch, is handled. The label is then set
            // to a fixed zero size instead of being measured again.
            if (msg.what == 1) {
                if (claenDialog != null) {
                    claenDialog.dismiss();
                    Toast.makeText(SetInfoActivity.this, "清除缓存完成!", Toast.LENGTH_SHORT).show();
                    try {
                        setInfoCleanTv.setText("0.00MB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
}
