/*
 * Looks up the fragment's list view, root coordinator layout and no-data layout by resource id and
 * stores them in its fields, and unbind sets those fields back to null. Because each lookup is a
 * required one, bind can only succeed once the inflated view holds all three ids.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class PoiListFragment$$ViewBinder<T extends PoiListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {


        // Each view is found first as a plain View and then cast to the field's type, and the
        // field description string labels the error if either step fails.
        View view =
                (View) finder.findRequiredView(source, R.id.poi_list_xrv, "field 'poiListXrv'");
        target.poiListXrv =
                (XRecyclerView) finder.castView(view, R.id.poi_list_xrv, "field 'poiListXrv'");


        view =
                (View) finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container =
                (CoordinatorLayout) finder.castView(view, R.id.container, "field 'container'");

        view = (View) finder.findRequiredView(source, R.id.poi_list_no_data, "field 'poiListNoData'");
        target.poiListNoData =
                (RelativeLayout) finder.castView(view, R.id.poi_list_no_data, "field 'poiListNoData'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment holds no view references, so code running after onDestroyView
        // sees null in these fields.
        target.poiListXrv = null;
        target.container = null;
        target.poiListNoData = null;

    }
}
