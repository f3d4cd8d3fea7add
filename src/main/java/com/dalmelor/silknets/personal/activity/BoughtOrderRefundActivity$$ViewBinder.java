/*
 * Connects the refund activity's view fields to the views of its layout through ButterKnife. bind
 * looks up each view by its resource id in source and casts it to the field's declared type.
 * unbind sets every one of those fields back to null. The Finder passed in decides how source is
 * searched, and each quoted field name is used only in error messages. Both methods cover the same
 * thirty fields, so a field added to one has to be added to the other.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;

import com.dalmelor.silknets.R;

/**
 * T is bounded by BoughtOrderRefundActivity so bind and unbind can assign its package-private
 * fields directly, which works only because this class sits in the same package as the activity.
 */
public class BoughtOrderRefundActivity$$ViewBinder<T extends com.dalmelor.silknets.personal.activity.BoughtOrderRefundActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds a view and then casts it. The find fails with the quoted
   * description if the id is not present in source. The cast fails with the same description if
   * the view is of a class other than the field's. Every lookup is required, so a layout missing
   * any one of these ids stops the bind at that pair and leaves every later field unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to castView and is not kept afterwards.
    View view;
    // txt_choose_refund_type has to resolve to a view castable to the TextView field. The same id
    // is passed to castView, so a failure names both the id and the field.
    view = finder.findRequiredView(source, R.id.txt_choose_refund_type, "field 'txtChooseRefundType'");
    target.txtChooseRefundType = finder.castView(view, R.id.txt_choose_refund_type, "field 'txtChooseRefundType'");
    view = finder.findRequiredView(source, R.id.choose_refund_type_sn, "field 'chooseRefundTypeSn'");
    target.chooseRefundTypeSn = finder.castView(view, R.id.choose_refund_type_sn, "field 'chooseRefundTypeSn'");
    view = finder.findRequiredView(source, R.id.grid_add_image, "field 'gridAddImage'");
    target.gridAddImage = finder.castView(view, R.id.grid_add_image, "field 'gridAddImage'");
    view = finder.findRequiredView(source, R.id.refund_bt, "field 'refundBt'");
    target.refundBt = finder.castView(view, R.id.refund_bt, "field 'refundBt'");
    view = finder.findRequiredView(source, R.id.refund_detail_et, "field 'refundDetailEt'");
    target.refundDetailEt = finder.castView(view, R.id.refund_detail_et, "field 'refundDetailEt'");
    // The RadioGroup and each of its four RadioButtons are bound separately, because the activity
    // relabels every button by role and also listens on the group.
    view = finder.findRequiredView(source, R.id.refund_reason_rg, "field 'refundReasonRg'");
    target.refundReasonRg = finder.castView(view, R.id.refund_reason_rg, "field 'refundReasonRg'");
    view = finder.findRequiredView(source, R.id.item_refund_header_time_tv, "field 'itemRefundHeaderTimeTv'");
    target.itemRefundHeaderTimeTv = finder.castView(view, R.id.item_refund_header_time_tv, "field 'itemRefundHeaderTimeTv'");
    view = finder.findRequiredView(source, R.id.item_refund_rule_tv, "field 'itemRefundRuleTv'");
    target.itemRefundRuleTv = finder.castView(view, R.id.item_refund_rule_tv, "field 'itemRefundRuleTv'");
    view = finder.findRequiredView(source, R.id.item_refund_desc_title_tv, "field 'itemRefundDescTitleTv'");
    target.itemRefundDescTitleTv = finder.castView(view, R.id.item_refund_desc_title_tv, "field 'itemRefundDescTitleTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_type_tv, "field 'itemHistoryRefundTypeTv'");
    target.itemHistoryRefundTypeTv = finder.castView(view, R.id.item_history_refund_type_tv, "field 'itemHistoryRefundTypeTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_reason_title_tv, "field 'itemHistoryRefundReasonTitleTv'");
    target.itemHistoryRefundReasonTitleTv = finder.castView(view, R.id.item_history_refund_reason_title_tv, "field 'itemHistoryRefundReasonTitleTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_reason_desc_tv, "field 'itemHistoryRefundReasonDescTv'");
    target.itemHistoryRefundReasonDescTv = finder.castView(view, R.id.item_history_refund_reason_desc_tv, "field 'itemHistoryRefundReasonDescTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_explain_title_tv, "field 'itemHistoryRefundExplainTitleTv'");
    target.itemHistoryRefundExplainTitleTv = finder.castView(view, R.id.item_history_refund_explain_title_tv, "field 'itemHistoryRefundExplainTitleTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_explain_desc_tv, "field 'itemHistoryRefundExplainDescTv'");
    target.itemHistoryRefundExplainDescTv = finder.castView(view, R.id.item_history_refund_explain_desc_tv, "field 'itemHistoryRefundExplainDescTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_apply_title_tv, "field 'itemHistoryRefundApplyTitleTv'");
    target.itemHistoryRefundApplyTitleTv = finder.castView(view, R.id.item_history_refund_apply_title_tv, "field 'itemHistoryRefundApplyTitleTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_apply_time_title_tv, "field 'itemHistoryRefundApplyTimeTitleTv'");
    target.itemHistoryRefundApplyTimeTitleTv = finder.castView(view, R.id.item_history_refund_apply_time_title_tv, "field 'itemHistoryRefundApplyTimeTitleTv'");
    view = finder.findRequiredView(source, R.id.item_history_refund_apply_time_tv, "field 'itemHistoryRefundApplyTimeTv'");
    target.itemHistoryRefundApplyTimeTv = finder.castView(view, R.id.item_history_refund_apply_time_tv, "field 'itemHistoryRefundApplyTimeTv'");
    // The history block and its toggle row further down are always bound, even on a first refund
    // where the activity only hides them.
    view = finder.findRequiredView(source, R.id.item_refund_desc_rl, "field 'itemRefundDescRl'");
    target.itemRefundDescRl = finder.castView(view, R.id.item_refund_desc_rl, "field 'itemRefundDescRl'");
    view = finder.findRequiredView(source, R.id.order_amount_tv, "field 'orderAmountTv'");
    target.orderAmountTv = finder.castView(view, R.id.order_amount_tv, "field 'orderAmountTv'");
    view = finder.findRequiredView(source, R.id.order_refund_amount_tv, "field 'orderRefundAmountTv'");
    target.orderRefundAmountTv = finder.castView(view, R.id.order_refund_amount_tv, "field 'orderRefundAmountTv'");
    view = finder.findRequiredView(source, R.id.choose_refund_type_rl, "field 'chooseRefundTypeRl'");
    target.chooseRefundTypeRl = finder.castView(view, R.id.choose_refund_type_rl, "field 'chooseRefundTypeRl'");
    view = finder.findRequiredView(source, R.id.refund_reason_one_bt, "field 'refundReasonOneBt'");
    target.refundReasonOneBt = finder.castView(view, R.id.refund_reason_one_bt, "field 'refundReasonOneBt'");
    view = finder.findRequiredView(source, R.id.refund_reason_two_bt, "field 'refundReasonTwoBt'");
    target.refundReasonTwoBt = finder.castView(view, R.id.refund_reason_two_bt, "field 'refundReasonTwoBt'");
    view = finder.findRequiredView(source, R.id.refund_reason_three_bt, "field 'refundReasonThreeBt'");
    target.refundReasonThreeBt = finder.castView(view, R.id.refund_reason_three_bt, "field 'refundReasonThreeBt'");
    view = finder.findRequiredView(source, R.id.refund_reason_four_bt, "field 'refundReasonFourBt'");
    target.refundReasonFourBt = finder.castView(view, R.id.refund_reason_four_bt, "field 'refundReasonFourBt'");
    view = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.viewLine3 = finder.castView(view, R.id.view_line3, "field 'viewLine3'");
    view = finder.findRequiredView(source, R.id.item_refund_desc_title_rv, "field 'itemRefundDescTitleRv'");
    target.itemRefundDescTitleRv = finder.castView(view, R.id.item_refund_desc_title_rv, "field 'itemRefundDescTitleRv'");
    view = finder.findRequiredView(source, R.id.item_refund_desc_title_iv, "field 'itemRefundDescTitleIv'");
    target.itemRefundDescTitleIv = finder.castView(view, R.id.item_refund_desc_title_iv, "field 'itemRefundDescTitleIv'");
    // The back layout and title text belong to the top bar, so the layout must include that bar
    // for the bind to succeed.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds
   * references to its views. Listeners the activity attached stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.txtChooseRefundType = null;
    target.chooseRefundTypeSn = null;
    target.gridAddImage = null;
    target.refundBt = null;
    target.refundDetailEt = null;
    target.refundReasonRg = null;
    target.itemRefundHeaderTimeTv = null;
    target.itemRefundRuleTv = null;
    target.itemRefundDescTitleTv = null;
    target.itemHistoryRefundTypeTv = null;
    target.itemHistoryRefundReasonTitleTv = null;
    target.itemHistoryRefundReasonDescTv = null;
    target.itemHistoryRefundExplainTitleTv = null;
    target.itemHistoryRefundExplainDescTv = null;
    target.itemHistoryRefundApplyTitleTv = null;
    target.itemHistoryRefundApplyTimeTitleTv = null;
    target.itemHistoryRefundApplyTimeTv = null;
    target.itemRefundDescRl = null;
    target.orderAmountTv = null;
    target.orderRefundAmountTv = null;
    target.chooseRefundTypeRl = null;
    target.refundReasonOneBt = null;
    target.refundReasonTwoBt = null;
    target.refundReasonThreeBt = null;
    target.refundReasonFourBt = null;
    target.viewLine3 = null;
    target.itemRefundDescTitleRv = null;
    target.itemRefundDescTitleIv = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
