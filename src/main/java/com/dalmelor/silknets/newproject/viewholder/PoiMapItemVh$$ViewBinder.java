/*
 * Fills a PoiMapItemVh's seven view fields from an inflated row and clears them again. bind looks
 * up each view in source by its resource id through the finder, casts it to the field's declared
 * type and assigns it. unbind sets the same fields back to null, so bind must run before the
 * holder reads any of them.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class PoiMapItemVh$$ViewBinder<T extends PoiMapItemVh> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking one of these ids fails here instead of leaving a
   * null field. The quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_poi_map_sdv, "field 'itemPoiMapSdv'");
    // castView converts the found View to the field's type, here SimpleDraweeView, reusing the
    // same id and description for its error text.
    target.itemPoiMapSdv = finder.castView(view, R.id.item_poi_map_sdv, "field 'itemPoiMapSdv'");
    view = finder.findRequiredView(source, R.id.item_poi_map_name_tv, "field 'itemPoiMapNameTv'");
    target.itemPoiMapNameTv = finder.castView(view, R.id.item_poi_map_name_tv, "field 'itemPoiMapNameTv'");
    view = finder.findRequiredView(source, R.id.item_poi_map_rankdesc_tv, "field 'itemPoiMapRankdescTv'");
    target.itemPoiMapRankdescTv = finder.castView(view, R.id.item_poi_map_rankdesc_tv, "field 'itemPoiMapRankdescTv'");
    view = finder.findRequiredView(source, R.id.item_poi_map_price_tv, "field 'itemPoiMapPriceTv'");
    target.itemPoiMapPriceTv = finder.castView(view, R.id.item_poi_map_price_tv, "field 'itemPoiMapPriceTv'");
    view = finder.findRequiredView(source, R.id.item_poi_map_score_tv, "field 'itemPoiMapScoreTv'");
    target.itemPoiMapScoreTv = finder.castView(view, R.id.item_poi_map_score_tv, "field 'itemPoiMapScoreTv'");
    view = finder.findRequiredView(source, R.id.item_poi_map_score_rsv, "field 'itemPoiMapScoreRsv'");
    target.itemPoiMapScoreRsv = finder.castView(view, R.id.item_poi_map_score_rsv, "field 'itemPoiMapScoreRsv'");
    view = finder.findRequiredView(source, R.id.item_poi_map_comment_count_tv, "field 'itemPoiMapCommentCountTv'");
    target.itemPoiMapCommentCountTv = finder.castView(view, R.id.item_poi_map_comment_count_tv, "field 'itemPoiMapCommentCountTv'");
  }

  /**
   * Drops the same seven references that bind assigned, so the target no longer holds the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.itemPoiMapSdv = null;
    target.itemPoiMapNameTv = null;
    target.itemPoiMapRankdescTv = null;
    target.itemPoiMapPriceTv = null;
    target.itemPoiMapScoreTv = null;
    target.itemPoiMapScoreRsv = null;
    target.itemPoiMapCommentCountTv = null;
  }
}
