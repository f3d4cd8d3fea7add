/*
 * Binds the trip-section header holder's four views by id and clears them in unbind. A missing id
 * makes findRequiredView fail with the quoted field name. castView casts each view except the
 * dotted line, which stays a plain View.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PriceConsultationDetailRvAdapter$PriceConsultationTitleVH$$ViewBinder<T extends PriceConsultationDetailRvAdapter.PriceConsultationTitleVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The count text shows getPoiCount through a format string. The arrow icon switches
        // between up and down as the section is expanded or collapsed.
        view = finder.findRequiredView(source, R.id.item_price_consultation_poi_count_tv, "field 'itemPriceConsultationPoiCountTv'");
        target.itemPriceConsultationPoiCountTv = finder.castView(view, R.id.item_price_consultation_poi_count_tv, "field 'itemPriceConsultationPoiCountTv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_title_iv, "field 'itemPriceConsultationTitleIv'");
        target.itemPriceConsultationTitleIv = finder.castView(view, R.id.item_price_consultation_title_iv, "field 'itemPriceConsultationTitleIv'");
        // Clicking this container toggles the adapter's trip list.
        view = finder.findRequiredView(source, R.id.item_price_consultation_poi_title_ll, "field 'itemPriceConsultationPoiTitleLl'");
        target.itemPriceConsultationPoiTitleLl = finder.castView(view, R.id.item_price_consultation_poi_title_ll, "field 'itemPriceConsultationPoiTitleLl'");
        // The dotted line is switched to a software layer in the holder's constructor.
        view = finder.findRequiredView(source, R.id.item_price_consultation_title_dottedline_v, "field 'itemPCTDottedLineV'");
        target.itemPCTDottedLineV = view;
    }

    @Override public void unbind(T target) {
        target.itemPriceConsultationPoiCountTv = null;
        target.itemPriceConsultationTitleIv = null;
        target.itemPriceConsultationPoiTitleLl = null;
        target.itemPCTDottedLineV = null;
    }
}
