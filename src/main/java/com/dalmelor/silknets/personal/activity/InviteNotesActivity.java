/*
 * Shows the list of users the current user has invited and opens the invite rule page on request.
 * initComp reads the per-invite price from the intent and builds the adapter over mList with it.
 * It then requests page data through InviteNotesApi and handles the results on the main thread.
 * Each response is appended through the adapter, and the empty hint is shown or hidden by checking
 * mList. The rule page lives in the PageManager container, and back closes it before the activity
 * itself. The request's subscription is held in a CompositeSubscription and released in onDestroy.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.personal.adapter.InviteNotesAdapter;
import com.dalmelor.silknets.personal.async.InviteNotesApi;
import com.dalmelor.silknets.personal.bean.InviteNotesBean;
import com.dalmelor.silknets.personal.bean.InviteNotesUserInfoBean;
import com.dalmelor.silknets.personal.fragment.InvateRuleFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 邀请记录：列出我邀请的用户，可打开邀请规则页（InvateRuleFragment）。
 * 每邀请一人的奖励金额由调用方通过 "price" 传入。
 */
public class InviteNotesActivity extends BaseActivity {

    /**
     * The rule page is shown inside R.id.frame_invite_notes.
     */
    public PageManager mPageManager = new PageManager(InviteNotesActivity.this, R.id.frame_invite_notes);
    private ListView inviteNotesLv;
    private TextView emptyTv;
    private InviteNotesAdapter mAdapter;
    /**
     * Passed to the adapter, and the empty-hint checks read this same list.
     */
    private List<InviteNotesUserInfoBean> mList = new ArrayList<>();
    private InviteNotesApi mApiManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Becomes 0 when the caller passes no "price" extra.
     */
    private int price;
    /**
     * Page number sent to inviteNotes; this class never changes it from 1.
     */
    private int page = 1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_notes;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        price = getIntent().getIntExtra("price", 0);
        ((TextView) findViewById(R.id.txt_title_content)).setText("邀请记录");
        findViewById(R.id.ll_back_layout).setOnClickListener(this);
        findViewById(R.id.invite_notes_rule_tv).setOnClickListener(this);
        inviteNotesLv = (ListView) findViewById(R.id.invite_notes_lv);
        emptyTv = (TextView) findViewById(R.id.invite_notes_empty_tv);
        mAdapter = new InviteNotesAdapter(this, mList, price);
        inviteNotesLv.setAdapter(mAdapter);
        mApiManager = new InviteNotesApi();
        mCompositeSubscription = new CompositeSubscription();
        // Runs after the adapter is set, so a response always has an adapter to append to.
        loadNotes();
    }

    private void loadNotes() {
        // observeOn moves the callbacks to the main thread because they touch views; this class
        // sets no scheduler for the request itself.
        Subscription subscription = mApiManager.inviteNotes(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteNotesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the empty hint appears only if nothing has been loaded
                        // before.
                        emptyTv.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNext(InviteNotesBean inviteNotesBean) {
                        // A null response or null data adds nothing, and the hint below is still
                        // updated.
                        if (inviteNotesBean != null && inviteNotesBean.getData() != null) {
                            mAdapter.addDataList(inviteNotesBean.getData());
                        }
                        emptyTv.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
        mCompositeSubscription.add(subscription);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                goBack();
                break;
            case R.id.invite_notes_rule_tv:
                mPageManager.switchFragment(InvateRuleFragment.class, null, 1);
                break;
        }
    }

    /**
     * 返回：先关闭规则页，没有打开的页面时关闭本页
     */
    public void goBack() {
        // goBack(null) returns false when there is no page to return to. In that case the stack is
        // cleared and the activity finishes.
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            mPageManager.clearStack();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path as the title-bar back button.
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late response from updating views after the activity is destroyed.
        mCompositeSubscription.unsubscribe();
    }
}
