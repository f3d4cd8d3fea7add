/*
 * Shows a paged list of travel notes for the id passed in the "Id" extra. A pull-to-refresh
 * reloads page 1, and scrolling near the end asks for the next page of 10. Both paths call
 * getMoreRecomNote, which runs the request on a new thread and handles results on the main thread.
 * On page 1 it replaces the shared list, and on later pages it appends. The fields page and
 * mPreLastVisibleItem are shared by the scroll listener, the refresh handler and the subscriber,
 * and a failed request rolls page back. Each request's subscription is collected so that onDestroy
 * can cancel any still pending.
 */
package com.dalmelor.silknets.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.apis.RecommenApis;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.adapter.TravelNoteAdapter;
import com.dalmelor.silknets.home.bean.Recomments;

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

/**
 * <p>TravelNoteListActivity extends BaseActivity</p>
 * *
 */
public class TravelNoteListActivity extends BaseActivity {
    @Bind(R.id.frame_ptr)
    PtrFrameLayout framePtr;
    @Bind(R.id.list_travel_info)
    ListView listTravelInfo;
    @Bind(R.id.txt_title_topbar)
    TextView txtTopbarTitle;
    @Bind(R.id.imgbtn_back_topbar)
    ImageView imgbtnBack;

    //数据的获取请求
    private CompositeSubscription compositeSubscription;

    /**
     * Source of the Rx observable for each page request.
     */
    private RecommenApis mRecomApi = new RecommenApis();

    //页数
    private int page = 1;

    /**
     * 用来泵的滑动时候，判断滑动到最后一个的时候，来判断加载更多
     */
    private int mPreLastVisibleItem = -1;

    /**
     * Stays null until the first non-null result arrives, then is created once over
     * mTravelNoteList.
     */
    private TravelNoteAdapter mTravelNoteAdapter;

    /**
     * The adapter is given this same list, so changing it and calling notifyDataSetChanged is
     * enough to redraw the rows.
     */
    private List<Recomments.RecommendedItemsEntity> mTravelNoteList = new ArrayList<>();

    /**
     * Read from the "Id" extra in initComp and sent with every page request.
     */
    private String  id;

    /**
     * 将layout布局id传递到父类的onCreate()方法中setContentView()
     *
     * @param savedInstanceState
     * @return 布局id
     */
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_notes_list;
    }

    /**
     * 实例化组建
     *
     * @param savedInstanceState
     */
    @Override
    protected void initComp(Bundle savedInstanceState) {
        initTopbar();
        initPullToRefreshList();
        // This runs after initPullToRefreshList, but the automatic refresh there is posted to run
        // later. By the time onRefreshBegin fires, id and compositeSubscription have already been
        // assigned.
        id = getIntent().getStringExtra("Id");
        compositeSubscription = new CompositeSubscription();
        listTravelInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction("home.activity.TravelNoteActivity");
                // The clicked position is used directly as an index into mTravelNoteList. The
                // item's object.id is passed on under the same "Id" key.
                intent.putExtra("Id", mTravelNoteList.get(position).object.id);
                startActivity(intent);
            }
        });

        listTravelInfo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires many times while the list moves, so the last visible position is
                // compared with the one recorded at the previous trigger.
                final int lastItem = view.getLastVisiblePosition();
                if (mTravelNoteList != null && lastItem != mPreLastVisibleItem) {
                    // 到达底部
                    if (mTravelNoteList.size() - 2 == lastItem) {
                        // Recording the position means further onScroll calls at that same
                        // position do not request the same page again.
                        mPreLastVisibleItem = lastItem;
                        // Advanced before the request; a failed request steps it back.
                        page += 1;
                        getMoreRecomNote(id, page, 10);
                    }
                }
            }
        });
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    /**
     * 设置点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back_topbar:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * initTopbar
     */
    private void initTopbar() {
        // Sets the fixed top-bar title. The back arrow's clicks are routed to this activity's
        // onClick, which finishes it.
        txtTopbarTitle.setText("全部游记");
        imgbtnBack.setOnClickListener(this);
    }

    private void initPullToRefreshList() {
        // Pull resistance 1.7. A refresh triggers once the pull reaches 1.2 times the header
        // height, which happens on release because setPullToRefresh is false.
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        framePtr.setHeaderView(new MaterialHeader(this));
        // The header that stays in use is configured here. It gets the spinner colours from
        // resources and 15dp top and bottom padding converted to pixels. It is also registered as
        // a UI handler so it animates with the pull.
        MaterialHeader header = new MaterialHeader(this);
        header.setPtrFrameLayout(framePtr);
        //设置转圈的颜色
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0,
                DensityUtil.dip2px(this, 15));
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);

        // The delay lets the layout finish before autoRefresh starts. autoRefresh then goes
        // through onRefreshBegin, which loads the first page.
        framePtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                framePtr.autoRefresh();
            }
        }, 100);

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 makes the result handler clear the old list rather than
                // append to it.
                page = 1;
                getMoreRecomNote(id, page, 10);
            }
        });
    }

    /**
     * 获取热门推荐
     */
    private void getMoreRecomNote(String id, final int page, int size) {
        // The page parameter shadows the field and is final. Each subscriber therefore compares
        // against the page it asked for, not whatever value the field holds when the result
        // arrives.
        Subscription subscribe = mRecomApi.getMoreRecomment(id, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<Recomments.RecommendedItemsEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Closes the refresh header on success. onError does the same, so the
                        // header never stays open after a request ends.
                        framePtr.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        framePtr.refreshComplete();
                        // Only load-more requests roll back. For example, a failed page-3 request
                        // sets page to 2 and clears mPreLastVisibleItem, so scrolling to the same
                        // row retries page 3. A failed refresh leaves page at 1.
                        if (page > 1) {
                            TravelNoteListActivity.this.page = page - 1;
                            mPreLastVisibleItem = -1;
                        }
                        ToastUtils.ShowInShort(TravelNoteListActivity.this, "获取数据失败");
                    }

                    @Override
                    public void onNext(List<Recomments.RecommendedItemsEntity> travelList) {
                        // A first-page result replaces the content and resets the scroll marker,
                        // so the new list can trigger load-more again.
                        if (page == 1) {
                            mTravelNoteList.clear();
                            mPreLastVisibleItem = -1;
                            if (mTravelNoteAdapter != null) {
                                mTravelNoteAdapter.notifyDataSetChanged();
                            }
                        }
                        // A null page adds nothing and leaves the current rows as they are.
                        if (travelList != null) {
                            mTravelNoteList.addAll(travelList);
                            if (mTravelNoteAdapter == null) {
                                mTravelNoteAdapter = new TravelNoteAdapter(TravelNoteListActivity.this, mTravelNoteList);
                                listTravelInfo.setAdapter(mTravelNoteAdapter);
                            } else {
                                mTravelNoteAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        // Kept so that onDestroy can unsubscribe from requests that have not finished.
        compositeSubscription.add(subscribe);
    }

    /**
     * 解绑订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // compositeSubscription is only created in initComp, hence the null check.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
