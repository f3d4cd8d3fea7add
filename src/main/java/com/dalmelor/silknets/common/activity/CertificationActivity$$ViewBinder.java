/*
 * Wires CertificationActivity's views for ButterKnife. bind looks up the title TextView and the
 * WebView by id and stores them in the target's fields, failing with the quoted field name if
 * either is absent. It also attaches a debouncing click listener on the back layout that forwards
 * to target.onClick. unbind clears the two view fields but leaves the click listener on the view.
 */
package com.dalmelor.silknets.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.certification_webview, "field 'certificationWebview'");
    target.certificationWebview = finder.castView(view, R.id.certification_webview, "field 'certificationWebview'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitleContent = null;
    target.certificationWebview = null;
  }
}
