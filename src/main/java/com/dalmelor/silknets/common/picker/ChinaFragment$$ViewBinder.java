/*
 * Fills the four view fields of a ChinaFragment from a source view by resource id and clears them
 * again. ButterKnife.bind calls bind, and ButterKnife.unbind calls unbind.
 */
package com.dalmelor.silknets.common.picker;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.citypicker.view.SideLetterBar;

public class ChinaFragment$$ViewBinder<T extends com.dalmelor.silknets.common.picker.ChinaFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required: a missing id makes ButterKnife fail at bind time, naming the field.
     * Each view is then cast to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview_all_city, "field 'listviewAllCity'");
        target.listviewAllCity = finder.castView(view, R.id.listview_all_city, "field 'listviewAllCity'");
        view = finder.findRequiredView(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
        target.tvLetterOverlay = finder.castView(view, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
        view = finder.findRequiredView(source, R.id.side_letter_bar, "field 'sideLetterBar'");
        target.sideLetterBar = finder.castView(view, R.id.side_letter_bar, "field 'sideLetterBar'");
        view = finder.findRequiredView(source, R.id.city_listview_letter_tv, "field 'cityListviewLetterTv'");
        target.cityListviewLetterTv = finder.castView(view, R.id.city_listview_letter_tv, "field 'cityListviewLetterTv'");
    }

    /**
     * Nulls every bound field so the fragment holds no destroyed views.
     */
    @Override public void unbind(T target) {
        target.listviewAllCity = null;
        target.tvLetterOverlay = null;
        target.sideLetterBar = null;
        target.cityListviewLetterTv = null;
    }
}
