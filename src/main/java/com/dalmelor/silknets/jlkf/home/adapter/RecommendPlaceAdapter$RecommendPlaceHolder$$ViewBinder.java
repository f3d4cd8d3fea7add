/*
 * Binds the three RecommendPlaceHolder views by id from the given source: the place image and the
 * two title text views. castView casts each one to its field's declared type, and unbind sets all
 * three fields back to null.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class RecommendPlaceAdapter$RecommendPlaceHolder$$ViewBinder<T extends RecommendPlaceAdapter.RecommendPlaceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_place_china_tv, "field 'chinaTv'");
    target.chinaTv = finder.castView(view, R.id.adapter_place_china_tv, "field 'chinaTv'");
    view = finder.findRequiredView(source, R.id.adapter_place_en_tv, "field 'enTv'");
    target.enTv = finder.castView(view, R.id.adapter_place_en_tv, "field 'enTv'");
    view = finder.findRequiredView(source, R.id.adapter_place_iv, "field 'placeIv'");
    target.placeIv = finder.castView(view, R.id.adapter_place_iv, "field 'placeIv'");
  }

  @Override public void unbind(T target) {
    target.chinaTv = null;
    target.enTv = null;
    target.placeIv = null;
  }
}
