/*
 * Shows a summary of a local trip product and collects a date, a phone number with country code
 * and remarks to book it, then hands the created order to the payment screen. initComp reads the
 * product bean and id from the launching Intent, fills the summary and sets a default date of
 * today plus the product's advance days. The date picker and country-code list return through
 * onActivityResult into startDate and countryCode. The pay button validates input, builds an
 * OrderingBean and calls ording, which either opens PaymentActivity or routes an error text
 * through message and handler to a toast.
 */
package com.dalmelor.silknets.local.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.activity.DayPickerActivity;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.chatkit.ImageLoadUtils;
import com.dalmelor.silknets.local.apis.LocalOrderApi;
import com.dalmelor.silknets.local.bean.LocalTripDetailBean;
import com.dalmelor.silknets.local.bean.OrderingBean;
import com.dalmelor.silknets.local.bean.OrderingDetail;
import com.dalmelor.silknets.personal.activity.PaymentActivity;
import com.dalmelor.silknets.personal.bean.OrderTitleGroupBean;
import com.dalmelor.silknets.personal.bean.PaymentRequest;
import com.dalmelor.silknets.personal.util.CountryCodeActivity;
import com.dalmelor.silknets.personal.util.OrderStatusUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderReserveActivity extends BaseActivity {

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
    @Bind(R.id.reserve_date_tv)
    TextView reserveDateTv;
    @Bind(R.id.reserve_date_ll)
    LinearLayout reserveDateLl;
    @Bind(R.id.reserve_phone_et)
    EditText reservePhoneEt;
    @Bind(R.id.reserve_phone_ll)
    LinearLayout reservePhoneLl;
    @Bind(R.id.local_detail_price_text)
    TextView localDetailPriceText;
    @Bind(R.id.local_detail_price)
    TextView localDetailPrice;
    @Bind(R.id.local_detail_pay)
    TextView localDetailPay;
    @Bind(R.id.reserve_remarks_et)
    EditText reserveRemarksEt;
    @Bind(R.id.reserve_phone_code_tv)
    TextView reservePhoneCodeTv;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;


    /**
     * Collects every request subscription started by ording.
     */
    CompositeSubscription mCompositeSubscription;
    LocalOrderApi localOrderApi;
    /**
     * Dial prefix prepended to the typed number. +86 is the only prefix for which the number's
     * format is checked before ordering, and the value is replaced by the country-code screen's
     * result.
     */
    String countryCode = "+86";
    /**
     * Intent extra keys under which the launcher passes the serialized LocalTripDetailBean and the
     * product id.
     */
    public static String ORDER_DETAIL = "localTripDetail";
    public static String TRAVEID = "traveId";
    private LocalTripDetailBean localTripDetailBean;

    String travelId;
    OrderingBean orderingBean;
    /**
     * Error text shared between the request callbacks and handler: it is set just before message
     * 200 is sent and read when the toast is shown.
     */
    String message;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_order_reserve;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText(getString(R.string.reserve));
        mCompositeSubscription = new CompositeSubscription();
        localOrderApi = new LocalOrderApi();
        reserveDateLl.setOnClickListener(this);
        localDetailPay.setOnClickListener(this);
        llBackLayout.setOnClickListener(this);
        reservePhoneCodeTv.setOnClickListener(this);
        // The bean may be absent, in which case the summary stays empty and preDays stays 0, so
        // the default date becomes today.
        localTripDetailBean = (LocalTripDetailBean) getIntent().getSerializableExtra(ORDER_DETAIL);
        travelId = getIntent().getStringExtra(TRAVEID);
        if (localTripDetailBean != null) {
            // The avatar is set from the raw URL and then also handed to
            // ImageLoadUtils.loadUserAvatar for the same view.
            itemOrderInfoAvatarSdv.setImageURI(Uri.parse(localTripDetailBean.getIconUrl()));
            ImageLoadUtils.loadUserAvatar(itemOrderInfoAvatarSdv, localTripDetailBean.getIconUrl());
            // The first image is used as the trip picture, so the bean needs at least one image.
            itemOrderInfoTripSdv.setImageURI(Uri.parse(localTripDetailBean.getImages().get(0)));
            // A price of exactly 0 shows the no-charge text in both price views; any other value
            // is formatted with float_money_text.
            if (localTripDetailBean.getPrice() == 0) {
                itemOrderInfoPriceTv.setText(getString(R.string.float_money_text_jlkf_no_money));
                localDetailPrice.setText(getString(R.string.float_money_text_jlkf_no_money));
            } else {
                itemOrderInfoPriceTv.setText(String.format(getResources().getString(R.string.float_money_text), localTripDetailBean.getPrice()));
                localDetailPrice.setText(String.format(getResources().getString(R.string.float_money_text), localTripDetailBean.getPrice()));
            }
            itemOrderInfoNameTv.setText(localTripDetailBean.getTitle());
            if (localTripDetailBean != null) {
                if (!StringUtils.isEmpty(localTripDetailBean.getPhone())) {
                    itemOrderInfoPhoneTv.setText("联系电话:" + localTripDetailBean.getPhone());
                }
            }
            itemOrderInfoUsernameTv.setText(localTripDetailBean.getName());
            itemOrderInfoTypeTv.setText(OrderStatusUtils.getTypeTxt(this, localTripDetailBean.getProductType()));
            // preDays must be read before setDefaulDay below, which uses it to compute the default
            // startDate.
            preDays = localTripDetailBean.getPreDays();
        }
        setDefaulDay();
    }

    @Override
    protected void restoreData(Intent savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the @Bind fields are null before
        // this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //日期选择
            case R.id.reserve_date_ll:
                // Request code 2 matches the date branch in onActivityResult. BeginDay carries the
                // current choice, and startDate carries today plus preDays, computed afresh on
                // each click.
                Intent intent2 = new Intent();
                intent2.setClass(this, DayPickerActivity.class);
                intent2.putExtra("ViewType", 2);
                intent2.putExtra("dayPicker_type", DayPickerActivity.DAYPICKERTYPE_FLIGHT_ONE_WAY);
                intent2.putExtra("BeginDay", startDate);
                intent2.putExtra("startDate", getDateStr(DateUtils.getTodayByYear(), preDays));
                startActivityForResult(intent2, 2);
                break;
            case R.id.reserve_phone_code_tv:
                // The answer is recognised in onActivityResult by its resultCode
                // RESULT_COUNTRY_CODE, not by the request code 9999.
                Intent intent = new Intent(this, CountryCodeActivity.class);
                startActivityForResult(intent, 9999);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.local_detail_pay:
                // The checks run in order, and the first failure shows a toast and stops: an empty
                // phone, then the mobile-number format for +86 only, then an empty date.
                if (StringUtils.isEmpty(reservePhoneEt.getText().toString().trim())) {
                    ToastUtils.ShowInShort(this, "请输入手机号码");
                    return;
                }
                if (countryCode.equals("+86")) {
                    if (!StringUtils.isMobileNO(reservePhoneEt.getText().toString().trim())) {
                        ToastUtils.ShowInShort(this, "请检查手机号码是否正确");
                        return;
                    }
                }
                if (reserveDateTv.getText().toString().isEmpty()) {
                    ToastUtils.ShowInShort(this, "请选择日期");
                    return;
                }
                orderingBean = new OrderingBean();
                orderingBean.setProductId(travelId);
                orderingBean.setLastUpdateTime(localTripDetailBean.getUpdateTime());
                orderingBean.setAppointmentTime(startDate);
                // Prefix and number are joined with no separator, so the result is +86 followed
                // directly by the trimmed digits.
                orderingBean.setPhoneNumber(countryCode + reservePhoneEt.getText().toString().trim());
                orderingBean.setClientName("mtfy-android");
                orderingBean.setBusiType("mtfy-tourist-travel-ordering");
                orderingBean.setType(localTripDetailBean.getProductType());
                orderingBean.setRemarks(reserveRemarksEt.getText().toString().trim());
                ording(orderingBean);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog, runs the ordering request on a new thread and delivers its results
     * on the main thread. The dialog is closed in onCompleted or onError, and a failed request or
     * a non-200 code ends in a toast through handler.
     */
    private void ording(OrderingBean orderingBean) {
        DialogUtil.showProgess(this);
        Subscription subscribe = localOrderApi.ordering(orderingBean).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        message = "请求错误,请稍后再试";
                        // Posts message 200 to handler, which closes the dialog again and toasts
                        // message on the main thread.
                        handler.sendEmptyMessageAtTime(200, 20);
                    }

                    @Override
                    public void onNext(String BResponse) {
                        try {
                            // Only code 200 in the JSON body counts as success; any other code
                            // shows the body's message field.
                            int code = JSONUtils.getInt(BResponse, "code");
                            if (code == 200) {
                                String dataStr = JSONUtils.getString(BResponse, "data");

                                LogUtils.e("pay", dataStr);
                                Gson gson = new Gson();
                                OrderingDetail orderingDetail = gson.fromJson(dataStr, OrderingDetail.class);
                                // Without an order number the screen stays open and nothing is
                                // shown, and the progress dialog is then closed by onCompleted.
                                if (orderingDetail.getOrderNo() == null || orderingDetail.getOrderNo().isEmpty()) {
                                    return;
                                }
                                PaymentRequest paymentRequest = new PaymentRequest();
                                paymentRequest.setOrderNo(orderingDetail.getOrderNo());
                                paymentRequest.setAmount(orderingDetail.getAmount());
                                paymentRequest.setCurrency(orderingDetail.getCurrency());
                                OrderTitleGroupBean orderTitleGroupBean = new OrderTitleGroupBean();
                                orderTitleGroupBean.setIntroImg(localTripDetailBean.getImages().get(0));
                                orderTitleGroupBean.setSellerAvator(localTripDetailBean.getIconUrl());
                                orderTitleGroupBean.setSellerNickname(localTripDetailBean.getName());
                                orderTitleGroupBean.setSellerPhoneNumber(localTripDetailBean.getPhone());
                                orderTitleGroupBean.setType(localTripDetailBean.getProductType());
                                orderTitleGroupBean.setTitle(localTripDetailBean.getTitle());
                                // The display amount is the product price in hundredths, truncated
                                // toward zero: a price of 12.5 gives 1250. The payable amount
                                // itself comes from the server through paymentRequest.
                                orderTitleGroupBean.setAmount((int) (localTripDetailBean.getPrice() * 100));
                                Intent intent = new Intent(OrderReserveActivity.this, PaymentActivity.class);
                                intent.putExtra(PaymentActivity.PAYMENTORDER, paymentRequest);
                                intent.putExtra("orderTitleGroup", orderTitleGroupBean);
                                startActivity(intent);
                                // Closing this screen after starting payment means backing out of
                                // payment does not return to the reservation form.
                                finish();
                            } else {
                                message = JSONUtils.getString(BResponse, "message");
                                handler.sendEmptyMessageAtTime(200, 20);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed, so no toast appears, and the
                            // dialog is left to onCompleted.
                            e.printStackTrace();
                        }
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 默认日期为当天加上提前预订天数
     */
    private void setDefaulDay() {
        // Uses the same today-plus-preDays value that the picker receives as startDate; for
        // example, preDays 3 gives the date three days after today in yyyy-MM-dd form.
        startDate = getDateStr(DateUtils.getTodayByYear(), preDays);
        reserveDateTv.setText(startDate);
    }

    private String startDate = "";//开始日期
    int preDays;

    /**
     * day must be in yyyy-MM-dd form. If parsing fails, nowDate stays null and the getTime call
     * below throws NullPointerException.
     */
    public String getDateStr(String day, int dayAddNum) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date nowDate = null;
        try {
            nowDate = df.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The (long) cast keeps the product from overflowing int: 25 days is 2,160,000,000 ms,
        // above Integer.MAX_VALUE of 2,147,483,647. A negative dayAddNum moves the date back.
        Date newDate2 = new Date(nowDate.getTime() + (long) dayAddNum * 24 * 60 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(newDate2);
    }

    /**
     * Created with the activity on the main thread, so error paths from the request callbacks can
     * show their toast here. Only what 200 is handled, and returning false lets Handler also run
     * its own handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    DialogUtil.dismissProgess();
                    Toast.makeText(OrderReserveActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data leaves the current date and country code unchanged.
        if (data != null) {
            //出发日期
            if (requestCode == 2) {
                // The local startDate shadows the field, and only a non-empty value replaces
                // this.startDate and the shown date.
                String startDate = data.getStringExtra("BeginDay");
                if (!StringUtils.isEmpty(startDate)) {
                    this.startDate = startDate;
                    reserveDateTv.setText(startDate);
                }
            }
            // Checked on resultCode alone, whatever the requestCode. countryNumber becomes both
            // the label and the prefix used in the phone check and in the ordered number, so any
            // value other than +86 skips the format check.
            if (resultCode == CountryCodeActivity.RESULT_COUNTRY_CODE) {
                Bundle b = data.getExtras();
                b.getString("countryName");
                String number = b.getString("countryNumber");
                reservePhoneCodeTv.setText(number);
                countryCode = number;

            }
        }
    }
}
