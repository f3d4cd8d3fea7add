/*
 * Binds the comment screen's views for WriteCommentActivity. bind looks up five views by id in the
 * source, casts each and stores it in the matching field of the target. unbind clears those same
 * fields.
 */
package com.dalmelor.silknets.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.CommentStarView;

public class WriteCommentActivity$$ViewBinder<T extends WriteCommentActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
    target.editComment = finder.castView(view, R.id.edit_comment, "field 'editComment'");
    view = finder.findRequiredView(source, R.id.btn_send_comment, "field 'btnSendComment'");
    target.btnSendComment = finder.castView(view, R.id.btn_send_comment, "field 'btnSendComment'");
    view = finder.findRequiredView(source, R.id.img_comment_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_comment_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.gridv_pic, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridv_pic, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.cs_comment, "field 'commentStarView'");
    target.commentStarView = finder.castView(view, R.id.cs_comment, "field 'commentStarView'");
  }

  @Override
  public void unbind(T target) {
    target.editComment = null;
    target.btnSendComment = null;
    target.imgBack = null;
    target.gridview = null;
    target.commentStarView = null;
  }
}
