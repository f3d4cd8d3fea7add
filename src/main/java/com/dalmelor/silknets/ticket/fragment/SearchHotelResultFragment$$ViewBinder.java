/*
 * Wires the hotel search result fragment's views and click handlers by resource ID, filling ten
 * fields on the target and attaching click listeners to three views. bind looks each view up in
 * the given source, casts it to the field's type and stores it; three of those views also get
 * listeners that call the target's search, cancel and back methods. unbind nulls the same ten
 * fields so the fragment no longer holds its views, but it does not detach the listeners.
 */
package com.dalmelor.silknets.ticket.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.ticket.tab.CommonTabLayout;

import org.net.sunger.widget.DropDownLayout;
import org.net.sunger.widget.MenuLayout;

public class SearchHotelResultFragment$$ViewBinder<T extends com.dalmelor.silknets.ticket.fragment.SearchHotelResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with an exception naming the quoted field if the ID is missing from
        // the layout, and castView fails the same way if the view is not of the field's type, so
        // layout and field types must match.
        view = (View) finder.findRequiredView(source, R.id.list_hotel_search, "field 'listHotel'");
        target.listHotel = (PullToRefreshListView) finder.castView(view, R.id.list_hotel_search, "field 'listHotel'");
        view = (View) finder.findRequiredView(source, R.id.prom_search_hotel, "field 'promView'");
        target.promView = (PromView) finder.castView(view, R.id.prom_search_hotel, "field 'promView'");
        view = (View) finder.findRequiredView(source, R.id.dropdown, "field 'dropdown'");
        target.dropdown = (DropDownLayout) finder.castView(view, R.id.dropdown, "field 'dropdown'");
        view = (View) finder.findRequiredView(source, R.id.menuLayout, "field 'menuLayout'");
        target.menuLayout = (MenuLayout) finder.castView(view, R.id.menuLayout, "field 'menuLayout'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (CommonTabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.linear_hotel_list_choose_date, "field 'linearChooseDate'");
        target.linearChooseDate = (LinearLayout) finder.castView(view, R.id.linear_hotel_list_choose_date, "field 'linearChooseDate'");
        view = (View) finder.findRequiredView(source, R.id.txt_hotel_search_date_start, "field 'txtDateStart'");
        target.txtDateStart = (TextView) finder.castView(view, R.id.txt_hotel_search_date_start, "field 'txtDateStart'");
        view = (View) finder.findRequiredView(source, R.id.txt_hotel_search_date_leave, "field 'txtDateLeave'");
        target.txtDateLeave = (TextView) finder.castView(view, R.id.txt_hotel_search_date_leave, "field 'txtDateLeave'");
        view = (View) finder.findRequiredView(source, R.id.txt_hotel_list_search, "field 'txtHotelListSearch' and method 'shearchHotel'");
        target.txtHotelListSearch = (TextView) finder.castView(view, R.id.txt_hotel_list_search, "field 'txtHotelListSearch'");
        // The debouncing listener drops a second click that arrives while the first is still being
        // handled, so one quick double tap opens the search screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shearchHotel();
            }
        });
        // This view's field is set here, but the fragment's own setup can also give it a click
        // listener; whichever listener is set last is the one that runs.
        view = (View) finder.findRequiredView(source, R.id.img_search_cancel, "field 'imgSearchCancel' and method 'cancelQueryText'");
        target.imgSearchCancel = (ImageView) finder.castView(view, R.id.img_search_cancel, "field 'imgSearchCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelQueryText();
            }
        });
        // The back button gets no field, only a listener, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_hotel_resule_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the listeners stay on the views and keep a reference to
        // the target until the views themselves go away.
        target.listHotel = null;
        target.promView = null;
        target.dropdown = null;
        target.menuLayout = null;
        target.tabs = null;
        target.linearChooseDate = null;
        target.txtDateStart = null;
        target.txtDateLeave = null;
        target.txtHotelListSearch = null;
        target.imgSearchCancel = null;
    }
}
