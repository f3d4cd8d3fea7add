/*
 * Links the chat fragment to its list view: bind looks up the required view with id square_lv_list
 * in the source, casts it and stores it in chatListView, and unbind sets that field back to null.
 */
package com.dalmelor.silknets.jlkf.live.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.live.rongyun.ChatListView;

public class LiveChatFragment$$ViewBinder<T extends LiveChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.square_lv_list, "field 'chatListView'");
    target.chatListView = finder.castView(view, R.id.square_lv_list, "field 'chatListView'");
  }

  @Override public void unbind(T target) {
    target.chatListView = null;
  }
}
