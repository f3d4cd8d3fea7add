/*
 * Fills the plan header row in a TravelPlanInfoHeadVH: destination image, plan name, date-range
 * text, a divider image and a wrapper layout. Each view is found by id and cast to its field's
 * type, and findRequiredView throws with the field name if the layout lacks it. unbind nulls the
 * same five fields. The holder's onBingData writes to the image, name and time fields without null
 * checks, so it only works between bind and unbind.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TravelPlanEditAdapter$TravelPlanInfoHeadVH$$ViewBinder<T extends TravelPlanEditAdapter.TravelPlanInfoHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image field is a Fresco SimpleDraweeView, so castView only succeeds if the layout
    // declares that widget class at this id.
    view = finder.findRequiredView(source, R.id.item_travel_plan_title_sdv, "field 'itemTravelPlanTitleSdv'");
    target.itemTravelPlanTitleSdv = finder.castView(view, R.id.item_travel_plan_title_sdv, "field 'itemTravelPlanTitleSdv'");
    view = finder.findRequiredView(source, R.id.item_travel_plan_title_name_tv, "field 'itemTravelPlanTitleNameTv'");
    target.itemTravelPlanTitleNameTv = finder.castView(view, R.id.item_travel_plan_title_name_tv, "field 'itemTravelPlanTitleNameTv'");
    view = finder.findRequiredView(source, R.id.item_travel_plan_title_time_tv, "field 'itemTravelPlanTitleTimeTv'");
    target.itemTravelPlanTitleTimeTv = finder.castView(view, R.id.item_travel_plan_title_time_tv, "field 'itemTravelPlanTitleTimeTv'");
    view = finder.findRequiredView(source, R.id.line_travel_plan_head_iv, "field 'lineTravelPlanHeadIv'");
    target.lineTravelPlanHeadIv = finder.castView(view, R.id.line_travel_plan_head_iv, "field 'lineTravelPlanHeadIv'");
    view = finder.findRequiredView(source, R.id.line_creat_travel_plan_head_ll, "field 'lineCreatTravelPlanHeadLl'");
    target.lineCreatTravelPlanHeadLl = finder.castView(view, R.id.line_creat_travel_plan_head_ll, "field 'lineCreatTravelPlanHeadLl'");
  }

  @Override public void unbind(T target) {
    target.itemTravelPlanTitleSdv = null;
    target.itemTravelPlanTitleNameTv = null;
    target.itemTravelPlanTitleTimeTv = null;
    target.lineTravelPlanHeadIv = null;
    target.lineCreatTravelPlanHeadLl = null;
  }
}
