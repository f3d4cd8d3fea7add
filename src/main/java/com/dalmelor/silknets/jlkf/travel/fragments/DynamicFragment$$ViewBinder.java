/*
 * Fills DynamicFragment's list field from the root view and clears it on unbind; findRequiredView
 * throws if the layout has no such id.
 */
package com.dalmelor.silknets.jlkf.travel.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_item_per, "field 'lvItemPer'");
    target.lvItemPer = finder.castView(view, R.id.lv_item_per, "field 'lvItemPer'");
  }

  @Override public void unbind(T target) {
    target.lvItemPer = null;
  }
}
