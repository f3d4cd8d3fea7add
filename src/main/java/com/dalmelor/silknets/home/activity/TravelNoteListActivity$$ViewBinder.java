/*
 * Binds the four view fields of TravelNoteListActivity by resource id. bind looks up each view in
 * the source, casts it to the field's declared type and assigns it, and unbind clears the same
 * four fields.
 */
package com.dalmelor.silknets.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TravelNoteListActivity$$ViewBinder<T extends com.dalmelor.silknets.home.activity.TravelNoteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id. The quoted
    // field name is the text used in that failure message.
    view = finder.findRequiredView(source, R.id.frame_ptr, "field 'framePtr'");
    // castView checks the found view against the field type, here PtrFrameLayout, before the
    // assignment.
    target.framePtr = finder.<PtrFrameLayout>castView(view, R.id.frame_ptr, "field 'framePtr'");
    view = finder.findRequiredView(source, R.id.list_travel_info, "field 'listTravelInfo'");
    target.listTravelInfo = finder.<ListView>castView(view, R.id.list_travel_info, "field 'listTravelInfo'");
    view = finder.findRequiredView(source, R.id.txt_title_topbar, "field 'txtTopbarTitle'");
    target.txtTopbarTitle = finder.<TextView>castView(view, R.id.txt_title_topbar, "field 'txtTopbarTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_back_topbar, "field 'imgbtnBack'");
    target.imgbtnBack = finder.<ImageView>castView(view, R.id.imgbtn_back_topbar, "field 'imgbtnBack'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from keeping references to views that belonged
    // to a layout that is gone.
    target.framePtr = null;
    target.listTravelInfo = null;
    target.txtTopbarTitle = null;
    target.imgbtnBack = null;
  }
}
