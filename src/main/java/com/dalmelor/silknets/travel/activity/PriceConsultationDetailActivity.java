/*
 * Shows the detail of a price inquiry or reward post, identified by an id and a type number from
 * the launching intent, as a list plus a status banner. The detail is loaded through
 * TripPublishApi. Each network call runs on a new thread, is observed on the main thread and is
 * kept in a CompositeSubscription. Failures and the close and respond outcomes are posted to a
 * main-thread Handler, which dismisses the progress dialog, shows a toast and may finish. The list
 * adapter calls back through cancel, edit and respond, which start the close or respond requests
 * or open editor screens for a result. A returning editor reloads the detail and sets isResponse,
 * so leaving the screen then reports result 1 with the post id.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.PaymentActivity;
import com.dalmelor.silknets.personal.bean.OrderTitleGroupBean;
import com.dalmelor.silknets.personal.bean.PaymentRequest;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;
import com.dalmelor.silknets.travel.adapter.PriceConsultationDetailRvAdapter;
import com.dalmelor.silknets.travel.apis.TripPublishApi;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.bean.TravelPlanEditBean;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationDetailCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The adapter receives this instance as its callback when the first successful load creates it.
 */
public class PriceConsultationDetailActivity extends BaseActivity implements PriceConsultationDetailCallBack {
    @Bind(R.id.price_consultation_rv)
    RecyclerView priceConsultationRv;
    @Bind(R.id.price_consultation_status)
    TextView priceConsultationStatus;
    @Bind(R.id.price_consultation_trip)
    TextView priceConsultationTrip;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    /**
     * Post type from the intent, 0 when the extra is absent. Types 17 and 19 get the inquiry
     * title; 19 and 20 get seller-side banners and respond actions; 17 selects the inquiry editor
     * in edit; 17 and 18 have both banner views hidden after every load.
     */
    private int mIssuesType;
    /**
     * Starts as an empty instance rather than null. Each non-null load result replaces it, and
     * edit, the plan editor and the payment setup all read whatever is current.
     */
    IssuePriceInfo issuePriceInfo = new IssuePriceInfo();
    TripPublishApi tripPublishApi;
    String inquiryPriceId;
    CompositeSubscription compositeSubscription;
    PriceConsultationDetailRvAdapter priceConsultationDetailRvAdapter;
    /**
     * Text for the DEL_FAIL toast. Subscribers overwrite it with the generic network text or the
     * server's message just before posting DEL_FAIL, and the handler reads it when that message is
     * processed.
     */
    String message = "网络错误,请稍后再试";

