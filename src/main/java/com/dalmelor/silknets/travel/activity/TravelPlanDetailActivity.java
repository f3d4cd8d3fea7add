/*
 * Shows one travel plan, loaded from the server, as a vertical list. initComp creates the API
 * client and the subscription holder, then reads the intent. Whether a guide id is present decides
 * which loader runs, and the guide case also hides the edit link. Both loaders store the returned
 * bean, overwrite its destination and title with the intent's values, and create or refresh the
 * adapter. The edit link passes the loaded bean to TravelPlanEditActivity. When that screen
 * finishes with result code REFRESHTRAVELPLAN, the plan is fetched again through getPlanInfo.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.adapter.TravelPlanDetailAdapter;
import com.dalmelor.silknets.travel.apis.TravelPlanEditApi;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.TravelPlanEditBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelPlanDetailActivity extends BaseActivity {
    /**
     * Created in initComp before either loader runs; both loaders and the reload after editing
     * call it.
     */
    private TravelPlanEditApi travelPlanEditApi;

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
    /**
     * Collects the subscription of every load started by getPlanInfo and getPlanInfoFormBuyer.
     */
    private CompositeSubscription compositeSubscription;
    private TravelPlanDetailAdapter travelPlanDetailAdapter;
    private String planId;
    private  String  planTitle;
    private City planCity;
    /**
     * The "" initializer is always overwritten by the intent extra in getIntentData, so only the
     * intent decides which loader runs.
     */
    private  String guideId="";
    /**
     * Stays null until a loader's onNext receives a non-null bean. onJump2EditView relies on this
     * to ignore taps made before loading finishes.
     */
    private TravelPlanEditBean  mTravelPlanInfo;
    /**
     * The same layout is used by TravelPlanEditActivity, which is why both screens bind the same
     * five ids.
     */
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_travel_plan;
    }
    @Override
    protected void initComp(Bundle savedInstanceState) {
        // The API and the CompositeSubscription must exist before getIntentData, because it starts
        // a load at once and adds the subscription.
        travelPlanEditApi = new TravelPlanEditApi();
        compositeSubscription = new CompositeSubscription();
        getIntentData(getIntent());
    }

    private void getIntentData(Intent intent) {
        planId = intent.getStringExtra("post_data_key");
        planTitle = intent.getStringExtra("post_data_title");
        planCity = (City)intent.getSerializableExtra("post_data_city");
        guideId=intent.getStringExtra("post_data_trip_plan_guide_id");
        // Example: with no guide id, getPlanDetail(planId) runs and the edit link stays visible.
        // With guide id "g1", getPlanInfoFormBuyer(planId, "g1") runs and the link is hidden.
        if (StringUtils.isEmpty(guideId)) {
            getPlanInfo();
        }else{
            getPlanInfoFormBuyer();
            txtTravelPlanEdit.setVisibility(View.GONE);
        }
        // The load above was started first, but its results are delivered through the main-thread
        // scheduler. They arrive only after this method returns, so the layout manager is in place
        // before any adapter is set.
        priceConsultationRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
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

    @OnClick(R.id.btn_travel_plan_back)
    @Override
    public void onClick(View v) {
        // The method is bound only to the back button, but it checks the id because it is also the
        // general onClick override.
        if (v.getId() == R.id.btn_travel_plan_back) {
            finish();
        }
    }

    @OnClick(R.id.txt_travel_plan_edit)
    public void onJump2EditView(View view){
        // the plan has not been loaded yet
        if (mTravelPlanInfo == null) {
            return;
        }
        // Sends the whole loaded bean as a Serializable extra, which the edit screen reads back
        // with getSerializableExtra.
        Intent intent = new Intent(this,TravelPlanEditActivity.class);
        intent.putExtra("post_data_key",mTravelPlanInfo);
        // Type 22 is not 21, so the edit screen submits through updateTravelPlan rather than
        // editTravelPlan.
        intent.putExtra("post_type_key",22);
        // REFRESHTRAVELPLAN (17) is used as the request code here. The edit screen also returns it
        // as the result code, and onActivityResult checks that.
        startActivityForResult(intent,TravelPlanEditActivity.REFRESHTRAVELPLAN);
    }

    public void getPlanInfo() {
        // The progress dialog shown here is dismissed in onCompleted or onError. The network call
        // runs on a new thread, and the callbacks run on the main thread.
        DialogUtil.showProgess(this);
        Subscription subscription = travelPlanEditApi.getPlanDetail(planId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TravelPlanEditBean>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is dismissed without any message, and the screen
                        // stays open with whatever it showed before.
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(TravelPlanEditBean travelPlanEditBean) {
                        if (travelPlanEditBean != null) {
                            mTravelPlanInfo = travelPlanEditBean;
                            // Destination and title come from the intent, replacing whatever the
                            // server returned in those two fields.
                            mTravelPlanInfo.setmDesitination(planCity);
                            mTravelPlanInfo.setmTravelTitle(planTitle);
                            if (travelPlanDetailAdapter == null) {
                                travelPlanDetailAdapter = new TravelPlanDetailAdapter(TravelPlanDetailActivity.this, mTravelPlanInfo);
                                priceConsultationRv.setAdapter(travelPlanDetailAdapter);
                            } else {
                                // On a reload after editing, the existing adapter receives the new
                                // bean through setDataInfo instead of being rebuilt.
                                travelPlanDetailAdapter.setDataInfo(mTravelPlanInfo);
                            }
                        } else {
                            // A null bean is treated as a failed load: a short toast is shown and
                            // the screen closes.
                            Toast.makeText(TravelPlanDetailActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Same flow as getPlanInfo, but the request also carries guideId, and a failure shows a toast.
     */
    public void getPlanInfoFormBuyer() {
        DialogUtil.showProgess(this);
        Subscription subscription = travelPlanEditApi.getPlanInfoFormBuyer(planId,guideId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TravelPlanEditBean>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        Toast.makeText(TravelPlanDetailActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(TravelPlanEditBean travelPlanEditBean) {
                        if (travelPlanEditBean != null) {
                            mTravelPlanInfo = travelPlanEditBean;
                            mTravelPlanInfo.setmDesitination(planCity);
                            mTravelPlanInfo.setmTravelTitle(planTitle);
                            if (travelPlanDetailAdapter == null) {
                                travelPlanDetailAdapter = new TravelPlanDetailAdapter(TravelPlanDetailActivity.this, mTravelPlanInfo);
                                priceConsultationRv.setAdapter(travelPlanDetailAdapter);
                            } else {
                                // Unlike getPlanInfo, this only notifies the adapter; the new bean
                                // is not passed to it.
                                travelPlanDetailAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(TravelPlanDetailActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is against resultCode, not requestCode. Only a finish with setResult(17) from
        // the edit screen triggers a reload. Backing out leaves the default result, so nothing
        // happens.
        if(resultCode == TravelPlanEditActivity.REFRESHTRAVELPLAN){
            getPlanInfo();
        }
    }
}
