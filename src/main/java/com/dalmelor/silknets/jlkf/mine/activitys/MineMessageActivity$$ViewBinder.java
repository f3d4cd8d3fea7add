/*
 * Binds MineMessageActivity's layout views to its fields with ButterKnife. bind looks up each of
 * ten ids with findRequiredView, casts the view to the field's type, and assigns it to the target.
 * It also wires the back row to target.onClick. unbind sets the same ten fields back to null. Any
 * view added to the activity therefore needs matching lines in both methods.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;

public class MineMessageActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.mine.activitys.MineMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is assigned to its field before the
    // next lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = (LinearLayout) finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    // The description names both the field and the onClick method, so a failed lookup reports both
    // places that depend on this id.
    view = (View) finder.findRequiredView(source, R.id.back_Ll, "field 'backLl' and method 'onClick'");
    target.backLl = (LinearLayout) finder.castView(view, R.id.back_Ll, "field 'backLl'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    target.acBarTitleTv = (TextView) finder.castView(view, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    target.acBarRightTv = (TextView) finder.castView(view, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    view = (View) finder.findRequiredView(source, R.id.acBar_bg, "field 'acBarBg'");
    target.acBarBg = (RelativeLayout) finder.castView(view, R.id.acBar_bg, "field 'acBarBg'");
    view = (View) finder.findRequiredView(source, R.id.mineMsgRecyclerView, "field 'mineMsgRecyclerView'");
    target.mineMsgRecyclerView = (RecyclerView) finder.castView(view, R.id.mineMsgRecyclerView, "field 'mineMsgRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = (View) finder.findRequiredView(source, R.id.emptyView_iv, "field 'emptyViewIv'");
    target.emptyViewIv = (ImageView) finder.castView(view, R.id.emptyView_iv, "field 'emptyViewIv'");
    view = (View) finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = (TextView) finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = (View) finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
    target.emptyViewLl = (LinearLayout) finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity no longer holds its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.topBarLl = null;
    target.backLl = null;
    target.acBarTitleTv = null;
    target.acBarRightTv = null;
    target.acBarBg = null;
    target.mineMsgRecyclerView = null;
    target.refreshView = null;
    target.emptyViewIv = null;
    target.emptyTv = null;
    target.emptyViewLl = null;
  }
}
