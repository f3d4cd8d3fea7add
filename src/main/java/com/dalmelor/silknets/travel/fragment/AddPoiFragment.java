/*
 * Runs inside SearchPoiActivity as the screen for adding POIs to a trip, using that activity's
 * SearchPoiStore for the current selection. When the first SearchPoiFragmentBean arrives on the
 * RxBus, it builds a tabbed ViewPager of category pages and sets an icon on each tab. The confirm
 * button sends the selection to SearchPoiActionsCreator. When started as a new action, it also
 * converts the selection into type-2 Poi items and returns them to the calling screen with the
 * insert position from its arguments. Views are bound in onCreateView and unbound in
 * onDestroyView, and the bus subscriptions are dropped in onDestroy.
 */
package com.dalmelor.silknets.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.actions.SearchPoiActionsCreator;
import com.dalmelor.silknets.travel.activity.SearchPoiActivity;
import com.dalmelor.silknets.travel.adapter.SearchPoiPagerAdapter;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.SearchPoiFragmentBean;
import com.dalmelor.silknets.travel.stores.SearchPoiStore;
import com.dalmelor.silknets.travel.stores.TravelChangeEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AddPoiFragment extends FluxFragment {
    @Bind(R.id.btn_search_poi_back)
    ImageView btnSearchPoiBack;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.txt_search_result)
    TextView txtSearchResult;
    @Bind(R.id.btn_search_poi_confirm)
    TextView btnSearchPoiConfirm;
    @Bind(R.id.relative_search_result_title)
    RelativeLayout relativeSearchResultTitle;
    @Bind(R.id.search_poi_tv)
    TextView searchPoiTv;
    @Bind(R.id.indicator_add_poi)
    TabLayout indicatorAddPoi;
    @Bind(R.id.vp_add_poi)
    ViewPager vpAddPoi;

    /**
     * Set only when the host is SearchPoiActivity and passed to the pager adapter so the category
     * pages become child fragments.
     */
    private FragmentManager mFragmenMana;
    private SearchPoiPagerAdapter mAdapter;
    private SearchPoiActionsCreator mActionsCreator;
    private SearchPoiStore mStore;
    private CompositeSubscription mComposiSub;
    String city;
    String date;
    /**
     * Comes from the "isNewAction" argument. When true, confirming with a non-empty selection
     * returns the POIs as an activity result instead of only finishing.
     */
    private boolean isNewAction = false;

    /**
     * Comes from the "addPosition" argument and is sent back unchanged with the result so the
     * caller knows where to insert the POIs.
     */
    private int defAddPosition = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Other host activities leave mStore null. A SearchPoiActivity without a store stops the
        // attach with an exception.
        if (activity instanceof SearchPoiActivity) {
            mStore = ((SearchPoiActivity) activity).mStore;
            if (null == mStore) {
                throw new RuntimeException("store is null");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionsCreator = new SearchPoiActionsCreator();
        mActionsCreator.onCreate();
        // mActionsCreator is created before initData runs, so it is already non-null when the
        // arguments are read.
        initData(getArguments());
        initRxBus();
        if (mActivity instanceof SearchPoiActivity) {
            mFragmenMana = getChildFragmentManager();
        }
    }


    private void initRxBus() {
        mComposiSub = new CompositeSubscription();
        Subscription subscription = RxBus.getDefault().toObserverable(SearchPoiFragmentBean.class).subscribe(new Subscriber<SearchPoiFragmentBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SearchPoiFragmentBean searchPoiFragmentBean) {
                // Builds the pager only once, on the first event that arrives after the views are
                // bound. Later events, and events that arrive while vpAddPoi is null after unbind,
                // are ignored.
                if (mAdapter == null && vpAddPoi != null) {
                    mAdapter = new SearchPoiPagerAdapter(mFragmenMana, searchPoiFragmentBean.getFragmentList(), searchPoiFragmentBean.getNames());
                    vpAddPoi.setAdapter(mAdapter);
                    vpAddPoi.setOffscreenPageLimit(1);
                    initTabLayout();
                    indicatorAddPoi.setVisibility(View.VISIBLE);
                    indicatorAddPoi.setupWithViewPager(vpAddPoi);

                    // Expects at least four pages. getTabAt returns null for a position past the
                    // tab count. Tab 0 starts with the selected icon because it is the page shown
                    // first.
                    indicatorAddPoi.getTabAt(0).setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_spot_sel));
                    indicatorAddPoi.getTabAt(1).setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_dinner_nom));
                    indicatorAddPoi.getTabAt(2).setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_shopping_nom));
                    indicatorAddPoi.getTabAt(3).setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_play_nom));
                }
            }
        });
        mComposiSub.add(subscription);
    }

    private void initTabLayout() {
        // Swaps each tab between its selected and normal icon as the selection changes. Tabs past
        // position 3 keep the icon they already have.
        indicatorAddPoi.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_spot_sel));
                        break;
                    case 1:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_dinner_sel));
                        break;
                    case 2:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_shopping_sel));
                        break;
                    case 3:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_play_sel));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_spot_nom));
                        break;
                    case 1:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_dinner_nom));
                        break;
                    case 2:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_shopping_nom));
                        break;
                    case 3:
                        tab.setIcon(getResources().getDrawable(R.mipmap.ic_poi_tab_play_nom));
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void returnPoi2Act(List<SearchSimple> selectPois) {
        ArrayList<Poi> pois = new ArrayList<>();
        // Each SearchSimple becomes a type-2 Poi, the type TripModelImp uses for ordinary POI
        // rows, carrying id, titles, images and location.
        for (SearchSimple selectPoi : selectPois) {
            Poi poi = new Poi();
            poi.setId(selectPoi.getId());
            poi.setCn_title(selectPoi.getCn_title());
            poi.setEn_title(selectPoi.getEn_title());
            poi.setImageUrls(selectPoi.getImage_urls());
            poi.poiType = 2;
            poi.setLocation(selectPoi.getLocation());
            pois.add(poi);
        }

        Intent data = new Intent();
        data.putExtra("mCountry", pois);
        data.putExtra("addPosition", defAddPosition);
        // The caller identifies this result by code 3 and reads the POI list under the "mCountry"
        // key.
        mActivity.setResult(3, data);
        mActivity.finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mActionsCreator.onDestroy();
        // Stops the SearchPoiFragmentBean subscription so no more events reach this fragment. The
        // registration keyed by the class's simple name is removed to match the one made in
        // refreshView.
        if (!mComposiSub.isUnsubscribed()) {
            mComposiSub.unsubscribe();
        }
        unregisterRxBus(getClass().getSimpleName());
    }

    @Override
    protected void initData(Bundle bundle) {
        if (null != bundle) {
            city = bundle.getString("city");
            date = bundle.getString("date");
            // Missing arguments default to false and position 0. city and date stay null and are
            // only read from the bundle.
            isNewAction = bundle.getBoolean("isNewAction", false);
            defAddPosition = bundle.getInt("addPosition", 0);
            if (null != mActionsCreator) {
            }
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_poi, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        btnSearchPoiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });

        btnSearchPoiConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is dispatched on every confirm, even when it is then not returned
                // to the caller.
                mActionsCreator.addSearchPois(mStore.getSelectPois());
                if (isNewAction && mStore.getSelectPois().size() > 0) {
                    returnPoi2Act(mStore.getSelectPois());
                } else {
                    mActivity.finish();
                }
            }
        });

        searchPoiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchPoiActivity) mActivity).mPageManager.switchFragment(SearchPoiFragment.class, null, 1);
            }
        });

        btnSearchPoiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchPoiActivity) mContext).goBack();
            }
        });

        // Shows the city name from the arguments in the title bar.
        txtSearchResult.setText(city);
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        // Registers under the class's simple name, the same key that onDestroy unregisters.
        registerRxBus(getClass().getSimpleName(), TravelChangeEvent.class);
    }

    @Override
    protected void onStoreChange(Object event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has produced the view fills the @Bind fields from that
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, which is why the RxBus handler checks vpAddPoi
        // before using it.
        ButterKnife.unbind(this);
    }

}
