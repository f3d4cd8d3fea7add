/*
 * Runs a keyword search for places in the city held by the shared store, and lets the user add
 * results to the trip or remove them. The host activity supplies the store in onAttach,
 * ButterKnife binds the views in onCreateView, and iniComp wires the keyboard search action, the
 * clear icon, the back and add buttons and the paging listener. Each new search or load-more calls
 * searchData. Its request is mapped to SearchSimple items, checked against the store's selected
 * places and shown through updateAdapter. Add and remove choices leave as dispatched TravelAction
 * objects, and every Rx subscription is gathered in mCompSub until onDestroy.
 */
package com.dalmelor.silknets.travel.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.dispatcher.Dispatcher;
import com.dalmelor.silknets.common.ui.GetMoreListView;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.actions.TravelAction;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.activity.SearchPoiActivity;
import com.dalmelor.silknets.travel.adapter.SearchPoiAdapter;
import com.dalmelor.silknets.travel.stores.SearchPoiStore;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @title 搜索
 */
public class SearchPoiFragment extends FluxFragment {

    @Bind(R.id.btn_search_poi_back)
    ImageView btnSearchPoiBack;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.edit_title_poi_city)
    EditText editTitlePoiCity;
    @Bind(R.id.img_search_cancel)
    ImageView imgSearchCancel;
    @Bind(R.id.btn_search_poi_add)
    TextView btnSearchPoiAdd;
    @Bind(R.id.relative_search_result_title)
    RelativeLayout relativeSearchResultTitle;
    @Bind(R.id.list_search_pois)
    GetMoreListView listSearchPois;
    @Bind(R.id.txt_search_failed)
    TextView txtSearchFailed;

    /**
     * Owned by the host activity; searchData reads the city from it, and the result handler reads
     * the places already selected.
     */
    private SearchPoiStore mStore;
    private SearchPoiAdapter mAdapter;
    /**
     * Collects the bus subscription and every search subscription so that onDestroy can cancel
     * them together.
     */
    private CompositeSubscription mCompSub = new CompositeSubscription();
    private SearchApis mSearchApis = new SearchApis();
    /**
     * Accumulates every page of the current search; this same list object is passed to
     * updateAdapter on both success and failure.
     */
    private List<SearchSimple> searchSimpleList = new ArrayList<>();

    /**
     * Page for the next request. A new search resets it to 1 and each load-more increments it
     * before fetching, so the second scroll to the end asks for page 3.
     */
    private int page = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a SearchPoiActivity host provides the store, and any other host leaves mStore null;
        // a SearchPoiActivity without a store fails here at attach time rather than during a
        // search.
        if (activity instanceof SearchPoiActivity) {
            mStore = ((SearchPoiActivity) activity).mStore;
            if (mStore == null)
                throw new RuntimeException("store is null");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Listens for SearchSimple items posted on the app-wide bus. On the main thread, it clears the
     * selected flag of every accumulated result with the same id; the list view is not refreshed
     * here.
     */
    private void initRxBus() {
        Subscription subscription = RxBus.getDefault()
                .toObserverable(SearchSimple.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchSimple>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SearchSimple searchSimple) {
                        for (SearchSimple simple : searchSimpleList) {
                            if (simple.getId().equals(searchSimple.getId())) {
                                simple.setSelect(false);
                            }
                        }
                    }
                });
        mCompSub.add(subscription);
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent means layout attributes on the layout's root element have no
        // container to apply to.
        return inflater.inflate(R.layout.fragment_search_poi, null);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        initRxBus();
        final InputMethodManager mInputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        editTitlePoiCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a query, and text that is empty after
                // trimming just shows a toast. The keyboard is hidden for every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = editTitlePoiCity.getText().toString().trim();
                    if (TextUtils.isEmpty(searchValue)) {
                        ToastUtils.ShowInShort(mContext, "请输入查询内容");
                    } else {
                        // A new search hides the manual add button, which comes back only when a
                        // search fails or finds nothing.
                        btnSearchPoiAdd.setVisibility(View.GONE);
                        DialogUtil.showProgess(mContext);
                        // Restarting at page 1 and re-enabling paging discards the paging state of
                        // the previous query.
                        page = 1;
                        searchData(page);
                        // Clearing after the request has started still comes first, because
                        // results are delivered on the main thread, which is busy running this
                        // listener until it returns.
                        searchSimpleList.clear();
                        listSearchPois.setHasMore();
                    }
                }
                mInputManager.hideSoftInputFromWindow(editTitlePoiCity.getWindowToken(), 0);
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
        editTitlePoiCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon in step with every edit, including programmatic ones such
                // as the cancel button's setText.
                showEditDeleteIcon();
            }
        });
        imgSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTitlePoiCity.setText("");
                showEditDeleteIcon();
            }
        });
        listSearchPois.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // Increments before fetching, so page always holds the most recently requested
                // page number.
                page++;
                searchData(page);
            }
        });

        btnSearchPoiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchPoiActivity) mContext).goBack();
            }
        });

        btnSearchPoiAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a place from the typed text alone, with an empty id and English title. It
                // is dispatched with the same action type that the adapter's add callback uses.
                SearchSimple poi = new SearchSimple();
                poi.setCn_title(editTitlePoiCity.getText().toString().trim());
                poi.setId("");
                poi.setEn_title("");
                Dispatcher.dispatch(new TravelAction(TravelActionType.AddPoiFromSearch, poi));
            }
        });
    }

    /**
     * When offline, it only shows a toast, closes the progress dialog and stops the load-more
     * spinner. Otherwise it asks for ten results per page in the four listed categories, limited
     * to the store's city and matching the trimmed field text.
     */
    private void searchData(int page) {
        if (!NetWorkUtils.isAvailable(mContext)) {
            ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
            DialogUtil.dismissProgess();
            listSearchPois.getMoreComplete();
        } else {
            SearchQuery searchQuery = new SearchQuery();
            List<String> types = new ArrayList<>();
            types.add("spot");
            types.add("food");
            types.add("shop");
            types.add("entertaining");
            searchQuery.setTypes(types);
            searchQuery.setCity(mStore.getmCityName());
            searchQuery.setSearchQuery(editTitlePoiCity.getText().toString().trim());
            // Unwraps each SearchResult into the SearchSimple it carries, keeping the order; three
            // results become three items.
            Subscription subscribe = mSearchApis.search(page, 10, searchQuery).map(new Func1<List<SearchResult>, List<SearchSimple>>() {
                @Override
                public List<SearchSimple> call(List<SearchResult> searchResults) {
                    List<SearchSimple> searchSimples = new ArrayList<>();
                    for (int i = 0; i < searchResults.size(); i++) {
                        searchSimples.add(searchResults.get(i).getObject());
                    }
                    return searchSimples;
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<SearchSimple>>() {
                        @Override
                        public void onCompleted() {
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure empties the accumulated list, shows the failure text and
                            // offers the manual add button, even when earlier pages had loaded.
                            DialogUtil.dismissProgess();
                            if (e != null)
                                e.printStackTrace();
                            txtSearchFailed.setVisibility(View.VISIBLE);
                            listSearchPois.getMoreComplete();
                            searchSimpleList.clear();
                            updateAdapter(searchSimpleList);
                            btnSearchPoiAdd.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(List<SearchSimple> searchSimples) {
                            // An empty page only stops the load-more spinner; a non-empty one is
                            // appended to the accumulated list and redisplayed.
                            if (ListUtils.isEmpty(searchSimples)) {
                                listSearchPois.getMoreComplete();
                            } else {
                                searchSimpleList.addAll(searchSimples);
                                List<SearchSimple> poiList = mStore.getSelectPois();
                                // Marks as selected each accumulated item whose id matches a place
                                // already chosen in the store. With two chosen places and thirty
                                // loaded items, this makes sixty id comparisons.
                                for (SearchSimple searchSimple1 : poiList) {
                                    for (SearchSimple searchSimple : searchSimpleList) {
                                        if (searchSimple.getId().equals(searchSimple1.getId())) {
                                            searchSimple.setSelect(true);
                                        }
                                    }
                                }
                                updateAdapter(searchSimpleList);
                            }
                            // Tests the whole accumulated list, so an empty later page after
                            // earlier results changes nothing. An empty first page brings back the
                            // add button and shows a toast.
                            if (ListUtils.isEmpty(searchSimpleList)){
                                btnSearchPoiAdd.setVisibility(View.VISIBLE);
                                ToastUtils.ShowInShort(mContext, "暂无数据");
                            }
                        }
                    });
            mCompSub.add(subscribe);
        }
    }

    /**
     * Shows the clear icon only while the field holds text that isBlank does not treat as blank.
     */
    private void showEditDeleteIcon() {
        if (!isBlank(editTitlePoiCity.getText().toString())) {
            imgSearchCancel.setVisibility(View.VISIBLE);
        } else {
            imgSearchCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Treats null, whitespace-only text and the word null in any letter case as blank, ignoring
     * surrounding spaces; " NULL " counts as blank.
     */
    public boolean isBlank(String str) {
        return (str == null) || (str.trim().equals("")) || (str.trim().equalsIgnoreCase("null"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending search and the bus listener. A CompositeSubscription that is already
        // unsubscribed also cancels any subscription added to it later.
        if (!mCompSub.isUnsubscribed()) {
            mCompSub.unsubscribe();
        }
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {

    }

    /**
     * An empty list only shows the failure text. Otherwise the adapter is created once, with
     * callbacks that turn add and remove taps into dispatched actions, and later calls refresh it.
     */
    private void updateAdapter(List<SearchSimple> searchSimples) {
        if (ListUtils.isEmpty(searchSimples)) {
            txtSearchFailed.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter == null) {
                mAdapter = new SearchPoiAdapter(mContext, searchSimples);
                listSearchPois.setAdapter(mAdapter);
                mAdapter.setCallBack(new SearchPoiAdapter.SearchPoiCallBack() {
                    @Override
                    public void onAdd(SearchSimple poi) {
                        Dispatcher.dispatch(new TravelAction(TravelActionType.AddPoiFromSearch, poi));
                    }

                    @Override
                    public void onRemove(SearchSimple poi) {
                        Dispatcher.dispatch(new TravelAction(TravelActionType.removePoiFromSearch, poi));
                    }
                });
            } else {
                mAdapter.refresh(searchSimples);
            }
            txtSearchFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated view fields from the root view returned by the base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null.
        ButterKnife.unbind(this);
    }
}
