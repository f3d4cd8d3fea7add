/*
 * Wires the three view fields of an EditHolder to their views by id, and clears them again. bind
 * looks up each required id in source and casts it to the field type, so rmbMoney_tv must be an
 * EditText in the input-row layout. unbind nulls the same three fields. The holder's watcher field
 * is not bound and is left untouched by both methods.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class RechangeItemAdapter$EditHolder$$ViewBinder<T extends RechangeItemAdapter.EditHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weMoney_tv, "field 'weMoneyTv'");
    target.weMoneyTv = finder.castView(view, R.id.weMoney_tv, "field 'weMoneyTv'");
    view = finder.findRequiredView(source, R.id.rmbMoney_tv, "field 'rmbMoneyTv'");
    target.rmbMoneyTv = finder.castView(view, R.id.rmbMoney_tv, "field 'rmbMoneyTv'");
    view = finder.findRequiredView(source, R.id.recharge_item_ll, "field 'rechargeItemLl'");
    target.rechargeItemLl = finder.castView(view, R.id.recharge_item_ll, "field 'rechargeItemLl'");
  }

  @Override
  public void unbind(T target) {
    target.weMoneyTv = null;
    target.rmbMoneyTv = null;
    target.rechargeItemLl = null;
  }
}
