/*
 * Lists the user's published trip rewards page by page, with pull-to-refresh and loading on
 * scroll. Each load goes through loadData to initTripEnquiryList, which calls buyerReward on a new
 * thread and handles the reply on the main thread. The reply updates tripRewardBeanList and posts
 * DEL_DATA, and mHandler then refreshes the adapter and the Endless paging state in initList.
 * Page-1 reloads come from a swipe, the REFRESHLIST message or an "add_reward_success" EventBus
 * event. All paths share isRefresh, which guards page 1, and isComplete, which ends paging after a
 * page of fewer than 10 items.
 */
package com.dalmelor.silknets.travel.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragmentV4;
import com.dalmelor.silknets.common.ui.endlessRecyclerView.Endless;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.adapter.TripRewardAdapter;
import com.dalmelor.silknets.travel.apis.TripPublishApi;
import com.dalmelor.silknets.travel.bean.TripRewardBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

///个人中心-旅行需求-悬赏列表
public class TripRewardFragment extends FluxFragmentV4 {

    /**
     * Page 1 clears and refills this list and later pages append to it; the adapter is constructed
     * with it.
     */
    List<TripRewardBean> tripRewardBeanList = new ArrayList<>();
    @Bind(R.id.personal_trip_enquiryt_rv)
    RecyclerView personalTripEnquirytRv;
    @Bind(R.id.personal_trip_enquiry_sr)
    SwipeRefreshLayout personalTripEnquirySr;
    TripPublishApi tripPublishApi;
    TripRewardAdapter tripRewardAdapter;
    @Bind(R.id.personal_trip_enquiry_nodate_tv)
    TextView personalTripEnquiryNodateTv;
    @Bind(R.id.personal_trip_enquiry_nodate_ll)
    LinearLayout personalTripEnquiryNodateLl;
    private Endless endless;

    /**
     * isComplete: the last page had fewer than 10 items, so load-more is skipped. isRefresh: a
     * page-1 load is pending and swipe refresh is ignored.
     */
    boolean isComplete = false;
    boolean isRefresh = false;

    /**
     * Last requested page, read by initList to decide whether a refresh has ended.
     */
    int page = 1;

    private static final int DEL_DATA = 100;
    private static final int DEL_FAIL = 200;
    private static final int DEL_NODATE = 500;
    public static final int REFRESHLIST = 300;//刷新

    /**
     * Runs on the looper of the thread that constructed the fragment; results and errors reach the
     * UI only through these cases.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_DATA:
                    initList();
                    break;
                case DEL_FAIL:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(mContext, "网络错误,请稍后再试");
                    // Views may already be unbound by onDestroyView while a request is still
                    // pending, hence the null check.
                    if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                        personalTripEnquirySr.setRefreshing(false);
                    }
                    isRefresh = false;
                    break;
                // Restarts from page 1 like a swipe, but without checking isRefresh first.
                case REFRESHLIST:
                    isComplete = false;
                    endless.setCurrentPage(1);
                    loadData(1);
                    break;
                case DEL_NODATE:
                    DialogUtil.dismissProgess();
                    if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                        personalTripEnquirySr.setRefreshing(false);
                    }
                    isRefresh = false;
                    break;
            }
            return false;
        }
    });

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trip_enquiry, container, false);
    }

    CompositeSubscription compositeSubscription;//订阅集合

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        compositeSubscription = new CompositeSubscription();
        tripPublishApi = new TripPublishApi();

        tripRewardAdapter = new TripRewardAdapter(mContext, tripRewardBeanList);
        personalTripEnquirytRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        personalTripEnquirytRv.setAdapter(tripRewardAdapter);

        View loadingView = View.inflate(mContext, R.layout.item_list_loading, null);
        endless = Endless.applyTo(personalTripEnquirytRv, loadingView);
        endless.setAdapter(tripRewardAdapter);
        endless.setLoadMoreListener(mLoadMoreListener);
        personalTripEnquirySr.setOnRefreshListener(onRefreshListener);


        // page is still 1 on this first call; the progress dialog is closed by onNext, onCompleted
        // or the failure case.
        DialogUtil.showProgess(mContext);
        loadData(page);
    }


    Endless.LoadMoreListener mLoadMoreListener = new Endless.LoadMoreListener() {
        @Override
        public void onLoadMore(int pageIndex) {

            if (!isComplete) {
                loadData(pageIndex);
            }
        }
    };


    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Skipped during a page-1 load; otherwise resets isComplete and the Endless page
            // counter so that paging restarts after the new first page.
            if (!isRefresh) {
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1);
            }
        }
    };

    //刷新列表
    protected void initList() {
        // Only the reply to page 1 stops the spinner and clears isRefresh.
        if (page == 1) {
            isRefresh = false;
            if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                personalTripEnquirySr.setRefreshing(false);
            }
        }
        tripRewardAdapter.notifyDataSetChanged();

        // loadComplete stops further paging in Endless, while loadMoreComplete allows the next
        // page; the choice follows from the last reply's size.
        if (isComplete) {
            endless.loadComplete();
        } else {
            endless.loadMoreComplete();
        }

        if (tripRewardBeanList != null && tripRewardBeanList.size() == 0) {
        }
    }

    private void loadData(int page) {
        this.page = page;
        // Flagged before the request so that a swipe arriving meanwhile does nothing.
        if (page == 1) {
            isRefresh = true;
        }
        initTripEnquiryList(page);
    }

    private void initTripEnquiryList(final int page) {
        // The final page parameter lets onNext branch on the page this request asked for, whatever
        // this.page holds by then.
        Subscription subscribe = tripPublishApi.buyerReward(page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TripRewardBean>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 20 ms absolute uptime is already in the past, so the failure case runs
                        // as soon as the main looper gets to it.
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(List<TripRewardBean> tripRewardBeans) {
                        DialogUtil.dismissProgess();
                        // Null goes to DEL_NODATE, which leaves the list unchanged and just stops
                        // the spinner. An empty list still counts as a page with fewer than 10
                        // items.
                        if (tripRewardBeans == null) {
                            mHandler.sendEmptyMessageAtTime(DEL_NODATE, 20);
                        } else {
                            // Example: 12 items leave isComplete false and paging continues; 3
                            // items set it true and paging stops.
                            if (tripRewardBeans.size() < 10) {
                                isComplete = true;
                            } else {
                                isComplete = false;
                            }
                            if (page == 1) {
                                // On page 1, an empty reply shows the empty-state layout with its
                                // text and a non-empty reply hides it, before the list is
                                // replaced.
                                if (personalTripEnquiryNodateLl != null && ListUtils.isEmpty(tripRewardBeans)) {
                                    personalTripEnquiryNodateLl.setVisibility(View.VISIBLE);
                                    personalTripEnquiryNodateTv.setText("您尚未发布悬赏");
                                } else if (personalTripEnquiryNodateLl != null) {
                                    personalTripEnquiryNodateLl.setVisibility(View.GONE);
                                }
                                tripRewardBeanList.clear();
                                tripRewardBeanList.addAll(tripRewardBeans);
                            } else {
                                tripRewardBeanList.addAll(tripRewardBeans);
                            }

                            mHandler.sendEmptyMessageAtTime(DEL_DATA, 20);
                        }


                    }
                });

        compositeSubscription.add(subscribe);
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, matching the lifetime of the bound
        // views.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from page 1 when a String event equals "add_reward_success", without the isRefresh
     * guard. Any other event is ignored.
     */
    public void onEventMainThread(Object tag) {
        if (tag instanceof String) {
            String message = (String) tag;
            if ("add_reward_success".equals(message)) {
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1);
            }
        }
    }
}
