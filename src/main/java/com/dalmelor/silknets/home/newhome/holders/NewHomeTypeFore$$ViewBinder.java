/*
 * Connects the nine view fields of a NewHomeTypeFore holder to views inside a source view, and
 * later releases them. The holder's constructor calls ButterKnife.bind on its item view, which
 * leads to bind here. unbind nulls the same nine fields, so nothing may read them afterwards until
 * bind runs again.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * The type parameter lets this binder fill any subclass of the holder, because it only assigns
 * fields declared in NewHomeTypeFore.
 */
public class NewHomeTypeFore$$ViewBinder<T extends com.dalmelor.silknets.home.newhome.holders.NewHomeTypeFore> implements ButterKnife.ViewBinder<T> {
  /**
   * Each ID is looked up and then cast to the field's declared type. A missing ID or a view of the
   * wrong type fails with the quoted field name in the message, rather than leaving the field
   * null.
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
    view = finder.findRequiredView(source, R.id.img_4, "field 'img4'");
    target.img4 = finder.castView(view, R.id.img_4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
  }

  @Override public void unbind(T target) {
    target.txvTitle = null;
    target.img1 = null;
    target.txvContent = null;
    target.rsView = null;
    target.txvCommont = null;
    target.txvClick = null;
    target.img4 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
