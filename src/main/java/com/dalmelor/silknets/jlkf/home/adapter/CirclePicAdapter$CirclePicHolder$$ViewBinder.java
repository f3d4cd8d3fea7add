/*
 * Sets the CirclePicHolder's circleIv field to the pic_circle_iv view found in the given source,
 * casting it to the field's type, and sets it back to null on unbind.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class CirclePicAdapter$CirclePicHolder$$ViewBinder<T extends CirclePicAdapter.CirclePicHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_circle_iv, "field 'circleIv'");
    target.circleIv = finder.castView(view, R.id.pic_circle_iv, "field 'circleIv'");
  }

  @Override public void unbind(T target) {
    target.circleIv = null;
  }
}
