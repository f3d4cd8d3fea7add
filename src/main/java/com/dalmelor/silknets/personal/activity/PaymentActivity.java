/*
 * Shows one order's summary, lets the user pick a payment channel and accept the rules, then asks
 * the server for a charge and hands it to the Ping++ SDK. initComp reads the intent extras, fills
 * in the summary and wires the listeners. onClick checks that a channel is chosen and the rules
 * box is ticked, then calls toPay for an order, or payDeposity when a deposit number was passed.
 * Both requests run off the main thread and report back on it, with failures going through the
 * handler. The SDK's result arrives in onActivityResult, which opens PaymentCompleteActivity on
 * success or failure and finishes this screen.
 */
package com.dalmelor.silknets.personal.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.Pingpp;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.activity.RuleActivity;
import com.dalmelor.silknets.common.ui.CommonDialog;
import com.dalmelor.silknets.common.ui.CustomNestRadioGroup;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.chatkit.ImageLoadUtils;
import com.dalmelor.silknets.personal.async.PaymentApi;
import com.dalmelor.silknets.personal.bean.OrderTitleGroupBean;
import com.dalmelor.silknets.personal.bean.PaymentRequest;
import com.dalmelor.silknets.personal.util.OrderStatusUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The class is also the click listener for the pay button, the back layout and the rule link, all
 * handled by the onClick switch below.
 */
public class PaymentActivity extends BaseActivity {
    /**
     * 支付请求实体
     */
    public static String PAYMENTORDER = "paymentRequest";
    /**
     * 订单实体
     */
    public static final String ORDERTITLEGROUP = "orderTitleGroup";
    /**
     * Intent key for a deposit number. When it is present, the screen pays a deposit instead of
     * the order and changes its title.
     */
    public static final String DEPOSITNO = "depositNo";
    /**
     * Intent key for a boolean that is only read in onActivityResult and passed on unchanged to
     * PaymentCompleteActivity, defaulting to false.
     */
    public static final String ISFROMORDERDETAIL = "isfromorderdetail";

    /**
     * Read from the intent in initData. onClick writes the chosen channel into it just before the
     * request is sent.
     */
    PaymentRequest paymentRequest;
    @Bind(R.id.item_order_info_avatar_sdv)
    SimpleDraweeView itemOrderInfoAvatarSdv;
    @Bind(R.id.item_order_info_status_tv)
    TextView itemOrderInfoStatusTv;
    @Bind(R.id.item_order_info_username_tv)
    TextView itemOrderInfoUsernameTv;
    @Bind(R.id.item_order_info_trip_sdv)
    SimpleDraweeView itemOrderInfoTripSdv;
    @Bind(R.id.item_order_info_price_tv)
    TextView itemOrderInfoPriceTv;
    @Bind(R.id.item_order_info_name_tv)
    TextView itemOrderInfoNameTv;
    @Bind(R.id.item_order_info_type_tv)
    TextView itemOrderInfoTypeTv;
    @Bind(R.id.item_order_info_phone_tv)
    TextView itemOrderInfoPhoneTv;
    @Bind(R.id.item_order_info_rl)
    RelativeLayout itemOrderInfoRl;
    @Bind(R.id.txt_alipay_name)
    TextView txtAlipayName;
    @Bind(R.id.txt_wx_name)
    TextView txtWxName;
    @Bind(R.id.to_payment_bt)
    Button toPaymentBt;
    @Bind(R.id.payment_rg)
    CustomNestRadioGroup paymentRg;
    @Bind(R.id.alipay_rb)
    RadioButton alipayRb;
    @Bind(R.id.wx_rb)
    RadioButton wxRb;
    @Bind(R.id.alipay_rl)
    RelativeLayout alipayRl;
    @Bind(R.id.wx_rl)
    RelativeLayout wxRl;
    @Bind(R.id.img_payment_alipay)
    ImageView imgPaymentAlipay;
    @Bind(R.id.img_payment_wx)
    ImageView imgPaymentWx;
    @Bind(R.id.payment_rule_cb)
    CheckBox paymentRuleCb;
    @Bind(R.id.txt_agree_rule_detail)
    TextView txtAgreeRuleDetail;
    /**
     * Stays null until a payment radio button is checked, and onClick refuses to pay while it is
     * null. Otherwise it holds "alipay", "wx" or "upacp".
     */
    String channel;
    OrderTitleGroupBean orderTitleGroupBean;
    @Bind(R.id.txt_upacp_name)
    TextView txtUpacpName;
    @Bind(R.id.upacp_rb)
    RadioButton upacpRb;
    @Bind(R.id.img_payment_upacp)
    ImageView imgPaymentUpacp;
    @Bind(R.id.upacp_rl)
    RelativeLayout upacpRl;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    CompositeSubscription compositeSubscription;
    PaymentApi paymentApi;

