/*
 * Wires the avatar screen's views to its fields. bind finds each view by id in the source, casts
 * it into the target field, and gives both title images a listener that forwards to the target's
 * onClick. unbind clears the same three fields.
 */
package com.dalmelor.silknets.newproject.personal;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

import uk.co.senab.photoview.PhotoView;

// Generated code from Butter Knife. Do not modify!
public class SetInfoAvatarActivity$$ViewBinder<T extends com.dalmelor.silknets.newproject.personal.SetInfoAvatarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is absent,
    // so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onClick'");
    target.titleLeftImg = finder.castView(view, R.id.title_left_img, "field 'titleLeftImg'");
    // The debouncing listener collapses rapid repeated taps rather than forwarding every one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_img, "field 'titleRightImg' and method 'onClick'");
    target.titleRightImg = finder.castView(view, R.id.title_right_img, "field 'titleRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_info_avatar_iv, "field 'setInfoAvatarIv'");
    target.setInfoAvatarIv = finder.castView(view, R.id.set_info_avatar_iv, "field 'setInfoAvatarIv'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleLeftImg = null;
    target.titleRightImg = null;
    target.setInfoAvatarIv = null;
  }
}
