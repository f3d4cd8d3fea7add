/*
 * Shows a paged grid of hot cities for the destination whose "Id" comes in the fragment arguments,
 * and opens CityActivity for a tapped city. Every request goes through getAllHotCity, which loads
 * 20 items for the current page on a new thread and handles the result on the main thread. Three
 * triggers start it: the first view setup, the scroll listener near the end of the list (page +
 * 1), and pull-to-refresh (page reset to 1). The shared page, mPreLastVisibleItem and mList fields
 * decide whether a result replaces, appends to or creates the list. The host activity must be a
 * CountryActivity, because the loading, error and back calls cast to it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.apis.CityApis;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.poi.activity.CityActivity;
import com.dalmelor.silknets.poi.activity.CountryActivity;
import com.dalmelor.silknets.poi.adapter.HotCityAdapter;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述 : 热门城市
 */
public class HotCityFragment extends BaseFragment {

    private static final String TAG = "HotCityFragment";
    private GridView gridHotCity;
    private PtrFrameLayout framePtr;

    private ImageView imgBack;
    private TextView txtTitle;
    private HotCityAdapter cityAdapter;
    /**
     * One-based page number sent with each request; onError steps it back by one when above 1, so
     * a failed page is requested again on the next trigger.
     */
    private int page = 1;
    /**
     * Last-visible position that already started a load, so repeated onScroll calls at that
     * position send only one request; -1 lets any position trigger again after a refresh or an
     * error.
     */
    private int mPreLastVisibleItem = -1;//Listview滑动
    /**
     * Stays null until the first non-empty response. The adapter gets this same list, so
     * clear/addAll followed by notifyDataSetChanged updates the grid.
     */
    private List<DestinationDetailsBean> mList;
    private CityApis mCityApi = new CityApis();
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private Bundle bundle;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundle = getArguments();
        // Views and listeners are set up only while no root view exists; a reused root view is
        // returned as it is.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_hot_city, null);
            gridHotCity = (GridView) mRootView.findViewById(R.id.grid_hot_city);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            imgBack = (ImageView) mRootView.findViewById(R.id.country_back);
            txtTitle = (TextView) mRootView.findViewById(R.id.txt_country_title);
            imgBack.setOnClickListener(this);
            txtTitle.setText("热门城市");
            //显示加载窗口
            ((CountryActivity) getActivity()).showLoadingWindow();
            gridHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), CityActivity.class);
                    // The position indexes mList directly, which matches the grid because the
                    // adapter holds the same list.
                    intent.putExtra("Id",mList.get(position).id);
                    intent.putExtra("parent",mList.get(position).cn_title);
                    startActivity(intent);
                }
            });
            gridHotCity.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int lastVisibleItem = view.getLastVisiblePosition();
                    // The load triggers when the last visible position equals the list size minus
                    // 5. After a first page of 20 items this is position 15, which moves page from
                    // 1 to 2; once 40 items are held, it is position 35. An empty page adds
                    // nothing, and the stored position blocks a repeat at the same spot.
                    if(mList!=null && lastVisibleItem != mPreLastVisibleItem && (mList.size() - 5)== lastVisibleItem){
                        mPreLastVisibleItem = lastVisibleItem;
                        page++;
                        getAllHotCity();
                    }
                }
            });
            //初始化下拉刷新控件
            initPullToRefresh();

            if (mList == null) {
                getAllHotCity();
            }
        }
        return mRootView;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.country_back:
                ((CountryActivity) mContext).goBack();
                break;
        }
    }

    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        // With false, the refresh starts on release after pulling past 1.2 header heights, not as
        // soon as that distance is reached.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        framePtr.setHeaderView(new MaterialHeader(mContext));

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        int colors[] = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));

        framePtr.setHeaderView(header);
        // Registers the header for pull and refresh events so it can animate.
        framePtr.addPtrUIHandler(header);
        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the grid cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 makes onNext clear the old items before adding the fresh ones.
                page = 1;
                mPreLastVisibleItem = -1;
                getAllHotCity();
            }
        });
    }

    private void getAllHotCity() {
        // The city id is read from the arguments on each call. Work runs on a new thread and
        // callbacks on the main thread, so the views can be touched in onNext and onError.
        Subscription subscribe = mCityApi.getHotCity(bundle.getString("Id"), page, 20)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DestinationDetailsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CountryActivity) mContext).dismissLoadingWindow();
                        if (page > 1) {
                            page--;
                        }
                        mPreLastVisibleItem = -1;
                        // With nothing loaded yet the whole error window is shown; otherwise a
                        // toast keeps the grid that is already filled.
                        if (mList == null) {
                            ((CountryActivity) getActivity()).showErrorWindow();
                        } else {
                            ToastUtils.ShowInShort(mContext, "数据获取失败");
                        }
                        framePtr.refreshComplete();
                    }

                    @Override
                    public void onNext(List<DestinationDetailsBean> list) {
                        ((CountryActivity) mContext).dismissLoadingWindow();
                        if (list==null){
                            ((CountryActivity) mContext).showErrorWindow();
                        }else{
                            // An empty page changes nothing in the list but still ends the refresh
                            // animation.
                            if (list != null && list.size() > 0) {
                                if (mList == null) {
                                    mList = list;
                                    cityAdapter = new HotCityAdapter(mContext, mList);
                                    gridHotCity.setAdapter(cityAdapter);
                                } else {
                                    // With a list already held, page 1 can only come from
                                    // pull-to-refresh, so the old items are replaced.
                                    if (page == 1) {//下拉刷新
                                        mList.clear();
                                    }
                                    mList.addAll(list);
                                    cityAdapter.notifyDataSetChanged();
                                }
                            }
                            framePtr.refreshComplete();
                        }
                    }
                });
        // Kept so onDestroy can cancel requests that are still running.
        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }
}
