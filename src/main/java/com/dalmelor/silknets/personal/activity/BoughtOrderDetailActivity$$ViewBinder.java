/*
 * Wires the order-detail activity's views into its fields. The bind method looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target; unbind sets those same fields back to null. Both methods walk one shared list of 28
 * fields in the same order, so a field added to bind must also be cleared in unbind. Each lookup
 * goes through the Finder, so the same code serves any source the Finder can search.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * The type parameter is bounded by the detail activity rather than fixed to it, so a subclass of
 * that activity can use this binder and still receive every field; the fields are written
 * directly, so they must stay non-private.
 */
public class BoughtOrderDetailActivity$$ViewBinder<T extends com.dalmelor.silknets.personal.activity.BoughtOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one after another with no branching. Any view that is absent from source
   * stops binding at that point, and any fields after it in this list stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries each found view from its lookup
    // to its cast.
    View view;
    // The quoted string names the target field and is used only in the error Butter Knife reports
    // when a required view is not found; it has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.item_order_info_avatar_sdv, "field 'itemOrderInfoAvatarSdv'");
    // castView converts the found View to the field's type, which here is the image view declared
    // on the activity; a layout whose view with this id has another type makes the cast fail with
    // the same field description.
    target.itemOrderInfoAvatarSdv = finder.castView(view, R.id.item_order_info_avatar_sdv, "field 'itemOrderInfoAvatarSdv'");
    view = finder.findRequiredView(source, R.id.item_order_info_status_tv, "field 'itemOrderInfoStatusTv'");
    target.itemOrderInfoStatusTv = finder.castView(view, R.id.item_order_info_status_tv, "field 'itemOrderInfoStatusTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_username_tv, "field 'itemOrderInfoUsernameTv'");
    target.itemOrderInfoUsernameTv = finder.castView(view, R.id.item_order_info_username_tv, "field 'itemOrderInfoUsernameTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_trip_sdv, "field 'itemOrderInfoTripSdv'");
    target.itemOrderInfoTripSdv = finder.castView(view, R.id.item_order_info_trip_sdv, "field 'itemOrderInfoTripSdv'");
    view = finder.findRequiredView(source, R.id.item_order_info_price_tv, "field 'itemOrderInfoPriceTv'");
    target.itemOrderInfoPriceTv = finder.castView(view, R.id.item_order_info_price_tv, "field 'itemOrderInfoPriceTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_name_tv, "field 'itemOrderInfoNameTv'");
    target.itemOrderInfoNameTv = finder.castView(view, R.id.item_order_info_name_tv, "field 'itemOrderInfoNameTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_type_tv, "field 'itemOrderInfoTypeTv'");
    target.itemOrderInfoTypeTv = finder.castView(view, R.id.item_order_info_type_tv, "field 'itemOrderInfoTypeTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_phone_tv, "field 'itemOrderInfoPhoneTv'");
    target.itemOrderInfoPhoneTv = finder.castView(view, R.id.item_order_info_phone_tv, "field 'itemOrderInfoPhoneTv'");
    // The item container is bound as a RelativeLayout, matching the field's declared type; the row
    // containers below follow the same pattern, each pairing a text field with its enclosing
    // layout.
    view = finder.findRequiredView(source, R.id.item_order_info_rl, "field 'itemOrderInfoRl'");
    target.itemOrderInfoRl = finder.castView(view, R.id.item_order_info_rl, "field 'itemOrderInfoRl'");
    view = finder.findRequiredView(source, R.id.txt_order_linkman, "field 'txtOrderLinkman'");
    target.txtOrderLinkman = finder.castView(view, R.id.txt_order_linkman, "field 'txtOrderLinkman'");
    view = finder.findRequiredView(source, R.id.relative_order_linkman, "field 'relativeOrderLinkman'");
    target.relativeOrderLinkman = finder.castView(view, R.id.relative_order_linkman, "field 'relativeOrderLinkman'");
    view = finder.findRequiredView(source, R.id.txt_order_telephone, "field 'txtOrderTelephone'");
    target.txtOrderTelephone = finder.castView(view, R.id.txt_order_telephone, "field 'txtOrderTelephone'");
    view = finder.findRequiredView(source, R.id.relative_order_telephone, "field 'relativeOrderTelephone'");
    target.relativeOrderTelephone = finder.castView(view, R.id.relative_order_telephone, "field 'relativeOrderTelephone'");
    view = finder.findRequiredView(source, R.id.txt_order_service_start, "field 'txtOrderServiceStart'");
    target.txtOrderServiceStart = finder.castView(view, R.id.txt_order_service_start, "field 'txtOrderServiceStart'");
    view = finder.findRequiredView(source, R.id.relative_order_service_start, "field 'relativeOrderServiceStart'");
    target.relativeOrderServiceStart = finder.castView(view, R.id.relative_order_service_start, "field 'relativeOrderServiceStart'");
    view = finder.findRequiredView(source, R.id.txt_order_service_end, "field 'txtOrderServiceEnd'");
    target.txtOrderServiceEnd = finder.castView(view, R.id.txt_order_service_end, "field 'txtOrderServiceEnd'");
    view = finder.findRequiredView(source, R.id.relative_order_service_end, "field 'relativeOrderServiceEnd'");
    target.relativeOrderServiceEnd = finder.castView(view, R.id.relative_order_service_end, "field 'relativeOrderServiceEnd'");
    view = finder.findRequiredView(source, R.id.txt_order_submit_date, "field 'txtOrderSubmitDate'");
    target.txtOrderSubmitDate = finder.castView(view, R.id.txt_order_submit_date, "field 'txtOrderSubmitDate'");
    view = finder.findRequiredView(source, R.id.relative_order_submit_date, "field 'relativeOrderSubmitDate'");
    target.relativeOrderSubmitDate = finder.castView(view, R.id.relative_order_submit_date, "field 'relativeOrderSubmitDate'");
    view = finder.findRequiredView(source, R.id.txt_order_number, "field 'txtOrderNumber'");
    target.txtOrderNumber = finder.castView(view, R.id.txt_order_number, "field 'txtOrderNumber'");
    view = finder.findRequiredView(source, R.id.relative_order_number, "field 'relativeOrderNumber'");
    target.relativeOrderNumber = finder.castView(view, R.id.relative_order_number, "field 'relativeOrderNumber'");
    view = finder.findRequiredView(source, R.id.txt_order_create, "field 'txtOrderCreate'");
    target.txtOrderCreate = finder.castView(view, R.id.txt_order_create, "field 'txtOrderCreate'");
    view = finder.findRequiredView(source, R.id.relative_order_create, "field 'relativeOrderCreate'");
    target.relativeOrderCreate = finder.castView(view, R.id.relative_order_create, "field 'relativeOrderCreate'");
    // The pay and cancel buttons are bound here like any other view; any click handling for them
    // would be attached elsewhere, not by this binder.
    view = finder.findRequiredView(source, R.id.item_order_info_pay_btn, "field 'itemOrderInfoPayBtn'");
    target.itemOrderInfoPayBtn = finder.castView(view, R.id.item_order_info_pay_btn, "field 'itemOrderInfoPayBtn'");
    view = finder.findRequiredView(source, R.id.item_order_info_undo_btn, "field 'itemOrderInfoUndoBtn'");
    target.itemOrderInfoUndoBtn = finder.castView(view, R.id.item_order_info_undo_btn, "field 'itemOrderInfoUndoBtn'");
    view = finder.findRequiredView(source, R.id.txt_order_remainSeconds, "field 'txtOrderRemainSeconds'");
    target.txtOrderRemainSeconds = finder.castView(view, R.id.txt_order_remainSeconds, "field 'txtOrderRemainSeconds'");
    // The back layout and the title text belong to the top bar; the activity sets the title text
    // and registers itself as the click listener on the back layout once these fields are filled.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops referencing
   * views from its layout after unbinding. It does not touch the views themselves or any listeners
   * already set on them.
   */
  @Override public void unbind(T target) {
    target.itemOrderInfoAvatarSdv = null;
    target.itemOrderInfoStatusTv = null;
    target.itemOrderInfoUsernameTv = null;
    target.itemOrderInfoTripSdv = null;
    target.itemOrderInfoPriceTv = null;
    target.itemOrderInfoNameTv = null;
    target.itemOrderInfoTypeTv = null;
    target.itemOrderInfoPhoneTv = null;
    target.itemOrderInfoRl = null;
    target.txtOrderLinkman = null;
    target.relativeOrderLinkman = null;
    target.txtOrderTelephone = null;
    target.relativeOrderTelephone = null;
    target.txtOrderServiceStart = null;
    target.relativeOrderServiceStart = null;
    target.txtOrderServiceEnd = null;
    target.relativeOrderServiceEnd = null;
    target.txtOrderSubmitDate = null;
    target.relativeOrderSubmitDate = null;
    target.txtOrderNumber = null;
    target.relativeOrderNumber = null;
    target.txtOrderCreate = null;
    target.relativeOrderCreate = null;
    target.itemOrderInfoPayBtn = null;
    target.itemOrderInfoUndoBtn = null;
    target.txtOrderRemainSeconds = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
