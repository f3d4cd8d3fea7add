/*
 * Builds a country detail page from three parallel server requests and fades the title bar in as
 * the page scrolls. initComp inflates and binds the views once and reads the country id and title
 * from the arguments. When the network is available, it shows the host's loading window and calls
 * getCountry. getCountry zips country details, hot cities and a travel-note search, and stores the
 * three lists. On completion, flashUI stacks header, guide, city and note sections into
 * linearCountry. changeTitle and the share button both read countryData. mCompositeSubscription
 * must exist before getCountry adds to it and is unsubscribed in onDestroy.
 */
package com.dalmelor.silknets.poi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.apis.CityApis;
import com.dalmelor.silknets.common.apis.CountryApis;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.ui.MyScrollView;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.poi.activity.CountryActivity;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.dalmelor.silknets.poi.ui.CountryHeadView;
import com.dalmelor.silknets.poi.ui.GuideView;
import com.dalmelor.silknets.poi.ui.HotCityView;
import com.dalmelor.silknets.poi.ui.HotNoteView;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.travel.activity.Share2ChatActivity;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CountryPoiFragment extends BaseFragment {
    private final static String TAG = "CountryPoiFragment";
    /**
     * Handled below by scrolling the page back to the top. The same value is passed to
     * switchFragment when opening the guide and note pages.
     */
    private static final int SCROLL_TO_TOP = 2;
    @Bind(R.id.scroller_country_poi)
    MyScrollView scrollView;
    @Bind(R.id.txt_country_title)
    TextView txtTitle;
    @Bind(R.id.img_view)
    ImageView imgLine;
    @Bind(R.id.relative_title)
    RelativeLayout relativeTitle;
    @Bind(R.id.btn_country_back)
    ImageView imgBack;
    @Bind(R.id.img_country_share)
    ImageView imgShare;
    @Bind(R.id.linear_country)
    LinearLayout linearCountry;

    ImageView imgShareToChat;
    /**
     * Title-bar opacity, computed in changeTitle as the scroll offset divided by height.
     */
    private float alphaValue;
    /**
     * Scroll distance in pixels at which the title becomes fully opaque. The default of 500 is
     * replaced in initComp by 190dp converted to pixels.
     */
    private float height = 500;
    private String id;//国家ID
    private String title;//国家标题
    private CompositeSubscription mCompositeSubscription;//订阅管理
    private CountryApis mCountryApis = new CountryApis();//国家接口工具类
    private CityApis mCityApis = new CityApis();//城市接口工具类
    private SearchApis mSearchApis = new SearchApis();//搜索接口工具类
    /**
     * Assigned on a background thread inside the zip function and read on the main thread after
     * onCompleted. The list stays null until the requests finish.
     */
    private List<DestinationDetailsBean> countryData;//国家数据
    private List<DestinationDetailsBean> cityData;//城市数据
    private List<SearchResult> noteList;//游记列表
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SCROLL_TO_TOP:
                    scrollView.smoothScrollTo(0, 0);
                    break;
            }
            // Returns false, which reports the message as not handled. Only SCROLL_TO_TOP triggers
            // an action.
            return false;
        }
    });
    private PopupWindow mPopupWindow;
    private PopupWindow mSharePop;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_country, container, false);
            // Must run before any @Bind field is used, because the generated ViewBinder assigns
            // them here.
            ButterKnife.bind(this, mRootView);

            //监听
            imgBack.setOnClickListener(this);
            imgShare.setOnClickListener(this);
            // An empty click listener makes the title bar clickable, so taps on it are consumed
            // and do not reach the scroll content beneath.
            relativeTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //获取传过来的bundle数据并处理
            Bundle bundle = getArguments();
            // The "Id" argument selects the country in every request. "parent" becomes title,
            // which is used as the note search text and is passed on to child pages.
            id = bundle.getString("Id");
            title = bundle.getString("parent");

            //请求数据
            if (NetWorkUtils.isAvailable(mContext)) {
                if (mContext instanceof CountryActivity) {
                    ((CountryActivity) mContext).showLoadingWindow();
                }
                getCountry();
            } else {
                ((CountryActivity) mContext).showErrorWindow();
            }
            // Built ahead of time, so the share icon's click only has to show it.
            initSharePop();

            // For example, at a display density of 2.0, 190dp becomes 380px, so the title reaches
            // full opacity after 380px of scrolling.
            height = DensityUtil.dip2px(mContext, 190);

            //滑动监听
            scrollView.setOnScrollViewListener(new MyScrollView.ScrollViewListener() {
                @Override
                public void onScrollChange(int l, int t, int oldl, int oldt) {
                    changeTitle(t);
                }
            });
        }
        return mRootView;
    }

    /**
     * 滑动事件处理
     */
    private void changeTitle(int currentY) {
        // With height 380, scrolling to 190 gives 0.5, so the title and line are half transparent
        // and the grey icons are shown. At 380 or more the value reaches 1, and the country name
        // and yellow icons are set.
        alphaValue = (float) currentY / height;
        txtTitle.setAlpha(alphaValue);
        imgLine.setAlpha(alphaValue);
        //小于1
        if (alphaValue < 1) {
            // The text is cleared only if it is currently set, and set only if it is currently
            // empty. Icons therefore change once per threshold crossing, not on every scroll
            // event.
            if (!TextUtils.isEmpty(txtTitle.getText())) {
                txtTitle.setText("");
                imgBack.setImageResource(R.drawable.ic_back_grey);
                imgShare.setImageResource(R.mipmap.ic_gray_cycle_share);
            }
        } else {
            //显示Title
            if (TextUtils.isEmpty(txtTitle.getText())) {
                //添加国家标题
                txtTitle.setText(countryData.get(0).cn_title);
                imgBack.setImageResource(R.drawable.ic_back_yellow);
                imgShare.setImageResource(R.drawable.ic_yellow_share);
            }
        }
    }


    /**
     * Sets up the full-screen share popup. Tapping anywhere outside the share button dismisses it.
     * The button requires a login and at least one locally stored trip before it opens the chat
     * share page.
     */
    private void initSharePop() {
        //自定义布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_to_chatgroup, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharePop.dismiss();
            }
        });
        //popupWindow
        mSharePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mSharePop.setTouchable(true);
        mSharePop.setFocusable(false);
        // Returning false lets touches reach the popup content as usual.
        mSharePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 设置必要属性
        mSharePop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));
        mSharePop.setBackgroundDrawable(new BitmapDrawable());
        imgShareToChat = (ImageView) contentView.findViewById(R.id.img_share_to_chatgrounp);
        imgShareToChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG,"click ShareToChat Button");

                // A logged-in user with no trips gets a toast and no share page.
                if(GlobalVariable.isLogined()) {
                    List<Trip> tripList = TravelDBHelper.getUserTrips(mContext);
                    if(tripList == null || tripList.isEmpty()){
                        ToastUtils.ShowInShort(mContext, "请先创建行程");
                    }else {
                        if (((CountryActivity) mContext).mPageManager != null) {
                            // Takes the country data from the fragment cached under this class's
                            // simple name, not from this instance. The cast expects that cached
                            // entry to be a CountryPoiFragment.
                            CountryPoiFragment fragment = (CountryPoiFragment) ((CountryActivity)mContext).mPageManager.getCachedFragment(CountryPoiFragment.class.getSimpleName());
                            List<DestinationDetailsBean> countryDatas = fragment.getCountryData();

                            // Nothing is sent until the country details have loaded.
                            if (countryDatas != null && countryDatas.size() > 0) {
                                Intent chatIntent = new Intent(mContext, Share2ChatActivity.class);
                                DestinationDetailsBean data = countryDatas.get(0);
                                // Share2ChatActivity receives type 6 and the first country entry
                                // under "country".
                                chatIntent.putExtra("type", 6);
                                chatIntent.putExtra("country", data);
                                startActivity(chatIntent);
                            }
                        }
                    }
                }else {
                    AlertView alertView = new AlertView("注意", "请先登陆后再操作", null, new String[]{"取消", "登陆"}, null,
                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Only the second button (index 1) opens LoginActivity. The first
                            // button just closes the alert.
                            if(1 == position) {
                                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                                startActivity(loginIntent);
                            }
                        }
                    });
                    alertView.show();
                }
                // The popup is dismissed after every tap on the share button, whichever branch
                // ran.
                mSharePop.dismiss();

            }
        });
    }

    /**
     * 引导
     */
    public void initGuideWindow() {

        //自定义布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_country, null);
        // Shows a full-screen guide overlay anchored on the title's window. Tapping the overlay
        // stores "share_country_guide" and closes it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //设置背景色
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_wd2));
        //设置PopupWindow点击事件
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareprefUtils.saveBoolea(mContext, "share_country_guide", true);
                mPopupWindow.dismiss();
            }
        });
        //显示PopupWindow
        mPopupWindow.showAtLocation(txtTitle, Gravity.FILL_HORIZONTAL, 0, 0);
        // Stored as soon as the overlay is shown, before the user taps it.
        ShareprefUtils.saveBoolea(mContext, "isEverInCountry", true);

    }

    @Override
    protected void initData(Bundle bundle) {
        // Creates the container that getCountry adds to and onDestroy unsubscribes.
        mCompositeSubscription = new CompositeSubscription();

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_country_back:
                ((CountryActivity) mContext).goBack();
                break;
            case R.id.img_country_share:
                // Shows the share popup over the whole screen, using the title view only to find
                // the window.
                mSharePop.showAtLocation(txtTitle, Gravity.FILL, 0, 0);
                break;
        }
    }


    /**
     * 请求国家数据
     */
    private void getCountry() {
        // Each source subscribes on its own new thread, so the three requests run in parallel.
        Observable<List<DestinationDetailsBean>> listCountry = mCountryApis.
                getCountryDeatails(id).subscribeOn(Schedulers.newThread());
        Observable<List<DestinationDetailsBean>> listHotCity = mCityApis.getHotCity(id, 1, 4).subscribeOn(Schedulers.newThread());
        SearchQuery query = new SearchQuery();
        query.types = new ArrayList<>();
        query.types.add("note");
        // The note search is restricted to the "note" type and uses the country title as the query
        // text.
        query.searchQuery = title;
        Observable<List<SearchResult>> listNote = mSearchApis.search(1, 5, query)
                .subscribeOn(Schedulers.newThread());
        // zip waits for all three results and passes them to call. call only stores the lists and
        // returns null, so onNext has nothing to use and the UI is built in onCompleted. An error
        // from any source skips the page build and goes to onError instead.
        Subscription subscribe = Observable.zip(listCountry, listHotCity, listNote, new Func3<List<DestinationDetailsBean>, List<DestinationDetailsBean>, List<SearchResult>, Object>() {
            @Override
            public Object call(List<DestinationDetailsBean> DestinationDetailsBeens,
                               List<DestinationDetailsBean> DestinationDetailsBeen,
                               List<SearchResult> searchResults) {
                countryData = DestinationDetailsBeens;
                cityData = DestinationDetailsBeen;
                noteList = searchResults;
                return null;
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                     //设置数据
                        flashUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the page is hidden, the loading window is dismissed and the
                        // host's error window is shown.
                        mRootView.setVisibility(View.GONE);
                        ((CountryActivity) mContext).dismissLoadingWindow();
                        ((CountryActivity) mContext).showErrorWindow();
                    }

                    @Override
                    public void onNext(Object obj) {
                    }
                });
        // Tracked so onDestroy can stop delivery of pending results.
        mCompositeSubscription.add(subscribe);

    }

    /**
     * 根据国家数据设置UI
     */
    private void flashUI() {
        // The page is built only when at least one country entry arrived. Sections appear in the
        // order they are added: header, guide, cities, notes. The city and note sections are each
        // added only when their list is non-empty.
        if (countryData != null && countryData.size() > 0) {
            CountryHeadView headView = new CountryHeadView(mContext);
            headView.setCountryData(mContext, countryData);
            linearCountry.addView(headView);

            //攻略
            GuideView guideView = new GuideView(mContext);
            linearCountry.addView(guideView);

            //添加攻略监听
            guideView.setGuideClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guide page reads the "Id" and "title" keys, as CountryGuideFragment does
                    // in initComp and getGuide.
                    Bundle guideBundle = new Bundle();
                    guideBundle.putString("Id", id);
                    guideBundle.putString("title", title);
                    ((CountryActivity) mContext).mPageManager.switchFragment(CountryGuideFragment.class, guideBundle, SCROLL_TO_TOP);
                }
            });

            //热门城市
            if (cityData != null && cityData.size() > 0) {
                HotCityView hotCityView = new HotCityView(mContext);
                hotCityView.setHotCityData(mContext, cityData);
                // Hands the country id, title and page manager to the city view, which uses them
                // to open city pages.
                hotCityView.switch2HotCity(id, title, ((CountryActivity) mContext).mPageManager);
                linearCountry.addView(hotCityView);
            }
            //游记
            if (noteList != null && noteList.size() > 0) {
                HotNoteView hotNoteView = new HotNoteView(mContext);
                hotNoteView.setNoteData(mContext, noteList);
                linearCountry.addView(hotNoteView);
                //游记更多按钮事件
                hotNoteView.setMoreClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", id);
                        // The note list page receives the title under "keyword", not "title".
                        bundle.putString("keyword", title);
                        ((CountryActivity) mContext).mPageManager.switchFragment(TravelNoteListInCountryFragment.class, bundle, SCROLL_TO_TOP);
                    }
                });
            }
            if ((!ShareprefUtils.getBoolean(mContext, "isEverInCountry")) &&
                    (!ShareprefUtils.getBoolean(mContext, "share_country_guide"))) {
            }
            ((CountryActivity) mContext).dismissLoadingWindow();
            // Scrolls the rebuilt page back to the top through the handler 50 ms after the
            // sections are added.
            handler.sendEmptyMessageDelayed(SCROLL_TO_TOP, 50);
        } else
        {
            //没有国家数据则隐藏页面并显示错误页
            mRootView.setVisibility(View.GONE);
            ((CountryActivity) mContext).dismissLoadingWindow();
            ((CountryActivity) mContext).showErrorWindow();
        }
    }

    /**
     * Read by the share button through the cached fragment. Returns null until the zip has
     * completed.
     */
    public List<DestinationDetailsBean> getCountryData() {
        return countryData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initData never ran. Unsubscribing stops any pending
        // request from delivering to a destroyed view.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
