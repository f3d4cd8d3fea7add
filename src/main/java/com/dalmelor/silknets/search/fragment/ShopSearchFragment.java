/*
 * Shows shop search results as a paged list with pull-to-refresh, load-more and a status prompt.
 * initData builds a search bundle for the shop type with page size 10. Every request, whether
 * first load, load-more or refresh, sets the page on that bundle and sends it through
 * SearchActionCreator.getMoreSearchResult. The page field is shared by the load-more listener, the
 * refresh handler and fleshViewData, which replaces the rows in mList when the page is 1 and
 * appends otherwise. Replies arrive from SearchResultStore through onStoreChange, which updates
 * the prompt first and the list data second.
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
import com.dalmelor.silknets.search.adapter.PoiSearchAdapter;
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

public class ShopSearchFragment extends FluxFragment {

    @Bind(R.id.frame_ptr)
    PtrFrameLayout framePtr;
    @Bind(R.id.list_shopping_search)
    GetMoreListView listView;
    @Bind(R.id.prom_search_shop)
    PromView promView;
    /**
     * This backing list is shared with PoiSearchAdapter. fleshViewData changes it in place and
     * then calls setData.
     */
    private List<SearchSimple> mList = new ArrayList<>();

    private SearchResultStore mStore;
    private SearchActionCreator mActionCreator;
    private PoiSearchAdapter adapter;
    private Bundle searchBundle;
    /**
     * Page number of the last request. A value of 1 means the next successful reply replaces mList
     * instead of appending to it.
     */
    private int page = 1;

    @Override
    protected void initData(Bundle bundle) {
        SearchQuery query = new SearchQuery();
        // Reads the search value from the host activity, so this fragment must be hosted by
        // SearchResultActivity.
        query.searchQuery = ((SearchResultActivity) getActivity()).searchValue;
        query.types = new ArrayList<>();
        query.types.add("shop");
        searchBundle = new Bundle();
        searchBundle.putInt("size", 10);
        searchBundle.putInt("page", page);
        // The same 7 is used in fleshViewData when reading results from the store.
        searchBundle.putInt("type", 7);
        searchBundle.putSerializable("query", query);
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_moudle_shopping_search, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        initPullToRefresh();
        setPromContent();
        // Rebuilds searchBundle from the current page and the activity's search value before any
        // request below uses it.
        initData(getArguments());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past mList.size() are ignored, so only data rows open the detail
                // screen.
                if (position < mList.size()) {
                    MobclickAgent.onEvent(mContext, "Search2Poi");
                    Intent intent = new Intent();
                    // The detail screen is started by an implicit action string, with the row's id
                    // and title passed as extras.
                    intent.setAction("common.activity.POIDetailsActivity");
                    intent.putExtra("Id", mList.get(position).id);
                    intent.putExtra("Title", mList.get(position).getCn_title());
                    startActivity(intent);
                }
            }
        });
        listView.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // The page counter advances before the request; a failed load rolls it back in
                // fleshViewData.
                page++;
                searchBundle.putInt("page", page);
                mActionCreator.getMoreSearchResult(searchBundle);
            }
        });
        adapter = new PoiSearchAdapter(mContext, mList);
        listView.setAdapter(adapter);
        // The first load runs only when the device is online and mList is still empty. Prompt type
        // 1001 shows whenever the device is online.
        if (NetWorkUtils.isAvailable(mContext)) {
            if (mList.size() == 0)
                mActionCreator.getMoreSearchResult(searchBundle);
            showProm(true, 1001);
        } else {
            showProm(true, 1002);
        }
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and the action creator are created once per instance. The RxBus registration
        // below uses the same simple class name as the store.
        if (mStore == null) {
            mStore = new SearchResultStore(mContext, getClass().getSimpleName());
            mActionCreator = new SearchActionCreator();
        }
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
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

    @Override
    protected void onStoreChange(Object event) {
        if (event != null) {
            fleshProm();
            fleshViewData();
        }
    }

    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        framePtr.setHeaderView(new MaterialHeader(mContext));

        // material style header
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
                // A refresh can start only when the content cannot scroll further up, as decided
                // by the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets to page 1, so fleshViewData will clear mList before adding the
                // reply's rows.
                page = 1;
                searchBundle.putInt("page", page);
                mActionCreator.getMoreSearchResult(searchBundle);
            }
        });

    }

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

    private void fleshProm() {
        int status = mStore.getStatus();
        switch (status) {
            case SearchStatus.StatusSearchError:
                // On error, rows already shown stay and a toast reports the failure. Only an empty
                // list gets the error prompt.
                if (mList.size() > 0)
                    ToastUtils.ShowInShort(mContext, "获取数据失败");
                else
                    showProm(true, 1002);
                break;
            case SearchStatus.StatusSearchNoResult:
                showProm(true, 1003);
                break;
            case SearchStatus.StatusSearchSuccess:
                showProm(false, 1004);
                break;
            default:
                showProm(false, 1004);
                break;
        }
        // Both indicators are ended for every status, since the reply may answer either a
        // load-more or a refresh.
        listView.getMoreComplete();
        framePtr.refreshComplete();

    }

    private void fleshViewData() {
        List<SearchResult> destList = mStore.getSimpleTypeResult(7);
        // A page-1 reply replaces the list, but a failed page-1 reply keeps the old rows.
        if (page == 1 && mStore.getStatus() != SearchStatus.StatusSearchError)
            mList.clear();
        if (destList != null && destList.size() > 0 && mStore.getStatus() != SearchStatus.StatusSearchError) {
            for (SearchResult search : destList) {
                // Each result's type is copied onto its object before the object is added, since
                // only the object goes into mList.
                search.object.type = search.type;
                mList.add(search.object);
            }
        }
        adapter.setData(mList);

        // More pages are assumed while the row count is a multiple of 10: 20 rows keeps load-more
        // on, and 23 rows stops it. An empty list also counts as a multiple, so load-more stays
        // enabled while the no-result prompt shows.
        if (mList.size() % 10 == 0) {
            listView.setHasMore();
        } else {
            listView.setNoMore();
        }
        // This runs after fleshProm, so an empty list shows the no-result prompt even when the
        // status was success.
        if (mList.size() == 0) {
            showProm(true, 1003);
        }
        if (mStore.getStatus() == SearchStatus.StatusSearchError) {
            // Example: with 20 rows and page already advanced to 3, a failure sets page to 2, so
            // the next load-more asks for page 3 again. With no rows it stays at 1.
            page = Math.max(1, mList.size() / 10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the simple class name used in onCreate, then destroys the store and the
        // action creator.
        unregisterRxBus(getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreator.onDestroy();
    }

}
