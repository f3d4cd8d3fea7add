/*
 * Binds the three views of a home menu row onto a NewHomeMenuVH and clears them again. bind finds
 * each view by id inside source and fails if one is missing. It then casts the view to the field's
 * type and stores it on the target. unbind nulls the same fields so the holder no longer keeps the
 * views.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomeMenuAdapter$NewHomeMenuVH$$ViewBinder<T extends NewHomeMenuAdapter.NewHomeMenuVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed along so that a failed lookup or cast reports which binding
    // went wrong.
    view = finder.findRequiredView(source, R.id.item_new_home_menus_iv, "field 'itemNewHomeMenusIv'");
    target.itemNewHomeMenusIv = finder.castView(view, R.id.item_new_home_menus_iv, "field 'itemNewHomeMenusIv'");
    view = finder.findRequiredView(source, R.id.item_new_home_menus_hot_iv, "field 'itemNewHomeMenusHotIv'");
    target.itemNewHomeMenusHotIv = finder.castView(view, R.id.item_new_home_menus_hot_iv, "field 'itemNewHomeMenusHotIv'");
    view = finder.findRequiredView(source, R.id.item_new_home_menus_tv, "field 'itemNewHomeMenusTv'");
    target.itemNewHomeMenusTv = finder.castView(view, R.id.item_new_home_menus_tv, "field 'itemNewHomeMenusTv'");
  }

  @Override public void unbind(T target) {
    target.itemNewHomeMenusIv = null;
    target.itemNewHomeMenusHotIv = null;
    target.itemNewHomeMenusTv = null;
  }
}