    /**
     * Text shown by the handler's failure case. It starts as the network error text and is
     * overwritten by the server's message field when a response code is not 200.
     */
    String message = "网络异常,请稍后再试";
    /**
     * Copied from the payment request in initData and forwarded to PaymentCompleteActivity on
     * success or failure.
     */
    String orderNo;
    /**
     * Null or empty means an ordinary order payment. Any other value selects the deposit request,
     * the deposit title and role 1 on completion.
     */
    String depositNo;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_payment;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText(getString(R.string.pay_orders));

        // initData must run before initView because initView reads depositNo to choose the title.
        // Both methods write to bound views, so they rely on binding having already happened.
        initData(getIntent());
        initView();
        // Created before any listener is set, because toPay and payDeposity add their
        // subscriptions to it when the pay button is tapped.
        compositeSubscription = new CompositeSubscription();
        paymentApi = new PaymentApi();
        // Tapping anywhere on a payment row checks its radio button, which fires the group
        // listener below and sets channel.
        alipayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayRb.setChecked(true);
            }
        });
        wxRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxRb.setChecked(true);
            }
        });
        upacpRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upacpRb.setChecked(true);
            }
        });
        paymentRg.setOnCheckedChangeListener(new CustomNestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomNestRadioGroup group, int checkedId) {
                group.check(checkedId);
                // Maps the checked id to the channel string sent with the request. Any other id
                // leaves channel unchanged.
                switch (checkedId) {
                    case R.id.alipay_rb:
                        channel = "alipay";
                        break;
                    case R.id.wx_rb:
                        channel = "wx";
                        break;
                    case R.id.upacp_rb:
                        channel = "upacp";
                        break;
                }
            }
        });
        // These three views share the onClick switch defined below.
        toPaymentBt.setOnClickListener(this);
        llBackLayout.setOnClickListener(this);
        txtAgreeRuleDetail.setOnClickListener(this);
    }

    /**
     * Does nothing when no order came in with the intent, so the layout's own defaults stay
     * visible.
     */
    private void initView() {
        if (null != orderTitleGroupBean) {
            ImageLoadUtils.loadUserAvatar(itemOrderInfoAvatarSdv,orderTitleGroupBean.getSellerAvator());
            itemOrderInfoUsernameTv.setText(orderTitleGroupBean.getSellerNickname());
            itemOrderInfoTripSdv.setImageURI(Uri.parse(orderTitleGroupBean.getIntroImg()));
            // The amount is kept in hundredths, so 12345 reaches the format as 123.45.
            itemOrderInfoPriceTv.setText(String.format(getString(R.string.float_money_text), (orderTitleGroupBean.getAmount() / 100f)));
            itemOrderInfoNameTv.setText(orderTitleGroupBean.getTitle());
            // Types above 4 (for example 5) show the route from the destination title. Types up to
            // 4 get their label from OrderStatusUtils.
            if (orderTitleGroupBean.getType() > 4) {
                itemOrderInfoTypeTv.setText("路线：" + orderTitleGroupBean.getDestinationTitle());
            } else {
                itemOrderInfoTypeTv.setText(OrderStatusUtils.getTypeTxt(this, orderTitleGroupBean.getType()));
            }
            itemOrderInfoPhoneTv.setText(String.format(getResources().getString(R.string.order_guide_phone), orderTitleGroupBean.getSellerPhoneNumber()));
            // A deposit number replaces the title set in initComp.
            if (!StringUtils.isEmpty(depositNo)) {
                txtTitleContent.setText("支付押金");
            }
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void initData(Intent intent) {
        // Both objects arrive as Serializable extras. A missing extra yields null, which this
        // method and initView check before use.
        paymentRequest = (PaymentRequest) intent.getSerializableExtra(PAYMENTORDER);
        Log.d("paymentRequest", String.valueOf(paymentRequest));
        depositNo = intent.getStringExtra(DEPOSITNO);
        orderTitleGroupBean = (OrderTitleGroupBean) intent.getSerializableExtra(ORDERTITLEGROUP);
        if (null != paymentRequest) {
            orderNo = paymentRequest.getOrderNo();
            // The button shows the request amount in hundredths, so 5000 reaches the format as
            // 50.0.
            toPaymentBt.setText(String.format(getString(R.string.payment_confirm_pay_text), (paymentRequest.getAmount() / 100f)));
        }
    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_agree_rule_detail:
                Intent intent = new Intent(this, RuleActivity.class);
                startActivity(intent);
                break;
            case R.id.to_payment_bt:
                // The checks run in order, channel first and then the rules box. A request is sent
                // only when both pass.
                if (null == channel) {
                    Toast.makeText(getApplicationContext(), "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                } else if (!paymentRuleCb.isChecked()) {
                    Toast.makeText(getApplicationContext(), "须同意勾选《马踏飞燕平台规则》后继续", Toast.LENGTH_SHORT).show();
                } else {
                    paymentRequest.setChannel(channel);
                    // With no deposit number the order is paid. Otherwise the deposit request is
                    // sent, carrying depositNo.
                    if (StringUtils.isEmpty(depositNo)) {
                        toPay(paymentRequest);
                    } else {
                        payDeposity(paymentRequest);
                    }
                }
                break;
            case R.id.ll_back_layout:
                goBack();
                break;
        }
    }

    /**
     * Asks before leaving. The positive button, labelled cancel, only closes the dialog. The
     * negative button, labelled confirm, closes it and finishes the activity.
     */
    private void goBack() {
        CommonDialog dialog = null;
        if (null == dialog) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setMessage("是否放弃支付?");
            builder.setTitle("提示");
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog = builder.create();
        }
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses show the abandon-payment confirmation instead of the default key handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate returns, so every @Bind field is null until
        // this line runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 支付订单
     *
     * @param paymentRequest
     */
    private void toPay(PaymentRequest paymentRequest) {
        // Removing the listener blocks repeat taps while the request is pending. The handler's
        // failure case or onActivityResult attaches it again.
        toPaymentBt.setOnClickListener(null);
        DialogUtil.showProgess(this, "获取支付信息中...");
        // The request runs on a new thread and its callbacks arrive on the main thread, so they
        // can update dialogs and views.
        Subscription subscriptiono = paymentApi.toPay(paymentRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Closes the progress dialog when the stream finishes after onNext has
                        // handled the response.
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        // Network or stream errors show the current message text (the network
                        // error text unless a server message replaced it) and re-enable the
                        // button.
                        handler.sendEmptyMessageAtTime(200, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            if (responseStr != null) {
                                // Only code 200 counts as success. The data object is passed as a
                                // JSON string to Pingpp.createPayment, and its outcome comes back
                                // through onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
                                if (JSONUtils.getJsonObject(responseStr).getInt("code") == 200) {
                                    String data = JSONUtils.getJsonObject(responseStr).getJSONObject("data").toString();
                                    // 调用 Ping++ SDK 发起支付
                                    Pingpp.createPayment(PaymentActivity.this, data,"YOUR_PINGPP_KEY");

                                } else {
                                    // The server's own error text replaces message before the
                                    // handler shows it.
                                    message = JSONUtils.getJsonObject(responseStr).getString("message");
                                    handler.sendEmptyMessageAtTime(200, 20);
                                }
                            } else {
                                handler.sendEmptyMessageAtTime(200, 20);
                            }
                        } catch (Exception e) {
                            // Parsing errors, such as a missing code or data field, fall back to
                            // the same failure path as a null response.
                            e.printStackTrace();
                            LogUtils.e("ss", "call: " + e);
                            handler.sendEmptyMessageAtTime(200, 20);
                        }
                    }
                });
        compositeSubscription.add(subscriptiono);

    }

    /**
     * 支付押金
     *
     * @param paymentRequest
     */
    private void payDeposity(PaymentRequest paymentRequest) {
        // Follows the same flow as toPay, but the request also carries depositNo. The button is
        // disabled here and re-enabled by the handler or by onActivityResult.
        toPaymentBt.setOnClickListener(null);
        DialogUtil.showProgess(this, "获取支付信息中...");
        Subscription subscription = paymentApi.payDeposity(paymentRequest, depositNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        handler.sendEmptyMessageAtTime(200, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            if (responseStr != null) {
                                if (JSONUtils.getJsonObject(responseStr).getInt("code") == 200) {
                                    String data = JSONUtils.getJsonObject(responseStr).getJSONObject("data").toString();
                                    // 调用 Ping++ SDK 发起支付
                                    Pingpp.createPayment(PaymentActivity.this, data,"YOUR_PINGPP_KEY");
                                } else {
                                    message = JSONUtils.getJsonObject(responseStr).getString("message");
                                    handler.sendEmptyMessageAtTime(200, 20);
                                }
                            } else {
                                handler.sendEmptyMessageAtTime(200, 20);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("ss", "call: " + e);
                            handler.sendEmptyMessageAtTime(200, 20);
                        }
                    }
                });
        compositeSubscription.add(subscription);

    }

    /**
     * 处理回调消息
     */
    private Handler handler = new Handler(new Handler.Callback() {
        // The handler is created as a field while the activity is built on the main thread, so
        // this callback runs there. Case 200 is the failure path for both requests: it hides the
        // progress dialog, shows message and attaches the pay button listener again. Returning
        // false lets Handler's own handleMessage run afterwards.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    DialogUtil.dismissProgess();
                    Toast.makeText(PaymentActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 200:
                    DialogUtil.dismissProgess();
                    Toast.makeText(PaymentActivity.this, message, Toast.LENGTH_SHORT).show();
                    toPaymentBt.setOnClickListener(PaymentActivity.this);
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    //onActivityResult 获取支付结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay button is re-enabled for any returning activity, not only the payment flow.
        super.onActivityResult(requestCode, resultCode, data);

        toPaymentBt.setOnClickListener(this);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only results for the payment request code that come back with RESULT_OK are handled.
            // Other results do nothing beyond re-enabling the button.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                data.getExtras().getString("extra_msg");
                /** 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 显示错误信息
                 * */
                if ("success".equals(result)) {
                    // Success and fail both open PaymentCompleteActivity with the order number,
                    // the forwarded flag and a role of 2 for an order or 1 for a deposit, then
                    // finish. The fail branch also passes error_msg.
                    Intent intent = new Intent(this, PaymentCompleteActivity.class);
                    intent.putExtra(PaymentCompleteActivity.ORDERNO, orderNo);
                    intent.putExtra(ISFROMORDERDETAIL,getIntent().getBooleanExtra(ISFROMORDERDETAIL,false));
                    if (StringUtils.isEmpty(depositNo)) {
                        intent.putExtra("role", 2);
                    } else {
                        intent.putExtra("role", 1);
                    }
                    startActivity(intent);
                    finish();
                } else if ("fail".equals(result)) {
                    Intent intent = new Intent(this, PaymentCompleteActivity.class);
                    intent.putExtra(PaymentCompleteActivity.ORDERNO, orderNo);
                    intent.putExtra(ISFROMORDERDETAIL,getIntent().getBooleanExtra(ISFROMORDERDETAIL,false));
                    if (StringUtils.isEmpty(depositNo)) {
                        intent.putExtra("role", 2);
                    } else {
                        intent.putExtra("role", 1);
                    }
                    intent.putExtra(PaymentCompleteActivity.MESSAGE, errorMsg);
                    startActivity(intent);
                    finish();
                } else if ("cancel".equals(result)) {
                    // Cancel and invalid keep the user on this screen, where the re-enabled button
                    // allows another attempt.
                    ToastUtils.ShowInShort(this, "支付已取消");
                } else if ("invalid".equals(result)) {
                    ToastUtils.ShowInShort(this, errorMsg);
                }
            }
        }
    }

}
