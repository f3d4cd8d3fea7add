/*
 * Copies three views from the inflated layout into a PlayFragment's package-visible fields, and
 * clears them again. bind looks each one up by id as a required view and casts it to the field's
 * declared type. unbind sets the same three fields back to null.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mv.widgets.SquareListView;

public class PlayFragment$$ViewBinder<T extends PlayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a failed lookup or cast reports which
    // field was missing.
    view = finder.findRequiredView(source, R.id.square_lv_list, "field 'squareLvList'");
    target.squareLvList = finder.castView(view, R.id.square_lv_list, "field 'squareLvList'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
    target.emptyViewLl = finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
  }

  @Override
  public void unbind(T target) {
    target.squareLvList = null;
    target.swipeLayout = null;
    target.emptyViewLl = null;
  }
}
