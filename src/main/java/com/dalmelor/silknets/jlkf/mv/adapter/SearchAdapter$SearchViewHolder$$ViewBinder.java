/*
 * Binds the four views of a SearchAdapter row: search_iv into mvIv, search_title_tv into titleTv,
 * search_looknum_tv into lookTv and search_commentnum_tv into commentTv. Each view is looked up as
 * required and then cast to the field's type, and the description string names the field if either
 * step fails. unbind sets all four fields back to null so the holder drops its views.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class SearchAdapter$SearchViewHolder$$ViewBinder<T extends SearchAdapter.SearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_iv, "field 'mvIv'");
    target.mvIv = finder.castView(view, R.id.search_iv, "field 'mvIv'");
    view = finder.findRequiredView(source, R.id.search_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.search_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.search_looknum_tv, "field 'lookTv'");
    target.lookTv = finder.castView(view, R.id.search_looknum_tv, "field 'lookTv'");
    view = finder.findRequiredView(source, R.id.search_commentnum_tv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.search_commentnum_tv, "field 'commentTv'");
  }

  @Override public void unbind(T target) {
    target.mvIv = null;
    target.titleTv = null;
    target.lookTv = null;
    target.commentTv = null;
  }
}
