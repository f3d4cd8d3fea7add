/*
 * Connects each view field of a PaymentActivity to its view in the layout, and clears those fields
 * again later. ButterKnife calls bind with a Finder and a source object to look each id up, and
 * calls unbind with the same activity so the fields stop holding the views. Both methods cover the
 * same twenty-seven fields, so adding or dropping a field means changing bind, unbind and the
 * activity's @Bind list together.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * Typed on T extends PaymentActivity so the fields below can be assigned through the target. Those
 * fields are package-private in the activity, which works because this class lives in the same
 * package.
 */
public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Handles the fields in a fixed order, two steps each. findRequiredView looks the id up in
   * source and fails with the quoted field description if the view is absent. castView then
   * converts the view to the field's declared type and fails with the same description if the type
   * does not match. No field is optional, so the layout must contain every id listed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until it is cast into
    // its field.
    View view;
    view = finder.findRequiredView(source, R.id.item_order_info_avatar_sdv, "field 'itemOrderInfoAvatarSdv'");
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
    view = finder.findRequiredView(source, R.id.item_order_info_rl, "field 'itemOrderInfoRl'");
    target.itemOrderInfoRl = finder.castView(view, R.id.item_order_info_rl, "field 'itemOrderInfoRl'");
    // The channel names and radio buttons bound from here on must carry the same ids that the
    // activity's group listener switches on.
    view = finder.findRequiredView(source, R.id.txt_alipay_name, "field 'txtAlipayName'");
    target.txtAlipayName = finder.castView(view, R.id.txt_alipay_name, "field 'txtAlipayName'");
    view = finder.findRequiredView(source, R.id.txt_wx_name, "field 'txtWxName'");
    target.txtWxName = finder.castView(view, R.id.txt_wx_name, "field 'txtWxName'");
    view = finder.findRequiredView(source, R.id.to_payment_bt, "field 'toPaymentBt'");
    target.toPaymentBt = finder.castView(view, R.id.to_payment_bt, "field 'toPaymentBt'");
    view = finder.findRequiredView(source, R.id.payment_rg, "field 'paymentRg'");
    target.paymentRg = finder.castView(view, R.id.payment_rg, "field 'paymentRg'");
    view = finder.findRequiredView(source, R.id.alipay_rb, "field 'alipayRb'");
    target.alipayRb = finder.castView(view, R.id.alipay_rb, "field 'alipayRb'");
    view = finder.findRequiredView(source, R.id.wx_rb, "field 'wxRb'");
    target.wxRb = finder.castView(view, R.id.wx_rb, "field 'wxRb'");
    // The activity gives these row containers click listeners that check the matching radio
    // button.
    view = finder.findRequiredView(source, R.id.alipay_rl, "field 'alipayRl'");
    target.alipayRl = finder.castView(view, R.id.alipay_rl, "field 'alipayRl'");
    view = finder.findRequiredView(source, R.id.wx_rl, "field 'wxRl'");
    target.wxRl = finder.castView(view, R.id.wx_rl, "field 'wxRl'");
    view = finder.findRequiredView(source, R.id.img_payment_alipay, "field 'imgPaymentAlipay'");
    target.imgPaymentAlipay = finder.castView(view, R.id.img_payment_alipay, "field 'imgPaymentAlipay'");
    view = finder.findRequiredView(source, R.id.img_payment_wx, "field 'imgPaymentWx'");
    target.imgPaymentWx = finder.castView(view, R.id.img_payment_wx, "field 'imgPaymentWx'");
    view = finder.findRequiredView(source, R.id.payment_rule_cb, "field 'paymentRuleCb'");
    target.paymentRuleCb = finder.castView(view, R.id.payment_rule_cb, "field 'paymentRuleCb'");
    view = finder.findRequiredView(source, R.id.txt_agree_rule_detail, "field 'txtAgreeRuleDetail'");
    target.txtAgreeRuleDetail = finder.castView(view, R.id.txt_agree_rule_detail, "field 'txtAgreeRuleDetail'");
    view = finder.findRequiredView(source, R.id.txt_upacp_name, "field 'txtUpacpName'");
    target.txtUpacpName = finder.castView(view, R.id.txt_upacp_name, "field 'txtUpacpName'");
    view = finder.findRequiredView(source, R.id.upacp_rb, "field 'upacpRb'");
    target.upacpRb = finder.castView(view, R.id.upacp_rb, "field 'upacpRb'");
    view = finder.findRequiredView(source, R.id.img_payment_upacp, "field 'imgPaymentUpacp'");
    target.imgPaymentUpacp = finder.castView(view, R.id.img_payment_upacp, "field 'imgPaymentUpacp'");
    view = finder.findRequiredView(source, R.id.upacp_rl, "field 'upacpRl'");
    target.upacpRl = finder.castView(view, R.id.upacp_rl, "field 'upacpRl'");
    // Title bar views: the back layout's click opens the abandon-payment dialog, and the title
    // text is replaced for deposits.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  /**
   * Sets every field bound above back to null so the target stops referencing its views. Fields
   * outside the binding, such as channel or paymentRequest, are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.itemOrderInfoAvatarSdv = null;
    target.itemOrderInfoStatusTv = null;
    target.itemOrderInfoUsernameTv = null;
    target.itemOrderInfoTripSdv = null;
    target.itemOrderInfoPriceTv = null;
    target.itemOrderInfoNameTv = null;
    target.itemOrderInfoTypeTv = null;
    target.itemOrderInfoPhoneTv = null;
    target.itemOrderInfoRl = null;
    target.txtAlipayName = null;
    target.txtWxName = null;
    target.toPaymentBt = null;
    target.paymentRg = null;
    target.alipayRb = null;
    target.wxRb = null;
    target.alipayRl = null;
    target.wxRl = null;
    target.imgPaymentAlipay = null;
    target.imgPaymentWx = null;
    target.paymentRuleCb = null;
    target.txtAgreeRuleDetail = null;
    target.txtUpacpName = null;
    target.upacpRb = null;
    target.imgPaymentUpacp = null;
    target.upacpRl = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
