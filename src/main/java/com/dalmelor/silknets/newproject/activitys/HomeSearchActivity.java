/*
 * Search screen that starts on a fixed panel of hot destination tags and queries HomeSearchApi for
 * a keyword. The reply is shown either as four result groups in a RecyclerView or as a no-data
 * panel. A query starts from the keyboard's search action or from a tag click. Both go to search,
 * which fetches on a new thread and parses the JSON on the main thread. It then toggles
 * hotSearchLl, searchResultRv and resultNoDataLl so that one panel shows. Clearing the text
 * switches back to the tags, and every search subscription is collected in mCompositeSubscription.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.ui.TagSearchCloudView;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.newproject.adapter.HomeSearchAdapter;
import com.dalmelor.silknets.newproject.api.HomeSearchApi;
import com.dalmelor.silknets.newproject.bean.SearchFoodBean;
import com.dalmelor.silknets.newproject.bean.SearchHotelBean;
import com.dalmelor.silknets.newproject.bean.SearchLocationBean;
import com.dalmelor.silknets.newproject.bean.SearchPoiBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeSearchActivity extends BaseActivity {

    @Bind(R.id.edit_search_input)
    EditText editSearchInput;
    @Bind(R.id.img_search_cancel)
    ImageView imgSearchCancel;
    @Bind(R.id.txt_cancel_search)
    TextView txtCancelSearch;
    @Bind(R.id.linear_topbar_search)
    LinearLayout linearTopbarSearch;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.hot_search_name_tv)
    TextView hotSearchNameTv;
    @Bind(R.id.hot_search_tag)
    TagSearchCloudView hotSearchTag;
    @Bind(R.id.result_no_data_ll)
    LinearLayout resultNoDataLl;
    @Bind(R.id.search_result_rv)
    RecyclerView searchResultRv;
    @Bind(R.id.hot_search_ll)
    LinearLayout hotSearchLl;
    @Bind(R.id.seach_layout)
    LinearLayout seachLayout;

    /**
     * Hot tags in display order; a tag click reads back by position, so index N is the Nth name
     * added. Names added twice show as two separate tags.
     */
    List<String> list = new ArrayList<>();
    /**
     * The adapter is built with these empty lists; each search later replaces these references
     * with newly parsed lists rather than filling them.
     */
    List<SearchLocationBean> searchLocationBeans = new ArrayList<>();
    List<SearchFoodBean> searchFoodBeans = new ArrayList<>();
    List<SearchPoiBean> searchPoiBeans = new ArrayList<>();
    List<SearchHotelBean> searchHotelBeans = new ArrayList<>();
    /**
     * Never reassigned, so the adapter is built with this empty value.
     */
    String keyword = "";
    private HomeSearchAdapter homeSearchAdapter;
    private LinearLayoutManager linearLayoutManager;
    private HomeSearchApi homeSearchApi;
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initData(Intent intent) {

    }

    /**
     * Sets up the screen: the API and subscription holder, the delayed keyboard, the tags, every
     * listener and the result list. homeSearchApi and mCompositeSubscription are created first
     * because a tag click or keyboard action calls search, which uses both.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        homeSearchApi = new HomeSearchApi();
        mCompositeSubscription = new CompositeSubscription();
        // 自动弹出键盘
        Timer timer = new Timer();
        // Runs once, 500 ms later, on the Timer's own background thread rather than the main
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        editSearchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editSearchInput, 0);
            }
        }, 500);

        list.add("香港");
        list.add("澳门");
        list.add("台北");
        list.add("成都");
        list.add("重庆");
        list.add("京都");
        list.add("首尔");
        list.add("吉隆坡");
        list.add("曼谷");
        list.add("清迈");
        list.add("巴黎");
        list.add("巴厘岛");
        list.add("马尔代夫");
        list.add("拉斯维加斯");
        list.add("日内瓦");
        list.add("巴黎");
        list.add("米兰");
        list.add("悉尼");
        list.add("纽约");
        list.add("洛杉矶");
        list.add("拉斯维加斯");
        // setTags gets this same list, so positions passed to onTagClick index straight into it.
        hotSearchTag.setTags(list);
        imgSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which hides this icon and brings the hot-tag
                // panel back.
                editSearchInput.setText("");
            }
        });
        hotSearchTag.setOnTagClickListener(new TagSearchCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The search starts before the text is set. The later setText fires
                // afterTextChanged, which sees non-empty text and leaves the panels alone. Unlike
                // the keyboard path, hotSearchLl stays visible until a reply arrives, and stays
                // visible if the request fails.
                search(list.get(position));
                editSearchInput.setText(list.get(position));
                // Puts the cursor after the last character, e.g. at 2 for 曼谷.
                editSearchInput.setSelection(list.get(position).length());
                hideSoftKeyboard();
            }
        });
        editSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query; any other editor action just hides the
                // keyboard. Returning false leaves the action unconsumed, so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = editSearchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(searchValue)) {
                        ToastUtils.ShowInShort(HomeSearchActivity.this, "请输入查询内容");
                    } else {
                        hotSearchLl.setVisibility(View.GONE);
                        search(editSearchInput.getText().toString().trim());
                    }
                }
                hideSoftKeyboard();
                return false;
            }
        });
        editSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including the setText calls from the tag and clear
                // handlers.
                showEditDeleteIcon();
                // Whitespace-only text counts as empty here. The view goes back to the hot tags,
                // but the adapter keeps its last results until the next search.
                if (TextUtils.isEmpty(editSearchInput.getText().toString().trim())) {
                    searchResultRv.setVisibility(View.GONE);
                    hotSearchLl.setVisibility(View.VISIBLE);
                    resultNoDataLl.setVisibility(View.GONE);
                }
            }
        });


        // 监听 按钮点击
        txtCancelSearch.setOnClickListener(this);


        // Kept as a field because scroll2Position asks it for the visible item range.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchResultRv.setLayoutManager(linearLayoutManager);
        // Results never reach the adapter through these list references; they arrive later through
        // setSearchList.
        homeSearchAdapter = new HomeSearchAdapter(this, searchLocationBeans, searchFoodBeans, searchPoiBeans, searchHotelBeans,keyword);
        searchResultRv.setAdapter(homeSearchAdapter);


        // Taps on the outer layout reach onClick, which only hides the keyboard.
        seachLayout.setOnClickListener(this);
    }

    /**
     * Shows a progress dialog, fetches on a fresh thread and handles the reply on the main thread.
     * onCompleted or onError dismisses the dialog. Searches are not cancelled when a new one
     * starts, so several can be in flight, and each reply resets the panels as it arrives.
     */
    private void search(String keyword) {
        DialogUtil.showProgess(this);
        Subscription subscribe = homeSearchApi.homeSearch(keyword).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        ToastUtils.ShowInShort(HomeSearchActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            JSONObject jsonObject = JSONUtils.getJsonObject(json);
                            // The code is read from the raw string, while the arrays come from the
                            // parsed object. Any code other than 200 shows the error toast and
                            // leaves the panels as they were.
                            if (JSONUtils.getInt(json, "code") == 200) {
                                // If the data object or any of the four arrays is missing,
                                // org.json throws. The catch below then shows the same error
                                // toast.
                                searchLocationBeans = JSONUtils.JsonArray2List(jsonObject.getJSONObject("data").getJSONArray("location"), SearchLocationBean.class);
                                searchFoodBeans = JSONUtils.JsonArray2List(jsonObject.getJSONObject("data").getJSONArray("food"), SearchFoodBean.class);
                                searchPoiBeans = JSONUtils.JsonArray2List(jsonObject.getJSONObject("data").getJSONArray("poi"), SearchPoiBean.class);
                                searchHotelBeans = JSONUtils.JsonArray2List(jsonObject.getJSONObject("data").getJSONArray("hotel"), SearchHotelBean.class);

                                // The no-data panel shows only when all four groups are empty; a
                                // single hit in any group shows the result list.
                                if (ListUtils.isEmpty(searchLocationBeans) && ListUtils.isEmpty(searchFoodBeans) && ListUtils.isEmpty(searchPoiBeans)
                                        && ListUtils.isEmpty(searchHotelBeans)) {
                                    resultNoDataLl.setVisibility(View.VISIBLE);
                                    searchResultRv.setVisibility(View.GONE);
                                    hotSearchLl.setVisibility(View.GONE);
                                } else {
                                    // keyword resolves to search's parameter, which shadows the
                                    // field, so the adapter gets the term just searched.
                                    homeSearchAdapter.setSearchList(searchLocationBeans, searchFoodBeans, searchPoiBeans, searchHotelBeans,keyword);
                                    searchResultRv.setVisibility(View.VISIBLE);
                                    hotSearchLl.setVisibility(View.GONE);
                                    resultNoDataLl.setVisibility(View.GONE);
                                    //搜索后的结果，滚动到第一条
                                    scroll2Position(0);
                                }

                            } else {
                                ToastUtils.ShowInShort(HomeSearchActivity.this, "网络错误，请稍后再试");
                            }
                        } catch (Exception e) {
                            ToastUtils.ShowInShort(HomeSearchActivity.this, "网络错误，请稍后再试");
                        }
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Tests the untrimmed text, unlike afterTextChanged, so spaces alone still show the clear
     * icon.
     */
    @SuppressLint("WrongConstant")
    private void showEditDeleteIcon() {
        if (!TextUtils.isEmpty(editSearchInput.getText().toString())) {
            imgSearchCancel.setVisibility(View.VISIBLE);
        } else {
            imgSearchCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(HomeSearchActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The cancel text closes the screen, a tap on seach_layout only hides the keyboard, and other
     * ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel_search:
                finish();
                break;
            case R.id.seach_layout:
                hideSoftKeyboard();
                break;
        }
    }


    /**
     * Chooses how to scroll from where index sits relative to the visible range. With items 3 to 7
     * visible: index 0 is at or before 3, so it jumps with scrollToPosition. Index 5 scrolls by
     * the top of child 2, which moves it to the top. Index 9 jumps again. On an empty list both
     * positions are -1, so index 0 takes the last branch.
     */
    private void scroll2Position(int index) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (index <= firstItem) {
            searchResultRv.scrollToPosition(index);
        } else if (index <= lastItem) {
            // getChildAt counts from the first visible child, hence index minus firstItem.
            int top = searchResultRv.getChildAt(index - firstItem).getTop();
            searchResultRv.scrollBy(0, top);
        } else {
            searchResultRv.scrollToPosition(index);
        }
    }
}
