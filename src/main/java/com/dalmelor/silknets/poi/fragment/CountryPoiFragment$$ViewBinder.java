/*
 * Connects the seven @Bind fields of CountryPoiFragment to views in the inflated root, and clears
 * them again. bind looks up each id as a required view and casts it to the field's declared type.
 * The quoted field name identifies the field in the error raised when an id is missing. unbind
 * resets the same seven fields.
 */
package com.dalmelor.silknets.poi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.MyScrollView;

// Generated code from Butter Knife. Do not modify!
public class CountryPoiFragment$$ViewBinder<T extends CountryPoiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroller_country_poi, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroller_country_poi, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.txt_country_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_country_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_view, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.btn_country_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.btn_country_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_country_share, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.img_country_share, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.linear_country, "field 'linearCountry'");
    target.linearCountry = finder.castView(view, R.id.linear_country, "field 'linearCountry'");
  }

  /**
   * Nulls each field assigned in bind, so a binding added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.txtTitle = null;
    target.imgLine = null;
    target.relativeTitle = null;
    target.imgBack = null;
    target.imgShare = null;
    target.linearCountry = null;
  }
}
