/*
 * Binds the required list view with id hosts_more_xrv from the source into the activity's moreRv
 * field, and unbind sets that field back to null.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class MoreHostsActivity$$ViewBinder<T extends MoreHostsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the view is absent, and castView converts
    // it to the field's type.
    view = finder.findRequiredView(source, R.id.hosts_more_xrv, "field 'moreRv'");
    target.moreRv = finder.castView(view, R.id.hosts_more_xrv, "field 'moreRv'");
  }

  @Override
  public void unbind(T target) {
    target.moreRv = null;
  }
}
