/*
 * Connects the picker activity's fields to views found in a source and later lets go of them. bind
 * looks up each required view by id, casts it to the field's type, and sets debounced click
 * listeners on the back and clear icons that call finishActivity and clearSearch on the target.
 * unbind sets the same nine fields to null. bind has to run before the activity reads any of these
 * fields.
 */
package com.dalmelor.silknets.common.picker;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

// Generated code from Butter Knife. Do not modify!
public class GlobalCityPickerActivity$$ViewBinder<T extends com.dalmelor.silknets.common.picker.GlobalCityPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source; the text names the field and
    // method so that error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'finishActivity'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is debounced, so a quick double tap calls finishActivity once rather than
    // finishing twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'clearSearch'");
    target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearSearch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.global_city_fl, "field 'globalCityFl'");
    target.globalCityFl = finder.castView(view, R.id.global_city_fl, "field 'globalCityFl'");
    view = finder.findRequiredView(source, R.id.listview_search_result, "field 'listviewSearchResult'");
    target.listviewSearchResult = finder.castView(view, R.id.listview_search_result, "field 'listviewSearchResult'");
    view = finder.findRequiredView(source, R.id.global_city_shadow, "field 'globalCityShadow'");
    // globalCityShadow is declared as a plain View, so no cast is needed.
    target.globalCityShadow = view;
    view = finder.findRequiredView(source, R.id.city_picker_left_rbtn, "field 'cityPickerLeftRbtn'");
    target.cityPickerLeftRbtn = finder.castView(view, R.id.city_picker_left_rbtn, "field 'cityPickerLeftRbtn'");
    view = finder.findRequiredView(source, R.id.city_picker_right_rbtn, "field 'cityPickerRightRbtn'");
    target.cityPickerRightRbtn = finder.castView(view, R.id.city_picker_right_rbtn, "field 'cityPickerRightRbtn'");
    view = finder.findRequiredView(source, R.id.city_picker_rg, "field 'cityPickerRg'");
    target.cityPickerRg = finder.castView(view, R.id.city_picker_rg, "field 'cityPickerRg'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.globalCityFl = null;
    target.listviewSearchResult = null;
    target.globalCityShadow = null;
    target.cityPickerLeftRbtn = null;
    target.cityPickerRightRbtn = null;
    target.cityPickerRg = null;
  }
}
