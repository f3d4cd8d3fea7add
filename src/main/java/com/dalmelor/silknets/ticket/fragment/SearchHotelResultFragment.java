/*
 * Shows the hotel search results for one SearchHotel request and lets the user re-run it with
 * other dates, a keyword, a sort order or a price and star filter. Each of those changes edits the
 * shared searchHotel object, usually resets it to page 1 with isRefresh set, and asks
 * BookActionCreator to search again. BookHotelStore answers through onStoreChange, which updates
 * the status prompt and merges the returned page into hotelList. isRefresh and canLoadMore carry
 * state between a request and its reply: the first decides whether the reply replaces or extends
 * the list, the second whether scrolling to the end asks for the next page.
 */
package com.dalmelor.silknets.ticket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.base.ui.PullToRefreshBase;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;
import com.dalmelor.silknets.booking.action.BookActionCreator;
import com.dalmelor.silknets.booking.activity.BookActivity;
import com.dalmelor.silknets.booking.adapter.HotelAdapter;
import com.dalmelor.silknets.booking.interfaces.BookStatus;
import com.dalmelor.silknets.booking.store.BookHotelStore;
import com.dalmelor.silknets.common.activity.DayPickerActivity;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;
import com.dalmelor.silknets.ticket.activity.SearchHotelActivity;
import com.dalmelor.silknets.ticket.bean.HotelListResult;
import com.dalmelor.silknets.ticket.bean.SearchHotel;
import com.dalmelor.silknets.ticket.tab.CommonTabLayout;
import com.dalmelor.silknets.ticket.tab.TabEntity;
import com.dalmelor.silknets.ticket.tab.listener.CustomTabEntity;
import com.dalmelor.silknets.ticket.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.net.sunger.widget.DropDownLayout;
import org.net.sunger.widget.MenuLayout;

/**
 * Lifecycle order matters: onCreate reads the arguments into searchHotel, iniComp sets listeners
 * and the dropdown menus, and refreshView fills the views and sends the first search, so
 * searchHotel must be set before the last two run.
 */
public class SearchHotelResultFragment extends FluxFragment {
    private HotelAdapter adapter;
    /**
     * Holds every row currently shown, across pages; the adapter is always given this same list
     * instance.
     */
    private List<HotelListResult> hotelList = new ArrayList<>();

    private ListView actualListView;

    private BookHotelStore mStore;
    private BookActionCreator mActionCreater;

    private SearchHotel searchHotel;

    private Map<String, Object> parameter;

    @Bind(R.id.dropdown)
    DropDownLayout dropdown;

    @Bind(R.id.menuLayout)
    MenuLayout menuLayout;

