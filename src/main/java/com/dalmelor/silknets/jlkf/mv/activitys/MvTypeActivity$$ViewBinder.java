/*
 * Binds the required grid view with id type_mv_xry into the activity's typeRv field, throwing
 * through ButterKnife if it is absent, and unbind sets that field back to null.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class MvTypeActivity$$ViewBinder<T extends MvTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_mv_xry, "field 'typeRv'");
    target.typeRv = finder.castView(view, R.id.type_mv_xry, "field 'typeRv'");
  }

  @Override
  public void unbind(T target) {
    target.typeRv = null;
  }
}
