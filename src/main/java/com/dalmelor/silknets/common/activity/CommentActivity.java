/*
 * Hosts the comment screen, swapping its content between two fragments through a PageManager tied
 * to the frame_comment_content container. restoreData shows TravelCommentFragment when the "type"
 * extra is "note" and AllCommentFragment otherwise, passing the whole extras Bundle on. Back, from
 * the button or the system key, first asks PageManager to pop a fragment. The activity finishes
 * only when nothing was popped.
 */
package com.dalmelor.silknets.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.common.fragment.AllCommentFragment;
import com.dalmelor.silknets.common.fragment.TravelCommentFragment;
import com.dalmelor.silknets.common.utils.PageManager;

/**
 * 点评页面
 */
public class CommentActivity extends BaseFragmentActivity {
    private static final String TAG = "CommentActivity";

    @Bind(R.id.btn_comment_back)
    ImageView btnCommentBack;
    @Bind(R.id.txt_comment_title)
    TextView txtTitle;
    public PageManager mPageManager;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_comment_poi;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        btnCommentBack.setOnClickListener(this);
        mPageManager = new PageManager(this, R.id.frame_comment_content);
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras no fragment is switched in, so the container stays empty.
        if (bundle != null) {
            String type = bundle.getString("type");
            if ("note".equals(type)) {
                mPageManager.<TravelCommentFragment>switchFragment(TravelCommentFragment.class, bundle, 2);
            } else {
                mPageManager.<AllCommentFragment>switchFragment(AllCommentFragment.class, bundle, 2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment_back:
                goBack();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            // When PageManager has nothing left to pop, its stack is cleared before the activity
            // finishes.
            mPageManager.clearStack();
            finish();
        }
    }

    /**
     * Boolean is unboxed in the test below, so passing null throws a NullPointerException.
     */
    public void changeTitle(Boolean isAll) {
        if (isAll) {
            txtTitle.setText("全部点评");
        } else {
            txtTitle.setText("游记点评");
        }
    }
}
