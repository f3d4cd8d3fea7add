/*
 * Binds the views of the modify-circle screen's layout into the activity's fields and later clears
 * them. `bind` looks up each id in `source` and casts the result to the field's declared type
 * before assigning it on `target`, so it must run after the layout is inflated and before any
 * field is used. `unbind` nulls the same ten fields that `bind` sets.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * Pairs with the activity type T, whose package-visible fields it writes directly.
 */
public class ModifiyCricleActivty$$ViewBinder<T extends com.dalmelor.silknets.jlkf.circle.activity.ModifiyCricleActivty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each ButterKnife lookup fails at once if the id is missing from `source` or the view has
   * another type; the quoted field names appear only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = (android.widget.LinearLayout) finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.image_view_right, "field 'imageViewRight'");
    target.imageViewRight = (android.widget.TextView) finder.castView(view, R.id.image_view_right, "field 'imageViewRight'");
    view = finder.findRequiredView(source, R.id.et_title_modifycricle, "field 'etTitleModifycricle'");
    target.etTitleModifycricle = (android.widget.EditText) finder.castView(view, R.id.et_title_modifycricle, "field 'etTitleModifycricle'");
    view = finder.findRequiredView(source, R.id.et_content_modifycricle, "field 'et_content_modifycricle'");
    target.et_content_modifycricle = (android.widget.EditText) finder.castView(view, R.id.et_content_modifycricle, "field 'et_content_modifycricle'");
    view = finder.findRequiredView(source, R.id.iv_backgro_modifycricle, "field 'ivBackgroModifycricle'");
    target.ivBackgroModifycricle = (com.dalmelor.silknets.jlkf.circle.widget.RoundAngleImageView) finder.castView(view, R.id.iv_backgro_modifycricle, "field 'ivBackgroModifycricle'");
    view = finder.findRequiredView(source, R.id.tv_private_circlemodify, "field 'tvPrivateCirclemodify'");
    target.tvPrivateCirclemodify = (android.widget.TextView) finder.castView(view, R.id.tv_private_circlemodify, "field 'tvPrivateCirclemodify'");
    view = finder.findRequiredView(source, R.id.iv_start_modifycricle, "field 'ivStartModifycricle'");
    target.ivStartModifycricle = (android.widget.ImageView) finder.castView(view, R.id.iv_start_modifycricle, "field 'ivStartModifycricle'");
    // The layout's root container is bound like any other view, so the activity also holds a
    // reference to it.
    view = finder.findRequiredView(source, R.id.activity_modifiy_cricle_activty, "field 'activityModifiyCricleActivty'");
    target.activityModifiyCricleActivty = (android.widget.LinearLayout) finder.castView(view, R.id.activity_modifiy_cricle_activty, "field 'activityModifiyCricleActivty'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = (android.widget.LinearLayout) finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = (android.widget.TextView) finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  /**
   * After this returns, every view field on `target` is null, so code that runs later must not
   * touch them.
   */
  @Override public void unbind(T target) {
    target.topBarLl = null;
    target.imageViewRight = null;
    target.etTitleModifycricle = null;
    target.et_content_modifycricle = null;
    target.ivBackgroModifycricle = null;
    target.tvPrivateCirclemodify = null;
    target.ivStartModifycricle = null;
    target.activityModifiyCricleActivty = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
