/*
 * Connects JlkfGuideListActivity to its layout. bind looks up five views by id, casts them into
 * the activity's fields and routes clicks on both the exit and change icons to exitClick, while
 * unbind clears the same fields.
 */
package com.dalmelor.silknets.jlkf.home.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.silknets.R;

public class JlkfGuideListActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.home.activitys.JlkfGuideListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.home_vp, "field 'homeVp'");
    target.homeVp = finder.castView(view, R.id.home_vp, "field 'homeVp'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'homeTl'");
    target.homeTl = finder.castView(view, R.id.tab_layout, "field 'homeTl'");
    view = finder.findRequiredView(source, R.id.jlkf_guide_exit_iv, "field 'exitIv' and method 'exitClick'");
    target.exitIv = finder.castView(view, R.id.jlkf_guide_exit_iv, "field 'exitIv'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a quick double tap does not run exitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.exitClick();
      }
    });
    // The change icon shares exitClick, so it closes the screen exactly as the exit icon does.
    view = finder.findRequiredView(source, R.id.change_jlkf_guide_iv, "field 'changeIv' and method 'exitClick'");
    target.changeIv = finder.castView(view, R.id.change_jlkf_guide_iv, "field 'changeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.exitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.home_search_tv, "field 'homeSearchTv'");
    target.homeSearchTv = finder.castView(view, R.id.home_search_tv, "field 'homeSearchTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; the click listeners set in bind stay on the views.
    target.homeVp = null;
    target.homeTl = null;
    target.exitIv = null;
    target.changeIv = null;
    target.homeSearchTv = null;
  }
}
