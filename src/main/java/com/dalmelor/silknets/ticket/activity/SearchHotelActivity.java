/*
 * Lets the user pick a hotel search term and hands it back to the calling screen in the
 * "searchValue" extra, then finishes. The term is either typed and submitted with the keyboard's
 * search action, or tapped from a saved history list. initComp wires up the views set by the view
 * binder and loads the history from ACache into historyList. The adapter shares that list, so
 * adding to it or clearing it is what the list view shows. Cancel and the back key return an empty
 * value, and every exit uses result code 2001.
 */
package com.dalmelor.silknets.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.FluxActivity;
import com.dalmelor.silknets.common.utils.ACache;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.ticket.adapter.SearchHotelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHotelActivity extends FluxActivity {

    @Bind(R.id.edit_search_input)
    EditText editSearchInput;
    @Bind(R.id.list_hotel_search)
    ListView listHotelSearch;
    @Bind(R.id.txt_cancel_search)
    TextView txtCancelSearch;
    @Bind(R.id.img_search_cancel)
    ImageView imgSearchCancel;

    /**
     * Built over historyList itself, because getSearchHistory returns that same list object, so
     * notifyDataSetChanged after changing historyList refreshes the rows.
     */
    private SearchHotelAdapter hotelSearchAdapter;

    private InputMethodManager mInputManager;

    /**
     * Single in-memory history shared with the adapter; it is filled once by getSearchHistory,
     * then added to on a search or cleared.
     */
    private List<String> historyList = new ArrayList<String>();

    @Override
    protected int initLayout(Bundle savedInstanceState) { return R.layout.activity_ticket_hotel_search; }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        /* 获取输入法管理器 */
        mInputManager = (InputMethodManager)editSearchInput.getContext()
                                                           .getSystemService(Context.INPUT_METHOD_SERVICE);

        listenKeyboardSearch();

        // getSearchHistory must run before the size check below, because it is what fills
        // historyList.
        hotelSearchAdapter = new SearchHotelAdapter(this, getSearchHistory());
        // With no saved history the whole list stays hidden, including the clear-history footer
        // added below.
        if (historyList.size() == 0) {
            listHotelSearch.setVisibility(View.GONE);
        }
        listHotelSearch.setAdapter(hotelSearchAdapter);
        listHotelSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (historyList != null) {
                    Intent intent = new Intent();
                    // position indexes historyList directly, matching the adapter's row order.
                    intent.putExtra("searchValue", historyList.get(position));
                    SearchHotelActivity.this.setResult(2001, intent);
                    SearchHotelActivity.this.finish();
                }
            }
        });

        //创建一个底部视图添加到listview后边
        View view = View.inflate(this, R.layout.view_clear_search_history, null);
        // The footer is its own row: tapping it clears the history instead of returning a term.
        listHotelSearch.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistroy();
            }
        });


        txtCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Cancelling returns an empty search value rather than no result, so the caller
                // always receives the extra.
                intent.putExtra("searchValue", "");
                SearchHotelActivity.this.setResult(2001, intent);
                SearchHotelActivity.this.finish();
            }
        });

        editSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked again after every edit, so the clear icon shows only while the field
                // holds non-blank text.
                showEditDeleteIcon();
            }
        });

        imgSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearchInput.setText("");
                showEditDeleteIcon();
            }
        });

    }

    @Override
    protected void initData(Intent receIntent) {

    }

    @Override
    protected void recoveryData(Intent receIntent) {

    }

    @Override
    protected void refreshView(Intent receIntent) {

    }

    @Override
    protected void onStoreChange(Object data) {

    }

    private void listenKeyboardSearch() {
        editSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = editSearchInput.getText().toString()
                                                        .trim();
                    // The input is trimmed first, so whitespace-only input counts as empty; it
                    // shows a toast and the screen stays open.
                    if (TextUtils.isEmpty(searchValue)) {
                        ToastUtils.ShowInShort(SearchHotelActivity.this, "请输入搜索内容");
                        return true;
                    }

                    //获取搜索历史记录
                    List<String> hisList = historyList;
                    if (hisList.size() == 0) {
                        hisList.add(searchValue);
                    } else {
                        // Duplicates are skipped, so a repeated term keeps its original place
                        // instead of moving to the end.
                        if (!hisList.contains(searchValue)) {
                            hisList.add(searchValue);
                        }
                    }

                    ACache mAcache = ACache.get(SearchHotelActivity.this);

                    // Only the newest ten entries are stored: with 12 entries, subList(2, 12)
                    // keeps indices 2 to 11 and drops the two oldest. The in-memory list itself is
                    // not trimmed.
                    if (hisList.size() > 10) {
                        List<String> newList = hisList.subList(hisList.size() - 10, hisList.size());
                        JSONArray mJSONArray = new JSONArray(newList);
                        mAcache.put("search_hotel_history", mJSONArray);
                    } else {
                        JSONArray mJSONArray = new JSONArray(hisList);
                        mAcache.put("search_hotel_history", mJSONArray);
                    }

                    //隐藏软键盘
                    hideSoftInput();

                    Intent intent = new Intent();
                    intent.putExtra("searchValue", searchValue);
                    SearchHotelActivity.this.setResult(2001, intent);
                    SearchHotelActivity.this.finish();
                    return true;
                }
                return false;
            }
        });
    }

    private void clearHistroy() {
        // An empty history does nothing. Otherwise the cleared list is written back as an empty
        // JSON array, which overwrites the stored history.
        if (!historyList.isEmpty()) {
            historyList.clear();
            JSONArray mJSONArray = new JSONArray(historyList);
            ACache mAcache = ACache.get(SearchHotelActivity.this);
            mAcache.put("search_hotel_history", mJSONArray);

            // The adapter shares historyList, so this redraw shows the now empty list.
            hotelSearchAdapter.notifyDataSetChanged();

            listHotelSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Adds every non-null stored string to historyList and returns that same list. A missing cache
     * entry leaves the list unchanged, and an unreadable element is printed and skipped. It is
     * called once, from initComp; a second call would add the stored entries again.
     */
    private List<String> getSearchHistory() {

        ACache mAcache = ACache.get(SearchHotelActivity.this);
        JSONArray mJSONArray = mAcache.getAsJSONArray("search_hotel_history");
        if (mJSONArray != null) {
            for (int i = 0; i < mJSONArray.length(); i++) {
                try {
                    String searchHis = mJSONArray.getString(i);
                    if (searchHis != null) {
                        historyList.add(searchHis);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return historyList;
    }

    /*
    * 控制editText中的清除图标是否显示
    */
    private void showEditDeleteIcon() {
        // Uses isBlank, so text such as "null" also hides the icon.
        if (!this.isBlank(editSearchInput.getText()
                                         .toString())) {
            imgSearchCancel.setVisibility(View.VISIBLE);
        } else {
            imgSearchCancel.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否空字符串
     *
     * @param str
     * @return
     */
    public boolean isBlank(final String str) {
        // Blank means null, empty after trimming, or the word "null" in any case; for example "
        // NULL " trims to "NULL" and gives true.
        if (str == null || str.trim()
                              .equals("") || str.trim()
                                                .equalsIgnoreCase("null"))
            return true;
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the same empty result as the cancel button; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("searchValue", "");
            SearchHotelActivity.this.setResult(2001, intent);
            SearchHotelActivity.this.finish();
            return true;
        }

        return false;
    }

    public void hideSoftInput() {
        // Uses the field's window token, with no extra hide flags.
        mInputManager.hideSoftInputFromWindow(editSearchInput.getWindowToken(), 0);
    }


}
