/*
 * Puts the view with id fragment_travel_detail_rv into the fragment's RecyclerView field in bind,
 * through findRequiredView, which fails if that id is missing, and sets the field back to null in
 * unbind so the fragment no longer holds the view.
 */
package com.dalmelor.silknets.travel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelDetailRVFragment$$ViewBinder<T extends TravelDetailRVFragment>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fragment_travel_detail_rv, "field 'fragmentTravelDetailRv'");
		target.fragmentTravelDetailRv = finder.castView(view, R.id.fragment_travel_detail_rv, "field 'fragmentTravelDetailRv'");
	}

	@Override
	public void unbind(T target) {
		target.fragmentTravelDetailRv = null;
	}

}
