/*
 * Looks up five views of the guide detail screen by resource id, stores each in the matching field
 * of the target activity, and attaches click listeners to the back and message icons that forward
 * to the activity's onViewClick and toMessageView. bind has to run after the layout is in place,
 * since every lookup is required and fails for a missing id. unbind clears the same five fields,
 * so the activity keeps no view references after it.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class LocalGuideDetailActivity$$ViewBinder<T extends com.dalmelor.silknets.local.activity.LocalGuideDetailActivity> implements ButterKnife.ViewBinder<T> {

/**
 * The description string passed with each lookup names the field and the method, so an error for a
 * missing or wrongly typed view says which binding failed.
 */
@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.local_guide_detail_title_back_iv, "field 'localGuideDetailTitleBackIv' and method 'onViewClick'");
    target.localGuideDetailTitleBackIv = finder.castView(view, R.id.local_guide_detail_title_back_iv, "field 'localGuideDetailTitleBackIv'");
    // DebouncingOnClickListener lets rapid repeated taps through as a single click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.local_guide_detail_title_message_iv, "field 'localGuideDetailTitleMessageIv' and method 'toMessageView'");
    target.localGuideDetailTitleMessageIv = finder.castView(view, R.id.local_guide_detail_title_message_iv, "field 'localGuideDetailTitleMessageIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toMessageView(p0);
      }
    });
    // The title text and the header layout get no listener; they are only stored so the activity
    // can change them.
    view = finder.findRequiredView(source, R.id.local_guide_detail_title_name_iv, "field 'localGuideDetailTitleNameIv'");
    target.localGuideDetailTitleNameIv = finder.castView(view, R.id.local_guide_detail_title_name_iv, "field 'localGuideDetailTitleNameIv'");
    view = finder.findRequiredView(source, R.id.local_guide_detail_title_rl, "field 'localGuideDetailTitleRl'");
    target.localGuideDetailTitleRl = finder.castView(view, R.id.local_guide_detail_title_rl, "field 'localGuideDetailTitleRl'");
    view = finder.findRequiredView(source, R.id.local_guide_detail_contents_rv, "field 'localGuideDetailContentsRv'");
    target.localGuideDetailContentsRv = finder.castView(view, R.id.local_guide_detail_contents_rv, "field 'localGuideDetailContentsRv'");
  }

  /**
   * Clears exactly the fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.localGuideDetailTitleBackIv = null;
    target.localGuideDetailTitleMessageIv = null;
    target.localGuideDetailTitleNameIv = null;
    target.localGuideDetailTitleRl = null;
    target.localGuideDetailContentsRv = null;
  }
}
