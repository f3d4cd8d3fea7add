/*
 * Connects the popup's eight view fields to views in its layout by id through ButterKnife, and
 * releases them again when unbound.
 */
package com.dalmelor.silknets.ticket.popwindow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.appyvet.rangebar.RangeBar;
import com.dalmelor.silknets.R;

public class TicketHotelSearchPopwindow$$ViewBinder<T extends TicketHotelSearchPopwindow> implements ButterKnife.ViewBinder<T> {
  /**
   * Fetches each required view by id from source, then casts it into the matching field on target;
   * the quoted field names only appear in the errors ButterKnife raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps against the same id: findRequiredView fails if the id is missing,
    // and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ranger_price, "field 'rangeBar'");
    target.rangeBar = finder.castView(view, R.id.ranger_price, "field 'rangeBar'");
    view = finder.findRequiredView(source, R.id.txt_hotel_price_set, "field 'txtHotelPrice'");
    target.txtHotelPrice = finder.castView(view, R.id.txt_hotel_price_set, "field 'txtHotelPrice'");
    view = finder.findRequiredView(source, R.id.txt_no_star, "field 'txtEndLess'");
    target.txtEndLess = finder.castView(view, R.id.txt_no_star, "field 'txtEndLess'");
    view = finder.findRequiredView(source, R.id.txt_two_star, "field 'txtTwoStar'");
    target.txtTwoStar = finder.castView(view, R.id.txt_two_star, "field 'txtTwoStar'");
    view = finder.findRequiredView(source, R.id.txt_three_star, "field 'txtThreeStar'");
    target.txtThreeStar = finder.castView(view, R.id.txt_three_star, "field 'txtThreeStar'");
    view = finder.findRequiredView(source, R.id.txt_four_star, "field 'txtFourStar'");
    target.txtFourStar = finder.castView(view, R.id.txt_four_star, "field 'txtFourStar'");
    view = finder.findRequiredView(source, R.id.txt_five_star, "field 'txtFiveStar'");
    target.txtFiveStar = finder.castView(view, R.id.txt_five_star, "field 'txtFiveStar'");
    view = finder.findRequiredView(source, R.id.btn_hotel_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_hotel_confirm, "field 'btnConfirm'");
  }

  /**
   * Sets every bound field back to null so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.rangeBar = null;
    target.txtHotelPrice = null;
    target.txtEndLess = null;
    target.txtTwoStar = null;
    target.txtThreeStar = null;
    target.txtFourStar = null;
    target.txtFiveStar = null;
    target.btnConfirm = null;
  }
}
