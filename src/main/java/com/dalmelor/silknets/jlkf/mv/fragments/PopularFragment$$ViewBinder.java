/*
 * Binds the fragment's single injected view: bind looks up the required lv_vedio_popular view in
 * the source and casts it into lvVedioPopular, and unbind clears that field to null.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class PopularFragment$$ViewBinder<T extends PopularFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv_vedio_popular, "field 'lvVedioPopular'");
		target.lvVedioPopular = finder.castView(view, R.id.lv_vedio_popular, "field 'lvVedioPopular'");
	}

	@Override
	public void unbind(T target) {
		target.lvVedioPopular = null;
	}
}
