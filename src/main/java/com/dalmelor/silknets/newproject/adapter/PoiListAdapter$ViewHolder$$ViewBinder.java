/*
 * Connects each view field of PoiListAdapter.ViewHolder to its view in the inflated row, and
 * clears those fields again on unbind. bind looks up every resource id under the source view
 * through the Finder and casts the found view to the field's declared type, and unbind sets the
 * same nine fields to null. Each field assigned in bind has a matching null assignment in unbind,
 * so a view added to the holder belongs in both methods.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

/**
 * T is bounded by PoiListAdapter.ViewHolder so the binder, which sits in the same package, can
 * write that holder's package-private fields directly.
 */
public class PoiListAdapter$ViewHolder$$ViewBinder<T extends PoiListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines finds the view by id and then casts it. The quoted text names the field in
   * the error raised when the id is absent or the view has another type, so a layout mismatch
   * fails as the row is built.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poi_list_sdv, "field 'poiListSdv'");
    target.poiListSdv = finder.castView(view, R.id.poi_list_sdv, "field 'poiListSdv'");
    view = finder.findRequiredView(source, R.id.poi_list_name_tv, "field 'poiListNameTv'");
    target.poiListNameTv = finder.castView(view, R.id.poi_list_name_tv, "field 'poiListNameTv'");
    view = finder.findRequiredView(source, R.id.poi_listitem_score_tv, "field 'poiListitemScoreTv'");
    target.poiListitemScoreTv = finder.castView(view, R.id.poi_listitem_score_tv, "field 'poiListitemScoreTv'");
    view = finder.findRequiredView(source, R.id.poi_list_item_score_rsv, "field 'poiListItemScoreRsv'");
    target.poiListItemScoreRsv = finder.castView(view, R.id.poi_list_item_score_rsv, "field 'poiListItemScoreRsv'");
    view = finder.findRequiredView(source, R.id.poi_list_item_comment_tv, "field 'poiListItemCommentTv'");
    target.poiListItemCommentTv = finder.castView(view, R.id.poi_list_item_comment_tv, "field 'poiListItemCommentTv'");
    view = finder.findRequiredView(source, R.id.poi_list_item_score_ll, "field 'poiListItemScoreLl'");
    target.poiListItemScoreLl = finder.castView(view, R.id.poi_list_item_score_ll, "field 'poiListItemScoreLl'");
    view = finder.findRequiredView(source, R.id.poi_list_item_time_tv, "field 'poiListItemTimeTv'");
    target.poiListItemTimeTv = finder.castView(view, R.id.poi_list_item_time_tv, "field 'poiListItemTimeTv'");
    view = finder.findRequiredView(source, R.id.poi_list_item_ranking_tv, "field 'poiListItemRankingTv'");
    target.poiListItemRankingTv = finder.castView(view, R.id.poi_list_item_ranking_tv, "field 'poiListItemRankingTv'");
    view = finder.findRequiredView(source, R.id.poi_list_item_collection_iv, "field 'poiListItemCollectionIv'");
    target.poiListItemCollectionIv = finder.castView(view, R.id.poi_list_item_collection_iv, "field 'poiListItemCollectionIv'");
  }

  /**
   * After this, every bound field reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.poiListSdv = null;
    target.poiListNameTv = null;
    target.poiListitemScoreTv = null;
    target.poiListItemScoreRsv = null;
    target.poiListItemCommentTv = null;
    target.poiListItemScoreLl = null;
    target.poiListItemTimeTv = null;
    target.poiListItemRankingTv = null;
    target.poiListItemCollectionIv = null;
  }
}
