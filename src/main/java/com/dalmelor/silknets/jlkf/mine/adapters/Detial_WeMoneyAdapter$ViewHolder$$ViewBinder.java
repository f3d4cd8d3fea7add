/*
 * Fills the fields of one list row's view holder from the row's inflated layout by id and clears
 * them again on unbind. Each view is required, so a row layout without one of these nine ids fails
 * to bind.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class Detial_WeMoneyAdapter$ViewHolder$$ViewBinder<T extends Detial_WeMoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_date_tv, "field 'titleDateTv'");
    target.titleDateTv = finder.castView(view, R.id.title_date_tv, "field 'titleDateTv'");
    view = finder.findRequiredView(source, R.id.income_Coin_title, "field 'incomeCoinTitle'");
    target.incomeCoinTitle = finder.castView(view, R.id.income_Coin_title, "field 'incomeCoinTitle'");
    view = finder.findRequiredView(source, R.id.useCoin_title, "field 'useCoinTitle'");
    target.useCoinTitle = finder.castView(view, R.id.useCoin_title, "field 'useCoinTitle'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.detial_type_tv, "field 'detialTypeTv'");
    target.detialTypeTv = finder.castView(view, R.id.detial_type_tv, "field 'detialTypeTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.useCount, "field 'useCount'");
    target.useCount = finder.castView(view, R.id.useCount, "field 'useCount'");
    // The separator is kept as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.itemCLick_ll, "field 'itemCLickLl'");
    target.itemCLickLl = finder.castView(view, R.id.itemCLick_ll, "field 'itemCLickLl'");
  }

  /**
   * Clears the same nine fields set in bind; a field added there needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.titleDateTv = null;
    target.incomeCoinTitle = null;
    target.useCoinTitle = null;
    target.titleView = null;
    target.detialTypeTv = null;
    target.dateTv = null;
    target.useCount = null;
    target.line = null;
    target.itemCLickLl = null;
  }
}
