/*
 * Shows a login prompt when no user is signed in; otherwise it hosts two TripDemandEnquiryFragment
 * pages, enquiries and rewards, in a ViewPager under two tab labels. init picks between these
 * states from GlobalVariable's user info. It runs when the views are built and again on every
 * onResume, so a sign-in or sign-out made elsewhere shows up on return. Tab clicks and page swipes
 * both go through chooseItem, which highlights one label and moves the pager, keeping label and
 * page in step.
 */
package com.dalmelor.silknets.travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.experience.view.BaseLazyFragment;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.travel.actions.TravelActionsCreator;

import java.util.ArrayList;
import java.util.List;

public class TripDemandFragment extends BaseLazyFragment implements View.OnClickListener {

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
    /**
     * Child pages in order: index 0 lists enquiries and index 1 lists rewards.
     * TripViewPagerAdapter holds this same list, so changing it changes the adapter's count.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private TravelActionsCreator mActionsCreator;
    private FragmentPagerAdapter myFragmentPagerAdapter;
    public PageManager mPageManager;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.re_nologin)
    RelativeLayout reNologin;

    private void init() {
        // Treats a missing user, or a user with an empty id, as signed out.
        if (GlobalVariable.getUserInfo() == null||StringUtils.isEmpty(GlobalVariable.getUserInfo().getUserId())) {
            reNologin.setVisibility(View.VISIBLE);
            btnLogin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                    startActivity(intentLogin);
                }
            });
            // Emptying the shared list and notifying drops both pages; the size check below
            // rebuilds them after the next sign-in.
            if (myFragmentPagerAdapter != null) {
                fragmentList.clear();
                myFragmentPagerAdapter.notifyDataSetChanged();
            }
            myEnquiryItemTv.setOnClickListener(null);
            myRewardItemTv.setOnClickListener(null);
            viewpagerTripDemand.setVisibility(View.GONE);
            relativeTripDemandHead.setVisibility(View.GONE);
            imgViewFive.setVisibility(View.GONE);
        } else {
            viewpagerTripDemand.setVisibility(View.VISIBLE);
            relativeTripDemandHead.setVisibility(View.VISIBLE);
            imgViewFive.setVisibility(View.VISIBLE);
            reNologin.setVisibility(View.GONE);
            // Pages and adapter are built only when the list lacks them, so repeated onResume
            // calls keep the existing pages. After a sign-out has cleared the list, new pages and
            // a new adapter are made.
            if (fragmentList.size() < 2) {
                fragmentList.add(new TripDemandEnquiryFragment(true));
                fragmentList.add(new TripDemandEnquiryFragment(false));
                myFragmentPagerAdapter = new TripViewPagerAdapter(getActivity().getSupportFragmentManager(), fragmentList);
                viewpagerTripDemand.setAdapter(myFragmentPagerAdapter);
            }
            myEnquiryItemTv.setOnClickListener(this);
            myRewardItemTv.setOnClickListener(this);
            viewpagerTripDemand.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Maps any position onto a page index. With two pages, position 3
                            // gives 1 and a remainder of -1 becomes 1. Index 0 then selects the
                            // enquiry tab, and any other index selects the reward tab.
                            int index = position % fragmentList.size();
                            if (index < 0) {
                                index = index + fragmentList.size();
                            }
                            if (index == 0) {
                                chooseItem(true, false, index);
                            } else {
                                chooseItem(false, true, index);
                            }
                        }
                    }
            );
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_enquiry_item_tv:
                chooseItem(true, false, 0);
                break;
            case R.id.my_reward_item_tv:
                chooseItem(false, true, 1);
                break;
        }
    }

    /**
     * The two flags pick which label is highlighted; currentItem is the page to show, 0 for
     * enquiries and 1 for rewards.
     */
    private void chooseItem(boolean freelineChose, boolean ticketChose, int currentItem) {
        titleChoseOrNot(myEnquiryItemTv, freelineChose);
        titleChoseOrNot(myRewardItemTv, ticketChose);
        viewpagerTripDemand.setCurrentItem(currentItem);
    }

    /**
     * A highlighted label gets white text on the yellow bar drawable; the other gets the dominant
     * colour on white.
     */
    private void titleChoseOrNot(TextView textView, boolean chose) {
        if (chose) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.rect_title_bar_yellow);
        } else {
            textView.setTextColor(getResources().getColor(R.color.dominant));
            textView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Serves pages straight from the shared list by position, so getItem and getCount always
     * follow the outer fragmentList.
     */
    class TripViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        public TripViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the views and runs init at once, so the first display already
        // reflects the sign-in state.
        View mRootView = inflater.inflate(R.layout.activity_trip_demand, container, false);
        ButterKnife.bind(this, mRootView);
        mActionsCreator = new TravelActionsCreator();
        init();
        return mRootView;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields; init reads them, so it must not run again until the views are
        // bound anew.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
