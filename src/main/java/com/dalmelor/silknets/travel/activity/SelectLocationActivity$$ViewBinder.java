/*
 * Binds SelectLocationActivity's list, back icon and title fields to their views by id, and clears
 * them in unbind. bind finds each required view in source and casts it to the field type. The
 * quoted field name is used in the failure message if the view is missing or has another type.
 * unbind nulls the same three fields.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class SelectLocationActivity$$ViewBinder<T extends com.dalmelor.silknets.travel.activity.SelectLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_select_locaion, "field 'listSelectedLocation'");
    target.listSelectedLocation = (ListView) finder.castView(view, R.id.list_select_locaion, "field 'listSelectedLocation'");
    view = (View) finder.findRequiredView(source, R.id.imgbtn_back_selected_location, "field 'imgbtnBack'");
    target.imgbtnBack = (ImageView) finder.castView(view, R.id.imgbtn_back_selected_location, "field 'imgbtnBack'");
    view = (View) finder.findRequiredView(source, R.id.txt_title_topbar, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title_topbar, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.listSelectedLocation = null;
    target.imgbtnBack = null;
    target.txtTitle = null;
  }
}
