/*
 * Binds four required views of the player screen into NewPlayActivity's fields and sends clicks on
 * the back button to itemClick. spView is assigned as a plain View without a cast, while the
 * others are cast to their field types. The click goes through DebouncingOnClickListener, which
 * drops clicks that arrive before it resets. unbind nulls the four fields.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class NewPlayActivity$$ViewBinder<T extends NewPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splideview, "field 'spView'");
    target.spView = view;
    view = finder.findRequiredView(source, R.id.play_mv_title_tv, "field 'playMvTitleTv'");
    target.playMvTitleTv = finder.castView(view, R.id.play_mv_title_tv, "field 'playMvTitleTv'");
    view = finder.findRequiredView(source, R.id.play_looknum_tv, "field 'playLooknumTv'");
    target.playLooknumTv = finder.castView(view, R.id.play_looknum_tv, "field 'playLooknumTv'");
    view = finder.findRequiredView(source, R.id.video_content_tv, "field 'videoContentTv'");
    target.videoContentTv = finder.castView(view, R.id.video_content_tv, "field 'videoContentTv'");
    // The description names a method rather than a field, because this view is looked up only to
    // receive the click.
    view = finder.findRequiredView(source, R.id.play_back_iv, "method 'itemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.itemClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.spView = null;
    target.playMvTitleTv = null;
    target.playLooknumTv = null;
    target.videoContentTv = null;
  }
}
