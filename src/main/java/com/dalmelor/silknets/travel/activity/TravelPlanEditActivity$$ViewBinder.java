/*
 * Binds the same five view ids as the detail screen into TravelPlanEditActivity's fields, without
 * attaching any click handlers. The edit activity sets its back-button listener itself in
 * initComp. unbind clears all five fields.
 */
package com.dalmelor.silknets.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

// Generated code from Butter Knife. Do not modify!
public class TravelPlanEditActivity$$ViewBinder<T extends com.dalmelor.silknets.travel.activity.TravelPlanEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from the layout, so the shared activity_travel_plan
   * layout must keep all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_travel_plan_back, "field 'btnTravelPlanBack'");
      target.btnTravelPlanBack = finder.castView(view, R.id.btn_travel_plan_back, "field 'btnTravelPlanBack'");
    view = finder.findRequiredView(source, R.id.txt_travel_plan, "field 'txtTravelPlan'");
      target.txtTravelPlan = finder.castView(view, R.id.txt_travel_plan, "field 'txtTravelPlan'");
    view = finder.findRequiredView(source, R.id.txt_travel_plan_edit, "field 'txtTravelPlanEdit'");
      target.txtTravelPlanEdit = finder.castView(view, R.id.txt_travel_plan_edit, "field 'txtTravelPlanEdit'");
    view = finder.findRequiredView(source, R.id.travel_plan_title_rl, "field 'travelPlanTitleRl'");
      target.travelPlanTitleRl = finder.castView(view, R.id.travel_plan_title_rl, "field 'travelPlanTitleRl'");
    view = finder.findRequiredView(source, R.id.price_consultation_rv, "field 'priceConsultationRv'");
      target.priceConsultationRv = finder.castView(view, R.id.price_consultation_rv, "field 'priceConsultationRv'");
  }

  /**
   * Clears the same five fields that bind assigned, so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.btnTravelPlanBack = null;
      target.txtTravelPlan = null;
      target.txtTravelPlanEdit = null;
      target.travelPlanTitleRl = null;
      target.priceConsultationRv = null;
  }
}
