/*
 * Wires the eight @Bind fields of a NewHomeTypeThree holder to views in its layout, and releases
 * them again. bind looks up each id in the source with findRequiredView, then castView converts
 * the result to the field's declared type. unbind sets every one of those fields back to null.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeTypeThree$$ViewBinder<T extends NewHomeTypeThree> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the description string in its message.
    // The lookups run in order, so a missing txv_title stops binding before any later field is
    // assigned.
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
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, every view field on the holder reads as null. bindData would then fail until
    // bind runs again.
    target.txvTitle = null;
    target.img1 = null;
    target.txvContent = null;
    target.rsView = null;
    target.txvCommont = null;
    target.txvClick = null;
    target.img2 = null;
    target.img3 = null;
  }
}