    //滑动标签
    @Bind(R.id.tabs)
    CommonTabLayout tabs;
    /**
     * The title, selected-icon and unselected-icon arrays are read by the same index, so each
     * needs one entry per tab (two here); onFilter overwrites titles to show the chosen option.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"排序", "价格星级"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_ticket_list, R.mipmap.ic_ticket_list};
    private int[] mIconSelectIds = {
            R.mipmap.ic_ticket_list_light, R.mipmap.ic_ticket_list_light};

    @Bind(R.id.prom_search_hotel)
    PromView promView;

    @Bind(R.id.list_hotel_search)
    PullToRefreshListView listHotel;
    @Bind(R.id.linear_hotel_list_choose_date)
    LinearLayout linearChooseDate;
    @Bind(R.id.txt_hotel_search_date_start)
    TextView txtDateStart;
    @Bind(R.id.txt_hotel_search_date_leave)
    TextView txtDateLeave;
    @Bind(R.id.txt_hotel_list_search)
    TextView txtHotelListSearch;
    @Bind(R.id.img_search_cancel)
    ImageView imgSearchCancel;

    private int page = 1;

    /**
     * True when the next store reply should replace the list (new search or page 1), false when it
     * should be appended after a load-more request.
     */
    private boolean isRefresh = true;
    /**
     * Set false when a reply brings no hotels, which stops the last-item listener from asking for
     * further pages until a later reply has results.
     */
    private boolean canLoadMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and action creator are only built once, so a second onCreate on the same
        // instance reuses them.
        if (mStore == null) {
            mStore = new BookHotelStore(mContext, this.getClass().getSimpleName());
            mActionCreater = new BookActionCreator();
        }
        // The bus registration key is the class's simple name; onDestroy unregisters with the same
        // key, so both calls must stay in step.
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreater.onCreate();
        // Expects arguments to be set; a null bundle would throw when initData reads it.
        initData(getArguments());
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    /**
     * 获取传递过来的信息
     * @param bundle
     */
    @Override
    protected void initData(Bundle bundle) {
        // If the "search" argument is absent, searchHotel stays null and the later reads of its
        // dates and query text in refreshView will throw.
        if(bundle.getSerializable("search") != null){
            searchHotel = (SearchHotel) bundle.getSerializable("search");
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_module_hotel_result, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        listHotel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < hotelList.size()) {
                }
            }
        });
        imgSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgSearchCancel.setVisibility(View.GONE);
                // Clearing the keyword re-runs the search from page 1 and replaces the list.
                searchHotel.setQueryText("");
                isRefresh = true;
                searchHotel.setPage(1);
                txtHotelListSearch.setText("输入关键词");
                mActionCreater.searchHotel(searchHotel);
            }
        });

        //选择日期
        linearChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dayIntent = new Intent();
                dayIntent.setClass(mContext, DayPickerActivity.class);
                dayIntent.putExtra("dayPicker_type", DayPickerActivity.DAYPICKERTYPE_HOTEL);
                // Request code 153 is matched in onActivityResult, which reads the "BeginDay" and
                // "lastDay" extras.
                startActivityForResult(dayIntent, 153);
            }
        });

        initdropdownMenu();
    }

    /**
     * 设置view
     * @param savedInstanceState
     */
    @Override
    protected void refreshView(Bundle savedInstanceState) {
        // The prompt is shown as type 1001 with a network connection and as 1002 without one; the
        // search below is sent either way, and freshPromp hides or updates the prompt when the
        // store replies.
        if (NetWorkUtils.isAvailable(mContext)) {
            showProm(true, 1001);
        } else {
            ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
            showProm(true, 1002);
        }

        // substring(5, length) drops the first five characters: for a string shaped yyyy-MM-dd it
        // leaves MM-dd. A date shorter than five characters throws.
        String starDate = searchHotel.getCheckInDate().substring(5, searchHotel.getCheckInDate().length());
        String leaveDate = searchHotel.getCheckOutDate().substring(5, searchHotel.getCheckOutDate().length());
        txtDateStart.setText(starDate);
        txtDateLeave.setText(leaveDate);

        // An empty query shows the placeholder hint and hides the cancel icon; any other text,
        // including null, goes into the search box with the icon visible.
        if (!"".equals(searchHotel.getQueryText())) {
            txtHotelListSearch.setText(searchHotel.getQueryText());
            imgSearchCancel.setVisibility(View.VISIBLE);
        } else {
            txtHotelListSearch.setText("输入关键词");
            imgSearchCancel.setVisibility(View.GONE);
        }

        // The adapter must exist before initListView, which attaches it to the inner list view;
        // the mContext cast assumes the host activity is a BookActivity.
        adapter = new HotelAdapter(mContext, null, ((BookActivity) mContext).mPageManager);

        //初始化列表
        initListView();


        mActionCreater.searchHotel(searchHotel);

    }

    @Override
    protected void onStoreChange(Object event) {
        // A null event is ignored, so neither the prompt nor the list changes.
        if (event != null) {
            freshPromp();
            freshListHotel();
        }
    }

    /**
     * 下拉筛选
     */
    private void initdropdownMenu(){

        // The order of this list sets which menu each tab opens: index 0 is sorting, index 1 is
        // price and star filtering, matching mTitles.
        List<Fragment> fragments = new ArrayList<>();
        //排序条件的筛选
        fragments.add(new HotelListSortingFragment(mContext, searchHotel, new HotelListSortingFragment.HotelListSorting() {
            /**
             * 点确定按钮后返回的操作
             * @param isScreen
             */
            @Override
            public void isOk(boolean isScreen) {
                if (isScreen) {
                    // Sort codes 0 to 4 set the first tab's title to the matching label; any other
                    // code leaves the title as it was but still runs the search.
                    int sort = searchHotel.getSortBy();
                    if (sort == 0) {
                        onFilter(0, "综合排序");
                    } else if (sort == 1) {
                        onFilter(0, "好评优先");
                    } else if (sort == 2) {
                        onFilter(0, "距离优先");
                    } else if (sort == 3) {
                        onFilter(0, "价格从低到高");
                    } else if (sort == 4){
                        onFilter(0, "价格从高到低");
                    }
                    // Every confirmed filter change starts again at page 1 with a list
                    // replacement, because the old pages were fetched under the previous
                    // conditions.
                    isRefresh = true;
                    searchHotel.setPage(1);
                    mActionCreater.searchHotel(searchHotel);
                }
            }
        }));
        //筛选条件的筛选
        fragments.add(new HotelListScreeningFragment(mContext, searchHotel, new HotelListScreeningFragment.HotelListScreening() {
            @Override
            public void isOk(boolean isScreen) {
                if (isScreen) {
                    onFilter(1, "价格星级");
                    isRefresh = true;
                    searchHotel.setPage(1);
                    mActionCreater.searchHotel(searchHotel);
                }
            }
        }));
        // The menu uses the activity's fragment manager, so it needs getActivity() to be non-null
        // when iniComp runs.
        menuLayout.setFragmentManager(getActivity().getSupportFragmentManager());
        menuLayout.bindFragments(fragments);


        updateTabData();

        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Opening a menu passes a close callback that always clears tab 0's selection,
                // whichever tab was opened.
                dropdown.showMenuAt(position, new DropDownLayout.SetUnSelection() {
                    @Override
                    public void isClose(boolean isScreen) {
                        tabs.setUnSelection(0, false);
                    }
                });
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the already selected tab toggles its menu: if one is shown it is closed
                // and the tab unselected, otherwise the menu opens and the tab is marked selected.
                if (menuLayout.isShow()) {
                    dropdown.closeMenu();
                    tabs.setUnSelection(position, false);
                } else {
                    dropdown.showMenuAt(position, new DropDownLayout.SetUnSelection() {
                        @Override
                        public void isClose(boolean isScreen) {
                            tabs.setUnSelection(0, false);
                        }
                    });
                    tabs.setUnSelection(position, true);
                }
            }
        });

    }

    /**
     * 根据状态显示状态显示页
     */
    private void freshPromp() {
        // StatusSucceed and unknown values hide the prompt. StatusError only hides it when no
        // hotels are loaded, and otherwise leaves it as it was.
        int type = mStore.getStatus();
        switch (type) {
            case BookStatus.StatusSucceed:
                showProm(false, 1004);
                break;
            case BookStatus.StatusError:
                if (hotelList.size() == 0) {
                    showProm(false, 1002);
                }
                break;
            default:
                showProm(false, 1004);
                break;
        }
    }

    // 滑动条
    private void updateTabData() {
        mTabEntities.clear();

        // The loop length comes from mTitles, so the icon arrays must be at least that long or the
        // index goes out of bounds.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabs.setTabData(mTabEntities);
    }

    private void showProm(boolean isShow, int type) {
        if (isShow) {
            // The prompt view is shown with the requested type, and hidden otherwise.
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        } else {
            promView.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新酒店列表
     */
    private void freshListHotel() {
        // With isRefresh the old rows are cleared first, so an empty reply to a new search leaves
        // an empty list; without it an empty reply keeps the loaded rows and only turns off
        // loading more.
        List<HotelListResult> list = mStore.getHotelList();
        if (isRefresh) {
            hotelList.clear();
        }
        if (list != null && list.size() > 0) {
            hotelList.addAll(list);
            adapter.setData(hotelList);
            canLoadMore = true;
        } else {
            adapter.setData(hotelList);
            canLoadMore = false;
        }
        // onRefreshComplete ends the pull-to-refresh animation after every reply, whether or not
        // it held hotels.
        adapter.notifyDataSetChanged();
        listHotel.onRefreshComplete();
    }

    /**
     * 酒店列表
     * 设置页面的显示效果（下拉刷新提示、下拉刷新时、刷新完成时提示）
     */
    private void initListView() {
        // The true, false arguments apply these labels only to the pull-down header, not to the
        // bottom loading layout.
        listHotel.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        listHotel.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        listHotel.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");
        listHotel.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down always restarts from page 1; isRefresh is set right after the
                // request so the reply replaces the list.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(null);
                searchHotel.setPage(1);
                mActionCreater.searchHotel(searchHotel);
                isRefresh = true;
            }
        });
        //上拉加载更多
        listHotel.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Each time the last row becomes visible while more is allowed, the page goes up
                // by one, e.g. page 2 becomes 3, and the reply is appended because isRefresh is
                // false.
                if (canLoadMore) {
                    searchHotel.setPage(searchHotel.getPage() + 1);
                    mActionCreater.searchHotel(searchHotel);
                    isRefresh = false;
                }
            }

        });
        actualListView = listHotel.getRefreshableView();

        // Context menu registration and the adapter go on the inner ListView returned by
        // getRefreshableView, not on the pull-to-refresh wrapper.
        registerForContextMenu(actualListView);
        actualListView.setAdapter(adapter);
    }

    /**
     * Closes the dropdown first, then puts the new name on tab 0 or 1; any other position changes
     * no title, but the tabs are still rebuilt from mTitles.
     */
    public void onFilter(int position, String name) {
        dropdown.closeMenu();
        switch (position) {
            case 0:
                mTitles[0] = name;
                break;
            case 1:
                mTitles[1] = name;
                break;
        }
        updateTabData();
    }

    /**
     * 设置 PromView页面的参数（暂无查询结果）
     */
    private void setPromContent() {
        promView.setNoResult(mContext.getString(R.string.book_hotel_no_search_result),R.mipmap.logo);
    }

    @OnClick(R.id.btn_hotel_resule_back)
    void goBack(){
        // The back press is passed to BookActivity only when the context is one; in any other host
        // the click does nothing.
        if (mContext instanceof BookActivity) {
            ((BookActivity) mContext).goBack();
        }
    }


    //搜索框点击事件
    @OnClick(R.id.txt_hotel_list_search)
    void shearchHotel(){
        //跳转到搜索页面
        Intent intentSearch = new Intent(mContext, SearchHotelActivity.class);
        // Request code 2001 is matched in onActivityResult, which reads the "searchValue" extra.
        startActivityForResult(intentSearch, 2001);
    }

    @OnClick(R.id.img_search_cancel)
    void cancelQueryText(){
        // Clears the keyword and searches again with searchHotel's current page and the current
        // isRefresh value, and shows a different hint text from the one refreshView uses.
        imgSearchCancel.setVisibility(View.GONE);
        searchHotel.setQueryText("");
        txtHotelListSearch.setText("关键字/位置/酒店名");
        mActionCreater.searchHotel(searchHotel);
    }


    /**
     * 退出时的操作
     */
    @Override
    public void onDestroy() {
        // The dropdown is closed before super.onDestroy while the views are still held.
        if(menuLayout.isShow()){
            dropdown.closeMenu();
        }
        super.onDestroy();
        // Unregistering from the bus and destroying the store and action creator after super means
        // no further store replies reach this fragment.
        unregisterRxBus(getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreater.onDestroy();
        if (hotelList != null) {
            hotelList.clear();
        }
        // Clears tab 0's selection state on the tab layout as the fragment goes away.
        tabs.setUnSelection(0, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both day extras must be non-empty; otherwise the picker result is ignored and dates,
        // page and list stay as they were.
        if(requestCode == 153 && data != null){
            String begin = data.getStringExtra("BeginDay");
            String last = data.getStringExtra("lastDay");
            if(begin != null && !begin.isEmpty() && last != null && !last.isEmpty()){
                searchHotel.setCheckInDate(begin);
                searchHotel.setCheckOutDate(last);
                isRefresh = true;
                searchHotel.setPage(1);
                // The end index is the length of the value just stored from begin, so this is
                // begin with its first five characters removed, as in refreshView.
                txtDateStart.setText(begin.substring(5, searchHotel.getCheckInDate().length()));
                txtDateLeave.setText(last.substring(5, searchHotel.getCheckOutDate().length()));
                mActionCreater.searchHotel(searchHotel);
            }
        }
        if(requestCode == 2001 && data != null){
            // An empty or missing "searchValue" leaves the current query in place; a new one
            // restarts from page 1 and shows the cancel icon.
            if(data.getStringExtra("searchValue") != null && !"".equals(data.getStringExtra("searchValue"))){
                String queryText = data.getStringExtra("searchValue");
                searchHotel.setQueryText(queryText);
                isRefresh = true;
                searchHotel.setPage(1);
                imgSearchCancel.setVisibility(View.VISIBLE);
                txtHotelListSearch.setText(queryText);
                mActionCreater.searchHotel(searchHotel);
            }
        }
        // super is called for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
