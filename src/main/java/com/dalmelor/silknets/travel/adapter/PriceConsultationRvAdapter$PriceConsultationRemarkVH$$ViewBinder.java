/*
 * Binds the single remarks text box into its holder, throwing with the quoted field name if the id
 * is missing or not an EditText, and nulls it on unbind so the holder no longer refers to the
 * view.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class PriceConsultationRvAdapter$PriceConsultationRemarkVH$$ViewBinder<T extends com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter.PriceConsultationRemarkVH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_price_consultation_remark_et, "field 'itemPriceConsultationRemarkEt'");
        target.itemPriceConsultationRemarkEt = finder.castView(view, R.id.item_price_consultation_remark_et, "field 'itemPriceConsultationRemarkEt'");
    }

    @Override
    public void unbind(T target) {
        target.itemPriceConsultationRemarkEt = null;
    }
}
