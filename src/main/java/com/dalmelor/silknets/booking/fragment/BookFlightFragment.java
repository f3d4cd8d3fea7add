/*
 * Runs a flight search form: the user picks the departure and destination cities and the travel
 * dates in other activities, whose results return through onActivityResult and update both the
 * fields and the labels. Switching between one-way and round-trip in the subtitle view runs an
 * animation that slides an overlay over the return-date panel, and the submit button opens a
 * filter popup. A store and an action creator follow the fragment's lifecycle. The chosen cities
 * persist in shared preferences under two keys. A separate pay path signs an order string, runs
 * PayTask on a worker thread, and posts the raw result to a Handler that shows a toast.
 */
package com.dalmelor.silknets.booking.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.booking.action.BookActionCreator;
import com.dalmelor.silknets.booking.activity.BookActivity;
import com.dalmelor.silknets.booking.store.BookHotelStore;
import com.dalmelor.silknets.citypicker.CityPickerActivity;
import com.dalmelor.silknets.common.activity.DayPickerActivity;
import com.dalmelor.silknets.common.ui.FlightFlipCityView;
import com.dalmelor.silknets.common.ui.FlightSiftPopView;
import com.dalmelor.silknets.common.ui.FlightSubTitleView;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Acts as the listener for plain clicks (onClick), for taps on the two city labels (cityClick) and
 * for the one-way/round-trip choice (onSelected).
 */
public class BookFlightFragment extends BaseFragment implements View.OnClickListener, FlightFlipCityView.FlightCityClickListener, FlightSubTitleView.FlightSTSListener {

    private View rootView;

    /**
     * pay() stops and shows a warning dialog when any one of these three constants is empty;
     * RSA_PRIVATE is also the key that sign() passes to SignUtils.
     */
    public static final String PARTNER = "";
    public static final String RSA_PRIVATE = "";
    public static final String SELLER = "seller@shop.example";
    /**
     * Created the first time the submit button is clicked, reused on later clicks, then dismissed
     * and dropped in onDestroy.
     */
    FlightSiftPopView pop;

    private BookHotelStore mStore;
    private BookActionCreator mActionCreater;

    /**
     * Stays 0 until the first layout pass measures roundWayBackDayRl. It is the distance the
     * overlay slides, so a toggle made before layout animates over 0 pixels.
     */
    private int backView_width = 0;
    //开始日期
    private String startDate = "";
    //结束日期
    private String returnDate = "";
    /**
     * Starts true. It decides which day picker mode and request code pickDate uses, and which way
     * hideReturnDate slides the overlay.
     */
    private boolean isFlightOneWay = true;
    private long animationDuration = 300;
    /**
     * Set when the slide animation starts and cleared when it ends; while it is true, onClick
     * returns at once, so no click reaches the date panels mid-slide.
     */
    private boolean isAnimationShowing = false;

