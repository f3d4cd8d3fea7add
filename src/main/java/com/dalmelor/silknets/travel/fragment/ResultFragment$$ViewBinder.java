/*
 * Connects ResultFragment to the views in its layout. bind finds each required view by id, casts
 * it and stores it in the matching fragment field, and attaches click listeners that call
 * createTrip and exit. unbind clears the four view fields again.
 */
package com.dalmelor.silknets.travel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class ResultFragment$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.ResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's finder fails if the view is missing, and puts the quoted description in its
    // error message.
    view = finder.findRequiredView(source, R.id.txt_result_create_trip, "field 'txtCreateTrip' and method 'createTrip'");
    target.txtCreateTrip = finder.castView(view, R.id.txt_result_create_trip, "field 'txtCreateTrip'");
    // The debouncing listener ignores clicks that arrive in quick succession, so createTrip is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createTrip();
      }
    });
    view = finder.findRequiredView(source, R.id.relative_selected_result_topbar, "field 'relativeTopbar'");
    target.relativeTopbar = finder.castView(view, R.id.relative_selected_result_topbar, "field 'relativeTopbar'");
    view = finder.findRequiredView(source, R.id.result_fragment_city_rv, "field 'resultFragmentCityRv'");
    target.resultFragmentCityRv = finder.castView(view, R.id.result_fragment_city_rv, "field 'resultFragmentCityRv'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back layout gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtCreateTrip = null;
    target.relativeTopbar = null;
    target.resultFragmentCityRv = null;
    target.txtTitleContent = null;
  }
}
