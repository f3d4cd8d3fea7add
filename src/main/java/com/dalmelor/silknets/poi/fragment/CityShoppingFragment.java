/*
 * Shows a pull-to-refresh grid of city places of the "shop" type, loaded 20 at a time from the
 * search API with the hosting activity's title as the query text. initComp builds the view on the
 * first call, hooks up item clicks, scroll paging and pull-to-refresh, then either starts the
 * first request or shows the error panel when offline. getCitySightPois is the single request
 * path: it reads the shared page field, and its subscriber appends to or replaces mList in onNext.
 * It then refreshes the adapter, dialog, header and error panel in onCompleted or onError. Each
 * request is tracked in compositeSubscription, which onDestroy cancels.
 */
package com.dalmelor.silknets.poi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.poi.activity.MorePoiInCityActivity;
import com.dalmelor.silknets.poi.adapter.CitySightPoiAdapter;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 购物
 */
public class CityShoppingFragment extends BaseFragmentV4 {
    private GridView gridview;
    private PtrFrameLayout framePtr;
    /**
     * Last visible position that already started a next-page request; it stops a burst of onScroll
     * calls at that position from requesting the same page again, and -1 means none.
     */
    private int mPreLastVisibleItem = -1;
    /**
     * Shared with the adapter, so the grid shows whatever this list holds after
     * notifyDataSetChanged; click positions index into it too.
     */
    private List<SearchSimple> mList = new ArrayList<SearchSimple>();
    private CitySightPoiAdapter adapter;
    /**
     * One-based page for the next search; incremented by scrolling, set to 1 by refresh,
     * decremented after a failed later page.
     */
    private int page = 1;
    private CompositeSubscription compositeSubscription;
    private SearchApis mSearchApis = new SearchApis();
    private RelativeLayout loadingErr;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // The root view is kept across calls, so setup and the first request happen only once.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_city_sight, null);
            gridview = (GridView) mRootView.findViewById(R.id.grid_city_poi);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            loadingErr = (RelativeLayout) mRootView.findViewById(R.id.poi_more_loading_error);
            // 设置列表项单击事件
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setAction("common.activity.POIDetailsActivity");
                    // Works because the grid's adapter wraps mList itself, so positions and list
                    // indexes agree.
                    intent.putExtra("Id", mList.get(position).id);
                    startActivity(intent);
                }
            });

//        设置滚动监听器
            gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int lastVisibleItem = view.getLastVisiblePosition();
                    // Fires when the last visible item is five from the end. For example, with 40
                    // items loaded, reaching position 35 raises page to 3, and the
                    // mPreLastVisibleItem check keeps later scroll events at 35 from triggering
                    // again.
                    if(mList!=null && lastVisibleItem != mPreLastVisibleItem && mList.size()-5 == lastVisibleItem){
                        mPreLastVisibleItem = lastVisibleItem;
                        page++;
                        getCitySightPois();
                    }
                }
            });
        /*初始化控件*/
            initPullToRefresh();
        /*判断网络状况*/
            if (NetWorkUtils.isAvailable(mContext)) {
                showLoading();
                getCitySightPois();
            } else {
                showLoadingErr();
            }
        }
        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getCitySightPois adds every subscription to this, so it has to exist before the first
        // request.
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }
    //初始化控件
    private void initPullToRefresh() {
        // The header must be pulled past 1.2 times its height before a refresh starts, and it
        // stays visible while loading.
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);

        framePtr.setHeaderView(new MaterialHeader(mContext));
        // 加载动画
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        // 自定义颜色
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0,DensityUtil.dip2px(mContext,15),0,DensityUtil.dip2px(mContext,15));
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);
        // 刷新时的操作
        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a refresh start only when the grid is at its top and can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts over at page 1 with the scroll marker cleared, which makes
                // onNext replace mList instead of appending.
                page = 1;
                mPreLastVisibleItem = -1;
                getCitySightPois();
            }
        });
    }

    private void getCitySightPois() {
        SearchQuery searchquery = new SearchQuery();
        searchquery.types = new ArrayList<String>();
        searchquery.types.add("shop");
        // Throws ClassCastException unless the hosting activity is MorePoiInCityActivity; its
        // title is used as the search text.
        searchquery.searchQuery = ((MorePoiInCityActivity)mContext).title;

        // Fetches 20 results for the current page off the main thread, then delivers them on the
        // main thread so the callbacks can update views.
        Subscription subscription = mSearchApis.search(page,20,searchquery).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<SearchResult>>() {
            @Override
            public void onCompleted() {
                // Runs for every load, including scroll and refresh loads that showed no dialog.
                dismissLoading();
                framePtr.refreshComplete();
                if (mList != null && mList.size() > 0) {
                    dismissLoadingErr();
                    // The adapter is created on the first non-empty result and only notified
                    // afterwards; an empty list shows the error panel.
                    if (adapter == null) {
                        adapter = new CitySightPoiAdapter(mContext,mList);
                        gridview.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showLoadingErr();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                framePtr.refreshComplete();
                // Rolls back the page increment of a failed later page and clears the marker, so
                // the same scroll position can request it again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                    mPreLastVisibleItem = -1;
                }
                // A failure keeps items already shown and reveals the error panel only when the
                // list is empty.
                if (mList.size()==0) {
                    showLoadingErr();
                }
            }

            @Override
            public void onNext(List<SearchResult> parks) {
                // Results are appended in order; the first page replaces them. A null or empty
                // page leaves mList unchanged.
                if (parks != null && parks.size() > 0) {
                    // The page field is read when results arrive, so entries are cleared only when
                    // the counter is 1 at that moment.
                    if (page == 1) {
                        mList.clear();
                    }
                    for (SearchResult park : parks) {
                        mList.add(park.object);
                    }
                }
            }
        });
        // Added so that onDestroy can cancel the request.
        compositeSubscription.add(subscription);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(compositeSubscription!=null){
            // Unsubscribing every tracked request keeps pending callbacks from touching views once
            // the fragment is destroyed.
            compositeSubscription.unsubscribe();
        }
    }

    private void showLoading() {
        // Shown only for the first load from initComp; refreshes use the pull header instead.
        DialogUtil.showProgess(getActivity());
    }

    private void dismissLoading() {
        DialogUtil.dismissProgess();
    }

    private void showLoadingErr() {
        // Shows the error layout; it is hidden again once a load returns any items.
        loadingErr.setVisibility(View.VISIBLE);
    }

    private void dismissLoadingErr() {
        loadingErr.setVisibility(View.GONE);
    }
}
