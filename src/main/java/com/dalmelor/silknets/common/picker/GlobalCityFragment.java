/*
 * Shows a country list and, in a side drawer, the cities of a tapped country, and passes the
 * chosen city back to GlobalCityPickerActivity. A letter bar jumps through whichever list is
 * showing. initComp inflates the layout once, wires both adapters, the letter bar and the scroll
 * headers, then calls lazyLoad. lazyLoad requests countries from GlobalCItyManager only when the
 * view is prepared, the fragment is visible and nothing is loaded yet. Results come back through
 * onSuccess: the country result builds the country adapter, and the city result fills the drawer
 * adapter and opens the drawer.
 */
package com.dalmelor.silknets.common.picker;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;
import com.dalmelor.silknets.citypicker.view.SideLetterBar;
import com.dalmelor.silknets.common.picker.adapter.GlobalCountryAdapter;
import com.dalmelor.silknets.common.picker.model.CityInfoBean;
import com.dalmelor.silknets.common.picker.model.GlobalCItyManager;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class GlobalCityFragment extends BaseFragmentV4 implements GlobalCItyManager.GlobalCityCallback {
    public static final String TAG = "///";
    /**
     * Root view kept across initComp calls so the layout is inflated and bound only once per view
     * lifetime; onDestroyView clears it.
     */
    View pView;
    @Bind(R.id.global_country_lv)
    ListView globalCountryLv;
    @Bind(R.id.global_city_menu_lv)
    ListView globalCityMenuLv;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @Bind(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @Bind(R.id.global_country_letter_tv)
    TextView globalCountryLetterTv;
    @Bind(R.id.global_city_letter_tv)
    TextView globalCityLetterTv;
    @Bind(R.id.drawer_city_menu_rl)
    RelativeLayout drawerCityMenuRl;


    /**
     * These three flags gate lazyLoad: isPrepared is set once views are bound, isVisible follows
     * the user-visible hint, and isLoaded is set only when a country result arrives. Because
     * onError leaves isLoaded false, the next visible hint or selectedCountry call tries the
     * request again.
     */
    private boolean isLoaded;
    private boolean isPrepared;
    private boolean isVisible;
    private GlobalCItyManager globalCItyManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Countries from the last country result, searched by id in selectedCountry.
     */
    private List<CityInfoBean> countriesList = new ArrayList<>();

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // Inflate and wire views only when no root exists yet; a repeat call returns the same view
        // without adding listeners twice.
        if (pView == null) {
            pView = inflater.inflate(R.layout.fragment_global_city_picker, null);
            ButterKnife.bind(this, pView);
            isPrepared = true;
            // The drawer's city adapter starts with no data and is filled later by onSuccess for
            // datatype 1.
            mCityAdapter = new GlobalCountryAdapter(getActivity(), null);
            mCityAdapter.setOnCityClickListener(new GlobalCountryAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(String mCountryId,String mCountry,String mCity) {
                    back(mCountryId,mCountry,mCity);
                }

                @Override
                public void onLocateClick() {
                }
            });
            globalCityMenuLv.setAdapter(mCityAdapter);

            sideLetterBar.setOverlay(tvLetterOverlay);
            sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
                @Override
                public void onLetterChanged(String letter) {
                    // The letter bar drives the city list while the drawer is open and the country
                    // list otherwise. The null checks stop it acting after unbind or before the
                    // first country result creates the country adapter.
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerCityMenuRl)) {
                        if (mCityAdapter != null && globalCityMenuLv != null) {
                            int position = mCityAdapter.getLetterPosition(letter);
                            // An offset of -1 places the letter's first row one pixel above the
                            // top edge of the list.
                            globalCityMenuLv.setSelectionFromTop(position, -1);
                        }
                    } else {
                        if (globalCountryListAdapter != null && globalCountryLv != null) {
                            int position = globalCountryListAdapter.getLetterPosition(letter);
                            globalCountryLv.setSelectionFromTop(position, -1);
                        }
                    }
                }
            });

            initListView();
            // This first attempt proceeds only if setUserVisibleHint(true) already set isVisible;
            // otherwise onVisible retries later.
            lazyLoad();
        }

        return pView;
    }

    private void initListView() {
        globalCityMenuLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header label is looked up by the top row's index, so this guard keeps that
                // index within the adapter's count. For example, with 10 cities and
                // firstVisibleItem 3, the header shows sectionList.get(3).
                if (mCityAdapter == null || firstVisibleItem < 0 || firstVisibleItem >= mCityAdapter.getCount()) {
                    return;
                }
                ArrayList<String> sectionList = mCityAdapter.getSectionList();
                globalCityLetterTv.setText(sectionList.get(firstVisibleItem));
            }
        });

        globalCountryLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The country adapter stays null until the first country result, so scrolling
                // before then changes nothing.
                if (globalCountryListAdapter == null || firstVisibleItem < 0 || firstVisibleItem >= globalCountryListAdapter.getCount()) {
                    return;
                }

                ArrayList<String> sectionList = globalCountryListAdapter.getSectionList();
                globalCountryLetterTv.setText(sectionList.get(firstVisibleItem));
            }
        });
    }

    @Override
    protected void initData(Bundle mBundle) {
        // The manager is given this subscription group, which onDestroyView unsubscribes.
        mCompositeSubscription = new CompositeSubscription();
        globalCItyManager = new GlobalCItyManager(getActivity(), mCompositeSubscription, this);
    }

    @Override
    protected void restoreData(Bundle mBundle) {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        if (pView != null) {
            pView = null;
        }
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, lazyLoad is retried; hiding it only clears
        // isVisible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {

        lazyLoad();
    }

    // Loads the country list once, after the view is prepared and visible
    private void lazyLoad() {
        // Returning here also skips the progress dialog, so the dialog appears only when a request
        // is actually sent.
        if (!isPrepared || !isVisible || isLoaded) {
            LogUtils.e(TAG, "lazyLoad: retrn" + isPrepared + "??isVisible" + isVisible);
            return;
        }
        LogUtils.e(TAG, "lazyLoad: ");
        DialogUtil.showProgess(getActivity());
        // The manager normally comes from initData; this builds one if lazyLoad runs before it
        // exists.
        if (globalCItyManager == null) {
            globalCItyManager = new GlobalCItyManager(getActivity(), mCompositeSubscription, this);
        }
        globalCItyManager.getCountryList();

    }

    GlobalCountryAdapter mCityAdapter;
    GlobalCountryAdapter globalCountryListAdapter;

    @Override
    public void onSuccess(int datatype, List<CityInfoBean> mList) {
        LogUtils.e(TAG, "onSuccess: ");
        // GLOBALCOUNTRY marks the country result; datatype 1 is handled as the city list for the
        // drawer.
        if (datatype == GLOBALCOUNTRY) {
            isLoaded = true;
            countriesList.clear();
            // countriesList now refers to the callback's own list rather than a copy.
            countriesList = mList;
            globalCountryListAdapter = new GlobalCountryAdapter(getActivity(), mList);
            globalCountryListAdapter.setOnCityClickListener(new GlobalCountryAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(String mCountryId,String mCountry,String mCity) {
                    DialogUtil.showProgess(getActivity());
                    // The reply to this request arrives as datatype 1, which fills and opens the
                    // drawer.
                    globalCItyManager.getCityList(mCountryId);
                }

                @Override
                public void onLocateClick() {
                }
            });
            globalCountryLv.setAdapter(globalCountryListAdapter);
            // A selection requested before countries loaded is replayed here. isLoaded is already
            // true at this point, so selectedCountry takes its loaded branch.
            if (isSelectedCountry && !StringUtils.isEmpty(selectedId)) {
                selectedCountry(selectedId,"");
            }
        } else if (datatype == 1) {
            mCityAdapter.onNotyfyNewData(mList);
            drawerLayout.openDrawer(drawerCityMenuRl);
        }
        // Runs for either data type, closing the dialog shown before each request.
        DialogUtil.dismissProgess();
    }

    private void back(String mCountryId,String mCountry,String mCity) {
        // feedBack receives country, city, then country id, an order that differs from this
        // method's parameters.
        if (getActivity() != null && getActivity() instanceof GlobalCityPickerActivity) {
            ((GlobalCityPickerActivity) getActivity()).feedBack(mCountry, mCity, mCountryId);
        }
    }

    @Override
    public void onError() {
        DialogUtil.dismissProgess();

    }

    public boolean isDrawerOpen(){
        // Returns false once unbind has nulled drawerLayout, so the host can call this after the
        // view is gone.
        return drawerLayout!=null ? drawerLayout.isDrawerOpen(drawerCityMenuRl):false;
    }

    public void closeDrawer(){
        if(drawerLayout!=null){
            drawerLayout.closeDrawer(drawerCityMenuRl);
        }
    }
    private int selectedCoutryIndex = 0;
    private boolean isSelectedCountry = false;
    private String selectedId = "";

    /**
     * Scrolls the country list to the country with this id and requests its cities; cn_title is
     * not read. If the countries aren't loaded yet, the id is stored and lazyLoad is started, and
     * onSuccess calls back here once they arrive.
     */
    public void selectedCountry(String id,String cn_title) {
        DialogUtil.showProgess(getActivity());
        if (isLoaded) {
            for (int i = 0; i < countriesList.size(); i++) {
                // The loop does not stop at a match, so if several entries share the id, the last
                // one is used.
                if(id.equals(countriesList.get(i).getId())){
                    selectedCoutryIndex = i;
                }
            }
            if (globalCountryLv != null) {
                globalCountryLv.setSelectionFromTop(selectedCoutryIndex, -1);
            }
            globalCItyManager.getCityList(id);
            // Clearing the pending selection keeps onSuccess from replaying it on a later country
            // result.
            isSelectedCountry = false;
            selectedId = "";
        } else {
            selectedId = id;
            isSelectedCountry = true;
            lazyLoad();
        }
    }
}
