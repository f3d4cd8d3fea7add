/*
 * Hosts three tabs, for trips, enquiries and rewards, in a ViewPager. Three title TextViews act as
 * the tab headers. A click on a title and a swipe to a page both go through chooseItem, which
 * recolours all three titles and moves the pager to the matching index. A floating action menu
 * starts trip creation or reward creation when the user is logged in, and otherwise shows a toast.
 */
package com.dalmelor.silknets.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.common.ui.FloatingActionButtonMenus;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LaunchActivityUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.travel.actions.TravelActionsCreator;
import com.dalmelor.silknets.travel.activity.CreateRewardActivity;
import com.dalmelor.silknets.travel.fragment.TravelFragment;
import com.dalmelor.silknets.travel.fragment.TripEnquiryFragment;
import com.dalmelor.silknets.travel.fragment.TripRewardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * TripActivity extends BaseFragmentActivity
 */
public class TripActivity extends BaseFragmentActivity {

    @Bind(R.id.btn_trip_back)
    ImageView btnTripBack;
    @Bind(R.id.my_trip_item_tv)
    TextView myTripItemTv;
    @Bind(R.id.my_enquiry_item_tv)
    TextView myEnquiryItemTv;
    @Bind(R.id.my_reward_item_tv)
    TextView myRewardItemTv;
    @Bind(R.id.img_travel_create_trip)
    FloatingActionButtonMenus imgTravelCreateTrip;
    @Bind(R.id.viewpager_trip)
    ViewPager viewpagerTrip;

    public PageManager mPageManager;
    /**
     * The order of this list fixes the page indices: 0 is trips, 1 is enquiries and 2 is rewards.
     * onClick and onPageSelected both rely on this order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private FragmentPagerAdapter myFragmentPagerAdapter;
    private TravelActionsCreator mActionsCreator;

    /**
     * 将layout布局id传递到父类的onCreate()方法中setContentView()
     *
     * @param savedInstanceState
     * @return layoutid
     */
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_trip;
    }

    /**
     * 实例化组建
     *
     * @param savedInstanceState
     */
    @Override
    protected void initComp(Bundle savedInstanceState) {

        mActionsCreator = new TravelActionsCreator();
        fragmentList.add(new TravelFragment());
        fragmentList.add(new TripEnquiryFragment());
        fragmentList.add(new TripRewardFragment());
        // The adapter keeps this same list, so the page count is the list's size, which is 3.
        myFragmentPagerAdapter = new TripViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerTrip.setAdapter(myFragmentPagerAdapter);
        imgTravelCreateTrip.setFabClickListener(new FloatingActionButtonMenus.FABClickListener() {
            @Override
            public void onCreatClick() {
                // Creating a trip or sending a reward both require login. Otherwise the same
                // not-logged-in toast is shown.
                if (GlobalVariable.isLogined()) {
                    enterSelectCountry();
                } else {
                    Toast.makeText(TripActivity.this, "您暂未登录，无法创建行程！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSendClick() {
                if (GlobalVariable.isLogined()) {
                    startActivity(new Intent(TripActivity.this, CreateRewardActivity.class));
                } else {
                    Toast.makeText(TripActivity.this, "您暂未登录，无法创建行程！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnTripBack.setOnClickListener(this);
        myTripItemTv.setOnClickListener(this);
        myEnquiryItemTv.setOnClickListener(this);
        myRewardItemTv.setOnClickListener(this);

        viewpagerTrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {//position  页卡id
                // The selected position is reduced to the range 0 to size-1, and a negative
                // remainder is moved up by one size. With 3 pages, position 4 would become 1. The
                // result picks which single title to highlight.
                int m = position % fragmentList.size();
                if (m < 0) {
                    m = m + fragmentList.size();
                }
                if (m == 0) {
                    chooseItem(true, false, false, m);
                } else if (m == 1) {
                    chooseItem(false, true, false, m);
                } else {
                    chooseItem(false, false, true, m);
                }
            }
        });

        // A limit of 3 keeps the fragments of all three pages alive while they are off screen.
        viewpagerTrip.setOffscreenPageLimit(3);
    }

    /**
     * enterSelectCountry
     */
    private void enterSelectCountry() {

        if (GlobalVariable.isLogined()) {
            // Opens the trip-creation screen through the project's launcher helper.
            LaunchActivityUtils.launchCreatedTrip(TripActivity.this);
        } else {
            MobclickAgent.onEvent(TripActivity.this, "021");
            mActionsCreator.createTripForGuest();

        }
        // Logs the CreateTravel analytics event on every call, whichever branch ran.
        MobclickAgent.onEvent(TripActivity.this, "CreateTravel");
    }

    /**
     * 给进来的Intent做数据的初始化
     *
     * @param intent
     */
    @Override
    protected void initData(Intent intent) {

    }

    /**
     * receiveData
     *
     * @param intent
     */
    @Override
    protected void receiveData(Intent intent) {

    }

    /**
     * 重新创建Activity的时候恢复数据
     *
     * @param intent
     */
    @Override
    protected void restoreData(Intent intent) {

    }

    /**
     * 切换标题选中状态并跳到对应页
     */
    private void chooseItem(boolean isVacationChose, boolean isFreelineChose, boolean isTicketChose, int pos) {
        // Each caller passes exactly one true flag, so exactly one title is highlighted at a time.
        titleChoseOrNot(myTripItemTv, isVacationChose);
        titleChoseOrNot(myEnquiryItemTv, isFreelineChose);
        titleChoseOrNot(myRewardItemTv, isTicketChose);
        viewpagerTrip.setCurrentItem(pos);
    }

    private void titleChoseOrNot(TextView tv, boolean isTitleChoseOrNot) {
        // A selected title is shown as white text on the yellow rectangle. An unselected title
        // uses the dominant colour on a white background.
        if (isTitleChoseOrNot) {
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.rect_title_bar_yellow);
        } else {
            tv.setTextColor(getResources().getColor(R.color.dominant));
            tv.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void onClick(View v) {
        // The indices passed to chooseItem match the order of fragmentList.
        switch (v.getId()) {
            case R.id.btn_trip_back:
                finish();
                break;
            case R.id.my_trip_item_tv:
                chooseItem(true, false, false, 0);
                break;
            case R.id.my_enquiry_item_tv:
                chooseItem(false, true, false, 1);
                break;
            case R.id.my_reward_item_tv:
                chooseItem(false, false, true, 2);
                break;
        }
    }

    /**
     * Serves the prebuilt fragments from the list given to it. It does not create a new fragment
     * per position.
     */
    class TripViewPagerAdapter extends FragmentPagerAdapter {
        private List<String> titleList;
        private List<Fragment> fragmentList;

        public TripViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that was added in initComp. The FragmentPagerAdapter base
            // class only asks for it when no fragment is attached yet for that position.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
