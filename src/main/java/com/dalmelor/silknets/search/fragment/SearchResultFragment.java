/*
 * Runs a combined search over seven content types for the value passed in the fragment arguments,
 * and shows the results in a list with a status prompt. onResume checks the network first. It then
 * starts a new search through SearchActionCreator only when the argument differs from the last
 * value searched. Results and status come back from SearchStore through onStoreChange. There,
 * fleshProm maps the store status to a prompt, and fleshSearchResult hands non-empty result lists
 * to the adapter.
 */
package com.dalmelor.silknets.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.search.actions.SearchActionCreator;
import com.dalmelor.silknets.search.adapter.SearchResultsAdapter;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.interfaces.SearchStatus;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;
import com.dalmelor.silknets.search.stores.SearchStore;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends FluxFragment {
    @Bind(R.id.list_search_result)
    ListView listSearchResult;
    @Bind(R.id.prom_search_result)
    PromView promView;

    private SearchResultsAdapter adapter;
    private SearchStore mStore;
    private SearchActionCreator mActionCreator;
    private static final String TAG = "SearchResultFragment";
    private String searchValue;

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_module_result, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // The no-result text and image are set before any status can ask the prompt view to show
        // them.
        setPromView();
        // The adapter starts with an empty list and an empty keyword until the first store change
        // supplies data.
        adapter = new SearchResultsAdapter(mContext, new ArrayList<SearchResult>(), "");
        listSearchResult.setAdapter(adapter);
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mStore == null) {
            mStore = new SearchStore(mContext, getClass().getSimpleName());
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
        // Without a network the prompt switches to type 1002, the same type fleshProm uses for a
        // search error, and no request is sent.
        if (!NetWorkUtils.isAvailable(mContext)) {
            showProm(true, 1002);
        } else {
            Bundle bundle = getArguments();
            String value = bundle.getString("searchValue", "");
            // searchValue remembers the last value searched, so resuming with unchanged arguments
            // sends no new request. On the first resume it is null, so even an empty argument
            // counts as different. In that case the prompt shows type 1001 and searchValue becomes
            // "", but the empty check below skips the request.
            if (!value.equals(searchValue)) {
                showProm(true, 1001);
                searchValue = bundle.getString("searchValue", "");
                SearchQuery query = new SearchQuery();
                query.searchQuery = searchValue;
                query.types = new ArrayList<>();
                query.types.add("country");
                query.types.add("city");
                query.types.add("spot");
                query.types.add("food");
                query.types.add("shop");
                query.types.add("entertaining");
                query.types.add("note");
                if (searchValue != null && !searchValue.isEmpty()) {
                    Bundle searchBundle = new Bundle();
                    // Asks for page 1 with size 2 across the seven types listed above.
                    searchBundle.putInt("page", 1);
                    searchBundle.putInt("size", 2);
                    searchBundle.putSerializable("query", query);
                    mActionCreator.getSearchResult(searchBundle);
                }
            }
        }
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
            fleshSearchResult();
        }
    }

    private void fleshProm() {
        int status = mStore.getStatus();
        switch (status) {
            // Status maps to a prompt type: error gives 1002 and no result gives 1003. Success and
            // any other status hide the prompt.
            case SearchStatus.StatusSearchError:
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
    }

    private void fleshSearchResult() {
        List<SearchResult> seachList = mStore.getSearchResult();
        // A null or empty result list leaves the adapter showing its previous rows; only the
        // prompt changes in that case.
        if (seachList != null && seachList.size() > 0)
            adapter.setData(seachList, searchValue);
    }

    /**
     * When isShow is false the prompt is hidden and type is ignored.
     */
    private void showProm(boolean isShow,int type){
        if(isShow){
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        }else{
            promView.setVisibility(View.GONE);
        }
    }
    private void setPromView(){
        promView.setNoResult("无相关搜索结果",R.mipmap.logo);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's rows before unregistering and destroying the store.
        if (adapter != null)
            adapter.setData(new ArrayList<SearchResult>(), "");
        unregisterRxBus(getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreator.onDestroy();
    }
}
