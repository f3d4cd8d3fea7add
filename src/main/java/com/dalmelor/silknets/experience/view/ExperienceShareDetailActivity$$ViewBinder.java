/*
 * Fills the three view fields of ExperienceShareDetailActivity from their layout ids, and clears
 * them again. bind looks up each id in source and casts the view to the field's type.
 * findRequiredView fails with the quoted field description when an id is absent from the layout.
 * unbind nulls the same three fields, so the activity no longer holds the views.
 */
package com.dalmelor.silknets.experience.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * Binds the annotated views of ExperienceShareDetailActivity.
 */
public class ExperienceShareDetailActivity$$ViewBinder<T extends ExperienceShareDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.experience_share_detail_wv, "field 'experienceShareDetailWv'");
    target.experienceShareDetailWv = finder.castView(view, R.id.experience_share_detail_wv, "field 'experienceShareDetailWv'");
  }

  @Override
  public void unbind(T target) {
    target.llBackLayout = null;
    target.txtTitleContent = null;
    target.experienceShareDetailWv = null;
  }
}
