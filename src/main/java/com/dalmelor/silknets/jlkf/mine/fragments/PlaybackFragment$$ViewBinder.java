/*
 * Connects the playback fragment's five annotated view fields to views in an inflated layout, and
 * later releases them. bind looks up each id, casts the view to the field's type and assigns it.
 * unbind nulls the same five fields, so the target holds none of these views after the call.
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

public class PlaybackFragment$$ViewBinder<T extends PlaybackFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails here with the quoted field name
   * instead of leaving the field null for later code.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.minevedioRcView, "field 'minevedioRcView'");
    target.minevedioRcView = finder.castView(view, R.id.minevedioRcView, "field 'minevedioRcView'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.emptyView_iv, "field 'emptyViewIv'");
    target.emptyViewIv = finder.castView(view, R.id.emptyView_iv, "field 'emptyViewIv'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
    target.emptyViewLl = finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
  }

  @Override public void unbind(T target) {
    target.minevedioRcView = null;
    target.refreshView = null;
    target.emptyViewIv = null;
    target.emptyTv = null;
    target.emptyViewLl = null;
  }
}
