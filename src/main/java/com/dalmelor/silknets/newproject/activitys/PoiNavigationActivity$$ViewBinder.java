/*
 * Binds PoiNavigationActivity's back layout, title text and Baidu MapView to its fields by
 * resource id. findRequiredView fails if any of the three ids is missing from the layout. unbind
 * clears the same three fields, so each view assigned in bind is released.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmelor.silknets.R;

public class PoiNavigationActivity$$ViewBinder<T extends PoiNavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.poi_map_mv, "field 'poiMapMv'");
    target.poiMapMv = finder.castView(view, R.id.poi_map_mv, "field 'poiMapMv'");
  }

  @Override public void unbind(T target) {
    target.llBackLayout = null;
    target.txtTitleContent = null;
    target.poiMapMv = null;
  }
}
