/*
 * Wires LocalGuideListFragment's RecyclerView and TabLayout fields to views in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.dalmelor.silknets.local.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LocalGuideListFragment$$ViewBinder<T extends com.dalmelor.silknets.local.fragment.LocalGuideListFragment> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView throws, naming the quoted field, if the id is absent; castView then
		// casts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.local_guide_search_rv, "field 'localGuideSearchRv'");
		target.localGuideSearchRv = finder.castView(view, R.id.local_guide_search_rv, "field 'localGuideSearchRv'");
		view = finder.findRequiredView(source, R.id.local_guide_search_tl, "field 'localGuideSearchTl'");
		target.localGuideSearchTl = finder.castView(view, R.id.local_guide_search_tl, "field 'localGuideSearchTl'");
	}

	@Override
	public void unbind(T target)
	{
		target.localGuideSearchRv = null;
		target.localGuideSearchTl = null;
	}
}
