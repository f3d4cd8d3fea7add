/*
 * Copies the views of a SearchCityDetailActivity layout into that activity's fields, and clears
 * them again. bind finds each of the seven views by resource id in source through the finder and
 * casts it to the type of the matching field on target. unbind sets the same seven fields back to
 * null, so the activity keeps no view references after it.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class SearchCityDetailActivity$$ViewBinder<T extends com.dalmelor.silknets.newproject
        .activitys.SearchCityDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is a required one, so the layout must contain all seven ids. The quoted string
     * names the field for any failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_city_detail_sdv, "field 'searchCityDetailSdv'");
        target.searchCityDetailSdv = finder.castView(view, R.id.search_city_detail_sdv, "field 'searchCityDetailSdv'");
        view = finder.findRequiredView(source, R.id.search_city_detail_tool_bar, "field 'searchCityDetailToolBar'");
        target.searchCityDetailToolBar = finder.castView(view, R.id.search_city_detail_tool_bar, "field 'searchCityDetailToolBar'");
        view = finder.findRequiredView(source, R.id.search_city_detail_ctbl, "field 'searchCityDetailCtbl'");
        target.searchCityDetailCtbl = finder.castView(view, R.id.search_city_detail_ctbl, "field 'searchCityDetailCtbl'");
        view = finder.findRequiredView(source, R.id.search_city_detail_app_bar, "field 'searchCityDetailAppBar'");
        target.searchCityDetailAppBar = finder.castView(view, R.id.search_city_detail_app_bar, "field 'searchCityDetailAppBar'");
        view = finder.findRequiredView(source, R.id.new_city_rv, "field 'newCityRv'");
        target.newCityRv = finder.castView(view, R.id.new_city_rv, "field 'newCityRv'");
        view = finder.findRequiredView(source, R.id.search_city_detail_root, "field 'searchCityDetailRoot'");
        target.searchCityDetailRoot = finder.castView(view, R.id.search_city_detail_root, "field 'searchCityDetailRoot'");
        view = finder.findRequiredView(source, R.id.search_city_country_tv, "field 'searchCityCountryTv'");
        target.searchCityCountryTv = finder.castView(view, R.id.search_city_country_tv, "field 'searchCityCountryTv'");
    }

    /**
     * Must clear the same fields that bind sets. A field left out here would keep its view after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.searchCityDetailSdv = null;
        target.searchCityDetailToolBar = null;
        target.searchCityDetailCtbl = null;
        target.searchCityDetailAppBar = null;
        target.newCityRv = null;
        target.searchCityDetailRoot = null;
        target.searchCityCountryTv = null;
    }
}
