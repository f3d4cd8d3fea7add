/*
 * Runs the search screen: an input box above a fragment area that PageManager manages. The area
 * starts with SearchFragment and switches to SearchResultFragment when the keyboard's search
 * action fires with non-empty text. Every text change publishes the trimmed input on RxBus as an
 * EventSearchValue. Deleting text while results show steps back a page. Submitted queries are kept
 * in ACache under "search_history" as a JSON array trimmed to the last ten. Back walks
 * PageManager's stack and finishes the activity once nothing is left to pop.
 */
package com.dalmelor.silknets.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.FluxActivity;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.ACache;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.search.bean.EventSearchValue;
import com.dalmelor.silknets.search.fragment.SearchFragment;
import com.dalmelor.silknets.search.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchActivity extends FluxActivity {
    private static final String TAG = SearchActivity.class.getSimpleName();
    @Bind(R.id.edit_search_input)
    EditText editSearchInput;
    @Bind(R.id.txt_cancel_search)
    TextView txtCancelSearch;


    public PageManager mPageManager;
    private Fragment fragment;
    /**
     * One instance is reused for every text change, so each RxBus post carries this same object
     * with its value overwritten.
     */
    private EventSearchValue searchValue;

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay up after the screen loses focus.
        hideSoftInput();
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        mPageManager = new PageManager(this, R.id.frame_search);
        searchValue = new EventSearchValue();
        editSearchInput.addTextChangedListener(watcher);
        listenKeyboardSearch();
        // hideSoftInput depends on this field; it stays null until initComp reaches this line.
        mInputManager = (InputMethodManager) editSearchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mPageManager.switchFragment(SearchFragment.class, null, 1);
    }

    @Override
    protected void initData(Intent savedInstanceState) {

    }

    @Override
    protected void recoveryData(Intent savedInstanceState) {

    }

    @Override
    protected void refreshView(Intent intent) {

    }

    @Override
    protected void onStoreChange(Object store) {

    }

    @OnClick(R.id.txt_cancel_search)
    void cancelSearch(){
        this.finish();
    }

    private void listenKeyboardSearch() {
        editSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The method returns true for every search action, even with empty input, so the
                // action counts as handled. Other action ids return false.
                boolean s = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = editSearchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.ShowInShort(SearchActivity.this, "请输入搜索内容");
                    } else {
                        // History is reread from the cache on each submit. A new query is appended
                        // at the end only if absent, so repeating an old query does not move it.
                        List<String> history = getSearchHistory();
                        if (history.size() == 0) {
                            history.add(value);
                        } else {
                            if (!history.contains(value)) {
                                history.add(value);
                            }
                        }
                        ACache mAcache = ACache.get(SearchActivity.this);
                        // keep only the 10 most recent entries
                        if (history.size() > 10) {
                            // Example: with 11 entries, subList(1, 11) keeps indexes 1 to 10 and
                            // drops the oldest at index 0.
                            List<String> list = history.subList(history.size() - 10, history.size());
                            JSONArray jsonArray = new JSONArray(list);
                            mAcache.put("search_history", jsonArray);
                        } else {
                            JSONArray jsonArray = new JSONArray(history);
                            mAcache.put("search_history", jsonArray);
                        }

                        hideSoftInput();
                        Bundle bundle = new Bundle();
                        bundle.putString("searchValue", value);

                        // Results open only while SearchFragment is showing. A search submitted
                        // from the result page is saved to history but opens no new page.
                        fragment = mPageManager.getShowFragment();
                        if (fragment instanceof SearchFragment) {
                            mPageManager.switchFragment(SearchResultFragment.class, bundle, 2);
                        }
                    }
                    s = true;
                }
                return s;
            }
        });
    }

    /**
     * Returns a new mutable list, empty when nothing is cached. Null entries are skipped, and an
     * entry that fails to read is skipped after its stack trace prints.
     */
    private List<String> getSearchHistory() {
        ACache mAcache = ACache.get(this);
        JSONArray jsonArray = mAcache.getAsJSONArray("search_history");
        List<String> historyList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    String history = jsonArray.getString(i);
                    if (history != null) {
                        historyList.add(history);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }

        return historyList;
    }

    private InputMethodManager mInputManager;

    public void hideSoftInput() {
        // Hides the keyboard for the input's window; flag 0 requests no special hide behaviour.
        mInputManager.hideSoftInputFromWindow(editSearchInput.getWindowToken(), 0);
    }

    private TextWatcher watcher = new TextWatcher(){
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // count is 0 when a change inserts no characters, as with a backspace. So deleting one
        // letter from "abc" while results show returns to the previous page.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            fragment = mPageManager.getShowFragment();
            if (fragment instanceof SearchResultFragment && count == 0) {
                mPageManager.goBack(null);
            }
            searchValue.setSearchValue(editSearchInput.getText().toString().trim());
            // Posts on every change, including when the trimmed text is empty.
            RxBus.getDefault().post(searchValue);

        }

        @Override public void afterTextChanged(Editable s) {

        }
    };

    @Override public void onBackPressed() {
        // Back goes through goBack instead of the superclass, so the activity finishes only when
        // PageManager has nothing left to pop.
        goBack();
    }

    public void goBack() {
        // When goBack reports that nothing was popped, PageManager's stack is cleared before the
        // activity finishes.
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            mPageManager.clearStack();
            this.finish();
        }
    }
}
