/*
 * Binds the five views of the footer holder that shows meeting time, meeting spot and remarks, and
 * clears them on unbind. Each view is looked up as required by its resource id and cast to its
 * field type; the quoted field name only labels the error raised when an id is absent from the
 * layout.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelPlanDetailAdapter$TravelPlanDetailInfoVH$$ViewBinder<T extends TravelPlanDetailAdapter.TravelPlanDetailInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_travel_plan_detail_iv, "field 'lineTravelPlanDetailIv'");
    target.lineTravelPlanDetailIv = finder.castView(view, R.id.line_travel_plan_detail_iv, "field 'lineTravelPlanDetailIv'");
    // The field is declared as TextView despite the Et suffix, so castView checks against
    // TextView; an EditText in the layout also satisfies it, since EditText extends TextView.
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
    target.itemPriceConsultationMettingPalceEt = finder.castView(view, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
    target.itemPriceConsultationMettingTimeTv = finder.castView(view, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
    // The meeting time container is cast to LinearLayout, so the layout must use that class or a
    // subclass of it for this cast to succeed.
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
    target.itemPriceConsultationMettingTimeLl = finder.castView(view, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_cost_inner_tv, "field 'itemPriceConsultationCostInnerTv'");
    target.itemPriceConsultationCostInnerTv = finder.castView(view, R.id.item_price_consultation_cost_inner_tv, "field 'itemPriceConsultationCostInnerTv'");
  }

  @Override
  public void unbind(T target) {
    target.lineTravelPlanDetailIv = null;
    target.itemPriceConsultationMettingPalceEt = null;
    target.itemPriceConsultationMettingTimeTv = null;
    target.itemPriceConsultationMettingTimeLl = null;
    target.itemPriceConsultationCostInnerTv = null;
  }
}
