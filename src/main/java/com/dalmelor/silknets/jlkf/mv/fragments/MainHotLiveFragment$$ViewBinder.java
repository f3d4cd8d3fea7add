/*
 * Fills and releases the hot-live fragment's two view fields: bind finds each required view by id
 * in the source and casts it into the target field, and unbind sets both fields to null.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class MainHotLiveFragment$$ViewBinder<T extends com.dalmelor.silknets.jlkf.mv.fragments.MainHotLiveFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so both
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.live_hot_xrv, "field 'hotRv'");
    target.hotRv = finder.castView(view, R.id.live_hot_xrv, "field 'hotRv'");
    view = finder.findRequiredView(source, R.id.mv_start_live_iv, "field 'mvStartLiveIv'");
    target.mvStartLiveIv = finder.castView(view, R.id.mv_start_live_iv, "field 'mvStartLiveIv'");
  }

  @Override public void unbind(T target) {
    target.hotRv = null;
    target.mvStartLiveIv = null;
  }
}
