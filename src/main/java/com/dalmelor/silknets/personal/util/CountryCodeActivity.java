/*
 * Screen for picking a phone country code. It reads a localized string array whose entries hold a
 * name and a code separated by "*", turns each entry into a CountryModel, and lists them in two
 * lines each (name above code). Tapping a row sets the result to the chosen name and simple number
 * and closes the screen. The language flag from the intent picks both the title and the array. The
 * back area only finishes the screen.
 */
package com.dalmelor.silknets.personal.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.personal.util.country.CountryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择手机号码的国家区号。列表来自 R.array.country_code_list_zh / _en（"国家*+区号"），
 * 调用方传入 "select_luag_flag"（true 中文，默认 true）。选中后以 resultCode 9999 返回
 * "countryName" 和 "countryNumber"（例如 "+86"）。
 */
public class CountryCodeActivity extends BaseActivity {

    /**
     * A custom result code, not RESULT_OK; callers must test for 9999 in onActivityResult.
     */
    public static final int RESULT_COUNTRY_CODE = 9999;

    private ListView countryLv;
    private List<CountryModel> countryList = new ArrayList<>();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_country_code;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Defaults to Chinese when the caller passes no flag.
        boolean isZh = getIntent().getBooleanExtra("select_luag_flag", true);
        ((TextView) findViewById(R.id.txt_title_content)).setText(isZh ? "选择国家和地区" : "Country/Region");
        findViewById(R.id.ll_back_layout).setOnClickListener(this);
        countryLv = (ListView) findViewById(R.id.country_code_lv);

        String[] countries = getResources().getStringArray(isZh ? R.array.country_code_list_zh : R.array.country_code_list_en);
        for (String country : countries) {
            // The "*" is escaped because split takes a regex and a bare * is invalid there. For
            // example, "中国*+86" gives ["中国", "+86"]. An entry with no "*" has no parts[1] and
            // throws.
            String[] parts = country.split("\\*");
            // The name is passed as both the first and the third argument.
            countryList.add(new CountryModel(parts[0], parts[1], parts[0]));
        }
        // simple_list_item_2 has two TextViews; text1 is given to ArrayAdapter only as its
        // required field id, and getView below rewrites both lines.
        countryLv.setAdapter(new ArrayAdapter<CountryModel>(this, android.R.layout.simple_list_item_2, android.R.id.text1, countryList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                CountryModel model = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(model.countryName);
                ((TextView) view.findViewById(android.R.id.text2)).setText(model.countryNumber);
                return view;
            }
        });
        countryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // countryList is the same list the adapter shows, so positions match.
                CountryModel model = countryList.get(position);
                Intent data = new Intent();
                data.putExtra("countryName", model.countryName);
                // Returns simpleCountryNumber, which may differ from the countryNumber shown in
                // the row.
                data.putExtra("countryNumber", model.simpleCountryNumber);
                setResult(RESULT_COUNTRY_CODE, data);
                finish();
            }
        });
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Handles the back area registered in initComp.
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }
}
