/*
 * Hosts a two-page pager of local guides, with a map page at index 0 and a list page at index 1,
 * under a title bar whose search box picks a destination place. Setup reads the destination,
 * product type and start page from the intent and builds both pages with this activity as their
 * callback. It then loads the place list from a cache or from page 1 of the server, picks a
 * destination and requests guides filtered by siftGuideMap. Guide results are stored in
 * localGuidersList and pushed only to the page at mViewIndex, both when they arrive and when the
 * page changes. City coordinates come from a local key-value store keyed by city name and reach
 * the map page only while it is showing.
 */
package com.dalmelor.silknets.local.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.apis.LocalGuideApi;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.common.bean.Location;
import com.dalmelor.silknets.common.picker.adapter.CityPagerAdatper;
import com.dalmelor.silknets.common.ui.DepthPageTransformer;
import com.dalmelor.silknets.common.ui.NoScrollViewPager;
import com.dalmelor.silknets.common.utils.ACacheUtils;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.callback.C2PGuideGhangeCallBack;
import com.dalmelor.silknets.local.fragment.LocalGuideListFragment;
import com.dalmelor.silknets.local.fragment.LocalGuideMapFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The page fragments call back through C2PUpdateGuideType and C2PUpdateGuideSift, and each of
 * these reruns the guide search with the new value.
 */
public class LocalGuideFragmentsActivity extends BaseActivity implements C2PGuideGhangeCallBack {

    @Bind(R.id.localguide_title_back_iv)
    ImageView localguideTitleBackIv;
    @Bind(R.id.localguide_title_back_tv)
    TextView localguideTitleBackTv;
    @Bind(R.id.localguide_title_back_rl)
    RelativeLayout localguideTitleBackRl;
    @Bind(R.id.localguide_list_iv)
    ImageView localguideListIv;
    @Bind(R.id.localguide_search)
    AutoCompleteTextView localguideSearch;
    @Bind(R.id.localguide_title_rl)
    RelativeLayout localguideTitleRl;
    @Bind(R.id.local_f_nsvp)
    NoScrollViewPager localFNsvp;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;

    /**
     * The pager's page order follows this list, so position 0 is the map and 1 is the list,
     * matching mViewIndex and defPageNum.
     */
    ArrayList<Fragment> fragments;
    private List<LocalGuider> localGuidersList;

    private CompositeSubscription mCompositeSubscription;
    private LocalGuideApi localApi;
    private ArrayAdapter<String> arrayAdapter;
    private GuideSiftBean guideSiftBean;
    LocalGuideListFragment localGuideListFragment;
    LocalGuideMapFragment localGuideMapFragment;

    private Bundle savedInstanceState;

