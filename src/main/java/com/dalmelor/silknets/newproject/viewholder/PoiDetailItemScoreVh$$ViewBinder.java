/*
 * Looks up the views that PoiDetailItemScoreVh needs in its inflated score layout and stores each
 * one in the holder's matching field, then clears those fields again on unbind. The holder's
 * constructor starts bind through ButterKnife.bind(this, itemView), which passes itemView as
 * source.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class PoiDetailItemScoreVh$$ViewBinder<T extends PoiDetailItemScoreVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each pair of lines finds a view by id inside
        // source, then casts it to the field's declared type. The quoted field name goes into the
        // exception if the id is missing or the view has another type.
        View view;
        view = finder.findRequiredView(source, R.id.item_new_poi_score_tv, "field 'itemNewPoiScoreTv'");
        target.itemNewPoiScoreTv = finder.castView(view, R.id.item_new_poi_score_tv, "field 'itemNewPoiScoreTv'");
        view = finder.findRequiredView(source, R.id.new_poi_star_rsv, "field 'newPoiStarRsv'");
        target.newPoiStarRsv = finder.castView(view, R.id.new_poi_star_rsv, "field 'newPoiStarRsv'");
        view = finder.findRequiredView(source, R.id.new_poi_star_count_tv, "field 'newPoiStarCountTv'");
        target.newPoiStarCountTv = finder.castView(view, R.id.new_poi_star_count_tv, "field 'newPoiStarCountTv'");
        // The five progress bars are bound in order from 5 down to 1, matching the star levels
        // that onBindData fills.
        view = finder.findRequiredView(source, R.id.item_new_poi_detail_pb5, "field 'itemNewPoiDetailPb5'");
        target.itemNewPoiDetailPb5 = finder.castView(view, R.id.item_new_poi_detail_pb5, "field 'itemNewPoiDetailPb5'");
        view = finder.findRequiredView(source, R.id.item_new_poi_detail_pb4, "field 'itemNewPoiDetailPb4'");
        target.itemNewPoiDetailPb4 = finder.castView(view, R.id.item_new_poi_detail_pb4, "field 'itemNewPoiDetailPb4'");
        view = finder.findRequiredView(source, R.id.item_new_poi_detail_pb3, "field 'itemNewPoiDetailPb3'");
        target.itemNewPoiDetailPb3 = finder.castView(view, R.id.item_new_poi_detail_pb3, "field 'itemNewPoiDetailPb3'");
        view = finder.findRequiredView(source, R.id.item_new_poi_detail_pb2, "field 'itemNewPoiDetailPb2'");
        target.itemNewPoiDetailPb2 = finder.castView(view, R.id.item_new_poi_detail_pb2, "field 'itemNewPoiDetailPb2'");
        view = finder.findRequiredView(source, R.id.item_new_poi_detail_pb1, "field 'itemNewPoiDetailPb1'");
        target.itemNewPoiDetailPb1 = finder.castView(view, R.id.item_new_poi_detail_pb1, "field 'itemNewPoiDetailPb1'");
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null drops the holder's references to the views, so onBindData
        // would throw a NullPointerException if it were called before another bind.
        target.itemNewPoiScoreTv = null;
        target.newPoiStarRsv = null;
        target.newPoiStarCountTv = null;
        target.itemNewPoiDetailPb5 = null;
        target.itemNewPoiDetailPb4 = null;
        target.itemNewPoiDetailPb3 = null;
        target.itemNewPoiDetailPb2 = null;
        target.itemNewPoiDetailPb1 = null;
    }
}
