/*
 * Builds a price inquiry from either an existing IssuePriceInfo or a Trip, shows it for editing in
 * a draggable RecyclerView, and pushes it to the server. initComp reads the mode and payload from
 * the intent, sets up the adapter and drag helper, and binds the data. Drag starts and pushes
 * arrive through the OnStartDragListener and PriceConsultationView methods this activity
 * implements. POIs chosen in another screen return through onActivityResult and are merged into
 * inquiryCreateInfo before the adapter is refreshed.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter;
import com.dalmelor.silknets.travel.apis.IssuePricePushApi;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationView;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.dalmelor.silknets.travel.ui.helper.SimpleItemTouchHelperCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PriceConsultationActivity  extends BaseActivity implements OnStartDragListener,PriceConsultationView<IssuePriceInfo>{


    @Bind(R.id.price_consultation_rv)
    RecyclerView priceConsultationRv;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    PriceConsultationRvAdapter priceConsultationRvAdapter;
    ItemTouchHelper mItemTouchHelper;

    /**
     * Mode from the post_type_key extra, which defaults to 1. The value 3 means the payload is an
     * IssuePriceInfo to reuse, and any other value means it is a Trip to convert.
     */
    private int mIssuesType;
    /**
     * The inquiry being edited. The push step also checks its id to decide whether the inquiry is
     * new.
     */
    private IssuePriceInfo inquiryCreateInfo;

    /**
     * String event posted on the default EventBus after a successful push.
     */
    public static final String BACK_SUCCESS = "add_price_success";

    private boolean isVisiable = true;

    /**
     * Collects push subscriptions. This field and pushApi are created only at the end of initComp,
     * so pushes depend on initComp having finished.
     */
    private CompositeSubscription compositeSubscription;
    private IssuePricePushApi pushApi;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.acitivity_price_consultation;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        txtTitleContent.setText("生成询价");
        setTopBar(getResources().getColor(R.color.theme_focus));
        priceConsultationRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        if(getIntent()!=null){
            mIssuesType = getIntent().getIntExtra("post_type_key",1);
        }
        // mIssuesType has to be read before this line because the adapter receives it in its
        // constructor.
        priceConsultationRvAdapter = new PriceConsultationRvAdapter(this,this,this,mIssuesType);
        priceConsultationRv.setAdapter(priceConsultationRvAdapter);
        // The callback is built around the adapter, and attaching the helper to the list lets
        // onStartDrag pass view holders to it.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(priceConsultationRvAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(priceConsultationRv);
        if(getIntent()!=null){
            // In mode 3 the incoming info has its lists cleared with clearAllList before it is
            // shown. In every other mode the payload is treated as a Trip and converted.
            if(mIssuesType == 3){
                inquiryCreateInfo = (IssuePriceInfo)getIntent().getSerializableExtra("post_data_key");
                inquiryCreateInfo.clearAllList();
                onBindData2Adapter(inquiryCreateInfo);
            }else{
                changeDataType((Trip)getIntent().getSerializableExtra("post_data_key"));
            }
        }
        compositeSubscription = new CompositeSubscription();
        pushApi = new IssuePricePushApi();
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
    public void onClick(View view) {

    }

    /**
     * to: 将当前编辑传递过来的Trip对象转换成IssuePriceInfo可用的对象
     * @param trip
     */
    private void changeDataType(Trip trip){
        // No id is set on this new object, which the push step checks. For example, with now = T
        // ms the departure time is T + 86,400,000 ms, one day ahead, formatted by
        // DateUtils.getUTCTime. The currency is always CNY.
        inquiryCreateInfo = new IssuePriceInfo();
        inquiryCreateInfo.setTitle(trip.title);
        //默认仅使用编辑过来的多团中的第一团的数据(标题，天数、目的地、出发日期)
        inquiryCreateInfo.setDaytrips(trip.getCitytrips().get(0).getDaytrips());
        inquiryCreateInfo.setDestination(trip.getCitytrips().get(0).getCity());
        inquiryCreateInfo.setDepartureTime(DateUtils.getUTCTime(System.currentTimeMillis() + 24*60*60*1000));
        inquiryCreateInfo.setCurrency("CNY");
        onBindData2Adapter(inquiryCreateInfo);
    }


    /**
     * onActivityResult calls setData again after adding POIs, so the adapter redraws the updated
     * info.
     */
    private void onBindData2Adapter(IssuePriceInfo inquiryCreateInfo){
        priceConsultationRvAdapter.setData(inquiryCreateInfo);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @OnClick(R.id.ll_back_layout)
    public void onBack(View v){
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 3 && data!=null){
            @SuppressWarnings("unchecked")
			ArrayList<Poi> poiArrayList = (ArrayList<Poi>)data.getSerializableExtra("mCountry");
            int mIndex = data.getIntExtra("addPosition",-1);//返回当前选中的天数
            // The default of -1 for a missing addPosition skips the merge. For example,
            // addPosition 2 adds the returned POIs to day index 2 of inquiryCreateInfo.
            if(mIndex>-1){
                inquiryCreateInfo.addPOI2Index(mIndex,poiArrayList);
                priceConsultationRvAdapter.setData(inquiryCreateInfo);
            }
        }
    }

    @Override
    public void onPushData2Server(IssuePriceInfo priceInfo) {
        // onRefreshDayTrips runs on the passed info before it is sent.
        priceInfo.onRefreshDayTrips();
        // The flag is true when inquiryCreateInfo is null or its id is empty, as for one built by
        // changeDataType. The request runs on a new thread, and results come back on the main
        // thread, where the Toast and finish calls must run.
        Subscription subscription = pushApi.inquiryPrice(priceInfo,inquiryCreateInfo==null || StringUtils.isEmpty(inquiryCreateInfo.getId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer data) {
                        // Only a value of 200 counts as success. Any other value shows the network
                        // error toast.
                        if(data == 200){
                            EventBus.getDefault().post(BACK_SUCCESS);
                            Toast.makeText(PriceConsultationActivity.this,"询价发布成功！",Toast.LENGTH_SHORT).show();
                            // The caller gets TravelPlanEditActivity.REFRESHTRAVELPLAN as the
                            // result code before this screen closes.
                            setResult(TravelPlanEditActivity.REFRESHTRAVELPLAN);
                            finish();
                        }else{
                            Toast.makeText(PriceConsultationActivity.this,"网络异常！",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs the matching ViewBinder, which assigns the two view fields and the
        // back-layout click handler.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
