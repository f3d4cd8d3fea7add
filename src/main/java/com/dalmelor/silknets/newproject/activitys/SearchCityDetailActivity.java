/*
 * Shows one searched city: a collapsing header with the city's title and first image, a list of
 * points of interest loaded from the network, and a header row of shortcuts that open map and
 * guide screens for that city. initComp reads a SearchLocationBean from the launching intent and
 * styles the header, then init sets up the list, adds the shortcut header and calls search. search
 * replaces searchPoiBeans and hands it to the adapter, and its subscription is held in
 * mCompositeSubscription until onDestroy. While the activity is resumed, the app bar's offset
 * drives the back icon and the country text.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.local.activity.LocalGuideFragmentsActivity;
import com.dalmelor.silknets.newproject.adapter.SearchCityDetailAdapter;
import com.dalmelor.silknets.newproject.api.HomeSearchApi;
import com.dalmelor.silknets.newproject.bean.SearchLocationBean;
import com.dalmelor.silknets.newproject.bean.SearchPoiBean;
import com.dalmelor.silknets.newproject.poi.view.PoiMapActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchCityDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.search_city_detail_sdv)
    SimpleDraweeView searchCityDetailSdv;
    @Bind(R.id.search_city_detail_tool_bar)
    Toolbar searchCityDetailToolBar;
    @Bind(R.id.search_city_detail_ctbl)
    CollapsingToolbarLayout searchCityDetailCtbl;
    @Bind(R.id.search_city_detail_app_bar)
    AppBarLayout searchCityDetailAppBar;
    @Bind(R.id.new_city_rv)
    XRecyclerView newCityRv;
    @Bind(R.id.search_city_detail_root)
    CoordinatorLayout searchCityDetailRoot;
    @Bind(R.id.search_city_country_tv)
    TextView searchCityCountryTv;
    /**
     * Set in initData and read afterwards by initComp, init, the header click listeners and
     * onOffsetChanged.
     */
    SearchLocationBean searchLocationBean;
    private HomeSearchApi homeSearchApi;
    private CompositeSubscription mCompositeSubscription;
    SearchCityDetailAdapter searchCityDetailAdapter;

    /**
     * Intent extra key under which callers must put the SearchLocationBean that this screen shows.
     */
    public static String SEARCHCITY = "searchLocation";
    /**
     * Starts empty and is given to the adapter in init. search later assigns a new list here, so
     * the adapter learns of it only through setSearchPoiList.
     */
    List<SearchPoiBean> searchPoiBeans = new ArrayList<>();
    private View headerView;
    LinearLayout cityScenicLl, cityFoodLl, cityHotelLl, cityServiceLl;
    RelativeLayout newCityMapRl;
    TextView newCityMapTv;




    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_search_city_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Must come first, because every later step reads searchLocationBean, which is null if the
        // intent has no extra under SEARCHCITY.
        initData(getIntent());
        setSupportActionBar(searchCityDetailToolBar);
        // The translucent status bar is requested only on Lollipop and later, which lets the
        // collapsing header draw behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        searchCityDetailCtbl.setExpandedTitleColor(getResources().getColor(R.color.white));
        searchCityDetailCtbl.setCollapsedTitleTextColor(getResources().getColor(R.color.comment_all_bottom_send_color_333333));
        searchCityDetailCtbl.setTitle(searchLocationBean.getCnTitle());
        // Only the first image URL is shown. With an empty list, no URI is set.
        if (ListUtils.NotEmpty(searchLocationBean.getImageUrls())) {
            searchCityDetailSdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(SearchCityDetailActivity.this, searchLocationBean.getImageUrls().get(0)));
        }
        init();
        searchCityDetailToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    private void init() {
        // 初始化recyclerview
        newCityRv.setLoadingMoreEnabled(false);
        newCityRv.setPullRefreshEnabled(false);
        newCityRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the empty list, and rows appear once search delivers results.
        searchCityDetailAdapter = new SearchCityDetailAdapter(this, searchPoiBeans);

        newCityRv.setAdapter(searchCityDetailAdapter);
        // homeSearchApi and mCompositeSubscription must exist before search runs on the next
        // lines, because it uses both.
        homeSearchApi = new HomeSearchApi();
        mCompositeSubscription = new CompositeSubscription();
        initHeaderView();
        search(searchLocationBean.getCnTitle());

    }

    /**
     * 初始化顶部headerView
     */
    private void initHeaderView() {
        // Inflated with no parent, so the header joins the view tree only when the recycler view
        // adds it below.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_home_search_city, null);
        cityScenicLl = (LinearLayout) headerView.findViewById(R.id.home_city_scenic_ll);
        cityFoodLl = (LinearLayout) headerView.findViewById(R.id.home_city_food_ll);
        cityHotelLl = (LinearLayout) headerView.findViewById(R.id.home_city_hotel_ll);
        cityServiceLl = (LinearLayout) headerView.findViewById(R.id.home_city_service_ll);
        newCityMapRl = (RelativeLayout) headerView.findViewById(R.id.new_city_map_rl);
        newCityMapTv = (TextView) headerView.findViewById(R.id.new_city_map_tv);
        //将头部控件添加到recyclerview中
        newCityRv.addHeaderView(headerView);

        // The label is the city title followed by 地图, so a title X gives "X地图".
        newCityMapTv.setText(searchLocationBean.getCnTitle() + "地图");

        cityServiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the local guide screen with productType 1, and adds the city name only
                // when the title is non-empty.
                Intent intent = new Intent(SearchCityDetailActivity.this, LocalGuideFragmentsActivity.class);
                intent.putExtra("productType", 1);
                if (!TextUtils.isEmpty(searchLocationBean.getCnTitle())) {
                    intent.putExtra("mLocationName", searchLocationBean.getCnTitle());
                }

                startActivity(intent);
            }
        });

        // The scenic, food and hotel shortcuts and the map row pass search types 1, 3, 2 and 0 to
        // intentPoiMap.
        cityScenicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPoiMap(searchLocationBean.getCnTitle(), 1);
            }
        });

        cityFoodLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPoiMap(searchLocationBean.getCnTitle(), 3);
            }
        });

        cityHotelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPoiMap(searchLocationBean.getCnTitle(), 2);
            }
        });

        newCityMapRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPoiMap(searchLocationBean.getCnTitle(), 0);
            }
        });
    }

    /**
     * 跳转到地图详情页
     *
     * @param cityName
     * @param searchType
     */
    private void intentPoiMap(String cityName, int searchType) {
        Intent mIntent = new Intent(SearchCityDetailActivity.this, PoiMapActivity.class);
        mIntent.putExtra("poi_search_type", searchType);
        mIntent.putExtra("poi_city_name", cityName);
        // mViewType 1 is added only for positive types. The map row (type 0) opens without it,
        // while the scenic, food and hotel shortcuts (1 to 3) include it.
        if (searchType > 0) {
            mIntent.putExtra("mViewType", 1);
        }
        startActivity(mIntent);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void initData(Intent intent) {
        searchLocationBean = (SearchLocationBean) intent.getSerializableExtra(SEARCHCITY);
    }

    @Override
    protected void restoreData(Intent intent) {

    }

    private void search(String poiName) {
        // The progress dialog shown here is dismissed in onCompleted or onError. The request runs
        // on a new thread and its reply is handled on the main thread, so the views can be
        // touched.
        DialogUtil.showProgess(this);
        Subscription subscription = homeSearchApi.cityTop(poiName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        ToastUtils.ShowInShort(SearchCityDetailActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            JSONObject mRoot = JSONUtils.getJsonObject(json);
                            // The code is read from the raw string, while the list comes from the
                            // data.poi array of mRoot. Only code 200 updates the list; any other
                            // code shows the network-error toast.
                            int resultCode = JSONUtils.getInt(json, "code");
                            if (resultCode == 200) {
                                // Replaces the field with a new list, which is why the next line
                                // passes it to the adapter.
                                searchPoiBeans = JSONUtils.JsonArray2List(mRoot.getJSONObject("data").getJSONArray("poi"), SearchPoiBean.class);
                                searchCityDetailAdapter.setSearchPoiList(searchPoiBeans);
                                if (ListUtils.isEmpty(searchPoiBeans)) {

                                }
                            } else {

                                ToastUtils.ShowInShort(SearchCityDetailActivity.this, "网络错误，请稍后再试");
                            }

                        } catch (Exception e) {
                            // A parse failure, such as a missing data or poi key, shows the same
                            // toast as a network error.
                            ToastUtils.ShowInShort(SearchCityDetailActivity.this, "网络错误，请稍后再试");
                        }
                    }
                });
        // Kept so that onDestroy can cancel a request that is still running.
        mCompositeSubscription.add(subscription);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached only while the activity is resumed and removed in onPause, so
        // offset callbacks do not arrive while it is paused.
        if (searchCityDetailAppBar != null) {
            searchCityDetailAppBar.addOnOffsetChangedListener(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (searchCityDetailAppBar != null) {
            searchCityDetailAppBar.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Null if init never ran. Unsubscribing stops a pending search from calling back into a
        // destroyed activity.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 适配AppbarLayout，tool是否显示白色
     * @param appBarLayout
     * @param verticalOffset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded, and it grows negative as the bar
        // collapses. When expanded, the first path entry is shown as the country and the back icon
        // turns white. With a scroll range of 300, an offset of -300 counts as fully collapsed and
        // sets the black icon. An offset of -120 only clears the country text and leaves the icon
        // as it was.
        if (verticalOffset == 0) {
            if (ListUtils.NotEmpty(searchLocationBean.getPaths())) {
                searchCityCountryTv.setText(searchLocationBean.getPaths().get(0));
            }
            searchCityDetailToolBar.setNavigationIcon(R.mipmap.ic_circle_white_back);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            searchCityDetailToolBar.setNavigationIcon(R.mipmap.ic_back_black);
        } else {
            searchCityCountryTv.setText("");
        }

    }


}
