/*
 * Shows a screen for publishing or editing a reward request, with a RecyclerView adapter that
 * edits one IssuePriceInfo. initComp reads the info passed in the intent, or starts an empty one,
 * and hands it to CreateRewardRVAdapter. The adapter calls back onPushData2Server to send the
 * result through IssuePricePushApi, and onActivityResult feeds a chosen destination back into the
 * adapter. A successful push broadcasts BACK_SUCCESS on EventBus, sets REFRESHTRAVELPLAN as the
 * result and closes the screen.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.adapter.CreateRewardRVAdapter;
import com.dalmelor.silknets.travel.apis.IssuePricePushApi;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationView;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CreateRewardActivity extends BaseActivity implements PriceConsultationView<IssuePriceInfo> {

    @Bind(R.id.price_consultation_rv)
    RecyclerView priceConsultationRv;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    private CreateRewardRVAdapter createRewardRVAdapter;
    private IssuePricePushApi pushApi;
    private CompositeSubscription compositeSubscription;
    private IssuePriceInfo inquiryCreateInfo;
    /**
     * Set on each push and read again in the reply callback to pick the success toast text.
     */
    boolean isCreate;
    public static final String BACK_SUCCESS = "add_reward_success";// 返回成功

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.acitivity_price_consultation;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Must run before the adapter is built, since the adapter takes inquiryCreateInfo as its
        // data source.
        initData(getIntent());
        txtTitleContent.setText("发布悬赏");
        setTopBar(getResources().getColor(R.color.theme_focus));
        priceConsultationRv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false  // 设置不反转布局方向
        ));
        // 获取数据、传递数据到CreateRewardRVAdapter
        if (inquiryCreateInfo == null) {
            inquiryCreateInfo = new IssuePriceInfo();
        }
        createRewardRVAdapter = new CreateRewardRVAdapter(this, this, inquiryCreateInfo);// 1、this控制actovity的层次；2、this项目的上线文；3、inquiryCreateInfo为修改的数据源
        priceConsultationRv.setAdapter(createRewardRVAdapter);
        compositeSubscription = new CompositeSubscription();
        pushApi = new IssuePricePushApi();
    }

    @Override
    protected void initData(Intent intent) {
        // Reads the screen's own intent; a missing extra leaves the field null.
        inquiryCreateInfo = (IssuePriceInfo) getIntent().getSerializableExtra("post_data_key");
    }

    @Override
    protected void receiveData(Intent intent) {
    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @OnClick(R.id.ll_back_layout)
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onPushData2Server(IssuePriceInfo o) {
        // Counts as creation when the held info is null or its id is empty; info from the intent
        // with a non-empty id means an edit.
        isCreate = (inquiryCreateInfo == null || StringUtils.isEmpty(inquiryCreateInfo.getId())) ? true : false;
        // Sends the object the adapter passes in, not the field, on a new thread and returns the
        // status code on the main thread.
        Subscription subscribe = pushApi.onBuyerCreate(o, isCreate).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // 200 is success; any other code only shows a network error toast and
                        // keeps the screen open.
                        if (integer == 200) {
                            EventBus.getDefault().post(BACK_SUCCESS);
                            Toast.makeText(CreateRewardActivity.this, isCreate ? "悬赏发布成功！" : "悬赏编辑成功！", Toast.LENGTH_SHORT).show();
                            setResult(TravelPlanEditActivity.REFRESHTRAVELPLAN);
                            finish();
                        } else {
                            Toast.makeText(CreateRewardActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * 拿到返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 with data carries a chosen destination; the title joins country and city
        // with a comma, e.g. "France" and "Paris" give "France,Paris", and the city id goes with
        // it.
        if (resultCode == 3 && data != null) {
            String mCountry = data.getStringExtra("mCountry");
            String mCity = data.getStringExtra("mCity");
            String mCity_id = data.getStringExtra("mCity_id");
            City city = new City();
            city.setCnTitle(mCountry + "," + mCity);// 设置目的地cn
            city.setId(mCity_id);// 设置cityId
            createRewardRVAdapter.setDestination(city);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
