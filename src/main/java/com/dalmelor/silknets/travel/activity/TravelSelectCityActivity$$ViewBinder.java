/*
 * Connects the activity's view fields to the views in its layout, and later lets them go. bind
 * gets a Finder, the target activity and the source to search. For each of ten ids it finds the
 * view, casts it to the field's type and stores it on the target. unbind sets the same ten fields
 * back to null, so it belongs after bind and leaves the target holding no views.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.HorizontalListView;

/**
 * The type parameter lets one binder serve TravelSelectCityActivity or any subclass, since it
 * writes only fields declared on that activity.
 */
public class TravelSelectCityActivity$$ViewBinder<T extends com.dalmelor.silknets.travel.activity.TravelSelectCityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in a fixed order, and the local view variable is reused for each one.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls finds a required view and then casts it. The quoted text names the
        // field, so a failure from a missing id or a wrong view type reports which field was being
        // filled.
        view = finder.findRequiredView(source, R.id.edit_title_select_city, "field 'editTitleSelectCity'");
        target.editTitleSelectCity = finder.castView(view, R.id.edit_title_select_city, "field 'editTitleSelectCity'");
        view = finder.findRequiredView(source, R.id.txt_select_country_ok, "field 'txtSelectCountryOk'");
        target.txtSelectCountryOk = finder.castView(view, R.id.txt_select_country_ok, "field 'txtSelectCountryOk'");
        view = finder.findRequiredView(source, R.id.relative_selected_country_topbar, "field 'relativeSelectedCountryTopbar'");
        target.relativeSelectedCountryTopbar = finder.castView(view, R.id.relative_selected_country_topbar, "field 'relativeSelectedCountryTopbar'");
        view = finder.findRequiredView(source, R.id.hlist_city_number_tv, "field 'hlistCityNumberTv'");
        target.hlistCityNumberTv = finder.castView(view, R.id.hlist_city_number_tv, "field 'hlistCityNumberTv'");
        view = finder.findRequiredView(source, R.id.hlist_country_bottom_city, "field 'hlistCountryBottomCity'");
        target.hlistCountryBottomCity = finder.castView(view, R.id.hlist_country_bottom_city, "field 'hlistCountryBottomCity'");
        view = finder.findRequiredView(source, R.id.select_city_view, "field 'selectCityView'");
        target.selectCityView = finder.castView(view, R.id.select_city_view, "field 'selectCityView'");
        view = finder.findRequiredView(source, R.id.hlist_city_rl, "field 'hlistCityRl'");
        target.hlistCityRl = finder.castView(view, R.id.hlist_city_rl, "field 'hlistCityRl'");
        view = finder.findRequiredView(source, R.id.img_search_cancel, "field 'imgSearchCancel'");
        target.imgSearchCancel = finder.castView(view, R.id.img_search_cancel, "field 'imgSearchCancel'");
        view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
        target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
        view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
        target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here match the set that bind fills, so a field added to one method
        // must be added to the other.
        target.editTitleSelectCity = null;
        target.txtSelectCountryOk = null;
        target.relativeSelectedCountryTopbar = null;
        target.hlistCityNumberTv = null;
        target.hlistCountryBottomCity = null;
        target.selectCityView = null;
        target.hlistCityRl = null;
        target.imgSearchCancel = null;
        target.llBackLayout = null;
        target.txtTitleContent = null;
    }
}
