/*
 * Runs the coin top-up screen. A grid offers five fixed packages at ten coins per yuan plus a last
 * entry for a custom amount, aliPayCbx or weChatPayCbx picks payType 1 or 2, and agreeCbx gates
 * the recharge button. The grid adapter reports taps and typed amounts through callBackAct, which
 * keeps rmbMoneyCount, moneyCount, templeMoney and the button state in step. A recharge click
 * reduces the amount to whole yuan and calls toPay, which asks the presenter for an order; the
 * charge data from reqAliOrderInfo or reqWeChatOrderInfo goes to Pingpp.createPayment.
 * onActivityResult then handles the payment result, and success shows a dialog and starts a
 * two-second timer that returns code 17 with the amount and finishes.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.NotInstandAppUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.mine.MinePartApi;
import com.dalmelor.silknets.jlkf.mine.adapters.RechangeItemAdapter;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPAliBean;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPWeichatBean;
import com.dalmelor.silknets.jlkf.mine.beens.RechargeItemBeen;
import com.dalmelor.silknets.jlkf.mine.beens.WeCoinBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.RechargeContact;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.presenter.RechargeDetPresenter;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.mine.utils.view.SubGridView;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.personal.async.PaymentApi;
import com.dalmelor.silknets.personal.bean.PaymentRequest;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class RechargeActivity extends BaseActivity implements TextWatcher, RechargeContact.RechargeView, CallBackListener {

    /**
     * Holds the most recently created instance, set at the end of onCreate and returned by
     * getMinstance.
     */
    private static RechargeActivity mInstance;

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
    @Bind(R.id.weMoneyCount_tv)
    TextView weMoneyCountTv;
    /**
     * Last chosen or typed amount, in the form the grid item holds (a package looks like
     * "￥30.00"); it is put in the result intent under "money" when the success timer ends.
     */
    private String moneyCount = "";
    @Bind(R.id.recharge_gv)
    SubGridView rechargeGv;
    @Bind(R.id.weChatTag)
    ImageView weChatTag;
    @Bind(R.id.weChatPay_cbx)
    CheckBox weChatPayCbx;
    @Bind(R.id.aliPayTag)
    ImageView aliPayTag;
    @Bind(R.id.aliPay_cbx)
    CheckBox aliPayCbx;
    @Bind(R.id.recharge_btn)
    Button rechargeBtn;
    @Bind(R.id.agree_cbx)
    CheckBox agreeCbx;
    @Bind(R.id.recharge_agreement_tv)
    TextView rechargeAgreementTv;

    /**
     * Grid items in display order: indices 0 to 4 are fixed packages and index 5, the last, is the
     * custom-amount entry. The enAble flag marks the highlighted item.
     */
    private List<RechargeItemBeen> mList = new ArrayList<>();

    /**
     * Payment-success dialog, created lazily by creatPaySuccessDialog and cancelled by the
     * countdown timer.
     */
    private Dialog mDialog;

    private View dialogView;

    CompositeSubscription compositeSubscription;

    public CountDownTimer countDownTimer;

    /**
     * pay_result string from the last Pingpp payment callback, read again by the countdown timer.
     */
    private String result;

    PaymentApi paymentApi;

    PaymentRequest paymentRequest;

    private RechangeItemAdapter rechangeItemAdapter;

    /**
     * Amount sent with the order: a package price such as "￥98.00" or a custom amount. onClick
     * reduces it to whole yuan, such as "98", before toPay parses it.
     */
    private String rmbMoneyCount;

    /**
     * Non-empty while a grid package is selected. The delayed re-enable after a recharge click and
     * the empty-custom-amount branch of callBackAct check it.
     */
    private String templeMoney;

    /**
     * 1 for aliPayCbx and 2 for weChatPayCbx. It starts at 2 to match initialize checking
     * weChatPayCbx; toPay sends it as a string and uses it to pick the order call.
     */
    private int payType = 2;

    private String orderNo;

    private RechargeContact.RechargePresenter mPresenter;

    /**
     * Response code that reqAliOrderInfo and reqWeChatOrderInfo require before starting payment;
     * any other code only closes the progress dialog.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;

    private static final int RESPON_CODE_FAILED = 600;

    private static final String TAG = "RechargeActivity";

    private boolean isClick = false;

    private boolean canEdit = true;

    boolean canChane = false;

    /**
     * True until the first type-123 callback finishes; while it is set, that callback keeps the
     * button disabled.
     */
    boolean isFirstTime = true;

    /**
     * Lets the first agreement-box change event pass without touching the recharge button.
     */
    boolean firstCheck = true;

    /**
     * Whether the agreement counts as accepted; every path that enables the recharge button
     * requires it.
     */
    private boolean agree = true;

    private boolean selectorNum = false;

    // 上一个被选中条目的位置
    private int abovePosition = -1;

    /**
     * Only builds a RechargeDetPresenter around this view. mPresenter stays null until
     * setPresenter is called, and toPay needs it.
     */
    public RechargeActivity() {

        new RechargeDetPresenter(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Views must be bound before findViews, bindEvent and initialize touch them. bindEvent
        // runs before initialize so that the check-box listeners react to initialize's setChecked
        // calls.
        ButterKnife.bind(this);
        findViews();
        bindEvent();
        initialize();
        mInstance = this;
    }

    public static RechargeActivity getMinstance() {
        return mInstance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();

    }

    @Override
    protected void findViews() {
        super.findViews();
        ButterKnife.bind(this);
        setTopBar(getResources().getColor(R.color.colorTopBar));
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_qui, null);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // The first event only consumes firstCheck and sets agree to true. After that, checking
        // the box enables the button only if an amount is already in rmbMoneyCount, and unchecking
        // disables it.
        agreeCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (firstCheck) {
                    firstCheck = false;
                    agree = true;
                } else if (isChecked && !TextUtils.isEmpty(rmbMoneyCount)) {
                    agree = true;
                    rechargeBtn.setEnabled(true);
                } else {
                    agree = false;
                    rechargeBtn.setEnabled(false);
                }
            }
        });
        // The two payment boxes act as a radio pair. Checking one disables it, so a tap cannot
        // uncheck it, enables and unchecks the other box, and sets payType; unchecked events are
        // ignored.
        aliPayCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weChatPayCbx.setEnabled(true);
                    aliPayCbx.setEnabled(false);
                    weChatPayCbx.setChecked(false);
                    payType = 1;
                }
            }
        });

        weChatPayCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weChatPayCbx.setEnabled(false);
                    aliPayCbx.setEnabled(true);
                    aliPayCbx.setChecked(false);
                    payType = 2;
                }
            }
        });
    }

    @Override
    protected void initialize() {
        super.initialize();
        acBarTitleTv.setText("充值");
        compositeSubscription = new CompositeSubscription();

        paymentApi = new PaymentApi();
        acBarRightTv.setVisibility(View.GONE);
        agreeCbx.setChecked(true);
        // With bindEvent's listeners in place, this sets payType 2 and unchecks aliPayCbx. The
        // button stays disabled until an amount is chosen.
        weChatPayCbx.setChecked(true);
        weChatPayCbx.setEnabled(false);
        rechargeBtn.setEnabled(false);

        // Runs once for 2000 ms after a successful payment; the 1000 ms ticks do nothing. On
        // finish, if the dialog is still showing, it is cancelled, moneyCount goes back under
        // "money" with RESULTECODE 17, and the activity finishes.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // onActivityResult starts this timer right after creatPaySuccessDialog, so mDialog
                // exists by the time the timer finishes.
                if (mDialog.isShowing()) {
                    mDialog.cancel();
                    if (result.equals("fail")) {
                        Toast.makeText(mContext, "生成订单失败", Toast.LENGTH_SHORT).show();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("money", moneyCount);
                    setResult(RESULTECODE, intent);
                    finish();

                }
            }
        };
        rechangeItemAdapter = new RechangeItemAdapter(this);
        // Registers this activity as the adapter's CallBackListener, whose callBackAct handles the
        // grid events.
        rechangeItemAdapter.setmListener(this);
        // Each package gives ten coins per yuan, e.g. ￥6.00 gives 60币 and ￥588.00 gives 5880币,
        // matching toPay's coinsNum = yuan × 10.
        RechargeItemBeen beenOne = new RechargeItemBeen();
        beenOne.setEnAble(false);
        beenOne.setRmbMoney("￥6.00");
        beenOne.setWeMoney("60币");

        RechargeItemBeen beenTwo = new RechargeItemBeen();
        beenTwo.setEnAble(false);
        beenTwo.setRmbMoney("￥30.00");
        beenTwo.setWeMoney("300币");

        RechargeItemBeen beenThree = new RechargeItemBeen();
        beenThree.setEnAble(false);
        beenThree.setRmbMoney("￥98.00");
        beenThree.setWeMoney("980币");

        RechargeItemBeen beenFour = new RechargeItemBeen();
        beenFour.setEnAble(false);
        beenFour.setRmbMoney("￥298.00");
        beenFour.setWeMoney("2980币");

        RechargeItemBeen beenFive = new RechargeItemBeen();
        beenFive.setEnAble(false);
        beenFive.setRmbMoney("￥588.00");
        beenFive.setWeMoney("5880币");

        // The blank sixth item is the custom-amount entry; callBackAct reaches it as mList.size()
        // - 1.
        RechargeItemBeen beenSix = new RechargeItemBeen();
        beenSix.setEnAble(false);
        beenSix.setRmbMoney("");
        beenSix.setWeMoney("");


        mList.add(beenOne);
        mList.add(beenTwo);
        mList.add(beenThree);
        mList.add(beenFour);
        mList.add(beenFive);
        mList.add(beenSix);

        rechangeItemAdapter.setmList(mList);
        rechargeGv.setAdapter(rechangeItemAdapter);

        // Shows the coin balance cached under "User_We_Money", or 0 when nothing is stored.
        weMoneyCountTv.setText(String.valueOf(ShareprefUtils.getInt(this, "User_We_Money", 0)));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps moneyCount equal to the text of whichever field this watcher is attached to.
        moneyCount = s.toString();
    }

    @Override
    public void showWbCoin(WeCoinBeen mBeen) {

    }

    @Override
    public void showCaculationMoney(String moneyNumOut) {

    }

    @Override
    public void setPresenter(RechargeContact.RechargePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    @Override
    public void goBackAct() {
        finish();
    }

    /**
     * Builds the dialog once and reuses it. It cannot be dismissed by touch or back, so it closes
     * only through the countdown timer's cancel.
     */
    public void creatPaySuccessDialog() {
        if (mDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_paysuccess, null);
            mDialog = new Dialog(this, R.style.mCustomDialog);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setContentView(view);
        }
        mDialog.show();
    }

    /**
     * The text shows the balance cached before this call, and the wallet's new value is stored
     * afterwards for the next read. Nothing happens while the view is unbound.
     */
    private void showMoney(MineWalletBeen walletBeen) {
        if (weMoneyCountTv != null) {
            weMoneyCountTv.setText(String.valueOf(ShareprefUtils.getInt(this, "User_We_Money", 0)));
            ShareprefUtils.saveInt(this, "User_We_Money", walletBeen.getData().getWeMoney());

        }
    }

    public void toPay() {
        // rmbMoneyCount must hold whole yuan here; e.g. "30" gives coinsNum "300". A non-integer
        // string makes parseInt throw NumberFormatException.
        String coinsNum = String.valueOf(Integer.parseInt(rmbMoneyCount) * 10);
        // The progress dialog opened here is closed in netOrServiceError, reqAliOrderInfo or
        // reqWeChatOrderInfo when the presenter answers.
        DialogUtil.showProgess(this);
        // Both branches send the same arguments and differ only in the presenter method, which
        // decides which callback receives the order.
        if (payType == 1) {
            mPresenter.getAliOrderInfo(MinePartApi.RECHANGEWEMONEYAPI, coinsNum, "", AppState.getInstance().getUserId(), "", "" + payType, rmbMoneyCount, "", "", "");
        } else {
            mPresenter.getWeChatOrderInfo(MinePartApi.RECHANGEWEMONEYAPI, coinsNum, "", AppState.getInstance().getUserId(), "", "" + payType, rmbMoneyCount, "", "", "");
        }

    }


    @OnClick({R.id.back_Ll, R.id.recharge_btn, R.id.recharge_agreement_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                goBackAct();
                break;
            case R.id.recharge_btn:
                // Blocks double submits: the button is disabled at once, and after one second it
                // is re-enabled only if a package is still selected (templeMoney) and the
                // agreement holds.
                rechargeBtn.setEnabled(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(templeMoney) && agree) {
                            rechargeBtn.setEnabled(true);
                        } else {
                            rechargeBtn.setEnabled(false);
                        }
                    }
                }, 1000);
                Log.d(TAG, "onClick: " + rmbMoneyCount);
                // Package prices carry a ￥ prefix, e.g. "￥298.00" → "298.00" → 298.0 → 298, so
                // rmbMoneyCount becomes "298". Custom amounts have no prefix and reach toPay
                // unchanged.
                if (rmbMoneyCount.contains("￥")) {
                    String templeMoney = rmbMoneyCount.replace("￥", "");
                    Log.d(TAG, "onClick: " + templeMoney);
                    double dou = Double.parseDouble(templeMoney);
                    String[] templeStr = templeMoney.split(".");
                    Log.d(TAG, dou + "onClick: " + templeStr.toString());
                    int inte = (int) dou;
                    Log.d(TAG, "onClick: " + inte);
                    rmbMoneyCount = inte + "";
                }

                toPay();
                break;
            case R.id.recharge_agreement_tv: {
                // Opens the recharge rules screen with extra "from" set to 0.
                Intent ruleIntent = new Intent(this, RechargeRuleActivity.class);
                ruleIntent.putExtra("from", 0);
                startActivity(ruleIntent);
                break;
            }
        }
    }


    @Override
    public void callBackAct(int type, int position, String msg) {
        // Every call first clears all highlights; type 1 sets one again, and type 123 may move it
        // to the custom entry.
        for (RechargeItemBeen mBeen : mList) {
            mBeen.setEnAble(false);
        }
        // Type 1 is a package tap at position; type 123 carries the custom amount text in msg.
        switch (type) {
            case 1:
                if ("null".equals(position)) {
                    Log.d(TAG, "callBackAct: null");
                } else {
                    rmbMoneyCount = mList.get(position).getRmbMoney();
                    Log.d(TAG, "callBackAct: notNull");
                }
                Log.d(TAG, "callBackAct: " + position);
                canChane = false;
                // setClear("") has the adapter empty the custom entry when a package is picked.
                // The chosen price also becomes templeMoney, which marks that a package is
                // selected.
                rechangeItemAdapter.setClear("");
                rechargeBtn.setEnabled(false);
                isClick = true;
                moneyCount = mList.get(position).getRmbMoney();
                templeMoney = moneyCount;
                // A position of -1 skips highlighting and leaves abovePosition unchanged.
                if (position != -1) {
                    abovePosition = position;
                    mList.get(abovePosition).setEnAble(true);
                    rechangeItemAdapter.setmList(mList);
                }
                Log.d(TAG, "callBackAct: " + agree);
                if (agree) {
                    rechargeBtn.setEnabled(true);
                } else {
                    rechargeBtn.setEnabled(false);
                }
                break;
            case 123:

                // An empty msg leaves rmbMoneyCount on the previous package price, so clearing the
                // custom field falls back to the selected package.
                if (!TextUtils.isEmpty(msg)) {
                    rmbMoneyCount = msg;
                }
                moneyCount = msg;
                rechangeItemAdapter.setClear("123");
                // A typed amount with the agreement accepted drops the package selection
                // (templeMoney emptied, isClick false). Otherwise the button follows whether a
                // package is still selected, and isClick true skips the highlight logic below.
                if (!TextUtils.isEmpty(msg) && agree) {
                    Log.d(TAG, "callBackAct: not null");
                    rechargeBtn.setEnabled(true);
                    templeMoney = "";
                    isClick = false;
                } else {
                    Log.d(TAG, "callBackAct:  null");
                    if (!TextUtils.isEmpty(templeMoney) && agree) {
                        rechargeBtn.setEnabled(true);
                    } else {
                        rechargeBtn.setEnabled(false);
                    }

                    isClick = true;
                }
                // Reached only with a non-empty msg and agree true. The highlight moves from the
                // last package to the custom entry, and isFirstTime and moneyCount then decide the
                // button.
                if (!isClick) {

                    if (abovePosition != -1) {
                        mList.get(abovePosition).setEnAble(false);
                        mList.get(mList.size() - 1).setEnAble(true);
                        rechangeItemAdapter.setmList(mList);
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        rechargeBtn.setEnabled(false);
                    } else {

                        if (agree) {
                            rechargeBtn.setEnabled(true);
                        } else {
                            rechargeBtn.setEnabled(false);
                        }
                    }
                    // Example: the first type-123 callback leaves the button disabled even with an
                    // amount typed. From the next one on, a non-empty moneyCount with agree
                    // enables it.
                    if (isFirstTime) {
                        rechargeBtn.setEnabled(false);

                    } else {
                        if (!TextUtils.isEmpty(msg)) {
                            canChane = true;
                        } else {
                            canChane = false;
                            isFirstTime = true;
                            rechangeItemAdapter.setClear("");
                            mList.get(abovePosition).setEnAble(false);
                            rechangeItemAdapter.setmList(mList);
                            rechargeBtn.setEnabled(false);
                        }

                        if (canChane) {
                            if (!TextUtils.isEmpty(moneyCount)) {
                                canEdit = true;
                            } else {
                                canEdit = false;
                            }
                            if (canEdit && !TextUtils.isEmpty(moneyCount) && agree) {
                                rechargeBtn.setEnabled(true);
                            } else {
                                rechargeBtn.setEnabled(false);
                            }
                        } else {
                            if (!TextUtils.isEmpty(moneyCount) && agree) {
                                rechargeBtn.setEnabled(true);
                            } else {
                                rechargeBtn.setEnabled(false);
                            }
                        }

                    }

                }
                // Cleared after every type-123 callback, whichever branch ran.
                isFirstTime = false;
                break;

        }
    }


    @Override
    public void netOrServiceError(String errorMsg) {
        // Closes the progress dialog opened by toPay before telling the user the request failed.
        DialogUtil.dismissProgess();
        ToastUtil.getInstance(this).shortToast("网络请求失败");

    }


    @Override
    public void reqAliOrderInfo(PinPPAliBean mBeen) {
        DialogUtil.dismissProgess();
        // A null bean shows an order error; a non-200 code only closes the progress dialog.
        if (mBeen != null) {
            if (mBeen.getCode() == RESPON_CODE_SUCCESSED) {
                // The charge data string goes to Pingpp, which runs the payment and reports back
                // through onActivityResult with Pingpp.REQUEST_CODE_PAYMENT. orderNo is kept only
                // on this path.
                String data = mBeen.getData().toString();
                orderNo = mBeen.getData().getOrderNo();
                Pingpp.createPayment(RechargeActivity.this, data, "YOUR_PINGPP_KEY");
            }

        } else {
            ToastUtil.getInstance(this).shortToast("订单生成错误");

        }

    }

    @Override
    public void reqWeChatOrderInfo(PinPPWeichatBean mBeen) {
        DialogUtil.dismissProgess();
        if (mBeen != null) {
            if (mBeen.getCode() == RESPON_CODE_SUCCESSED) {
                String data = mBeen.getData().toString();
                Pingpp.createPayment(RechargeActivity.this, data, "YOUR_PINGPP_KEY");
            }

        } else {
            ToastUtil.getInstance(this).shortToast("订单生成错误");

        }
    }

    /**
     * Result code handed back to the caller, together with the amount, when the success timer
     * finishes.
     */
    private static final int RESULTECODE = 17;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the Pingpp payment request that come back with RESULT_OK are handled;
        // all others are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                result = data.getExtras().getString("pay_result");
                /**
                 * 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg");
                // Success shows the non-cancelable dialog and starts the two-second timer that
                // closes the screen; "fail" takes no action here.
                if ("success".equals(result)) {
                    creatPaySuccessDialog();
                    countDownTimer.start();
                } else if ("fail".equals(result)) {


                } else if ("cancel".equals(result)) {
                    ToastUtils.ShowInShort(this, "支付已取消");
                } else if ("invalid".equals(result)) {
                    // An error_msg containing "wx_app_not_installed" goes to
                    // NotInstandAppUtils.instandWx; any other invalid result shows error_msg in a
                    // toast.
                    if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("wx_app_not_installed")) {
                        NotInstandAppUtils.instandWx(this);
                    } else {
                        ToastUtils.ShowInShort(this, errorMsg);
                    }
                }
            }
        }
    }

}
