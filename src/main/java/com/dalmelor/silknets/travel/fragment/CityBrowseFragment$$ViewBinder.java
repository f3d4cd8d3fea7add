/*
 * Binds and releases the city list of a CityBrowseFragment. bind looks up the view with id
 * list_cities in the given source, fails with a message naming field listCities if it is absent,
 * and stores the cast view in the target; unbind clears that field.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class CityBrowseFragment$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.CityBrowseFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_cities, "field \'listCities\'");
        target.listCities = finder.castView(view, R.id.list_cities, "field \'listCities\'");
    }

    @Override
    public void unbind(T target) {
        target.listCities = null;
    }
}
