/*
 * Search result header with an editable title field, a start-city area showing the chosen city or
 * a hint, and an add-city button that can be hidden. initView inflates the layout into this view
 * and looks up the child views. Each public method then forwards text or listeners to one of those
 * views.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.view.BRelativeLayout;

/**
 * 搜索结果头部
 */
public class ResultHeadView extends BRelativeLayout {


    /**
     * These are filled in initView from the inflated layout. Every public method below
     * dereferences them, so none may be called before initView has run.
     */
    EditText editTitle;
    RelativeLayout relativeStartCity, relativeAddCity;
    TextView txtCityName;

    public ResultHeadView(Context context) {
        super(context);
    }

    public ResultHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This inflate attaches the layout's contents to this view, so the lookups below search
        // this view's own children.
        mRootView = inflate(context, R.layout.layout_travel_module_result_headview, this);
        editTitle = (EditText) mRootView.findViewById(R.id.edit_result_title);
        relativeStartCity = (RelativeLayout) mRootView.findViewById(R.id.relative_result_start_city_container);
        relativeAddCity = (RelativeLayout) mRootView.findViewById(R.id.relative_result_add_city);
        txtCityName = (TextView) mRootView.findViewById(R.id.txt_result_start_city_name);
    }


    public void setSelectCityListener(OnClickListener listener) {
        relativeStartCity.setOnClickListener(listener);
    }

    public void setOnAddCityListener(OnClickListener listener) {
        relativeAddCity.setOnClickListener(listener);
    }

    /**
     * A null or empty title is ignored, and the field keeps its previous text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            editTitle.setText(title);
        }
    }

    /**
     * The text is trimmed, so a field holding only spaces yields an empty string.
     */
    public String getTitle() {
        return editTitle.getText().toString().trim();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editTitle.setOnEditorActionListener(listener);
    }

    /**
     * Adds rather than replaces, so each call registers one more watcher on the title field.
     */
    public void setOnTextChangedListener(TextWatcher watcher) {
        editTitle.addTextChangedListener(watcher);
    }

    /**
     * 展示添加城市按钮
     */
    public void showAddCityBtn(boolean show) {
        // GONE also frees the button's space in the layout, so the rest of the header can use it.
        if (show) {
            relativeAddCity.setVisibility(VISIBLE);
        } else {
            relativeAddCity.setVisibility(GONE);
        }
    }

    /**
     * A null or empty name shows the start-city hint string, so passing null replaces a city shown
     * earlier.
     */
    public void setCityName(String name) {
        if (!TextUtils.isEmpty(name)) {
            txtCityName.setText(name);
        }else {
            txtCityName.setText(R.string.result_select_start_city_hint);
        }
    }


}
