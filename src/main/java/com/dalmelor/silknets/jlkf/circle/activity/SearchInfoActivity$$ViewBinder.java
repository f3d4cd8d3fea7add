/*
 * Connects the search screen's layout to its activity. bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and gives the five clickable views a
 * debounced listener that forwards to the target's single onClick. unbind later clears the same
 * fifteen fields so the activity stops holding its views. bind has to run after the layout is set,
 * because every lookup here is required.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

/**
 * Generic over the activity type, so the same binding code serves the search activity and any
 * subclass of it.
 */
public class SearchInfoActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.circle.activity.SearchInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair fills one field. The description string names the field, plus the
   * method where a listener is attached, so a failed lookup reports what needed that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the next lookup overwrites the variable.
    View view;
    // A required lookup fails rather than returning null when the id is not in the layout, so
    // every field set here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.tv_cancle_search, "field 'tvCancleSearch' and method 'onClick'");
    target.tvCancleSearch = finder.castView(view, R.id.tv_cancle_search, "field 'tvCancleSearch'");
    // The debouncing listener ignores a click that arrives too soon after one it has already
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five listeners call the same onClick, which tells the views apart by their ids.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_input_search, "field 'etInputSearch' and method 'onClick'");
    target.etInputSearch = finder.castView(view, R.id.et_input_search, "field 'etInputSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_del_search, "field 'iv_del_search' and method 'onClick'");
    target.iv_del_search = finder.castView(view, R.id.iv_del_search, "field 'iv_del_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_noresult, "field 'ivNoresult'");
    target.ivNoresult = finder.castView(view, R.id.iv_noresult, "field 'ivNoresult'");
    view = finder.findRequiredView(source, R.id.re_noresult, "field 're_noresult'");
    target.re_noresult = finder.castView(view, R.id.re_noresult, "field 're_noresult'");
    view = finder.findRequiredView(source, R.id.re_history_search, "field 're_history_search'");
    target.re_history_search = finder.castView(view, R.id.re_history_search, "field 're_history_search'");
    view = finder.findRequiredView(source, R.id.lv_history_search, "field 'lvHistorySearch'");
    target.lvHistorySearch = finder.castView(view, R.id.lv_history_search, "field 'lvHistorySearch'");
    view = finder.findRequiredView(source, R.id.tv_more1_real, "field 'tvMore1Real' and method 'onClick'");
    target.tvMore1Real = finder.castView(view, R.id.tv_more1_real, "field 'tvMore1Real'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_cricle_real, "field 'reCricleReal'");
    target.reCricleReal = finder.castView(view, R.id.re_cricle_real, "field 'reCricleReal'");
    view = finder.findRequiredView(source, R.id.lv_searchcri_real, "field 'lvSearchcriReal'");
    target.lvSearchcriReal = finder.castView(view, R.id.lv_searchcri_real, "field 'lvSearchcriReal'");
    view = finder.findRequiredView(source, R.id.tv_more2_real, "field 'tvMore2Real' and method 'onClick'");
    target.tvMore2Real = finder.castView(view, R.id.tv_more2_real, "field 'tvMore2Real'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_title_real, "field 'reTitleReal'");
    target.reTitleReal = finder.castView(view, R.id.re_title_real, "field 'reTitleReal'");
    view = finder.findRequiredView(source, R.id.lv_searchtit_real, "field 'lvSearchtitReal'");
    target.lvSearchtitReal = finder.castView(view, R.id.lv_searchtit_real, "field 'lvSearchtitReal'");
    view = finder.findRequiredView(source, R.id.activity_search_info, "field 'activitySearchInfo'");
    target.activitySearchInfo = finder.castView(view, R.id.activity_search_info, "field 'activitySearchInfo'");
  }

  /**
   * Sets every field bound above back to null. After this, none of them may be used until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    target.topBarLl = null;
    target.tvCancleSearch = null;
    target.etInputSearch = null;
    target.iv_del_search = null;
    target.ivNoresult = null;
    target.re_noresult = null;
    target.re_history_search = null;
    target.lvHistorySearch = null;
    target.tvMore1Real = null;
    target.reCricleReal = null;
    target.lvSearchcriReal = null;
    target.tvMore2Real = null;
    target.reTitleReal = null;
    target.lvSearchtitReal = null;
    target.activitySearchInfo = null;
  }
}
