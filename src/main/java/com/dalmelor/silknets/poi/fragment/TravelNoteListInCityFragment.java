/*
 * Shows a pull-to-refresh, endlessly paged list of travel notes matching the "keyword" argument,
 * and opens a note's detail screen on tap. initComp builds the views once. getHotNote then fetches
 * one page of ten results off the main thread: onNext merges the batch into the shared note list,
 * onCompleted hands over to flashUI to update the adapter and status views, and onError rolls the
 * page back. The scroll listener, the refresh handler and the error path all share the page and
 * mPreLastVisibleItem fields. Each request is held in mCompositeSubscription until onDestroy
 * unsubscribes it.
 */
package com.dalmelor.silknets.poi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.activity.TravelNoteActivity;
import com.dalmelor.silknets.poi.activity.CityActivity;
import com.dalmelor.silknets.poi.adapter.HotTravelNoteAdapter;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelNoteListInCityFragment extends BaseFragment {
    private static final String TAG = "TravelNoteListInCityFragment";

    private ListView listNote;
    private HotTravelNoteAdapter adapter;
    private Bundle bundle;
    /**
     * Backing list shared with the adapter and the click handler; it is changed in place rather
     * than replaced, so both keep seeing the current data.
     */
    private List<SearchResult> note = new ArrayList<>();
    private PtrFrameLayout framePtr;
    /**
     * One-based page of the most recent request: scrolling raises it, pull-to-refresh resets it to
     * 1, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Last visible position that already triggered a page load, so the many onScroll calls at one
     * position fire a single request; -1 means none yet.
     */
    private int mPreLastVisibleItem = -1;
    private SearchApis mSearchApis = new SearchApis();

    private RelativeLayout noResult;

    private RelativeLayout error;

    private ImageView imgBack;

    private TextView txtTitle;

    private CompositeSubscription mCompositeSubscription;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read on every call, but views are built only when no root view exists, so
        // a recreated view reuses the same root, adapter and loaded notes.
        bundle = getArguments();
        if(mRootView==null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_note_list, null);

            listNote = (ListView) mRootView.findViewById(R.id.list_hot_travel_note);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            noResult = (RelativeLayout) mRootView.findViewById(R.id.note_list_loading_no_result);
            error = (RelativeLayout) mRootView.findViewById(R.id.note_list_loading_error);
            imgBack = (ImageView) mRootView.findViewById(R.id.country_back);
            txtTitle = (TextView) mRootView.findViewById(R.id.txt_country_title);
            imgBack.setOnClickListener(this);
            // The keyword argument appears in the title and is later sent as the search text.
            txtTitle.setText("有关" + getArguments().getString("keyword") + "的游记");
            adapter = new HotTravelNoteAdapter(mContext, note);
            listNote.setAdapter(adapter);
            listNote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), TravelNoteActivity.class);
                    // The click position is used directly as an index into note, which matches as
                    // long as the list has no header views.
                    intent.putExtra("Id", note.get(position).object.id);
                    startActivity(intent);
                }
            });
            listNote.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int lastView = view.getLastVisiblePosition();

                    // load the next page when the fourth-to-last item becomes visible
                    if (note!=null && lastView != mPreLastVisibleItem && note.size() - 4 ==lastView) {
                        mPreLastVisibleItem = lastView;
                        page = page + 1;
                        getHotNote();
                    }
                }
            });
            initPullToRefresh();
            // Only a fresh fragment with no notes shows the progress dialog and loads page 1;
            // notes kept from an earlier view are shown as they are.
            if (note.size() == 0) {
                windowManager(0,true);
                getHotNote();
            }
        }
        return mRootView;
    }


    @Override
    protected void initData(Bundle bundle) {
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back button delegates to the host, which must be a CityActivity or the cast
            // fails.
            case R.id.country_back:
                ((CityActivity)mContext).goBack();
                break;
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

        // This header, coloured from the material_colors array and padded 15dp above and below,
        // replaces the one set just above and is registered as a UI handler so it animates with
        // the pull.
        final MaterialHeader header = new MaterialHeader(getActivity());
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
                // A refresh may start only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With page back at 1, onNext clears the old notes before adding the new batch,
                // and resetting mPreLastVisibleItem lets scrolling trigger loads again from the
                // start.
                page = 1;
                mPreLastVisibleItem = -1;
                getHotNote();
            }
        });
    }

    private void getHotNote() {
        final SearchQuery query = new SearchQuery();
        query.types = new ArrayList<String>();
        query.types.add("note");
        // Asks for up to 10 results of type "note" for the current page, matching the keyword.
        query.searchQuery = bundle.getString("keyword");
        // The request runs on a new thread while callbacks arrive on the main thread, since they
        // touch views and the note list.
        Subscription subscription = mSearchApis.search(page, 10,query).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {
                        flashUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        windowManager(0,false);
                        framePtr.refreshComplete();
                        // Undoing the increment makes the next trigger retry the failed page, and
                        // clearing mPreLastVisibleItem lets the same position fire it. Example:
                        // page 3 fails, page drops to 2, and reaching that position again requests
                        // page 3.
                        if (page > 1) {
                            page = page - 1;
                            mPreLastVisibleItem = -1;
                        }
                        // With notes already on screen a short toast is enough; an empty list
                        // instead shows the full error view.
                        if (note.size() > 0) {
                            ToastUtils.ShowInShort(mContext, "数据获取失败");
                        } else {
                            windowManager(2,true);
                        }
                    }

                    @Override
                    public void onNext(List<SearchResult> searchNote) {
                        // A null or empty batch leaves the list untouched even on page 1, so
                        // flashUI then judges the empty state by what was already loaded.
                        if (searchNote!=null&&searchNote.size() > 0) {
                            if (page == 1) {
                                note.clear();
                            }
                            note.addAll(searchNote);
                        }
                    }
                });
        // Holding the subscription lets onDestroy cancel a request still in flight; if initData
        // has not yet made the composite, the request goes untracked.
        if (mCompositeSubscription != null)
            mCompositeSubscription.add(subscription);
    }

    /**
     * Called when the request completes. It either shows the empty state or hides the status views
     * and refreshes the list. The pull animation ends in both cases.
     */
    private void flashUI(){
        windowManager(0,false);
        if (note.size() == 0) {
            windowManager(1, true);
        } else {
            windowManager(-1, false);
            // initComp normally creates the adapter already, so this usually only notifies it;
            // either way it wraps the same note list.
            if (adapter == null) {
                adapter = new HotTravelNoteAdapter(mContext, note);
                listNote.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        framePtr.refreshComplete();
    }

    /**
     * Picks a status element by code: 0 the progress dialog, 1 the no-result view, 2 the error
     * view; any other code, such as -1, dismisses the dialog and hides both views whatever show
     * is.
     */
    private void windowManager(int whichWindow,boolean show){
        switch (whichWindow){
            case 0:
                if (show){
                    DialogUtil.showProgess(getActivity());
                }else {
                    DialogUtil.dismissProgess();
                }
                break;
            case 1:
                if(show)
                    noResult.setVisibility(View.VISIBLE);
                else
                    noResult.setVisibility(View.GONE);
                break;

            case 2:
                if(show)
                    error.setVisibility(View.VISIBLE);
                else
                    error.setVisibility(View.GONE);
                break;

            default:
                DialogUtil.dismissProgess();
                error.setVisibility(View.GONE);
                noResult.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps pending callbacks from touching views after the fragment is
        // destroyed.
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }
}
