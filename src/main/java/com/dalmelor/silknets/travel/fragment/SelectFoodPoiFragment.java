/*
 * Shows the food places held by the shared store in a paged list and lets the user add them to the
 * trip or remove them. The store comes from the host activity in onAttach. The list is reloaded
 * from the store on resume and whenever a SearchSimple is posted on the RxBus. Load-more requests
 * go out as dispatched actions, and the answering AddPoiEvent arrives through EventBus, which
 * initData registers and onDestroy unregisters.
 */
package com.dalmelor.silknets.travel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.dispatcher.Dispatcher;
import com.dalmelor.silknets.common.ui.GetMoreListView;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.actions.TravelAction;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.activity.SearchPoiActivity;
import com.dalmelor.silknets.travel.adapter.SearchPoiAdapter;
import com.dalmelor.silknets.travel.msg.AddPoiEvent;
import com.dalmelor.silknets.travel.stores.SearchPoiStore;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @title 查询美食
 */
public class SelectFoodPoiFragment extends BaseFragmentV4 {
    private static final String TAG = "SelectSpotPoiFragment";
    private GetMoreListView listPois;
    private TextView txtSearchFailed;
    private SearchPoiAdapter mAdapter;
    private SearchPoiStore mStore;
    /**
     * Next page to request. It starts at 2 and rises by one for each non-empty reply, so after two
     * filled replies the third request asks for page 4.
     */
    private int mPage = 2;
    /**
     * Set once a reply comes back empty; after that, load-more calls send nothing.
     */
    private boolean isNoMore;
    private CompositeSubscription mComposiSub;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a SearchPoiActivity host provides the store, and any other host leaves mStore null;
        // a missing store fails here at attach time.
        if (activity instanceof SearchPoiActivity) {
            mStore = ((SearchPoiActivity) activity).mStore;
            if (mStore == null)
                throw new RuntimeException("store is null");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // Each call replaces mComposiSub after unsubscribing the previous one, while the root
        // view is built only once and reused.
        initRxBus();
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_select, null);
            listPois = (GetMoreListView) mRootView.findViewById(R.id.list_pois);
            txtSearchFailed = (TextView) mRootView.findViewById(R.id.txt_search_failed);
            initListView();
        }
        return mRootView;
    }

    private void initRxBus() {
        // Unsubscribing the old composite before replacing it keeps a single bus listener alive
        // when initComp runs again.
        if (mComposiSub != null) {
            mComposiSub.unsubscribe();
        }
        mComposiSub = new CompositeSubscription();
        Subscription subscription = RxBus.getDefault()
                .toObserverable(SearchSimple.class)
                .subscribe(new Subscriber<SearchSimple>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SearchSimple searchSimple) {
                        // Any posted item, whatever its id, reloads the whole food list from the
                        // store.
                        updateAdapter(mStore.getFoods());
                    }
                });
        mComposiSub.add(subscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the food list from the store each time the fragment comes back to the
        // foreground.
        updateAdapter(mStore.getFoods());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // EventBus is unregistered first, so no more page replies arrive; then the bus listener is
        // cancelled.
        if (!mComposiSub.isUnsubscribed()) {
            mComposiSub.unsubscribe();
        }
    }

    private void initListView(){
        listPois.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // Load-more asks the store for the next page through LoadMoreSearchPoi; the reply
                // comes back as an AddPoiEvent tagged with this class's simple name.
                if (!NetWorkUtils.isAvailable(mContext)) {
                    ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
                    listPois.getMoreComplete();
                } else {
                    // Once isNoMore is set, no further request is sent.
                    if (!isNoMore) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("page", mPage);
                        bundle.putString("page_name", SelectFoodPoiFragment.class.getSimpleName());
                        Dispatcher.dispatch(new TravelAction(TravelActionType.LoadMoreSearchPoi, bundle));
                    }
                }
            }
        });
    }

    /**
     * An empty list only shows the failure text. Otherwise the adapter is built once, with add and
     * remove callbacks that dispatch actions, and is refreshed on later calls.
     */
    private void updateAdapter(List<SearchSimple> list) {
        if (ListUtils.isEmpty(list)) {
            txtSearchFailed.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter == null) {
                mAdapter = new SearchPoiAdapter(mContext, list);
                listPois.setAdapter(mAdapter);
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
                mAdapter.refresh(list);
            }
            txtSearchFailed.setVisibility(View.GONE);
        }
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * EventBus calls this on the main thread for every AddPoiEvent. Replies meant for other pages
     * are ignored by comparing the simple class name that the request carried.
     */
    public void onEventMainThread(AddPoiEvent addPoiEvent) {
        if (SelectFoodPoiFragment.class.getSimpleName().equals(addPoiEvent.getPage_name())) {
            // A non-empty reply is appended to the adapter and advances mPage, while an empty one
            // ends paging for good. In both cases the load-more spinner is then stopped.
            if (ListUtils.NotEmpty(addPoiEvent.getPois())) {
                txtSearchFailed.setVisibility(View.GONE);
                mAdapter.addAll(addPoiEvent.getPois());
                mPage++;
            } else {
                listPois.setNoMore();
                isNoMore = true;
            }
            listPois.getMoreComplete();
        }
    }
}
