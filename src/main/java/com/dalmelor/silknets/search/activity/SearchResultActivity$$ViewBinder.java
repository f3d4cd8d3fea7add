/*
 * Fills six view fields of SearchResultActivity from its layout by id: the back image, filter
 * button, filter overlay layout, result title text, SearchFilter view and title bar layout. No
 * listeners are attached here; the activity wires its own in initComp.
 */
package com.dalmelor.silknets.search.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.search.ui.SearchFilter;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if the id is missing, and each castView throws if the view does not match
     * the field's declared type. The quoted text names the field in those errors.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_search_result_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_search_result_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.btn_filter_search, "field 'btnFilterSearch'");
        target.btnFilterSearch = finder.castView(view, R.id.btn_filter_search, "field 'btnFilterSearch'");
        view = finder.findRequiredView(source, R.id.relative_filter, "field 'relativeLayoutFilter'");
        target.relativeLayoutFilter = finder.castView(view, R.id.relative_filter, "field 'relativeLayoutFilter'");
        view = finder.findRequiredView(source, R.id.txt_search_result, "field 'txtSearchResult'");
        target.txtSearchResult = finder.castView(view, R.id.txt_search_result, "field 'txtSearchResult'");
        view = finder.findRequiredView(source, R.id.search_filter, "field 'searchFilter'");
        target.searchFilter = finder.castView(view, R.id.search_filter, "field 'searchFilter'");
        view = finder.findRequiredView(source, R.id.relative_search_result_title, "field 'relativeTitle'");
        target.relativeTitle = finder.castView(view, R.id.relative_search_result_title, "field 'relativeTitle'");
    }

    /**
     * Nulls all six fields so the activity no longer points at its views after unbinding.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.btnFilterSearch = null;
        target.relativeLayoutFilter = null;
        target.txtSearchResult = null;
        target.searchFilter = null;
        target.relativeTitle = null;
    }
}
