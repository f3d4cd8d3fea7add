/*
 * Binds the views of CreateCricleActivity's layout to its fields and clears them again. bind looks
 * up each of ten view ids in source through the finder and casts each view into the matching field
 * of target. unbind sets the same ten fields back to null, so the target no longer holds the
 * views.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.widget.RoundAngleImageView;

/**
 * The type bound lets bind write the package-visible fields of CreateCricleActivity, or of any
 * subclass, directly.
 */
public class CreateCricleActivity$$ViewBinder<T extends CreateCricleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view with that id to exist in source, then casts it to
   * the field's declared type. The quoted string names the field, so a failure message points at
   * it. No field depends on another, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft'");
    target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
    view = finder.findRequiredView(source, R.id.text_view_center, "field 'textViewCenter'");
    target.textViewCenter = finder.castView(view, R.id.text_view_center, "field 'textViewCenter'");
    view = finder.findRequiredView(source, R.id.image_view_right, "field 'imageViewRight'");
    target.imageViewRight = finder.castView(view, R.id.image_view_right, "field 'imageViewRight'");
    view = finder.findRequiredView(source, R.id.et_title_createcricle, "field 'etTitleCreatecricle'");
    target.etTitleCreatecricle = finder.castView(view, R.id.et_title_createcricle, "field 'etTitleCreatecricle'");
    view = finder.findRequiredView(source, R.id.et_circle_content, "field 'etCircleContent'");
    target.etCircleContent = finder.castView(view, R.id.et_circle_content, "field 'etCircleContent'");
    view = finder.findRequiredView(source, R.id.iv_backgro_createcricle, "field 'ivBackgroCreatecricle'");
    target.ivBackgroCreatecricle = finder.castView(view, R.id.iv_backgro_createcricle, "field 'ivBackgroCreatecricle'");
    view = finder.findRequiredView(source, R.id.tv_private_circlemodify, "field 'tvPrivateCirclemodify'");
    target.tvPrivateCirclemodify = finder.castView(view, R.id.tv_private_circlemodify, "field 'tvPrivateCirclemodify'");
    view = finder.findRequiredView(source, R.id.iv_start_createcricle, "field 'ivStartCreatecricle'");
    target.ivStartCreatecricle = finder.castView(view, R.id.iv_start_createcricle, "field 'ivStartCreatecricle'");
    // The root layout is bound like any other view, so its id must also be present in source.
    view = finder.findRequiredView(source, R.id.activity_create_cricle, "field 'activityCreateCricle'");
    target.activityCreateCricle = finder.castView(view, R.id.activity_create_cricle, "field 'activityCreateCricle'");
  }

  /**
   * Nulls the same fields that bind sets, one for one; a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.topBarLl = null;
    target.imageViewLeft = null;
    target.textViewCenter = null;
    target.imageViewRight = null;
    target.etTitleCreatecricle = null;
    target.etCircleContent = null;
    target.ivBackgroCreatecricle = null;
    target.tvPrivateCirclemodify = null;
    target.ivStartCreatecricle = null;
    target.activityCreateCricle = null;
  }
}
