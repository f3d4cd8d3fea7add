/*
 * Shows country and city results for the hosting activity's search term in a paged list with
 * pull-to-refresh and load-more. The fragment issues requests only through SearchActionCreator,
 * passing one Bundle of size, page, type and query. Results come back as store change events in
 * onStoreChange, which updates the prompt view and merges the store's type-0 results into mList,
 * the list the adapter displays. page is the shared paging state: load-more increments it, refresh
 * resets it to 1, page 1 replaces the list while higher pages append to it, and a failure rolls
 * page back based on the list length. Tapping a row opens the city or country screen.
 */
package com.dalmelor.silknets.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.ui.GetMoreListView;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.search.actions.SearchActionCreator;
import com.dalmelor.silknets.search.activity.SearchResultActivity;
import com.dalmelor.silknets.search.adapter.DestinationAdapter;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.search.interfaces.SearchStatus;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;
import com.dalmelor.silknets.search.stores.SearchResultStore;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地搜索
 */
public class DestinationSearchFragment extends FluxFragment {
    @Bind(R.id.frame_ptr)
    PtrFrameLayout framePtr;

    @Bind(R.id.list_destination)
    GetMoreListView listView;
    private DestinationAdapter adapter;
    @Bind(R.id.prom_search_des)
    PromView promView;

    /**
     * The store and action creator are created once per instance, and onCreate reuses them if they
     * already exist. Both then follow the fragment's lifecycle calls below.
     */
    private SearchResultStore mStore;
    private SearchActionCreator mActionCreator;

    /**
     * This single backing list is shared with the adapter; fleshViewData clears it and appends to
     * it in place.
     */
    private List<SearchSimple> mList = new ArrayList<>();
    /**
     * One-based page number, with 10 results per page.
     */
    private int page = 1;
    private Bundle searchBundle;

