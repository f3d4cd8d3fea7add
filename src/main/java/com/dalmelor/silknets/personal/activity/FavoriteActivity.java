/*
 * Shows the user's saved items as five swipeable tabs, each page its own fragment. On setup the
 * activity fills a title list and a fragment list in matching order and hands both to an inner
 * pager adapter. It then links the tab indicator to the pager, so the tab titles come from the
 * adapter. The back button finishes the activity, and on destroy both lists are emptied.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.common.ui.ViewpagerIndicator.TabPageIndicator;
import com.dalmelor.silknets.personal.fragment.FavoriteFoodFragment;
import com.dalmelor.silknets.personal.fragment.FavoritePOIFragment;
import com.dalmelor.silknets.personal.fragment.FavoriteShoppingFragment;
import com.dalmelor.silknets.personal.fragment.FavoriteTourFragment;
import com.dalmelor.silknets.personal.fragment.FavoriteTravelFragment;

import java.util.ArrayList;
import java.util.List;

//收藏
public class FavoriteActivity extends BaseFragmentActivity {
    private static final String TAG ="FavoriteActivity";
    @Bind(R.id.vp_favorites)
    ViewPager vpFavorities;
    @Bind(R.id.indicator_favorities)
    TabPageIndicator tabIndicator;
    @Bind(R.id.imgbtn_back_favorities)
    ImageView imgbtnBack;
    private List<String> mPageTitleList = new ArrayList<String>();
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private FavoriteAdapter mFavoriteAdapter;
    /**
     * Set from the boolean "action" extra of the launching intent, false when that extra is
     * missing.
     */
    public boolean flag = false;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_favorite;
    }

    @Override
    protected void receiveData(Intent data) {

    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "MyBookMark");
        // The activity is its own click listener; onClick dispatches on the clicked view's id.
        imgbtnBack.setOnClickListener(this);
        flag = getIntent().getBooleanExtra("action",false);
        mPageTitleList.add("游记");
        mPageTitleList.add("景点");
        mPageTitleList.add("美食");
        mPageTitleList.add("购物");
        mPageTitleList.add("游玩");
        // Fragments are added in the same order as the titles above, so position i pairs title i
        // with fragment i; the adapter takes its count from the titles, so the two lists must stay
        // the same length.
        mFragmentList.add(new FavoriteTravelFragment());
        mFragmentList.add(new FavoritePOIFragment());
        mFragmentList.add(new FavoriteFoodFragment());
        mFragmentList.add(new FavoriteShoppingFragment());
        mFragmentList.add(new FavoriteTourFragment());
        tabIndicator.setVisibility(View.VISIBLE);
        mFavoriteAdapter = new FavoriteAdapter(getSupportFragmentManager(),mPageTitleList,mFragmentList );
        vpFavorities.setAdapter(mFavoriteAdapter);
        // The adapter is set before the indicator is attached, so the indicator can read the page
        // count and titles from the pager.
        tabIndicator.setViewPager(vpFavorities);

    }
    class FavoriteAdapter extends FragmentPagerAdapter {
        private List<String> titleList;
        private List<Fragment> fragmentList;
        public FavoriteAdapter(FragmentManager fm,List<String> titleLis,List<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleLis;
            this.fragmentList =fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance built in initComp rather than a new one; FragmentPagerAdapter
            // calls this only for a position whose fragment the fragment manager does not already
            // hold.
            return fragmentList.get(i) ;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    protected void initData(Intent data) {

    }

    @Override
    protected void restoreData(Intent data) {

    }

    @Override
    public void onClick(View v) {
           switch (v.getId()){
               case R.id.imgbtn_back_favorities:
                   finish();
                   break;
           }
    }


    @Override
    protected void onDestroy() {
       // Both lists are cleared after the superclass teardown; the adapter holds these same list
       // objects, so it sees them empty too.
       super.onDestroy();
        if(null !=mPageTitleList){
            mPageTitleList.clear();
        }
        if(null != mFragmentList){
            mFragmentList.clear();
        }
    }
}
