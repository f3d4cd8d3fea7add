/*
 * Binds the head image and the second image of a LivingPersonHolder row by resource id. Each
 * lookup and cast fails with an error naming the field if the view is missing or has the wrong
 * type, and unbind nulls both fields.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LivingPersonAdapter$LivingPersonHolder$$ViewBinder<T extends LivingPersonAdapter.LivingPersonHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.living_head_iv, "field 'headIv'");
    target.headIv = (ImageView) finder.castView(view, R.id.living_head_iv, "field 'headIv'");
    view = (View) finder.findRequiredView(source, R.id.v_iv, "field 'vIv'");
    target.vIv = (ImageView) finder.castView(view, R.id.v_iv, "field 'vIv'");
  }

  @Override public void unbind(T target) {
    target.headIv = null;
    target.vIv = null;
  }
}
