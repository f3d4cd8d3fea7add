/*
 * Connects the score-rules screen to its layout. bind finds five views by id (an image, a web
 * view, a progress bar, the back layout and the title text) and stores them in the activity's
 * fields, and unbind sets the same five fields back to null. Each lookup is required, so a layout
 * that lacks any of these ids fails binding with an error naming the field.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class ScoreRulesAcitivity$$ViewBinder<T extends com.dalmelor.silknets.personal.activity.ScoreRulesAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footmark_title_add, "field 'footmarkTitleAdd'");
    target.footmarkTitleAdd = finder.castView(view, R.id.footmark_title_add, "field 'footmarkTitleAdd'");
    view = finder.findRequiredView(source, R.id.footmark_wv, "field 'footmarkWv'");
    target.footmarkWv = finder.castView(view, R.id.footmark_wv, "field 'footmarkWv'");
    view = finder.findRequiredView(source, R.id.footmark_pb, "field 'footmarkPb'");
    target.footmarkPb = finder.castView(view, R.id.footmark_pb, "field 'footmarkPb'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  /**
   * This must list every field that bind sets, so that no field keeps a view after unbinding.
   */
  @Override public void unbind(T target) {
    target.footmarkTitleAdd = null;
    target.footmarkWv = null;
    target.footmarkPb = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
