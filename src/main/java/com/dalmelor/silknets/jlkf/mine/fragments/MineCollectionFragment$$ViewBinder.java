/*
 * Connects the collection fragment's five annotated view fields to views in its layout. bind looks
 * up each id in source through the Finder, then casts the view into the matching field on target.
 * unbind sets the same five fields back to null, so the fragment holds no views after the binding
 * ends.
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

public class MineCollectionFragment$$ViewBinder<T extends MineCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the Finder's error message if the id is missing or the
    // view cannot be cast.
    view = finder.findRequiredView(source, R.id.mineCollecRcView, "field 'mineCollecRcView'");
    target.mineCollecRcView = finder.castView(view, R.id.mineCollecRcView, "field 'mineCollecRcView'");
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
  public void unbind(final T target) {
    // Resets exactly the fields that bind fills; any field added to bind needs a matching reset
    // here.
    target.mineCollecRcView = null;
    target.refreshView = null;
    target.emptyViewIv = null;
    target.emptyTv = null;
    target.emptyViewLl = null;
  }
}
