/*
 * Binds the five views of a MineFollowFragment layout into that fragment's package-visible fields,
 * and clears them again. bind looks up each view by id in source, requires that it exists, casts
 * it to the field's type and assigns it. unbind nulls the same five fields, and the fragment's
 * callbacks check for that before they touch a view.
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

public class MineFollowFragment$$ViewBinder<T extends MineFollowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field, and ButterKnife puts it in the exception it throws
    // when the id is missing from source or the view has a different type.
    view = (View) finder.findRequiredView(source, R.id.recyclerView_fouces, "field 'recyclerViewFouces'");
    target.recyclerViewFouces = (RecyclerView) finder.castView(view, R.id.recyclerView_fouces, "field 'recyclerViewFouces'");
    view = (View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = (View) finder.findRequiredView(source, R.id.emptyView_iv, "field 'emptyViewIv'");
    target.emptyViewIv = (ImageView) finder.castView(view, R.id.emptyView_iv, "field 'emptyViewIv'");
    view = (View) finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = (TextView) finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = (View) finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
    target.emptyViewLl = (LinearLayout) finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
  }

  /**
   * ButterKnife.unbind reaches this from onDestroyView, so afterwards refreshView and emptyViewLl
   * read null in the fragment's late callbacks.
   */
  @Override public void unbind(T target) {
    target.recyclerViewFouces = null;
    target.refreshView = null;
    target.emptyViewIv = null;
    target.emptyTv = null;
    target.emptyViewLl = null;
  }
}
