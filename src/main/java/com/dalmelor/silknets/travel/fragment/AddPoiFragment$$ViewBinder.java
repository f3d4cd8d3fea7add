/*
 * Connects AddPoiFragment's annotated view fields to the views inside its inflated layout. bind
 * looks up each id in the source view and casts the view to the field's type, and unbind sets the
 * same eight fields back to null. The string passed with each id names the field in the error that
 * ButterKnife raises when a view is missing or of the wrong type.
 */
package com.dalmelor.silknets.travel.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class AddPoiFragment$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.AddPoiFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not in the layout, so every id bound here must be
   * present in the fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_search_poi_back, "field 'btnSearchPoiBack'");
    target.btnSearchPoiBack = finder.castView(view, R.id.btn_search_poi_back, "field 'btnSearchPoiBack'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.txt_search_result, "field 'txtSearchResult'");
    target.txtSearchResult = finder.castView(view, R.id.txt_search_result, "field 'txtSearchResult'");
    view = finder.findRequiredView(source, R.id.btn_search_poi_confirm, "field 'btnSearchPoiConfirm'");
    target.btnSearchPoiConfirm = finder.castView(view, R.id.btn_search_poi_confirm, "field 'btnSearchPoiConfirm'");
    view = finder.findRequiredView(source, R.id.relative_search_result_title, "field 'relativeSearchResultTitle'");
    target.relativeSearchResultTitle = finder.castView(view, R.id.relative_search_result_title, "field 'relativeSearchResultTitle'");
    view = finder.findRequiredView(source, R.id.search_poi_tv, "field 'searchPoiTv'");
    target.searchPoiTv = finder.castView(view, R.id.search_poi_tv, "field 'searchPoiTv'");
    view = finder.findRequiredView(source, R.id.indicator_add_poi, "field 'indicatorAddPoi'");
    target.indicatorAddPoi = finder.castView(view, R.id.indicator_add_poi, "field 'indicatorAddPoi'");
    view = finder.findRequiredView(source, R.id.vp_add_poi, "field 'vpAddPoi'");
    target.vpAddPoi = finder.castView(view, R.id.vp_add_poi, "field 'vpAddPoi'");
  }

  /**
   * Clears each view reference so the fragment does not keep views alive after its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.btnSearchPoiBack = null;
    target.imgView = null;
    target.txtSearchResult = null;
    target.btnSearchPoiConfirm = null;
    target.relativeSearchResultTitle = null;
    target.searchPoiTv = null;
    target.indicatorAddPoi = null;
    target.vpAddPoi = null;
  }
}
