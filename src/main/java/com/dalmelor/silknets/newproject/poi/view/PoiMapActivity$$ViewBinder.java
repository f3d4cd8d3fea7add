/*
 * Implements ButterKnife's ViewBinder for PoiMapActivity. bind looks up the toolbar, tab layout
 * and pager by id in source and casts each one into the activity's fields. The field name in each
 * message identifies which binding failed if a view is absent. unbind nulls the same three fields
 * so the activity stops holding those views.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.NoScrollViewPager;

public class PoiMapActivity$$ViewBinder<T extends PoiMapActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poi_map_tool_bar, "field 'poiMapToolBar'");
    target.poiMapToolBar = finder.castView(view, R.id.poi_map_tool_bar, "field 'poiMapToolBar'");
    view = finder.findRequiredView(source, R.id.poi_map_tab_layout, "field 'poiMapTabLayout'");
    target.poiMapTabLayout = finder.castView(view, R.id.poi_map_tab_layout, "field 'poiMapTabLayout'");
    view = finder.findRequiredView(source, R.id.poi_map_nsv, "field 'poiMapNsv'");
    target.poiMapNsv = finder.castView(view, R.id.poi_map_nsv, "field 'poiMapNsv'");
  }

  @Override
  public void unbind(T target) {
    target.poiMapToolBar = null;
    target.poiMapTabLayout = null;
    target.poiMapNsv = null;
  }
}
