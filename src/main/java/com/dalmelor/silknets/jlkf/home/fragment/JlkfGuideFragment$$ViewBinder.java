/*
 * Finds the fragment's map, empty-state layout, empty-hint text, place list and switch icon in the
 * root view by id and assigns each to the matching fragment field. It also sends clicks on the
 * switch icon to changeClick. unbind clears the same five fields so the fragment keeps no views
 * once its view is released.
 */
package com.dalmelor.silknets.jlkf.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.dalmelor.silknets.R;

public class JlkfGuideFragment$$ViewBinder<T extends com.dalmelor.silknets.jlkf.home.fragment.JlkfGuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without the id fails here with the quoted field name in
    // the message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_bottom_empty_ll, "field 'guideJlkfBottomEmptyLl'");
    target.guideJlkfBottomEmptyLl = finder.castView(view, R.id.guide_jlkf_bottom_empty_ll, "field 'guideJlkfBottomEmptyLl'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_top_empty_tv, "field 'guideTopEmptyTv'");
    target.guideTopEmptyTv = finder.castView(view, R.id.guide_jlkf_top_empty_tv, "field 'guideTopEmptyTv'");
    view = finder.findRequiredView(source, R.id.guide_jlkf_rv, "field 'guidePlaceRv'");
    target.guidePlaceRv = finder.castView(view, R.id.guide_jlkf_rv, "field 'guidePlaceRv'");
    view = finder.findRequiredView(source, R.id.change_jlkf_guide_iv, "field 'changeIv' and method 'changeClick'");
    target.changeIv = finder.castView(view, R.id.change_jlkf_guide_iv, "field 'changeIv'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the guide list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.guideJlkfBottomEmptyLl = null;
    target.guideTopEmptyTv = null;
    target.guidePlaceRv = null;
    target.changeIv = null;
  }
}