    /**
     * Registers for SearchChangeEvent under the class's simple name. onDestroy unregisters with
     * the same key, so the two calls must stay in step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mStore == null) {
            mStore = new SearchResultStore(mContext, this.getClass().getSimpleName());
            mActionCreator = new SearchActionCreator();
        }
        registerRxBus(this.getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreator.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    /**
     * The bundle argument is ignored, because the term comes from the hosting activity; this
     * fragment must therefore be attached to SearchResultActivity, or the cast fails. searchBundle
     * is the one object reused by every later request, and only its page value changes.
     */
    @Override
    protected void initData(Bundle bundle) {
        SearchQuery query = new SearchQuery();
        query.searchQuery = ((SearchResultActivity) getActivity()).searchValue;
        query.types = new ArrayList<String>();
        query.types.add("country");
        query.types.add("city");
        searchBundle = new Bundle();
        // A size of 10 matches the multiple-of-10 test in fleshViewData and the division by 10 in
        // onStoreChange.
        searchBundle.putInt("size", 10);
        searchBundle.putInt("page", page);
        searchBundle.putInt("type", 0);
        searchBundle.putSerializable("query", query);
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_moudle_destination_search, container, false);
    }

    /**
     * initData must run before the listeners are set and before the first request, since all of
     * them read searchBundle.
     */
    @Override
    protected void iniComp(Bundle savedInstanceState) {
        initPullToRefresh();
        setPromContent();
        initData(getArguments());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past mList's size carry no result, so nothing opens for them.
                if (position < mList.size()) {
                    goDestinationPage(mList.get(position).type, mList.get(position).id, mList.get(position).getCn_title());
                }
            }
        });
        listView.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                page = page + 1;
                searchBundle.putInt("page", page);
                mActionCreator.getMoreSearchResult(searchBundle);
            }
        });
        adapter = new DestinationAdapter(mContext, mList);
        listView.setAdapter(adapter);
        // The first page is requested only when the device is online and mList is still empty, so
        // rebuilding the view while mList still holds data sends no new request. Prompt 1001 is
        // shown while waiting; when offline, prompt 1002 is shown and no request is sent.
        if (NetWorkUtils.isAvailable(mContext)) {
            if (mList.size() == 0) {
                mActionCreator.getMoreSearchResult(searchBundle);
            }
            showProm(true, 1001);
        } else {
            showProm(true, 1002);
        }
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    /**
     * The prompt is updated before the data so that an empty list can still override it with 1003
     * in fleshViewData. On error, page falls back to the number of full pages held, never below 1.
     * For example, if page 3 fails with 20 rows loaded, page becomes 2 and the next load-more
     * requests page 3 again.
     */
    @Override
    protected void onStoreChange(Object event) {
        if (event != null) {
            fleshProm();
            fleshViewData();
            if (mStore.getStatus() == SearchStatus.StatusSearchError) {
                page = Math.max(1, mList.size() / 10);
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        framePtr.setHeaderView(new MaterialHeader(mContext));
        // This header gets the material colors and 15dp vertical padding, and it is registered as
        // a UI handler so it follows the pull. It is the header installed last.
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content is scrolled to its top, as decided by
                // PtrDefaultHandler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reloads from page 1, which makes fleshViewData replace the list instead
                // of appending to it.
                page = 1;
                searchBundle.putInt("page", page);
                mActionCreator.getMoreSearchResult(searchBundle);
            }
        });
    }

    /**
     * 使用Prom
     *
     * @param isShow
     */
    private void showProm(boolean isShow, int type) {
        if (isShow) {
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        } else {
            promView.setVisibility(View.GONE);
        }
    }

    private void setPromContent() {
        promView.setNoResult("没有相关搜索结果", R.mipmap.logo);
    }

    /**
     * On error with rows already loaded, the list keeps them and only a toast appears; the full
     * prompt 1002 is used only when nothing is loaded. Both loading indicators are stopped for
     * every status, so neither spinner stays on after an event.
     */
    private void fleshProm() {
        int status = mStore.getStatus();
        switch (status) {
            case SearchStatus.StatusSearchError:
                if (mList.size() > 0) {
                    ToastUtils.ShowInShort(mContext, "获取数据失败");
                } else {
                    showProm(true, 1002);
                }
                break;
            case SearchStatus.StatusSearchNoResult:
                showProm(true, 1003);
                break;
            case SearchStatus.StatusSearchSuccess:
                showProm(false, 1004);
                break;
            default:
                showProm(false, 1004);
        }
        listView.getMoreComplete();
        framePtr.refreshComplete();
    }

    /**
     * An error never clears or appends rows, so the previous results stay visible. Each result's
     * type is copied onto its SearchSimple because goDestinationPage reads type from the mList
     * rows. Load-more stays enabled only when the row count is a nonzero multiple of 10: 20 rows
     * enable it, while 23 or 0 rows disable it.
     */
    private void fleshViewData() {
        List<SearchResult> destList = mStore.getSimpleTypeResult(0);
        if (page == 1 && mStore.getStatus() != SearchStatus.StatusSearchError) {
            mList.clear();
        }
        if (destList != null && destList.size() > 0 && mStore.getStatus() != SearchStatus.StatusSearchError) {
            for (SearchResult search : destList) {
                search.object.type = search.type;
                mList.add(search.object);
            }
        }
        adapter.setData(mList);
        if (mList.size() % 10 == 0 && mList.size() != 0) {
            listView.setHasMore();
        } else {
            listView.setNoMore();
        }
        if (mList.size() == 0) {
            showProm(true, 1003);
        }
    }

    /**
     * Only "city" and "country" choose a target screen and log an analytics event. The id, and the
     * title passed as "parent", travel along as extras.
     */
    private void goDestinationPage(String code, String id, String parent) {
        Intent intent = new Intent();
        if (code.equals("city")) {
            MobclickAgent.onEvent(mContext, "Search2City");
            intent.setAction("search.activity.CityActivity");
        } else if (code.equals("country")) {
            MobclickAgent.onEvent(mContext, "Search2Country");
            intent.setAction("search.activity.CountryActivity");
        }
        intent.putExtra("Id", id);
        intent.putExtra("parent", parent);
        startActivity(intent);
    }

    /**
     * Releases the bus registration under the same key used in onCreate, then the store and action
     * creator.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterRxBus(this.getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreator.onDestroy();
    }
}
