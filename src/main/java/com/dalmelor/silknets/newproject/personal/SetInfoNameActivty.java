/*
 * Edits either the user's nickname or their email, chosen by the SetInfoType extra: 0 means name
 * and any other value means email, with length caps of 16 and 40. A text watcher enables the done
 * button and the clear icon once the text is non-empty, and for email only from 5 characters. Done
 * calls updateInfo, which checks the same rules and sends the text and type to
 * updateUserInfoDatas. It then stores the returned value in the global user info and finishes with
 * the submitted text as the result.
 */
package com.dalmelor.silknets.newproject.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.newproject.api.SetInfoApi;
import com.dalmelor.silknets.personal.bean.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 设置昵称和邮箱
 */
public class SetInfoNameActivty extends BaseActivity {

    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.title_left_text)
    TextView titleLeftText;
    @Bind(R.id.title_left)
    LinearLayout titleLeft;
    @Bind(R.id.title_right)
    LinearLayout titleRight;
    @Bind(R.id.title_right_text)
    TextView titleRightText;
    @Bind(R.id.title_center_text)
    TextView titleCenterText;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.set_info_name_clean_iv)
    ImageView setInfoNameCleanIv;
    @Bind(R.id.set_info_name_et)
    EditText setInfoNameEt;
    /**
     * Captured when done is pressed and read again in onNext to fill the result intent.
     */
    String submittedText;
    /**
     * 0 edits the nickname; any other value read from the intent edits the email.
     */
    int setInfoType = 0;
    /**
     * Read from the SetInfoContent extra, with null replaced by an empty string.
     */
    String setInfoContent = "";
    private CompositeSubscription compositeSubscription;
    private SetInfoApi setInfoApi;
    private InputMethodManager inputMethodManager;
    private boolean needSoftInputShow = true;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_set_info_name;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.white));
        titleCenterText.setTextColor(getResources().getColor(R.color.black));
        findViewById(R.id.title_left_img).setVisibility(View.GONE);
        topBarLl.setBackgroundColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.white));
        //为topbar自定义View赋值
        titleLeftText.setTextColor(getResources().getColor(R.color.set_info_title_tv_color_blue));
        titleRightText.setTextColor(getResources().getColor(R.color.set_info_title_tv_color_blue));
        titleLeftText.setText("取消");
        titleLeftText.setVisibility(View.VISIBLE);
        titleRightText.setText("完成");
        titleRightText.setTypeface(Typeface.DEFAULT_BOLD);
        // With a null intent both fields keep their defaults, so the screen edits the name without
        // any length filter.
        if (getIntent() != null) {
            setInfoType = getIntent().getIntExtra("SetInfoType", 0);
            if (setInfoType == 0) {
                titleCenterText.setText("设置名字");
                // The name is limited to 16 characters and the email to 40; the filter also cuts a
                // longer stored text set below.
                setInfoNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            } else {
                titleCenterText.setText("绑定邮箱");
                setInfoNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
            }
            setInfoContent = getIntent().getStringExtra("SetInfoContent");
            if (setInfoContent == null) {
                setInfoContent = "";
            }
        }
        // Registered before the stored value is filled in below, so that setText runs this watcher
        // and sets the clear icon and done state for the prefilled text.
        setInfoNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >0) {
                    // For email, 1 to 4 characters return early and keep the previous state;
                    // deleting from 5 to 4 characters leaves done enabled, and updateInfo then
                    // rejects the short text with a toast.
                    if (setInfoType == 1) {
                        if (s.length() < 5) {//验证邮箱填写是否不少于5个字符
                            return;
                        }
                    }
                    setInfoNameCleanIv.setVisibility(View.VISIBLE);
                    titleRightText.setTextColor(getResources().getColor(R.color.set_info_title_tv_color_blue));
                    titleRight.setClickable(true);
                } else {
                    //editText为空，不显示清空按钮
                    setInfoNameCleanIv.setVisibility(View.INVISIBLE);
                    // Gray text and a non-clickable done container show that nothing can be
                    // submitted.
                    titleRightText.setTextColor(getResources().getColor(R.color.gray));
                    titleRight.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only a logged-in user gets a prefilled value, with the cursor moved to its end; the
        // email branch also switches the field to email input.
        if(GlobalVariable.isLogined()) {
        if (setInfoType == 0) {
            setInfoNameEt.setText(GlobalVariable.getUserInfo().getNickname());
            setInfoNameEt.setSelection(setInfoNameEt.length());
        } else {
            setInfoNameEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            setInfoNameEt.setText(GlobalVariable.getUserInfo().getEmail());
            setInfoNameEt.setSelection(setInfoNameEt.length());
        }
        }
        inputMethodManager = (InputMethodManager) setInfoNameEt.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        compositeSubscription = new CompositeSubscription();
        setInfoApi = new SetInfoApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 延迟弹出软键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) setInfoNameEt.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(setInfoNameEt, 0);
            }
        }, 300);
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
    @OnClick({R.id.title_left, R.id.title_right, R.id.set_info_name_clean_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel finishes without setting a result.
            case R.id.title_left:
                //取消编辑
                finish();
                break;
            case R.id.title_right:
                updateInfo();
                //编辑完成
                break;
            // Clearing the text runs the watcher, which hides the icon and disables done.
            case R.id.set_info_name_clean_iv:
                //清除数据
                setInfoNameEt.setText("");
                break;
        }
    }

    private void updateInfo() {
        submittedText = setInfoNameEt.getText().toString();
        // Empty text returns silently; for email, fewer than 5 characters shows a toast instead of
        // sending a request, so a 4-character text is refused.
        if (StringUtils.isEmpty(submittedText)) {
            return;
        }
        if (setInfoType != 0) {
            if (submittedText.length() < 5) {
                Toast.makeText(this, "请检测邮箱地址是否正确填写！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        DialogUtil.showProgess(this);
        // The request runs on a new thread and its callbacks on the main thread; the subscription
        // is kept in compositeSubscription.
        Subscription sub = setInfoApi.updateUserInfoDatas(submittedText, setInfoType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        Toast.makeText(SetInfoNameActivty.this, "网络异常,请稍候重试!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        DialogUtil.dismissProgess();
                        // Only the field matching setInfoType is copied from the response; a null
                        // response closes the dialog and leaves the screen open.
                        if (userInfo != null) {
                            if (setInfoType == 0) {
                                GlobalVariable.getUserInfo().setNickname(userInfo.nickname);
                            } else {
                                GlobalVariable.getUserInfo().setEmail(userInfo.email);
                            }
                            //保存用户信息
                            GlobalVariable.saveUserInfo(SetInfoNameActivty.this, GlobalVariable.getUserInfo());
                            Toast.makeText(SetInfoNameActivty.this, "信息更新成功！", Toast.LENGTH_SHORT).show();
                            // The result carries the text as typed under SetInfoContent, not the
                            // value the server returned.
                            Intent intent = new Intent();
                            intent.putExtra("SetInfoContent", submittedText);
                            setResult(0, intent);
                            finish();
                        }
                    }
                });

        compositeSubscription.add(sub);
    }

}
