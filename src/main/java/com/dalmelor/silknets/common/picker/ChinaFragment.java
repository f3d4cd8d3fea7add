/*
 * Shows a city list that loads only once the page is both built and visible. initComp inflates and
 * binds the views, and both initComp and setUserVisibleHint call lazyLoad. lazyLoad shows a
 * progress dialog and asks GlobalCItyManager for the list, and the manager answers through
 * onSuccess or onError. A letter bar jumps the list to a letter, a header text tracks the first
 * visible section, and a picked city is passed to the hosting GlobalCityPickerActivity.
 */
package com.dalmelor.silknets.common.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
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

public class ChinaFragment extends BaseFragmentV4 implements GlobalCItyManager.GlobalCityCallback {
    public static final String TAG = "///";
    View pView;
    @Bind(R.id.listview_all_city)
    ListView listviewAllCity;
    @Bind(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @Bind(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @Bind(R.id.city_listview_letter_tv)
    TextView cityListviewLetterTv;
    GlobalCountryAdapter globalCityListAdapter;

    private boolean isLoaded;//标志位，标志数据已经加载完成。
    private boolean isPrepared;//标志位，标志Fragment已经初始化完成。
    private boolean isVisible;//标志当前页面是否可见
    /**
     * Created in initData, handed to the manager, and unsubscribed in onDestroyView.
     */
    private CompositeSubscription mCompositeSubscription;
    private GlobalCItyManager globalCItyManager;


    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // The view is cached: binding, the first lazyLoad and the listeners run only while pView
        // is null, and onDestroyView sets it back to null.
        if (pView == null) {
            pView = inflater.inflate(R.layout.fragment_china_city_picker, null);
            ButterKnife.bind(this, pView);
            // Must be set before lazyLoad, which returns early while isPrepared is false. This
            // covers a page that became visible before its view existed.
            isPrepared = true;
            lazyLoad();
            sideLetterBar.setOverlay(tvLetterOverlay);
            sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
                @Override
                public void onLetterChanged(String letter) {
                    if (globalCityListAdapter != null && listviewAllCity != null){
                        int position = globalCityListAdapter.getLetterPosition(letter);
                        // Scrolls so the letter's first row sits at the top, offset by -1 pixel.
                        listviewAllCity.setSelectionFromTop(position, -1);
                    }
                }
            });
            listviewAllCity.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (globalCityListAdapter != null) {
                        ArrayList<String> sectionList = globalCityListAdapter.getSectionList();
                        // Positions outside the section list, or with an empty label, are skipped,
                        // so the previous letter stays shown.
                        if ((firstVisibleItem >= 0) && (firstVisibleItem < sectionList.size()) && (!StringUtils.isEmpty(sectionList.get(firstVisibleItem)))) {
                            cityListviewLetterTv.setText(sectionList.get(firstVisibleItem));
                        }
                    }
                }
            });
        }
        return pView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCompositeSubscription = new CompositeSubscription();
        globalCItyManager = new GlobalCItyManager(getActivity(), mCompositeSubscription, this);
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and clearing pView makes the next initComp inflate and
        // bind again.
        ButterKnife.unbind(this);
        if(pView != null){
            pView = null;
        }
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the hint becomes true, a load is attempted; isLoaded blocks repeat requests
        // after a success.
        if ((getUserVisibleHint())) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    /**
     * 可见的时候
     */
    private void onVisible() {
        lazyLoad();

    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // Example: if the page becomes visible before its view is built, isPrepared is false and
        // this returns. A later visit after a success returns on isLoaded.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        //填充各控件的数据
        DialogUtil.showProgess(getActivity());
        // Creates the manager if initData has not done so yet, sharing the same subscription
        // holder.
        if(globalCItyManager == null){
            globalCItyManager = new GlobalCItyManager(getActivity(), mCompositeSubscription, this);
        }
        globalCItyManager.getCityList("5639c3e984ae870bb1f8c02d");
    }

    @Override
    public void onError() {
        // isLoaded stays false, so the next time the page becomes visible the list is requested
        // again.
        DialogUtil.dismissProgess();
    }

    @Override
    public void onSuccess(int dataType, List<CityInfoBean> beanList) {

        LogUtils.e(TAG, "onSuccess: ");
        // Only a city list fills the list and marks it loaded. The progress dialog is dismissed
        // for any type.
        if (dataType == GlOBALCITY) {
            isLoaded = true;
            globalCityListAdapter = new GlobalCountryAdapter(getActivity(), beanList);
            globalCityListAdapter.setOnCityClickListener(new GlobalCountryAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(String mCountryId, String mCountry, String mCity) {
                    // Forwards the country name, city name and mCountryId, which back receives as
                    // its cityId.
                    back(mCountry, mCity, mCountryId);
                }

                @Override
                public void onLocateClick() {

                }
            });
            listviewAllCity.setAdapter(globalCityListAdapter);
        }
        DialogUtil.dismissProgess();
    }

    /**
     * Does nothing when the fragment is detached or the host is another activity.
     */
    private void back(String mCountry, String name, String cityId) {
        if(getActivity() != null){
            if(getActivity() instanceof GlobalCityPickerActivity){
                ((GlobalCityPickerActivity) getActivity()).feedBack(mCountry, name, cityId);
            }
        }
    }
}
