/*
 * Binds a heading row holder. bind finds the label and the more-link views by id and casts both to
 * TextView fields, failing with the quoted field name if either view is absent or of another type.
 * unbind clears both fields again.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class HomeSearchAdapter$SearchTitleViewHolder$$ViewBinder<T extends HomeSearchAdapter.SearchTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_result_title_name_tv, "field 'searchResultTitleNameTv'");
    target.searchResultTitleNameTv = finder.castView(view, R.id.search_result_title_name_tv, "field 'searchResultTitleNameTv'");
    view = finder.findRequiredView(source, R.id.search_result_more_tv, "field 'searchResultMoreTv'");
    target.searchResultMoreTv = finder.castView(view, R.id.search_result_more_tv, "field 'searchResultMoreTv'");
  }

  @Override public void unbind(T target) {
    target.searchResultTitleNameTv = null;
    target.searchResultMoreTv = null;
  }
}
