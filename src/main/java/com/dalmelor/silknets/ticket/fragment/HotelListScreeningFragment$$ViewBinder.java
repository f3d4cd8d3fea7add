/*
 * Looks up the eight views of a HotelListScreeningFragment by resource id and stores each one in
 * the matching field of the target. bind handles the fields in the same order each time: a find
 * step, then a cast step. unbind sets every one of those fields back to null.
 */
package com.dalmelor.silknets.ticket.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.appyvet.rangebar.RangeBar;
import com.dalmelor.silknets.R;

public class HotelListScreeningFragment$$ViewBinder<T extends com.dalmelor.silknets.ticket.fragment.HotelListScreeningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted field
    // name is what ButterKnife puts into that error. A layout that lacks one of these ids
    // therefore fails at bind time, naming the field, rather than leaving a null to be
    // dereferenced later.
    view = (View) finder.findRequiredView(source, R.id.ranger_price, "field 'rangeBar'");
    // castView checks the found view against the field type, so an id that points at a widget of
    // another class is reported here with the same field name.
    target.rangeBar = (RangeBar) finder.castView(view, R.id.ranger_price, "field 'rangeBar'");
    view = (View) finder.findRequiredView(source, R.id.txt_hotel_price_set, "field 'txtHotelPrice'");
    target.txtHotelPrice = (TextView) finder.castView(view, R.id.txt_hotel_price_set, "field 'txtHotelPrice'");
    view = (View) finder.findRequiredView(source, R.id.txt_no_star, "field 'txtEndLess'");
    target.txtEndLess = (TextView) finder.castView(view, R.id.txt_no_star, "field 'txtEndLess'");
    view = (View) finder.findRequiredView(source, R.id.txt_two_star, "field 'txtTwoStar'");
    target.txtTwoStar = (TextView) finder.castView(view, R.id.txt_two_star, "field 'txtTwoStar'");
    view = (View) finder.findRequiredView(source, R.id.txt_three_star, "field 'txtThreeStar'");
    target.txtThreeStar = (TextView) finder.castView(view, R.id.txt_three_star, "field 'txtThreeStar'");
    view = (View) finder.findRequiredView(source, R.id.txt_four_star, "field 'txtFourStar'");
    target.txtFourStar = (TextView) finder.castView(view, R.id.txt_four_star, "field 'txtFourStar'");
    view = (View) finder.findRequiredView(source, R.id.txt_five_star, "field 'txtFiveStar'");
    target.txtFiveStar = (TextView) finder.castView(view, R.id.txt_five_star, "field 'txtFiveStar'");
    view = (View) finder.findRequiredView(source, R.id.btn_hotel_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_hotel_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views, so the old view tree is no
    // longer reachable through the target once unbind has run.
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
