/*
 * Lets a user who signed in through a third-party account attach a phone number to it. The
 * UserInfo passed in the "thirdInfo" argument fills the avatar and name. The user picks a country
 * code and requests an auth code through AuthorCodeDialog, then submits the number and code with
 * the account token. The done and cancel views go through onClick, while the country and auth-code
 * views are wired by the ViewBinder. A WeakHandler drives the resend countdown and the result
 * toasts, and a 200 reply stores the user, may start an avatar upload and closes the activity.
 */
package com.dalmelor.silknets.personal.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.ButKnifeFragment;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.dialog.AuthorCodeCallBack;
import com.dalmelor.silknets.common.dialog.AuthorCodeDialog;
import com.dalmelor.silknets.common.interfaces.LinstenKeyEvent;
import com.dalmelor.silknets.common.interfaces.WhenAsyncTaskFinished;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TaskUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.bean.SwitchFragmentEvent;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.async.ThirdLoginAsyncTask;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.personal.util.CountryCodeActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录绑定手机号
 */
public class LoginBindPhoneFragment extends ButKnifeFragment implements LinstenKeyEvent,AuthorCodeCallBack {


    private static final String TAG = "SetRegisterInfoFragment";
    @Bind(R.id.img_cancel_set_info)
    ImageView imgCancelSetInfo;
    @Bind(R.id.img_user_pic)
    SimpleDraweeView imgUserPic;
    @Bind(R.id.user_avatar_rl)
    RelativeLayout userAvatarRl;
    @Bind(R.id.txt_country_phone_code)
    TextView txtCountryPhoneCode;
    @Bind(R.id.rala_chose_country)
    RelativeLayout ralaChoseCountry;
    @Bind(R.id.edit_register_phoneNum)
    EditText editRegisterPhoneNum;
    @Bind(R.id.linear_phoneNum_container)
    RelativeLayout linearPhoneNumContainer;
    @Bind(R.id.edit_register_authcode)
    EditText editRegisterAuthcode;
    @Bind(R.id.btn_require_authcode)
    Button btnRequireAuthcode;
    @Bind(R.id.linear_authcode_container)
    RelativeLayout linearAuthcodeContainer;
    @Bind(R.id.btn_register_complete)
    Button btnRegisterComplete;

    private String nickName;
    private String userPicUrl;
    /**
     * This holds the root view inflated in initLayout.
     */
    private View inflate;
    /**
     * This counts the seconds left before the auth-code button can be used again. onSuccess sets
     * it to 60 and each START_CODE_COUNT message lowers it by one.
     */
    private int mCountdown;
    private AsyncTask mAsynTask;
    private final int REQUEST_CODE_GALLERY = 1001;
    private final int REQUEST_CODE_CAMERA = 1002;
    private int photoType = 0;
    private final int START_SEND_PIC_SERVICE = 1003;
    @Bind(R.id.user_phone_info_ll)
    LinearLayout userPhoneInfoLl;
    @Bind(R.id.bind_phone_username_tv)
    TextView bindPhoneUsernameTv;
    //关于手机号码
    private String number = "";
    /**
     * This prefix is prepended to the typed digits whenever the full number is built. The country
     * picker result in onActivityResult replaces it.
     */
    private String countryCode = "+86";
    /**
     * This is read again from the arguments in both refreshView and Register, so each use sees the
     * argument object.
     */
    UserInfo info;


    public LoginBindPhoneFragment() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment
        // machinery adds the returned view itself.
        inflate = inflater.inflate(R.layout.fragment_third_bind_phone, container, false);
        return inflate;
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // These two clicks land in onClick below. The other two clickable views are wired by the
        // ViewBinder.
        btnRegisterComplete.setOnClickListener(this);
        imgCancelSetInfo.setOnClickListener(this);
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        // The "thirdInfo" argument is required here: its icon URL and nickname are used without a
        // null check.
        info = (UserInfo) getArguments().getSerializable("thirdInfo");
        userPicUrl = info.getIconUrl();
        // An icon URL containing "/storage" is treated as a local file path and given a file URI.
        // Any other URL is loaded as it is. Register uses the same test to decide whether to
        // upload the avatar.
        if(userPicUrl.contains("/storage")){
            imgUserPic.setImageURI(Uri.parse("file://com.dalmelor.silknets/"+userPicUrl));
        }else{
            imgUserPic.setImageURI(Uri.parse(userPicUrl));
        }
        bindPhoneUsernameTv.setText(info.getNickname());
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    protected void onStoreChange(StoreChangeEvent event) {

    }

    @Override
    public void onClick(View v) {
        // Ids other than these two are ignored.
        switch (v.getId()){
            case R.id.img_cancel_set_info:
                goBackPage();
                break;
            case R.id.btn_register_complete:
                Register();
                break;
        }
    }

