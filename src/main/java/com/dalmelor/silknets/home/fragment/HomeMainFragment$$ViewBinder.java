/*
 * Binds the home fragment's two annotated fields to views found by id in the given source, and
 * sets both back to null on unbind.
 */
package com.dalmelor.silknets.home.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class HomeMainFragment$$ViewBinder<T extends com.dalmelor.silknets.home.fragment.HomeMainFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A required lookup fails with a message naming the field when the id is not found, and
		// castView fails the same way if the view has the wrong type.
		view = (View) finder.findRequiredView(source, R.id.main_bottom_rv, "field 'mainBottomRv'");
		target.mainBottomRv = (XRecyclerView) finder.castView(view, R.id.main_bottom_rv, "field 'mainBottomRv'");
		view = (View) finder.findRequiredView(source, R.id.fab, "field 'fab'");
		target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
	}

	@Override public void unbind(T target) {
		target.mainBottomRv = null;
		target.fab = null;
	}
}
