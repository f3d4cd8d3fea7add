/*
 * Binds ShopSearchFragment's load-more list, pull-to-refresh frame and prompt view to their layout
 * views by id. bind looks up each required view, casts it to the field's type and assigns it to
 * the target. unbind nulls the same three fields. The quoted text describes the field in the error
 * raised if a view is missing.
 */
package com.dalmelor.silknets.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.GetMoreListView;
import com.dalmelor.silknets.common.ui.PromView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShopSearchFragment$$ViewBinder<T extends ShopSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_shopping_search, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_shopping_search, "field 'listView'");
    view = finder.findRequiredView(source, R.id.frame_ptr, "field 'framePtr'");
    target.framePtr = finder.castView(view, R.id.frame_ptr, "field 'framePtr'");
    view = finder.findRequiredView(source, R.id.prom_search_shop, "field 'promView'");
    target.promView = finder.castView(view, R.id.prom_search_shop, "field 'promView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.framePtr = null;
    target.promView = null;
  }
}
