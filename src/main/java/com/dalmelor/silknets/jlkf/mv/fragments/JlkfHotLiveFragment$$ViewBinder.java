/*
 * Binds the fragment's hotRv field to the live_hot_xrv view found in the source and fails if that
 * view is missing; unbind clears the field back to null.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class JlkfHotLiveFragment$$ViewBinder<T extends JlkfHotLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_hot_xrv, "field 'hotRv'");
    target.hotRv = finder.castView(view, R.id.live_hot_xrv, "field 'hotRv'");
  }

  @Override
  public void unbind(T target) {
    target.hotRv = null;
  }
}
