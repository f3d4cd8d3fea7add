/*
 * Binds the stop list header's count label, arrow icon, clickable row and dotted line into its
 * holder and clears them on unbind; a missing id or mismatched type throws with the quoted field
 * name.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class PriceConsultationRvAdapter$PriceConsultationTitleVH$$ViewBinder<T extends com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter.PriceConsultationTitleVH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_price_consultation_poi_count_tv, "field 'itemPriceConsultationPoiCountTv'");
        target.itemPriceConsultationPoiCountTv = finder.castView(view, R.id.item_price_consultation_poi_count_tv, "field 'itemPriceConsultationPoiCountTv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_title_iv, "field 'itemPriceConsultationTitleIv'");
        target.itemPriceConsultationTitleIv = finder.castView(view, R.id.item_price_consultation_title_iv, "field 'itemPriceConsultationTitleIv'");
        // This row carries the click that collapses or expands the stop list, and the arrow bound
        // above is swapped on each click, so both ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.item_price_consultation_poi_title_ll, "field 'itemPriceConsultationPoiTitleLl'");
        target.itemPriceConsultationPoiTitleLl = finder.castView(view, R.id.item_price_consultation_poi_title_ll, "field 'itemPriceConsultationPoiTitleLl'");
        // The dotted line stays a plain View; the holder only sets its layer type.
        view = finder.findRequiredView(source, R.id.item_price_consultation_title_dottedline_v, "field 'itemPCTDottedLineV'");
        target.itemPCTDottedLineV = view;
    }

    @Override
    public void unbind(T target) {
        target.itemPriceConsultationPoiCountTv = null;
        target.itemPriceConsultationTitleIv = null;
        target.itemPriceConsultationPoiTitleLl = null;
        target.itemPCTDottedLineV = null;
    }
}
