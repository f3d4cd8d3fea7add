/*
 * Copies four views from a bound row layout into the button-row holder and clears them again,
 * following ButterKnife's ViewBinder contract: bind runs when the holder is built, unbind when it
 * is released.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class PriceConsultationRvAdapter$PriceConsultationBtnVH$$ViewBinder<T extends com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter.PriceConsultationBtnVH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field name if the id is absent, and castView
        // throws the same way when the view is not of the field's declared type, so a layout
        // missing or retyping any of these four ids cannot produce a half-filled holder.
        view = finder.findRequiredView(source, R.id.item_price_consultation_bottom_cb, "field 'itemPriceConsultationBottomCb'");
        target.itemPriceConsultationBottomCb = finder.castView(view, R.id.item_price_consultation_bottom_cb, "field 'itemPriceConsultationBottomCb'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_agreement_tv, "field 'itemPriceConsultationAgreementTv'");
        target.itemPriceConsultationAgreementTv = finder.castView(view, R.id.item_price_consultation_agreement_tv, "field 'itemPriceConsultationAgreementTv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_bottom_ll, "field 'itemPriceConsultationBottomLl'");
        target.itemPriceConsultationBottomLl = finder.castView(view, R.id.item_price_consultation_bottom_ll, "field 'itemPriceConsultationBottomLl'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_issue_btn, "field 'itemPriceConsultationIssueBtn'");
        target.itemPriceConsultationIssueBtn = finder.castView(view, R.id.item_price_consultation_issue_btn, "field 'itemPriceConsultationIssueBtn'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views.
        target.itemPriceConsultationBottomCb = null;
        target.itemPriceConsultationAgreementTv = null;
        target.itemPriceConsultationBottomLl = null;
        target.itemPriceConsultationIssueBtn = null;
    }
}
