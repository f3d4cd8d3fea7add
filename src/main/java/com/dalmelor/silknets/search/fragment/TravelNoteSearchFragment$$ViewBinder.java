/*
 * Fills the listView, framePtr and promView fields of TravelNoteSearchFragment by looking up each
 * bound id in the source and casting the view to the field's type. unbind sets the same three
 * fields back to null.
 */
package com.dalmelor.silknets.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelNoteSearchFragment$$ViewBinder<T extends TravelNoteSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.list_travel_note_search, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_travel_note_search, "field 'listView'");
    view = finder.findRequiredView(source, R.id.frame_ptr, "field 'framePtr'");
    target.framePtr = finder.castView(view, R.id.frame_ptr, "field 'framePtr'");
    view = finder.findRequiredView(source, R.id.prom_search_note, "field 'promView'");
    target.promView = finder.castView(view, R.id.prom_search_note, "field 'promView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.framePtr = null;
    target.promView = null;
  }
}
