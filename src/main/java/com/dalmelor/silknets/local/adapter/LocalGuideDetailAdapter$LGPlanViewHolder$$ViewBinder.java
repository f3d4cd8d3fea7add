/*
 * Wires LGPlanViewHolder's five typed views and its divider view to the plan row layout, and
 * clears them on unbind. bind runs from ButterKnife.bind inside the holder's constructor. That is
 * before the constructor stores itemView and sets the background, and before any bindData call.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class LocalGuideDetailAdapter$LGPlanViewHolder$$ViewBinder<T extends LocalGuideDetailAdapter.LGPlanViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView hands each view back as a SimpleDraweeView, ImageView or TextView, matching the
    // type each field declares in the holder.
    view = finder.findRequiredView(source, R.id.item_localguide_plan_image_sdv, "field 'itemLocalguidePlanImageSdv'");
    target.itemLocalguidePlanImageSdv = finder.castView(view, R.id.item_localguide_plan_image_sdv, "field 'itemLocalguidePlanImageSdv'");
    view = finder.findRequiredView(source, R.id.item_localguide_plan_type_img, "field 'itemLocalguidePlanTypeImg'");
    target.itemLocalguidePlanTypeImg = finder.castView(view, R.id.item_localguide_plan_type_img, "field 'itemLocalguidePlanTypeImg'");
    view = finder.findRequiredView(source, R.id.item_localguide_plan_price_tv, "field 'itemLocalguidePlanPriceTv'");
    target.itemLocalguidePlanPriceTv = finder.castView(view, R.id.item_localguide_plan_price_tv, "field 'itemLocalguidePlanPriceTv'");
    view = finder.findRequiredView(source, R.id.item_localguide_plan_title_tv, "field 'itemLocalguidePlanTitleTv'");
    target.itemLocalguidePlanTitleTv = finder.castView(view, R.id.item_localguide_plan_title_tv, "field 'itemLocalguidePlanTitleTv'");
    view = finder.findRequiredView(source, R.id.item_localguide_plan_detail_tv, "field 'itemLocalguidePlanDetailTv'");
    target.itemLocalguidePlanDetailTv = finder.castView(view, R.id.item_localguide_plan_detail_tv, "field 'itemLocalguidePlanDetailTv'");
    // The field is a plain View, so the found view is stored without castView. The id
    // item_localguide_title_line is looked up here in the plan layout.
    view = finder.findRequiredView(source, R.id.item_localguide_title_line, "field 'itemLine'");
    target.itemLine = view;
  }

  /**
   * Clears the same six fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.itemLocalguidePlanImageSdv = null;
    target.itemLocalguidePlanTypeImg = null;
    target.itemLocalguidePlanPriceTv = null;
    target.itemLocalguidePlanTitleTv = null;
    target.itemLocalguidePlanDetailTv = null;
    target.itemLine = null;
  }
}
