/*
 * Connects SearchFragment's annotated fields to views in its inflated layout, and removes those
 * references again. bind finds each required view by id, casts it to the field's type and stores
 * it on the target. The clear-history view also gets a debouncing click listener that calls
 * target.clearHistory(). unbind sets the same four fields back to null, mirroring bind field for
 * field.
 */
package com.dalmelor.silknets.search.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and the method, and it appears in the error raised if this
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.txt_clear_history, "field 'ClearHistory' and method 'clearHistory'");
    target.ClearHistory = finder.castView(view, R.id.txt_clear_history, "field 'ClearHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.grid_search_hot_word, "field 'hotWord'");
    target.hotWord = finder.castView(view, R.id.grid_search_hot_word, "field 'hotWord'");
    view = finder.findRequiredView(source, R.id.list_search_history, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.list_search_history, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.list_auto_complete, "field 'listAutoComplete'");
    target.listAutoComplete = finder.castView(view, R.id.list_auto_complete, "field 'listAutoComplete'");
  }

  @Override public void unbind(T target) {
    target.ClearHistory = null;
    target.hotWord = null;
    target.searchHistory = null;
    target.listAutoComplete = null;
  }
}
