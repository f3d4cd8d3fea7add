/*
 * Connects a HotLiveHolder to its three views: bind looks up each id in the source view and stores
 * the cast view in the holder's matching field, and unbind sets those fields back to null.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class WeVedioAdapter$HotLiveHolder$$ViewBinder<T extends WeVedioAdapter.HotLiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name is used in that error message.
    view = finder.findRequiredView(source, R.id.hot_iv, "field 'hotIv'");
    target.hotIv = finder.castView(view, R.id.hot_iv, "field 'hotIv'");
    view = finder.findRequiredView(source, R.id.hot_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.hot_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.hot_person_tv, "field 'personTv'");
    target.personTv = finder.castView(view, R.id.hot_person_tv, "field 'personTv'");
  }

  @Override
  public void unbind(T target) {
    target.hotIv = null;
    target.titleTv = null;
    target.personTv = null;
  }
}
