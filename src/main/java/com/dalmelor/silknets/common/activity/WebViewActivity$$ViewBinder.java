/*
 * Connects a WebViewActivity to its inflated views. bind looks up three required views by id,
 * casts them and stores them in the activity's package-visible fields. It routes clicks on the
 * share and back buttons to share() and goBack() through debouncing listeners. unbind clears the
 * three stored fields but leaves the click listeners on the views.
 */
package com.dalmelor.silknets.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class WebViewActivity$$ViewBinder<T extends com.dalmelor.silknets.common.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_recommend, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_recommend, "field 'webView'");
    view = finder.findRequiredView(source, R.id.txt_city_recommend_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_city_recommend_title, "field 'txtTitle'");
    // One lookup serves both the field and the click listener, so the listener sits on the same
    // view that btnWebviewShare holds.
    view = finder.findRequiredView(source, R.id.btn_webview_share, "field 'btnWebviewShare' and method 'share'");
    target.btnWebviewShare = finder.castView(view, R.id.btn_webview_share, "field 'btnWebviewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The back button is looked up only to attach its listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_recommend_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.txtTitle = null;
    target.btnWebviewShare = null;
  }
}
