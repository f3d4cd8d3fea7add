/*
 * Connects the icon and label fields of PoiMapSearchAdapter.ViewHolder to their views by resource
 * id and sets both to null on unbind. A field added to the holder belongs in both methods.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PoiMapSearchAdapter$ViewHolder$$ViewBinder<T extends PoiMapSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id, or a view of another type, makes the Finder fail while the row is created.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poi_search_iv, "field 'poiSearchIv'");
    target.poiSearchIv = finder.castView(view, R.id.poi_search_iv, "field 'poiSearchIv'");
    view = finder.findRequiredView(source, R.id.poi_search_tv, "field 'poiSearchTv'");
    target.poiSearchTv = finder.castView(view, R.id.poi_search_tv, "field 'poiSearchTv'");
  }

  @Override public void unbind(T target) {
    target.poiSearchIv = null;
    target.poiSearchTv = null;
  }
}
