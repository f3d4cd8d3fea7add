/*
 * Fills the five fields of a contact row holder from its view and clears them again. bind looks
 * each view up by id with findRequiredView and casts it with castView to the field's type. This
 * fails with an error naming the field in the quoted text if the layout lacks the view or the view
 * has another type. unbind sets all five fields back to null.
 */
package com.dalmelor.silknets.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class InvitePhoneContactsAdapter$InvitePhoneContactsViewHolder$$ViewBinder<T extends com.dalmelor.silknets.personal.adapter.InvitePhoneContactsAdapter.InvitePhoneContactsViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The adapter sets the avatar, name, phone and check icon on every bind, while the row layout
   * only carries the click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_sdv, "field 'itemInvitePhoneContactsSdv'");
    target.itemInvitePhoneContactsSdv = finder.castView(view, R.id.item_invite_phone_contacts_sdv, "field 'itemInvitePhoneContactsSdv'");
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_name_tv, "field 'itemInvitePhoneContactsNameTv'");
    target.itemInvitePhoneContactsNameTv = finder.castView(view, R.id.item_invite_phone_contacts_name_tv, "field 'itemInvitePhoneContactsNameTv'");
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_phone_tv, "field 'itemInvitePhoneContactsPhoneTv'");
    target.itemInvitePhoneContactsPhoneTv = finder.castView(view, R.id.item_invite_phone_contacts_phone_tv, "field 'itemInvitePhoneContactsPhoneTv'");
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_choose_iv, "field 'itemInvitePhoneContactsChooseIv'");
    target.itemInvitePhoneContactsChooseIv = finder.castView(view, R.id.item_invite_phone_contacts_choose_iv, "field 'itemInvitePhoneContactsChooseIv'");
    view = finder.findRequiredView(source, R.id.item_invite_phone_contacts_rl, "field 'itemInvitePhoneContactsRl'");
    target.itemInvitePhoneContactsRl = finder.castView(view, R.id.item_invite_phone_contacts_rl, "field 'itemInvitePhoneContactsRl'");
  }

  /**
   * Clears only the five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.itemInvitePhoneContactsSdv = null;
    target.itemInvitePhoneContactsNameTv = null;
    target.itemInvitePhoneContactsPhoneTv = null;
    target.itemInvitePhoneContactsChooseIv = null;
    target.itemInvitePhoneContactsRl = null;
  }
}