    private void Register() {
        info = (UserInfo) getArguments().getSerializable("thirdInfo");
        // The full number is the country prefix plus the trimmed input, for example "+86" and
        // "13800000000" give "+8613800000000".
        number = countryCode + editRegisterPhoneNum.getText().toString().trim();
        if(StringUtils.isEmpty(number)){
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
        }else if(editRegisterPhoneNum.getText().toString().trim().length()<11){
            Toast.makeText(mContext, "请确认手机号码格式是否正确", Toast.LENGTH_SHORT).show();
        }else if(StringUtils.isEmpty(editRegisterAuthcode.getText().toString().trim())){
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
        }else {
            // The progress dialog is dismissed in both onSucced and onFailed, so every finished
            // request closes it.
            DialogUtil.showProgess(getActivity());
            HashMap<String,Object> request=new HashMap<String,Object>();
            request.put("phoneNumber",number);
            request.put("code",editRegisterAuthcode.getText().toString().trim());

            // The request carries the phone number and code. The third-party token from the
            // argument UserInfo authenticates it.
            new ThirdLoginAsyncTask(ServerAddr.THIRD_LOGIN_BINDPHONE, request,info.getToken(), new WhenAsyncTaskFinished() {
                @Override
                public void onSucced(Map<String, Object> result) {
                    DialogUtil.dismissProgess();
                    // The result map must hold an Integer under "resultCode", which is unboxed
                    // directly. Codes not listed below are silently ignored.
                    int code=(int)result.get("resultCode");
                    switch (code){
                        case 200:
                            // On success the user is saved globally and then serialized back out
                            // of GlobalVariable into shared preferences under "userinfo". The save
                            // time goes under "token_time".
                            GlobalVariable.saveUserInfo(mContext,info);
                            LogUtils.d(TAG,"user info : " + info.toString());
                            String userInfoStr = GsonUtils.createJsonStr(GlobalVariable.getUserInfo());
                            ShareprefUtils.saveString(mContext,"userinfo",userInfoStr);
                            ShareprefUtils.saveLong(mContext,"token_time",System.currentTimeMillis());
                            /***
                             * 注册成功后需要上传头像给服务器
                             */
                            if(userPicUrl!=null&&userPicUrl.contains("/storage")){
                                // The upload is posted to the handler rather than run inline. The
                                // handler passes type 2 and the local path to TaskUtils.
                                mHandler.sendEmptyMessage(START_SEND_PIC_SERVICE);
                            }
                            ((LoginActivity) mContext).mPageManager.clearStack();
                            if(mActivity!=null){
                                mActivity.finish();
                            };
//                            标志位  告诉主页面是否注册成功
                            if(((LoginActivity) mContext).pageType ==1){
                                EventBus.getDefault().post(new SwitchFragmentEvent(3));
                            }
                            break;
                        case 409:
                            ToastUtils.ShowInShort(mContext,"该用户已注册,请登入");
                            break;
                        case 422:
                            // The toast is chosen by whether nickName is set: an empty or null
                            // nickname gets one message, otherwise the nickname is reported as
                            // taken.
                            if(nickName == null|| nickName.isEmpty()){
                                Toast.makeText(mContext, "用户昵称为空,请重试", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mContext, "该昵称已经被注册,请修改后重新注册", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 400:
                            ToastUtils.ShowInShort(mContext,"注册失败,请重试");
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFailed(String message) {
                    DialogUtil.dismissProgess();
                    // mHandler is null once onDestroy has run, so a late failure after the
                    // fragment is destroyed shows no toast.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }).execute();
        }
    }

    //接口回调 拦截回退键
    @Override
    public boolean lisntenBackKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. The confirmation sheet decides whether to actually
        // leave.
        goBackPage();
        return true;
    }

    //回到登录页面
    private void goBackPage() {
        // This is an action sheet with a cancel entry and one item. Only position 0, the give-up
        // item, acts.
        new AlertView("提示", null, "取消", null, new String[]{"放弃注册"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:

                        // Before going back, the avatar path is dropped and the entered number and
                        // code are cleared. This way the page starts empty if it is shown again.
                        if(mContext instanceof LoginActivity){
                            if(userPicUrl!=null){
                                userPicUrl = null;
                            }

                            if(userPhoneInfoLl!=null){
                                userPhoneInfoLl.setVisibility(View.GONE);
                                editRegisterPhoneNum.setText("");
                                editRegisterAuthcode.setText("");
                            }

                            ((LoginActivity) mContext).mPageManager.goBack(null);
                        }
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing all pending messages stops the countdown and any queued toast or upload.
        // Nulling the field makes the null check in onFailed skip its message.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mAsynTask != null) {
            mAsynTask.isCancelled();
            mAsynTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs the ViewBinder's unbind, which sets every bound view field to null.
        ButterKnife.unbind(this);
    }

    private static final int REGISTER_SUCCESS = 0;
    private static final int START_CODE_COUNT = 18;

    /**
     * The countdown reschedules itself through this same handler, so it stops as soon as onDestroy
     * clears the messages.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REGISTER_SUCCESS:
                    Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
                    break;
                case START_CODE_COUNT:
                    // The text shows the remaining seconds before decrementing. Starting from 60
                    // it shows 60s, 59s and so on down to 0s, which is 61 ticks about one second
                    // apart, and at 0 the button is re-enabled.
                    btnRequireAuthcode.setText("重新发送" + mCountdown + "s");
                    if (mCountdown > 0) {
                        --mCountdown;
                        mHandler.sendEmptyMessageDelayed(START_CODE_COUNT, 1000);
                    } else {
                        enableAuthCodeBtn(true);
                    }
                    break;
                case 1:
                    Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    /*手机号已注册*/
                    ToastUtils.ShowInShort(mContext, "该手机号码已经注册\n请更换其他手机号码");
                    // Codes 2, 4 and 5 reset the countdown to 0. If a tick is still queued, it
                    // shows "0s" once and then re-enables the button again, so the final state is
                    // an enabled button.
                    mCountdown = 0;
                    enableAuthCodeBtn(true);
                    break;
                case 3:
                            /*验证码发送成功*/
                    ToastUtils.ShowInShort(mContext, "验证码已经发送到手机,请稍等");
                    break;
                case 4:
                    /*验证码获取失败*/
                    ToastUtils.ShowInShort(mContext, "验证码获取失败,请检查网络情况");
                    mCountdown = 0;
                    enableAuthCodeBtn(true);
                    break;
                case 5:
                    /*手机号已绑定*/
                    ToastUtils.ShowInShort(mContext, "该手机号已经绑定过,不能重复绑定!");
                    mCountdown = 0;
                    enableAuthCodeBtn(true);
                    break;
                // The upload reads userPicUrl at handling time, not at posting time.
                case START_SEND_PIC_SERVICE:
                    LogUtils.d(TAG, "上传用户头像");
                    Bundle sendPicBundle = new Bundle();
                    sendPicBundle.putInt("type", 2);
                    sendPicBundle.putString("picPath", userPicUrl);
                    TaskUtils.launchTask(mActivity, sendPicBundle);
                    break;
            }
            return false;
        }
    });


    /**
     * Disabling only makes the button unclickable. Its text is then driven by the countdown ticks
     * until re-enabling restores the request label.
     */
    private void enableAuthCodeBtn(boolean isEnable) {
        if (isEnable) {
            //布尔值为true，将button的文字，设置为 获取验证码
            btnRequireAuthcode.setClickable(true);
            btnRequireAuthcode.setText("获取验证码");
        } else {
            //点过一次以后，设置不可再设置，置灰
            btnRequireAuthcode.setClickable(false);
        }
    }


    /**
     * 当用户点击获取验证码的时候，监听器开启
     * 跳转到验证码弹窗页面，输入相应的位置即可
     *
     * @param view
     */
    @OnClick(R.id.btn_require_authcode)
    public void onAuthCodeClick(View view) {
        // The length test below counts the prefix too: "+86" followed by 8 digits is 11 characters
        // and passes here.
        number = countryCode + editRegisterPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(mContext, "请输入手机号，获取验证码", Toast.LENGTH_SHORT).show();
        } else {
            //手机号长度校验
            if(number.length()<11){
                Toast.makeText(mContext, "手机号码错误,请重新输入", Toast.LENGTH_SHORT).show();
            }else{
                // The dialog gets the full prefixed number and the value 2. Its success is
                // reported back through this fragment's onSuccess.
                AuthorCodeDialog authorCodeDialog = AuthorCodeDialog.newInstance(number,2);
                authorCodeDialog.setCallBack(this);
                authorCodeDialog.show(getFragmentManager(), "authorCode");
            }
        }
    }

    @OnClick(R.id.txt_country_phone_code)
    public void getCountryCode(View view){
        Intent intent = new Intent(mContext,CountryCodeActivity.class);
        // Only the picker's result code is checked on return, not the request code 9999.
        startActivityForResult(intent,9999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is recognized by its result code. Its extras must hold countryName and
        // countryNumber.
        if(resultCode == CountryCodeActivity.RESULT_COUNTRY_CODE){
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");

            // Only the number part of the picker result becomes the prefix for later numbers. The
            // name is used only in the displayed text.
            txtCountryPhoneCode.setText(countryName  + "    " + countryNumber);
            countryCode = countryNumber;
        }
        // The superclass is called for every result, including the picker's.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess() {
        //点过一次以后，设置不可再设置，置灰
        enableAuthCodeBtn(false);
        mCountdown = 60;
        mHandler.sendEmptyMessage(START_CODE_COUNT);
    }
}
