/*
 * Shows the spot results of a search as a paged list with pull-to-refresh, load-more and a prompt
 * view for the loading, offline, error and no-result states. The fragment owns its own
 * SearchResultStore and SearchActionCreator. Every request goes out through the action creator
 * with one shared bundle holding the query text, a page size of 10, the page and type 5. Results
 * arrive through onStoreChange: fleshProm reads the store status to set the prompt and end the
 * loading indicators, then fleshViewData fills mList, which the adapter shares. The page counter
 * is the only paging state: load-more raises it, refresh resets it and an error recomputes it from
 * the row count.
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

/**
 * 搜索结果页面的景点UI
 */
public class SpotSearchFragment extends FluxFragment {

    @Bind(R.id.list_sight_search)
    GetMoreListView listView;
    @Bind(R.id.frame_ptr)
    PtrFrameLayout framePtr;
    @Bind(R.id.prom_search_spot)
    PromView promView;


    private PoiSearchAdapter adapter;
    /**
     * Rows shown by the adapter, which is built on this same list, so rows are cleared and added
     * in place.
     */
    private List<SearchSimple> mList = new ArrayList<>();
    private SearchResultStore mStore;
    private SearchActionCreator mActionCreator;
    private Bundle searchBundle;
    /**
     * Page asked for next: 1 at start, raised by load-more, reset by refresh and recomputed after
     * an error.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and action creator are created once per instance, started here and stopped in
        // onDestroy.
        if (mStore == null) {
            mStore = new SearchResultStore(mContext, this.getClass().getSimpleName());
            mActionCreator = new SearchActionCreator();
        }
        // Registers for SearchChangeEvent under the simple class name, the same key given to the
        // store and unregistered in onDestroy.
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

    @Override
    protected void initData(Bundle arguments) {
        SearchQuery query = new SearchQuery();
        // Assumes the host is SearchResultActivity; the cast throws otherwise.
        query.searchQuery = ((SearchResultActivity) getActivity()).searchValue;
        query.types = new ArrayList<>();
        query.types.add("spot");

        searchBundle = new Bundle();
        searchBundle.putInt("size", 10);
        searchBundle.putInt("page", page);
        // Type 5 must match the id fleshViewData passes to getSimpleTypeResult, or this request's
        // rows are never read back.
        searchBundle.putInt("type", 5);
        searchBundle.putSerializable("query", query);
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_moudle_sight_search, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        initPullToRefresh();
        setPromContent();
        // Must run before any refresh or load-more, since both write into searchBundle.
        initData(getArguments());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions at or past the data size are ignored, so only real rows open a detail
                // screen.
                if (position < mList.size()) {
                    MobclickAgent.onEvent(mContext, "Search2Poi");

                    Intent intent = new Intent();
                    intent.setAction("common.activity.POIDetailsActivity");
                    intent.putExtra("Id", mList.get(position).id);
                    intent.putExtra("Title",mList.get(position).getCn_title());
                    startActivity(intent);
                }
            }
        });
        listView.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // Raised before being written into the bundle, so two load-mores from page 1
                // request page 3.
                page++;
                searchBundle.putInt("page", page);
                mActionCreator.getMoreSearchResult(searchBundle);
            }
        });
        adapter = new PoiSearchAdapter(mContext, mList);
        listView.setAdapter(adapter);
        // Offline, nothing is requested and prompt 1002 shows. Online, the first page is fetched
        // only when no rows are held, and prompt 1001 shows until a store change replaces it.
        if (!NetWorkUtils.isAvailable(mContext)) {
            showProm(true, 1002);
        } else {
            if (mList.size() == 0) mActionCreator.getMoreSearchResult(searchBundle);
            showProm(true, 1001);
        }
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {
        // Order matters: fleshProm ends the indicators and may roll back the page, then
        // fleshViewData can override its prompt when no rows remain.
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
        MaterialHeader header = new MaterialHeader(mContext);
        framePtr.setHeaderView(header);

        final MaterialHeader header2 = new MaterialHeader(getActivity());
        header2.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header2.setColorSchemeColors(colors);
        header2.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header2.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header2);
        framePtr.addPtrUIHandler(header2);
        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts from page 1 again. If it succeeds, fleshViewData then clears the
                // old rows before adding the new ones.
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

    /**
     * 设置公共的提示语
     */
    private void setPromContent() {
        promView.setNoResult("没有相关搜索结果", R.mipmap.logo);
    }

    /**
     * 刷新提示语
     */
    private void fleshProm() {
        int status = mStore.getStatus();
        switch (status) {
            case SearchStatus.StatusSearchError:
                // After an error the page follows the rows held. With 20 rows it becomes 2, so the
                // next load-more asks for page 3 again. With fewer than 20 it becomes 1.
                page = Math.max(1, mList.size() / 10);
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
                break;
        }
        // Both loading indicators are ended for every status, so no spinner is left running.
        listView.getMoreComplete();
        framePtr.refreshComplete();
    }

    /**
     * 刷新视图数据
     */
    private void fleshViewData() {
        List<SearchResult> destList = mStore.getSimpleTypeResult(5);
        // An error status neither clears nor adds rows, so the current list stays on screen.
        if (page == 1 && mStore.getStatus() != SearchStatus.StatusSearchError) {
            mList.clear();
        }
        if (destList != null && destList.size() > 0 && mStore.getStatus() != SearchStatus.StatusSearchError) {
            for (SearchResult search : destList) {
                // Copies each result's type onto its object before the object becomes a row.
                search.object.type = search.type;
                mList.add(search.object);
            }

        }
        adapter.setData(mList);
        // Load-more stays on only for a nonzero multiple of 10 rows: 20 keeps it on, while 23 or 0
        // turns it off.
        if (mList.size() % 10 == 0 && mList.size() > 0) {
            listView.setHasMore();
        } else {
            listView.setNoMore();
        }
        // Overrides whatever prompt fleshProm set, including 1002 after an error with no rows.
        if (mList.size() == 0) {
            showProm(true, 1003);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the key used in onCreate, then stops the store and the action creator.
        unregisterRxBus(this.getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreator.onDestroy();
    }
}
