/*
 * Connects a FootMarkActivity instance to the views in its layout. bind looks up each required
 * view by resource id through the ButterKnife Finder and casts it into the matching field of the
 * target. It also attaches debounced click listeners that pass the clicked view on to the target's
 * add and back methods. unbind later clears the field references, and bind has to run before the
 * activity reads any of these fields.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class FootMarkActivity$$ViewBinder<T extends FootMarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is the text the finder reports if the id is missing from the source,
    // so each required lookup names the field it feeds.
    view = finder.findRequiredView(source, R.id.footmark_wv, "field 'footmarkWv'");
    target.footmarkWv = finder.castView(view, R.id.footmark_wv, "field 'footmarkWv'");
    // This single lookup serves both the field and the click listener, which is why its
    // description names the field and the add method together.
    view = finder.findRequiredView(source, R.id.footmark_title_add, "field 'footmarkTitleAdd' and method 'add'");
    target.footmarkTitleAdd = finder.castView(view, R.id.footmark_title_add, "field 'footmarkTitleAdd'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the clicked view
    // to target.add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.add(v);
      }
    });
    view = finder.findRequiredView(source, R.id.footmark_pb, "field 'footmarkPb'");
    target.footmarkPb = finder.castView(view, R.id.footmark_pb, "field 'footmarkPb'");
    view = finder.findRequiredView(source, R.id.footmark_title_share, "field 'footmarkTitleShare'");
    target.footmarkTitleShare = finder.castView(view, R.id.footmark_title_share, "field 'footmarkTitleShare'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.rl_title_layout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rl_title_layout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.footmark_title_rl, "field 'footmarkTitleRl'");
    target.footmarkTitleRl = finder.castView(view, R.id.footmark_title_rl, "field 'footmarkTitleRl'");
    view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl'");
    target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
    // This view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
  }

  /**
   * Nulls the nine fields assigned in bind so the target stops referencing those views; the
   * listeners set in bind remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.footmarkWv = null;
    target.footmarkTitleAdd = null;
    target.footmarkPb = null;
    target.footmarkTitleShare = null;
    target.txtTitleContent = null;
    target.topBarLl = null;
    target.rlTitleLayout = null;
    target.footmarkTitleRl = null;
    target.noNetworkRl = null;
  }
}
