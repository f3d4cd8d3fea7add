/*
 * Runs a verification form that collects a name, ID number, bank card number, card phone number,
 * an SMS code and two photos, then hands them to a presenter for upload. onCreate binds the views,
 * builds the photo-source dialog, shows the stored user phone, asks the presenter for any earlier
 * submission and prepares a countdown for the code button. Text watchers decide when the code
 * button and the submit button are enabled. Tapping a photo view sets which and opens the source
 * dialog, and onActivityResult passes the chosen file path to showImage. The presenter reports
 * back through showAnthorQuilMsg, onUpLoadSuccess, reqVcode and onNetError, and mPresenter must
 * already be set through setPresenter before initialize calls it.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.mine.beens.AnthorQuilBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyPhoneNumBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.AnthorQuilContact;
import com.dalmelor.silknets.jlkf.mine.presenter.AnthorQuilDetPresenter;
import com.dalmelor.silknets.jlkf.mine.utils.CloseSofteKeyBoard;
import com.dalmelor.silknets.jlkf.mine.utils.ImageLoaderInstance;
import com.dalmelor.silknets.jlkf.mine.utils.TackTpicUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.circle.utils.ValidatorUtil;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the shared TextWatcher for four input fields and as the view that the presenter reports
 * results to.
 */
public class AnthorQuilActivity extends BaseActivity implements TextWatcher, AnthorQuilContact.AnthorQuilView {
    private static final String TAG = "AnthorQuilActivity";
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.back_Ll)
    LinearLayout backLl;
    @Bind(R.id.acBarTitle_Tv)
    TextView acBarTitleTv;
    @Bind(R.id.acBarRight_Tv)
    TextView acBarRightTv;
    @Bind(R.id.acBar_bg)
    RelativeLayout acBarBg;
    @Bind(R.id.trueName_edt)
    EditText trueNameEdt;
    @Bind(R.id.id_edt)
    EditText idEdt;
    @Bind(R.id.phoneNum_tv)
    TextView phoneNumTv;
    @Bind(R.id.bankCard_num_edt)
    EditText bankCardNumEdt;
    @Bind(R.id.card_phoneNum_edt)
    EditText cardPhoneNumEdt;
    @Bind(R.id.quiCode_tv)
    TextView quiCodeTv;
    @Bind(R.id.quiCode_edt)
    EditText quiCodeEdt;
    @Bind(R.id.line_v)
    View lineV;
    @Bind(R.id.getQuiCode_tv)
    TextView getQuiCodeTv;
    @Bind(R.id.quilCode_rl)
    RelativeLayout quilCodeRl;
    @Bind(R.id.positive_pid_iv)
    RoundImageView positivePidIv;
    @Bind(R.id.orderSide_id_iv)
    RoundImageView orderSideIdIv;
    @Bind(R.id.commit_anthor_btn)
    Button commitAnthorBtn;
    /**
     * Set only by setPresenter; initialize and onClick call it without a null check.
     */
    private AnthorQuilContact.AnthorQuilPresenter mPresenter;
    /**
     * Non-cancelable notice built in iniDalog, shown after a successful upload and closed by the
     * handler on message 121.
     */
    private Dialog mDialog;
    private static final int RESPON_CODE_FAILED = 600;
    /**
     * reqVcode compares the response code with this value; any other code counts as a failed send.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;
    /**
     * 获取验证码是否点击了
     */
    private boolean hasGetQuiCode = false;
    /**
     * 验证码按钮是否被点击了,以防止验证码重复发送
     */
    private boolean quiCodeClick = false;
    /**
     * 验证码倒计时
     */
    private CountDownTimer countDownTimer;
    /**
     * 验证码倒计时的秒数
     */
    private int timeSecond = 60;
    /**
     * Created in initialize and used before leaving the page or submitting.
     */
    private CloseSofteKeyBoard closeSofteKeyBoard;
    /**
     * Request code for camera capture; onActivityResult pairs it with RESULT_OK.
     */
    private static final int TACKPICKCODE = 111;
    /**
     * 打开系统相册的请求码
     */
    private static final int OPENALBUM = 1213;
    /**
     * 点击的是正面还是反面的标记
     * 1，正面，2，反面
     */
    private int which = 0;
    /**
     * Local file paths of the front and back photos; the submit branch refuses to upload while
     * either one is empty.
     */
    String leftImageUrl;
    String rightImageUrl;
    /**
     * 图片的key和对应的value
     */
    private Map<String, String> imagMap = new HashMap<>();
    /**
     * Starts true and becomes false when an earlier submission comes back in audit state 2, after
     * which typing can no longer enable the code or submit buttons.
     */
    private boolean canQuli = true;

    public AnthorQuilActivity() {
        // the presenter registers itself through setPresenter
        new AnthorQuilDetPresenter(this);
    }

    /**
     * setContentView must come before bind so the views exist, and initialize runs last because it
     * uses the bound fields and calls the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anthor_quil);
        ButterKnife.bind(this);
        findViews();
        bindEvent();
        initialize();
    }

    /**
     * This is bound to back_Ll together with onClick(View), so one back tap runs both handlers;
     * this one only finishes.
     */
    @OnClick(R.id.back_Ll)
    public void onClick() {
        finish();
    }


    /**
     * Builds mDialog and the photo-source view with its three buttons. photoDialog itself is
     * created later in creatPhotoDialog, and these button listeners use it when they run.
     */
    private void iniDalog() {
        mDialog = new Dialog(this, R.style.mCustomDialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        /**实现化提交认证后的弹出框*/
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_quianthor, null);
        mDialog.setContentView(view);
        /**弹出框点击选择图片的提示框的实例化*/
        photoDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_chosepic, null);
        cancle = (TextView) photoDialogView.findViewById(R.id.cancle);
        tackPic = (TextView) photoDialogView.findViewById(R.id.tackPic);
        openAlbum = (TextView) photoDialogView.findViewById(R.id.openAlbmu);
        /**关闭掉图片选择弹出框*/
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.cancel();

            }
        });
        /**开启摄像头拍照的功能*/
        tackPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.cancel();
                // The captured photo comes back in onActivityResult under TACKPICKCODE.
                TackTpicUtils.tackPicture(AnthorQuilActivity.this, TACKPICKCODE);

            }
        });
        /**打开系统相册的功能*/
        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.cancel();
                openAlbumMother();
            }
        });
    }

    /**
     * 打开第三方相册的功能
     */
    private void openAlbumMother() {
        // Configures a single-image picker with a 1:1 crop at 200x200 and no camera entry; the
        // result comes back under OPENALBUM.
        ImgSelConfig mConfig = new ImgSelConfig.Builder(ImageLoaderInstance.getInstance().loader)
                .maxNum(1)
                .multiSelect(false)//保持单选的状态
                .btnBgColor(getResources().getColor(R.color.color2b2b2b))
                .btnTextColor(getResources().getColor(R.color.colorWhite))
                .statusBarColor(getResources().getColor(R.color.color2b2b2b))
                .backResId(R.drawable.back_white)
                .titleBgColor(getResources().getColor(R.color.color2b2b2b))
                .cropSize(1, 1, 200, 200)
                .needCamera(false)//去掉显示相机的提示框
                .build();
        ImgSelActivity.startActivity(this, mConfig, OPENALBUM);
    }


    /**
     * 选择图片方式的弹出框及其控件
     */
    private Dialog photoDialog;
    /**
     * photoDialog is created on the first call to creatPhotoDialog and reused afterwards.
     */
    private View photoDialogView;
    TextView cancle;
    TextView tackPic;
    TextView openAlbum;

    @Override
    protected void findViews() {
        super.findViews();
        // Binds the views a second time; onCreate has already bound them just before calling
        // findViews.
        ButterKnife.bind(this);
        setTopBar(getResources().getColor(R.color.colorTopBar));
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Four fields share this activity as their watcher, so afterTextChanged re-checks the
        // submit button whenever any of them changes; idEdt is not one of them.
        trueNameEdt.addTextChangedListener(this);
        cardPhoneNumEdt.addTextChangedListener(this);
        bankCardNumEdt.addTextChangedListener(this);
        quiCodeEdt.addTextChangedListener(this);
        // cardPhoneNumEdt gets a second watcher that controls only the code button.
        cardPhoneNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean mobile = ValidatorUtil.isMobile(s.toString());
                // The non-short-circuit & still evaluates all three flags. The button is enabled
                // only when no countdown is running, the text is a mobile number and canQuli is
                // true, so a valid number typed during the countdown leaves it disabled.
                if (!quiCodeClick & mobile & canQuli) {
                    getQuiCodeTv.setEnabled(true);
                } else {
                    getQuiCodeTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initialize() {
        super.initialize();
        iniDalog();
        acBarTitleTv.setText("实名认证");
        acBarRightTv.setVisibility(View.GONE);
        // Both buttons start disabled, and only the watchers or the countdown's onFinish enable
        // them.
        getQuiCodeTv.setEnabled(false);
        commitAnthorBtn.setEnabled(false);
        closeSofteKeyBoard = new CloseSofteKeyBoard();
        String userPhone = AppState.getInstance().getUserPhone();
        if (null != userPhone && !TextUtils.isEmpty(userPhone)) {
            String phone = "";
            // For values longer than four characters, the shown text is characters 3 through 13,
            // which drops the first three; for example, a 14-character value yields its last 11
            // characters.
            if (userPhone.length() > 4) {
                phone = userPhone.substring(3, 14);
            } else {
                phone = userPhone;
            }
            phoneNumTv.setText(phone);
        }
        /**获取已有的认证信息*/
        mPresenter.getAnthorQuilMsg("https://service.app.example/trip/autoA/autonymAppro", "", AppState.getInstance().getUserId());
        // The timer runs for 62 seconds with 1-second ticks. Each tick posts the current
        // timeSecond to handler and then decrements it, so the label shows 60, then 59, and so on.
        countDownTimer = new CountDownTimer(62 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//当滴答做事时执行的方法
                handler.sendEmptyMessage(timeSecond);
                timeSecond--;
            }

            @Override
            public void onFinish() {//时间到了结束时执行的方法
                // Resetting to 60 makes the next start count down from 60 again, and clearing
                // quiCodeClick lets the phone watcher enable the button again.
                timeSecond = 60;
                quiCodeClick = false;
                getQuiCodeTv.setEnabled(true);
                getQuiCodeTv.setText("重新发送验证码");
            }
        };
    }


    @Override
    public void goBackAct() {

    }

    /**
     * handler里面显示倒计时，收到121时关闭页面
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 121 is the close signal posted by onUpLoadSuccess. Any other value is a countdown
            // second to display, and the countdown only sends values from 60 downward, so the two
            // never collide.
            if (msg.what == 121) {
                countDownTimer.cancel();
                mDialog.cancel();
                finish();
            } else {
                getQuiCodeTv.setText("重新发送(" + (msg.what) + ")");
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.back_Ll, R.id.getQuiCode_tv, R.id.positive_pid_iv, R.id.orderSide_id_iv, R.id.commit_anthor_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                // On a back tap this runs after the no-argument onClick has already called finish.
                closeSofteKeyBoard.colseKeyBoard(this, this);
                countDownTimer.cancel();
                finish();
                break;
            case R.id.getQuiCode_tv:
                /**获取到用户的手机号，这里使用的是截取的方式*/
                int length = AppState.getInstance().getUserPhone().length();
                String phone = AppState.getInstance().getUserPhone().substring(3, length);
                mPresenter.getVcode("https://service.app.example/trip/autoA/sendvcode", phone);
                // quiCodeClick stops the phone watcher from re-enabling the button until onFinish
                // runs; hasGetQuiCode is later required by submit.
                quiCodeClick = true;
                getQuiCodeTv.setEnabled(false);
                hasGetQuiCode = true;
                // The countdown starts right after the request, whatever its outcome; reqVcode
                // only shows a toast.
                countDownTimer.start();
                break;
            case R.id.positive_pid_iv:
                // which tells showImage where the next picked photo goes: 1 for the front view and
                // left key, 2 for the back view and right key.
                which = 1;
                creatPhotoDialog();
                break;
            case R.id.orderSide_id_iv:
                which = 2;
                creatPhotoDialog();
                break;
            case R.id.commit_anthor_btn:
                closeSofteKeyBoard.colseKeyBoard(this, this);
                // Submit is refused if no code was ever requested or either photo is missing, and
                // one toast covers all three cases.
                if ((!hasGetQuiCode) || TextUtils.isEmpty(rightImageUrl) || (TextUtils.isEmpty(leftImageUrl))) {
                    ToastUtil.getInstance(this).shortToast("请上传身份证照片！");
                } else {
                    /**请求上传认证数据*/
                    DialogUtil.showProgess(this);
                    // The photos travel in imagMap under voucherPicture_left and
                    // voucherPicture_right, with the base name voucherPicture passed separately.
                    mPresenter.upLoadAnthorQuilMsg("https://service.app.example/trip/autoA/autonymAppro", trueNameEdt.getText().toString(), idEdt.getText().toString(), phoneNumTv.getText().toString(), bankCardNumEdt.getText().toString(), cardPhoneNumEdt.getText().toString(), "voucherPicture", imagMap, AppState.getInstance().getUserId(), quiCodeEdt.getText().toString()
                    );
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same steps as the back_Ll branch; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeSofteKeyBoard.colseKeyBoard(this, this);
            countDownTimer.cancel();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入内容变化的时候，判断提交按钮的使能
     */
    @Override
    public void afterTextChanged(Editable s) {
        // s is whichever watched field just changed. Clearing any one of them disables submit at
        // once; otherwise a valid card phone, a non-empty card number, code and name, and canQuli
        // must all hold, while idEdt is not checked.
        if (TextUtils.isEmpty(s.toString())) {
            commitAnthorBtn.setEnabled(false);
        } else {
            if (ValidatorUtil.isMobile(cardPhoneNumEdt.getText().toString()) && (!TextUtils.isEmpty(bankCardNumEdt.getText().toString()))
                    && (!TextUtils.isEmpty(cardPhoneNumEdt.getText().toString())) && (!TextUtils.isEmpty(quiCodeEdt.getText().toString()))
                    && (!TextUtils.isEmpty(trueNameEdt.getText().toString()))
                    && canQuli) {
                commitAnthorBtn.setEnabled(true);
            } else {
                commitAnthorBtn.setEnabled(false);
            }
        }
    }

    /**
     * 设置弹出框的宽度
     */
    public void setWidth(Dialog dialog) {
        // Copies the display width into the dialog window's attributes and leaves the other
        // attributes as they were.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕的宽度
        dialog.getWindow().setAttributes(p);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String string;
        /**从第三方相册中选取图片*/
        if (requestCode == OPENALBUM && resultCode == 0x02 && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            string = pathList.get(0);
            showImage(string);
        }
        if (requestCode == TACKPICKCODE && resultCode == RESULT_OK && null != data) {
            // For the camera, the path comes from the file that TackTpicUtils saves from the
            // returned data.
            string = TackTpicUtils.SavePic(data);
            showImage(string);
        }
    }

    /**
     * 通过文件的地址，加载文件
     *
     * @param string 本地文件地址
     */
    public void showImage(String string) {
        // Each call replaces the earlier photo for that side in both the field and the map; when
        // which is still 0, the path is ignored.
        switch (which) {
            case 1:
                leftImageUrl = string;
                imagMap.put("voucherPicture_left", leftImageUrl);
                Glide.with(AnthorQuilActivity.this).load(new File(string)).apply(new RequestOptions().centerCrop()).into(positivePidIv);
                break;
            case 2:
                rightImageUrl = string;
                imagMap.put("voucherPicture_right", rightImageUrl);
                Glide.with(AnthorQuilActivity.this).load(new File(string)).apply(new RequestOptions().centerCrop()).into(orderSideIdIv);
                break;
        }
    }

    /**
     * 这里准备了一个展示图片选择类型的弹出框
     */
    public void creatPhotoDialog() {
        // The dialog is built once and its non-cancelable settings are kept; later calls only show
        // it again.
        if (null == photoDialog) {
            photoDialog = new Dialog(this, R.style.mCustomDialog);
            photoDialog.setCancelable(false);
            photoDialog.setCanceledOnTouchOutside(false);
            photoDialog.setContentView(photoDialogView);
        }
        photoDialog.show();
        // Called after show, so the width is applied to the window as it is displayed.
        setWidth(photoDialog);
    }

    /**
     * 展示已经存在的认证数据信息
     *
     * @param mBeen AnthorQuilBeen
     */
    @Override
    public void showAnthorQuilMsg(AnthorQuilBeen mBeen) {
        /**图片的展示*/
        String[] imageUrl = mBeen.getData().getVoucherPicture().split(",");
        Log.d(TAG, "showAnthorQuilMsg: " + (imageUrl[0]) + "|" + (imageUrl[1]));
        trueNameEdt.setText(mBeen.getData().getAaName());
        idEdt.setText(mBeen.getData().getIdNumber());
        phoneNumTv.setText(mBeen.getData().getMobilePhone());
        bankCardNumEdt.setText(mBeen.getData().getCardId());
        cardPhoneNumEdt.setText(mBeen.getData().getObligatePhone());

        // States 1 and 2 both hide the code row and the submit button, lock the inputs and load
        // the remote images with a placeholder. Only state 2 also clears canQuli, and any other
        // state leaves the form editable.
        switch (mBeen.getData().getAuditState()) {
            case 1:
                quilCodeRl.setVisibility(View.GONE);
                commitAnthorBtn.setVisibility(View.GONE);
                positivePidIv.setClickable(false);
                orderSideIdIv.setClickable(false);
                cardPhoneNumEdt.setEnabled(false);
                bankCardNumEdt.setEnabled(false);
                idEdt.setEnabled(false);
                trueNameEdt.setEnabled(false);
                Glide.with(this).load(imageUrl[0].trim()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.p_id_bg).error(R.drawable.p_id_bg)).into(positivePidIv);
                Glide.with(this).load(imageUrl[1].trim()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.p_id_bg).error(R.drawable.p_id_bg)).into(orderSideIdIv);
                break;
            case 2:
                quilCodeRl.setVisibility(View.GONE);
                commitAnthorBtn.setVisibility(View.GONE);
                positivePidIv.setClickable(false);
                orderSideIdIv.setClickable(false);
                cardPhoneNumEdt.setEnabled(false);
                bankCardNumEdt.setEnabled(false);
                idEdt.setEnabled(false);
                trueNameEdt.setEnabled(false);
                Glide.with(this).load(imageUrl[0].trim()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.p_id_bg).error(R.drawable.p_id_bg)).into(positivePidIv);
                Glide.with(this).load(imageUrl[1].trim()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.p_id_bg).error(R.drawable.p_id_bg)).into(orderSideIdIv);
                // With canQuli false, neither watcher can enable its button for the rest of this
                // screen's life.
                canQuli = false;
                break;
            default:
                break;
        }
        Log.d(TAG, "showAnthorQuilMsg: " + mBeen.toString());
    }


    @Override
    public void onNetError(String errorMsg) {
        // Only dismisses the progress indicator; errorMsg is not shown to the user.
        DialogUtil.dismissProgess();
    }

    /**
     * 上传认证数据成功
     *
     * @param isSuccess true
     * @param msg       这里用不到
     */
    @Override
    public void onUpLoadSuccess(boolean isSuccess, String msg) {
        // Dismissing comes before the check, so the indicator also closes when isSuccess is false.
        DialogUtil.dismissProgess();
        if (isSuccess) {
            mDialog.show();
            // Three seconds later, message 121 cancels the countdown, closes mDialog and finishes
            // the activity.
            handler.sendEmptyMessageDelayed(121, 3000);
        }
    }

    @Override
    public <T> void reqVcode(T t) {
        // Results of other types are ignored, and the countdown keeps running whichever toast is
        // shown.
        if (t instanceof ModifyPhoneNumBeen) {
            ModifyPhoneNumBeen mBeen = (ModifyPhoneNumBeen) t;
            if (mBeen.getCode() == RESPON_CODE_SUCCESSED) {
                ToastUtil.getInstance(this).shortToast("验证码发送成功");
            } else {
                ToastUtil.getInstance(this).shortToast("验证码发送失败");
            }
        }
    }

    @Override
    public void setPresenter(AnthorQuilContact.AnthorQuilPresenter presenter) {
        // This is the only place mPresenter is assigned.
        mPresenter = presenter;
    }
}
