/*
 * Finds the back ImageView and the video overlay layout by id and stores them in the target's
 * fields. Clicks on the back view go through a debounced listener to itemClick, which receives the
 * tapped view; unbind nulls both fields again.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;

import com.dalmelor.silknets.R;

public class PlayBackActivity$$ViewBinder<T extends PlayBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play_back_iv, "field 'backIV' and method 'itemClick'");
    target.backIV = finder.castView(view, R.id.play_back_iv, "field 'backIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on because itemClick decides what to do by switching on its
        // id.
        target.itemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jjlayout, "field 'movLy'");
    target.movLy = finder.castView(view, R.id.jjlayout, "field 'movLy'");
  }

  @Override
  public void unbind(T target) {
    target.backIV = null;
    target.movLy = null;
  }
}
