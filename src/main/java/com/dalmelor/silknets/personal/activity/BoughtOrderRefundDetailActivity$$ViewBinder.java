/*
 * Connects BoughtOrderRefundDetailActivity to its layout. bind looks up six views by id, casts
 * each into the matching activity field, and puts a debounced click listener on the back layout
 * that forwards to the activity's onClick. unbind clears those six fields again.
 */
package com.dalmelor.silknets.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class BoughtOrderRefundDetailActivity$$ViewBinder<T extends com.dalmelor.silknets.personal.activity.BoughtOrderRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If an id is missing from the layout, ButterKnife fails with an
    // error that names the quoted field, and castView fails when the view's type does not fit the
    // field.
    view = finder.findRequiredView(source, R.id.personal_order_bought_rv, "field 'personalOrderBoughtRv'");
    target.personalOrderBoughtRv = finder.castView(view, R.id.personal_order_bought_rv, "field 'personalOrderBoughtRv'");
    view = finder.findRequiredView(source, R.id.order_refuse_btn, "field 'orderRefuseBtn'");
    target.orderRefuseBtn = finder.castView(view, R.id.order_refuse_btn, "field 'orderRefuseBtn'");
    view = finder.findRequiredView(source, R.id.order_certain_btn, "field 'orderCertainBtn'");
    target.orderCertainBtn = finder.castView(view, R.id.order_certain_btn, "field 'orderCertainBtn'");
    view = finder.findRequiredView(source, R.id.item_order_info_edit_privce_btn, "field 'itemOrderInfoEditPriceBtn'");
    target.itemOrderInfoEditPriceBtn = finder.castView(view, R.id.item_order_info_edit_privce_btn, "field 'itemOrderInfoEditPriceBtn'");
    view = finder.findRequiredView(source, R.id.order_refund_bottom_ll, "field 'orderRefundBottomLl'");
    target.orderRefundBottomLl = finder.castView(view, R.id.order_refund_bottom_ll, "field 'orderRefundBottomLl'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back layout is looked up only to receive a listener and is kept in no field. The
    // debouncing wrapper ignores repeat clicks until the first has been handled, then passes the
    // clicked view to target.onClick.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are nulled here; the click listener set in bind stays on the back
    // view.
    target.personalOrderBoughtRv = null;
    target.orderRefuseBtn = null;
    target.orderCertainBtn = null;
    target.itemOrderInfoEditPriceBtn = null;
    target.orderRefundBottomLl = null;
    target.txtTitleContent = null;
  }
}
