/*
 * Shows a paged grid of food search results for the city whose name is the title of the hosting
 * MorePoiInCityActivity. Pages of 20 are fetched through SearchApis on a new thread and delivered
 * on the main thread: onNext fills the shared mList, onCompleted builds or refreshes the adapter,
 * and onError rolls back the page counter. Scrolling near the end requests the next page,
 * pull-to-refresh restarts at page 1, and each request's subscription is collected so onDestroy
 * can cancel any still running. compositeSubscription is created in initData and must exist before
 * getCitySightPois runs.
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

public class CityFoodFragment extends BaseFragmentV4 {
    private GridView gridview;
    private RelativeLayout loadingerr;
    private CitySightPoiAdapter adapter;
    private SearchApis mSearchApis = new SearchApis();
    /**
     * 1-based number of the page to request; raised by the scroll trigger, reset by refresh,
     * lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Last visible position that already triggered a page load, so repeated onScroll calls at one
     * position do not request the same page twice; -1 means none yet.
     */
    private int mPreLastVisibleItem = -1;
    private PtrFrameLayout framePtr;
    /**
     * Shared by the grid adapter, the click listener and the request callbacks; click positions
     * index straight into it.
     */
    private List<SearchSimple> mList = new ArrayList<>();
    private CompositeSubscription compositeSubscription;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // The root view is built once and kept, so a later call returns it without fetching again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_city_sight, null);
            gridview = (GridView) mRootView.findViewById(R.id.grid_city_poi);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            loadingerr = (RelativeLayout) mRootView.findViewById(R.id.poi_more_loading_error);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Intent intent = new Intent();
                    // Opens the details screen through an implicit action, passing the tapped
                    // item's id under the "Id" key.
                    intent.setAction("common.activity.POIDetailsActivity");
                    intent.putExtra("Id", mList.get(position).id);
                    startActivity(intent);
                }
            });
            gridview.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    if (mList != null) {
                        // Loads the next page when the last visible position is five before the
                        // end: with 20 items loaded, reaching position 15 stores 15 in
                        // mPreLastVisibleItem and requests page 2.
                        if (lastVisiblePosition != mPreLastVisibleItem && mList.size() - 5 == lastVisiblePosition) {
                            {
                                mPreLastVisibleItem = lastVisiblePosition;
                                page++;
                                getCitySightPois();
                            }
                        }
                    }
                }
            });
            initPullToRefresh();
            // Without a network the error view shows and no request is made; a later
            // pull-to-refresh can still start one, since the handler is already set up above.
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
    protected void initData(Bundle bundle) {
        // Created here and needed by getCitySightPois, which adds every request to it.
        compositeSubscription=new CompositeSubscription();
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);// 设置下拉阻力
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);// 设置'触发刷新时移动的位置'例如：1.2f表示头部高度的1.2倍
        //通过setRatioOfHeaderHeightToRefresh变换表示的高度影响的 就是Header View从顶部下滑到某个地方再到回弹的高度。
        framePtr.setDurationToClose(200);// 设置头部回滚到初始位置的时间
        framePtr.setDurationToCloseHeader(1000);// 设置刷新完成头部回滚到初始位置的时间
        // With false the refresh starts when the pull is released, not as soon as it passes the
        // threshold.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);// 是否保持刷新视图;true:保持并显示ResetView. false:不做任何保留
        framePtr.setPinContent(true);//设置当下拉时,是否固定内容;'true':一直显示在初始位置;'false':跟着头部一起滚动
        framePtr.setHeaderView(new MaterialHeader(mContext));//设置作为刷新视图的View,它也是一个实现PtrUIHandlerHook接口的View。 若设置为null则使用默认headerView

        // header for GridView
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));

        // This configured header replaces the plain one set earlier, so it is the one shown.
        framePtr.setHeaderView(header);
        // Registered as a UI handler so the header animates with the pull and refresh state.
        framePtr.addPtrUIHandler(header); //根据不同的头部设置回调

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh sets page back to 1, so the first page replaces the items already in
                // the list.
                page = 1;
                // Cleared so the scroll trigger can fire again at the same position once the list
                // is replaced.
                mPreLastVisibleItem = -1;
                getCitySightPois();
            }
        });

    }

    private void getCitySightPois() {
        SearchQuery query = new SearchQuery();
        query.types = new ArrayList<>();
        query.types.add("food");
        // Casts the host context, so this fragment works only inside MorePoiInCityActivity; that
        // activity's title is the search text.
        query.searchQuery = ((MorePoiInCityActivity) mContext).title;
        // Requests 20 results of type food for the current page; the call runs on a new thread and
        // the callbacks come back on the main thread.
        Subscription subscribe = mSearchApis.search(page, 20, query).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        framePtr.refreshComplete();
                        // The first load with results creates the adapter on mList; later loads
                        // only notify it, since it reads mList by reference. An empty list at
                        // completion shows the error view instead.
                        if (mList != null && mList.size() > 0) {
                            dismissLoadingErr();
                            if (adapter == null) {
                                adapter = new CitySightPoiAdapter(mContext, mList);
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
                        // A failed next page undoes the increment so that page is requested again:
                        // page 3 failing sets page back to 2, and clearing mPreLastVisibleItem
                        // lets the scroll trigger fire again.
                        if (page > 1) {
                            page--;
                            mPreLastVisibleItem = -1;
                        }
                        // Items already shown stay visible; the error view appears only when
                        // nothing has loaded.
                        if (mList.size() == 0) {
                            showLoadingErr();
                        }
                    }

                    @Override
                    public void onNext(List<SearchResult> searchResult) {
                        // Results are appended in the order they arrive, the first page replaces
                        // them, and the adapter is refreshed only in onCompleted.
                        if (searchResult != null && searchResult.size() > 0) {
                            // Clearing happens here rather than before the request, so old items
                            // stay on screen until the new first page arrives.
                            if (page == 1) {
                                mList.clear();
                            }
                            for (SearchResult food : searchResult) {
                                mList.add(food.object);
                            }
                        }
                    }
                });
        // Kept so onDestroy can unsubscribe and stop callbacks from touching views after the
        // fragment is gone.
        compositeSubscription.add(subscribe);

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against the set never having been created in initData.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    private void showLoading() {
        DialogUtil.showProgess(getActivity());
    }

    private void dismissLoading() {
        DialogUtil.dismissProgess();
    }

    private void showLoadingErr() {
        loadingerr.setVisibility(View.VISIBLE);
    }

    private void dismissLoadingErr() {
        loadingerr.setVisibility(View.GONE);
    }
}
