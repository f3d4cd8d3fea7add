/*
 * Binds HotCityDetailActivity's back image and city name text to their fields with required id
 * lookups, and routes clicks on the back image to the activity's onClick. unbind clears both
 * fields but leaves the listener on the view.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class HotCityDetailActivity$$ViewBinder<T extends HotCityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, which is why the error text names
    // both.
    view = finder.findRequiredView(source, R.id.act_hot_city_back_iv, "field 'actHotCityBackIv' and method 'onClick'");
    target.actHotCityBackIv = finder.castView(view, R.id.act_hot_city_back_iv, "field 'actHotCityBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_hot_city_name_iv, "field 'actHotCityNameIv'");
    target.actHotCityNameIv = finder.castView(view, R.id.act_hot_city_name_iv, "field 'actHotCityNameIv'");
  }

  @Override public void unbind(T target) {
    target.actHotCityBackIv = null;
    target.actHotCityNameIv = null;
  }
}
