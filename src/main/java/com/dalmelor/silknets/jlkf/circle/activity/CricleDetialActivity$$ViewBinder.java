/*
 * Binds the views of CricleDetialActivity's layout to its fields and sends clicks on four of them
 * to its onClick. bind finds each view by resource id under source and casts it to the field's
 * type. The quoted strings only label a view in the error that Butter Knife raises when a required
 * id is missing. unbind clears the nine fields so the activity no longer holds its views.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

/**
 * Butter Knife picks this binder for any CricleDetialActivity, or any subclass of it, when
 * ButterKnife.bind is called.
 */
public class CricleDetialActivity$$ViewBinder<T extends CricleDetialActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // This view is both stored in a field and wired to onClick, so the same lookup feeds both
    // steps.
    view = finder.findRequiredView(source, R.id.re_title_detial, "field 'reTitleDetial' and method 'onClick'");
    target.reTitleDetial = finder.castView(view, R.id.re_title_detial, "field 'reTitleDetial'");
    // DebouncingOnClickListener filters rapid repeat taps before forwarding them, so onClick sees
    // one click per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_comment_detial, "field 'lvCommentDetial'");
    target.lvCommentDetial = finder.castView(view, R.id.lv_comment_detial, "field 'lvCommentDetial'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.iv_comment_detail, "field 'ivCommentDetail' and method 'onClick'");
    target.ivCommentDetail = finder.castView(view, R.id.iv_comment_detail, "field 'ivCommentDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment_detail, "field 'etCommentDetail'");
    target.etCommentDetail = finder.castView(view, R.id.et_comment_detail, "field 'etCommentDetail'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.activity_cricle_detial, "field 'activityCricleDetial'");
    target.activityCricleDetial = finder.castView(view, R.id.activity_cricle_detial, "field 'activityCricleDetial'");
    view = finder.findRequiredView(source, R.id.image_view_right, "field 'imageViewRight' and method 'onClick'");
    target.imageViewRight = finder.castView(view, R.id.image_view_right, "field 'imageViewRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout is only wired for clicks and has no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each field set in bind is nulled here, which leaves the target's views unusable after this
   * call.
   */
  @Override
  public void unbind(T target) {
    target.txtTitleContent = null;
    target.reTitleDetial = null;
    target.lvCommentDetial = null;
    target.refreshView = null;
    target.ivCommentDetail = null;
    target.etCommentDetail = null;
    target.bottomView = null;
    target.activityCricleDetial = null;
    target.imageViewRight = null;
  }
}
