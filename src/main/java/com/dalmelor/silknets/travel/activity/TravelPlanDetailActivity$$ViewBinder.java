/*
 * Binds the five views of the plan detail screen into the activity's fields and wires two click
 * handlers: the back image calls onClick and the edit text calls onJump2EditView. For each view it
 * looks the view up by id, casts it to the field's type, and then attaches a listener if the view
 * has one. unbind clears the fields again.
 */
package com.dalmelor.silknets.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

// Generated code from Butter Knife. Do not modify!
public class TravelPlanDetailActivity$$ViewBinder<T extends com.dalmelor.silknets.travel.activity.TravelPlanDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is missing from the layout, and the description string ends
   * up in that error. So any layout used with this activity must contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_travel_plan_back, "field 'btnTravelPlanBack' and method 'onClick'");
    target.btnTravelPlanBack = finder.castView(view, R.id.btn_travel_plan_back, "field 'btnTravelPlanBack'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs after the current
    // one. A fast double tap on back therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_travel_plan, "field 'txtTravelPlan'");
      target.txtTravelPlan = finder.castView(view, R.id.txt_travel_plan, "field 'txtTravelPlan'");
    view = finder.findRequiredView(source, R.id.txt_travel_plan_edit, "field 'txtTravelPlanEdit' and method 'onJump2EditView'");
    target.txtTravelPlanEdit = finder.castView(view, R.id.txt_travel_plan_edit, "field 'txtTravelPlanEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onJump2EditView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_plan_title_rl, "field 'travelPlanTitleRl'");
      target.travelPlanTitleRl = finder.castView(view, R.id.travel_plan_title_rl, "field 'travelPlanTitleRl'");
    view = finder.findRequiredView(source, R.id.price_consultation_rv, "field 'priceConsultationRv'");
      target.priceConsultationRv = finder.castView(view, R.id.price_consultation_rv, "field 'priceConsultationRv'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnTravelPlanBack = null;
      target.txtTravelPlan = null;
    target.txtTravelPlanEdit = null;
    target.travelPlanTitleRl = null;
      target.priceConsultationRv = null;
  }
}
