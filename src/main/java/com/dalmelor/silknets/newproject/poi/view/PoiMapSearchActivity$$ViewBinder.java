/*
 * Looks up five required views by id in the given source and casts each into the matching field of
 * a PoiMapSearchActivity: back icon, search text box, clear icon, an image and the result list.
 * unbind sets all five fields back to null. Each lookup passes a field description that the Finder
 * uses in its error if an id is missing. The layout must already be set on the source before bind
 * runs.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PoiMapSearchActivity$$ViewBinder<T extends com.dalmelor.silknets.newproject.poi.view.PoiMapSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poi_map_search_title_back_iv, "field 'poiMapSearchTitleBackIv'");
    target.poiMapSearchTitleBackIv = finder.castView(view, R.id.poi_map_search_title_back_iv, "field 'poiMapSearchTitleBackIv'");
    view = finder.findRequiredView(source, R.id.poi_map_search_title_et, "field 'poiMapSearchTitleEt'");
    target.poiMapSearchTitleEt = finder.castView(view, R.id.poi_map_search_title_et, "field 'poiMapSearchTitleEt'");
    view = finder.findRequiredView(source, R.id.poi_map_search_delete_iv, "field 'poiMapSearchDeleteIv'");
    target.poiMapSearchDeleteIv = finder.castView(view, R.id.poi_map_search_delete_iv, "field 'poiMapSearchDeleteIv'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.poi_map_search_rl, "field 'poiMapSearchRl'");
    target.poiMapSearchRl = finder.castView(view, R.id.poi_map_search_rl, "field 'poiMapSearchRl'");
  }

  /**
   * Dropping the references lets the activity's old views be collected.
   */
  @Override public void unbind(T target) {
    target.poiMapSearchTitleBackIv = null;
    target.poiMapSearchTitleEt = null;
    target.poiMapSearchDeleteIv = null;
    target.imgView = null;
    target.poiMapSearchRl = null;
  }
}
