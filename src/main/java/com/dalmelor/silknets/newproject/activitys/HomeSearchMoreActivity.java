/*
 * Shows one category of home-search results for a keyword as a list that keeps loading more pages.
 * The caller passes a search type (1 to 4) and a keyword as extras. initData maps the type to a
 * request type string and a title. searchMore then fetches pages from HomeSearchApi on a new
 * thread and handles the JSON on the main thread. Each successful page is appended to whichever of
 * the four bean lists matches the type, and all four lists are handed to HomeSearchMoreAdapter
 * along with the type. pagenum and isLoadComplete are the paging state shared by the request, its
 * callbacks and the load-more listener.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.newproject.adapter.HomeSearchMoreAdapter;
import com.dalmelor.silknets.newproject.api.HomeSearchApi;
import com.dalmelor.silknets.newproject.bean.SearchFoodBean;
import com.dalmelor.silknets.newproject.bean.SearchHotelBean;
import com.dalmelor.silknets.newproject.bean.SearchLocationBean;
import com.dalmelor.silknets.newproject.bean.SearchPoiBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeSearchMoreActivity extends BaseActivity {
    /**
     * Extra keys read by initData: the int type under SEARCHTYPE and the keyword under
     * SEARCHKEYWORD.
     */
    public static String SEARCHTYPE = "searchType", SEARCHKEYWORD = "searchKeyword";
    @Bind(R.id.search_back_iv)
    ImageView searchBackIv;
    @Bind(R.id.search_title_tv)
    TextView searchTitleTv;
    @Bind(R.id.personal_order_bought_title_rl)
    RelativeLayout personalOrderBoughtTitleRl;
    @Bind(R.id.home_search_more_xrv)
    XRecyclerView homeSearchMoreXrv;

    private CompositeSubscription mCompositeSubscription;
    private HomeSearchApi homeSearchApi;

    /**
     * 1 location, 2 poi, 3 food, 4 hotel. It picks both the request type string and the bean list
     * that receives results.
     */
    int searchType;
    String searchKeyword;
    /**
     * Request type passed to homeSearchMore. It stays null if searchType is outside 1 to 4,
     * because the switch has no default.
     */
    String type;
    /**
     * Next page to request. It starts at 1 and advances only after a response whose code is 200.
     */
    int pagenum = 1;
    /**
     * Set once a page comes back empty. After that, onCompleted no longer calls loadMoreComplete,
     * because noMoreLoading has already been called.
     */
    boolean isLoadComplete = false;
    HomeSearchMoreAdapter searchMoreAdapter;
    /**
     * Only the list that matches searchType ever grows. The other three stay empty but are still
     * passed to the adapter.
     */
    List<SearchLocationBean> searchLocationBeans = new ArrayList<>();
    List<SearchFoodBean> searchFoodBeans = new ArrayList<>();
    List<SearchPoiBean> searchPoiBeans = new ArrayList<>();
    List<SearchHotelBean> searchHotelBeans = new ArrayList<>();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_home_search_more;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // initData runs first because searchMore needs homeSearchApi, mCompositeSubscription, type
        // and searchKeyword, and the adapter below needs searchType.
        initData(getIntent());
        // Paging happens only through load-more. Pull-to-refresh is disabled and onRefresh is left
        // empty.
        homeSearchMoreXrv.setPullRefreshEnabled(false);
        homeSearchMoreXrv.setLoadingMoreEnabled(true);
        DialogUtil.showProgess(this);
        // Results are delivered through AndroidSchedulers.mainThread, so onNext runs after
        // initComp returns. By then searchMoreAdapter has been set.
        searchMore();
        homeSearchMoreXrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Receives the four lists and searchType. After each page, onNext passes the lists again
        // through setSearchList.
        searchMoreAdapter = new HomeSearchMoreAdapter(this,
                searchLocationBeans, searchFoodBeans, searchPoiBeans, searchHotelBeans, searchType);
        homeSearchMoreXrv.setAdapter(searchMoreAdapter);
        homeSearchMoreXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
            }

            @Override
            public void onLoadMore() {
                //上拉拉加载
                searchMore();
            }
        });
        searchBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData(Intent intent) {

        // Defaults to 1 (locations) when the extra is missing.
        searchType = intent.getIntExtra(SEARCHTYPE, 1);
        searchKeyword = intent.getStringExtra(SEARCHKEYWORD);
        homeSearchApi = new HomeSearchApi();
        mCompositeSubscription = new CompositeSubscription();
        // Title suffixes read: related destinations, related sights and activities, related food,
        // related hotels. Example: searchType 3 with keyword X gives type "food" and a title of X
        // followed by the food suffix.
        switch (searchType) {
            case 1:
                type = "location";
                searchTitleTv.setText(searchKeyword + "的相关目的地");
                break;
            case 2:
                type = "poi";
                searchTitleTv.setText(searchKeyword + "的相关景点玩乐");
                break;
            case 3:
                type = "food";
                searchTitleTv.setText(searchKeyword + "的相关美食");
                break;
            case 4:
                type = "hotel";
                searchTitleTv.setText(searchKeyword + "的相关酒店");
                break;
        }

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each call shows the progress dialog, requests page pagenum for searchKeyword and type, and
     * adds the subscription to mCompositeSubscription. The request runs on a new thread, and the
     * callbacks run on the main thread because they touch views.
     */
    private void searchMore() {
        DialogUtil.showProgess(this);
        Subscription subscribe = homeSearchApi.homeSearchMore(searchKeyword, type, pagenum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog. It also ends the list's loading state with
                        // loadMoreComplete, except when an empty page has already triggered
                        // noMoreLoading.
                        DialogUtil.dismissProgess();
                        if (!isLoadComplete)
                            homeSearchMoreXrv.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, pagenum and the lists are unchanged, so the next load-more
                        // asks for the same page again.
                        DialogUtil.dismissProgess();
                        homeSearchMoreXrv.loadMoreComplete();
                        ToastUtils.ShowInShort(HomeSearchMoreActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            JSONObject jsonObject = JSONUtils.getJsonObject(json);
                            // code is read from the raw string, while data is read from
                            // jsonObject. Any parse error, including a missing data array, ends up
                            // in the catch below and only shows the toast.
                            int code = JSONUtils.getInt(json, "code");
                            if (code == 200) {
                                // Advances before the data is parsed. Example: with pagenum 1, a
                                // code-200 response moves it to 2, so the next load-more asks for
                                // page 2.
                                pagenum++;
                                switch (searchType) {
                                    case 1:
                                        List<SearchLocationBean> searchLocationBeanList = JSONUtils.JsonArray2List(jsonObject.getJSONArray("data"), SearchLocationBean.class);
                                        searchLocationBeans.addAll(searchLocationBeanList);
                                        // An empty page marks the end. Rows already added stay,
                                        // and the list is told there is nothing more to load.
                                        if (ListUtils.isEmpty(searchLocationBeanList)) {
                                            isLoadComplete = true;
                                            homeSearchMoreXrv.noMoreLoading();
                                        }
                                        break;
                                    case 2:
                                        List<SearchPoiBean> searchPoiBeanList = JSONUtils.JsonArray2List(jsonObject.getJSONArray("data"), SearchPoiBean.class);
                                        searchPoiBeans.addAll(searchPoiBeanList);
                                        if (ListUtils.isEmpty(searchPoiBeanList)) {
                                            isLoadComplete = true;
                                            homeSearchMoreXrv.noMoreLoading();
                                        }
                                        break;
                                    case 3:
                                        List<SearchFoodBean> searchFoodBeanList = JSONUtils.JsonArray2List(jsonObject.getJSONArray("data"), SearchFoodBean.class);
                                        searchFoodBeans.addAll(searchFoodBeanList);
                                        if (ListUtils.isEmpty(searchFoodBeanList)) {
                                            isLoadComplete = true;
                                            homeSearchMoreXrv.noMoreLoading();
                                        }
                                        break;
                                    case 4:
                                        List<SearchHotelBean> searchHotelBeanList = JSONUtils.JsonArray2List(jsonObject.getJSONArray("data"), SearchHotelBean.class);
                                        searchHotelBeans.addAll(searchHotelBeanList);
                                        if (ListUtils.isEmpty(searchHotelBeanList)) {
                                            isLoadComplete = true;
                                            homeSearchMoreXrv.noMoreLoading();
                                        }
                                        break;
                                }
                                // Called for every code-200 response, including one whose page was
                                // empty.
                                searchMoreAdapter.setSearchList(searchLocationBeans, searchFoodBeans, searchPoiBeans, searchHotelBeans);
                            } else {
                                // A code other than 200 leaves pagenum and the lists unchanged and
                                // only shows the network-error toast.
                                ToastUtils.ShowInShort(HomeSearchMoreActivity.this, "网络错误，请稍后再试");
                            }
                        } catch (Exception e) {
                            ToastUtils.ShowInShort(HomeSearchMoreActivity.this, "网络错误，请稍后再试");
                        }
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
