/*
 * Binds the required view R.id.video_xrv into the fragment's videoXrv field when ButterKnife
 * binds, and clears that field again on unbind.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class JlkfMvFragment$$ViewBinder<T extends JlkfMvFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_xrv, "field 'videoXrv'");
    target.videoXrv = finder.castView(view, R.id.video_xrv, "field 'videoXrv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any later use of videoXrv finds null.
    target.videoXrv = null;
  }
}
