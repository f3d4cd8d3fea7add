/*
 * Shows a city's points of interest on either a map page or a list page, two fragments held in a
 * NoScrollViewPager, and passes data between them and a presenter. initComp attaches the
 * presenter, then builds the toolbar and tabs, then the pager, and reads the launch intent last
 * because that step selects tabs and pages the earlier steps create. The presenter answers through
 * bindDatas, bindMoreDatas and errorDatas, which forward results to the fragment named by
 * pageIndex. pageIndex, poiType, isShowList and isShowSearch are shared by the intent, tab, pager
 * and menu code, and onCreateOptionsMenu reapplies them because menu items can still be null when
 * they change.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.picker.adapter.CityPagerAdatper;
import com.dalmelor.silknets.common.ui.NoScrollViewPager;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.newproject.api.PoiChangeF2A;
import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;
import com.dalmelor.silknets.newproject.poi.contact.PoiMapContact;
import com.dalmelor.silknets.newproject.poi.presenter.PoiMapPresneterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Poi Map
 */

public class PoiMapActivity extends BaseActivity implements PoiChangeF2A, PoiMapContact.PoiMapView<List<PoiMapItemBean>> {

    public static final String TAG = "//";

    /**
     * Intent extra keys read in getIntentData; POI_CITY_NAME is also sent on to the search screen.
     */
    public static final String POI_SEARCH_QUERY = "poi_search_query";
    public static final String POI_CITY_NAME = "poi_city_name";
    public static final String POI_SEARCH_TYPE = "poi_search_type";

    /**
     * Extra key for mViewType; a value of 1 opens the list page whatever the other extras say.
     */
    public static final String TYPE = "mViewType";

    @Bind(R.id.poi_map_tool_bar)
    Toolbar poiMapToolBar;
    @Bind(R.id.poi_map_tab_layout)
    TabLayout poiMapTabLayout;
    ArrayList<Fragment> fragments;
    @Bind(R.id.poi_map_nsv)
    NoScrollViewPager poiMapNsv;

    private String mCity = "北京";
    private String mSearchQuery = "";
    /**
     * Values 0 to 3 select one of the four tabs; above 3 is a category mode that hides the tabs
     * and search, with titles only for 4 to 8.
     */
    private int mSearchType;

    /**
     * 0 is the map page and 1 is the list page, matching the order the fragments are added in
     * initSV.
     */
    private int pageIndex = 0;

    private PoiMapContact.PoiMapPresenter mPresenter;


    private MenuItem menuItem;

    private MenuItem menuSearch;

    private PoiMapFragment poiMapFragment;
    private PoiListFragment poiListFragment;

    /**
     * Category sent to the presenter: a tab position from 0 to 3, mSearchType in category mode, or
     * -1 for a free-text query.
     */
    private int poiType = 0;

    /**
     * Stored visibility of the search and list-toggle menu items, applied in onCreateOptionsMenu.
     */
    private boolean isShowSearch = true;
    private boolean isShowList = true;

    private int mViewType = 0;//0-正常模式 1-检索结果模式

    @Override
    protected int initLayout(Bundle savedInstanceState) {

        return R.layout.activity_poi_map_new;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        setTopBar(getResources().getColor(R.color.theme_focus));


        // The presenter has to exist before getIntentData, because that method ends by fetching
        // data through it.
        mPresenter = new PoiMapPresneterImpl(this);
        mPresenter.onAttact(this);

        initTBTL();
        initSV();
        getIntentData();

    }

