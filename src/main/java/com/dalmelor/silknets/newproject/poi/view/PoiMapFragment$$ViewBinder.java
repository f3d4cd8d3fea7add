/*
 * Looks up four required views by id in the given source and casts each into the matching field of
 * a PoiMapFragment, then sets those same fields back to null in unbind. Each lookup passes a
 * description naming the field, which the Finder uses in its error if an id is missing. bind must
 * run once the fragment's layout is inflated, and unbind reverses it.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PoiMapFragment$$ViewBinder<T extends com.dalmelor.silknets.newproject.poi.view.PoiMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_poi_map_tmv, "field 'fragmentPoiMapTmv'");
    target.fragmentPoiMapTmv = finder.castView(view, R.id.fragment_poi_map_tmv, "field 'fragmentPoiMapTmv'");
    view = finder.findRequiredView(source, R.id.fragment_poi_rv, "field 'fragmentPoiRv'");
    target.fragmentPoiRv = finder.castView(view, R.id.fragment_poi_rv, "field 'fragmentPoiRv'");
    view = finder.findRequiredView(source, R.id.fragment_poi_anchor, "field 'fragmentPoiAnchor'");
    target.fragmentPoiAnchor = finder.castView(view, R.id.fragment_poi_anchor, "field 'fragmentPoiAnchor'");
    view = finder.findRequiredView(source, R.id.fragment_poi_anchor_lt, "field 'fragmentPoiAnchorLt'");
    target.fragmentPoiAnchorLt = finder.castView(view, R.id.fragment_poi_anchor_lt, "field 'fragmentPoiAnchorLt'");
  }

  /**
   * Clearing the fields drops the fragment's references to its views, so nothing it holds keeps
   * the old view hierarchy alive.
   */
  @Override public void unbind(T target) {
    target.fragmentPoiMapTmv = null;
    target.fragmentPoiRv = null;
    target.fragmentPoiAnchor = null;
    target.fragmentPoiAnchorLt = null;
  }
}
