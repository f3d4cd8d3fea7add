/*
 * Binds the header holder's cover image, title text and date-range text by resource id, and nulls
 * all three on unbind. The cover is cast to SimpleDraweeView and the other two to TextView; a
 * missing id makes bind fail with the quoted field name.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TravelPlanDetailAdapter$TravelPlanInfoHeadVH$$ViewBinder<T extends TravelPlanDetailAdapter.TravelPlanInfoHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast checks for SimpleDraweeView, the type the adapter later calls setImageURI on.
    view = finder.findRequiredView(source, R.id.item_travel_plan_title_sdv, "field 'itemTravelPlanTitleSdv'");
    target.itemTravelPlanTitleSdv = finder.castView(view, R.id.item_travel_plan_title_sdv, "field 'itemTravelPlanTitleSdv'");
    view = finder.findRequiredView(source, R.id.item_travel_plan_title_name_tv, "field 'itemTravelPlanTitleNameTv'");
    target.itemTravelPlanTitleNameTv = finder.castView(view, R.id.item_travel_plan_title_name_tv, "field 'itemTravelPlanTitleNameTv'");
    view = finder.findRequiredView(source, R.id.item_travel_plan_title_time_tv, "field 'itemTravelPlanTitleTimeTv'");
    target.itemTravelPlanTitleTimeTv = finder.castView(view, R.id.item_travel_plan_title_time_tv, "field 'itemTravelPlanTitleTimeTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemTravelPlanTitleSdv = null;
    target.itemTravelPlanTitleNameTv = null;
    target.itemTravelPlanTitleTimeTv = null;
  }
}
