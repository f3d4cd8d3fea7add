/*
 * Fills the seven @Bind fields of PoiDetailActivity from the inflated views and clears them again.
 * bind looks up each id in source through ButterKnife's finder, which fails if the view is
 * missing, and then casts the view to the field's type; the quoted field names appear in the error
 * message when a lookup or cast fails. unbind sets every one of those fields back to null, so the
 * activity no longer holds its views.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * Binds the annotated views of PoiDetailActivity.
 */
public class PoiDetailActivity$$ViewBinder<T extends PoiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each lookup's result is cast and stored in the target before the next
    // lookup overwrites it.
    View view;
    // The lookups are independent of each other; a view added to the layout needs its own
    // find-and-cast pair here and a matching line in unbind.
    view = finder.findRequiredView(source, R.id.new_poi_detail_app_bar, "field 'newPoiDetailAppBar'");
    target.newPoiDetailAppBar = finder.castView(view, R.id.new_poi_detail_app_bar, "field 'newPoiDetailAppBar'");
    view = finder.findRequiredView(source, R.id.new_poi_detail_sdv, "field 'newPoiDetailSdv'");
    target.newPoiDetailSdv = finder.castView(view, R.id.new_poi_detail_sdv, "field 'newPoiDetailSdv'");
    view = finder.findRequiredView(source, R.id.new_poi_detail_back_iv, "field 'newPoiDetailBackIv'");
    target.newPoiDetailBackIv = finder.castView(view, R.id.new_poi_detail_back_iv, "field 'newPoiDetailBackIv'");
    view = finder.findRequiredView(source, R.id.new_poi_detail_title_tv, "field 'newPoiDetailTitleTv'");
    target.newPoiDetailTitleTv = finder.castView(view, R.id.new_poi_detail_title_tv, "field 'newPoiDetailTitleTv'");
    view = finder.findRequiredView(source, R.id.new_poi_detail_collect_iv, "field 'newPoiDetailCollectIv'");
    target.newPoiDetailCollectIv = finder.castView(view, R.id.new_poi_detail_collect_iv, "field 'newPoiDetailCollectIv'");
    view = finder.findRequiredView(source, R.id.new_poi_detail_nav_iv, "field 'newPoiDetailNavIv'");
    target.newPoiDetailNavIv = finder.castView(view, R.id.new_poi_detail_nav_iv, "field 'newPoiDetailNavIv'");
    view = finder.findRequiredView(source, R.id.new_poi_detail_rv, "field 'newPoiDetailRv'");
    target.newPoiDetailRv = finder.castView(view, R.id.new_poi_detail_rv, "field 'newPoiDetailRv'");
  }

  /**
   * Must list the same fields as bind; a field bound above but not cleared here would keep its
   * view alive after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.newPoiDetailAppBar = null;
    target.newPoiDetailSdv = null;
    target.newPoiDetailBackIv = null;
    target.newPoiDetailTitleTv = null;
    target.newPoiDetailCollectIv = null;
    target.newPoiDetailNavIv = null;
    target.newPoiDetailRv = null;
  }
}
