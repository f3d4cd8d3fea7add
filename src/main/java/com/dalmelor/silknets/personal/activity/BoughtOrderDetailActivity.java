/*
 * Shows one purchased order's details and counts down the time left to pay for it. initComp reads
 * an order number and a role from the launching intent and requests the order through OrderApi on
 * a new thread, with the response handled on the main thread. A reply with code 200 is turned into
 * an order bean whose remaining seconds start a CountDownTimer and whose seller phone, when
 * present, makes the telephone row dial. Every failure path stores a text in the shared message
 * field and posts DEL_FAIL to the handler, which closes the progress dialog and shows that text as
 * a toast. onDestroy cancels the timer so no further ticks write to the view.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.personal.async.OrderApi;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BoughtOrderDetailActivity extends BaseActivity {

    /**
     * These are the keys a caller uses to put the order number (a String) and the role (an int)
     * into the intent that starts this screen.
     */
    public static String ORDERNO = "orderNo";
    public static String ROLE = "role";

    /**
     * These are the what codes for messages to the handler: DEL_DATA only closes the progress
     * dialog, while DEL_FAIL also shows the current message text.
     */
    private static final int DEL_DATA = 100;
    private static final int DEL_FAIL = 200;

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
    @Bind(R.id.txt_order_linkman)
    TextView txtOrderLinkman;
    @Bind(R.id.relative_order_linkman)
    RelativeLayout relativeOrderLinkman;
    @Bind(R.id.txt_order_telephone)
    TextView txtOrderTelephone;
    @Bind(R.id.relative_order_telephone)
    RelativeLayout relativeOrderTelephone;
    @Bind(R.id.txt_order_service_start)
    TextView txtOrderServiceStart;
    @Bind(R.id.relative_order_service_start)
    RelativeLayout relativeOrderServiceStart;
    @Bind(R.id.txt_order_service_end)
    TextView txtOrderServiceEnd;
    @Bind(R.id.relative_order_service_end)
    RelativeLayout relativeOrderServiceEnd;
    @Bind(R.id.txt_order_submit_date)
    TextView txtOrderSubmitDate;
    @Bind(R.id.relative_order_submit_date)
    RelativeLayout relativeOrderSubmitDate;
    @Bind(R.id.txt_order_number)
    TextView txtOrderNumber;
    @Bind(R.id.relative_order_number)
    RelativeLayout relativeOrderNumber;
    @Bind(R.id.txt_order_create)
    TextView txtOrderCreate;
    @Bind(R.id.relative_order_create)
    RelativeLayout relativeOrderCreate;
    @Bind(R.id.item_order_info_pay_btn)
    Button itemOrderInfoPayBtn;
    @Bind(R.id.item_order_info_undo_btn)
    Button itemOrderInfoUndoBtn;
    @Bind(R.id.txt_order_remainSeconds)
    TextView txtOrderRemainSeconds;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    //倒计时计算
    private static final long secondLevelValue = 1000;
    /**
     * The unit sizes in milliseconds work out to 60000 for a minute, 3600000 for an hour and
     * 86400000 for a day; getDifference peels off units from largest to smallest using them.
     */
    private static final long minuteLevelValue = 60 * secondLevelValue;
    private static final long hourLevelValue = 60 * minuteLevelValue;
    private static final long dayLevelValue = 24 * hourLevelValue;

    /**
     * Holds the order-detail request subscription that initOrderDetail adds.
     */
    CompositeSubscription compositeSubscription;
    private OrderApi orderApi;
    /**
     * This is written by the subscriber on each failure path and then read by the handler when it
     * shows the toast, so it must be set before DEL_FAIL is posted.
     */
    private String message = "网络错误,请稍后再试";
    /**
     * This is set by initView and read by onClick when it builds the dial URI.
     */
    String phoneNumber;
    private MyCount mc;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_bought_order_detail;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText(getString(R.string.orders_detail));
        llBackLayout.setOnClickListener(this);
        compositeSubscription = new CompositeSubscription();
        orderApi = new OrderApi();
        String orderNo = getIntent().getStringExtra(ORDERNO);
        // If the intent carries no role, role 1 is sent with the request.
        int role = getIntent().getIntExtra(ROLE, 1);
        initOrderDetail(orderNo, role);
    }

    @Override
    protected void initData(Intent defaultIntent) {

    }

    @Override
    protected void receiveData(Intent defaultIntent) {

    }

    @Override
    protected void restoreData(Intent savedInstanceState) {

    }

    /**
     * 初始化界面内容
     *
     * @param orderNo
     * @param role
     */
    private void initOrderDetail(String orderNo, int role) {
        // The progress dialog opened here is closed by onCompleted, by onError, or by the handler
        // on a DEL_FAIL message.
        DialogUtil.showProgess(BoughtOrderDetailActivity.this);
        // The request runs on a fresh thread, and its callbacks run on the main thread, so
        // initView and the timer can touch views directly.
        Subscription s = orderApi.orderDetail(orderNo, role)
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
                        message = "网络错误,请稍后再试";
                        // sendEmptyMessageAtTime takes an absolute uptime, and 20 ms of uptime has
                        // long passed, so the message is delivered as soon as the main looper
                        // reaches it.
                        handler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            int code = JSONUtils.getInt(responseStr, "code");
                            // Only a code of 200 counts as success. Any other code shows the
                            // server's own message text instead.
                            if (code == 200) {
                                JSONObject jsonObject = JSONUtils.getJsonObject(responseStr).getJSONObject("data");
                                PersonalOrderBean orderDetail = JSONUtils.JsonObject2Bean(jsonObject, PersonalOrderBean.class);
                                initView(orderDetail);
                            } else {
                                message = JSONUtils.getString(responseStr, "message");
                                handler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            message = "请稍后再试";
                            handler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                        }
                    }
                });

        compositeSubscription.add(s);
    }

    /**
     * 设置界面现实
     *
     * @param orderDetail
     */
    private void initView(PersonalOrderBean orderDetail) {
        // The countdown starts before the phone number is read, so it runs even when the phone
        // data is missing.
        timeCountdown(orderDetail.getRemainSeconds());
        phoneNumber = orderDetail.getOrderExt().getSellerPhoneNumber();
        // A null or empty phone leaves the telephone row without a listener, so tapping it does
        // nothing.
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            relativeOrderTelephone.setOnClickListener(this);
        }
    }

    /**
     * 订单倒计时
     *
     * @param countdownTime
     */
    private void timeCountdown(int countdownTime) {
        // The seconds value becomes the total length in milliseconds, and the timer ticks once per
        // second; for example, 90 seconds gives 90000 ms.
        mc = new MyCount(countdownTime * 1000, 1000);
        mc.start();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);  //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // When the payment window runs out, the remaining-time text is replaced with the
            // cancelled notice.
            txtOrderRemainSeconds.setText("订单已取消");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txtOrderRemainSeconds.setText("支付剩余时间:" + getDifference(millisUntilFinished));
        }
    }

    /**
     * Each unit is taken from what is left after the larger ones are removed. For example,
     * 90061000 ms gives 1 day, which leaves 3661000; then 1 hour, which leaves 61000; then 1
     * minute, which leaves 1000; then 1 second. The day part is left out when it is 0.
     */
    private static String getDifference(long period) {
        int day = getDay(period);
        int hour = getHour(period - day * dayLevelValue);
        int minute = getMinute(period - day * dayLevelValue - hour * hourLevelValue);
        int second = getSecond(period - day * dayLevelValue - hour * hourLevelValue - minute * minuteLevelValue);
        String result;
        if (day == 0) {
            result = hour + "时" + minute + "分" + second + "秒";
        } else {
            result = day + "天" + hour + "时" + minute + "分" + second + "秒";
        }
        return result;
    }

    /**
     * 得到天
     *
     * @param period 时间间隔(以毫秒为单位)
     * @return 天数
     */
    public static int getDay(long period) {
        // Integer division truncates, so only whole days are counted; 86399999 ms gives 0.
        return (int) (period / dayLevelValue);
    }

    /**
     * 得到小时
     *
     * @param period 时间间隔(以毫秒为单位)
     * @return 小时数
     */
    public static int getHour(long period) {
        return (int) (period / hourLevelValue);
    }

    /**
     * 得到分钟
     *
     * @param period 时间间隔(以毫秒为单位)
     * @return 分钟数
     */
    public static int getMinute(long period) {
        return (int) (period / minuteLevelValue);
    }

    /**
     * 得到秒
     *
     * @param period 时间间隔(以毫秒为单位)
     * @return 秒数
     */
    public static int getSecond(long period) {
        return (int) (period / secondLevelValue);
    }

    /**
     * This handler is attached to the looper of the thread that creates the activity, so the toast
     * is shown on the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_DATA:
                    DialogUtil.dismissProgess();
                    break;
                case DEL_FAIL:
                    DialogUtil.dismissProgess();
                    Toast.makeText(BoughtOrderDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Returning false tells the Handler the callback did not consume the message, so it
            // then passes it on to its own handleMessage as well.
            return false;
        }
    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_order_telephone://打电话
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // mc remains null when the order request never succeeded. When it was started, cancelling
        // stops ticks from updating the text view after the activity has been destroyed.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }
}
