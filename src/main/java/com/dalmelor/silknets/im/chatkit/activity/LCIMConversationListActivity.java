/*
 * Hosts a conversation list screen: it supplies its layout, tints the top bar, shows a title taken
 * from the launching intent, and places the conversation list fragment into its frame through a
 * page manager. The back row routes through goBack, which lets the page manager step back first
 * and closes the activity only when that fails.
 */
package com.dalmelor.silknets.im.chatkit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;

public class LCIMConversationListActivity extends BaseActivity {
    public PageManager mPageManager;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_im_conversationlist;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));

        // The launching intent must carry extras, since getExtras() returns null without them; a
        // missing title_name key leaves the title text null.
        String title = this.getIntent().getExtras().getString("title_name");
        txtTitleContent.setText(title);
        mPageManager = new PageManager(this, R.id.frame_conversationList);
        mPageManager.switchFragment(LCIMConversationListFragment.class, null, 0);

        llBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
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
    protected void restoreData(Intent savedInstanceState) {

    }

    /**
     * When the page manager's goBack(null) returns false, the fragment stack is cleared and the
     * activity finishes; otherwise the activity stays open.
     */
    public void goBack() {
        boolean isBack = mPageManager.goBack(null);
        if (isBack == false) {
            mPageManager.clearStack();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
