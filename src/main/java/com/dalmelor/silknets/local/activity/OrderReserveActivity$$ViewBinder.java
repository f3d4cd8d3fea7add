/*
 * Connects OrderReserveActivity's view fields to its inflated layout through ButterKnife. bind
 * walks twenty resource ids in a fixed order. For each one it finds the required view under
 * source, casts it to the field's declared type and stores it on target. unbind later sets the
 * same twenty fields back to null. The two methods must stay in step: a field added to one and not
 * the other is either never filled or keeps a reference to the old view hierarchy after unbinding.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

/**
 * The bound T lets this binder serve OrderReserveActivity or any subclass, since it writes fields
 * declared on OrderReserveActivity directly, which is why those fields cannot be private.
 */
public class OrderReserveActivity$$ViewBinder<T extends OrderReserveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the ids are searched in, here the activity passed to ButterKnife.bind. A
   * missing id makes findRequiredView throw, with the quoted text naming the field in the message,
   * so binding stops at the first absent view and later fields stay unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field type, so a layout that turned
    // item_order_info_avatar_sdv into a plain ImageView would fail here rather than at a later
    // method call.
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
    // Container ids such as item_order_info_rl, reserve_date_ll and reserve_phone_ll are cast to
    // RelativeLayout or LinearLayout, so the element type used in the layout for these ids must
    // match as well.
    view = finder.findRequiredView(source, R.id.item_order_info_rl, "field 'itemOrderInfoRl'");
    target.itemOrderInfoRl = finder.castView(view, R.id.item_order_info_rl, "field 'itemOrderInfoRl'");
    view = finder.findRequiredView(source, R.id.reserve_date_tv, "field 'reserveDateTv'");
    target.reserveDateTv = finder.castView(view, R.id.reserve_date_tv, "field 'reserveDateTv'");
    view = finder.findRequiredView(source, R.id.reserve_date_ll, "field 'reserveDateLl'");
    target.reserveDateLl = finder.castView(view, R.id.reserve_date_ll, "field 'reserveDateLl'");
    view = finder.findRequiredView(source, R.id.reserve_phone_et, "field 'reservePhoneEt'");
    target.reservePhoneEt = finder.castView(view, R.id.reserve_phone_et, "field 'reservePhoneEt'");
    view = finder.findRequiredView(source, R.id.reserve_phone_ll, "field 'reservePhoneLl'");
    target.reservePhoneLl = finder.castView(view, R.id.reserve_phone_ll, "field 'reservePhoneLl'");
    view = finder.findRequiredView(source, R.id.local_detail_price_text, "field 'localDetailPriceText'");
    target.localDetailPriceText = finder.castView(view, R.id.local_detail_price_text, "field 'localDetailPriceText'");
    view = finder.findRequiredView(source, R.id.local_detail_price, "field 'localDetailPrice'");
    target.localDetailPrice = finder.castView(view, R.id.local_detail_price, "field 'localDetailPrice'");
    view = finder.findRequiredView(source, R.id.local_detail_pay, "field 'localDetailPay'");
    target.localDetailPay = finder.castView(view, R.id.local_detail_pay, "field 'localDetailPay'");
    view = finder.findRequiredView(source, R.id.reserve_remarks_et, "field 'reserveRemarksEt'");
    target.reserveRemarksEt = finder.castView(view, R.id.reserve_remarks_et, "field 'reserveRemarksEt'");
    view = finder.findRequiredView(source, R.id.reserve_phone_code_tv, "field 'reservePhoneCodeTv'");
    target.reservePhoneCodeTv = finder.castView(view, R.id.reserve_phone_code_tv, "field 'reservePhoneCodeTv'");
    // The last two ids belong to the title bar: the activity attaches its back click to
    // llBackLayout and writes the page title into txtTitleContent.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  /**
   * Clearing each field drops the activity's references to the views, and after this runs every
   * bound field is null, so code that still touches one, such as a late network callback, would
   * throw NullPointerException.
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
    target.reserveDateTv = null;
    target.reserveDateLl = null;
    target.reservePhoneEt = null;
    target.reservePhoneLl = null;
    target.localDetailPriceText = null;
    target.localDetailPrice = null;
    target.localDetailPay = null;
    target.reserveRemarksEt = null;
    target.reservePhoneCodeTv = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
