/*
 * Connects the image, title, ranking and container fields of
 * SearchCityDetailAdapter.SearchCityDetailViewHolder to their views by resource id, and sets all
 * four to null on unbind.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class SearchCityDetailAdapter$SearchCityDetailViewHolder$$ViewBinder<T extends SearchCityDetailAdapter.SearchCityDetailViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is found and then cast to its field's type. The quoted text names the field in the
   * error raised if the id is missing or the view has another type, so a layout mismatch fails as
   * the row is built.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_city_detail_sdv, "field 'itemCityDetailSdv'");
    target.itemCityDetailSdv = finder.castView(view, R.id.item_city_detail_sdv, "field 'itemCityDetailSdv'");
    view = finder.findRequiredView(source, R.id.item_city_detail_title_tv, "field 'itemCityDetailTitleTv'");
    target.itemCityDetailTitleTv = finder.castView(view, R.id.item_city_detail_title_tv, "field 'itemCityDetailTitleTv'");
    view = finder.findRequiredView(source, R.id.item_city_detail_ranking_tv, "field 'itemCityDetailRankingTv'");
    target.itemCityDetailRankingTv = finder.castView(view, R.id.item_city_detail_ranking_tv, "field 'itemCityDetailRankingTv'");
    view = finder.findRequiredView(source, R.id.item_city_detail_rl, "field 'itemCityDetailRl'");
    target.itemCityDetailRl = finder.castView(view, R.id.item_city_detail_rl, "field 'itemCityDetailRl'");
  }

  /**
   * The fields cleared here must match those set in bind, four of each.
   */
  @Override public void unbind(T target) {
    target.itemCityDetailSdv = null;
    target.itemCityDetailTitleTv = null;
    target.itemCityDetailRankingTv = null;
    target.itemCityDetailRl = null;
  }
}
