/*
 * Connects the three view fields of a HotLiveHolder to the views in its row and releases them
 * again. bind finds each view by id in source and casts it to the field's declared type, passing
 * the field name for the error when a view is missing. unbind sets all three fields back to null.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class HotLiveAdapter$HotLiveHolder$$ViewBinder<T extends HotLiveAdapter.HotLiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_person_tv, "field 'lookPersonTv'");
    target.lookPersonTv = finder.castView(view, R.id.hot_person_tv, "field 'lookPersonTv'");
    view = finder.findRequiredView(source, R.id.hot_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.hot_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.hot_iv, "field 'hotIv'");
    target.hotIv = finder.castView(view, R.id.hot_iv, "field 'hotIv'");
  }

  @Override public void unbind(T target) {
    target.lookPersonTv = null;
    target.titleTv = null;
    target.hotIv = null;
  }
}
