/*
 * Shows one user's enquiry or reward posts as a paged list with pull-to-refresh and endless
 * scrolling, and opens a detail screen for a chosen post. Intent extras give the user id, the
 * header profile and which list to show; initComp builds the header and the list, then loadData
 * starts the first request. Each request runs getRewardBuyer off the main thread, fills
 * tripBuyerRewardBeanList on the main thread, and posts DEL_DATA or DEL_FAIL to mHandler, which
 * updates the adapter, the Endless paging and the refresh spinner. The shared fields page,
 * isComplete and isRefresh decide replace versus append, whether more pages are fetched and
 * whether a refresh may start.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.ui.endlessRecyclerView.Endless;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.adapter.TripBuyerRewardAdapter;
import com.dalmelor.silknets.travel.apis.TripPublishApi;
import com.dalmelor.silknets.travel.bean.TripBuyerRewardBean;
import com.dalmelor.silknets.travel.interfaces.RewardRefreshCallBack;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的询价/悬赏列表，点击条目进入详情
 */
public class TripBuyerRewardListActivity extends BaseActivity implements RewardRefreshCallBack {

    @Bind(R.id.item_trip_buyer_reward_list_iv)
    SimpleDraweeView itemTripBuyerRewardListIv;
    @Bind(R.id.item_trip_buyer_reward_list_gender_iv)
    ImageView itemTripBuyerRewardListGenderIv;
    @Bind(R.id.item_trip_buyer_reward_list_head_rl)
    RelativeLayout itemTripBuyerRewardListHeadRl;
    @Bind(R.id.item_trip_buyer_reward_list_name_tv)
    TextView itemTripBuyerRewardListNameTv;
    @Bind(R.id.personal_trip_buyer_reward_list_rv)
    RecyclerView personalTripBuyerRewardListRv;
    @Bind(R.id.personal_trip_buyer_reward_list_srl)
    SwipeRefreshLayout personalTripBuyerRewardListSrl;
    /**
     * Message codes for mHandler: DEL_DATA after a page has been merged into the list, DEL_FAIL
     * after an error or a null response, and REFRESHLIST to restart from page 1.
     */
    private static final int DEL_DATA = 100;
    private static final int DEL_FAIL = 200;
    public static final int REFRESHLIST = 300;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    private Endless endless;
    TripBuyerRewardAdapter tripBuyerRewardAdapter;
    List<TripBuyerRewardBean> tripBuyerRewardBeanList = new ArrayList<>();
    String userId;
    String iconUrl;
    int gender;
    String nickname;
    TripPublishApi tripPublishApi;
    CompositeSubscription compositeSubscription;
    /**
     * Last page passed to loadData; mHandler and initList read this field, not the page of the
     * request that produced the message.
     */
    int page;
    boolean isEnquiry;//我的询价(询价,悬赏)
    /**
     * Set by each successful response: true when it held fewer than 10 items. While true,
     * load-more requests are skipped.
     */
    boolean isComplete = false;
    /**
     * True from the start of a page-1 load until initList handles it or the load fails, so a
     * second pull-to-refresh does not start a parallel reload.
     */
    boolean isRefresh = false;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_trip_buyer_reward_list;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        compositeSubscription = new CompositeSubscription();
        initData(getIntent());
        if (StringUtils.NotEmpty(nickname)) {
            itemTripBuyerRewardListNameTv.setText(nickname);
        }
        if (StringUtils.NotEmpty(iconUrl)) {
            itemTripBuyerRewardListIv.setImageURI(Uri.parse(iconUrl));
        }
        // Gender 1 shows the male icon; every other value, including the default 0 from initData,
        // shows the female icon.
        switch (gender) {
            case 1:
                itemTripBuyerRewardListGenderIv.setImageResource(R.mipmap.ic_localguide_gener_man);
                break;
            default:
                itemTripBuyerRewardListGenderIv.setImageResource(R.mipmap.ic_localguide_gener_woman);
                break;
        }
        if (isEnquiry) {
            txtTitleContent.setText("询价");
        } else {
            txtTitleContent.setText("悬赏");
        }
        // The activity is passed to the adapter as its RewardRefreshCallBack, so the adapter can
        // call back into toRewardDetail.
        tripBuyerRewardAdapter = new TripBuyerRewardAdapter(this, tripBuyerRewardBeanList, isEnquiry, this);
        personalTripBuyerRewardListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        personalTripBuyerRewardListRv.setAdapter(tripBuyerRewardAdapter);
        tripPublishApi = new TripPublishApi();
        View loadingView = View.inflate(this, R.layout.item_list_loading, null);
        endless = Endless.applyTo(personalTripBuyerRewardListRv, loadingView);
        endless.setAdapter(tripBuyerRewardAdapter);
        endless.setLoadMoreListener(mLoadMoreListener);
        personalTripBuyerRewardListSrl.setOnRefreshListener(onRefreshListener);
        DialogUtil.showProgess(this);
        // page still holds its default 0 here, so the first request asks for page 0. Since that is
        // not 1, the response is appended to the empty list and isRefresh stays false.
        loadData(page);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_DATA: //填充数据
                        initList();
                    break;
                case DEL_FAIL://加载失败
                    // A failed page-1 load ends the refresh so a new pull is accepted; a failed
                    // later page leaves isRefresh unchanged.
                    if (page == 1) {
                        isRefresh = false;
                    }
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(TripBuyerRewardListActivity.this, "网络错误,请稍后再试");
                    if (personalTripBuyerRewardListSrl.isRefreshing()) {
                        personalTripBuyerRewardListSrl.setRefreshing(false);
                    }
                    break;
                // Resets paging the same way onRefresh does, but without the isRefresh guard, so
                // it can start a reload while another page-1 load is pending.
                case REFRESHLIST:
                    isComplete = false;
                    endless.setCurrentPage(1);
                    loadData(1);
                    break;
            }
            return false;
        }
    });

    protected void initList() {
        // Only a page-1 load ends a refresh, so only then are isRefresh cleared and the spinner
        // stopped.
        if (page == 1) {
            isRefresh = false;
            if (personalTripBuyerRewardListSrl.isRefreshing()) {
                personalTripBuyerRewardListSrl.setRefreshing(false);
            }
        }
        // Redraws from the list already filled in onNext. It then picks the Endless call by
        // isComplete from the last response: loadComplete when that response held under 10 items,
        // loadMoreComplete otherwise.
        tripBuyerRewardAdapter.notifyDataSetChanged();
        if (isComplete) {
            endless.loadComplete();
        } else {
            endless.loadMoreComplete();
        }
        if (tripBuyerRewardBeanList != null && tripBuyerRewardBeanList.size() == 0) {
        }
    }

    //加载更多
    Endless.LoadMoreListener mLoadMoreListener = new Endless.LoadMoreListener() {
        @Override
        public void onLoadMore(int page) {
            // Endless passes its own page counter; when the last response was short (isComplete),
            // the request is dropped.
            if (!isComplete) {
                loadData(page);
            }
        }
    };

    //刷新监听
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The pull is ignored while a page-1 load is pending. Otherwise Endless's counter is
            // reset to 1 and isComplete is cleared, so scrolling can page again after the reload.
            if (!isRefresh) {
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1);
            }
        }
    };

    private void loadData(int pageOn) {
        // Stores the page before the request so mHandler sees it. Only page 1 marks a refresh in
        // progress, which initList or DEL_FAIL clears.
        this.page = pageOn;
        if (pageOn == 1) {
            isRefresh = true;
        }
        initTripRewardBuyerList(pageOn);
    }

    /**
     * 获取悬赏买手列表
     */
    private void initTripRewardBuyerList(final int page) {
        // The request runs on a new thread and all Subscriber callbacks run on the main thread, so
        // the list and the flags are changed on the main thread.
        Subscription subscribe = tripPublishApi.getRewardBuyer(userId, page, isEnquiry)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TripBuyerRewardBean>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // sendEmptyMessageAtTime takes an uptime timestamp, and 20 is already
                        // past, so the message is delivered at once.
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(List<TripBuyerRewardBean> response) {
                        DialogUtil.dismissProgess();
                        if (response == null) {
                            mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                            return;
                        }
                        // 不足一页(10条)说明已全部加载
                        if (response.size() < 10) {
                            isComplete = true;
                        } else {
                            isComplete = false;
                        }
                        // Page 1 replaces the list and any other page appends. For example, with
                        // 10 items shown, a page 2 that returns 4 items gives 14 items and sets
                        // isComplete.
                        if (page == 1) {
                            tripBuyerRewardBeanList.clear();
                            tripBuyerRewardBeanList.addAll(response);
                        } else {
                            tripBuyerRewardBeanList.addAll(response);
                        }
                        mHandler.sendEmptyMessageAtTime(DEL_DATA, 20);
                    }
                });
        compositeSubscription.add(subscribe);
    }

    @Override
    protected void initData(Intent intent) {
        // Missing extras give null strings, gender 0 and isEnquiry true, so the enquiry list is
        // shown by default.
        userId = intent.getStringExtra("userId");
        iconUrl = intent.getStringExtra("iconUrl");
        gender = intent.getIntExtra("gender", 0);
        nickname = intent.getStringExtra("nickname");
        isEnquiry = intent.getBooleanExtra("isEnquiry", true);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    @OnClick({R.id.ll_back_layout,}) // 退出
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through
        // TripBuyerRewardListActivity$$ViewBinder after the superclass setup.
        ButterKnife.bind(this);
    }

    @Override
    public void toRewardDetail(String id) {
        Intent intent = new Intent(this, PriceConsultationDetailActivity.class);
        intent.putExtra("issues_detail_type_key", isEnquiry ? 19 : 20);
        intent.putExtra("post_id_key", id);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 counts. Every listed bean whose id matches the returned
        // post_id_key gets its responseNum raised by one, e.g. 3 becomes 4, and the list is
        // redrawn; a null data intent changes nothing.
        if (requestCode == 1 && resultCode == 1) {
            if (null != data) {
                for (TripBuyerRewardBean bean : tripBuyerRewardBeanList) {
                    if (bean.getId().equals(data.getStringExtra("post_id_key"))) {
                        bean.setResponseNum(bean.getResponseNum() + 1);
                    }
                }
                if (tripBuyerRewardAdapter != null) {
                    tripBuyerRewardAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
