/*
 * Looks up each view the activity declares by its resource id, casts it to the field's declared
 * type and stores it on the target. It then routes clicks on the no-network layout to the target's
 * click method through a debouncing listener. bind must run before the activity reads any of these
 * fields. unbind sets the eight view fields back to null.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.NoScrollViewPager;

public class LocalGuideFragmentsActivity$$ViewBinder<T extends LocalGuideFragmentsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the layout. The
   * description string names the field, and for the no-network layout also the click method, for
   * that failure message. One local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.localguide_title_back_iv, "field 'localguideTitleBackIv'");
    target.localguideTitleBackIv = finder.castView(view, R.id.localguide_title_back_iv, "field 'localguideTitleBackIv'");
    view = finder.findRequiredView(source, R.id.localguide_title_back_tv, "field 'localguideTitleBackTv'");
    target.localguideTitleBackTv = finder.castView(view, R.id.localguide_title_back_tv, "field 'localguideTitleBackTv'");
    view = finder.findRequiredView(source, R.id.localguide_title_back_rl, "field 'localguideTitleBackRl'");
    target.localguideTitleBackRl = finder.castView(view, R.id.localguide_title_back_rl, "field 'localguideTitleBackRl'");
    view = finder.findRequiredView(source, R.id.localguide_list_iv, "field 'localguideListIv'");
    target.localguideListIv = finder.castView(view, R.id.localguide_list_iv, "field 'localguideListIv'");
    view = finder.findRequiredView(source, R.id.localguide_search, "field 'localguideSearch'");
    target.localguideSearch = finder.castView(view, R.id.localguide_search, "field 'localguideSearch'");
    view = finder.findRequiredView(source, R.id.localguide_title_rl, "field 'localguideTitleRl'");
    target.localguideTitleRl = finder.castView(view, R.id.localguide_title_rl, "field 'localguideTitleRl'");
    view = finder.findRequiredView(source, R.id.local_f_nsvp, "field 'localFNsvp'");
    target.localFNsvp = finder.castView(view, R.id.local_f_nsvp, "field 'localFNsvp'");
    view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl' and method 'click'");
    target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap on the retry layout runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.localguideTitleBackIv = null;
    target.localguideTitleBackTv = null;
    target.localguideTitleBackRl = null;
    target.localguideListIv = null;
    target.localguideSearch = null;
    target.localguideTitleRl = null;
    target.localFNsvp = null;
    target.noNetworkRl = null;
  }
}
