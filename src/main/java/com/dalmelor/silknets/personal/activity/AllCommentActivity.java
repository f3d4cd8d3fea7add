/*
 * Shows a paged list of comments for either a seller or an itinerary, chosen by an intent extra.
 * initComp builds the list, adapter and scroll listener, reads the extras, then loads the first
 * page. Each load picks an API by commentType, runs on a new thread, delivers on the main thread,
 * appends the results and advances the page only when a full page of at least 10 items arrived.
 * The scroll listener loads again at the bottom only while mIndex differs from mPreIndex, which
 * stops paging after a short page.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.im.chatkit.view.LCIMDividerItemDecoration;
import com.dalmelor.silknets.personal.adapter.AllCommentAdapter;
import com.dalmelor.silknets.personal.async.GuideCommentApi;
import com.dalmelor.silknets.personal.async.ItineraryCommentApi;
import com.dalmelor.silknets.personal.bean.GuideCommentBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllCommentActivity extends BaseActivity {
    @Bind(R.id.btn_trip_back)
    ImageView btnTripBack;
    @Bind(R.id.txt_travel_mytrip)
    TextView txtTravelMytrip;
    @Bind(R.id.localguide_title_rl)
    RelativeLayout localguideTitleRl;
    @Bind(R.id.all_comment_rv)
    RecyclerView allCommentRv;

    //逻辑结构
    AllCommentAdapter allCommentAdapter;
    /**
     * Handed to the adapter at construction; later pages are added through the adapter's updateRV.
     */
    ArrayList<GuideCommentBean> commentList;
    /**
     * Collects every load subscription made by getComment.
     */
    CompositeSubscription mCompositeSubscription;
    //async
    GuideCommentApi guideCommentApi;
    private ItineraryCommentApi itineraryCommentApi;

    //save data
    private int commentType;
    private String mSellerId = "";


    //主用来标识显示页
    private int mIndex = 1;
    //中间值，显示每次请求后的页数，如果这个值第二次相等，就不用再请求了
    private int mPreIndex = 0;

    /**
     * Intent extra keys: the id string is required, and the type defaults to COMMENT_FROM_SELLER.
     */
    public static final String COMMENT_SELLER_ID = "comment_seller_id";
    public static final String COMMENT_TYPE = "comment_type";
    /**
     * Only COMMENT_FROM_SELLER selects the guide API; any other value, including
     * COMMENT_FROM_ITINERARY, takes the itinerary branch.
     */
    public static final int COMMENT_FROM_SELLER = 1;
    public static final int COMMENT_FROM_ITINERARY = 2;


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        mCompositeSubscription = new CompositeSubscription();

        guideCommentApi = new GuideCommentApi();
        itineraryCommentApi = new ItineraryCommentApi();

        allCommentRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        allCommentRv.addItemDecoration(new LCIMDividerItemDecoration(this));
        commentList = new ArrayList<>();
        allCommentAdapter = new AllCommentAdapter(this, commentList);
        allCommentRv.setAdapter(allCommentAdapter);
        // Loads the next page when the list settles at its last item and the current page has not
        // yet been recorded as loaded.
        allCommentRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean visBottom = isVisBottom(recyclerView);
                // Trace: page 1 returns 10 items, so mPreIndex becomes 1 and mIndex 2, and
                // reaching the bottom loads page 2. If page 2 returns 4 items, both stay at 2, so
                // later bottom scrolls request nothing. After an error neither value changes, so
                // the next bottom scroll retries the same page.
                if (visBottom&&mIndex!=mPreIndex) {
                    // 当滚到底部时加载下一页数据
                    getComment();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        btnTripBack.setOnClickListener(this);

        // Runs before getComment because the load reads commentType and mSellerId.
        getSellerId();
        getComment();
    }

    /**
     * Reads the type and id from the launching intent; finish() closes the activity when the id is
     * missing or empty.
     */
    private void getSellerId() {
        Intent intent = getIntent();
        if (intent != null) {
            commentType=intent.getIntExtra(COMMENT_TYPE,COMMENT_FROM_SELLER);
            mSellerId=intent.getStringExtra(COMMENT_SELLER_ID);
        }

        if (StringUtils.isEmpty(mSellerId)) {
            finish();
        }
    }

    /**
     * Shows the progress dialog, then subscribes to the API for the current type and page; every
     * terminal path and onNext dismiss it.
     */
    private void getComment() {
        DialogUtil.showProgess(this);
        Subscription subscribe;
        if (commentType==COMMENT_FROM_SELLER) {
        subscribe = guideCommentApi.getGuideComment(mIndex, mSellerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GuideCommentBean>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(List<GuideCommentBean> guideCommentBeen) {
                        if (mIndex == 0) {
                            allCommentAdapter.clearDate();
                        }
                        // New items are appended after the existing ones in the adapter.
                        allCommentAdapter.updateRV(guideCommentBeen);
                        DialogUtil.dismissProgess();
                        // Records that page mIndex has been received before deciding whether to
                        // move to the next page.
                        mPreIndex=mIndex;
                        // Only a page of 10 or more items advances mIndex; a shorter one marks the
                        // end of the list.
                        if(guideCommentBeen.size()>=10){
                            mIndex++;
                        }
                    }
                });
        mCompositeSubscription.add(subscribe);
        }else {
          // Same paging flow as the seller branch, but using the itinerary API with the same id
          // and page number.
          subscribe = itineraryCommentApi.getItineraryComment(mIndex, mSellerId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<GuideCommentBean>>() {
                        @Override
                        public void onCompleted() {
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onNext(List<GuideCommentBean> guideCommentBeen) {
                            if (mIndex == 0) {
                                allCommentAdapter.clearDate();
                            }
                            allCommentAdapter.updateRV(guideCommentBeen);
                            mPreIndex=mIndex;
                            DialogUtil.dismissProgess();
                            if(guideCommentBeen.size()>=10){
                                mIndex++;
                            }
                        }
                    });
            mCompositeSubscription.add(subscribe);
        }

    }

    @Override
    protected void initData(Intent intent) {


    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent data) {

    }

    /**
     * Only the back button is given this listener, so any click closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }


    /**
     * Requires a LinearLayoutManager, since it is cast directly. It returns true only when at
     * least one child is laid out, the last visible position is the final item and scrolling is
     * idle. For example, with 12 items it needs last visible position 11 and SCROLL_STATE_IDLE.
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        return visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == recyclerView.SCROLL_STATE_IDLE;
    }



}
