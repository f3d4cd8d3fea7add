/*
 * Copies the eight views of the search-page layout into the matching fields of a
 * SearchPoiFragment, and later clears them. bind looks up each view by resource id in the given
 * source and casts it to the field's type. unbind sets every one of those fields back to null. The
 * fragment's views are usable only between a bind call and the matching unbind.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class SearchPoiFragment$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.SearchPoiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, so a layout without any one of these ids breaks binding at the first
    // missing one.
    view = finder.findRequiredView(source, R.id.btn_search_poi_back, "field 'btnSearchPoiBack'");
    target.btnSearchPoiBack = finder.castView(view, R.id.btn_search_poi_back, "field 'btnSearchPoiBack'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.edit_title_poi_city, "field 'editTitlePoiCity'");
    target.editTitlePoiCity = finder.castView(view, R.id.edit_title_poi_city, "field 'editTitlePoiCity'");
    view = finder.findRequiredView(source, R.id.img_search_cancel, "field 'imgSearchCancel'");
    target.imgSearchCancel = finder.castView(view, R.id.img_search_cancel, "field 'imgSearchCancel'");
    view = finder.findRequiredView(source, R.id.btn_search_poi_add, "field 'btnSearchPoiAdd'");
    target.btnSearchPoiAdd = finder.castView(view, R.id.btn_search_poi_add, "field 'btnSearchPoiAdd'");
    view = finder.findRequiredView(source, R.id.relative_search_result_title, "field 'relativeSearchResultTitle'");
    target.relativeSearchResultTitle = finder.castView(view, R.id.relative_search_result_title, "field 'relativeSearchResultTitle'");
    view = finder.findRequiredView(source, R.id.list_search_pois, "field 'listSearchPois'");
    target.listSearchPois = finder.castView(view, R.id.list_search_pois, "field 'listSearchPois'");
    view = finder.findRequiredView(source, R.id.txt_search_failed, "field 'txtSearchFailed'");
    target.txtSearchFailed = finder.castView(view, R.id.txt_search_failed, "field 'txtSearchFailed'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the torn-down view hierarchy be released while the fragment
    // object itself lives on.
    target.btnSearchPoiBack = null;
    target.imgView = null;
    target.editTitlePoiCity = null;
    target.imgSearchCancel = null;
    target.btnSearchPoiAdd = null;
    target.relativeSearchResultTitle = null;
    target.listSearchPois = null;
    target.txtSearchFailed = null;
  }
}
