/*
 * Binds CommentActivity's back ImageView and title TextView by id for ButterKnife. Each lookup is
 * required and reported by field name if the view is missing, and unbind nulls both fields. No
 * click handler is set here; the activity attaches its own listener to the back button.
 */
package com.dalmelor.silknets.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_comment_back, "field 'btnCommentBack'");
    target.btnCommentBack = finder.castView(view, R.id.btn_comment_back, "field 'btnCommentBack'");
    view = finder.findRequiredView(source, R.id.txt_comment_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_comment_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.btnCommentBack = null;
    target.txtTitle = null;
  }
}
