/*
 * Binds the four views of a NewHomeCateVh by resource id and clears them again on unbind. bind
 * looks up each view with findRequiredView, which fails with the quoted field description if the
 * layout lacks that id. castView converts each view to the type of its field, and unbind sets
 * every field to null so the holder stops referring to the views.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomeCateVh$$ViewBinder<T extends NewHomeCateVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The shadow field is typed as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_shadow_tv, "field 'itemNewHomeCateTagShadowTv'");
    target.itemNewHomeCateTagShadowTv = view;
    view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
    target.itemNewHomeCateTagTv = finder.castView(view, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_cate_rv, "field 'itemNewHomeCateRv'");
    target.itemNewHomeCateRv = finder.castView(view, R.id.item_new_home_cate_rv, "field 'itemNewHomeCateRv'");
    view = finder.findRequiredView(source, R.id.item_new_home_travel_content_tv, "field 'itemNewHomeTravelContentTv'");
    target.itemNewHomeTravelContentTv = finder.castView(view, R.id.item_new_home_travel_content_tv, "field 'itemNewHomeTravelContentTv'");
  }

  @Override public void unbind(T target) {
    target.itemNewHomeCateTagShadowTv = null;
    target.itemNewHomeCateTagTv = null;
    target.itemNewHomeCateRv = null;
    target.itemNewHomeTravelContentTv = null;
  }
}
