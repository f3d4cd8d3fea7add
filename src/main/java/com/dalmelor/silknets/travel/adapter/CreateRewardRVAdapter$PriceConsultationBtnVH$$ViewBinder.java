/*
 * Connects the four views of the agreement-and-publish row to the fields of
 * PriceConsultationBtnVH. bind looks each id up in the row's inflated layout and stores the view
 * in the matching holder field, and unbind clears those fields again.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class CreateRewardRVAdapter$PriceConsultationBtnVH$$ViewBinder<T extends CreateRewardRVAdapter.PriceConsultationBtnVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView and then castView, so a missing id or a view of the
   * wrong widget kind stops binding with an error that quotes the field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_price_consultation_bottom_cb, "field 'itemPriceConsultationBottomCb'");
    target.itemPriceConsultationBottomCb = finder.castView(view, R.id.item_price_consultation_bottom_cb, "field 'itemPriceConsultationBottomCb'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_agreement_tv, "field 'itemPriceConsultationAgreementTv'");
    target.itemPriceConsultationAgreementTv = finder.castView(view, R.id.item_price_consultation_agreement_tv, "field 'itemPriceConsultationAgreementTv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_bottom_ll, "field 'itemPriceConsultationBottomLl'");
    target.itemPriceConsultationBottomLl = finder.castView(view, R.id.item_price_consultation_bottom_ll, "field 'itemPriceConsultationBottomLl'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_issue_btn, "field 'itemPriceConsultationIssueBtn'");
    target.itemPriceConsultationIssueBtn = finder.castView(view, R.id.item_price_consultation_issue_btn, "field 'itemPriceConsultationIssueBtn'");
  }

  /**
   * Drops all four references, so the holder no longer keeps the row's views reachable; the
   * listeners the holder attached to them are left in place.
   */
  @Override public void unbind(T target) {
    target.itemPriceConsultationBottomCb = null;
    target.itemPriceConsultationAgreementTv = null;
    target.itemPriceConsultationBottomLl = null;
    target.itemPriceConsultationIssueBtn = null;
  }
}
