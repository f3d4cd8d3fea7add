/*
 * Binds SearchResultFragment's result list and prompt view to their layout views by id, casting
 * each one to its field type. unbind nulls both fields again. If an id is missing from the layout,
 * bind fails with the quoted field description.
 */
package com.dalmelor.silknets.search.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.PromView;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_search_result, "field 'listSearchResult'");
    target.listSearchResult = finder.castView(view, R.id.list_search_result, "field 'listSearchResult'");
    view = finder.findRequiredView(source, R.id.prom_search_result, "field 'promView'");
    target.promView = finder.castView(view, R.id.prom_search_result, "field 'promView'");
  }

  @Override public void unbind(T target) {
    target.listSearchResult = null;
    target.promView = null;
  }
}
