/*
 * Looks up the XRecyclerView with id mv_more_search_xrv in SearchMoreMvActivity's layout, failing
 * if it is absent, stores it in moreRv, and clears that field in unbind.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class SearchMoreMvActivity$$ViewBinder<T extends SearchMoreMvActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_more_search_xrv, "field 'moreRv'");
    target.moreRv = finder.castView(view, R.id.mv_more_search_xrv, "field 'moreRv'");
  }

  @Override
  public void unbind(T target) {
    target.moreRv = null;
  }
}
