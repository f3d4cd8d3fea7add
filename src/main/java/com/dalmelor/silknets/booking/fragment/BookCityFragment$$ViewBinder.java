/*
 * Wires the fragment's province list, city list and back button from an inflated view hierarchy.
 * bind looks up each required view by id and casts it into the target's fields, then attaches a
 * debouncing click listener that calls goBack. unbind clears only the two list fields.
 */
package com.dalmelor.silknets.booking.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class BookCityFragment$$ViewBinder<T extends BookCityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_province, "field 'listProvince'");
        target.listProvince = finder.castView(view, R.id.list_province, "field 'listProvince'");
        view = finder.findRequiredView(source, R.id.list_city, "field 'listCity'");
        target.listCity = finder.castView(view, R.id.list_city, "field 'listCity'");
        view = finder.findRequiredView(source, R.id.btn_book_city_list_back, "method 'goBack'");
        // The back button is kept in no field, so unbind has nothing to clear for it and the shown
        // code never removes its listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listProvince = null;
        target.listCity = null;
    }
}
