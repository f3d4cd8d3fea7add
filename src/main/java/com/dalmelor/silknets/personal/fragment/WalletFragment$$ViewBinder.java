/*
 * Binds the wallet page's back layout into the fragment's back field, requiring that id in the
 * layout, and clears the field on unbind.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class WalletFragment$$ViewBinder<T extends com.dalmelor.silknets.personal.fragment.WalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realtivie_wallet_back, "field 'back'");
    target.back = finder.castView(view, R.id.realtivie_wallet_back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
  }
}
