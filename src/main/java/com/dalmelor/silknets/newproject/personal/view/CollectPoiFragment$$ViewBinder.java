/*
 * Attaches the fragment's three annotated widgets. bind finds each required view by its id in the
 * source, casts it to the field's type and assigns it, and unbind sets the same three fields back
 * to null. The quoted field names only label the error raised when a view is missing.
 */
package com.dalmelor.silknets.newproject.personal.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class CollectPoiFragment$$ViewBinder<T extends CollectPoiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_collect_rv, "field 'fragmentCollectRv'");
    target.fragmentCollectRv = finder.castView(view, R.id.fragment_collect_rv, "field 'fragmentCollectRv'");
    view = finder.findRequiredView(source, R.id.fragment_collect_empty_rv, "field 'fragmentCollectEmptyRv'");
    target.fragmentCollectEmptyRv = finder.castView(view, R.id.fragment_collect_empty_rv, "field 'fragmentCollectEmptyRv'");
    view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl'");
    target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
   * holding views once its view is gone.
   */
  @Override
  public void unbind(T target) {
    target.fragmentCollectRv = null;
    target.fragmentCollectEmptyRv = null;
    target.noNetworkRl = null;
  }
}