    private String startCity;
    private String endCity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and the action creator are built only once per instance, but their onCreate
        // still runs on every call.
        if (mStore == null) {
            mStore = new BookHotelStore(mContext, this.getClass().getSimpleName());
            mActionCreater = new BookActionCreator();
        }
        mStore.onCreate();
        mActionCreater.onCreate();
    }


    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }


    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_book_module_book_flight, container, false);
        // Binding has to come before initViews, because initViews reads the bound view fields
        // right away.
        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }


    @Bind(R.id.btn_book_flight_back)
    ImageView btnBookFlightBack;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.flight_subtitle)
    FlightSubTitleView flightSubtitle;
    @Bind(R.id.flight_flipcity)
    FlightFlipCityView flightFlipcity;
    @Bind(R.id.img_round_way_day_left)
    ImageView imgRoundWayDayLeft;
    @Bind(R.id.txt_round_way_day)
    TextView txtRoundWayDay;
    @Bind(R.id.txt_round_way_dayly)
    TextView txtRoundWayDayly;
    @Bind(R.id.round_way_day_rl)
    RelativeLayout roundWayDayRl;
    @Bind(R.id.txts_round_way_day_right)
    TextView txtsRoundWayDayRight;
    @Bind(R.id.txt_round_way_day_right)
    TextView txtRoundWayDayRight;
    @Bind(R.id.txt_round_way_dayly_right)
    TextView txtRoundWayDaylyRight;
    @Bind(R.id.round_way_back_day_rl)
    RelativeLayout roundWayBackDayRl;
    @Bind(R.id.flight_submit_tv)
    TextView flightSubmitTv;
    @Bind(R.id.txts_hide_day_right)
    TextView txtsHideDayRight;
    @Bind(R.id.txt_hide_day_right)
    TextView txtHideDayRight;
    @Bind(R.id.txt_hide_dayly_right)
    TextView txtHideDaylyRight;
    @Bind(R.id.hide_back_day_rl)
    RelativeLayout hideBackDayRl;
    @Bind(R.id.relative_search_result_title)
    RelativeLayout relativeSearchResultTitle;

    /**
     * Fills the default dates first, then registers this fragment as the listener on the city
     * view, the subtitle view and the clickable panels, and finally restores the saved cities.
     */
    private void initViews() {
        setDefaulDay();
        flightFlipcity.setCityClickListener(this);
        flightSubtitle.setSelectedListener(this);
        roundWayDayRl.setOnClickListener(this);
        flightSubmitTv.setOnClickListener(this);
        btnBookFlightBack.setOnClickListener(this);
        roundWayBackDayRl.setOnClickListener(this);
        // The width is known only after layout. The listener is never removed, so backView_width
        // is refreshed on each layout pass, and the null check covers passes that come after
        // unbind has cleared the field.
        roundWayBackDayRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (roundWayBackDayRl != null) {
                    backView_width = roundWayBackDayRl.getWidth();
                }
            }
        });


        // init city start or target

        startCity = ShareprefUtils.getString(mContext, "flightstartcity", mContext.getString(R.string.flight_default_start_city));
        // When nothing has been saved under a key, the matching default city string resource is
        // shown instead.
        endCity = ShareprefUtils.getString(mContext, "flighttargetcity", mContext.getString(R.string.flight_default_target_city));
        flightFlipcity.setLeftTvText(startCity);
        flightFlipcity.setRightTvText(endCity);

    }

    // 设置开始时间 默认结束时间 为开始时间+3
    private void setDefaulDay() {
        // The label shows substring(5, 10), which is characters 5 through 9, so startDate must be
        // at least 10 characters long or this throws.
        startDate = DateUtils.getTodayByYear();
        txtRoundWayDay.setText(startDate.substring(5, 10));
        txtRoundWayDayly.setText(DateUtils.getDayOnWeek(mContext, startDate));
        // The return date is computed from startDate, so this call must come after startDate has
        // been assigned.
        setDefaultReturnDate();
    }


    @Override
    public void onClick(View v) {
        if (isAnimationShowing) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_book_flight_back:
                // Going back works only when the host is a BookActivity; with any other host the
                // click does nothing.
                if (mContext instanceof BookActivity) {
                    ((BookActivity) mContext).goBack();
                }
                break;
            case R.id.round_way_day_rl:
            // Both date panels open the same picker; the mode comes from isFlightOneWay and not
            // from which panel was tapped.
            case R.id.round_way_back_day_rl:
                pickDate(isFlightOneWay);
                break;
            case R.id.flight_submit_tv:
                if (pop == null) {
                    pop = new FlightSiftPopView(mActivity);
                }
                pop.showPop();
                break;


            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mStore.onDestroy();
        mActionCreater.onDestroy();
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
            }
            pop = null;
        }
        // Clears the bound view fields, so nothing after this line may touch them.
        ButterKnife.unbind(this);
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With null data nothing is updated. resultCode is not checked, so only requestCode and
        // the extras decide what changes.
        if (data != null) {
            // Request codes 3 and 4 match the ones cityClick sends: 3 is the departure city (left
            // label) and 4 is the destination (right label).
            if (requestCode == 3) {
                String sCity = data.getStringExtra("picked_city_code_key");
                // An empty or missing city keeps the previous one; a non-empty one updates the
                // label and the saved preference together.
                if (!StringUtils.isEmpty(sCity)) {
                    startCity = sCity;
                    flightFlipcity.setLeftTvText(startCity);
                    ShareprefUtils.saveString(mContext, "flightstartcity", startCity);
                }
            } else if (requestCode == 4) {
                String eCity = data.getStringExtra("picked_city_code_key");
                if (!StringUtils.isEmpty(eCity)) {
                    endCity = eCity;
                    flightFlipcity.setRightTvText(endCity);
                    ShareprefUtils.saveString(mContext, "flighttargetcity", endCity);
                }
            }

            // Round-trip result (code 153 from pickDate): both dates are taken as returned, and
            // setTextViewDate decides whether they can be shown.
            if (requestCode == 153) {
                startDate = data.getStringExtra("BeginDay");
                returnDate = data.getStringExtra("lastDay");
                setTextViewDate();

            }
            // One-way result (code 2): only the start date comes back, and the return date is
            // reset to three days after it. For example, a start date of the 10th gives a return
            // date of the 13th.
            if (requestCode == 2) {
                startDate = data.getStringExtra("BeginDay");

                if (!StringUtils.isEmpty(startDate)) {
                    txtRoundWayDay.setText(startDate.substring(5, 10));
                    txtRoundWayDayly.setText(DateUtils.getDayOnWeek(mContext, startDate));
                    setDefaultReturnDate();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The request codes here (2 for one-way, 153 for round-trip) are the ones onActivityResult
     * branches on. One-way sends only BeginDay; round-trip also sends lastDay.
     */
    private void pickDate(boolean isOneWay) {
        Intent dayIntent = new Intent();
        dayIntent.setClass(mContext, DayPickerActivity.class);
        if (isOneWay) {
            dayIntent.putExtra("ViewType", 2);
            dayIntent.putExtra("dayPicker_type", DayPickerActivity.DAYPICKERTYPE_FLIGHT_ONE_WAY);
            dayIntent.putExtra("BeginDay", startDate);
            startActivityForResult(dayIntent, 2);
        } else {
            dayIntent.putExtra("ViewType", 3);
            dayIntent.putExtra("dayPicker_type", DayPickerActivity.DAYPICKERTYPE_FLIGHT_ROUND_WAY);
            dayIntent.putExtra("BeginDay", startDate);
            dayIntent.putExtra("lastDay", returnDate);
            startActivityForResult(dayIntent, 153);
        }


    }


    /**
     * The request code is also put in the extras under the same key that the picker's result
     * string comes back under.
     */
    @Override
    public void cityClick(boolean isLeftClick) {
        if (isLeftClick) {
            Intent intentLocation = new Intent(mContext, CityPickerActivity.class);
            intentLocation.putExtra("picked_city_code_key", 3);
            startActivityForResult(intentLocation, 3);
        } else {
            Intent intentLocations = new Intent(mContext, CityPickerActivity.class);
            intentLocations.putExtra("picked_city_code_key", 4);
            startActivityForResult(intentLocations, 4);
        }
    }

    private ObjectAnimator animator;

    /**
     * One-way slides the overlay hideBackDayRl from 0 to backView_width, out of view; round-trip
     * slides it from backView_width back to 0. For example, with a width of 200 px, one-way runs 0
     * → 200 over 300 ms, and the overshoot interpolator passes the end value before it settles.
     * During the slide the real panel is hidden and cannot be clicked. At the end the real panel
     * is shown and made clickable only for round-trip, and the overlay is hidden again.
     */
    public void hideReturnDate() {
        if (isFlightOneWay) {
            animator = ObjectAnimator.ofFloat(this.hideBackDayRl, "translationX", 0f, backView_width);
        } else {
            animator = ObjectAnimator.ofFloat(this.hideBackDayRl, "translationX", backView_width, 0f);
        }
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(animationDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimationShowing = true;
                roundWayBackDayRl.setClickable(false);
                roundWayBackDayRl.setVisibility(View.INVISIBLE);
                hideBackDayRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFlightOneWay) {
                    roundWayBackDayRl.setVisibility(View.INVISIBLE);
                } else {
                    roundWayBackDayRl.setClickable(true);
                    roundWayBackDayRl.setVisibility(View.VISIBLE);
                }

                hideBackDayRl.setVisibility(View.INVISIBLE);
                isAnimationShowing = false;


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (isFlightOneWay) {
                    roundWayBackDayRl.setVisibility(View.INVISIBLE);
                } else {
                    roundWayBackDayRl.setClickable(true);
                    roundWayBackDayRl.setVisibility(View.VISIBLE);
                }

                hideBackDayRl.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Choosing the left option means one-way. The flag is set before the animation starts, because
     * hideReturnDate reads it for the direction.
     */
    @Override
    public void onSelected(boolean isSelectedLeft) {
        isFlightOneWay = isSelectedLeft;
        hideReturnDate();
    }

    // 设置默认结束时间
    public void setDefaultReturnDate() {
        // Writes the same return date into the round-trip panel and into the overlay, so the two
        // match while one slides over the other. The substring(5, 10) calls need a returnDate of
        // at least 10 characters.
        returnDate = DateUtils.getAfterDate(startDate, 3);
        txtRoundWayDayRight.setText(returnDate.substring(5, 10));
        txtRoundWayDaylyRight.setText(DateUtils.getDayOnWeek(mContext, returnDate));

        // 设置单程时的日期
        txtHideDayRight.setText(returnDate.substring(5, 10));
        txtHideDaylyRight.setText(DateUtils.getDayOnWeek(mContext, returnDate));
    }

    // 选择后更新日期ui
    public void setTextViewDate() {
        // Labels are updated only for strings of exactly 10 characters, which keeps substring(5,
        // 10) in range. An empty or differently sized date leaves its label unchanged while the
        // field still holds the new value.
        if (!StringUtils.isEmpty(startDate) && startDate.length() == 10) {
            txtRoundWayDay.setText(startDate.substring(5, 10));
            txtRoundWayDayly.setText(DateUtils.getDayOnWeek(mContext, startDate));
        }
        if (!StringUtils.isEmpty(returnDate) && returnDate.length() == 10) {
            txtRoundWayDayRight.setText(returnDate.substring(5, 10));
            txtRoundWayDaylyRight.setText(DateUtils.getDayOnWeek(mContext, returnDate));
            // 设置单程时的日期
            txtHideDayRight.setText(returnDate.substring(5, 10));
            txtHideDaylyRight.setText(DateUtils.getDayOnWeek(mContext, returnDate));
        }
    }
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The message obj is the raw string that PayTask.pay returned.
                    // TextUtils.equals handles null, so a null status falls through to the failure
                    // toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(View v) {
        // 订单
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE)
                || TextUtils.isEmpty(SELLER)) {
            // When any constant is empty, pressing the dialog's button finishes the host activity,
            // and the return skips signing and payment.
            new AlertDialog.Builder(mActivity).setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            mActivity.finish();
                        }
                    }).show();
            return;
        }
        // Builds the order string from a fixed product name, a description, the amount "0.01", an
        // empty fourth argument and SELLER.
        String orderInfo = SignUtils.getOrderInfo("测试的商品", "该测试商品的详细描述", "0.01", "", SELLER);
        // 对订单做RSA 签名
        final String payInfo;
        // If URL encoding throws, sign keeps its unencoded value and payment continues with it.
        String sign = sign(orderInfo);
        try {
            // 对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // 完整的符合支付宝参数规范的订单信息
        payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        // PayTask.pay is called off the UI thread; its result travels back only through mHandler,
        // tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // A new thread is started on every pay() call, and nothing joins it or keeps a reference
        // to it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content
     *            待签名订单信息
     */
    private String sign(String content) {
        // Signs with RSA_PRIVATE; the result is URL-encoded by pay() before it goes into payInfo.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    private String getSignType() {
        // The value is quoted in the same style as the sign field, and pay() appends it as the
        // last parameter.
        return "sign_type=\"RSA\"";
    }

}
