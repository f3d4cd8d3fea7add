/*
 * Lists travel notes matching the "keyword" argument in a pull-to-refresh ListView that loads more
 * pages as the user scrolls, and opens a note's detail screen on tap. initComp wires the views and
 * starts the first load. Each getHotNote call fetches ten results in the background and appends
 * them to the note list in onNext. On completion flashUI redraws the list and picks a status view;
 * on error the page counter is rolled back. The page, mPreLastVisibleItem and note fields are
 * shared between the scroll, refresh and response callbacks, and mCompositeSubscription holds each
 * request until onDestroy.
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
import com.dalmelor.silknets.poi.activity.CountryActivity;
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

public class TravelNoteListInCountryFragment extends BaseFragment {
    private static final String TAG = "TravelNoteListInCountryFragment";

    private ListView listNote;
    private HotTravelNoteAdapter adapter;
    private Bundle bundle;
    /**
     * The same list object the adapter renders and the click handler indexes, so it is only ever
     * cleared or appended to.
     */
    private List<SearchResult> note = new ArrayList<>();
    private PtrFrameLayout framePtr;
    /**
     * Page number, starting at 1, of the latest request; it is also the page that onError rolls
     * back.
     */
    private int page = 1;
    /**
     * Guards against issuing the same next-page request twice from repeated onScroll events; -1
     * means no position has triggered a load.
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
        // Views are built only on the first call; later calls return the existing root with its
        // adapter and notes intact.
        bundle = getArguments();
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_note_list, null);

            listNote = (ListView) mRootView.findViewById(R.id.list_hot_travel_note);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            noResult = (RelativeLayout) mRootView.findViewById(R.id.note_list_loading_no_result);
            error = (RelativeLayout) mRootView.findViewById(R.id.note_list_loading_error);
            imgBack = (ImageView) mRootView.findViewById(R.id.country_back);
            txtTitle = (TextView) mRootView.findViewById(R.id.txt_country_title);
            imgBack.setOnClickListener(this);
            // The title and the search query both use the "keyword" argument.
            txtTitle.setText("有关" + getArguments().getString("keyword") + "的游记");
            adapter = new HotTravelNoteAdapter(getActivity(), note);
            listNote.setAdapter(adapter);
            listNote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), TravelNoteActivity.class);
                    // Clicked positions index note one to one because no header views are added to
                    // this list.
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
                    if (note != null && lastView != mPreLastVisibleItem && note.size() - 4 == lastView) {
                        mPreLastVisibleItem = lastView;
                        page = page + 1;
                        getHotNote();
                    }
                }
            });
            initPullToRefresh();
            // Loading with the progress dialog only happens while the list is still empty.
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
        switch (v.getId()) {
            case R.id.country_back:
                ((CountryActivity) mContext).goBack();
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

        // This colour-schemed header, with 15dp vertical padding, replaces the plain one set above
        // and is added as a UI handler so its animation follows the pull.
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
                // Pulling starts a refresh only once the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes onNext replace the old notes, and the reset guard
                // lets the next scroll to the fourth-to-last item load page 2 again.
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
        // The query is rebuilt on every call, always with the single type "note", the keyword and
        // a page size of 10.
        query.searchQuery = bundle.getString("keyword");
        // Work runs on a new thread and results are observed on the main thread, where the list
        // and views may be changed.
        Subscription subscription = mSearchApis.search(page, 10, query).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {
                        flashUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        windowManager(0,false);
                        framePtr.refreshComplete();
                        // Reverting the page means the failed page is requested again next time,
                        // for example a failed page 4 leaves page at 3, and clearing the guard
                        // lets the same scroll position retry it.
                        if (page > 1) {
                            page = page - 1;
                            mPreLastVisibleItem = -1;
                        }
                        // Loaded notes stay visible with a toast; with nothing loaded the error
                        // view is shown instead.
                        if (note.size() > 0) {
                            ToastUtils.ShowInShort(mContext, "数据获取失败");
                        } else {
                            windowManager(2,true);
                        }
                    }

                    @Override
                    public void onNext(List<SearchResult> searchNote) {
                        // Null or empty batches add nothing and do not clear page 1, so the old
                        // notes remain and flashUI checks the list as it stands.
                        if (searchNote != null && searchNote.size() > 0) {
                            if (page == 1) {
                                note.clear();
                            }
                            note.addAll(searchNote);
                        }
                    }
                });
        // The composite lets onDestroy cancel outstanding requests; a request made before initData
        // creates it is not tracked.
        if (mCompositeSubscription != null)
            mCompositeSubscription.add(subscription);
    }

    /**
     * Runs on completion: it shows the no-result view when there are no notes, otherwise it
     * hides the status views and refreshes the list. The pull animation ends in both cases.
     */
    private void flashUI() {
        windowManager(0,false);
        if (note.size() == 0) {
            windowManager(1, true);
            framePtr.refreshComplete();
        } else {
            windowManager(-1, false);
            // Normally the adapter from initComp exists, so the list is just notified; a new
            // adapter would wrap the same note list.
            if (adapter == null) {
                adapter = new HotTravelNoteAdapter(mContext, note);
                listNote.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            framePtr.refreshComplete();
        }
    }

    /**
     * Maps a code to a status element: 0 is the progress dialog, 1 the no-result view, 2 the error
     * view. Any other code, as flashUI's -1, dismisses the dialog and hides both views, ignoring
     * show.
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
        // Stops any request still running so its callbacks no longer reach views of a destroyed
        // fragment.
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }
}
