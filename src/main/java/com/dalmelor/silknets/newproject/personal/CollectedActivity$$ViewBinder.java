/*
 * Looks up the four views of the favourites screen in the inflated layout and stores each one in
 * the matching field of the target activity. unbind clears those same four fields.
 */
package com.dalmelor.silknets.newproject.personal;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.NoScrollViewPager;

public class CollectedActivity$$ViewBinder<T extends com.dalmelor.silknets.newproject.personal.CollectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the source.
    // castView fails the same way when the view is not of the field's type, so a mismatched layout
    // shows up here rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.poi_map_tab_layout, "field 'poiMapTabLayout'");
    target.poiMapTabLayout = (TabLayout) finder.castView(view, R.id.poi_map_tab_layout, "field 'poiMapTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.poi_map_nsv, "field 'poiMapNsv'");
    target.poiMapNsv = (NoScrollViewPager) finder.castView(view, R.id.poi_map_nsv, "field 'poiMapNsv'");
    view = (View) finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = (LinearLayout) finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = (View) finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = (TextView) finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  @Override
  public void unbind(T target) {
    target.poiMapTabLayout = null;
    target.poiMapNsv = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