    /**
     * Overwritten from the intent's productType before the fragments are built, and sent to the
     * server under the productType key.
     */
    private int mGuideType = 1;
    private int mViewIndex = 0; // 0 地图
    private int defPageNum = 0; //默认跳转界面[0=地图界面,1=列表界面]
    public String mLocationName = "";
    /**
     * Query parameters for siftLocalGuide, under the keys page, lat, lon, productType, desPlace,
     * gener, maxPrice and minPrice. The callbacks recreate it if it is still null.
     */
    HashMap<String, Object> siftGuideMap;
    /**
     * Collects places from the cache or the server, and its first entry is the default destination
     * when none was passed in.
     */
    ArrayList<String> addressList;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_localguide_fragment;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));

        // Kept so that a tap on the no-network layout can run this setup again with the same
        // bundle.
        this.savedInstanceState = savedInstanceState;

        // Connectivity is checked only when this runs, so a network that comes up later has no
        // effect until the no-network layout is tapped.
        if (!NetWorkUtils.isNetworkConnected(this)){
            noNetworkRl.setVisibility(View.VISIBLE);
            localFNsvp.setVisibility(View.GONE);
        }else {
            noNetworkRl.setVisibility(View.GONE);
            localFNsvp.setVisibility(View.VISIBLE);
            // Must come before the fragments are built, because they take mGuideType in their
            // constructors and the start page below reads defPageNum.
            initData(getIntent());

            localGuideMapFragment = new LocalGuideMapFragment(this, mGuideType);
            localGuideListFragment = new LocalGuideListFragment(this, mGuideType);

            fragments = new ArrayList<>();
            fragments.add(localGuideMapFragment);
            fragments.add(localGuideListFragment);

            CityPagerAdatper mAdapter = new CityPagerAdatper(getSupportFragmentManager(), fragments);
            localFNsvp.setAdapter(mAdapter);

            /**
             * 监听滑动
             */
            localFNsvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mViewIndex = position;
                    notify2ChildChangeDate();
                    // The city is looked up again on every page change because changeCityLocation
                    // only acts while the map page is showing.
                    getCityLocation(localguideTitleBackTv.getText().toString());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });
            localFNsvp.setPageTransformer(true, new DepthPageTransformer());

            // Both taps are handled in onClick below, which switches on the view id.
            localguideTitleBackIv.setOnClickListener(this);
            localguideListIv.setOnClickListener(this);
            localguideSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
                    String addr = adapterview.getItemAtPosition(i).toString();
                    // The title is set before the lookup so that getCityLocation's retry compares
                    // the fetched list with this same place.
                    siftGuideMap.put("desPlace", addr);
                    localguideTitleBackTv.setText(addr);
                    getGuiderAddressList();

                    getCityLocation(addr);
                }
            });
            // Creates mCompositeSubscription, localApi and siftGuideMap, which getCityLocation and
            // getGuiderAddressList need. The page is therefore selected only after this call.
            initRequestP();

            // The icon shows the page the button would switch to. Starting on the list (1) shows
            // the map icon, and starting on the map (0) shows the list icon.
            if (defPageNum == 1) {
                localguideListIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_local_guide_title_map));
            } else {
                localguideListIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_local_guide_list));
            }
            localFNsvp.setCurrentItem(defPageNum);
        }
    }
    /**
     * Repeats the whole setup, including the network check, so the pager appears only if a
     * connection now exists.
     */
    @OnClick(R.id.no_network_rl) public void click(View view){
        switch (view.getId()){
            case R.id.no_network_rl :
                initComp(savedInstanceState);
                break;
            default:break;
        }
    }

    /**
     * Looks up a cached Location by city name in the "city_" store. On a miss it fetches address
     * page 1, and if that lists the current title text it calls itself again with it.
     * The database is always closed in the finally block.
     */
    public void getCityLocation(String cityName) {
        DB snappyDB = null;
        try {
            // The store is opened on each call and closed in finally, so no handle is kept between
            // lookups.
            snappyDB = DBFactory.open(this,"city_");
            if (snappyDB.exists(cityName)){
                Location locationCache = snappyDB.get(cityName, Location.class);
                LogUtils.e("location1", "getCityLocation: "+locationCache.getLatitude()+"_______"+locationCache.getLongitude());

                changeCityLocation(locationCache);
            } else {
                DialogUtil.showProgess(this);
                // Requires that initRequestP has already run. Keeping the subscription in the
                // composite lets onDestroy cancel it.
                mCompositeSubscription.add(localApi.getGuiderAddressList(1)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.ShowInLong(LocalGuideFragmentsActivity.this, "连接异常，请稍后重试");
                                // The progress dialog opened on a cache miss is dismissed here
                                // and in onNext; onCompleted does not dismiss it.
                                DialogUtil.dismissProgess();
                            }

                            @Override
                            public void onNext(List<String> addressTemp) {
                                DialogUtil.dismissProgess();
                                // The fetch caches every listed place, so only a listed title is
                                // looked up again; any other would miss and fetch forever.
                                if (addressTemp != null && addressTemp.contains(localguideTitleBackTv.getText().toString())){
                                    getCityLocation(localguideTitleBackTv.getText().toString());
                                }
                            }
                        }));
            }
        } catch (SnappydbException e) {
            // On a store error nothing is forwarded to the map page, and the finally block still
            // closes the store.
            e.printStackTrace();
            LogUtils.e("location1", "getCityLocation: error");
        }finally{
            close(snappyDB);
        }
    }

    /**
     * Accepts null and closes only a store that is open. If the first close throws, the finally
     * block tries once more, and a second failure is also only printed.
     */
    public static void close(DB db) {
        try {
            if (db != null && db.isOpen()) {
                db.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Seeds the query with page 1, the current coordinates from Cfg and the product type. desPlace
     * is added later by getAddressList once a destination is chosen.
     */
    private void initRequestP() {
        mCompositeSubscription = new CompositeSubscription();
        localApi = new LocalGuideApi();
        localGuidersList = new ArrayList<>();
        addressList = new ArrayList<>();
        siftGuideMap = new HashMap<>();
        siftGuideMap.put("page", 1);
        siftGuideMap.put("lat", Cfg.myLatitude);
        siftGuideMap.put("lon", Cfg.myLongitude);
        siftGuideMap.put("productType", mGuideType);
        guideSiftBean = new GuideSiftBean();

        getAddressList(1); //初始化服务地址列表，并获取要显示的第一页信息
    }


    @Override
    protected void initData(Intent intent) {
        // With a null intent the defaults stay: an empty name, type 1 and the map page. A missing
        // extra makes getStringExtra return null, so mLocationName can end up null instead of
        // empty.
        if (intent != null) {
            mLocationName = intent.getStringExtra("mLocationName");//传入的地址
            mGuideType = intent.getIntExtra("productType", 1);     //传入的查询类型
            defPageNum = intent.getIntExtra("defPageNum", 0);      //默认跳转界面[0=地图界面,1=列表界面]
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Rebuilt from the intent: the pager's fragments take their callback in the constructor,
        // so the saved fragments could not be recreated.
        super.onCreate(null);
        // Fills the @Bind fields through the view binder, and they stay null until this call
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.localguide_title_back_iv:
                finish();
                break;
            case R.id.localguide_list_iv:
                // mViewIndex itself is updated by onPageSelected. Here only the icon and the
                // target page change, so from the list (1) it goes to the map with the list icon,
                // and otherwise to the list with the map icon.
                if (mViewIndex == 1) {
                    localguideListIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_local_guide_list));
                    localFNsvp.setCurrentItem(0);
                } else {
                    localguideListIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_local_guide_title_map));
                    localFNsvp.setCurrentItem(1);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the composite exists only if setup ran with a network.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        // Turns off the custom map style, a setting that is static on MapView.
        MapView.setMapCustomEnable(false);
    }

    @Override
    public void C2PUpdateGuideType(int type) {
        // Other filters and the page key stay in the map, and only productType is replaced before
        // the search reruns.
        mGuideType = type;
        if (siftGuideMap == null) {
            siftGuideMap = new HashMap<>();
        }
        siftGuideMap.put("productType", mGuideType);
        getGuiderAddressList();
    }

    @Override
    public void C2PUpdateGuideSift(GuideSiftBean siftBean) {
        // A null bean is ignored. Otherwise its gender and price range overwrite the previous
        // filter keys.
        if (siftBean != null) {
            guideSiftBean = siftBean;
            if (siftGuideMap == null) {
                siftGuideMap = new HashMap<>();
            }
            siftGuideMap.put("gener", guideSiftBean.getGener());
            siftGuideMap.put("maxPrice", guideSiftBean.getMaxPrice());
            siftGuideMap.put("minPrice", guideSiftBean.getMinPrice());
            getGuiderAddressList();
        }
    }


    @Override
    public void showDialog() {
        DialogUtil.showProgess(this);
    }

    @Override
    public void dissmisDialog() {
        DialogUtil.dismissProgess();
    }

    @Override
    public void changeCity(String cityName) {

    }

    @Override
    public String getCity() {
        return null;
    }

    private void changeCityLocation(Location locationCache) {
        // A location that arrives while the list page is showing is dropped. Switching back to the
        // map triggers another lookup through onPageSelected.
        if (mViewIndex == 0) {
            localGuideMapFragment.changeCityLocation(locationCache);
        }
    }

    /**
     * Only the visible page receives the filter, the type and the current results. The other page
     * gets them when it is selected, because onPageSelected calls this again.
     */
    private void notify2ChildChangeDate() {
        if (mViewIndex == 0) {
            localGuideMapFragment.P2CUpdateGuideSift(guideSiftBean);
            localGuideMapFragment.P2CUpdateGuideType(mGuideType);
            localGuideMapFragment.updateListview(localGuidersList);
        } else {
            localGuideListFragment.P2CUpdateGuideSift(guideSiftBean);
            localGuideListFragment.P2CUpdateGuideType(mGuideType);
            localGuideListFragment.updateListview(localGuidersList);
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList(int pageNum) {
        // Reads the same cache key that the server branch below writes.
        String json = ACacheUtils.readString(this, "mapAddressList");
        //如果缓存存在则读取缓存
        List<String> jsonList = null;
        if (!TextUtils.isEmpty(json)) {
            jsonList = GsonUtils.changeGsonToList(json, String.class);
        }

        // An empty or missing cache falls through to the server request for the given page.
        if (jsonList != null && jsonList.size() > 0) {
            // For example, a cache of ["A", "B"] with no destination passed in sets desPlace and
            // the title to A, looks up A's coordinates and runs the guide search.
            addressList.addAll(jsonList);
            arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, addressList);
            localguideSearch.setAdapter(arrayAdapter);
            localguideSearch.setThreshold(1);
            if (siftGuideMap == null) {
                siftGuideMap = new HashMap<>();
            }

            if (!StringUtils.isEmpty(mLocationName)) {
                siftGuideMap.put("desPlace", mLocationName);
                localguideTitleBackTv.setText(mLocationName);
                getCityLocation(mLocationName);
            } else {
                siftGuideMap.put("desPlace", addressList.get(0));
                localguideTitleBackTv.setText(addressList.get(0));
                getCityLocation(addressList.get(0));
            }

            getGuiderAddressList();
        } else {
            DialogUtil.showProgess(this);
            mCompositeSubscription.add(localApi.getGuiderAddressList(pageNum)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.ShowInLong(LocalGuideFragmentsActivity.this, "连接异常，请稍后重试");
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onNext(List<String> addressTemp) {
                            // The dropdown is built from this response only, while addressList
                            // keeps collecting every page.
                            arrayAdapter = new ArrayAdapter<String>(LocalGuideFragmentsActivity.this, android.R.layout.simple_dropdown_item_1line, addressTemp);
                            localguideSearch.setAdapter(arrayAdapter);
                            localguideSearch.setThreshold(1);
                            if (addressTemp != null && addressTemp.size() > 0) {
                                addressList.addAll(addressTemp);
                            }
                            //本地缓存
                            ACacheUtils.writeString(getApplicationContext(), "mapAddressList", GsonUtils.createJsonStr(addressList));
                            //第一页时选定默认地址
                            if (pageNum == 1) {
                                if (siftGuideMap == null) {
                                    siftGuideMap = new HashMap<>();
                                }

                                if (!StringUtils.isEmpty(mLocationName)) {
                                    siftGuideMap.put("desPlace", mLocationName);
                                    localguideTitleBackTv.setText(mLocationName);
                                    getCityLocation(mLocationName);
                                } else if (!addressList.isEmpty()) {
                                    // Skipped when page 1 came back empty and no name was
                                    // passed in.
                                    siftGuideMap.put("desPlace", addressList.get(0));
                                    localguideTitleBackTv.setText(addressList.get(0));
                                    getCityLocation(addressList.get(0));
                                }

                                // On page 1 the dialog is left to the guide search, which shows it
                                // again and dismisses it in onCompleted or onError. On later pages
                                // it is dismissed right away.
                                getGuiderAddressList();
                            } else {
                                DialogUtil.dismissProgess();
                            }
                        }
                    }));
        }
    }

    private void getGuiderAddressList() {
        // Dismissed in onCompleted or onError, not in onNext.
        DialogUtil.showProgess(this);
        // This fallback map holds only page and coordinates, with no productType or desPlace.
        if (siftGuideMap == null) {
            siftGuideMap = new HashMap<>();
            siftGuideMap.put("page", 1);
            siftGuideMap.put("lat", Cfg.myLatitude);
            siftGuideMap.put("lon", Cfg.myLongitude);
        }
        Subscription subscription = localApi.siftLocalGuide(siftGuideMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<LocalGuider>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        // On failure the list is emptied, so the visible page shows no guides
                        // instead of the previous results.
                        localGuidersList = new ArrayList<>();
                        notify2ChildChangeDate();
                        ToastUtil.getInstance(LocalGuideFragmentsActivity.this)
                                .shortToast("网络错误，请稍后再试");
                    }

                    @Override
                    public void onNext(List<LocalGuider> LocalGuiders) {
                        // The list is replaced, not merged, and kept so that later page switches
                        // can push it again.
                        localGuidersList = LocalGuiders;
                        notify2ChildChangeDate();
                    }
                });

        // Added to the composite so that onDestroy cancels a search still in flight.
        mCompositeSubscription.add(subscription);
    }

}
