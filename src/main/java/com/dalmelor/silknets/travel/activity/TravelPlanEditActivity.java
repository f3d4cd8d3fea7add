/*
 * Lets the user edit a travel plan received in the intent, in a list that supports drag gestures,
 * and then submit it. getDataByIntent reads the bean and a plan type, clears the bean's POI lists,
 * and builds the adapter. The adapter is given this activity as both its drag listener and its
 * PriceConsultationView. onPushData2Server sends the bean through one of two API calls chosen by
 * the plan type. A 200 reply sets result code REFRESHTRAVELPLAN and finishes, so the detail screen
 * reloads. Results from a child screen with code 3 replace the POIs at a given position.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.travel.adapter.TravelPlanEditAdapter;
import com.dalmelor.silknets.travel.apis.TravelPlanEditApi;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.TravelPlanEditBean;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationView;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.dalmelor.silknets.travel.ui.helper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelPlanEditActivity extends BaseActivity implements OnStartDragListener, PriceConsultationView<TravelPlanEditBean> {
    @Bind(R.id.btn_travel_plan_back)
    ImageView btnTravelPlanBack;
    @Bind(R.id.txt_travel_plan)
    TextView txtTravelPlan;
    @Bind(R.id.txt_travel_plan_edit)
    TextView txtTravelPlanEdit;
    @Bind(R.id.travel_plan_title_rl)
    RelativeLayout travelPlanTitleRl;
    @Bind(R.id.price_consultation_rv)
    RecyclerView priceConsultationRv;
    private CompositeSubscription compositeSubscription;
    private TravelPlanEditApi pushApi;
    /**
     * Read from the "post_data_key" extra; this is the same object the adapter is built with.
     */
    TravelPlanEditBean dataInfo;
    /**
     * Assigned in getDataByIntent, which must run before onStartDrag is called.
     */
    ItemTouchHelper mItemTouchHelper;
    TravelPlanEditAdapter travelPlanEditAdapter;
    /**
     * The 0 is replaced in getDataByIntent by the "post_type_key" extra, or 21 when that extra is
     * missing. The detail screen sends 22.
     */
    private int planType=0;
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_travel_plan;
    }
    @Override
    protected void initComp(Bundle savedInstanceState) {
        compositeSubscription = new CompositeSubscription();
        pushApi = new TravelPlanEditApi();
        getDataByIntent(getIntent());
        // The edit link shares the layout but has no use on this screen.
        txtTravelPlanEdit.setVisibility(View.GONE);
        btnTravelPlanBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here sets no result, so the detail screen does not reload.
                finish();
            }
        });
    }
    /**
     * Serves as this screen's success result code and as the request code used by the detail
     * screen.
     */
    public  static  int REFRESHTRAVELPLAN=17;

    private void getDataByIntent(Intent intent){
        // Requires the "post_data_key" extra: without it dataInfo is null and clearAllPoiList
        // throws a NullPointerException.
        dataInfo = (TravelPlanEditBean) intent.getSerializableExtra("post_data_key");
        planType =intent.getIntExtra("post_type_key",21);
        priceConsultationRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The POI lists are cleared before the adapter is created, so the adapter starts from the
        // bean with no POIs.
        dataInfo.clearAllPoiList();
        travelPlanEditAdapter = new TravelPlanEditAdapter(this,dataInfo,this,this,planType);
        priceConsultationRv.setAdapter(travelPlanEditAdapter);
        // The callback wraps the adapter so drag and swipe gestures on the list are passed to it;
        // onStartDrag starts drags through this helper.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(travelPlanEditAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(priceConsultationRv);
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
    public void onClick(View v) {
    }
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }



    @Override
    public void onPushData2Server(TravelPlanEditBean travelPlanEditBean) {
        // Logs the outgoing bean as JSON through Gson before the request.
        LogUtils.e("//","onPushData2Server: "+new Gson().toJson(travelPlanEditBean));
        DialogUtil.showProgess(this);
        Subscription subscription;
        // Example: type 21 calls editTravelPlan, and a failure toast says publishing failed. The
        // detail screen's 22 calls updateTravelPlan, and a failure toast says editing failed.
        if(planType==21){
            subscription=pushApi.editTravelPlan(travelPlanEditBean)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.dismissProgess();
                            Toast.makeText(TravelPlanEditActivity.this,"方案发布失败",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Integer resultCode) {
                            // A reply of 600 shows an "already published" toast and keeps the
                            // screen open. A reply of 200 returns REFRESHTRAVELPLAN and closes the
                            // screen. Any other code only lets onCompleted dismiss the dialog.
                            if(600==resultCode){
                                Toast.makeText(TravelPlanEditActivity.this,"已经发布过方案",Toast.LENGTH_SHORT).show();
                            }else if(200==resultCode){
                                LogUtils.e("//","onNext: "+resultCode);
                                Toast.makeText(TravelPlanEditActivity.this,"方案发布成功",Toast.LENGTH_SHORT).show();
                                setResult(REFRESHTRAVELPLAN);
                                finish();
                            }
                        }
                    });
        }else {
            subscription = pushApi.updateTravelPlan(travelPlanEditBean)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.dismissProgess();
                            Toast.makeText(TravelPlanEditActivity.this,"方案编辑失败",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Integer resultCode) {
                            // Same reply handling as the type 21 branch, with "edit" wording in
                            // the toasts.
                            if (600 == resultCode) {
                                Toast.makeText(TravelPlanEditActivity.this,"已经发布过方案",Toast.LENGTH_SHORT).show();
                            } else if (200 == resultCode) {
                                LogUtils.e("//", "onNext: " + resultCode);
                                Toast.makeText(TravelPlanEditActivity.this,"方案编辑成功",Toast.LENGTH_SHORT).show();
                                setResult(REFRESHTRAVELPLAN);
                                finish();
                            }
                        }
                    });
        }
        // Whichever branch ran, its subscription is kept in the shared CompositeSubscription.
        compositeSubscription.add(subscription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 3 with data carries a POI list under "mCountry" and a position under
        // "addPosition". A missing position reads as -1 and is skipped, so the adapter is only
        // updated at index 0 or higher.
        if(resultCode ==3&&data!=null){
            ArrayList<Poi> poiArrayList = (ArrayList<Poi>) data.getSerializableExtra("mCountry");
            int mIndex = data.getIntExtra("addPosition",-1);
            if(mIndex>-1) {
                travelPlanEditAdapter.setData(mIndex, poiArrayList);
            }
        }
    }

}
