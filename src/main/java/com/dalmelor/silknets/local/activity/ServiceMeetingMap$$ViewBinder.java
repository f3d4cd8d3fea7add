/*
 * Binds the views of ServiceMeetingMap. bind looks up five required views in the source by
 * resource id, casts each one to its field type and assigns it to the target activity. unbind sets
 * the same five fields back to null.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmelor.silknets.R;

public class ServiceMeetingMap$$ViewBinder<T extends com.dalmelor.silknets.local.activity.ServiceMeetingMap> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // absent, and into the one castView raises when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_trip_back, "field 'btnTripBack'");
    target.btnTripBack = (ImageView) finder.castView(view, R.id.btn_trip_back, "field 'btnTripBack'");
    view = finder.findRequiredView(source, R.id.txt_travel_mytrip, "field 'txtTravelMytrip'");
    target.txtTravelMytrip = (TextView) finder.castView(view, R.id.txt_travel_mytrip, "field 'txtTravelMytrip'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = (ImageView) finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.service_map_title_rl, "field 'serviceMapTitleRl'");
    target.serviceMapTitleRl = (RelativeLayout) finder.castView(view, R.id.service_map_title_rl, "field 'serviceMapTitleRl'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  /**
   * Clears every field that bind assigned, so after unbinding the activity holds no reference to
   * these views.
   */
  @Override
  public void unbind(T target) {
    target.btnTripBack = null;
    target.txtTravelMytrip = null;
    target.imgView = null;
    target.serviceMapTitleRl = null;
    target.bmapView = null;
  }
}
