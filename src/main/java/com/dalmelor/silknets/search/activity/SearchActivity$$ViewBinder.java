/*
 * Fills SearchActivity's input and cancel fields from its layout by view id. It also routes taps
 * on the cancel view to cancelSearch. unbind clears both fields.
 */
package com.dalmelor.silknets.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.edit_search_input, "field 'editSearchInput'");
        target.editSearchInput = finder.castView(view, R.id.edit_search_input, "field 'editSearchInput'");
        view = finder.findRequiredView(source, R.id.txt_cancel_search, "field 'txtCancelSearch' and method 'cancelSearch'");
        target.txtCancelSearch = finder.castView(view, R.id.txt_cancel_search, "field 'txtCancelSearch'");
        // ButterKnife's DebouncingOnClickListener ignores taps that arrive while one is still
        // being handled, so a quick double tap calls cancelSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancelSearch();
            }
        });
    }

    @Override public void unbind(T target) {
        target.editSearchInput = null;
        target.txtCancelSearch = null;
    }
}
