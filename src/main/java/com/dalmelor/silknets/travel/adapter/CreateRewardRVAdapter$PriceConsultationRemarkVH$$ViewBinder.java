/*
 * Binds the one remark EditText of PriceConsultationRemarkVH when that holder calls
 * ButterKnife.bind. It fails with an error naming the field if the id is missing or not castable,
 * and unbind clears the field again.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class CreateRewardRVAdapter$PriceConsultationRemarkVH$$ViewBinder<T extends CreateRewardRVAdapter.PriceConsultationRemarkVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_price_consultation_remark_et, "field 'itemPriceConsultationRemarkEt'");
    target.itemPriceConsultationRemarkEt = finder.castView(view, R.id.item_price_consultation_remark_et, "field 'itemPriceConsultationRemarkEt'");
  }

  @Override public void unbind(T target) {
    target.itemPriceConsultationRemarkEt = null;
  }
}
