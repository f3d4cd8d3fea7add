/*
 * Connects LocalTripDetailActivity's annotated fields to the views of its layout, and clears them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. The pay button and the no-network panel also get a debounced
 * listener that forwards taps to onClickPay, which tells the two apart by view id. unbind sets the
 * same fields back to null.
 */
package com.dalmelor.silknets.local.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class LocalTripDetailActivity$$ViewBinder<T extends LocalTripDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so every listed
    // id must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.local_trip_detail_contents_rv, "field 'localTripDetailContentsRv'");
    target.localTripDetailContentsRv = finder.castView(view, R.id.local_trip_detail_contents_rv, "field 'localTripDetailContentsRv'");
    view = finder.findRequiredView(source, R.id.local_detail_price, "field 'localDetailPrice'");
    target.localDetailPrice = finder.castView(view, R.id.local_detail_price, "field 'localDetailPrice'");
    view = finder.findRequiredView(source, R.id.local_detail_pay, "field 'localDetailPay' and method 'onClickPay'");
    target.localDetailPay = finder.castView(view, R.id.local_detail_pay, "field 'localDetailPay'");
    // DebouncingOnClickListener ignores taps that follow too quickly after one it has just
    // handled, so a fast double tap on pay reaches onClickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.local_guide_detail_title_message_iv, "field 'localGuideDetailTitleMessageIv'");
    target.localGuideDetailTitleMessageIv = finder.castView(view, R.id.local_guide_detail_title_message_iv, "field 'localGuideDetailTitleMessageIv'");
    view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl' and method 'onClickPay'");
    target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as a plain View, so no cast is needed here.
    target.line = view;
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.rl_title_layout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rl_title_layout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.trip_back, "field 'tripBack'");
    target.tripBack = finder.castView(view, R.id.trip_back, "field 'tripBack'");
  }

  /**
   * Releases the target's references to its views. Nothing else is undone, and the click listeners
   * set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.localTripDetailContentsRv = null;
    target.localDetailPrice = null;
    target.localDetailPay = null;
    target.localGuideDetailTitleMessageIv = null;
    target.noNetworkRl = null;
    target.line = null;
    target.txtTitleContent = null;
    target.rlTitleLayout = null;
    target.tripBack = null;
  }
}
