/*
 * Finds each of the activity's five bound views by resource id, casts it to the field's type and
 * stores it on the target; unbind sets those same five fields back to null.
 */
package com.dalmelor.silknets.experience.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * Binds the annotated views of ExperienceDetailActivity.
 */
public class ExperienceDetailActivity$$ViewBinder<T extends ExperienceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted string names the field in the error
    // ButterKnife reports when a required view is absent or of the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.experience_detail_rv, "field 'experienceDetailRv'");
    target.experienceDetailRv = finder.castView(view, R.id.experience_detail_rv, "field 'experienceDetailRv'");
    view = finder.findRequiredView(source, R.id.experience_detail_comment_et, "field 'experienceDetailCommentEt'");
    target.experienceDetailCommentEt = finder.castView(view, R.id.experience_detail_comment_et, "field 'experienceDetailCommentEt'");
    view = finder.findRequiredView(source, R.id.experience_detail_send_tv, "field 'experienceDetailSendTv'");
    target.experienceDetailSendTv = finder.castView(view, R.id.experience_detail_send_tv, "field 'experienceDetailSendTv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no references to these views, so any use of them must come
    // before it.
    target.llBackLayout = null;
    target.txtTitleContent = null;
    target.experienceDetailRv = null;
    target.experienceDetailCommentEt = null;
    target.experienceDetailSendTv = null;
  }
}
