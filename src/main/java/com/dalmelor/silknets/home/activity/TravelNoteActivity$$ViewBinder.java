/*
 * Binds the eleven views of the travel note screen into the matching fields of TravelNoteActivity
 * and clears them again. bind looks up each view id in source through the finder and casts it to
 * the field's type. unbind sets the same fields back to null, so any code that touches these
 * fields must run between the two calls.
 */
package com.dalmelor.silknets.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelNoteActivity$$ViewBinder<T extends TravelNoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found as a plain View and then cast to the field's declared type. The
   * quoted text names the target field so that a missing view or a wrong type can be reported
   * against that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats the id as mandatory, so a layout without any one of these ids fails
    // at bind time instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.btn_note_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_note_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.txt_note_comment, "field 'btnComment'");
    target.btnComment = finder.castView(view, R.id.txt_note_comment, "field 'btnComment'");
    view = finder.findRequiredView(source, R.id.txt_note_collect, "field 'btnCollect'");
    target.btnCollect = finder.castView(view, R.id.txt_note_collect, "field 'btnCollect'");
    view = finder.findRequiredView(source, R.id.img_travel_note_share, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.img_travel_note_share, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.web_travel_note, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_travel_note, "field 'webView'");
    view = finder.findRequiredView(source, R.id.linear_left_menu_container, "field 'linearLeftMenuContainer'");
    target.linearLeftMenuContainer = finder.castView(view, R.id.linear_left_menu_container, "field 'linearLeftMenuContainer'");
    view = finder.findRequiredView(source, R.id.list_travel_note, "field 'listLeftMenu'");
    target.listLeftMenu = finder.castView(view, R.id.list_travel_note, "field 'listLeftMenu'");
    view = finder.findRequiredView(source, R.id.imgbtn_show_left_menu, "field 'imgbtnShowLeftMenu'");
    target.imgbtnShowLeftMenu = finder.castView(view, R.id.imgbtn_show_left_menu, "field 'imgbtnShowLeftMenu'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.city_loading_error, "field 'errFailLayout'");
    target.errFailLayout = finder.castView(view, R.id.city_loading_error, "field 'errFailLayout'");
  }

  /**
   * Nulls exactly the fields that bind filled, which drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.btnBack = null;
    target.btnComment = null;
    target.btnCollect = null;
    target.imgShare = null;
    target.webView = null;
    target.linearLeftMenuContainer = null;
    target.listLeftMenu = null;
    target.imgbtnShowLeftMenu = null;
    target.frameLayout = null;
    target.errFailLayout = null;
  }
}
