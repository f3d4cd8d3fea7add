/*
 * Copies five views from a view source into the matching fields of a FollowMeFragment, and clears
 * them again. bind looks up each view by its resource id with findRequiredView, which throws if
 * the id is absent, then casts it to the field's type. The quoted string names the field in error
 * messages. unbind sets the same five fields to null so the fragment keeps no references to
 * released views.
 */
package com.dalmelor.silknets.jlkf.mine.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;

public class FollowMeFragment$$ViewBinder<T extends FollowMeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_fouces, "field 'recyclerViewFouces'");
    target.recyclerViewFouces = finder.castView(view, R.id.recyclerView_fouces, "field 'recyclerViewFouces'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.emptyView_iv, "field 'emptyViewIv'");
    target.emptyViewIv = finder.castView(view, R.id.emptyView_iv, "field 'emptyViewIv'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
    target.emptyViewLl = finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields that bind assigns, so adding a binding above means adding a
    // matching line here.
    target.recyclerViewFouces = null;
    target.refreshView = null;
    target.emptyViewIv = null;
    target.emptyTv = null;
    target.emptyViewLl = null;
  }
}
