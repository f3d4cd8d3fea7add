/*
 * Connects WeVedioFragment's lvLiveWevedio field to the required view with id lv_live_wevedio,
 * cast to XRecyclerView, and clears that field on unbind.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class WeVedioFragment$$ViewBinder<T extends com.dalmelor.silknets.jlkf.mv.fragments.WeVedioFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_live_wevedio, "field 'lvLiveWevedio'");
    target.lvLiveWevedio = (XRecyclerView) finder.castView(view, R.id.lv_live_wevedio, "field 'lvLiveWevedio'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field is what lets the fragment's late network callbacks tell that the view is
    // gone.
    target.lvLiveWevedio = null;
  }
}
