/*
 * Connects LocalGuideActivity's view fields and click handlers to the views of its layout through
 * ButterKnife's Finder. bind looks up each view by resource ID and casts it to its field's type.
 * For five of the fourteen views, bind also attaches a debouncing click listener that forwards to
 * a method on the activity. unbind clears the same fourteen fields, so the activity no longer
 * references the views. The description strings passed with each lookup only appear in the error
 * raised when an ID is missing or a cast fails.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.sliderbar.GBSlideBar;

/**
 * The type parameter lets this binder also serve subclasses of LocalGuideActivity. Every field it
 * writes must be non-private in the activity, because the binder assigns them directly from the
 * same package.
 */
public class LocalGuideActivity$$ViewBinder<T extends LocalGuideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind searches source for each ID, so it can only succeed once the activity's layout has been
   * inflated into source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
    // The description names both the field and titleTextClick because this one view feeds both.
    view = finder.findRequiredView(source, R.id.localguide_title_center_tv, "field 'localguideTitleCenterTv' and method 'titleTextClick'");
    target.localguideTitleCenterTv = (TextView) finder.castView(view, R.id.localguide_title_center_tv, "field 'localguideTitleCenterTv'");
    // DebouncingOnClickListener ignores clicks until the main thread has run its re-enable step,
    // so a fast double tap reaches titleTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.titleTextClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.localguide_title_center_btn, "field 'localguideTitleCenterBtn'");
    target.localguideTitleCenterBtn = (RelativeLayout) finder.castView(view, R.id.localguide_title_center_btn, "field 'localguideTitleCenterBtn'");
    view = finder.findRequiredView(source, R.id.localguide_title_rl, "field 'localguideTitleRl'");
    target.localguideTitleRl = (RelativeLayout) finder.castView(view, R.id.localguide_title_rl, "field 'localguideTitleRl'");
    // The network-error layout routes to the same titleTextClick handler, which tells the two
    // sources apart by view ID.
    view = finder.findRequiredView(source, R.id.localguide_net_error_rl, "field 'localguideNetErrorRl' and method 'titleTextClick'");
    target.localguideNetErrorRl = (RelativeLayout) finder.castView(view, R.id.localguide_net_error_rl, "field 'localguideNetErrorRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.titleTextClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.localguide_net_error_fl, "field 'localguideNetErrorFl'");
    target.localguideNetErrorFl = (FrameLayout) finder.castView(view, R.id.localguide_net_error_fl, "field 'localguideNetErrorFl'");
    view = finder.findRequiredView(source, R.id.localguide_slidebar, "field 'localguideSlidebar'");
    target.localguideSlidebar = (GBSlideBar) finder.castView(view, R.id.localguide_slidebar, "field 'localguideSlidebar'");
    // The release button forwards to setLocalguideRelease; the activity hides this view when no
    // user is logged in.
    view = finder.findRequiredView(source, R.id.img_localguide_release, "field 'localguideRelease' and method 'setLocalguideRelease'");
    target.localguideRelease = (ImageView) finder.castView(view, R.id.img_localguide_release, "field 'localguideRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setLocalguideRelease(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_localguide_screening, "field 'localguideScreening' and method 'setLocalguideScreening'");
    target.localguideScreening = (ImageView) finder.castView(view, R.id.img_localguide_screening, "field 'localguideScreening'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setLocalguideScreening(view);
      }
    });
    view = finder.findRequiredView(source, R.id.localguide_search, "field 'localguideSearch'");
    target.localguideSearch = (AutoCompleteTextView) finder.castView(view, R.id.localguide_search, "field 'localguideSearch'");
    view = finder.findRequiredView(source, R.id.localguide_title_back_iv, "field 'localguideTitleBackIv'");
    target.localguideTitleBackIv = (ImageView) finder.castView(view, R.id.localguide_title_back_iv, "field 'localguideTitleBackIv'");
    // Only this back container gets a click listener; the back icon and back text inside it are
    // bound as fields only.
    view = finder.findRequiredView(source, R.id.localguide_title_back_rl, "field 'localguideTitleBackRl' and method 'titleBack'");
    target.localguideTitleBackRl = (RelativeLayout) finder.castView(view, R.id.localguide_title_back_rl, "field 'localguideTitleBackRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.titleBack(view);
      }
    });
    view = finder.findRequiredView(source, R.id.localguide_list_iv, "field 'localguideListIv'");
    target.localguideListIv = (ImageView) finder.castView(view, R.id.localguide_list_iv, "field 'localguideListIv'");
    view = finder.findRequiredView(source, R.id.localguide_title_back_tv, "field 'localguideTitleBackTv'");
    target.localguideTitleBackTv = (TextView) finder.castView(view, R.id.localguide_title_back_tv, "field 'localguideTitleBackTv'");
  }

  /**
   * unbind clears the fields but not the click listeners set in bind, which stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.localguideTitleCenterTv = null;
    target.localguideTitleCenterBtn = null;
    target.localguideTitleRl = null;
    target.localguideNetErrorRl = null;
    target.localguideNetErrorFl = null;
    target.localguideSlidebar = null;
    target.localguideRelease = null;
    target.localguideScreening = null;
    target.localguideSearch = null;
    target.localguideTitleBackIv = null;
    target.localguideTitleBackRl = null;
    target.localguideListIv = null;
    target.localguideTitleBackTv = null;
  }
}
