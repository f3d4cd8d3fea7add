/*
 * Shows the user's score total and a paged list of score records, fading shadow views in as the
 * list scrolls and requesting the next page when it reaches its end. initComp sets up the list,
 * adapter and scroll listener, then creates the subscription container and api before the first
 * getScoreList call. getScoreList fetches pageNum on a new thread and appends the returned records
 * on the main thread. It also sets isLoading and hasMore, which the scroll listener checks before
 * starting another request. onDestroy cancels any request still pending.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.dialog.ScoreRuleDialog;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.personal.adapter.MyScoreAdapter;
import com.dalmelor.silknets.personal.async.MyScoreListApi;
import com.dalmelor.silknets.personal.bean.MyScoreBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyScoreActivity extends BaseActivity {

    @Bind(R.id.score_rules_tv)
    TextView scoreRulesTv;
    @Bind(R.id.my_score_num_tv)
    TextView myScoreNumTv;
    @Bind(R.id.score_banner_rl)
    RelativeLayout scoreBannerRl;
    @Bind(R.id.score_notes_tv)
    TextView scoreNotesTv;
    @Bind(R.id.score_notes_shadow)
    View scoreNotesShadow;
    @Bind(R.id.score_banner_shadow)
    View scoreBannerShadow;
    @Bind(R.id.score_rv)
    RecyclerView scoreRv;
    @Bind(R.id.emptyView_iv)
    ImageView emptyViewIv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.messageEmptyView)
    LinearLayout messageEmptyView;
    @Bind(R.id.empty_view_ll)
    LinearLayout emptyViewLl;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    /**
     * Holds every page request so onDestroy can cancel them all at once.
     */
    CompositeSubscription compositeSubscription;
    MyScoreListApi myScoreListApi;
    /**
     * Page number sent with the next request, starting at 1; it advances only after a page of at
     * least 10 records, so a failed request asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Running sum of the dy values from onScrolled, taken as the list's scroll position in pixels.
     */
    private int scrollTotal = 0;
    /**
     * 8dp converted to pixels in initRVScorll; the scroll distance over which the banner shadow
     * fades in.
     */
    private float mMarginTop = 0;
    /**
     * Stays null until the first page with records arrives, then collects every record loaded so
     * far.
     */
    private List<MyScoreBean.DataBean> myScoreList;
    private float mHeaderHeight = 0;
    String integrationRule;
    /**
     * Gate for loading more on reaching the bottom; cleared by a short or empty page or by an
     * error before any record has loaded, and never set again in the shown code.
     */
    private boolean hasMore = true;
    /**
     * True while a page request is outstanding, so reaching the bottom starts only one request.
     */
    private boolean isLoading = false;
    MyScoreAdapter myScoreAdapter;


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_myscore;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText(getString(R.string.score_title_text));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        scoreRv.setLayoutManager(linearLayoutManager);
        myScoreAdapter = new MyScoreAdapter(this);
        scoreRv.setAdapter(myScoreAdapter);

        // setFlags replaces all paint flags with the underline flag alone, so antialiasing is
        // turned back on by the next line.
        scoreRulesTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        scoreRulesTv.getPaint().setAntiAlias(true);
        initRVScorll();
        // The subscription container and the api must exist before getScoreList, which uses both.
        compositeSubscription = new CompositeSubscription();
        myScoreListApi = new MyScoreListApi();
        getScoreList();
        integrationRule = ShareprefUtils.getString(this, "integrationRule", getString(R.string.default_rule_integration));
    }

    private void getScoreList() {
        // Set before subscribing so scroll events during the request cannot start a second one.
        isLoading = true;
        // The request runs on a new thread and its callbacks run on the main thread, where they
        // update views and the paging flags.
        Subscription sub = myScoreListApi.inviteNotes(pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyScoreBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        // The empty view is shown only when nothing has been listed yet; an error
                        // on a later page keeps the records and allows another attempt.
                        if (myScoreList == null || myScoreList.isEmpty()) {
                            hasMore = false;
                            setNOContent();
                        }
                    }

                    @Override
                    public void onNext(MyScoreBean inviteNotesBean) {
                        isLoading = false;
                        // Each response makes messageEmptyView visible; emptyViewLl and its text
                        // are shown only through setNOContent.
                        messageEmptyView.setVisibility(View.VISIBLE);
                        if (inviteNotesBean != null) {
                            myScoreNumTv.setText(String.valueOf(inviteNotesBean.getTotalPoint()));
                            if (inviteNotesBean.getData() != null && inviteNotesBean.getData().size() > 0) {
                                if (myScoreList == null) {
                                    myScoreList = new ArrayList<>();
                                }
                                myScoreList.addAll(inviteNotesBean.getData());
                                // The adapter receives the same growing list on every page.
                                myScoreAdapter.setScoreList(myScoreList);
                                // A page of 10 or more records counts as full: with pageNum 1 and
                                // 10 records, the next request asks for page 2; a page of 7
                                // records ends paging with pageNum unchanged.
                                if (inviteNotesBean.getData().size() >= 10) {
                                    hasMore = true;
                                    pageNum++;
                                } else {
                                    hasMore = false;
                                }
                            } else {
                                hasMore = false;
                                // An empty data list shows the empty view only when no earlier
                                // page was loaded.
                                if (myScoreList == null || myScoreList.isEmpty()) {
                                    setNOContent();
                                }
                            }
                        } else {
                            // A null response ends paging and shows the empty view even when
                            // earlier pages were listed.
                            hasMore = false;
                            setNOContent();
                        }
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * These three hooks and onClick have empty bodies; loading happens in initComp and the bound
     * click handlers.
     */
    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }


    private void initRVScorll() {
        // Both sizes are converted from dp to pixels before the listener compares them with scroll
        // offsets.
        mMarginTop = DensityUtil.dip2px(this, 8);
        mHeaderHeight = DensityUtil.dip2px(this, 38);
        scoreRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollTotal += dy;
                // Example with mMarginTop 16px: scrollTotal 4 gives banner shadow alpha 0.25 with
                // the notes text hidden; scrollTotal 24 shows the notes text, sets banner alpha 1
                // and notes shadow alpha 24/16 - 1 = 0.5.
                if (scrollTotal < mMarginTop) {
                    // At exactly zero both shadows are hidden, so the list at its top shows no
                    // shadow.
                    if (scrollTotal == 0) {
                        scoreBannerShadow.setVisibility(View.INVISIBLE);
                        scoreNotesShadow.setVisibility(View.INVISIBLE);
                    } else {
                        scoreBannerShadow.setVisibility(View.VISIBLE);
                    }
                    scoreBannerShadow.setAlpha(scrollTotal / mMarginTop);
                    scoreNotesTv.setVisibility(View.INVISIBLE);
                } else if (scrollTotal >= mMarginTop) {
                    scoreNotesTv.setVisibility(View.VISIBLE);
                    scoreNotesShadow.setVisibility(View.VISIBLE);
                    scoreBannerShadow.setAlpha(1);
                    scoreNotesShadow.setAlpha(scrollTotal / mMarginTop - 1);
                }
                // onScrolled can fire several times at the bottom; only a call with no request
                // outstanding starts another one.
                if (isSlideToBottom(recyclerView)) {
                    //都不能滚动了  即可刷新
                    if (hasMore && !isLoading) {
                        getScoreList();//刷新
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Once scrolling stops, the views are
                // reset at the top, and past mMarginTop the banner alpha is set again; between 0
                // and mMarginTop the state left by onScrolled stays.
                if (newState == 0) {
                    if (scrollTotal == 0) {
                        scoreBannerShadow.setVisibility(View.INVISIBLE);
                        scoreNotesTv.setVisibility(View.INVISIBLE);
                        scoreNotesShadow.setVisibility(View.INVISIBLE);
                    } else if (scrollTotal >= mMarginTop) {
                        scoreBannerShadow.setVisibility(View.VISIBLE);
                        scoreBannerShadow.setAlpha(scrollTotal / mMarginTop);
                    }
                }
            }
        });
    }

    /**
     * The visible extent plus the scroll offset reaching the total range means the end of the
     * content is on screen; for example, range 2000, extent 800 and offset 1200 give true.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.ll_back_layout)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Each tap creates a new ScoreRuleDialog and shows it under the tag score_rule.
     */
    @OnClick(R.id.score_rules_tv)
    public void showScoreRules(View view) {
        ScoreRuleDialog scoreRuleDialog = ScoreRuleDialog.newInstance();
        scoreRuleDialog.show(getFragmentManager(), "score_rule");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancelling the pending requests first stops their callbacks from touching views of a
     * destroyed activity; the null check covers a destroy before initComp ran.
     */
    @Override
    protected void onDestroy() {
        if (compositeSubscription != null)
            compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Shows the empty-state layout with a fixed no-records message; the list itself is not cleared
     * or hidden here.
     */
    private void setNOContent() {
        messageEmptyView.setVisibility(View.VISIBLE);
        emptyViewLl.setVisibility(View.VISIBLE);
        emptyTv.setText("暂无积分记录");
    }

}
