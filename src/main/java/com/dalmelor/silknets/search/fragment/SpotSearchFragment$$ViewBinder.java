/*
 * Fills the three view fields of SpotSearchFragment marked with @Bind. Each id is looked up in the
 * source and cast to the field's type. unbind sets the same fields back to null, so the fragment
 * keeps no views after its layout is gone.
 */
package com.dalmelor.silknets.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class SpotSearchFragment$$ViewBinder<T extends SpotSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.list_sight_search, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_sight_search, "field 'listView'");
    view = finder.findRequiredView(source, R.id.frame_ptr, "field 'framePtr'");
    target.framePtr = finder.castView(view, R.id.frame_ptr, "field 'framePtr'");
    view = finder.findRequiredView(source, R.id.prom_search_spot, "field 'promView'");
    target.promView = finder.castView(view, R.id.prom_search_spot, "field 'promView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.framePtr = null;
    target.promView = null;
  }
}
