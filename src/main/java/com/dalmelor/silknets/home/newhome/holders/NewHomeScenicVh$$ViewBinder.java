/*
 * Connects the scenic row holder's four view fields to their views by resource id: the cover image
 * and three text views. unbind nulls them again. Each lookup fails with the quoted field name if
 * the id is missing, and each cast follows the field's declared type.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomeScenicVh$$ViewBinder<T extends com.dalmelor.silknets.home.newhome.holders.NewHomeScenicVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fields are filled in this order, though none of them depends on another.
        view = finder.findRequiredView(source, R.id.item_new_home_scenic_cover_sdv, "field 'itemNewHomeScenicCoverSdv'");
        target.itemNewHomeScenicCoverSdv = finder.castView(view, R.id.item_new_home_scenic_cover_sdv, "field 'itemNewHomeScenicCoverSdv'");
        view = finder.findRequiredView(source, R.id.item_new_home_scenic_title_home, "field 'itemNewHomeScenicTitleHome'");
        target.itemNewHomeScenicTitleHome = finder.castView(view, R.id.item_new_home_scenic_title_home, "field 'itemNewHomeScenicTitleHome'");
        view = finder.findRequiredView(source, R.id.item_new_home_scenic_address_tv, "field 'itemNewHomeScenicAddressTv'");
        target.itemNewHomeScenicAddressTv = finder.castView(view, R.id.item_new_home_scenic_address_tv, "field 'itemNewHomeScenicAddressTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_travel_content_tv, "field 'itemNewHomeTravelContentTv'");
        target.itemNewHomeTravelContentTv = finder.castView(view, R.id.item_new_home_travel_content_tv, "field 'itemNewHomeTravelContentTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears all four fields that bind set; bindData would then meet null views.
        target.itemNewHomeScenicCoverSdv = null;
        target.itemNewHomeScenicTitleHome = null;
        target.itemNewHomeScenicAddressTv = null;
        target.itemNewHomeTravelContentTv = null;
    }
}
