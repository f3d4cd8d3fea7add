/*
 * Finds each view the activity needs in its layout by id and stores it in the matching field of
 * the activity. It also routes clicks on the back container to the activity's onClick through a
 * debouncing listener. Every lookup uses findRequiredView, so binding fails if the layout lacks
 * any of these ten ids. unbind clears the same fields again.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class WeMoneyDetailActivity$$ViewBinder<T extends WeMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    // The back container both fills a field and receives a click handler, which is why its
    // description string names the field and the method.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'backLl' and method 'onClick'");
    target.backLl = finder.castView(view, R.id.back_Ll, "field 'backLl'");
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled
    // and the main thread re-enables it, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    target.acBarTitleTv = finder.castView(view, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    view = finder.findRequiredView(source, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    target.acBarRightTv = finder.castView(view, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    view = finder.findRequiredView(source, R.id.acBar_bg, "field 'acBarBg'");
    target.acBarBg = finder.castView(view, R.id.acBar_bg, "field 'acBarBg'");
    view = finder.findRequiredView(source, R.id.inteLv, "field 'inteLv'");
    target.inteLv = finder.castView(view, R.id.inteLv, "field 'inteLv'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.emptyView_iv, "field 'emptyViewIv'");
    target.emptyViewIv = finder.castView(view, R.id.emptyView_iv, "field 'emptyViewIv'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
    target.emptyViewLl = finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
  }

  /**
   * Nulls exactly the ten fields set in bind so the activity no longer holds the views after
   * unbinding. A field added to bind must be cleared here as well.
   */
  @Override
  public void unbind(T target) {
    target.topBarLl = null;
    target.backLl = null;
    target.acBarTitleTv = null;
    target.acBarRightTv = null;
    target.acBarBg = null;
    target.inteLv = null;
    target.refreshView = null;
    target.emptyViewIv = null;
    target.emptyTv = null;
    target.emptyViewLl = null;
  }
}
