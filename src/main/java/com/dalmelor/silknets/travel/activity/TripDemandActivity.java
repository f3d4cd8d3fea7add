/*
 * Hosts the enquiry and reward lists as two pages of a ViewPager under a two-tab header, keeping
 * the tab styling and the visible page in step. A swipe reaches chooseItem through the page-change
 * listener and a tab tap reaches it through onClick; chooseItem then restyles both tabs and moves
 * the pager. initComp first checks for a logged-in user and finishes the screen if there is none.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.actions.TravelActionsCreator;
import com.dalmelor.silknets.travel.fragment.TripDemandEnquiryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的询价主界面
 */
public class TripDemandActivity extends BaseActivity {

    @Bind(R.id.btn_trip_demand_back)
    ImageView btnTripDemandBack;
    @Bind(R.id.my_enquiry_item_tv)
    TextView myEnquiryItemTv;
    @Bind(R.id.my_reward_item_tv)
    TextView myRewardItemTv;
    @Bind(R.id.relative_trip_demand_head)
    RelativeLayout relativeTripDemandHead;
    @Bind(R.id.img_view_five)
    ImageView imgViewFive;
    @Bind(R.id.viewpager_trip_demand)
    ViewPager viewpagerTripDemand;
    private TravelActionsCreator mActionsCreator;
    private FragmentPagerAdapter myFragmentPagerAdapter;
    public PageManager mPageManager;
    /**
     * Page order is fixed: index 0 is the enquiry fragment and index 1 the reward fragment, and
     * both onPageSelected and onClick rely on these indexes.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_trip_demand;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Requires a stored user with a non-empty id; otherwise a login toast is shown and the
        // activity finishes.
        if (GlobalVariable.getUserInfo() == null || StringUtils.isEmpty(GlobalVariable.getUserInfo().getUserId())) {
            Toast.makeText(this, "您还未登录,请前往登录!", Toast.LENGTH_SHORT).show();
            finish();
        }
        mActionsCreator = new TravelActionsCreator();
        // The constructor flag picks the list, true for enquiries and false for rewards, matching
        // the tab order.
        fragmentList.add(new TripDemandEnquiryFragment(true));
        fragmentList.add(new TripDemandEnquiryFragment(false));
        myFragmentPagerAdapter = new TripViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerTripDemand.setAdapter(myFragmentPagerAdapter);
        // The anonymous listener set at the end of initComp replaces this one on the back button,
        // so back taps go there and not to onClick.
        btnTripDemandBack.setOnClickListener(this);
        myEnquiryItemTv.setOnClickListener(this);
        myRewardItemTv.setOnClickListener(this);
        viewpagerTripDemand.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Maps the position into 0..size-1 and styles the tabs from it: with two
                // fragments, position 0 highlights the enquiry tab and position 1 the reward tab.
                int newPosition = position % fragmentList.size();
                if (newPosition < 0) {
                    newPosition = newPosition + fragmentList.size();
                }
                if (newPosition == 0) {
                    chooseItem(true, false, newPosition);
                } else {
                    chooseItem(false, true, newPosition);
                }
            }
        });
        // A limit of 3 exceeds the two pages, so both fragments stay created while the user
        // switches tabs.
        viewpagerTripDemand.setOffscreenPageLimit(3);
        btnTripDemandBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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

    @Override
    public void onClick(View view) {
        // Tab taps pass a fixed page index, 0 for enquiry and 1 for reward, which agrees with the
        // swipe mapping in onPageSelected.
        switch (view.getId()) {
            case R.id.btn_trip_back:
                finish();
                break;
            case R.id.my_enquiry_item_tv: // 询价
                chooseItem(true, false, 0);
                break;
            case R.id.my_reward_item_tv: // 悬赏
                chooseItem(false, true, 1);
                break;
        }
    }

    /**
     * freelineChose styles the enquiry tab and ticketChose the reward tab. Every caller passes
     * exactly one true, and the pager then moves to currentItem.
     */
    private void chooseItem(boolean freelineChose, boolean ticketChose, int currentItem) {
        titleChoseOrNot(myEnquiryItemTv, freelineChose);
        titleChoseOrNot(myRewardItemTv, ticketChose);
        viewpagerTripDemand.setCurrentItem(currentItem);
    }

    private void titleChoseOrNot(TextView titleTextView, boolean isChose) {
        if (isChose) {
            titleTextView.setTextColor(getResources().getColor(R.color.white));
            titleTextView.setBackgroundResource(R.drawable.rect_title_bar_yellow);
        } else {
            titleTextView.setTextColor(getResources().getColor(R.color.dominant));
            titleTextView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Serves the caller's fragment list by position. The list is held by reference, so fragments
     * added to it later change getCount.
     */
    class TripViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        public TripViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
