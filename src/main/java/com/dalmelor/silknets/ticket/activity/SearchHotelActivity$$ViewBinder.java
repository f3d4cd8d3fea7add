/*
 * Binds the hotel search screen's four views into a SearchHotelActivity by resource ID, and
 * releases them again. bind looks up each required view in the source, casts it to the widget type
 * of its field and assigns it to that field. The string passed with each lookup names the field
 * for error messages. unbind sets the same four fields to null, so the activity must not use them
 * after that call.
 */
package com.dalmelor.silknets.ticket.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class SearchHotelActivity$$ViewBinder<T extends SearchHotelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search_input, "field 'editSearchInput'");
    target.editSearchInput = (EditText) finder.castView(view, R.id.edit_search_input, "field 'editSearchInput'");
    view = finder.findRequiredView(source, R.id.list_hotel_search, "field 'listHotelSearch'");
    target.listHotelSearch = (ListView) finder.castView(view, R.id.list_hotel_search, "field 'listHotelSearch'");
    view = finder.findRequiredView(source, R.id.txt_cancel_search, "field 'txtCancelSearch'");
    target.txtCancelSearch = (TextView) finder.castView(view, R.id.txt_cancel_search, "field 'txtCancelSearch'");
    view = finder.findRequiredView(source, R.id.img_search_cancel, "field 'imgSearchCancel'");
    target.imgSearchCancel = (ImageView) finder.castView(view, R.id.img_search_cancel, "field 'imgSearchCancel'");
  }

  @Override
  public void unbind(T target) {
    target.editSearchInput = null;
    target.listHotelSearch = null;
    target.txtCancelSearch = null;
    target.imgSearchCancel = null;
  }
}
