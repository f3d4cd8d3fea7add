/*
 * Fills the meeting-details row of the edit list in a TravelPlanEditDetailInfoVH: a divider image,
 * the meeting-place and remarks edit fields, and the meeting-time text with its wrapper layout.
 * Each view is found by id in the source and cast to its field's type, and bind fails with the
 * field name if one is absent. The holder attaches its click listener to the wrapper right after
 * binding. It attaches its text watchers to the two edit fields when data is bound, so both steps
 * depend on these fields.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelPlanEditAdapter$TravelPlanEditDetailInfoVH$$ViewBinder<T extends TravelPlanEditAdapter.TravelPlanEditDetailInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_travel_plan_detail_iv, "field 'lineTravelPlanDetailIv'");
    target.lineTravelPlanDetailIv = finder.castView(view, R.id.line_travel_plan_detail_iv, "field 'lineTravelPlanDetailIv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
    target.itemPriceConsultationMettingPalceEt = finder.castView(view, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
    target.itemPriceConsultationMettingTimeTv = finder.castView(view, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
    // The wrapper layout, not the time text, receives clicks for the date and time pickers. It
    // must therefore be a LinearLayout at this id, or the cast fails.
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
    target.itemPriceConsultationMettingTimeLl = finder.castView(view, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_cost_inner_et, "field 'itemPriceConsultationCostInnerEt'");
    target.itemPriceConsultationCostInnerEt = finder.castView(view, R.id.item_price_consultation_cost_inner_et, "field 'itemPriceConsultationCostInnerEt'");
  }

  @Override public void unbind(T target) {
    target.lineTravelPlanDetailIv = null;
    target.itemPriceConsultationMettingPalceEt = null;
    target.itemPriceConsultationMettingTimeTv = null;
    target.itemPriceConsultationMettingTimeLl = null;
    target.itemPriceConsultationCostInnerEt = null;
  }
}
