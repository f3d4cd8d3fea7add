/*
 * Fills the four fields of the select-all header holder from its view and clears them again. bind
 * finds each view by id with findRequiredView and casts it to the field's type with castView. The
 * quoted text names the field in the error raised when a view is missing or has the wrong type.
 * unbind sets the same four fields back to null.
 */
package com.dalmelor.silknets.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class InvitePhoneContactsAdapter$InvitePhoneContactsAllViewHolder$$ViewBinder<T extends com.dalmelor.silknets.personal.adapter.InvitePhoneContactsAdapter.InvitePhoneContactsAllViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Both the whole row layout and its icon are bound: the adapter sets the click listener on the
   * layout and swaps the image on the icon.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_choose_all, "field 'itemInvitePhoneContactsChooseAll'");
    target.itemInvitePhoneContactsChooseAll = finder.castView(view, R.id.item_invite_phone_contacts_choose_all, "field 'itemInvitePhoneContactsChooseAll'");
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_choose_all_name_tv, "field 'itemInvitePhoneContactsChooseAllNameTv'");
    target.itemInvitePhoneContactsChooseAllNameTv = finder.castView(view, R.id.item_invite_phone_contacts_choose_all_name_tv, "field 'itemInvitePhoneContactsChooseAllNameTv'");
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_choose_all_iv, "field 'itemInvitePhoneContactsChooseAllIv'");
    target.itemInvitePhoneContactsChooseAllIv = finder.castView(view, R.id.item_invite_phone_contacts_choose_all_iv, "field 'itemInvitePhoneContactsChooseAllIv'");
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_choose_all_rl, "field 'itemInvitePhoneContactsChooseAllRl'");
    target.itemInvitePhoneContactsChooseAllRl = finder.castView(view, R.id.item_invite_phone_contacts_choose_all_rl, "field 'itemInvitePhoneContactsChooseAllRl'");
  }

  @Override public void unbind(T target) {
    target.itemInvitePhoneContactsChooseAll = null;
    target.itemInvitePhoneContactsChooseAllNameTv = null;
    target.itemInvitePhoneContactsChooseAllIv = null;
    target.itemInvitePhoneContactsChooseAllRl = null;
  }
}
