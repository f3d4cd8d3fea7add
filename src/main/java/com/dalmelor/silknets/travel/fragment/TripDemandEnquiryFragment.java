/*
 * Shows a pull-to-refresh, endlessly scrolling list of trip demands of one kind, chosen by
 * isEnquiry and fetched page by page from TripPublishApi. iniComp wires up the RecyclerView,
 * Endless and the SwipeRefreshLayout, then requests page 1. Refresh, load-more, the retry layout
 * and REFRESHLIST all end in loadData, which checks the network and then calls
 * initTripEnquiryList. The RxJava subscriber merges each page into tripDemandBeanList and posts
 * DEL_DATA or DEL_FAIL to mHandler, which updates the adapter, Endless and the refresh spinner.
 * The fields page, isComplete and isRefresh carry state between these callbacks.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragmentV4;
import com.dalmelor.silknets.common.ui.endlessRecyclerView.Endless;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.travel.adapter.TripDemandAdapter;
import com.dalmelor.silknets.travel.apis.TripPublishApi;
import com.dalmelor.silknets.travel.bean.TripDemandBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TripDemandEnquiryFragment extends FluxFragmentV4 implements View.OnClickListener {
    /**
     * Message codes for mHandler: DEL_DATA after a page is merged into the list, DEL_FAIL after an
     * error or a null response, and the public REFRESHLIST to reload from page 1.
     */
    private static final int DEL_DATA = 100;
    private static final int DEL_FAIL = 200;
    public static final int REFRESHLIST = 300;
    /**
     * true lists enquiries and false lists rewards; the flag picks the empty-list text and is
     * passed to both the adapter and the API call.
     */
    public boolean isEnquiry = true;
    @Bind(R.id.personal_trip_enquiryt_rv)
    RecyclerView personalTripEnquirytRv;
    @Bind(R.id.personal_trip_enquiry_sr)
    SwipeRefreshLayout personalTripEnquirySr;
    CompositeSubscription compositeSubscription;
    TripPublishApi tripPublishApi;
    TripDemandAdapter tripDemandAdapter;
    /**
     * Backing list shared with tripDemandAdapter by reference; page 1 replaces its contents and
     * later pages append to it.
     */
    List<TripDemandBean> tripDemandBeanList = new ArrayList<>();
    @Bind(R.id.personal_trip_enquiry_nodate_tv)
    TextView personalTripEnquiryNodateTv;
    @Bind(R.id.personal_trip_enquiry_nodate_ll)
    LinearLayout personalTripEnquiryNodateLl;

    @Bind(R.id.city_loading_error)
    RelativeLayout errFailLayout;
    /**
     * isComplete becomes true once a page returns fewer than 10 items, and from then on load-more
     * requests are ignored. isRefresh is true while a page-1 load runs, and pull-to-refresh does
     * nothing until that load succeeds or fails.
     */
    boolean isComplete = false;
    boolean isRefresh = false;

    /**
     * The page last requested through loadData, read again by initList, the DEL_FAIL branch and
     * the retry click.
     */
    int page = 1;
    private Endless endless;

    public TripDemandEnquiryFragment() {
    }

    /**
     * Only this constructor sets isEnquiry; it also keeps it in the arguments, from which iniComp
     * reads it again when the system recreates the fragment with the no-argument constructor.
     */
    public TripDemandEnquiryFragment(boolean isEnquiry) {
        this.isEnquiry = isEnquiry;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnquiry", isEnquiry);
        setArguments(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trip_enquiry, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        compositeSubscription = new CompositeSubscription();
        tripPublishApi = new TripPublishApi();
        // Arguments override the field, so a fragment recreated through the empty constructor
        // keeps its list kind; without arguments isEnquiry stays true.
        if (getArguments() != null) {
            isEnquiry = getArguments().getBoolean("isEnquiry");
        }
        tripDemandAdapter = new TripDemandAdapter(mContext, tripDemandBeanList, isEnquiry);
        personalTripEnquirytRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        personalTripEnquirytRv.setAdapter(tripDemandAdapter);
        View loadingView = View.inflate(mContext, R.layout.item_list_loading, null);
        // Endless is given the loading row and the adapter, and reports load-more requests with a
        // page number to mLoadMoreListener.
        endless = Endless.applyTo(personalTripEnquirytRv, loadingView);
        endless.setAdapter(tripDemandAdapter);
        endless.setLoadMoreListener(mLoadMoreListener);
        personalTripEnquirySr.setOnRefreshListener(onRefreshListener);
        // The progress dialog opened here is closed in onCompleted, in onNext, in the DEL_FAIL
        // branch, or on the offline path of loadData.
        DialogUtil.showProgess(mContext);
        errFailLayout.setOnClickListener(this);
        loadData(page);
    }

    Endless.LoadMoreListener mLoadMoreListener = new Endless.LoadMoreListener() {
        @Override
        public void onLoadMore(int page) {
            if (!isComplete) {
                loadData(page);
            }
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Skips the refresh while a page-1 load is still running. Otherwise it resets
            // isComplete and Endless to page 1, so load-more works again after the reload.
            if (isRefresh == false) {
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1);
            }
        }
    };
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_DATA:
                    initList();
                    break;
                case DEL_FAIL:
                    isRefresh = false;
                    // A failed page 1 leaves Endless alone. A failed page 3, for example, sets
                    // Endless back to 2.
                    if (page > 1) {
                        // Rolls Endless back so scrolling again asks for the failed page.
                        endless.setCurrentPage(page - 1);
                        endless.loadMoreComplete();
                    }
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(mContext, "网络错误,请稍后再试");
                    if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                        personalTripEnquirySr.setRefreshing(false);
                    }
                    break;
                // Same reset as pull-to-refresh, but without the isRefresh check.
                case REFRESHLIST:
                    isComplete = false;
                    endless.setCurrentPage(1);
                    loadData(1);
                    break;
            }
            return false;
        }
    });

    /**
     * Called for DEL_DATA after onNext has merged a page. It ends the pull-to-refresh state when
     * page 1 was loaded, redraws the list and tells Endless whether more pages may follow.
     */
    protected void initList() {
        if (page == 1) {
            isRefresh = false;
            if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                personalTripEnquirySr.setRefreshing(false);
            }
        }
        tripDemandAdapter.notifyDataSetChanged();
        // isComplete, set in onNext, picks the Endless call: loadComplete after a short page,
        // loadMoreComplete otherwise.
        if (isComplete) {
            endless.loadComplete();
        } else {
            endless.loadMoreComplete();
        }
        if (tripDemandBeanList != null && tripDemandBeanList.size() == 0) {
        }
    }

    /**
     * 加载指定页的数据
     */
    private void loadData(int page) {
        // The page is stored first, so the DEL_FAIL branch, initList and the retry click all see
        // the page of this request.
        this.page = page;
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            //没网判断当前是第几页，如果是第一页，显示无网络页面，如果不是，toast提醒用户没有网络
            DialogUtil.dismissProgess();
            if (page == 1) {
                errFailLayout.setVisibility(View.VISIBLE);
                personalTripEnquirySr.setVisibility(View.GONE);
                if (personalTripEnquirySr != null && personalTripEnquirySr.isRefreshing()) {
                    personalTripEnquirySr.setRefreshing(false);
                }
            } else {
                // Offline on a later page, Endless is rolled back one page. A request for page 4
                // sets it to 3, so scrolling again asks for 4.
                isComplete = false;
                endless.setCurrentPage(page - 1);
                endless.loadMoreComplete();
                ToastUtils.ShowInShort(getActivity(), getResources().getString(R.string.network_fail));
            }
        } else {
            errFailLayout.setVisibility(View.GONE);
            personalTripEnquirySr.setVisibility(View.VISIBLE);
            if (page == 1) {
                // Only page-1 loads set isRefresh; initList or the DEL_FAIL branch clears it.
                isRefresh = true;
            }
            initTripEnquiryList(page);
        }
    }

    private void initTripEnquiryList(final int page) {
        // The request runs on a new thread and its results come back on the Android main thread.
        // The subscription is kept in compositeSubscription so onDestroy can cancel it.
        Subscription subscribe = tripPublishApi.searchInquiryTrip(page, isEnquiry).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<TripDemandBean>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                    }

                    @Override
                    public void onNext(List<TripDemandBean> list) {
                        DialogUtil.dismissProgess();
                        if (list == null) {
                            mHandler.sendEmptyMessageAtTime(DEL_FAIL, 20);
                        } else {
                            // A page of fewer than 10 items counts as the last one. If page 1
                            // returns 10 items, Endless may ask for page 2. If page 2 then returns
                            // 4, isComplete turns true and later load-more requests are ignored.
                            if (list.size() < 10) {
                                isComplete = true;
                            } else {
                                isComplete = false;
                            }
                            // Page 1 replaces the list and toggles the empty-state layout, whose
                            // text depends on isEnquiry; other pages only append.
                            if (page == 1) {
                                if (personalTripEnquiryNodateLl != null && ListUtils.isEmpty(list)) {
                                    personalTripEnquiryNodateLl.setVisibility(View.VISIBLE);
                                    if (isEnquiry) {
                                        personalTripEnquiryNodateTv.setText("暂无询价信息");
                                    } else {
                                        personalTripEnquiryNodateTv.setText("暂无悬赏信息");
                                    }
                                } else if (personalTripEnquiryNodateLl != null) {
                                    personalTripEnquiryNodateLl.setVisibility(View.GONE);
                                }
                                tripDemandBeanList.clear();
                                tripDemandBeanList.addAll(list);
                            } else {
                                tripDemandBeanList.addAll(list);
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeSubscription != null) {
            // Cancels any request still running, so its callbacks no longer reach this fragment.
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound view fields; callbacks that arrive after this see them as null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_loading_error:
                // The error layout retries the page of the last request, not always page 1.
                loadData(page);
                break;
        }
    }
}
