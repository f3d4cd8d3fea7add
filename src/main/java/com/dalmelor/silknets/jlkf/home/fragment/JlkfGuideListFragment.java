/*
 * Shows local guides from the fragment's "data" argument in a vertical RecyclerView, beneath a
 * two-tab strip and a dropdown filter menu. initComp inflates and binds the views before building
 * the list. onDestroyView unbinds them, so the menu methods check for null. A parent pushes new
 * lists, guide types and sift settings through the P2C callbacks, and changes flow back through
 * the C2P callback given at construction. A running scroll offset decides whether a replaced list
 * jumps back to its first item.
 */
package com.dalmelor.silknets.jlkf.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.common.bean.Location;
import com.dalmelor.silknets.jlkf.home.adapter.JllfLocalGuideListAdapter;
import com.dalmelor.silknets.jlkf.home.decoration.JlLinearDecoration;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.callback.C2PGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CUpdateCallBack;
import com.dalmelor.silknets.ticket.tab.CommonTabLayout;
import com.dalmelor.silknets.ticket.tab.TabEntity;
import com.dalmelor.silknets.ticket.tab.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import org.net.sunger.widget.DropDownLayout;
import org.net.sunger.widget.MenuLayout;

public class JlkfGuideListFragment extends BaseFragmentV4 implements P2CGuideGhangeCallBack,
        P2CUpdateCallBack {

    @Bind(R.id.tabs)
    CommonTabLayout tabs;
    @Bind(R.id.menuLayout)
    MenuLayout menuLayout;
    @Bind(R.id.dropdown)
    DropDownLayout dropdown;
    @Bind(R.id.local_guide_search_rv)
    RecyclerView localGuideSearchRv;
    private LinearLayoutManager layoutManager;
    private JllfLocalGuideListAdapter localGuideListAdapter;

    List<LocalGuider> localGuiderList;
    GuideSiftBean guideSiftBean;
    /**
     * Only the one-argument constructor sets this; a fragment the framework re-creates through the
     * no-argument constructor has it null.
     */
    C2PGuideGhangeCallBack c2pCallBack;


    public JlkfGuideListFragment() {
    }

    public JlkfGuideListFragment(C2PGuideGhangeCallBack c2pCallBack) {
        this.c2pCallBack = c2pCallBack;
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        mRootView = inflater.inflate(R.layout.fragment_localguide_list_jlkf, container, false);

        ButterKnife.bind(this, mRootView);
        // Requires arguments holding a serializable list under "data"; getArguments() is null when
        // none were set, and a missing key leaves the list null.
        localGuiderList = (List<LocalGuider>) this.getArguments().getSerializable("data");
        initdropdownMenu();
        return mRootView;
    }


    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Sum of every vertical scroll delta since the listener was added; a positive value means the
     * list sits below its starting offset.
     */
    private int mScrollY = 0;
    int guideType = 1;


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * mTitles, mIconUnselectIds and mIconSelectIds are parallel arrays that updateTabData reads by
     * index, so they must keep the same length.
     */
    private String[] mTitles = {"导游服务", "条件筛选"};
    private int[] mIconUnselectIds = {R.mipmap.ic_list_chose_down, R.mipmap.ic_list_chose_down};
    private int[] mIconSelectIds = {R.mipmap.ic_list_chose_up, R.mipmap.ic_list_chose_up};


    private void initdropdownMenu() {
        guideSiftBean = new GuideSiftBean();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        localGuideSearchRv.setLayoutManager(layoutManager);
        localGuideListAdapter = new JllfLocalGuideListAdapter(getActivity(), localGuiderList);
        localGuideSearchRv.addItemDecoration(new JlLinearDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                8, R.drawable.linear_decoration_lg_drawable));
        localGuideSearchRv.setAdapter(localGuideListAdapter);
        localGuideSearchRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollY += dy;
            }
        });

    }

    private void refreshView(int guideType, GuideSiftBean siftBean) {
    }


    public boolean isMenuShowing() {
        // Reports false before binding and after unbinding, when the menu field is null.
        return menuLayout == null ? false : menuLayout.isShow();
    }

    public void onCloseMenu() {
        if (dropdown == null) {
            return;
        }
        // Any exception from closing the menu or rebuilding the tabs is caught here, so the caller
        // never sees a failure.
        try {
            dropdown.closeMenu();
            updateTabData();
        } catch (Exception e) {
        }

    }

    /**
     * 监听菜单事件
     *
     * @param position 处理某个位置
     * @param tag      标签
     */
    public void onFilter(int position, String tag) {
        // Hides an open menu first, then replaces the title of tab 0 or 1 with the chosen tag;
        // other positions change no title but still rebuild the tabs.
        if (menuLayout.isShow()) {
            dropdown.closeMenu();
        }
        switch (position) {
            case 0:
                mTitles[0] = tag;
                break;
            case 1:
                mTitles[1] = tag;
                break;
        }
        updateTabData();
    }

    private void updateTabData() {
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        tabs.setTabData(mTabEntities);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void updateListview(List<LocalGuider> localGuiderList) {
        this.localGuiderList = localGuiderList;
        // A null list still replaces the field, but the adapter is not notified and keeps what it
        // showed.
        if (this.localGuiderList != null) {
            localGuideListAdapter.notifyData(this.localGuiderList);
        }
        // Returns to the top only when the net scroll since setup is downward.
        if (mScrollY > 0) {
            scroll2Position(0);
        }
    }


    @Override
    public void changeCity(String cityName) {
    }

    @Override
    public void changeCityLocation(Location location) {
    }


    private void scroll2Position(int position) {
        // Both positions are -1 when no item is visible, which sends any non-negative position to
        // the last branch.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // A target above the visible range or below it is brought into view by scrollToPosition,
        // and a visible one is scrolled up by its child's top offset; with items 3 to 7 visible,
        // position 5 is child index 2.
        if (position <= firstItem) {
            localGuideSearchRv.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = localGuideSearchRv.getChildAt(position - firstItem).getTop();
            localGuideSearchRv.scrollBy(0, top);
        } else {
            localGuideSearchRv.scrollToPosition(position);
        }
    }

    @Override
    public void P2CUpdateGuideType(int GuideType) {
        // Passes the new type together with the current sift bean; the guideType field is not
        // assigned here.
        refreshView(GuideType, guideSiftBean);
    }

    @Override
    public void P2CUpdateGuideSift(GuideSiftBean guideSiftBean) {
        // Pairs the stored guideType, initially 1, with the incoming sift bean.
        refreshView(guideType, guideSiftBean);
    }

    private void onChildGuideTypeChange(int type) {
        c2pCallBack.C2PUpdateGuideType(type);
    }

    private void onChildGuideTypeChange(GuideSiftBean guideSiftBean) {
        c2pCallBack.C2PUpdateGuideSift(guideSiftBean);
    }
}
