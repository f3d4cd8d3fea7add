/*
 * Shows paged search results for the "entertaining" type. Requests go out through a
 * SearchActionCreator, and results are read back from a SearchResultStore named after this class.
 * initData builds one request bundle with ten rows per page from the host activity's search text.
 * iniComp sends page one, pull-to-refresh resets to page one, and reaching the list end asks for
 * the next page; all of them reuse that one bundle. Each store event runs fleshProm, which sets
 * the prompt and ends both loading indicators, then fleshViewData, which clears or appends rows
 * and decides whether more pages exist.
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

public class EntertainmentSearchFragment extends FluxFragment {

    /**
     * Row data shared by reference with the adapter; fleshViewData clears or appends to it in
     * place.
     */
    private List<SearchSimple> mList=new ArrayList<>();
    private PoiSearchAdapter adapter;
    @Bind(R.id.list_entertainment_search)
    GetMoreListView listView;
    private Bundle searchBundle;
    /**
     * Page last requested, starting at 1; the fetch handlers raise or reset it, and the error path
     * lowers it.
     */
    private int page=1;
    @Bind(R.id.frame_ptr)
    PtrFrameLayout framePtr;
    @Bind(R.id.prom_search_enter)
    PromView promView;
    private SearchResultStore mStore;
    private SearchActionCreator mActionCreator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check creates the store and action creator only once per fragment instance, so
        // a repeated onCreate keeps the same objects.
        if(mStore==null){
            mStore = new SearchResultStore(mContext, this.getClass().getSimpleName());
            mActionCreator = new SearchActionCreator();
        }
        // Registers under the same simple-name key the store was created with; onDestroy
        // unregisters with that key.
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
    protected void initData(Bundle bundle) {
        SearchQuery searchQuery=new SearchQuery();
        // The cast requires the host activity to be a SearchResultActivity, otherwise it throws
        // ClassCastException.
        searchQuery.searchQuery=((SearchResultActivity)getActivity()).searchValue;
        searchQuery.types=new ArrayList<>();
        searchQuery.types.add("entertaining");
        searchBundle=new Bundle();
        // The page size of 10 is also the divisor in the has-more check and the error-path page
        // recompute.
        searchBundle.putInt("size",10);
        searchBundle.putInt("page",page);
        searchBundle.putInt("type",8);
        searchBundle.putSerializable("query",searchQuery);

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_moudle_entertainment_search,container,false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        initPullToRefresh();
        setPromContent();
        // Must run before the initial request below, because that request sends searchBundle.
        initData(getArguments());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks at positions at or past the row count are ignored, so only data rows open
                // a detail screen.
                if (position < mList.size()) {
                    MobclickAgent.onEvent(mContext,"Search2Poi");
                    Intent intent = new Intent();
                    intent.setAction("common.activity.POIDetailsActivity");
                    intent.putExtra("Id", (mList.get(position)).id);
                    intent.putExtra("Title", mList.get(position)
                            .getCn_title());
                    startActivity(intent);
                }
            }
        });
        listView.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {

            @Override
            public void onGetMore() {
                page+=1;
                searchBundle.putInt("page",page);
                // Marks this request as an append; the refresh handler puts true instead, and the
                // first request carries no such key.
                searchBundle.putBoolean("getNew",false);
                mActionCreator.getMoreSearchResult(searchBundle);

            }
        });
        adapter=new PoiSearchAdapter(mContext,mList);
        listView.setAdapter(adapter);
        // Without a network, no request is sent and prompt 1002 is shown; with one, page one is
        // fetched only if no rows are held yet.
        if(NetWorkUtils.isAvailable(mContext)){
            if(mList.size()==0){
                mActionCreator.getMoreSearchResult(searchBundle);
            }
            showProm(true,1001);
        }else{
            showProm(true,1002);
        }
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {
        if (event != null) {
            fleshProm();
            fleshViewData();
            if (mStore.getStatus() == SearchStatus.StatusSearchError) {
                // Runs after fleshViewData so the row-clearing check still sees the failed page.
                // For example, if page 4 fails with 30 rows shown, page becomes 3 and the next
                // get-more retries 4. If a refresh fails with 30 rows, page also becomes 3 rather
                // than 1.
                page = Math.max(1, mList.size() / 10);
            }
        }
    }
    private void initPullToRefresh()
    {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        // With false, the refresh is started on release rather than as soon as the pull passes the
        // threshold.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);

        MaterialHeader header = new MaterialHeader(mContext);
        framePtr.setHeaderView(header);

// 改变header布局
        final MaterialHeader header2 = new MaterialHeader(getActivity());
        header2.setPtrFrameLayout(framePtr);
// 改变ProgressBar的颜色
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header2.setColorSchemeColors(colors);
        header2.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header2.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header2);
        framePtr.addPtrUIHandler(header2);


        framePtr.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content cannot scroll further up, so pulling
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page one makes fleshViewData clear the old rows, so the response
                // replaces them.
                page=1;
                searchBundle.putInt("page",page);
                searchBundle.putBoolean("getNew",true);
                mActionCreator.getMoreSearchResult(searchBundle);
            }

        });

    }
    private void showProm(boolean isShow, int type) {
        if (isShow)
        {
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        }
        else
        {
            promView.setVisibility(View.GONE);
        }
    }
    private void setPromContent()
    {
        promView.setNoResult("没有相关搜索结果", R.mipmap.logo);
    }

    private void fleshProm(){
        int status=mStore.getStatus();
        switch (status) {
            case SearchStatus.StatusSearchError:
                // A failure with rows already shown only toasts, which keeps the list visible;
                // with no rows, the full error prompt takes over.
                if(mList.size()>0){
                    ToastUtils.ShowInShort(mContext,"获取数据失败");
                }else{
                    showProm(true,1002);
                }
                break;
            case SearchStatus.StatusSearchNoResult:
                showProm(true,1003);
                break;

            case SearchStatus.StatusSearchSuccess:
                showProm(false,1004);
                break;
            default:
                showProm(false,1004);
                break;
        }
        // Both indicators are ended for every status, because either a refresh or a get-more may
        // have started the request.
        listView.getMoreComplete();
        framePtr.refreshComplete();
    }

    private void fleshViewData(){
        // Uses the same type number that initData put in the bundle.
        List<SearchResult> destList=mStore.getSimpleTypeResult(8);
        // Only a successful first page clears the rows; a failed request leaves the current rows
        // in place.
        if(page==1&&mStore.getStatus()!=SearchStatus.StatusSearchError){
            mList.clear();
        }
        if(destList!=null&&destList.size()>0&&mStore.getStatus()!=SearchStatus.StatusSearchError){
            for(SearchResult search:destList){
                // Copies the result's type onto each item before it is added.
                search.object.type=search.type;
                mList.add(search.object);
            }
        }
        adapter.setData(mList);
        // A full last page means more may exist. With 20 rows, more is offered; with 23, loading
        // stops. Zero rows also stops it.
        if((mList.size()%10)==0&&mList.size()>0){
            listView.setHasMore();
        }else{
            listView.setNoMore();
        }
        // Runs after fleshProm, so an empty list shows the no-result prompt even when fleshProm
        // had hidden the prompt.
        if(mList.size()==0){
            showProm(true,1003);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before the store and action creator are shut down.
        unregisterRxBus(this.getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreator.onDestroy();
    }
}
