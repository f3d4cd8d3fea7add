/*
 * Hosts a tabbed pager of follow lists for the FocusShareBean passed in as the "data" extra.
 * onCreate binds the views and then calls findViews, bindEvent and initialize in that order.
 * findViews reads the extra and sets up the pager and the top bar. initialize creates the
 * fragments, gives them the same argument bundle and connects the pager to the tab layout. Tapping
 * the back layout closes the activity.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.adapters.MineFollowPageAdapter;
import com.dalmelor.silknets.jlkf.mine.contacts.MineFollowContact;
import com.dalmelor.silknets.jlkf.mine.fragments.FollowMeFragment;
import com.dalmelor.silknets.jlkf.mine.fragments.MineFollowFragment;
import com.dalmelor.silknets.jlkf.other.bean.FocusShareBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineFollowActivity extends BaseActivity {


    private MineFollowContact.MineFollowPresenter mPresenter;

    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.back_ll_fouce)
    LinearLayout backLlFouce;
    @Bind(R.id.tabLayout_follow)
    SlidingTabLayout tabLayoutFollow;
    @Bind(R.id.fouce_viewPager)
    ViewPager fouceViewPager;
    private MineFollowPageAdapter mAdapter;
    private MineFollowFragment mineFollowFragment;
    private FollowMeFragment followMeFragment;
    private List<Fragment> mList = new ArrayList<>();
    private FocusShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_follow);
        ButterKnife.bind(this);
        findViews();
        bindEvent();
        initialize();
    }

    @Override
    protected void findViews() {
        super.findViews();
        // getParcelableExtra returns null when "data" is missing, and that null is passed on
        // unchanged into the fragments' arguments.
        shareBean = getIntent().getParcelableExtra("data");
        // Up to two pages on each side of the current one stay alive instead of being recreated
        // when the user swipes.
        fouceViewPager.setOffscreenPageLimit(2);
        setTopBar(getResources().getColor(R.color.colorTopBar));
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
    }

    @Override
    protected void initialize() {
        super.initialize();
        mAdapter = new MineFollowPageAdapter(getSupportFragmentManager());
        mineFollowFragment = new MineFollowFragment();
        followMeFragment = new FollowMeFragment();

        // One Bundle instance is set as the arguments of both fragments.
        Bundle to = new Bundle();
        to.putParcelable("data", shareBean);
        mineFollowFragment.setArguments(to);
        followMeFragment.setArguments(to);

        mList.add(mineFollowFragment);
        mAdapter.setFragmentList(mList);

        fouceViewPager.setAdapter(mAdapter);
        // The tab layout builds its tabs from the pager's adapter, so setAdapter has to run first.
        tabLayoutFollow.setViewPager(fouceViewPager);
    }


    /**
     * Bound by the generated binder's debouncing click listener on back_ll_fouce.
     */
    @OnClick(R.id.back_ll_fouce)
    public void onClick() {
        finish();
    }
}
