/*
 * Shows local guides in four swipeable tabs, one per product type numbered 1 to 4, filtered by a
 * destination picked from an autocomplete list. onCreate reads the starting city and type, builds
 * the request map in initRequestP, loads destinations from cache or network, then creates the
 * pager in initView. Every filter change, whether a tab swipe, a destination pick or a sift
 * callback, writes into siftGuideMap and calls getGuiderAddressList, whose result goes only to the
 * fragment on the current tab. Leaving the screen posts a PlaceEvent with the current type and
 * city and sets result code 33.
 */
package com.dalmelor.silknets.jlkf.home.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.apis.LocalGuideApi;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.common.utils.ACacheUtils;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.jlkf.home.adapter.JlkfListPagerAdapter;
import com.dalmelor.silknets.jlkf.home.events.PlaceEvent;
import com.dalmelor.silknets.jlkf.home.fragment.JlkfGuideListFragment;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.callback.C2PGuideGhangeCallBack;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JlkfGuideListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, C2PGuideGhangeCallBack {
    /**
     * Holds every in-flight request so that onDestroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;
    @Bind(R.id.home_vp)
    ViewPager homeVp;
    @Bind(R.id.tab_layout)
    SlidingTabLayout homeTl;
    private List<JlkfGuideListFragment> list;
    private JlkfGuideListFragment guideListFragment1;
    private JlkfGuideListFragment guideListFragment2;
    private JlkfGuideListFragment guideListFragment3;
    private JlkfGuideListFragment guideListFragment4;
    private LocalGuideApi localApi;
    private GuideSiftBean guideSiftBean;
    @Bind(R.id.jlkf_guide_exit_iv)
    ImageView exitIv;
    /**
     * Current product type, counted from 1; the selected tab index is pos - 1, so type 3 means the
     * third tab and list.get(2).
     */
    private int pos;
    @Bind(R.id.change_jlkf_guide_iv)
    ImageView changeIv;
    String city;
    @Bind(R.id.home_search_tv)
    AutoCompleteTextView homeSearchTv;
    private ArrayAdapter<String> arrayAdapter;
    ArrayList<String> addressList;
    /**
     * Query parameters sent to siftLocalGuide: page, lat, lon, productType and desPlace, plus
     * gener, maxPrice and minPrice after a sift callback. Each change overwrites its own key and
     * the whole map is sent again.
     */
    HashMap<String, Object> siftGuideMap;
    private int mGuideType = 1;
    /**
     * Latest guide result; each response replaces it rather than appending to it.
     */
    private List<LocalGuider> localGuidersList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar needs API 19 (KitKat); older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_jlkf_guide_list);
        // Must run before any bound view is touched, since homeSearchTv and the pager stay null
        // until then.
        ButterKnife.bind(this);
        // city is read before initRequestP because that method uses it to decide whether desPlace
        // comes from the intent or from the first known address.
        city = getIntent().getStringExtra("city");
        homeSearchTv.setText(city);
        initRequestP();
        initView();
    }

    private void initRequestP() {
        // Defaults to type 1, the first tab, when the intent carries no type.
        pos = getIntent().getIntExtra("type", 1);
        mGuideType = pos;
        mCompositeSubscription = new CompositeSubscription();
        localApi = new LocalGuideApi();
        localGuidersList= new ArrayList<>();
        addressList = new ArrayList<>();
        siftGuideMap = new HashMap<>();
        siftGuideMap.put("page", 1);
        siftGuideMap.put("lat", Cfg.myLatitude);
        siftGuideMap.put("lon", Cfg.myLongitude);
        siftGuideMap.put("productType", mGuideType);
        // Without a city, desPlace stays unset here and getAddressList fills it with the first
        // address.
        if(StringUtils.NotEmpty(city)){
            siftGuideMap.put("desPlace",city);
        }
        guideSiftBean = new GuideSiftBean();
        getAddressList(1);//获取地址列表
    }

    private void initView() {
        //初始化viewpager
        list = new ArrayList<>();
        // Four fragments in type order are kept in list, so list.get(pos - 1) reaches the fragment
        // for the current type.
        guideListFragment1 = new JlkfGuideListFragment(this);
        guideListFragment2 = new JlkfGuideListFragment(this);
        guideListFragment3 = new JlkfGuideListFragment(this);
        guideListFragment4 = new JlkfGuideListFragment(this);
        Bundle bundle1 = new Bundle();
        // Each fragment is given the list as it stands now, which is still empty because guide
        // results arrive asynchronously on the main thread after onCreate returns.
        bundle1.putSerializable("data", (Serializable) localGuidersList);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("data", (Serializable) localGuidersList);
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("data", (Serializable) localGuidersList);
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("data", (Serializable) localGuidersList);

        guideListFragment1.setArguments(bundle1);
        guideListFragment2.setArguments(bundle2);
        guideListFragment3.setArguments(bundle3);
        guideListFragment4.setArguments(bundle4);
        list.add(guideListFragment1);
        list.add(guideListFragment2);
        list.add(guideListFragment3);
        list.add(guideListFragment4);
        JlkfListPagerAdapter adapter = new JlkfListPagerAdapter(getSupportFragmentManager(), list);
        homeVp.setAdapter(adapter);
        // With this listener registered, tab swipes go through onPageSelected, which requests the
        // list again with the new type.
        homeVp.addOnPageChangeListener(this);
        homeTl.setViewPager(homeVp);
        homeSearchTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = parent.getItemAtPosition(position).toString();
                // desPlace is overwritten even when the picked name is empty, but the fragments
                // and city change only for a non-empty name; the list is requested again in both
                // cases.
                siftGuideMap.put("desPlace",name);
                if (StringUtils.NotEmpty(name)) {
                    guideListFragment1.changeCity(name);
                    guideListFragment2.changeCity(name);
                    guideListFragment3.changeCity(name);
                    guideListFragment4.changeCity(name);
                    city = name;
                }

                getGuiderAddressList();//网络请求获取导游列表
            }
        });
        // Maps the 1-based type to a 0-based tab: type 4 selects tab 3, and any other value falls
        // back to the first tab.
        switch (pos) {
            case 1:
                homeTl.setCurrentTab(0);
                break;
            case 2:
                homeTl.setCurrentTab(1);
                break;
            case 3:
                homeTl.setCurrentTab(2);
                break;
            case 4:
                homeTl.setCurrentTab(3);
                break;
            default:
                homeTl.setCurrentTab(0);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Converts the 0-based page back to the 1-based type: page 1 becomes type 2.
        pos = position + 1;
        //更新导游类型
        C2PUpdateGuideType(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void C2PUpdateGuideType(int guideType) {
        //更新导游类型并重新请求列表
        mGuideType = guideType;
        // If the map has to be recreated here, it holds only productType when the request is sent.
        if(siftGuideMap == null){
            siftGuideMap = new HashMap<>();
        }
        siftGuideMap.put("productType",mGuideType);
        getGuiderAddressList();
    }

    @Override
    public void C2PUpdateGuideSift(GuideSiftBean guideSiftBean) {
        // A null sift bean is ignored, which leaves the previous filters and list in place.
        if (guideSiftBean != null) {
            this.guideSiftBean = guideSiftBean;
            if(siftGuideMap == null){
                siftGuideMap = new HashMap<>();
            }
            // The three sift keys stay in the map, so later tab or destination changes keep these
            // filters.
            siftGuideMap.put("gener",guideSiftBean.getGener());
            siftGuideMap.put("maxPrice",guideSiftBean.getMaxPrice());
            siftGuideMap.put("minPrice",guideSiftBean.getMinPrice());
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
    public void changeCity(String city) {

    }

    @Override
    public String getCity() {
        return null;
    }

    private void getAddressList(final int pageNum) {
        List<String> mapAddressList=null;
        // Destinations are cached as a JSON list of strings under mapAddressList; a cache hit
        // skips the network call and its progress dialog.
        String data = ACacheUtils.readString(mContext,"mapAddressList");
        if (!TextUtils.isEmpty(data)){
            mapAddressList = GsonUtils.changeGsonToList(data, String.class);
        }
        if (mapAddressList!=null&&mapAddressList.size()>0){
            arrayAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_item_line, mapAddressList);
            homeSearchTv.setAdapter(arrayAdapter);
            // A threshold of 1 starts suggesting after a single typed character.
            homeSearchTv.setThreshold(1);
            // addressList accumulates every address seen, so its entry 0 is the first cached one,
            // which serves as the default destination.
            addressList.addAll(mapAddressList);
            if(siftGuideMap == null){
                siftGuideMap = new HashMap<>();
            }
            if (StringUtils.isEmpty(city)) {
                siftGuideMap.put("desPlace",addressList.get(0));
            }
            // Selects the tab for the starting type before asking for guides.
            homeVp.setCurrentItem(pos - 1);
            //网络请求获取导游列表
            getGuiderAddressList();
        }else {
            // This dialog is dismissed here only on error or for later pages; on the first page it
            // stays up until getGuiderAddressList finishes.
            DialogUtil.showProgess(this);
            Subscription subscribe = localApi.getGuiderAddressList(pageNum)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the user is told to retry later and the dialog is closed;
                            // no guide request follows.
                            LogUtils.e("//","onError: "+e);
                            ToastUtils.ShowInLong( JlkfGuideListActivity.this,"连接异常，请稍后重试");
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onNext(List<String> strings) {
                            if (strings != null && strings.size() > 0) {
                                arrayAdapter = new ArrayAdapter<String>(JlkfGuideListActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                                homeSearchTv.setAdapter(arrayAdapter);
                                homeSearchTv.setThreshold(1);
                                addressList.addAll(strings);
                                // The cache is rewritten with the whole accumulated list, so the
                                // next visit takes the cache branch above.
                                ACacheUtils.writeString(JlkfGuideListActivity.this, "mapAddressList", GsonUtils.createJsonStr(addressList));
                            }
                            // Only the first page sets the default destination and starts the
                            // guide request; later pages just extend the suggestions.
                            if (pageNum == 1) {
                                if (siftGuideMap == null) {
                                    siftGuideMap = new HashMap<>();
                                }
                                // The isEmpty check covers a first page that came back empty or
                                // null, when there is no address to default to.
                                if (StringUtils.isEmpty(city) && !addressList.isEmpty()) {
                                    siftGuideMap.put("desPlace", addressList.get(0));
                                }
                                homeVp.setCurrentItem(pos - 1);

                                //网络请求获取导游列表
                                getGuiderAddressList();
                            } else {
                                DialogUtil.dismissProgess();
                            }
                        }
                    });
            mCompositeSubscription.add(subscribe);
        }
    }

    private void getGuiderAddressList() {
        // Shown on every request and closed by either onCompleted or onError.
        DialogUtil.showProgess(this);
        // This fallback map has page and location only, with no productType or desPlace.
        if (siftGuideMap == null) {
            siftGuideMap = new HashMap<>();
            siftGuideMap.put("page", 1);
            siftGuideMap.put("lat", Cfg.myLatitude);
            siftGuideMap.put("lon", Cfg.myLongitude);
        }
        Subscription subscribe = localApi.siftLocalGuide(siftGuideMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<LocalGuider>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(List<LocalGuider> localGuiders) {
                        // The new list replaces the old reference, and only the current tab is
                        // told about it.
                        localGuidersList= localGuiders;
                        notify2ChildChangeDate();//通知当前fragment更新数据
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    private void notify2ChildChangeDate() {
        // Only the fragment for the current tab is updated, with filters and type before the list;
        // the other tabs keep what they last received.
        list.get(pos-1).P2CUpdateGuideSift(guideSiftBean);
        list.get(pos-1).P2CUpdateGuideType(mGuideType);
        list.get(pos-1).updateListview(localGuidersList);
    }

    @OnClick({R.id.jlkf_guide_exit_iv, R.id.change_jlkf_guide_iv})
    public void exitClick() {
        // The event carries the current type and destination and is posted on the default EventBus
        // before the screen closes; result code 33 is returned with an empty intent.
        EventBus.getDefault().post(new PlaceEvent(pos, city));
        Intent intent = new Intent();
        setResult(33, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling in super.onKeyDown is
        // skipped and this branch alone posts the event and sets the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监控/拦截/屏蔽返回键
            EventBus.getDefault().post(new PlaceEvent(pos, city));
            Intent intent = new Intent();
            setResult(33, intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the same event, then finishes through the default path without setting result code
        // 33.
        EventBus.getDefault().post(new PlaceEvent(pos, city));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        hideSoftKeyboard();
        // Unsubscribing stops callbacks that would touch views after the activity is gone; the
        // null guard also prevents a second unsubscribe.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe(); // 解除订阅
            mCompositeSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    protected void hideSoftKeyboard() {
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // done.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
