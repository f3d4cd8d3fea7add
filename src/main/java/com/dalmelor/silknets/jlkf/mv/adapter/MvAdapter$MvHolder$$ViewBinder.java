/*
 * Sets and clears the three view fields of an MvHolder. bind looks up the hot_person_tv,
 * hot_title_tv and hot_iv views in source, which are the same ids HotLiveAdapter's holder uses. It
 * casts each view to its field's type and fails with the quoted field name if a view is missing.
 * unbind nulls all three fields.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MvAdapter$MvHolder$$ViewBinder<T extends MvAdapter.MvHolder> implements ButterKnife.ViewBinder<T> {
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
