/*
 * ButterKnife binder that wires the eight view fields of CollectPoiItemVh to their ids in the
 * inflated item layout and later clears them. bind must run before the holder touches any field;
 * unbind leaves every field null.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class CollectPoiItemVh$$ViewBinder<T extends CollectPoiItemVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted field
    // description in the error, so a layout missing any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.item_poi_map_sdv, "field 'itemPoiMapSdv'");
    // castView casts to the field's declared type, here SimpleDraweeView; a view of another class
    // at that id makes the cast fail.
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
    view = finder.findRequiredView(source, R.id.item_poi_map_collect_iv, "field 'itemPoiMapCollectIv'");
    target.itemPoiMapCollectIv = finder.castView(view, R.id.item_poi_map_collect_iv, "field 'itemPoiMapCollectIv'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the layout's views reachable;
   * dereferencing a field after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.itemPoiMapSdv = null;
    target.itemPoiMapNameTv = null;
    target.itemPoiMapRankdescTv = null;
    target.itemPoiMapPriceTv = null;
    target.itemPoiMapScoreTv = null;
    target.itemPoiMapScoreRsv = null;
    target.itemPoiMapCommentCountTv = null;
    target.itemPoiMapCollectIv = null;
  }
}
