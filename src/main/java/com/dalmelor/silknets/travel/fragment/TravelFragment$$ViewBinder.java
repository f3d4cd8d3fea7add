/*
 * Finds four required views by id in the source and stores them in TravelFragment's fields: the
 * no-trip prompt layout, the trip ListView, the PromptedView and the pull-to-refresh frame.
 * findRequiredView fails when an id is missing, and castView returns each view as its field's
 * type. unbind sets all four fields back to null, so the fragment keeps none of the views after
 * unbinding.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.PromptedView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TravelFragment$$ViewBinder<T extends TravelFragment>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.linear_no_created_travel, "field 'llCreatedPrompt'");
		target.llCreatedPrompt = finder.castView(view, R.id.linear_no_created_travel, "field 'llCreatedPrompt'");
		view = finder.findRequiredView(source, R.id.list_user_trip, "field 'listUserTrip'");
		target.listUserTrip = finder.castView(view, R.id.list_user_trip, "field 'listUserTrip'");
		view = finder.findRequiredView(source, R.id.prompt_view_travel, "field 'viewPrompt'");
		target.viewPrompt = finder.castView(view, R.id.prompt_view_travel, "field 'viewPrompt'");
		view = finder.findRequiredView(source, R.id.frame_travel_ptr, "field 'framePtrPullDown'");
		target.framePtrPullDown = finder.castView(view, R.id.frame_travel_ptr, "field 'framePtrPullDown'");
	}

	@Override
	public void unbind(T target) {
		target.llCreatedPrompt = null;
		target.listUserTrip = null;
		target.viewPrompt = null;
		target.framePtrPullDown = null;
	}

}
