/*
 * Connects the food row holder's nine view fields to the views in its row. bind finds each view by
 * resource ID in the source, casts it to the field's type and stores it. unbind clears them again.
 * Food rows inflate item_home_search_food rather than the public layout, so that layout must
 * define all nine IDs used below.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class HomeSearchMoreAdapter$SearchFoodViewHolder$$ViewBinder<T extends HomeSearchMoreAdapter.SearchFoodViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair either assigns a field or fails with an exception
   * naming it. A layout missing any one ID stops binding at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_item_sdv, "field 'searchItemSdv'");
    target.searchItemSdv = finder.castView(view, R.id.search_item_sdv, "field 'searchItemSdv'");
    view = finder.findRequiredView(source, R.id.search_item_title_name_tv, "field 'searchItemTitleNameTv'");
    target.searchItemTitleNameTv = finder.castView(view, R.id.search_item_title_name_tv, "field 'searchItemTitleNameTv'");
    view = finder.findRequiredView(source, R.id.search_item_detial_tv, "field 'searchItemDetialTv'");
    target.searchItemDetialTv = finder.castView(view, R.id.search_item_detial_tv, "field 'searchItemDetialTv'");
    view = finder.findRequiredView(source, R.id.search_item_number_tv, "field 'searchItemNumberTv'");
    target.searchItemNumberTv = finder.castView(view, R.id.search_item_number_tv, "field 'searchItemNumberTv'");
    view = finder.findRequiredView(source, R.id.search_item_score_tv, "field 'searchItemScoreTv'");
    target.searchItemScoreTv = finder.castView(view, R.id.search_item_score_tv, "field 'searchItemScoreTv'");
    view = finder.findRequiredView(source, R.id.search_item_score_rsv, "field 'searchItemScoreRsv'");
    target.searchItemScoreRsv = finder.castView(view, R.id.search_item_score_rsv, "field 'searchItemScoreRsv'");
    view = finder.findRequiredView(source, R.id.search_item_comments_tv, "field 'searchItemCommentsTv'");
    target.searchItemCommentsTv = finder.castView(view, R.id.search_item_comments_tv, "field 'searchItemCommentsTv'");
    // Food rows show the score row, so here the score text, stars and comment count hold live data
    // rather than hidden views.
    view = finder.findRequiredView(source, R.id.search_item_score_ll, "field 'searchItemScoreLl'");
    target.searchItemScoreLl = finder.castView(view, R.id.search_item_score_ll, "field 'searchItemScoreLl'");
    view = finder.findRequiredView(source, R.id.search_item_ll, "field 'searchItemLl'");
    target.searchItemLl = finder.castView(view, R.id.search_item_ll, "field 'searchItemLl'");
  }

  /**
   * Clears all nine fields so the holder releases its views. The holder's bind must not run after
   * this, or it throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.searchItemSdv = null;
    target.searchItemTitleNameTv = null;
    target.searchItemDetialTv = null;
    target.searchItemNumberTv = null;
    target.searchItemScoreTv = null;
    target.searchItemScoreRsv = null;
    target.searchItemCommentsTv = null;
    target.searchItemScoreLl = null;
    target.searchItemLl = null;
  }
}
