/*
 * Connects ShowPoiAtMapActivity's view fields and click handling to an inflated layout, in the
 * form ButterKnife's ViewBinder interface expects. bind looks up seven required views by id, casts
 * each one to its field's type and assigns it. It then routes clicks on the back layout and on the
 * start-navigation layout to the activity's onClick through debouncing listeners. unbind sets the
 * seven view fields back to null and leaves the click listeners in place.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.dalmelor.silknets.R;

public class ShowPoiAtMapActivity$$ViewBinder<T extends ShowPoiAtMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from source, and the
   * quoted string names the field or method in that failure. The view id need not match the field
   * name: linear_bottom_container fills linearNavigator.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.google_map_rl, "field 'googleMapRl'");
    target.googleMapRl = finder.castView(view, R.id.google_map_rl, "field 'googleMapRl'");
    view = finder.findRequiredView(source, R.id.linear_bottom_container, "field 'linearNavigator'");
    target.linearNavigator = finder.castView(view, R.id.linear_bottom_container, "field 'linearNavigator'");
    view = finder.findRequiredView(source, R.id.linearDayContainer, "field 'linearMapDayContainer'");
    target.linearMapDayContainer = finder.castView(view, R.id.linearDayContainer, "field 'linearMapDayContainer'");
    view = finder.findRequiredView(source, R.id.mapView_poi, "field 'mapviewBaidu'");
    target.mapviewBaidu = finder.castView(view, R.id.mapView_poi, "field 'mapviewBaidu'");
    view = finder.findRequiredView(source, R.id.switch_map_iv, "field 'switchMapIv'");
    target.switchMapIv = finder.castView(view, R.id.switch_map_iv, "field 'switchMapIv'");
    view = finder.findRequiredView(source, R.id.poi_map_info_tv, "field 'poiMapInfoTv'");
    target.poiMapInfoTv = finder.castView(view, R.id.poi_map_info_tv, "field 'poiMapInfoTv'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before a reset it posts to the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_start_navigate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitleContent = null;
    target.googleMapRl = null;
    target.linearNavigator = null;
    target.linearMapDayContainer = null;
    target.mapviewBaidu = null;
    target.switchMapIv = null;
    target.poiMapInfoTv = null;
  }
}
