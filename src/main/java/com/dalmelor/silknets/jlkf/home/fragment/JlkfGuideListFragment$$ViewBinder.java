/*
 * Connects JlkfGuideListFragment's four annotated view fields to views in the inflated layout and
 * clears them again. bind looks each view up by resource id and casts it to the field's type, and
 * unbind sets every field back to null.
 */
package com.dalmelor.silknets.jlkf.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.ticket.tab.CommonTabLayout;

import org.net.sunger.widget.DropDownLayout;
import org.net.sunger.widget.MenuLayout;

public class JlkfGuideListFragment$$ViewBinder<T extends JlkfGuideListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (CommonTabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.menuLayout, "field 'menuLayout'");
    target.menuLayout = (MenuLayout) finder.castView(view, R.id.menuLayout, "field 'menuLayout'");
    view = finder.findRequiredView(source, R.id.dropdown, "field 'dropdown'");
    target.dropdown = (DropDownLayout) finder.castView(view, R.id.dropdown, "field 'dropdown'");
    view = finder.findRequiredView(source, R.id.local_guide_search_rv, "field 'localGuideSearchRv'");
    target.localGuideSearchRv = (RecyclerView) finder.castView(view, R.id.local_guide_search_rv, "field 'localGuideSearchRv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.tabs = null;
    target.menuLayout = null;
    target.dropdown = null;
    target.localGuideSearchRv = null;
  }
}
