/*
 * ButterKnife binder that finds the required RecyclerView by id and assigns it to the target's
 * fragmentHomePoiXrv field. unbind clears that field so the target no longer holds the view.
 */
package com.dalmelor.silknets.newproject.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class AllNewHomeListFragment$$ViewBinder<T extends com.dalmelor.silknets.newproject.home.AllNewHomeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_home_poi_xrv, "field 'fragmentHomePoiXrv'");
    target.fragmentHomePoiXrv = finder.castView(view, R.id.fragment_home_poi_xrv, "field 'fragmentHomePoiXrv'");
  }

  @Override
  public void unbind(T target) {
    target.fragmentHomePoiXrv = null;
  }
}
