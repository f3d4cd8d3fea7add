/*
 * Shows the trip screen. A user with an id sees a three-page pager with tappable titles and a
 * floating create menu; anyone else sees a login prompt. init runs when the view is built and
 * again on each resume, so the layout follows login changes. The pager, its adapter and its
 * listeners are only set up while the page list holds fewer than three fragments. Title taps and
 * page swipes both go through chooseItem, which keeps the highlighted title and the current page
 * in step. Destroying the view unbinds the views and empties the list, so the next view builds
 * them again.
 */
package com.dalmelor.silknets.home.fragment;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.FloatingActionButtonMenus;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LaunchActivityUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.experience.view.BaseLazyFragment;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.travel.actions.TravelActionsCreator;
import com.dalmelor.silknets.travel.activity.CreateRewardActivity;
import com.dalmelor.silknets.travel.fragment.TravelFragment;
import com.dalmelor.silknets.travel.fragment.TripEnquiryFragment;
import com.dalmelor.silknets.travel.fragment.TripRewardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Function : 行程
 */
public class TripFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Created in initViews; used only by enterSelectCountry to create a trip for a guest.
     */
    private TravelActionsCreator mActionsCreator;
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
    @Bind(R.id.relative_trip_head)
    RelativeLayout relativeTripHead;
    @Bind(R.id.img_view_five)
    ImageView imgViewFive;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.re_nologin)
    RelativeLayout reNologin;

    public PageManager mPageManager;
    private FragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * The adapter reads this same list. Its order fixes the page indexes 0 to 2 that onClick and
     * onPageSelected rely on, and clearing it empties the adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * 初始化控件信息
     */
    private void init() {

        // Here, logged in means user info exists and has a non-empty user id. The create-menu
        // callbacks instead check GlobalVariable.isLogined when the user taps.
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().getUserId())) {
            reNologin.setVisibility(View.GONE);
            imgTravelCreateTrip.setVisibility(View.VISIBLE);
            viewpagerTrip.setVisibility(View.VISIBLE);
            relativeTripHead.setVisibility(View.VISIBLE);
            imgViewFive.setVisibility(View.VISIBLE);
            // 将三个Fragment放进列表保存
            if (fragmentList.size() < 3) {
                fragmentList.add(new TravelFragment());
                fragmentList.add(new TripEnquiryFragment());
                fragmentList.add(new TripRewardFragment());
                myFragmentPagerAdapter = new TripViewPagerAdapter(getChildFragmentManager(), fragmentList);
                if (viewpagerTrip != null) {
                    viewpagerTrip.setAdapter(myFragmentPagerAdapter);
                }
                // 点击创建时回调
                imgTravelCreateTrip.setFabClickListener(new FloatingActionButtonMenus.FABClickListener() {
                    @Override
                    public void onCreatClick() {
                        // Tapping while not logged in shows a short toast saying a trip can't be
                        // created without logging in.
                        if (GlobalVariable.isLogined()) {
                            enterSelectCountry();
                        } else {
                            Toast.makeText(getContext(), "您暂未登录，无法创建行程！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSendClick() {
                        if (GlobalVariable.isLogined()) {
                            startActivity(new Intent(getContext(), CreateRewardActivity.class));
                        } else {
                            Toast.makeText(getContext(), "您暂未登录，无法创建行程！", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                // 标题的点击事件
                myTripItemTv.setOnClickListener(this);
                myEnquiryItemTv.setOnClickListener(this);
                myRewardItemTv.setOnClickListener(this);

                // 页面切换时切换标题的选中状态
                viewpagerTrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Brings the index into the range 0 to size-1. With three pages, 4 becomes
                        // 1, and -1 is shifted up to 2. Any index other than 0 or 1 highlights the
                        // third title.
                        position = position % fragmentList.size();
                        if (position < 0) {
                            position = position + fragmentList.size();
                        }
                        if (position == 0) {
                            chooseItem(true, false, false, position);
                        } else if (position == 1) {
                            chooseItem(false, true, false, position);
                        } else {
                            chooseItem(false, false, true, position);
                        }
                    }
                });
            }
        } else {
            reNologin.setVisibility(View.VISIBLE);
            imgTravelCreateTrip.setVisibility(View.GONE);
            viewpagerTrip.setVisibility(View.GONE);
            relativeTripHead.setVisibility(View.GONE);
            imgViewFive.setVisibility(View.GONE);
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                    startActivity(intentLogin);
                }
            });

            // Runs only if an adapter was built earlier. That adapter reads this same list, so
            // clearing it and notifying drops its page count to zero.
            if (myFragmentPagerAdapter != null) {
                fragmentList.clear();
                myFragmentPagerAdapter.notifyDataSetChanged();
            }
            // Removing the title listeners stops taps from calling chooseItem on an empty pager.
            myTripItemTv.setOnClickListener(null);
            myEnquiryItemTv.setOnClickListener(null);
            myRewardItemTv.setOnClickListener(null);
        }
    }

    /**
     * 执行跳转
     */
    private void enterSelectCountry() {
        // A logged-in user goes to the create-trip screen. Otherwise the "021" event is logged and
        // the actions creator creates a guest trip. The "CreateTravel" event is recorded in both
        // cases.
        if (GlobalVariable.isLogined()) {
            LaunchActivityUtils.launchCreatedTrip(getContext());
        } else {
            MobclickAgent.onEvent(getContext(), "021");
            mActionsCreator.createTripForGuest();
        }
        MobclickAgent.onEvent(getContext(), "CreateTravel");
    }

    /**
     * 标题的选中
     */
    private void chooseItem(boolean vacationChose, boolean freelineChose, boolean ticketChose, int fragmentIndex) {
        // Each caller passes exactly one true flag, so exactly one title is highlighted. The index
        // then moves the pager; tapping the second title, for example, passes 1.
        titleChoseOrNot(myTripItemTv, vacationChose);
        titleChoseOrNot(myEnquiryItemTv, freelineChose);
        titleChoseOrNot(myRewardItemTv, ticketChose);
        viewpagerTrip.setCurrentItem(fragmentIndex);
    }

    /**
     * 按钮背景选中
     */
    private void titleChoseOrNot(TextView textView, boolean isChosed) {
        // The selected title gets white text on the yellow bar drawable; the others get
        // dominant-colour text on a white background.
        if (isChosed) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.rect_title_bar_yellow);
        } else {
            textView.setTextColor(getResources().getColor(R.color.dominant));
            textView.setBackgroundResource(R.color.white);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Running init again on each resume lets the screen switch between the login prompt and
        // the pages after the user logs in or out elsewhere.
        init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These ids map to the order the pages were added in: 0, 1 and 2.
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
     * Keeps the outer fragment list it is given, not a copy, so getCount and getItem reflect a
     * later clear.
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
        // Binds the view fields to the root view returned by the base class before handing that
        // view back.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the trip layout and binds the fields before init runs, because init uses every
        // bound view.
        View mRootView = inflater.inflate(R.layout.activity_trip, container, false);
        ButterKnife.bind(this, mRootView);
        mActionsCreator = new TravelActionsCreator();
        init();
        return mRootView;
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void setDefaultFragmentTitle(String s) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. Clearing the list and dropping the adapter make
        // the next init rebuild the pages against the new view.
        ButterKnife.unbind(this);
        fragmentList.clear();
        myFragmentPagerAdapter = null;
    }
}
