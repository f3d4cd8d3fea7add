/*
 * ButterKnife binder for NavigationSelectedDialogFg that finds three required TextViews by id and
 * assigns them to the target's fields. It sends clicks on each of them to target.onViewClick, and
 * unbind clears the three fields once the view is gone.
 */
package com.dalmelor.silknets.newproject.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class NavigationSelectedDialogFg$$ViewBinder<T extends com.dalmelor.silknets.newproject.fragments.NavigationSelectedDialogFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.navigation_bdmap, "field 'navigationBdmap' and method 'onViewClick'");
    target.navigationBdmap = finder.castView(view, R.id.navigation_bdmap, "field 'navigationBdmap'");
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation_txmap, "field 'navigationTxmap' and method 'onViewClick'");
    target.navigationTxmap = finder.castView(view, R.id.navigation_txmap, "field 'navigationTxmap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation_amap, "field 'navigationAmap' and method 'onViewClick'");
    target.navigationAmap = finder.castView(view, R.id.navigation_amap, "field 'navigationAmap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.navigationBdmap = null;
    target.navigationTxmap = null;
    target.navigationAmap = null;
  }
}
