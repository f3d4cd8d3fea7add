/*
 * Connects LiveContentFragment's four text fields to their views and then releases them. bind
 * finds each required view by id in the source (place, time, title and content), casts it to the
 * field's type and assigns it. unbind sets the same four fields to null so the fragment keeps no
 * view references afterwards.
 */
package com.dalmelor.silknets.jlkf.live.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LiveContentFragment$$ViewBinder<T extends LiveContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when an id is absent, and its message names the field,
    // so a missing view never leaves a null field.
    view = finder.findRequiredView(source, R.id.live_content_place_tv, "field 'placeTv'");
    target.placeTv = finder.castView(view, R.id.live_content_place_tv, "field 'placeTv'");
    view = finder.findRequiredView(source, R.id.live_content_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.live_content_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.live_content_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.live_content_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.live_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.live_content_tv, "field 'contentTv'");
  }

  @Override public void unbind(T target) {
    target.placeTv = null;
    target.timeTv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
