/*
 * Lets the user choose a city in one of two ways. The first is two fragment pages (China and
 * global) in a pager that the radio group switches between. The second is a search list filled by
 * GlobalSearchManager through the GlobalCityCallback methods. initComp registers the radio
 * listener, then builds the pager, search adapter and item handling in initTable, and then wires
 * the search box. The intent extras isFromTravel and isBegin decide whether feedBack dispatches
 * the chosen city as a TravelAction or returns it as the activity result. The back key closes the
 * global page's drawer first, then the search list, and only then falls through to the default
 * handling.
 */
package com.dalmelor.silknets.common.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.dispatcher.Dispatcher;
import com.dalmelor.silknets.common.picker.adapter.CityPagerAdatper;
import com.dalmelor.silknets.common.picker.adapter.GlobalSearchAdapter;
import com.dalmelor.silknets.common.picker.model.CityInfoBean;
import com.dalmelor.silknets.common.picker.model.GlobalCItyManager;
import com.dalmelor.silknets.common.picker.model.GlobalSearchManager;
import com.dalmelor.silknets.common.ui.NoScrollViewPager;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.actions.TravelAction;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.bean.City;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class GlobalCityPickerActivity extends BaseActivity implements GlobalCItyManager.GlobalCityCallback {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @Bind(R.id.global_city_fl)
    NoScrollViewPager globalCityFl;
    @Bind(R.id.listview_search_result)
    ListView listviewSearchResult;
    @Bind(R.id.global_city_shadow)
    View globalCityShadow;
    @Bind(R.id.city_picker_left_rbtn)
    RadioButton cityPickerLeftRbtn;
    @Bind(R.id.city_picker_right_rbtn)
    RadioButton cityPickerRightRbtn;
    @Bind(R.id.city_picker_rg)
    RadioGroup cityPickerRg;
    /**
     * These are the extra keys under which feedBack returns country, city title and city id to the
     * caller.
     */
    public static final String SELECTED_COUNTRY = "mCountry";
    public static final String SELECTED_CITY = "mCity";
    public static final String SELECTED_CITY_ID = "mCity_id";
    /**
     * Passed as the resultCode to setResult, so a caller must compare against 3 rather than
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 3;
    /**
     * Index of the visible pager page, where 0 is China and 1 is global. onPageSelected keeps it
     * current, and onKeyDown reads it to decide whether the drawer may be open.
     */
    private int mViewIndex = 0;
    private InputMethodManager mInputManager;
    private boolean isFromTravel;
    /**
     * When true, a travel selection is saved as the start city; when false, it is saved as the end
     * city.
     */
    private boolean isBegin;
    GlobalSearchManager globalSearchManager;
    GlobalCityFragment globalCityFragment;
    ChinaFragment chinaFragment;
    CompositeSubscription mCompositeSubscription;
    private List<CityInfoBean> searchList;
    private GlobalSearchAdapter searchAdapter;
    private Dispatcher mDispatcher;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_global_city_picker;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // The left button selects page 0, and any other checked id selects page 1.
        cityPickerRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == cityPickerLeftRbtn.getId()) {
                    globalCityFl.setCurrentItem(0);
                } else {
                    globalCityFl.setCurrentItem(1);
                }
            }
        });

        initTable();
        initSearchView();
    }

    private void initTable() {
        if (isFromTravel) {
            mDispatcher = Dispatcher.getInstance();
        }
        initData(getIntent());
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        chinaFragment = new ChinaFragment();
        globalCityFragment = new GlobalCityFragment();
        fragments.add(chinaFragment);
        fragments.add(globalCityFragment);
        CityPagerAdatper mAdapter = new CityPagerAdatper(getSupportFragmentManager(), fragments);
        globalCityFl.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // between them.
        globalCityFl.setOffscreenPageLimit(1);
        mCompositeSubscription = new CompositeSubscription();
        // The activity is passed both as context and as the result callback, and the manager's
        // subscriptions are collected in mCompositeSubscription.
        globalSearchManager = new GlobalSearchManager(this, mCompositeSubscription, this);
        globalCityFl.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        searchList = new ArrayList<CityInfoBean>();
        // The adapter starts with the empty searchList, and onSuccess later swaps in new data.
        searchAdapter = new GlobalSearchAdapter(this, searchList);
        listviewSearchResult.setAdapter(searchAdapter);
        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击赋值操作，判断国家还是城市(普通)
                if (position >= 0 && position < searchList.size()) {
                    CityInfoBean cityInfoBean = searchList.get(position);
                    // A result with at least one path is treated as a city and returned at once,
                    // with its first path passed as the country. A result with no path is treated
                    // as a country, and the matching page is opened instead.
                    if (cityInfoBean.getPaths() != null && cityInfoBean.getPaths().size() > 0) {
                        feedBack(cityInfoBean.getPaths().get(0), cityInfoBean.getCn_title(), cityInfoBean.getId());
                    } else {
                        if (cityInfoBean.getCn_title().equals("中国")) {
                            // 选中中国
                            globalCityFl.setCurrentItem(0);
                        } else {
                            // 选中其它国家
                            globalCityFl.setCurrentItem(1);
                            // The global fragment is told which country to show, using the
                            // result's id and title.
                            globalCityFragment.selectedCountry(cityInfoBean.getId(), cityInfoBean.getCn_title());
                        }
                        // The search box now shows the chosen country, and the text watcher makes
                        // the clear icon visible.
                        etSearch.setText(cityInfoBean.getCn_title());
                    }
                }
                // The list is hidden after every click, including one whose position failed the
                // range check.
                listviewSearchResult.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        // Both flags default to false, so an intent without extras returns the choice through
        // setResult and, on the travel path, would save an end city.
        isBegin = intent.getBooleanExtra("isBegin", false);
        isFromTravel = intent.getBooleanExtra("isFromTravel", false);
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

    private void hideKeyboardIfShown() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method is active and a focused view with a
        // window token exists.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initSearchView() {
        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query. An empty box shows a toast instead.
                // Text made only of spaces passes this check and is sent as an empty string,
                // because searchCountryAndCityResult trims it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = etSearch.getText().toString().toString();
                    if (TextUtils.isEmpty(searchValue)) {
                        ToastUtils.ShowInShort(GlobalCityPickerActivity.this, "请输入查询内容");
                    } else {
                        // 调用查询接口
                        searchCountryAndCityResult();
                    }
                }
                // The keyboard is hidden for every editor action. Returning false leaves the
                // action to the default handling as well.
                mInputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds at least one character, so
                // clearing the text hides it again.
                if (s.length() > 0) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * When isFromTravel is set, isBegin picks SaveStartCity or SaveEndCity and mCountry is dropped.
     * Otherwise all three values go back through setResult with RESULT_CODE 3 under the SELECTED_
     * keys. Both paths finish the activity.
     */
    public void feedBack(String mCountry, String mCity, String mCityId) {
        if (isFromTravel) {
            if (isBegin) {
                City city = new City();
                city.setId(mCityId);
                city.setCnTitle(mCity);
                // The dispatched City carries only the id and Chinese title.
                mDispatcher.dispatch(new TravelAction(TravelActionType.SaveStartCity,
                        city));
            } else {
                City city = new City();
                city.setId(mCityId);
                city.setCnTitle(mCity);
                mDispatcher.dispatch(new TravelAction(TravelActionType.SaveEndCity,
                        city));
            }
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra(SELECTED_COUNTRY, mCountry);
            data.putExtra(SELECTED_CITY, mCity);
            data.putExtra(SELECTED_CITY_ID, mCityId);
            setResult(RESULT_CODE, data);
            finish();

        }
    }

    private void searchCountryAndCityResult() {
        // The progress dialog shown here is dismissed in onSuccess or in onError.
        DialogUtil.showProgess(this);
        globalSearchManager.searchCityAndCountry(etSearch.getText().toString().trim());
    }

    @OnClick({R.id.back})
    public void finishActivity(View v) {
        // mInputManager stays null until initSearchView has run, so the keyboard is hidden only
        // after that.
        if (mInputManager != null) {
            mInputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        finish();
    }

    @OnClick(R.id.iv_search_clear)
    public void clearSearch(View view) {
        clearSear();
    }

    @Override
    public void onSuccess(int dataType, List<CityInfoBean> beanList) {
        DialogUtil.dismissProgess();
        if (beanList != null && beanList.size() > 0) {
            searchList.clear();
            // searchList is pointed at the new list, so later item clicks index into the same data
            // handed to the adapter.
            searchList = beanList;
            listviewSearchResult.setVisibility(View.VISIBLE);
            searchAdapter.onNotyfyNewData(searchList);
            // This scrolls the list back to its first result after each new search.
            listviewSearchResult.setSelection(0);
        } else {
            Toast.makeText(this, getResources().getString(R.string.city_no_search_result),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // On failure only the progress dialog is removed; the list and search box are left
        // unchanged and no message is shown.
        DialogUtil.dismissProgess();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewIndex == 1 && globalCityFragment != null && globalCityFragment.isDrawerOpen()) {
                globalCityFragment.closeDrawer();
            } else {
                if (listviewSearchResult != null && listviewSearchResult.getVisibility() == View.VISIBLE) {
                    clearSear();
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Emptying the text also hides the clear icon through the text watcher. searchList itself is
     * not cleared.
     */
    public void clearSear() {
        etSearch.setText("");
        listviewSearchResult.setVisibility(View.GONE);
    }

}
