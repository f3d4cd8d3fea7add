/*
 * Binds the three views of a HotLiveHolder row: for each id it finds the required view in the
 * source and casts it into the matching holder field, hot_iv into hotIv, hot_title_tv into titleTv
 * and hot_person_tv into personTv. The description string names the field that failed if a view is
 * absent or of the wrong type, and unbind sets all three fields back to null.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PopVedioAdapter$HotLiveHolder$$ViewBinder<T extends PopVedioAdapter.HotLiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_iv, "field 'hotIv'");
    target.hotIv = finder.castView(view, R.id.hot_iv, "field 'hotIv'");
    view = finder.findRequiredView(source, R.id.hot_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.hot_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.hot_person_tv, "field 'personTv'");
    target.personTv = finder.castView(view, R.id.hot_person_tv, "field 'personTv'");
  }

  @Override public void unbind(T target) {
    target.hotIv = null;
    target.titleTv = null;
    target.personTv = null;
  }
}
