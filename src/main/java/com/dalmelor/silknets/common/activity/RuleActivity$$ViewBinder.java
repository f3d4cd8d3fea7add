/*
 * Binds the web view, progress bar, title text and no-network panel of a RuleActivity by id, and
 * wires the back layout's clicks to the activity's onClick through a debouncing listener.
 * Unbinding nulls the four fields.
 */
package com.dalmelor.silknets.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class RuleActivity$$ViewBinder<T extends RuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rule_webview, "field 'ruleWebview'");
    target.ruleWebview = finder.castView(view, R.id.rule_webview, "field 'ruleWebview'");
    view = finder.findRequiredView(source, R.id.footmark_pb, "field 'footmarkPb'");
    target.footmarkPb = finder.castView(view, R.id.footmark_pb, "field 'footmarkPb'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl'");
    target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
    // The back layout is not kept in a field. It only receives a listener, which forwards the
    // clicked view to target.onClick.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listener on ll_back_layout stays attached after unbind, because it is not a field.
   */
  @Override public void unbind(T target) {
    target.ruleWebview = null;
    target.footmarkPb = null;
    target.txtTitleContent = null;
    target.noNetworkRl = null;
  }
}
