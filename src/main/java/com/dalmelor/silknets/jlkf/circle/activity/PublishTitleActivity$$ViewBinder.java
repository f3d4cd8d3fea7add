/*
 * Connects PublishTitleActivity to its inflated layout. bind looks up ten views by resource ID and
 * casts each into the matching field of the target. It also wires six of the lookups to the
 * target's single onClick(View) method through debouncing listeners, and unbind later clears the
 * fields. bind has to run after the content view is set, because every lookup is required. A click
 * listener set on the same view afterward replaces the one attached here.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class PublishTitleActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.circle.activity.PublishTitleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view_right, "field 'imageViewRight' and method 'onClick'");
    target.imageViewRight = finder.castView(view, R.id.image_view_right, "field 'imageViewRight'");
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // being handled, so rapid repeated taps reach onClick once. All six listeners forward to the
    // same method, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_title_pubtitle, "field 'reTitlePubtitle'");
    target.reTitlePubtitle = finder.castView(view, R.id.re_title_pubtitle, "field 'reTitlePubtitle'");
    view = finder.findRequiredView(source, R.id.et_title_pubtitle, "field 'etTitlePubtitle'");
    target.etTitlePubtitle = finder.castView(view, R.id.et_title_pubtitle, "field 'etTitlePubtitle'");
    view = finder.findRequiredView(source, R.id.li_title_pubtitle, "field 'liTitlePubtitle'");
    target.liTitlePubtitle = finder.castView(view, R.id.li_title_pubtitle, "field 'liTitlePubtitle'");
    view = finder.findRequiredView(source, R.id.et_content_pubtitle, "field 'etContentPubtitle'");
    target.etContentPubtitle = finder.castView(view, R.id.et_content_pubtitle, "field 'etContentPubtitle'");
    view = finder.findRequiredView(source, R.id.iv_keybro_pubtitle, "field 'ivKeybroPubtitle' and method 'onClick'");
    target.ivKeybroPubtitle = finder.castView(view, R.id.iv_keybro_pubtitle, "field 'ivKeybroPubtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_camera_pubtitle, "field 'ivCameraPubtitle' and method 'onClick'");
    target.ivCameraPubtitle = finder.castView(view, R.id.iv_camera_pubtitle, "field 'ivCameraPubtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic_pubtitle, "field 'ivPicPubtitle' and method 'onClick'");
    target.ivPicPubtitle = finder.castView(view, R.id.iv_pic_pubtitle, "field 'ivPicPubtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout also forwards taps to onClick, where its ID matches no case, so those taps
    // change nothing.
    view = finder.findRequiredView(source, R.id.activity_publish_title, "field 'activityPublishTitle' and method 'onClick'");
    target.activityPublishTitle = finder.castView(view, R.id.activity_publish_title, "field 'activityPublishTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back area is bound only for clicks and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageViewRight = null;
    target.reTitlePubtitle = null;
    target.etTitlePubtitle = null;
    target.liTitlePubtitle = null;
    target.etContentPubtitle = null;
    target.ivKeybroPubtitle = null;
    target.ivCameraPubtitle = null;
    target.ivPicPubtitle = null;
    target.activityPublishTitle = null;
    target.txtTitleContent = null;
  }
}
