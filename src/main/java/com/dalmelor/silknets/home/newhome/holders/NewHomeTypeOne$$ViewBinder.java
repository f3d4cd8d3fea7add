/*
 * Connects the seven view fields of a NewHomeTypeOne holder to views inside a source view and
 * clears them again. The holder's constructor triggers bind by calling ButterKnife.bind on its
 * item view.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomeTypeOne$$ViewBinder<T extends com.dalmelor.silknets.home.newhome.holders.NewHomeTypeOne> implements ButterKnife.ViewBinder<T> {
  /**
   * Each ID is looked up as a required view and cast to the field's type. A layout lacking any of
   * these IDs, or holding the wrong view type, fails here rather than later in bindData.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txv_title, "field 'txvTitle'");
    target.txvTitle = finder.castView(view, R.id.txv_title, "field 'txvTitle'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.txv_content, "field 'txvContent'");
    target.txvContent = finder.castView(view, R.id.txv_content, "field 'txvContent'");
    view = finder.findRequiredView(source, R.id.rs_view, "field 'rsView'");
    target.rsView = finder.castView(view, R.id.rs_view, "field 'rsView'");
    view = finder.findRequiredView(source, R.id.txv_commont, "field 'txvCommont'");
    target.txvCommont = finder.castView(view, R.id.txv_commont, "field 'txvCommont'");
    view = finder.findRequiredView(source, R.id.txv_click, "field 'txvClick'");
    target.txvClick = finder.castView(view, R.id.txv_click, "field 'txvClick'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
  }

  /**
   * Nulls all seven fields, so bindData must not run again until bind has restored them.
   */
  @Override public void unbind(T target) {
    target.txvTitle = null;
    target.img1 = null;
    target.txvContent = null;
    target.rsView = null;
    target.txvCommont = null;
    target.txvClick = null;
    target.img2 = null;
  }
}
