/*
 * Shows the getSpots list of the SearchPoiStore held by SearchPoiActivity in a paging list with
 * add and remove actions per row. On resume, and on every SearchSimple item RxBus emits, the whole
 * spot list is read again from the store and pushed to the adapter. Reaching the end of the list
 * dispatches LoadMoreSearchPoi with the current page and this class's simple name; the matching
 * AddPoiEvent, received through EventBus, appends the page or ends paging. EventBus registration
 * spans initData to onDestroy, and the RxBus composite is replaced on each initComp call and
 * cancelled in onDestroy.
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

public class SelectSpotPoiFragment extends BaseFragmentV4 {
    
    private static final String TAG = "SelectSpotPoiFragment";

    private GetMoreListView listPois;

    private TextView txtSearchFailed;

    /**
     * The host activity's store, assigned in onAttach; getSpots on it feeds every refresh.
     */
    private SearchPoiStore mStore;

    private CompositeSubscription mComposiSub;// 消息订阅集合

    private SearchPoiAdapter mAdapter;

    /**
     * Turns true when a reply holds no spots; it is never reset here, so later scrolls send
     * nothing.
     */
    private boolean isNoMore;

    /**
     * Page to request next; it begins at 2 and each non-empty reply adds one, giving 4 after two
     * filled pages.
     */
    private int mPage = 2;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Hosts other than SearchPoiActivity leave the store unset; a SearchPoiActivity with a
        // null store causes an immediate RuntimeException.
        if (activity instanceof SearchPoiActivity) {
            mStore = ((SearchPoiActivity) activity).mStore;
            if (mStore == null) {
                throw new RuntimeException("store is null");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needed so EventBus delivers AddPoiEvent to onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {

        // 初始化RxBus
        initRxBus();

        // Inflation and view lookup happen only without a root view, so a reused view keeps its
        // list and listener.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_select, null);
            listPois = (GetMoreListView) mRootView.findViewById(R.id.list_pois);
            txtSearchFailed = (TextView) mRootView.findViewById(R.id.txt_search_failed);
            initListView();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reloads the spot list from the store so changes made meanwhile are visible.
        updateAdapter(mStore.getSpots());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribe only when the composite is still active.
        if (!mComposiSub.isUnsubscribed()) {
            mComposiSub.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void initRxBus() {
        // Cancelling the earlier composite prevents duplicate subscribers from refreshing the list
        // twice per event.
        if (mComposiSub != null) {
            mComposiSub.unsubscribe();
        }
        mComposiSub = new CompositeSubscription();
        Subscription subscription = RxBus.getDefault()
                .toObserverable(SearchSimple.class)
                .subscribe(new Subscriber<SearchSimple>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SearchSimple poi) {
                // The emitted item is ignored; each bus event just rereads getSpots.
                updateAdapter(mStore.getSpots());
            }
        });
        mComposiSub.add(subscription);
    }

    private void initListView() {
        listPois.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // 加载下一页
                if (!NetWorkUtils.isAvailable(mContext)) {
                    // Offline, a toast is shown and loading is ended here, since no reply event
                    // will follow.
                    ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
                    listPois.getMoreComplete();
                } else if(!isNoMore) {
                    Bundle extras = new Bundle();
                    extras.putInt("page", mPage);
                    // Tagging with the class name lets onEventMainThread accept only its own
                    // reply, as the play and shop fragments dispatch the same action type.
                    extras.putString("page_name", SelectSpotPoiFragment.class.getSimpleName());
                    Dispatcher.dispatch(new TravelAction(TravelActionType.LoadMoreSearchPoi, extras));// 获取下一页
                }
            }
        });
    }

    private void updateAdapter(List<SearchSimple> pois) {
        // An empty spot list shows the failure text and leaves the adapter unchanged.
        if (ListUtils.isEmpty(pois)) {
            txtSearchFailed.setVisibility(View.VISIBLE);
        } else {
            // The adapter and its add and remove callbacks are built once, from the first
            // non-empty list; later lists use refresh.
            if (mAdapter == null) {
                mAdapter = new SearchPoiAdapter(mContext, pois);
                listPois.setAdapter(mAdapter);
                mAdapter.setCallBack(new SearchPoiAdapter.SearchPoiCallBack() {
                    @Override
                    public void onAdd(SearchSimple poi) {
                        // Taps are turned into TravelActions for Dispatcher instead of editing the
                        // store here.
                        Dispatcher.dispatch(new TravelAction(TravelActionType.AddPoiFromSearch, poi));
                    }

                    @Override
                    public void onRemove(SearchSimple poi) {
                        Dispatcher.dispatch(new TravelAction(TravelActionType.removePoiFromSearch, poi));
                    }
                });
            } else {
                mAdapter.refresh(pois);
            }
            txtSearchFailed.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(AddPoiEvent event) {
        // EventBus delivers every AddPoiEvent on the main thread; replies tagged with another page
        // name are skipped.
        if (SelectSpotPoiFragment.class.getSimpleName().equals(event.getPage_name())) {
            if(ListUtils.NotEmpty(event.getPois())){
                // Spots received: hide the failure text, append them and advance mPage, for
                // example 2 to 3.
                txtSearchFailed.setVisibility(View.GONE);
                // 增加数据
                mAdapter.addAll(event.getPois());
                // 下一页++
                mPage++;
            } else {
                // 无数据
                listPois.setNoMore();
                // An empty page stops paging for this fragment; getMoreComplete below runs in both
                // cases.
                isNoMore = true;
            }
            // 加载完成
            listPois.getMoreComplete();
        }
    }
}
