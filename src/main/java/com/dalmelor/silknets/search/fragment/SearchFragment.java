/*
 * Shows the search start screen: a hot-word grid, the search history list and an auto-complete
 * list whose visibility follows the store status. onCreate builds a SearchStore and a
 * SearchActionCreator and registers for SearchChangeEvent under the class's simple name. iniComp
 * wires the adapters and item clicks and asks the action creator for hot words and auto-complete
 * results. Clicks and lifecycle steps go out as action creator calls. Every non-null store change
 * comes back through onStoreChange, which re-reads status, history, hot words and auto-complete
 * data from the store and pushes them into the views.
 */
package com.dalmelor.silknets.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.search.actions.SearchActionCreator;
import com.dalmelor.silknets.search.activity.SearchActivity;
import com.dalmelor.silknets.search.adapter.AutoCompleteWordAdapter;
import com.dalmelor.silknets.search.adapter.HotWordAdapter;
import com.dalmelor.silknets.search.adapter.SearchHistoryAdapter;
import com.dalmelor.silknets.search.bean.HotWordBean;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.interfaces.SearchStatus;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;
import com.dalmelor.silknets.search.stores.SearchStore;

import java.util.List;

public class SearchFragment extends FluxFragment {
    @Bind(R.id.txt_clear_history)
    TextView ClearHistory;
    @Bind(R.id.grid_search_hot_word)
    GridView hotWord;
    @Bind(R.id.list_search_history)
    ListView searchHistory;
    @Bind(R.id.list_auto_complete)
    ListView listAutoComplete;
    private AutoCompleteWordAdapter autoAdapter;
    private SearchHistoryAdapter historyAdapter;
    public static final String TAG = "SearchFragment";
    private SearchStore mStore;
    private SearchActionCreator mActionCreator;

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_moudle_search, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // Both adapters start with null data, and their real lists arrive later through setData in
        // onStoreChange. The auto-complete adapter reads the keyword from mStore, so onCreate must
        // have created the store before iniComp runs.
        historyAdapter = new SearchHistoryAdapter(mContext, null);
        searchHistory.setAdapter(historyAdapter);
        autoAdapter = new AutoCompleteWordAdapter(mContext, null, mStore.getKeyWord());
        listAutoComplete.setAdapter(autoAdapter);
        mActionCreator.getHotWord();
        mActionCreator.getAutoSearchResult();
        // Only the clicked position is forwarded, not the row's data.
        searchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mActionCreator.clickHistoryView(position);
            }
        });
        hotWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mActionCreator.clickHotwordView(position);
            }
        });
        listAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mActionCreator.clickAutoView(position);

            }
        });
    }

    @OnClick(R.id.txt_clear_history)
    void clearHistory() {
        mActionCreator.clearHistory();
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and the action creator are created only once per instance. If onCreate runs
        // again on the same instance, the existing pair is reused, but registration and their
        // onCreate calls still repeat.
        if (mStore == null) {
            mStore = new SearchStore(mContext, getClass().getSimpleName());
            mActionCreator = new SearchActionCreator();
        }
        // The same simple class name keys the store and this RxBus registration, and onDestroy
        // unregisters with it.
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreator.onCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((SearchActivity) mContext).hideSoftInput();
        mStore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
        // History is requested on every resume rather than once, so it is fetched again each time
        // the fragment returns to the foreground.
        mActionCreator.getSearchHistory();
    }

    @Override
    protected void onStoreChange(Object event) {
        // Null events are ignored. Any other event refreshes all four areas from the store,
        // whatever the event carries.
        if (event != null) {
            fleshProm();
            fleshHistoryListview();
            fleshHotWordGridview();
            fleshAutoComplete();
        }
    }

    private void fleshProm() {
        int status = mStore.getStatus();
        // Only StatusAutoListShow makes the auto-complete list visible; every other status falls
        // to a case that hides it.
        switch (status) {
            case SearchStatus.StatusAutoListHidden:
                listAutoComplete.setVisibility(View.GONE);
                break;
            case SearchStatus.StatusAutoListShow:
                listAutoComplete.setVisibility(View.VISIBLE);
                break;
            default:
                listAutoComplete.setVisibility(View.GONE);
                break;
        }

    }

    private void fleshAutoComplete() {
        List<SearchResult> autoSearchResult = mStore.getAutoSearchList();
        autoAdapter.setData(autoSearchResult, mStore.getKeyWord());

    }

    private void fleshHistoryListview() {
        List<String> mListHistory = mStore.getHitories();
        historyAdapter.setData(mListHistory);
    }

    private void fleshHotWordGridview() {
        List<HotWordBean> wordList = mStore.getHotWords();
        // A new HotWordAdapter is built and set on every store change instead of updating the
        // previous one.
        HotWordAdapter mAdapter = new HotWordAdapter(mContext, wordList);
        hotWord.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key used in onCreate, then destroys the store and the action
        // creator.
        unregisterRxBus(getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreator.onDestroy();
    }
}
