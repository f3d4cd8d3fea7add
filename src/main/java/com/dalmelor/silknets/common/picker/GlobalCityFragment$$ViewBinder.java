/*
 * Connects GlobalCityFragment's eight view fields to the views with matching ids in a layout, and
 * clears those fields again. bind looks up each id in source through the Finder and casts the view
 * to the field's type. unbind sets every field back to null, and the fragment's null checks on
 * drawerLayout and its lists rely on that after its view is destroyed.
 */
package com.dalmelor.silknets.common.picker;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.citypicker.view.SideLetterBar;

public class GlobalCityFragment$$ViewBinder<T extends GlobalCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // one of these ids must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.global_country_lv, "field 'globalCountryLv'");
    // castView casts the found view to the field's declared type, for example ListView here and
    // DrawerLayout for drawer_layout. It reuses the same id and description in its error message.
    target.globalCountryLv = finder.castView(view, R.id.global_country_lv, "field 'globalCountryLv'");
    view = finder.findRequiredView(source, R.id.global_city_menu_lv, "field 'globalCityMenuLv'");
    target.globalCityMenuLv = finder.castView(view, R.id.global_city_menu_lv, "field 'globalCityMenuLv'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
    target.tvLetterOverlay = finder.castView(view, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
    view = finder.findRequiredView(source, R.id.side_letter_bar, "field 'sideLetterBar'");
    target.sideLetterBar = finder.castView(view, R.id.side_letter_bar, "field 'sideLetterBar'");
    view = finder.findRequiredView(source, R.id.global_country_letter_tv, "field 'globalCountryLetterTv'");
    target.globalCountryLetterTv = finder.castView(view, R.id.global_country_letter_tv, "field 'globalCountryLetterTv'");
    view = finder.findRequiredView(source, R.id.global_city_letter_tv, "field 'globalCityLetterTv'");
    target.globalCityLetterTv = finder.castView(view, R.id.global_city_letter_tv, "field 'globalCityLetterTv'");
    view = finder.findRequiredView(source, R.id.drawer_city_menu_rl, "field 'drawerCityMenuRl'");
    target.drawerCityMenuRl = finder.castView(view, R.id.drawer_city_menu_rl, "field 'drawerCityMenuRl'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the destroyed view hierarchy be released while the fragment
    // object itself lives on.
    target.globalCountryLv = null;
    target.globalCityMenuLv = null;
    target.drawerLayout = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
    target.globalCountryLetterTv = null;
    target.globalCityLetterTv = null;
    target.drawerCityMenuRl = null;
  }
}