    private void initTBTL() {
        setSupportActionBar(poiMapToolBar);
        poiMapToolBar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        // The tab order fixes the category numbers: each tab's position becomes poiType.
        poiMapTabLayout.addTab(poiMapTabLayout.newTab().setText("Top必去"));
        poiMapTabLayout.addTab(poiMapTabLayout.newTab().setText("景点玩乐"));
        poiMapTabLayout.addTab(poiMapTabLayout.newTab().setText("酒店"));
        poiMapTabLayout.addTab(poiMapTabLayout.newTab().setText("美食"));

        poiMapTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Gives a tab a custom text view on first use so its typeface can be set: bold
                // when selected, normal when unselected.
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(poiMapTabLayout.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                // Each newly selected tab refetches with its position as the category; reselecting
                // the current tab does nothing.
                poiType = tab.getPosition();
                getDatas();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sets city, title, tabs, page and category from the launch intent, then loads the first data.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        mViewType = intent.getIntExtra(TYPE, 0);
        // The default city is replaced only when the extra is non-empty and the network is
        // connected.
        if (!StringUtils.isEmpty(intent.getStringExtra(POI_CITY_NAME)) && NetWorkUtils.isNetworkConnected(this)) {
            mCity = intent.getStringExtra(POI_CITY_NAME);
        }
        mSearchType = intent.getIntExtra(POI_SEARCH_TYPE, 0);
        mSearchQuery = intent.getStringExtra(POI_SEARCH_QUERY);
        if (StringUtils.isEmpty(mSearchQuery)) {
            getSupportActionBar().setTitle(mCity + "地图");
            // select() fires onTabSelected, and so a fetch, only when the tab differs from the one
            // already selected.
            if (mSearchType >= 0 && mSearchType < 4) {//简单筛选模式
                poiMapTabLayout.getTabAt(mSearchType).select();
            } else if (mSearchType > 3) {//复杂模式
                switch (mSearchType) {
                    case 4:
                        getSupportActionBar().setTitle("景点与地标");
                        break;
                    case 5:
                        getSupportActionBar().setTitle("户外活动");
                        break;
                    case 6:
                        getSupportActionBar().setTitle("自然与公园");
                        break;
                    case 7:
                        getSupportActionBar().setTitle("跟团游览");
                        break;
                    case 8:
                        getSupportActionBar().setTitle("购物");
                        break;
                }
                // Category mode, e.g. mSearchType 5: the title is set, tabs and search are hidden,
                // the list page is shown, and poiType becomes 5.
                poiMapTabLayout.setVisibility(View.GONE);
                // The menu may not be created yet, so the item is changed only if present, and
                // isShowSearch keeps the state for onCreateOptionsMenu.
                if (null != menuSearch) {
                    menuSearch.setVisible(false);
                }
                isShowSearch = false;
                switch (mSearchType) {
                    case 4:
                        getSupportActionBar().setTitle("景点与地标");
                        break;
                    case 5:
                        getSupportActionBar().setTitle("户外活动");
                        break;
                    case 6:
                        getSupportActionBar().setTitle("自然与公园");
                        break;
                    case 7:
                        getSupportActionBar().setTitle("跟团游览");
                        break;
                    case 8:
                        getSupportActionBar().setTitle("购物");
                        break;
                }
                pageIndex = 1;
                poiMapNsv.setCurrentItem(pageIndex, false);
                if (null != menuItem) {
                    menuItem.setIcon(getResources().getDrawable(R.mipmap.ic_poi_map_liststate));
                }

            }
            poiType = mSearchType;
        } else {
            // A free-text query uses the query as the title, hides tabs and search, and sends
            // poiType -1.
            getSupportActionBar().setTitle(mSearchQuery);
            poiMapTabLayout.setVisibility(View.GONE);
            if (null != menuSearch) {
                menuSearch.setVisible(false);
            }
            isShowSearch = false;
            poiType = -1;
            getSupportActionBar().setTitle(mSearchQuery);
            pageIndex = 1;
            poiMapNsv.setCurrentItem(pageIndex, false);
            if (null != menuItem) {
                menuItem.setIcon(getResources().getDrawable(R.mipmap.ic_poi_map_liststate));
            }

        }

        // mViewType 1 moves to the list page after either branch has run.
        if (mViewType == 1) {
            pageIndex = 1;
            poiMapNsv.setCurrentItem(pageIndex, false);
            if (null != menuItem) {
                menuItem.setIcon(getResources().getDrawable(R.mipmap.ic_poi_map_liststate));
            }
        }
        // Fetches with the final poiType, query and city; results come back through bindDatas.
        getDatas();
    }

    /**
     * Builds the pager with the map fragment at 0 and the list fragment at 1, and hands both this
     * activity as their callback so they can request more data.
     */
    private void initSV() {
        fragments = new ArrayList<>();
        poiMapFragment = PoiMapFragment.newInstance();
        poiMapFragment.setCallBack(this);
        poiListFragment = PoiListFragment.newInstance();
        poiListFragment.setCallBack(this);

        fragments.add(poiMapFragment);
        fragments.add(poiListFragment);
        CityPagerAdatper mAdapter = new CityPagerAdatper(getSupportFragmentManager(), fragments);
        poiMapNsv.setAdapter(mAdapter);
        poiMapNsv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps pageIndex in step with the visible page, because result routing and the
                // menu icon read it, and tells the presenter which view is showing.
                pageIndex = position;
                mPresenter.selectedView(pageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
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

    @Override
    public void onClick(View view) {

    }


    private void getDatas() {
        mPresenter.getDatas(poiType, mSearchQuery, mCity);
    }

    @Override
    public void loadMore() {
        // Called from a fragment through the callback; the next page arrives in bindMoreDatas
        // using the same category, query and city.
        mPresenter.loadMoreDatas(poiType, mSearchQuery, mCity);
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgess(this);
    }

    @Override
    public void disLoading() {
        DialogUtil.dismissProgess();
    }

    @Override
    public void showError(String errorStr) {
        Toast.makeText(this, errorStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindDatas(List<PoiMapItemBean> poiMapItemBeans) {
        // In category or query mode the list page is forced, so pageIndex is 1 and the list
        // fragment receives the data. An empty or null result hides the toggle, leaving only the
        // list page, and mViewType is reset to 0.
        if (mSearchType > 3 || !StringUtils.isEmpty(mSearchQuery)) {
            pageIndex = 1;
            if (null != poiMapNsv) {
                poiMapNsv.setCurrentItem(pageIndex, false);
            }
            if (null != menuItem) {
                // The icon names the page not shown: the list icon on the map page, the map icon
                // on the list page.
                menuItem.setIcon(pageIndex == 0 ? getResources().getDrawable(R.mipmap.ic_poi_map_liststate) : getResources().getDrawable(R.mipmap.ic_poi_map_mapstate));
            }
            if (null == poiMapItemBeans || poiMapItemBeans.size() == 0) {
                if (null != menuItem) {
                    menuItem.setVisible(false);
                }
                isShowList = false;
            } else {
                if (null != menuItem) {
                    menuItem.setVisible(true);
                }
                isShowList = true;
            }
            mViewType = 0;
            if (pageIndex == 0) {
                if (null != poiMapFragment) {
                    // These casts need the presenter to pass an ArrayList; any other List type
                    // throws ClassCastException.
                    poiMapFragment.bindDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
                }
            } else {
                if (null != poiListFragment) {
                    poiListFragment.bindDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
                }
            }
            return;
        }
        // In normal tab mode the toggle stays available, and the data goes to whichever page is
        // visible.
        isShowList = true;
        if (pageIndex == 0) {
            if (null != poiMapFragment) {
                poiMapFragment.bindDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
            }
        } else {
            if (null != poiListFragment) {
                poiListFragment.bindDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
            }
        }
    }

    @Override
    public void bindMoreDatas(List<PoiMapItemBean> poiMapItemBeans) {
        // Appends the next page to the fragment currently shown, so a page switch between request
        // and reply sends it to the other fragment.
        if (pageIndex == 0) {
            if (null != poiMapFragment) {
                poiMapFragment.addDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
            }
        } else {
            if (null != poiListFragment) {
                poiListFragment.addDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
            }
        }
    }

    @Override
    public void errorDatas() {
        // Passes the failure to the fragment on the current page.
        if (pageIndex == 0) {
            if (null != poiMapFragment) {
                poiMapFragment.errorDatas();
            }
        } else {
            if (null != poiListFragment) {
                poiListFragment.errorDatas();
            }
        }
    }

    @Override
    public void changeViewBindDatas(int pagerIndex, List<PoiMapItemBean> poiMapItemBeans) {
        // Routes by the index the caller gives rather than pageIndex, so the data reaches that
        // page even if it is not the visible one.
        if (pagerIndex == 0) {
            if (null != poiMapFragment) {
                poiMapFragment.bindDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
            }
        } else {
            if (null != poiListFragment) {
                poiListFragment.bindDatas((ArrayList<PoiMapItemBean>) poiMapItemBeans);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_poi_map, menu);
        // Keeps the item references that getIntentData, bindDatas and changeMapAndList update
        // later; the flags restore any state set before the menu existed.
        menuItem = menu.findItem(R.id.menu_poi_list);
        menuSearch = menu.findItem(R.id.menu_poi_search);
        if (isShowList) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }

        if (isShowSearch) {
            menuSearch.setVisible(true);
        } else {
            menuSearch.setVisible(false);
        }
        menuItem.setIcon(pageIndex == 0 ? getResources().getDrawable(R.mipmap.ic_poi_map_liststate) : getResources().getDrawable(R.mipmap.ic_poi_map_mapstate));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two menu items are handled here and return true; any other item, such as toolbar
        // navigation, goes to the superclass.
        boolean isBackDone = true;
        switch (item.getItemId()) {
            case R.id.menu_poi_list:
                changeMapAndList();
                break;
            case R.id.menu_poi_search:
                // Opens the search screen for the city now shown.
                startActivity(new Intent(this, PoiMapSearchActivity.class).putExtra(POI_CITY_NAME, mCity));
                break;
            default:
                isBackDone = super.onOptionsItemSelected(item);
                break;
        }
        return isBackDone;
    }

    private void changeMapAndList() {
        // Toggles between map and list; the pager listener updates pageIndex, and the icon is then
        // chosen from the updated value.
        poiMapNsv.setCurrentItem(pageIndex == 0 ? 1 : 0);
        menuItem.setIcon(pageIndex == 0 ? getResources().getDrawable(R.mipmap.ic_poi_map_liststate) : getResources().getDrawable(R.mipmap.ic_poi_map_mapstate));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter attached in initComp.
        mPresenter.dettach();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
