/*
 * Runs a phone-number login screen: the user picks a language and a country prefix, types a mobile
 * number, requests a code by SMS and signs in with it. Two text watchers keep the field colours
 * and the enabled state of the code and start buttons in step with the input. For the "+86" prefix
 * the mobile field is also regrouped into a 3-4-4 layout. A 60-second countdown throttles code
 * requests, and the shared flags isSend and getCodeFlag decide the code button's label and
 * clickability. Network calls go through LoginNewApi on a new thread and are observed on the main
 * thread. Their subscriptions are collected so onDestroyView can drop them, along with the timer,
 * before the view fields are cleared.
 */
package com.dalmelor.silknets.personal.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.ButKnifeFragment;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.interfaces.LinstenKeyEvent;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.bean.SwitchFragmentEvent;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ValidatorUtil;
import com.dalmelor.silknets.newproject.widget.SoftKeyboardSizeWatchLayout;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.async.LoginNewApi;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.personal.util.CountryCodeActivity;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Also answers the back key through LinstenKeyEvent, treating it the same as the close button.
 */
public class LoginNewFragment extends ButKnifeFragment implements LinstenKeyEvent {

    public static final int SEARCH_RESULT = 1;

    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.rb_china)
    RadioButton rbChina;
    @Bind(R.id.rb_en)
    RadioButton rbEn;
    @Bind(R.id.rg_layout)
    RadioGroup rgLayout;
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.login_logo_iv)
    ImageView loginLogoIv;
    @Bind(R.id.txv_number)
    TextView txvNumber;
    @Bind(R.id.login_mobil_line)
    View loginMobilLine;
    @Bind(R.id.edt_mobile)
    EditText edtMobile;
    @Bind(R.id.text_clean_iv)
    ImageView textCleanIv;
    @Bind(R.id.login_mobil_ll)
    LinearLayout loginMobilLl;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.login_code_ll)
    LinearLayout loginCodeLl;
    @Bind(R.id.btn_start)
    Button btnStart;
    @Bind(R.id.ll_editview_layout)
    LinearLayout llEditviewLayout;
    @Bind(R.id.login_sloan)
    ImageView loginSloan;
    @Bind(R.id.rl_top_layout)
    SoftKeyboardSizeWatchLayout rlTopLayout;
    private int pageType;
    /**
     * True selects the Chinese strings and messages, false the English ones; only the two language
     * buttons change it.
     */
    private boolean selectLuagFlag = true;
    /**
     * Current dialling prefix shown beside the number; "+86" switches on number grouping and the
     * 11-digit threshold, any other value uses the 7-digit threshold.
     */
    private String contryNum = "+86";
    /**
     * Stays true until the countdown first finishes; setIsZhOrEn then shows the retry label
     * instead of the first-time label.
     */
    private boolean getCodeFlag = true;
    /**
     * True while the countdown is ticking, so the mobile watcher leaves the code button disabled
     * even when the number becomes long enough.
     */
    private boolean isSend = false;

    private PageManager mPageManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The page manager is only taken when the host is LoginActivity; in any other host it
        // stays null.
        if (activity instanceof LoginActivity) {
            mPageManager = ((LoginActivity) activity).mPageManager;
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ShareSDK.initSDK(mContext);
    }


    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_module_new_login, null);
    }

    //记时器
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Called each second; the label is whole seconds left, for example 59,400 ms gives "59"
        // followed by the language's suffix string.
        @Override
        public void onTick(long millisUntilFinished) {
            isSend = true;
            setCanGetCode(false);
            if (selectLuagFlag) {
                btnGetCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.login_second_zh));
            } else {
                btnGetCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.login_second_en));
            }
        }

        // Also called directly by the request callbacks on failure to put the button back into its
        // clickable retry state.
        @Override
        public void onFinish() {
            getCodeFlag = false;
            isSend = false;
            setCanGetCode(true);
            if (selectLuagFlag) {
                btnGetCode.setText(getResources().getString(R.string.login_again_get_code_zh));
            } else {
                btnGetCode.setText(getResources().getString(R.string.login_again_get_code_en));
            }
            countDownTimer.cancel();

        }
    };

    Animation shake;

    LoginNewApi mApiManager;
    CompositeSubscription mCompositeSubscription;

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        //打开键盘
        Timer timer = new Timer();
        // Waits 500 ms before asking for the keyboard on the mobile field, giving the view time to
        // be attached and focusable.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edtMobile.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edtMobile, 0);
            }
        }, 500);
        // Defaults to -1 when no "type" argument was passed; only 1 later triggers the fragment
        // switch event after a successful login.
        pageType  = getArguments().getInt("type", -1);
        shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);//加载动画
        mApiManager = new LoginNewApi();
        mCompositeSubscription = new CompositeSubscription();
        txvNumber.setText(contryNum);
        // Formats and validates the mobile field on every edit; the code watcher further down
        // repeats the start-button check so either field can enable it.
        edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Grouping only applies to the "+86" prefix, so numbers for other countries are
                // left exactly as typed.
                if (!"+86".equals(contryNum)) {
                    return;
                }
                if (s == null || s.length() == 0) {
                    return;
                }
                // Rebuilds the text without stray spaces and puts one at positions 3 and 8: typing
                // "13812345678" becomes "138 1234 5678", which is 13 characters and fits the
                // length filter set for "+86".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // A space is dropped unless it already sits at index 3 or 8 of the input, so a
                    // space pasted mid-number disappears.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 4 or 9 with a digit at the end, a space
                        // is inserted before that digit: "1381" becomes "138 1".
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Only rewrites when the text changed; setText fires this watcher again, and on
                // that pass the text already matches, which stops the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor goes after the edited character, skipping over a space that was just
                    // inserted: typing the fourth digit of "1381" gives start 3, sb "138 1", so
                    // index becomes 5, the end of the text.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        // A one-character deletion not landing on a space pulls the cursor back by
                        // one to stay at the deletion point.
                        if (before == 1) {
                            index--;
                        }
                    }
                    edtMobile.setText(sb.toString());
                    edtMobile.setSelection(Math.min(index, sb.length()));
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are stripped so length checks count digits only; "138 1234 5678" counts
                // as 11.
                String mobileStr = editable.toString().trim().replace(" ", "");
                // Field colour state: empty gives 0, at least 11 digits for "+86" or 7 for other
                // prefixes gives 1, anything shorter gives 2.
                if ("+86".equals(contryNum)) {
                    if (mobileStr.length() >= 11) {
                        loginMobilEdit(1);
                    } else {
                        if (mobileStr.length() == 0) {
                            loginMobilEdit(0);
                        } else {
                            loginMobilEdit(2);
                        }
                    }
                } else {
                    if (mobileStr.length() >= 7) {
                        loginMobilEdit(1);
                    } else {
                        if (mobileStr.length() == 0) {
                            loginMobilEdit(0);
                        } else {
                            loginMobilEdit(2);
                        }
                    }
                }

                //激活登录按钮
                if (TextUtils.isEmpty(editable.toString())) {
                    btnStart.setEnabled(false);
                } else {
                    // Start is enabled only when the number passes validatorMobile for the current
                    // prefix and the code field holds at least one character.
                    if (validatorMobile(edtMobile.getText().toString().trim().replace(" ", "")) && edtCode.getText().toString().length() >= 1) {
                        btnStart.setEnabled(true);
                    } else {
                        btnStart.setEnabled(false);
                    }
                }
                //激活获取验证码
                if (!isSend) {
                    // Same digit thresholds as the colour state, so the code button becomes
                    // clickable exactly when the field turns to state 1.
                    if ("+86".equals(contryNum)) {
                        if (mobileStr.length() >= 11) {
                            setCanGetCode(true);
                        } else {
                            setCanGetCode(false);
                        }
                    } else {
                        if (mobileStr.length() >= 7) {
                            setCanGetCode(true);
                        } else {
                            setCanGetCode(false);
                        }
                    }
                }
                // The clear icon follows the digit count; the focus listener below hides it again
                // when the field loses focus.
                if (mobileStr.length() > 0) {
                    textCleanIv.setVisibility(View.VISIBLE);
                } else {
                    textCleanIv.setVisibility(View.GONE);
                }


            }
        });
        // Colours the code field neutral when empty and positive otherwise; format errors are only
        // shown by start and by the server reply.
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String codeStr = editable.toString();
                if (codeStr.length() >= 1) {
                    loginCodeEdit(1);
                } else {
                    loginCodeEdit(0);
                }
                //激活登录按钮
                if (TextUtils.isEmpty(editable.toString())) {
                    btnStart.setEnabled(false);
                } else {
                    if (validatorMobile(edtMobile.getText().toString().trim().replace(" ", "")) && edtCode.getText().toString().length() >= 1) {
                        btnStart.setEnabled(true);
                    } else {
                        btnStart.setEnabled(false);
                    }
                }
            }
        });
        // When the keyboard opens the logo collapses to free vertical space, and it grows back
        // when the keyboard closes.
        rlTopLayout.addOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(int height) {
                animateClose(loginLogoIv);
            }

            @Override
            public void OnSoftClose() {
                animateOPen(loginLogoIv);
            }
        });
        textCleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtMobile.setText("");
            }
        });
        // Attached directly rather than through onClick, so clicks pass through setCanGetCode's
        // clickable flag without debouncing.
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
        // The code button starts disabled until the mobile watcher sees enough digits.
        setCanGetCode(false);
        edtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Null check guards against focus changes arriving after the fields were cleared
                // by unbind.
                if (textCleanIv != null) {
                    if (!b) {
                        textCleanIv.setVisibility(View.GONE);
                    } else {
                        if (edtMobile.getText().toString().length() > 0) {
                            textCleanIv.setVisibility(View.VISIBLE);
                        } else {
                            textCleanIv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(StoreChangeEvent storeChangeEvent) {

    }

    /**
     * Repaints the mobile field's state from its current text with the same thresholds as the
     * watcher; used after the prefix changes.
     */
    private void checkLoginMobil() {
        String mobileStr = edtMobile.getText().toString().trim().replace(" ", "");
        if ("+86".equals(contryNum)) {
            if (mobileStr.length() >= 11) {
                loginMobilEdit(1);
            } else {
                if (mobileStr.length() == 0) {
                    loginMobilEdit(0);
                } else {
                    loginMobilEdit(2);
                }
            }
        } else {
            if (mobileStr.length() >= 7) {
                loginMobilEdit(1);
            } else {
                if (mobileStr.length() == 0) {
                    loginMobilEdit(0);
                } else {
                    loginMobilEdit(2);
                }
            }
        }
    }

    //type 空=0  绿色=1 红色=2
    private void loginMobilEdit(int type) {
        // Sets the field background and the underline colour together for each of the three states
        // named in the comment above; any value other than 0 or 1 falls into the error state.
        switch (type) {
            case 0:
                loginMobilLl.setBackground(getResources().getDrawable(R.drawable.rect_login_password_bg));
                loginMobilLine.setBackgroundColor(Color.parseColor("#D7E2EB"));
                break;
            case 1:
                loginMobilLl.setBackground(getResources().getDrawable(R.drawable.rect_login_number_bg));
                loginMobilLine.setBackgroundColor(Color.parseColor("#62E0D0"));
                break;
            default:
                loginMobilLl.setBackground(getResources().getDrawable(R.drawable.rect_login_error_bg));
                loginMobilLine.setBackgroundColor(Color.parseColor("#FF5100"));
                break;
        }
    }

    //type 空=0  绿色=1 红色=2
    private void loginCodeEdit(int type) {
        // Same three states as the mobile field, but only the background changes because the code
        // row has no separate line view.
        switch (type) {
            case 0:
                loginCodeLl.setBackground(getResources().getDrawable(R.drawable.rect_login_password_bg));
                break;
            case 1:
                loginCodeLl.setBackground(getResources().getDrawable(R.drawable.rect_login_number_bg));
                break;
            default:
                loginCodeLl.setBackground(getResources().getDrawable(R.drawable.rect_login_error_bg));
                break;
        }
    }

    //设置是否可获取验证码
    private void setCanGetCode(boolean canGetCode) {
        // Both clickability and text colour change, so a disabled button also looks greyed out.
        if (canGetCode) {
            btnGetCode.setClickable(true);
            btnGetCode.setTextColor(Color.parseColor("#67E1D2"));
        } else {
            btnGetCode.setClickable(false);
            btnGetCode.setTextColor(Color.parseColor("#9FAEB5"));
        }
    }

    @Override
    @OnClick({R.id.img_close, R.id.rb_china, R.id.rb_en, R.id.txv_number, R.id.btn_start})
    public void onClick(View v) {
        // Handles the five ids routed here by the binder; other ids are ignored.
        switch (v.getId()) {
            case R.id.img_close:
                goBackPage();
                break;
            case R.id.rb_china:
                //通过标志位改变语言
                selectLuagFlag = true;
                rbChina.setChecked(true);
                rbChina.setAlpha((float) 1.0);
                rbEn.setAlpha((float) 0.5);
                //默认值+86
                contryNum = "+86";
                // The 13-character limit holds 11 digits plus the two grouping spaces.
                edtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                txvNumber.setText(contryNum);
                setIsZhOrEn();
                break;
            case R.id.rb_en:
                selectLuagFlag = false;
                rbEn.setChecked(true);
                rbEn.setAlpha((float) 1.0);
                rbChina.setAlpha((float) 0.5);
                //默认值+1
                contryNum = "+1";
                txvNumber.setText(contryNum);
                setIsZhOrEn();
                break;
            case R.id.txv_number:
                //进行手机号码国家选择
                Intent intent = new Intent(mContext, CountryCodeActivity.class);
                // Passes the language flag so the picker can match it; the result returns through
                // onActivityResult with request code 9999.
                intent.putExtra("select_luag_flag", selectLuagFlag);
                startActivityForResult(intent, 9999);
                break;
            case R.id.btn_start:
                start();
                break;
        }
    }

    //登录函数
    private void start() {
        // Spaces are removed before validation so the grouped display form is checked as digits
        // only.
        final String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        if (!validatorMobile(mobile)) {
            if (selectLuagFlag) {
            }
            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);
            return;
        }
        // The code must be exactly 4 characters after trimming; 3 or 5 shakes the code row and
        // marks it as an error without sending anything.
        if (edtCode.getText().toString().trim().length() != 4) {
            loginCodeLl.startAnimation(shake);
            loginCodeEdit(2);
            return;
        }
        // The button label is switched to a progress text before the request; the login callbacks
        // restore it on every failure path.
        if (selectLuagFlag) {
            btnStart.setText("正在登录...");
        } else {
            btnStart.setText("Logging in…");
        }
        //登录请求
        login(contryNum, mobile, edtCode.getText().toString().trim(), StringUtils.getIMEI(getContext()));
    }

    //获取验证码
    private void getCode() {
        // Validates again even though the button was only clickable for long enough numbers,
        // because length alone may still fail validatorMobile.
        String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        if (!validatorMobile(mobile)) {
            if (selectLuagFlag) {
            }
            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);
            setCanGetCode(false);
            return;
        }
        // Without a connection only a toast is shown, and the countdown does not start, so the
        // button stays clickable.
        if (!(NetWorkUtils.isNetworkConnected(getActivity()))) {
            if (selectLuagFlag) {
                ToastUtils.ShowInShort(getActivity(), "网络不通畅");
            } else {
                ToastUtils.ShowInShort(getActivity(), "No network");
            }
        } else {
            edtCode.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtCode, InputMethodManager.SHOW_FORCED);
            // The prefix is sent without its plus sign, so "+86" becomes "86".
            sendCodeMessage(contryNum.replace("+", ""), mobile, selectLuagFlag);
            // Countdown starts at once, not on server confirmation; sendCodeMessage ends it early
            // if the request fails or the server refuses.
            countDownTimer.start();
        }
    }

    //手机号码验证
    private boolean validatorMobile(String mobileStr) {
        boolean backFlag;
        // The validator used depends on the prefix: isMobile for "+86", isMobileLeaght for every
        // other prefix.
        if ("+86".equals(contryNum)) {
            if (ValidatorUtil.isMobile(mobileStr)) {
                backFlag = true;
            } else {
                backFlag = false;
            }
        } else {
            if (ValidatorUtil.isMobileLeaght(mobileStr)) {
                backFlag = true;
            } else {
                backFlag = false;
            }
        }
        return backFlag;
    }

    private void setIsZhOrEn() {
        // Re-applies every language-dependent label when a language button is pressed.
        if (selectLuagFlag) {
            edtMobile.setHint(getString(R.string.login_mobile_hint_zh));
            edtCode.setHint(getString(R.string.login_code_hint_zh));
            btnStart.setText(getString(R.string.login_start_zh));
        } else {
            edtMobile.setHint(getString(R.string.login_mobile_hint_en));
            edtCode.setHint(getString(R.string.login_code_hint_en));
            btnStart.setText(getString(R.string.login_start_en));
        }
        // The code button text is left alone while counting down, since each tick rewrites it in
        // the current language anyway.
        if (!isSend) {
            if (getCodeFlag) {
                if (selectLuagFlag) {
                    btnGetCode.setText(getString(R.string.login_get_code_zh));
                } else {
                    btnGetCode.setText(getString(R.string.login_get_code_en));
                }
            } else {
                if (selectLuagFlag) {
                    btnGetCode.setText(getString(R.string.login_again_get_code_zh));
                } else {
                    btnGetCode.setText(getString(R.string.login_again_get_code_en));
                }
            }
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 61 dp at density 2.0 gives 122.5, truncated to 122; at
        // density 1.5 it gives 92.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private InputMethodManager mInputManager;

    private void animateOPen(final View view) {
        // The view is made visible before growing from 0 to 61 dp, undoing the GONE set when it
        // was collapsed.
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = createDropAnimator(view, 0, dip2px(mContext, 61));
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(300).start();
    }

    private void animateClose(final View view) {
        // Shrinks from 61 dp to 0 over 300 ms and only then sets GONE, so the height change stays
        // visible.
        ValueAnimator valueAnimator = createDropAnimator(view, dip2px(mContext, 61), 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300).start();
    }


    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Animates the view's layout height directly, one integer pixel value per frame,
        // re-setting the params so layout is requested each time.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = value;
                view.setLayoutParams(params);
            }
        });
        return valueAnimator;
    }


    //发送短信
    private void sendCodeMessage(String countryCode, String phone, final boolean isCn) {
        // Any reply code other than 200, 4201 or 4304 is ignored, leaving the countdown running.
        Subscription subscription = mApiManager.loginCode(countryCode, phone, isCn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (selectLuagFlag) {
                            ToastUtils.ShowInShort(getActivity(), "网络不通畅");
                        } else {
                            ToastUtils.ShowInShort(getActivity(), "No network");
                        }
                        // A failed request ends the countdown state at once so the user can ask
                        // again.
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onNext(String responseMap) {
                        try {
                            // A reply that is not JSON or has no integer "code" throws
                            // JSONException, which is only printed, so the countdown keeps
                            // running.
                            int code = JSONUtils.getJsonObject(responseMap).getInt("code");
                            switch (code) {
                                case 200:
                                    break;
                                case 4201:
                                    // 4201 flags the mobile field, moves focus back to it and ends
                                    // the countdown.
                                    loginMobilLl.startAnimation(shake);
                                    loginMobilEdit(2);
                                    edtMobile.requestFocus();
                                    countDownTimer.onFinish();
                                    break;
                                case 4304:
                                    if (selectLuagFlag) {
                                        ToastUtils.ShowInShort(getActivity(), "验证码1分钟内不能重新发送");
                                    } else {
                                        ToastUtils.ShowInShort(getActivity(), "Unable reacquire in 1 minute");
                                    }
                                    countDownTimer.onFinish();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    //登录
    private void login(String countryCode, String phone, String code, String uuid) {
        // Reports success by finishing the host with result 16; each other outcome keeps the
        // screen open and restores the start label.
        Subscription subscription = mApiManager.login(countryCode, phone, code, uuid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures restore the start label so the user can try again.
                        if (selectLuagFlag) {
                            btnStart.setText(getString(R.string.login_start_zh));
                            ToastUtils.ShowInShort(getActivity(), "网络不通畅");
                        } else {
                            btnStart.setText(getString(R.string.login_start_en));
                            ToastUtils.ShowInShort(getActivity(), "No network");
                        }
                    }

                    @Override
                    public void onNext(String responseMap) {
                        int code = 0;
                        try {
                            // code starts at 0, so if parsing throws before assignment no branch
                            // runs and the button still shows the progress text.
                            code = JSONUtils.getJsonObject(responseMap).getInt("code");
                            if (code == 200) {
                                // The "data" member is turned into a UserInfo and saved before the
                                // analytics sign-in, which reads the user id back from
                                // GlobalVariable.
                                String data = JSONUtils.getString(responseMap, "data");
                                UserInfo userInfo = GsonUtils.changeGsonToBean(data, UserInfo.class);
                                GlobalVariable.saveUserInfo(mContext.getApplicationContext(), userInfo);
                                MobclickAgent.onProfileSignIn(GlobalVariable.getUserInfo().getUserId());
                                // The context is cast straight to LoginActivity here, so this path
                                // assumes the login activity is the host.
                                if (mContext != null) {
                                    ((LoginActivity) mContext).setResult(16);
                                    ((LoginActivity) mContext).finish();
                                }

                                // Only pages opened with type 1 also ask for a fragment switch by
                                // posting to EventBus.
                                if (pageType == 1) {
                                    EventBus.getDefault().post(new SwitchFragmentEvent(2));
                                }
                            } else {
                                // 4201 and 4202 mark the mobile and code rows respectively; 4203
                                // and 4404 show toasts, and any other code shows the network
                                // toast.
                                if (code == 4201) {
                                    loginMobilLl.startAnimation(shake);
                                    loginMobilEdit(2);
                                } else if (code == 4202) {
                                    loginCodeLl.startAnimation(shake);
                                    loginCodeEdit(2);
                                } else if (code == 4203) {
                                    ToastUtils.ShowInShort(getActivity(), "账号在其他地方登陆");
                                } else if (code == 4404) {
                                    if (selectLuagFlag) {
                                        ToastUtils.ShowInShort(getActivity(), "您的账号正在审核中");
                                    } else {
                                        ToastUtils.ShowInShort(getActivity(), "Your account is under review");
                                    }
                                } else {
                                    if (selectLuagFlag) {
                                        ToastUtils.ShowInShort(getActivity(), "网络不通畅");
                                    } else {
                                        ToastUtils.ShowInShort(getActivity(), "No network");
                                    }
                                }
                                // Every non-200 reply restores the start label in the current
                                // language.
                                if (selectLuagFlag) {
                                    btnStart.setText(getString(R.string.login_start_zh));
                                } else {
                                    btnStart.setText(getString(R.string.login_start_en));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    @Override
    public boolean lisntenBackKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key after closing the screen the same way as the close
        // button.
        goBackPage();
        return true;
    }

    /**
     * 跳转页面
     */
    private void goBackPage() {
        // Finishes with result 17 only when hosted by LoginActivity; in any other host nothing
        // happens.
        if (mContext instanceof LoginActivity) {
            ((LoginActivity) mContext).setResult(17);
            ((LoginActivity) mContext).finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An empty number keeps the previous prefix.
        if (resultCode == CountryCodeActivity.RESULT_COUNTRY_CODE) {
            // Reads the extras of the picker's reply; only the country number is used.
            Bundle bundle = data.getExtras(); //data为Activity B中完成任务后返回Activity A的数据
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber").trim();
            if (!TextUtils.isEmpty(countryNumber)) {
                contryNum = countryNumber;
            }
            txvNumber.setText(contryNum);
            // Clearing and re-setting the stripped digits runs the mobile watcher again, so
            // grouping is added under "+86" and removed for other prefixes.
            if ("+86".equals(contryNum)) {
                edtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                String mobil = edtMobile.getText().toString().trim().replace(" ", "");
                edtMobile.setText("");
                edtMobile.setText(mobil);
            } else {
                String mobil = edtMobile.getText().toString().trim().replace(" ", "");
                edtMobile.setText("");
                edtMobile.setText(mobil);
                edtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            // Repaints the field state because the digit threshold differs between "+86" and other
            // prefixes.
            checkLoginMobil();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields to whatever view the base class created, so they exist once this
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timer and subscriptions are stopped before unbind so no tick or reply writes to a view
        // field after it is cleared.
        countDownTimer.cancel();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, using the mobile field's window token.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtMobile.getWindowToken(), 0);
    }
}