    /**
     * Message codes for mHandler: DEL_FAIL only dismisses the dialog and toasts, while DEL_DELETE
     * and DEL_RESPOND also finish the activity.
     */
    private final static int DEL_DATA = 100;
    private final static int DEL_FAIL = 200;
    public final static int DEL_DELETE = 300;
    public final static int DEL_RESPOND = 400;
    /**
     * Becomes true only when an editor returns REFRESHTRAVELPLAN. While true, both the back key
     * and the back layout set result 1 with the post id before finishing.
     */
    boolean isResponse = false;
    /**
     * Created with the activity on the main thread, so this callback runs there. Messages are sent
     * with sendEmptyMessageAtTime and an uptime of 20 ms, which is already in the past, so each
     * one runs on the next pass of the main looper rather than after a delay.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_DATA:
                    priceConsultationDetailRvAdapter.notifyData();
                    break;
                case DEL_FAIL:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(PriceConsultationDetailActivity.this, message);
                    break;
                case DEL_DELETE:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(PriceConsultationDetailActivity.this, "关闭成功");
                    finish();
                    break;
                // Sets result 1 with the post id regardless of isResponse, so a successful respond
                // always reports back to the caller.
                case DEL_RESPOND:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(PriceConsultationDetailActivity.this, "响应成功");
                    Intent intent = new Intent();
                    intent.putExtra("post_id_key", inquiryPriceId);
                    setResult(1, intent);
                    finish();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }
    });

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.acitivity_price_consultation;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        // The subscription container and API client must exist before the load below starts.
        // initData must also run before the title choice so that the type and id are set.
        compositeSubscription = new CompositeSubscription();
        tripPublishApi = new TripPublishApi();
        initData(getIntent());
        // For example, type 19 gets the inquiry title, while type 20 or the default 0 get the
        // reward title.
        if (mIssuesType == 17 || mIssuesType == 19) {
            txtTitleContent.setText("询价详情");
        } else {
            txtTitleContent.setText("悬赏详情");
        }
        priceConsultationRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Starts the first load; the adapter is created only when a result arrives, so the list
        // stays empty until then.
        initTripRewardBuyerList(inquiryPriceId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean f = true;
        // The back key is handled here and consumed by returning true, so the result can be set
        // before finish; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isResponse) {
                Intent intent = new Intent();
                intent.putExtra("post_id_key", inquiryPriceId);
                setResult(1, intent);
            }
            finish();
        } else {
            f = super.onKeyDown(keyCode, event);
        }

        return f;
    }

    /**
     * Fetches the detail for the given id and the current type, with the progress dialog shown,
     * and installs or updates the adapter. It then picks the banner text, the trip link and their
     * visibility from the post status, the type and the seller status.
     */
    private void initTripRewardBuyerList(String inquiryPriceId) {
        DialogUtil.showProgess(this);
        Subscription subscription = tripPublishApi.getRewardDetail(inquiryPriceId, mIssuesType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IssuePriceInfo>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is also dismissed in onNext and by the DEL_FAIL handler, so
                        // every outcome closes it.
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        message = "网络错误,请稍后再试";
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(IssuePriceInfo issuePriceInfo) {
                        DialogUtil.dismissProgess();
                        // An empty result keeps the detail already loaded and shows the error.
                        if (issuePriceInfo == null) {
                            message = "网络错误,请稍后再试";
                            mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                            return;
                        }
                        // Stored on the activity, not only on the adapter, because edit, respond
                        // and the payment flow read it later.
                        PriceConsultationDetailActivity.this.issuePriceInfo = issuePriceInfo;
                        // A reload after editing reuses the existing adapter and only swaps its
                        // data; the first load creates the adapter and attaches it to the list.
                        if (priceConsultationDetailRvAdapter != null) {
                            priceConsultationDetailRvAdapter.setissuePriceInfo(PriceConsultationDetailActivity.this.issuePriceInfo);
                        } else {
                            priceConsultationDetailRvAdapter = new PriceConsultationDetailRvAdapter(PriceConsultationDetailActivity.this, PriceConsultationDetailActivity.this.issuePriceInfo,
                                    mIssuesType, PriceConsultationDetailActivity.this);
                            priceConsultationRv.setAdapter(priceConsultationDetailRvAdapter);
                        }


                        // Post status 0, 2 or 3 shows a deleted, completed or cancelled banner
                        // naming the publisher and hides the trip link; any other status falls
                        // through to the type-specific branch.
                        switch (PriceConsultationDetailActivity.this.issuePriceInfo.getStatus()) {
                            case 0:
                                priceConsultationStatus.setVisibility(View.VISIBLE);
                                priceConsultationTrip.setVisibility(View.GONE);
                                priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "发布的询价已被删除");
                                break;
                            case 2:
                                priceConsultationStatus.setVisibility(View.VISIBLE);
                                priceConsultationTrip.setVisibility(View.GONE);
                                priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "发布的询价已完成");
                                break;
                            case 3:
                                priceConsultationStatus.setVisibility(View.VISIBLE);
                                priceConsultationTrip.setVisibility(View.GONE);
                                priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "发布的询价已取消");
                                break;
                            default:
                                // Type 19 shows only the banner, with text chosen by the current
                                // seller status; an unrecognised seller status hides the banner.
                                if (mIssuesType == 19) {
                                    priceConsultationStatus.setVisibility(View.VISIBLE);
                                    priceConsultationTrip.setVisibility(View.GONE);
                                    switch (PriceConsultationDetailActivity.this.issuePriceInfo.getCurrentSellerStatus()) {
                                        case 1://已响应
                                            priceConsultationStatus.setText("你已经响应了[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "发布的询价");
                                            break;
                                        case 2://拒绝
                                            priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "拒绝了你的响应");
                                            break;
                                        case 3://同意
                                            priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "接受了你的响应，等待ta发起支付");
                                            break;
                                        // Seller status 4 turns the banner red and makes it
                                        // clickable, to look up the order and open payment.
                                        case 4://买家已经发起支付
                                            priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "发起了订单支付，马上去支付保证金");
                                            priceConsultationStatus.setBackgroundColor(getResources().getColor(R.color.red_bg));
                                            priceConsultationStatus.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Worked example: in this branch mIssuesType is 19,
                                                    // so type 5 is sent, while the same listener in the
                                                    // type 20 branch sends 6. The publisher's user id is
                                                    // passed as the buyer id, together with the post id.
                                                    searchTripOrderDetail(PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getUserId(), mIssuesType == 19 ?
                                                            5 : 6, PriceConsultationDetailActivity.this.issuePriceInfo.getId());
                                                }
                                            });
                                            break;
                                        default:
                                            priceConsultationStatus.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                } else if (mIssuesType == 20) {
                                    priceConsultationStatus.setVisibility(View.VISIBLE);
                                    priceConsultationTrip.setVisibility(View.VISIBLE);
                                    priceConsultationTrip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Reads the field at click time, so after a reload the
                                            // link uses the latest detail.
                                            if (PriceConsultationDetailActivity.this.issuePriceInfo != null) {
                                                Intent intent = new Intent(PriceConsultationDetailActivity.this, TravelPlanDetailActivity.class);
                                                intent.putExtra("post_data_city", PriceConsultationDetailActivity.this.issuePriceInfo.getDestination());
                                                intent.putExtra("post_data_title", PriceConsultationDetailActivity.this.issuePriceInfo.getTitle());
                                                intent.putExtra("post_data_key", PriceConsultationDetailActivity.this.issuePriceInfo.getId());
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    // Same seller-status texts as type 19, but here an
                                    // unrecognised seller status hides the trip link too.
                                    switch (PriceConsultationDetailActivity.this.issuePriceInfo.getCurrentSellerStatus()) {
                                        case 1://已响应
                                            priceConsultationStatus.setText("你已经响应了[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "发布的询价");
                                            break;
                                        case 2://拒绝
                                            priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "拒绝了你的响应");
                                            break;
                                        case 3://同意
                                            priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "接受了你的响应，等待ta发起支付");
                                            break;
                                        case 4://买家已经发起支付
                                            priceConsultationStatus.setText("[" + PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getName() + "]" + "发起了订单支付，马上去支付保证金");
                                            priceConsultationStatus.setBackgroundColor(getResources().getColor(R.color.red_bg));
                                            priceConsultationStatus.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    searchTripOrderDetail(PriceConsultationDetailActivity.this.issuePriceInfo.getUserInfo().getUserId(), mIssuesType == 19 ?
                                                            5 : 6, PriceConsultationDetailActivity.this.issuePriceInfo.getId());
                                                }
                                            });
                                            break;
                                        default:
                                            priceConsultationStatus.setVisibility(View.GONE);
                                            priceConsultationTrip.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                } else {
                                    priceConsultationStatus.setVisibility(View.GONE);
                                    priceConsultationTrip.setVisibility(View.GONE);
                                    break;
                                }
                        }
                        // Runs after the switch, so for types 17 and 18 both views end up hidden
                        // even when status 0, 2 or 3 made the banner visible.
                        if (mIssuesType == 17 || mIssuesType == 18) {
                            priceConsultationStatus.setVisibility(View.GONE);
                            priceConsultationTrip.setVisibility(View.GONE);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Sends the close request for this post and type. A JSON reply with code 200 posts DEL_DELETE,
     * any other code toasts the server's message, and a parse failure or transport error toasts
     * the generic network text.
     */
    private void cancelTripRewardBuyer() {
        DialogUtil.showProgess(this);
        Subscription subscription = tripPublishApi.cleanRewardBuyer(inquiryPriceId, mIssuesType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        message = "网络错误,请稍后再试";
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(String json) {
                        DialogUtil.dismissProgess();
                        try {
                            JSONObject jsonObject = JSONUtils.getJsonObject(json);
                            int code = jsonObject.getInt("code");
                            String responseMessage = jsonObject.getString("message");
                            // The message key is read before the code is checked, so a 200 reply
                            // without a message goes to the catch and is reported as a network
                            // error. For example, a reply with code 500 and message X leaves the
                            // screen open and toasts X.
                            if (200 == code) {
                                mHandler.sendEmptyMessageAtTime(DEL_DELETE, 20);
                            } else {
                                message = responseMessage;
                                mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = "网络错误,请稍后再试";
                            mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }


    /**
     * Sends the respond request with the post id only, not the type. On code 200 it posts
     * DEL_RESPOND, which sets result 1 with the id and finishes.
     */
    private void respondInquiry() {
        DialogUtil.showProgess(this);
        Subscription subscription = tripPublishApi.respondInquiry(inquiryPriceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        message = "网络错误,请稍后再试";
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(String json) {
                        DialogUtil.dismissProgess();
                        try {
                            JSONObject jsonObject = JSONUtils.getJsonObject(json);
                            int code = jsonObject.getInt("code");
                            String responseMessage = jsonObject.getString("message");
                            if (200 == code) {
                                mHandler.sendEmptyMessageAtTime(DEL_RESPOND, 20);
                            } else {
                                message = responseMessage;
                                mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = "网络错误,请稍后再试";
                            mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Looks up the order for the given buyer, type and post. On code 200 it opens PaymentActivity
     * with a payment request and header data for the deposit.
     */
    private void searchTripOrderDetail(String buyerId, int type, String tripId) {
        DialogUtil.showProgess(this);
        Subscription subscription = tripPublishApi.searchTripOrderDetail(buyerId, type, tripId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        message = "网络错误,请稍后再试";
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(String json) {
                        DialogUtil.dismissProgess();
                        try {
                            JSONObject jsonObject = JSONUtils.getJsonObject(json);
                            int code = jsonObject.getInt("code");
                            String responseMessage = jsonObject.getString("message");
                            if (200 == code) {
                                // Only the first element of data is used. A missing or empty data
                                // array makes org.json throw JSONException, which ends in the
                                // generic network toast.
                                PersonalOrderBean personalOrderBean = JSONUtils.JsonObject2Bean((JSONObject) jsonObject.getJSONArray("data").get(0), PersonalOrderBean.class);
                                // The amount charged is the order's seller real payment; the
                                // post's total cost appears only in the header bean.
                                PaymentRequest order = new PaymentRequest();
                                order.setOrderNo(personalOrderBean.getOrderno());
                                order.setAmount(personalOrderBean.getSellerRealPayment());
                                order.setCurrency(personalOrderBean.getCurrency());


                                // Header data comes from the detail currently held by the
                                // activity. It uses the first destination image and sets the
                                // header type to 5 for both lookup types.
                                OrderTitleGroupBean orderTitleGroup = new OrderTitleGroupBean();
                                orderTitleGroup.setIntroImg(issuePriceInfo.getDestination().getImageUrls().get(0));
                                orderTitleGroup.setSellerAvator(issuePriceInfo.getUserInfo().getIconUrl());
                                orderTitleGroup.setSellerNickname(issuePriceInfo.getUserInfo().getName());
                                orderTitleGroup.setSellerPhoneNumber(issuePriceInfo.getUserInfo().getMobile());
                                orderTitleGroup.setType(5);
                                orderTitleGroup.setTitle(issuePriceInfo.getTitle());
                                orderTitleGroup.setAmount(issuePriceInfo.getTotalCost());
                                orderTitleGroup.setDestinationTitle(issuePriceInfo.getDestination().getCnTitle());

                                Intent intent = new Intent(PriceConsultationDetailActivity.this, PaymentActivity.class);
                                intent.putExtra("depositNo", personalOrderBean.getDepositno());
                                intent.putExtra(PaymentActivity.PAYMENTORDER, order);
                                intent.putExtra("orderTitleGroup", orderTitleGroup);
                                startActivity(intent);
                            } else {
                                message = responseMessage;
                                mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = "网络错误,请稍后再试";
                            mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    protected void initData(Intent intent) {
        mIssuesType = intent.getIntExtra("issues_detail_type_key", 0);
        inquiryPriceId = intent.getStringExtra("post_id_key");
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {
    }

    @OnClick({R.id.ll_back_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                if (isResponse) {
                    Intent intent = new Intent();
                    intent.putExtra("post_id_key", inquiryPriceId);
                    setResult(1, intent);
                }
                finish();
                break;
        }
    }


    @Override
    public void cancel() {
        cancelTripRewardBuyer();
    }

    @Override
    public void edit() {
        if (mIssuesType == 17) {
            Intent intent = new Intent(PriceConsultationDetailActivity.this, PriceConsultationActivity.class);
            intent.putExtra("post_data_key", issuePriceInfo);
            intent.putExtra("post_type_key", 3);
            startActivityForResult(intent, TravelPlanEditActivity.REFRESHTRAVELPLAN);
        } else {
            Intent intent = new Intent(PriceConsultationDetailActivity.this, CreateRewardActivity.class);
            intent.putExtra("post_data_key", issuePriceInfo);
            intent.putExtra("post_type_key", 3);
            startActivityForResult(intent, TravelPlanEditActivity.REFRESHTRAVELPLAN);
        }



    }

    @Override
    public void respond() {
        if (mIssuesType == 19) {
            respondInquiry();
        } else if (mIssuesType == 20) {
            toTravelPlanEditView();
        }
    }
    /**
     * Copies the current detail into a TravelPlanEditBean so the editor opens prefilled with this
     * post's meeting, destination, dates, title and days.
     */
    private void toTravelPlanEditView() {
        Intent intent = new Intent(PriceConsultationDetailActivity.this, TravelPlanEditActivity.class);
        TravelPlanEditBean editBean = new TravelPlanEditBean();

        editBean.setMeetSpot(issuePriceInfo.getMeetSpot());
        editBean.setMeetTime(issuePriceInfo.getMeetTime());
        editBean.setDaytrips(issuePriceInfo.getDaytrips());
        editBean.setmDesitination(issuePriceInfo.getDestination());
        editBean.setProductId(issuePriceInfo.getId());
        editBean.setDepartureTime(issuePriceInfo.getDepartureTime());
        editBean.setmTravelTitle(issuePriceInfo.getTitle());
        editBean.setmTravelDays(issuePriceInfo.getDays());
        intent.putExtra("post_data_key", editBean);
        // Seller status 0 opens the editor in mode 21 and any other status in mode 22; for
        // example, seller status 1 gives mode 22.
        if (issuePriceInfo.getCurrentSellerStatus() == 0) {
            intent.putExtra("post_type_key", 21);
        } else {
            intent.putExtra("post_type_key", 22);
        }
        startActivityForResult(intent, TravelPlanEditActivity.REFRESHTRAVELPLAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any screen launched from here that returns
        // REFRESHTRAVELPLAN triggers a reload, whatever its request code.
        if (resultCode == TravelPlanEditActivity.REFRESHTRAVELPLAN) {
            initTripRewardBuyerList(inquiryPriceId);
            // Records the change so that leaving the screen reports result 1 with the post id to
            // the caller.
            isResponse = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the back click through the ViewBinder; this runs only after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
