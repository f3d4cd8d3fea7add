/*
 * Wires three view fields of a FavoriteActivity to views found by resource id in a source, and
 * nulls them on unbind so the activity stops holding those views.
 */
package com.dalmelor.silknets.personal.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.ViewpagerIndicator.TabPageIndicator;

public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up as a required view and then cast to the field's type; the quoted
    // text names the field in the error raised when the lookup fails.
    view = finder.findRequiredView(source, R.id.vp_favorites, "field 'vpFavorities'");
    target.vpFavorities = finder.castView(view, R.id.vp_favorites, "field 'vpFavorities'");
    view = finder.findRequiredView(source, R.id.indicator_favorities, "field 'tabIndicator'");
    target.tabIndicator = finder.castView(view, R.id.indicator_favorities, "field 'tabIndicator'");
    view = finder.findRequiredView(source, R.id.imgbtn_back_favorities, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back_favorities, "field 'imgbtnBack'");
  }

  @Override
  public void unbind(T target) {
    target.vpFavorities = null;
    target.tabIndicator = null;
    target.imgbtnBack = null;
  }
}
