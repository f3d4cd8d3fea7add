/*
 * Attaches three views from DestinationSearchFragment's layout to that fragment's fields. bind
 * finds each required view by id in source and casts it to the field's type, and the quoted field
 * name identifies which binding failed. unbind sets the same three fields to null so the fragment
 * stops holding the views. bind must run once the layout exists and before those fields are used.
 */
package com.dalmelor.silknets.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.GetMoreListView;
import com.dalmelor.silknets.common.ui.PromView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DestinationSearchFragment$$ViewBinder<T extends DestinationSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_destination, "field 'listView'");
    target.listView = finder.<GetMoreListView>castView(view, R.id.list_destination, "field 'listView'");
    view = finder.findRequiredView(source, R.id.frame_ptr, "field 'framePtr'");
    target.framePtr = finder.<PtrFrameLayout>castView(view, R.id.frame_ptr, "field 'framePtr'");
    view = finder.findRequiredView(source, R.id.prom_search_des, "field 'promView'");
    target.promView = finder.<PromView>castView(view, R.id.prom_search_des, "field 'promView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.framePtr = null;
    target.promView = null;
  }
}
