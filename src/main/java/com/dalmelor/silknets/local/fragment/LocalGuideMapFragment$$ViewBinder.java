/*
 * Generated binder that fills LocalGuideMapFragment's view fields from an inflated layout and
 * wires its two image buttons to the fragment's click handlers. The fragment's `ButterKnife.bind`
 * call drives `bind`, and its `ButterKnife.unbind` call in `onDestroyView` drives `unbind`, which
 * clears the same ten fields that `bind` set.
 */
package com.dalmelor.silknets.local.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class LocalGuideMapFragment$$ViewBinder<T extends com.dalmelor.silknets.local.fragment.LocalGuideMapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is resolved by id from `source` and cast to the field's declared type;
   * `findRequiredView` fails with the quoted description if the id is absent, so a layout without
   * any of these ids cannot be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    // The description names both the field and the method because this one view feeds a field and
    // a click handler.
    view = finder.findRequiredView(source, R.id.img_localguide_screening, "field 'imgLocalguideScreening' and method 'setLocalguideScreening'");
    target.imgLocalguideScreening = finder.castView(view, R.id.img_localguide_screening, "field 'imgLocalguideScreening'");
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps do not open the filter dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setLocalguideScreening(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_localguide_release, "field 'imgLocalguideRelease' and method 'setLocalguideRelease'");
    target.imgLocalguideRelease = finder.castView(view, R.id.img_localguide_release, "field 'imgLocalguideRelease'");
    // Same debounced routing, here to the handler that opens the release screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setLocalguideRelease(view);
      }
    });
    // The four radio buttons, their group, the list and the bottom bar are bound as fields only,
    // with no listeners; the fragment attaches its own in `initRbs`.
    view = finder.findRequiredView(source, R.id.guide_jlkf_tour_rb, "field 'guideJlkfTourRb'");
    target.guideJlkfTourRb = finder.castView(view, R.id.guide_jlkf_tour_rb, "field 'guideJlkfTourRb'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_car_rb, "field 'guideJlkfCarRb'");
    target.guideJlkfCarRb = finder.castView(view, R.id.guide_jlkf_car_rb, "field 'guideJlkfCarRb'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_place_rb, "field 'guideJlkfPlaceRb'");
    target.guideJlkfPlaceRb = finder.castView(view, R.id.guide_jlkf_place_rb, "field 'guideJlkfPlaceRb'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_food_rb, "field 'guideJlkfFoodRb'");
    target.guideJlkfFoodRb = finder.castView(view, R.id.guide_jlkf_food_rb, "field 'guideJlkfFoodRb'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_rv, "field 'guideJlkfRv'");
    target.guideJlkfRv = finder.castView(view, R.id.guide_jlkf_rv, "field 'guideJlkfRv'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_bottom_ll, "field 'guideJlkfBottomLl'");
    target.guideJlkfBottomLl = finder.castView(view, R.id.guide_jlkf_bottom_ll, "field 'guideJlkfBottomLl'");
  }

  /**
   * Only the fields are nulled; the click listeners set in `bind` stay on the views, which are
   * dropped along with the view tree.
   */
  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.imgLocalguideScreening = null;
    target.imgLocalguideRelease = null;
    target.guideJlkfTourRb = null;
    target.guideJlkfCarRb = null;
    target.guideJlkfPlaceRb = null;
    target.guideJlkfFoodRb = null;
    target.rg = null;
    target.guideJlkfRv = null;
    target.guideJlkfBottomLl = null;
  }
}
