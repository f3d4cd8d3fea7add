/*
 * Connects each view field of the adapter's plain-notification row holder to its child view by id,
 * and unbinds by nulling those fields. ButterKnife.bind calls bind from the holder's constructor,
 * so every field is set before the adapter fills the row.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MineMsgAdapter$ViewHolderTypeOne$$ViewBinder<T extends MineMsgAdapter.ViewHolderTypeOne> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails with the quoted field description instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_logo_iv, "field 'typeLogoIv'");
    target.typeLogoIv = finder.castView(view, R.id.type_logo_iv, "field 'typeLogoIv'");
    view = finder.findRequiredView(source, R.id.type_title_tv, "field 'typeTitleTv'");
    target.typeTitleTv = finder.castView(view, R.id.type_title_tv, "field 'typeTitleTv'");
    view = finder.findRequiredView(source, R.id.type_context_tv, "field 'typeContextTv'");
    target.typeContextTv = finder.castView(view, R.id.type_context_tv, "field 'typeContextTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.type_one_item_ll, "field 'typeOneItemLl'");
    target.typeOneItemLl = finder.castView(view, R.id.type_one_item_ll, "field 'typeOneItemLl'");
    view = finder.findRequiredView(source, R.id.underLine_type, "field 'underLineType'");
    // underLineType is a plain View, so it is stored uncast; the adapter only toggles its
    // visibility, hiding it for the last row.
    target.underLineType = view;
  }

  @Override public void unbind(T target) {
    target.typeLogoIv = null;
    target.typeTitleTv = null;
    target.typeContextTv = null;
    target.dateTv = null;
    target.typeOneItemLl = null;
    target.underLineType = null;
  }
}
