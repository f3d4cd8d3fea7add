/*
 * Lets the user pick cities and hands them on, either to a new-trip result screen or back to the
 * caller as an updated trip. initData reads a status bit set from the intent and, when adding to a
 * trip, preloads mHasSelectedCities with that trip's cities. initComp then shows the hot-city
 * fragment, wires the bottom strip of selected cities and subscribes to RxBus. City events add to
 * the selection and Boolean events open or close the search field. Delete buttons on the strip
 * remove cities and post a SelectedCity, and the confirm button reads mStatus to choose where the
 * result goes.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.common.apis.CityApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.ui.HorizontalListView;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.SelectedCity;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.fragment.TravelHotCityFragment;
import com.dalmelor.silknets.travel.fragment.TravelSearchCityFragment;
import com.dalmelor.silknets.travel.interfaces.OperateMode;
import com.dalmelor.silknets.travel.utils.TripHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen for picking cities, either to start a new trip or to add cities to an existing one.
 * mStatus is a bit set of OperateMode values read from the intent: exactly CreatedTrip means a new
 * trip, the AddNewCity bit means editing the trip passed in.
 */
public class TravelSelectCityActivity extends BaseActivity {
    /**
     * Hosts fragments in select_city_view. It is created in initComp, and goBack, search and the
     * Boolean subscriber all call it.
     */
    public PageManager mPageManager;
    /**
     * The shared selection. initData fills it, City events append to it, the strip's delete button
     * shortens it and the confirm listener reads it.
     */
    public List<City> mHasSelectedCities = new ArrayList<City>();
    BottomCityAdapter bottomCityAdapter;
    @Bind(R.id.edit_title_select_city)
    EditText editTitleSelectCity;
    @Bind(R.id.txt_select_country_ok)
    TextView txtSelectCountryOk;
    @Bind(R.id.relative_selected_country_topbar)
    RelativeLayout relativeSelectedCountryTopbar;
    @Bind(R.id.hlist_city_number_tv)
    TextView hlistCityNumberTv;
    @Bind(R.id.hlist_country_bottom_city)
    HorizontalListView hlistCountryBottomCity;
    @Bind(R.id.select_city_view)
    RelativeLayout selectCityView;
    @Bind(R.id.hlist_city_rl)
    RelativeLayout hlistCityRl;
    @Bind(R.id.img_search_cancel)
    ImageView imgSearchCancel;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    private InputMethodManager mInputManager;
    private CityApis mCityApis = new CityApis();
    /**
     * This listener is attached to the confirm text only while the selection is non-empty. When
     * mStatus matches neither branch, a click does nothing.
     */
    View.OnClickListener creatTravelResuleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Exactly CreatedTrip is the new-trip flow. OR-ing with CreatedTrip leaves it as is, so
            // the result screen receives CreatedTrip and every selected city.
            if (mStatus == OperateMode.CreatedTrip) {
                int status = mStatus | OperateMode.CreatedTrip;
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putSerializable("city", (Serializable) mHasSelectedCities);
                Intent intent = new Intent(TravelSelectCityActivity.this, TravelResultActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
                finish();
            } else if ((mStatus & OperateMode.AddNewCity) == OperateMode.AddNewCity) {
                // CollectionUtils.subtract keeps the selected cities that are not already in the
                // trip, matching by equals and counting duplicates: selected [A, B, C] against
                // trip cities [A, B] gives [C]. Trip cities the user deselected are absent from
                // the result, so this branch only ever adds cities.
                List<City> newCities = (List<City>) CollectionUtils.subtract(mHasSelectedCities, TripHelper.getTripCity(mTrip));
                List<CityTripBean> cityTripBeans = new ArrayList<>();
                if (ListUtils.NotEmpty(newCities)) {
                    for (City mCity : newCities) {
                        CityTripBean cityTripBean = new CityTripBean();
                        cityTripBean.setCity(mCity);
                        List<DayInTrip> dayInTrips = new ArrayList<>();
                        // Each newly added city starts with two empty days.
                        for (int i = 0; i < 2; i++) {
                            DayInTrip newDayInTrip = new DayInTrip();
                            dayInTrips.add(newDayInTrip);
                        }
                        cityTripBean.setDaytrips(dayInTrips);
                        cityTripBeans.add(cityTripBean);
                    }
                    addCity2Trip(cityTripBeans);
                } else {
                    // No city is new, so the trip goes back as it came, under result code 17, the
                    // same code addCity2Trip uses.
                    int status = mStatus | OperateMode.AddNewCity;
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", status);
                    bundle.putSerializable("trip", mTrip);
                    Intent intent = new Intent(TravelSelectCityActivity.this, TravelResultActivity.class);
                    intent.putExtra("data", bundle);
                    setResult(17, intent);
                    finish();
                }
            }

        }
    };
    /**
     * Set only in initData, when the AddNewCity bit is present and the bundle holds a trip;
     * otherwise it stays null.
     */
    private Trip mTrip;
    private CompositeSubscription mComposiSub;
    /**
     * Starts at 0 and is OR-ed with the intent's status, so after initData it equals that status.
     */
    private int mStatus;

    public List<City> getHasSelectedCities() {
        return mHasSelectedCities;
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_travlel_select_city;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText("选择城市");
        mPageManager = new PageManager(this, R.id.select_city_view);
        // initData runs before the adapter is built and before the size check below. That way a
        // trip's cities appear in the strip, and confirm is enabled, when the screen opens.
        initData(getIntent());
        Bundle bundle = new Bundle();
        mPageManager.switchFragment(TravelHotCityFragment.class, bundle, 2);
        bottomCityAdapter = new BottomCityAdapter(this, mHasSelectedCities);
        hlistCountryBottomCity.setAdapter(bottomCityAdapter);
        // Subscribing comes after the adapter exists, because the City subscriber calls
        // bottomCityAdapter.
        registRxBus();
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        editTitleSelectCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Blank text, after trimming, shows a toast
                // instead. Otherwise the text is posted on RxBus as a String for whichever
                // subscriber handles strings.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = editTitleSelectCity.getText().toString().trim();
                    if (TextUtils.isEmpty(searchValue)) {
                        ToastUtils.ShowInShort(TravelSelectCityActivity.this, "请输入查询内容");
                    } else {
                        RxBus.getDefault().post(editTitleSelectCity.getText().toString().toString());
                    }
                }
                // 强制关闭键盘
                mInputManager.hideSoftInputFromWindow(editTitleSelectCity.getWindowToken(), 0);
                // The keyboard is hidden for every editor action. Returning false leaves the
                // action to the default handling as well.
                return false;
            }
        });
        editTitleSelectCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the cancel icon tracks whether the field holds text.
                showEditDeleteIcon();
            }
        });
        llBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Applies the same visibility and listener rules as the City subscriber, once, to cover
        // cities preloaded from a trip.
        if (mHasSelectedCities.size() > 0) {
            hlistCityRl.setVisibility(View.VISIBLE);
            txtSelectCountryOk.setOnClickListener(creatTravelResuleListener);
            txtSelectCountryOk.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            hlistCityRl.setVisibility(View.GONE);
            txtSelectCountryOk.setOnClickListener(null);
            txtSelectCountryOk.setTextColor(getResources().getColor(R.color.colorWhiteTran));
        }
        imgSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTitleSelectCity.setText("");
                showEditDeleteIcon();
            }
        });
    }

    /**
     * 是否显示删除icon
     */
    private void showEditDeleteIcon() {
        // Goes through isBlank, so text that reads null also hides the icon.
        if (!isBlank(editTitleSelectCity.getText().toString())) {
            imgSearchCancel.setVisibility(View.VISIBLE);
        } else {
            imgSearchCancel.setVisibility(View.GONE);
        }
    }

    /**
     * 判断字符串是否为空或"null";
     */
    public boolean isBlank(String str) {
        // Trims before comparing: " NULL " trims to "NULL" and matches ignoring case, giving true;
        // "a" gives false.
        return (str == null || str.trim().equals("") || str.trim().equalsIgnoreCase("null"));
    }

    /**
     * Performs the same steps as a true Boolean event on the bus.
     */
    public void search() {
        editTitleSelectCity.setVisibility(View.VISIBLE);
        editTitleSelectCity.setText("");
        Fragment showFragment = mPageManager.getShowFragment();
        // The search fragment is switched in only when it is not already showing.
        if (!(showFragment instanceof TravelSearchCityFragment)) {
            mPageManager.switchFragment(TravelSearchCityFragment.class, null, 1);
        }
        // The field is made focusable before requestFocus, because Android ignores focus requests
        // on a view that cannot take focus.
        editTitleSelectCity.setFocusable(true);
        editTitleSelectCity.setFocusableInTouchMode(true);
        editTitleSelectCity.requestFocus();
        mInputManager.showSoftInput(editTitleSelectCity, 0);
    }

    /**
     * Unlike a false Boolean event, this leaves the cancel icon as it is.
     */
    public void unsearch() {
        mInputManager.hideSoftInputFromWindow(editTitleSelectCity.getWindowToken(), 0);
        editTitleSelectCity.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Intent intent) {
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            // The bit test below passes whenever AddNewCity is among the bits, even alongside
            // others.
            mStatus = mStatus | bundle.getInt("status");
            if ((mStatus & OperateMode.AddNewCity) == OperateMode.AddNewCity) {
                Trip trip = (Trip) bundle.getSerializable("trip");
                if (trip != null) {
                    mTrip = trip;
                    // Clearing before addAll makes a repeated call replace the list rather than
                    // append to it.
                    mHasSelectedCities.clear();
                    mHasSelectedCities.addAll(TripHelper.getTripCity(this.mTrip));
                }
            }
        }
    }

    @Override
    protected void receiveData(Intent data) {

    }

    @Override
    protected void restoreData(Intent savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields through TravelSelectCityActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * The null check skips the call before views are bound. This method changes only clickability
     * and colour; the click listener stays as it was.
     */
    public void enableBtnConfirm(boolean enable) {
        if (txtSelectCountryOk != null) {
            if (enable) {
                txtSelectCountryOk.setClickable(true);
                txtSelectCountryOk.setTextColor(this.getResources().getColor(R.color.colorWhite));
            } else {
                txtSelectCountryOk.setClickable(false);
                txtSelectCountryOk.setTextColor(this.getResources().getColor(R.color.colorWhiteTran));
            }
        }
    }

    public void goBack() {
        // Posting false reaches this activity's own Boolean subscriber, which closes the search
        // field and keyboard.
        RxBus.getDefault().post(false);
        mPageManager.getShowFragment();
        boolean isBack = mPageManager.goBack(null);
        // When PageManager.goBack reports false, the fragment stack is cleared and the activity
        // finishes.
        if (!isBack) {
            mPageManager.clearStack();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the top-bar back layout.
        goBack();
    }

    private void registRxBus() {
        // Both subscriptions go into one CompositeSubscription so that onDestroy can cancel them
        // together. Events are routed by their class, City or Boolean.
        mComposiSub = new CompositeSubscription();
        Subscription subscription = RxBus.getDefault().toObserverable(City.class)
                .subscribe(new Subscriber<City>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(City city) {
                        // The city is added before the count text and the visibility check read
                        // the list size.
                        bottomCityAdapter.setCity(city);
                        hlistCityNumberTv.setText("已选择（" + mHasSelectedCities.size() + "）");
                        if (mHasSelectedCities.size() > 0) {
                            hlistCityRl.setVisibility(View.VISIBLE);
                            txtSelectCountryOk.setOnClickListener(creatTravelResuleListener);
                            txtSelectCountryOk.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            hlistCityRl.setVisibility(View.GONE);
                            txtSelectCountryOk.setOnClickListener(null);
                            txtSelectCountryOk.setTextColor(getResources().getColor(R.color.colorWhiteTran));
                        }
                    }
                });
        Subscription subscription2 = RxBus.getDefault().toObserverable(Boolean.class)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isSearch) {
                        // true opens the search field and fragment; false closes the field, hides
                        // the cancel icon and drops the keyboard.
                        if (isSearch) {
                            editTitleSelectCity.setVisibility(View.VISIBLE);
                            editTitleSelectCity.setText("");
                            Fragment showFragment = mPageManager
                                    .getShowFragment();
                            if (!(showFragment instanceof TravelSearchCityFragment)) {
                                mPageManager.switchFragment(TravelSearchCityFragment.class, null, 1);
                            }
                            editTitleSelectCity.setFocusable(true);
                            editTitleSelectCity.setFocusableInTouchMode(true);
                            editTitleSelectCity.requestFocus();
                            mInputManager.showSoftInput(editTitleSelectCity, 0);
                        } else {
                            // 强制关闭键盘
                            mInputManager.hideSoftInputFromWindow(editTitleSelectCity.getWindowToken(), 0);
                            editTitleSelectCity.setVisibility(View.GONE);
                            imgSearchCancel.setVisibility(View.GONE);
                        }
                    }
                });
        mComposiSub.add(subscription);
        mComposiSub.add(subscription2);
    }

    /**
     * Appends the new city beans to mTrip, then calls setDayInTripTime on the whole trip once the
     * new days exist. The updated trip goes back under result code 17, with the AddNewCity bit set
     * in the status.
     */
    private void addCity2Trip(List<CityTripBean> cities) {
        TripHelper.addCity2NewTrip(mTrip, cities);
        TripHelper.setDayInTripTime(mTrip);
        Bundle bundle = new Bundle();
        int status = mStatus | OperateMode.AddNewCity;
        bundle.putInt("status", status);
        bundle.putSerializable("trip", mTrip);
        Intent intent = new Intent(TravelSelectCityActivity.this, TravelResultActivity.class);
        intent.putExtra("data", bundle);
        setResult(17, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops bus events from reaching this activity's views after destroy. The
        // check avoids unsubscribing twice.
        if (!mComposiSub.isUnsubscribed()) {
            mComposiSub.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Holds one row's views and is kept in the row's tag, so reused rows skip findViewById.
     */
    private static class ViewHolderCity {
        public TextView txtCityName;
        public ImageView imgDelete;
    }

    /**
     * An inner class, so it can reach mHasSelectedCities and the activity's views directly.
     */
    class BottomCityAdapter extends SiluBaseAdapter<City> {
        public BottomCityAdapter(Context context, List<City> mList) {
            super(context, mList);
        }

        private void setCity(City city) {
            // Adds to the activity's list, then refreshes through the bottomCityAdapter field,
            // which is this same adapter once initComp has assigned it.
            mHasSelectedCities.add(city);
            bottomCityAdapter.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 城市列表
            final ViewHolderCity viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolderCity();
                convertView = View.inflate(mContext, R.layout.item_travel_module_bottom_city, null);
                viewHolder.txtCityName = (TextView) convertView.findViewById(R.id.txt_bottom_city_name);
                viewHolder.imgDelete = (ImageView) convertView.findViewById(R.id.img_bottom_delete_city);
                // The listener is created once per new row. It reads the row position from the
                // button's tag at click time.
                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) v.getTag();
                        if (!mHasSelectedCities.isEmpty()) {
                            City info = mHasSelectedCities.get(pos);
                            for (int i = 0; i < mHasSelectedCities.size(); i++) {
                                City city = mHasSelectedCities.get(i);
                                // Matching is by cnTitle, so the first city with the tapped city's
                                // title is removed: with [Paris, Rome, Paris], tapping index 2
                                // removes index 0. The break limits each click to one removal. The
                                // posted SelectedCity carries the remaining list so that
                                // subscribers elsewhere can update.
                                if (city.getCnTitle().equals(info.getCnTitle())) {
                                    mHasSelectedCities.remove(city);
                                    SelectedCity selectedCity = new SelectedCity();
                                    selectedCity.setCityList(mHasSelectedCities);
                                    if (mHasSelectedCities.size() == 0) {
                                        hlistCityRl.setVisibility(View.GONE);
                                        txtSelectCountryOk.setOnClickListener(null);
                                        txtSelectCountryOk.setTextColor(getResources().getColor(R.color.colorWhiteTran));
                                    }
                                    RxBus.getDefault().post(selectedCity);
                                    break;
                                }
                            }
                        }
                        // Once the list is empty, the confirm button is also made unclickable, on
                        // top of the listener cleared above.
                        if (mHasSelectedCities.isEmpty()) {
                            enableBtnConfirm(false);
                        }
                        bottomCityAdapter.notifyDataSetChanged();
                    }
                });
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderCity) convertView.getTag();
            }
            // 每次绑定都更新位置，复用的视图才不会删错城市
            viewHolder.imgDelete.setTag(position);
            // Row data comes from the base adapter's mList, indexed by the position this row is
            // bound to.
            City city = mList.get(position);
            viewHolder.txtCityName.setText(city.getCnTitle());
            return convertView;
        }
    }
}
