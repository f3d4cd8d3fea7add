/*
 * Shows a tabbed list of local guides and sends tab changes up to a parent through
 * C2PGuideGhangeCallBack. The parent pushes list data and the selected type down through
 * P2CUpdateCallBack and P2CGuideGhangeCallBack. initComp inflates and binds the views, then
 * initdropdownMenu builds four tabs, the adapter and a scroll tracker. A tab press sends its
 * position plus one to the parent, and P2CUpdateGuideType selects position type minus one, so both
 * sides count types from 1 to 4. updateListview hands a new list to the adapter and jumps back to
 * the top if the list was scrolled down.
 */
package com.dalmelor.silknets.local.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.dalmelor.silknets.local.adapter.LocalGuideListAdapter;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.callback.C2PGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CUpdateCallBack;
import com.dalmelor.silknets.personal.ui.LinearDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is silenced because this fragment is built through a constructor that takes arguments.
 */
@SuppressLint("ValidFragment")
public class LocalGuideListFragment extends BaseFragmentV4 implements P2CGuideGhangeCallBack, P2CUpdateCallBack {

    @Bind(R.id.local_guide_search_rv)
    RecyclerView localGuideSearchRv;
    @Bind(R.id.local_guide_search_tl)
    TabLayout localGuideSearchTl;  //选项卡

    /**
     * 父级项目选项卡切换回调
     */
    C2PGuideGhangeCallBack c2pCallBack;

    /**
     * Running sum of vertical scroll deltas; a value above zero means the list is scrolled down
     * from where it started.
     */
    private int mScrollY = 0;
    private LocalGuideListAdapter localGuideListAdapter;
    List<LocalGuider> localGuiderList;

    int guideType = 1;
    private LinearLayoutManager layoutManager;
    private boolean isLoaded = false;
    GuideSiftBean guideSiftBean;

    int productType = 1;

    //标记当前页面切换类型
    public LocalGuideListFragment(C2PGuideGhangeCallBack c2pCallBack, int productType) {
        this.c2pCallBack = c2pCallBack;
        this.productType = productType;
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        mRootView = inflater.inflate(R.layout.fragment_localguide_list, container, false);
        ButterKnife.bind(this, mRootView);
        localGuiderList = new ArrayList<>();
        initdropdownMenu();

        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /*加载筛选*/
    private void initdropdownMenu() {

        // Each view creation starts with a fresh bean, replacing any bean that P2CUpdateGuideSift
        // stored earlier.
        guideSiftBean = new GuideSiftBean();

        // Tab order fixes the type numbers: guide 1, homestay 2, chartered car 3, private kitchen
        // 4.
        localGuideSearchTl.addTab(localGuideSearchTl.newTab().setText("向导"));
        localGuideSearchTl.addTab(localGuideSearchTl.newTab().setText("民宿"));
        localGuideSearchTl.addTab(localGuideSearchTl.newTab().setText("包车"));
        localGuideSearchTl.addTab(localGuideSearchTl.newTab().setText("私房菜"));

        // TabLayout selects the first tab added, and this listener is attached afterwards, so that
        // initial selection reaches no callback.
        localGuideSearchTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions are zero-based, so the third tab (position 2) reports type 3;
                // c2pCallBack must be set by then.
                onChildGuideTypeChange(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        localGuideSearchTl.getTabAt(this.productType - 1);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        localGuideSearchRv.setLayoutManager(layoutManager);
        localGuideListAdapter = new LocalGuideListAdapter(getActivity(), localGuiderList);
        localGuideSearchRv.addItemDecoration(new LinearDecoration(getActivity(), LinearLayoutManager.VERTICAL, 8,  R.drawable.linear_decoration_new_home_drawable));
        localGuideSearchRv.setAdapter(localGuideListAdapter);

        localGuideSearchRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down adds a positive dy and scrolling up adds a negative one, e.g.
                // down 300 then up 120 leaves 180.
                mScrollY = mScrollY + dy;
            }
        });
    }


    private void refreshView(int type, GuideSiftBean guideSiftBean) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void updateListview(List<LocalGuider> localGuiderList) {
        // Before initComp has run the adapter is null, and the new list is dropped.
        if (localGuideListAdapter != null)
            localGuideListAdapter.notifyData(localGuiderList);

        // Resets to the top only when mScrollY records a downward scroll, so a list already at the
        // top is left alone.
        if(mScrollY > 0)
            scroll2Position(0);
    }

    @Override
    public void changeCity(String localCity) {

    }

    @Override
    public void changeCityLocation(Location location) {

    }

    /**
     * 滚动到指定位置
     */
    private void scroll2Position(int position) {
        // Both values are adapter positions of the items currently laid out.
        int fist = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        if (position <= fist) {
            //跳转位置在第一个可见项之前，直接scrollToPosition
            localGuideSearchRv.scrollToPosition(position);
        } else if (position <= last) {
            //跳转位置在可见范围内，按该项顶部偏移滚动
            int movePosition = position - fist;
            // getChildAt counts from the first visible child: with first at 3 and position 5 it
            // takes child 2 and scrolls by its top, bringing item 5 to the top edge.
            int top = localGuideSearchRv.getChildAt(movePosition).getTop();
            localGuideSearchRv.scrollBy(0, top);
        } else {
            //跳转位置在最后一个可见项之后
            localGuideSearchRv.scrollToPosition(position);
        }
    }

    @Override
    public void P2CUpdateGuideType(int type) {
        isLoaded = true;
        if (localGuideSearchTl != null) {
            // Type must be 1 to 4, since getTabAt returns null outside the tab range; selecting
            // type 2 picks tab index 1, whose listener reports type 2 back to the parent, while a
            // tab already selected counts as reselected, which does nothing here.
            localGuideSearchTl.getTabAt(type - 1).select();
        }
    }

    @Override
    public void P2CUpdateGuideSift(GuideSiftBean guideSiftBean) {
        // Only stores the bean; nothing here refreshes the list.
        this.guideSiftBean = guideSiftBean;

    }

    /*修改父级当前界面的导游列表的筛选*/
    private void onChildGuideTypeChange(int guideType) {
        // A null c2pCallBack makes this throw, so the owner must pass one to the constructor.
        c2pCallBack.C2PUpdateGuideType(guideType);
    }

    private void onChildGuideTypeChange(GuideSiftBean guideSiftBean) {
        c2pCallBack.C2PUpdateGuideSift(guideSiftBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
