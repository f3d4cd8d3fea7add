/*
 * Search screen for points of interest on a map. The city comes from the launching intent or stays
 * at a default; it goes into the result adapter and the text box hint, and travels with the query
 * when the search action opens PoiMapActivity. The clear icon tracks whether the box has text.
 * Timers hold off finishing, launching and showing the keyboard for 80, 180 and 500 ms, so the
 * keyboard is hidden or shown before the screen changes.
 */
package com.dalmelor.silknets.newproject.poi.view;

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
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.newproject.adapter.PoiMapSearchAdapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 地图搜索Activity
 */
public class PoiMapSearchActivity extends BaseActivity {

    @Bind(R.id.poi_map_search_title_back_iv)
    ImageView poiMapSearchTitleBackIv;
    @Bind(R.id.poi_map_search_title_et)
    EditText poiMapSearchTitleEt;
    @Bind(R.id.poi_map_search_delete_iv)
    ImageView poiMapSearchDeleteIv;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.poi_map_search_rl)
    RecyclerView poiMapSearchRl;
    /**
     * Default city, kept when the intent carries no "poi_city_name".
     */
    private String mCity = "北京";
    PoiMapSearchAdapter poiMapSearchAdapter;
    private String searchValue;
    private InputMethodManager inputManager;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_poi_map_search;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        // The input manager is taken from the text box's context and shared by every show and hide
        // call below.
        inputManager = (InputMethodManager) poiMapSearchTitleEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reads the intent before the adapter and hint are built, so both use the passed city.
        initData(getIntent());
        poiMapSearchTitleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Hides the keyboard first, then finishes 80 ms later from a Timer thread.
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 80);

            }
        });
        poiMapSearchTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The clear icon is shown only while the box holds text.
                if (!TextUtils.isEmpty(poiMapSearchTitleEt.getText().toString())) {
                    poiMapSearchDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    poiMapSearchDeleteIv.setVisibility(View.GONE);
                }
            }
        });
        poiMapSearchTitleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is trimmed, so input of only spaces counts as empty and shows a
                    // toast instead of searching.
                    searchValue = poiMapSearchTitleEt.getText().toString().trim();
                    if (TextUtils.isEmpty(searchValue)) {
                        ToastUtils.ShowInShort(PoiMapSearchActivity.this, "请输入查询内容");
                    } else {
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Passes the city and query under the keys "poi_city_name" and
                                // "poi_search_query".
                                Intent intent = new Intent(PoiMapSearchActivity.this, PoiMapActivity.class);
                                intent.putExtra("poi_city_name", mCity);
                                intent.putExtra("poi_search_query", searchValue);
                                startActivity(intent);
                            }
                        }, 180);
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        poiMapSearchDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon again.
                poiMapSearchTitleEt.setText("");
            }
        });
        // The adapter gets the city chosen by initData above.
        poiMapSearchAdapter = new PoiMapSearchAdapter(this, mCity);
        poiMapSearchRl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        poiMapSearchRl.setAdapter(poiMapSearchAdapter);
        poiMapSearchTitleEt.setHint("搜索 " + mCity);
        Timer timer = new Timer();
        // Shows the keyboard for the text box after 500 ms, from a Timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputManager.showSoftInput(poiMapSearchTitleEt, 0);
            }
        }, 500);
    }

    @Override
    protected void initData(Intent intent) {
        String city = intent.getStringExtra("poi_city_name");
        // 未传城市时保留默认城市
        if (city != null) {
            mCity = city;
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        hideSoftKeyboard();
        super.onBackPressed();
    }


}
