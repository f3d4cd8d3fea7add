/*
 * Connects PersonalCommentActivity's bound fields to the views of its layout and sends taps on the
 * back area to its onClick. bind looks up each view by id in source, casts it to the field's type
 * and stores it on target. unbind clears the same five fields again. bind can only succeed once
 * the layout holding these ids is in place, because every lookup is required.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PersonalCommentActivity$$ViewBinder<T extends PersonalCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.list_comment, "field 'listComment'");
    target.listComment = finder.castView(view, R.id.list_comment, "field 'listComment'");
    view = finder.findRequiredView(source, R.id.comment_loading_no_result, "field 'commentLoadingNoResult'");
    target.commentLoadingNoResult = finder.castView(view, R.id.comment_loading_no_result, "field 'commentLoadingNoResult'");
    view = finder.findRequiredView(source, R.id.comment_loading_error, "field 'commentLoadingError'");
    target.commentLoadingError = finder.castView(view, R.id.comment_loading_error, "field 'commentLoadingError'");
    view = finder.findRequiredView(source, R.id.frame_ptr, "field 'framePtr'");
    target.framePtr = finder.castView(view, R.id.frame_ptr, "field 'framePtr'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that arrives right after another one, so rapid presses
    // on the back area reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener set on the back view stays attached to
    // it.
    target.listComment = null;
    target.commentLoadingNoResult = null;
    target.commentLoadingError = null;
    target.framePtr = null;
    target.txtTitleContent = null;
  }
}
