/*
 * Connects the circle home page's layout views to the activity's fields and its shared click
 * handler, using ButterKnife's generated-binder pattern. bind must run once the layout is set,
 * because each lookup is required. unbind clears the same seven fields that bind sets.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these ids fails during binding,
   * reporting the description string. It does not return null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    // This view both fills a field and gets a click listener. The debouncing listener drops rapid
    // repeat clicks before they reach target.onClick.
    view = finder.findRequiredView(source, R.id.image_view_right, "field 'imageViewRight' and method 'onClick'");
    target.imageViewRight = finder.castView(view, R.id.image_view_right, "field 'imageViewRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_title_crihomepage, "field 'reTitleCrihomepage'");
    target.reTitleCrihomepage = finder.castView(view, R.id.re_title_crihomepage, "field 'reTitleCrihomepage'");
    view = finder.findRequiredView(source, R.id.lv_content_homepage, "field 'lv_content_homepage'");
    target.lv_content_homepage = finder.castView(view, R.id.lv_content_homepage, "field 'lv_content_homepage'");
    view = finder.findRequiredView(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    target.twinklingRefreshLayout = finder.castView(view, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_home_page, "field 'activityHomePage'");
    target.activityHomePage = finder.castView(view, R.id.activity_home_page, "field 'activityHomePage'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back row and the centre text are found only to attach clicks. They have no field, so
    // unbind has nothing to clear for them. All three click views share onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the fields. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.topBarLl = null;
    target.imageViewRight = null;
    target.reTitleCrihomepage = null;
    target.lv_content_homepage = null;
    target.twinklingRefreshLayout = null;
    target.activityHomePage = null;
    target.txtTitleContent = null;
  }
}
