/*
 * Binds the icon and label views of a POI category row onto a NewHomePoiMenuVH by id and fails if
 * a view is missing. unbind nulls both fields again so the holder drops its view references.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomePoiMenuAdapter$NewHomePoiMenuVH$$ViewBinder<T extends NewHomePoiMenuAdapter.NewHomePoiMenuVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView7, "field 'imageView7'");
    target.imageView7 = finder.castView(view, R.id.imageView7, "field 'imageView7'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
  }

  @Override public void unbind(T target) {
    target.imageView7 = null;
    target.textView12 = null;
  }
}
