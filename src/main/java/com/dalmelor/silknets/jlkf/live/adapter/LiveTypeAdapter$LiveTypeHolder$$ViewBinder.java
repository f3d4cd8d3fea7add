/*
 * Binds the three views of a LiveTypeHolder row, one image and two text views, by resource id into
 * the holder's fields, and clears them again on unbind.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LiveTypeAdapter$LiveTypeHolder$$ViewBinder<T extends LiveTypeAdapter.LiveTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the row,
    // and castView does the same when the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.hot_iv, "field 'hotIv'");
    target.hotIv = (ImageView) finder.castView(view, R.id.hot_iv, "field 'hotIv'");
    view = (View) finder.findRequiredView(source, R.id.hot_person_tv, "field 'hotPersonTv'");
    target.hotPersonTv = (TextView) finder.castView(view, R.id.hot_person_tv, "field 'hotPersonTv'");
    view = (View) finder.findRequiredView(source, R.id.hot_title_tv, "field 'hotTitleTv'");
    target.hotTitleTv = (TextView) finder.castView(view, R.id.hot_title_tv, "field 'hotTitleTv'");
  }

  /**
   * After this the holder's fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.hotIv = null;
    target.hotPersonTv = null;
    target.hotTitleTv = null;
  }
}
