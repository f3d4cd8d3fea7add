/*
 * Shows the travel-note results of a search as a paged list with pull-to-refresh, load-more and a
 * prompt view, while asking the host activity to show its filter. The fragment owns a
 * SearchResultStore and a SearchActionCreator. Requests go out with one shared bundle holding the
 * note query, a page size of 10, the page and type 4, and the action creator also fetches the note
 * filter once the views are set up. Store changes come back through onStoreChange: fleshProm sets
 * the prompt and ends the indicators, then fleshViewData fills the shared mList. Unlike a local
 * counter, clearing is keyed on the page the store reports, so a reload started by the store also
 * resets the list.
 */
package com.dalmelor.silknets.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.ui.GetMoreListView;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.activity.TravelNoteActivity;
import com.dalmelor.silknets.search.actions.SearchActionCreator;
import com.dalmelor.silknets.search.activity.SearchResultActivity;
import com.dalmelor.silknets.search.adapter.TravelNoteSearchAdapter;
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

public class TravelNoteSearchFragment extends FluxFragment {

    @Bind(R.id.list_travel_note_search)
    GetMoreListView listView;
    @Bind(R.id.frame_ptr)
    PtrFrameLayout framePtr;
    @Bind(R.id.prom_search_note)
    PromView promView;

    /**
     * Built in initData from the host's search text, with note as its only type.
     */
    private SearchQuery query;
    private TravelNoteSearchAdapter adapter;
    private List<SearchSimple> mList = new ArrayList<>();
    private SearchResultStore mStore;
    private SearchActionCreator mActionCreator;
    /**
     * Page number sent with requests. It is set to 1 on refresh and increased on load-more. Results
     * of page 1 clear mList and set it back to 1.
     */
    private int page = 1;
    private Bundle searchBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and action creator are made once per instance; onDestroy stops both.
        if (mStore == null) {
            mStore = new SearchResultStore(mContext, this.getClass().getSimpleName());
            mActionCreator = new SearchActionCreator();

        }
        // The simple class name is the bus key, matching the store's tag and the unregister call
        // in onDestroy.
        registerRxBus(this.getClass().getSimpleName(),SearchChangeEvent.class);

        mStore.onCreate();
        mActionCreator.onCreate();

    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
        ((SearchResultActivity)getActivity()).ShowFilterView(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    protected void initData(Bundle arguments) {
        query = new SearchQuery();
        query.searchQuery = ((SearchResultActivity)getActivity()).searchValue;
        query.types = new ArrayList<>();
        query.types.add("note");

        searchBundle = new Bundle();
        searchBundle.putInt("size", 10);
        searchBundle.putInt("page", page);
        // Type 4 must equal the id fleshViewData reads back with getSimpleTypeResult.
        searchBundle.putInt("type", 4);
        searchBundle.putSerializable("query", query);
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_module_travelnote_search, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        initPullToRefresh();
        setPromContent();

        // searchBundle must exist before the listeners below or the refresh handler can run.
        initData(getArguments());
        adapter = new TravelNoteSearchAdapter(mContext, mList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only positions inside mList open a note.
                if (position < mList.size()) {
                    Intent intent = new Intent(getActivity(), TravelNoteActivity.class);
                    intent.putExtra("Id", mList.get(position).id);
                    startActivity(intent);
                }
            }
        });
        listView.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // Raised first, then written, so the request carries the new page.
                page++;
                searchBundle.putInt("page", page);
                mActionCreator.getMoreSearchResult(searchBundle);
            }
        });
        // Requests the note filter, whose result also arrives as a store change.
        mActionCreator.getFilterNote();
        if (!NetWorkUtils.isAvailable(mContext)) {
            showProm(true, 1002);
        } else {
            // Only an empty list triggers the first-page request; prompt 1001 then shows until
            // results or an error replace it.
            if(mList.size()==0) mActionCreator.getMoreSearchResult(searchBundle);
            showProm(true, 1001);
        }
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {
        if (event != null) {
            // fleshProm runs first; fleshViewData may then replace its prompt with 1003 when the
            // list is empty.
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
                // Refresh is allowed only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                searchBundle.putInt("page",page);
                // Marks the request as a refresh; nothing removes the flag, so later load-more
                // requests carry it too.
                searchBundle.putBoolean("getNew",true);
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
                // Rolls the page back to match the rows held: 30 rows give page 3, so the next
                // load-more requests page 4, and fewer than 20 give 1.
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
        // Called for every status, so both loading indicators always stop.
        listView.getMoreComplete();
        framePtr.refreshComplete();
    }

    /**
     * 刷新视图数据
     */
    private void fleshViewData() {
        // A null or empty result adds no rows but still runs the has-more and prompt checks below.
        List<SearchResult> destList = mStore.getSimpleTypeResult(4);
        // A first page, also the store's reload on a new filter, restarts paging and clears in
        // place, because the adapter shares this list.
        if (mStore.getResultPage() == 1 && mStore.getStatus() != SearchStatus.StatusSearchError) {
            page = 1;
            mList.clear();
        }
        // An error status adds nothing, leaving the current rows in place.
        if (destList != null && destList.size() > 0 && mStore.getStatus() != SearchStatus.StatusSearchError) {
            for (SearchResult search : destList) {
                search.object.type = search.type;
                mList.add(search.object);
            }

        }
        adapter.setData(mList);
        // Load-more stays on only for a nonzero multiple of 10 rows, such as 10 or 40; 15 or 0
        // turns it off.
        if (mList.size() % 10 == 0 && mList.size() != 0) {
            listView.setHasMore();
        } else {
            listView.setNoMore();
        }
        if (mList.size() == 0) {
            // Shown even after an error with no rows, replacing the 1002 prompt fleshProm set.
            showProm(true, 1003);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must use the same key as registerRxBus in onCreate.
        unregisterRxBus(this.getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreator.onDestroy();
    }

}
