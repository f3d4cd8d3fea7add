/*
 * Fills the release row in a TravelPlanReleaseBtnVH: the agreement check box, agreement text,
 * bottom layout and issue button, each found by id and cast to its field's type. The holder's
 * constructor wires these together right after binding: the check box enables the button and the
 * text toggles the check box. All four must therefore be present, and findRequiredView enforces
 * this by throwing with the field name. unbind nulls them in the same order.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelPlanEditAdapter$TravelPlanReleaseBtnVH$$ViewBinder<T extends TravelPlanEditAdapter.TravelPlanReleaseBtnVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.itemPriceConsultationBottomCb = null;
    target.itemPriceConsultationAgreementTv = null;
    target.itemPriceConsultationBottomLl = null;
    target.itemPriceConsultationIssueBtn = null;
  }
}
