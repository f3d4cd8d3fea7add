/*
 * Shows the user's paged list of trip price enquiries in a RecyclerView with pull-to-refresh and
 * scroll-triggered paging. loadData records the page and starts initTripEnquiryList, whose RxJava
 * request runs on a new thread and delivers on the main thread. Results are merged into
 * tripEnquiryBeanList, and a message to mHandler then redraws the list through initList. A swipe
 * refresh, the REFRESHLIST message and an "add_price_success" EventBus event each restart at page
 * 1. The shared flags isRefresh and isComplete block a second page-1 load while one runs, and stop
 * paging once a short page arrives.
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
import com.dalmelor.silknets.travel.adapter.TripEnquiryAdapter;
import com.dalmelor.silknets.travel.apis.TripPublishApi;
import com.dalmelor.silknets.travel.bean.TripEnquiryBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

///个人中心-旅行需求-询价列表
public class TripEnquiryFragment extends FluxFragmentV4 {

    /**
     * Backing list given to the adapter; a page-1 result replaces its contents and later pages
     * append.
     */
    List<TripEnquiryBean> tripEnquiryBeanList = new ArrayList<>();
    @Bind(R.id.personal_trip_enquiryt_rv)
    RecyclerView personalTripEnquirytRv;
    @Bind(R.id.personal_trip_enquiry_sr)
    SwipeRefreshLayout personalTripEnquirySr;
    TripPublishApi tripPublishApi;
    TripEnquiryAdapter tripEnquiryAdapter;
    @Bind(R.id.personal_trip_enquiry_nodate_tv)
    TextView personalTripEnquiryNodateTv;
    @Bind(R.id.personal_trip_enquiry_nodate_ll)
    LinearLayout personalTripEnquiryNodateLl;
    private Endless endless;

    /**
     * isComplete turns true when a page returns fewer than 10 items, after which load-more is
     * ignored until a page-1 restart. isRefresh is true from the start of a page-1 load until its
     * result, error or null reply is handled.
     */
    boolean isComplete = false;
    boolean isRefresh = false;

    int page = 1;

    private static final int DEL_DATA = 100;
    private static final int DEL_FAIL = 200;
    private static final int DEL_NODATE = 500;
    public static final int REFRESHLIST = 300;//刷新

    /**
     * Bound to the looper of the thread that creates the fragment, so every case runs there after
     * the network callback has returned.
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
                    // onDestroyView unbinds the views while requests stay live until onDestroy, so
                    // the spinner can be null here.
                    if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                        personalTripEnquirySr.setRefreshing(false);
                    }
                    isRefresh = false;
                    break;
                // Same page-1 restart as a swipe refresh, but without the isRefresh check.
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

        tripEnquiryAdapter = new TripEnquiryAdapter(mContext, tripEnquiryBeanList);
        personalTripEnquirytRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        personalTripEnquirytRv.setAdapter(tripEnquiryAdapter);

        View loadingView = View.inflate(mContext, R.layout.item_list_loading, null);
        endless = Endless.applyTo(personalTripEnquirytRv, loadingView);
        endless.setAdapter(tripEnquiryAdapter);
        endless.setLoadMoreListener(mLoadMoreListener);
        personalTripEnquirySr.setOnRefreshListener(onRefreshListener);


        // The first load uses page, still 1, behind a progress dialog that onNext, onCompleted or
        // the error case dismisses.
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
            // Ignored while a page-1 load runs; otherwise resets isComplete and the Endless page
            // counter so that later scrolling resumes from page 2.
            if (!isRefresh) {
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1);
            }
        }
    };

    //刷新列表
    protected void initList() {
        // Only a page-1 result ends a refresh; a load-more result leaves isRefresh and the spinner
        // alone.
        if (page == 1) {
            isRefresh = false;
            if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                personalTripEnquirySr.setRefreshing(false);
            }
        }
        tripEnquiryAdapter.setTripEnquiryBeans(tripEnquiryBeanList);
        tripEnquiryAdapter.notifyDataSetChanged();

        // loadComplete tells Endless there are no more pages and loadMoreComplete that another may
        // be requested, chosen from the size of the last response.
        if (isComplete) {
            endless.loadComplete();
        } else {
            endless.loadMoreComplete();
        }

        if (tripEnquiryBeanList != null && tripEnquiryBeanList.size() == 0) {
        }
    }

    private void loadData(int page) {
        this.page = page;
        // Setting isRefresh before the request keeps onRefresh from starting a duplicate page-1
        // load.
        if (page == 1) {
            isRefresh = true;
        }
        initTripEnquiryList(page);
    }

    private void initTripEnquiryList(final int page) {
        // page is captured so that onNext can tell a first page from a later one even if this.page
        // has changed meanwhile.
        Subscription subscribe = tripPublishApi.inquiryPrice(page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TripEnquiryBean>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The absolute uptime of 20 ms has long passed, so the message is handled
                        // as soon as the main looper reaches it.
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(List<TripEnquiryBean> tripEnquiryBeans) {
                        DialogUtil.dismissProgess();
                        // A null reply takes the no-data path, which only stops the spinner and
                        // clears isRefresh. An empty list goes through the branch below instead.
                        if (tripEnquiryBeans == null) {
                            mHandler.sendEmptyMessageAtTime(DEL_NODATE, 20);
                        } else {
                            // Example: 10 items keep isComplete false, so scrolling asks for
                            // another page; 7 items set it true. A full last page therefore costs
                            // one more request that returns fewer items.
                            if (tripEnquiryBeans.size() < 10) {
                                isComplete = true;
                            } else {
                                isComplete = false;
                            }
                            if (page == 1) {
                                // On page 1 the empty-state layout is shown with its message when
                                // the list is empty and hidden otherwise.
                                if (personalTripEnquiryNodateLl != null && ListUtils.isEmpty(tripEnquiryBeans)) {
                                    personalTripEnquiryNodateLl.setVisibility(View.VISIBLE);
                                    personalTripEnquiryNodateTv.setText("您尚未发布询价");
                                } else if (personalTripEnquiryNodateLl != null) {
                                    personalTripEnquiryNodateLl.setVisibility(View.GONE);
                                }
                                tripEnquiryBeanList.clear();
                                tripEnquiryBeanList.addAll(tripEnquiryBeans);
                            } else {
                                tripEnquiryBeanList.addAll(tripEnquiryBeans);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events are received only while the views
        // are bound.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * A String event equal to "add_price_success" reloads from page 1, even during a running
     * refresh. Other events are ignored.
     */
    public void onEventMainThread(Object tag) {
        if (tag instanceof String) {
            String message = (String) tag;
            if ("add_price_success".equals(message)) {
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1);
            }
        }
    }
}
