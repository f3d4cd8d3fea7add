/*
 * Looks up fourteen required views in the screening layout by id and stores each one, cast to its
 * field type, in LocalGuideListScreeningFragment. unbind sets every one of those fields back to
 * null. The fragment's init code relies on all of them being bound before it runs.
 */
package com.dalmelor.silknets.local.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LocalGuideListScreeningFragment$$ViewBinder<T extends com.dalmelor.silknets.local.fragment.LocalGuideListScreeningFragment> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// If any id is missing from the source view, findRequiredView throws with the quoted field
		// name, so binding stops at the first absent view.
		view = finder.findRequiredView(source, R.id.local_guide_screening_sex_tv, "field 'localGuideScreeningSexTv'");
		target.localGuideScreeningSexTv = finder.castView(view, R.id.local_guide_screening_sex_tv, "field 'localGuideScreeningSexTv'");
		// Each sex option is an icon plus a clickable RelativeLayout, bound in all, boy, girl
		// order; the matching text labels are bound at the end.
		view = finder.findRequiredView(source, R.id.imageView_all, "field 'imageViewAll'");
		target.imageViewAll = finder.castView(view, R.id.imageView_all, "field 'imageViewAll'");
		view = finder.findRequiredView(source, R.id.local_guide_screening_sex_all, "field 'localGuideScreeningSexAll'");
		target.localGuideScreeningSexAll = finder.castView(view, R.id.local_guide_screening_sex_all, "field 'localGuideScreeningSexAll'");
		view = finder.findRequiredView(source, R.id.imageView_boy, "field 'imageViewBoy'");
		target.imageViewBoy = finder.castView(view, R.id.imageView_boy, "field 'imageViewBoy'");
		view = finder.findRequiredView(source, R.id.local_guide_screening_sex_boy, "field 'localGuideScreeningSexBoy'");
		target.localGuideScreeningSexBoy = finder.castView(view, R.id.local_guide_screening_sex_boy, "field 'localGuideScreeningSexBoy'");
		view = finder.findRequiredView(source, R.id.imageView_girl, "field 'imageViewGirl'");
		target.imageViewGirl = finder.castView(view, R.id.imageView_girl, "field 'imageViewGirl'");
		view = finder.findRequiredView(source, R.id.local_guide_screening_sex_girl, "field 'localGuideScreeningSexGirl'");
		target.localGuideScreeningSexGirl = finder.castView(view, R.id.local_guide_screening_sex_girl, "field 'localGuideScreeningSexGirl'");
		view = finder.findRequiredView(source, R.id.local_guide_screening_price_name, "field 'localGuideScreeningPriceName'");
		target.localGuideScreeningPriceName = finder.castView(view, R.id.local_guide_screening_price_name, "field 'localGuideScreeningPriceName'");
		view = finder.findRequiredView(source, R.id.local_guide_screening_price, "field 'localGuideScreeningPrice'");
		target.localGuideScreeningPrice = finder.castView(view, R.id.local_guide_screening_price, "field 'localGuideScreeningPrice'");
		// The view is cast to the library's own RangeBar type, so the layout must declare that
		// widget under ranger_price or castView fails.
		view = finder.findRequiredView(source, R.id.ranger_price, "field 'rangerSearchPrice'");
		target.rangerSearchPrice = finder.castView(view, R.id.ranger_price, "field 'rangerSearchPrice'");
		// This is the button whose click hands the result to the owner's callback.
		view = finder.findRequiredView(source, R.id.btn_local_guide_confirm, "field 'btnLocalGuideConfirm'");
		target.btnLocalGuideConfirm = finder.castView(view, R.id.btn_local_guide_confirm, "field 'btnLocalGuideConfirm'");
		view = finder.findRequiredView(source, R.id.all_tv, "field 'allTv'");
		target.allTv = finder.castView(view, R.id.all_tv, "field 'allTv'");
		view = finder.findRequiredView(source, R.id.boy_tv, "field 'boyTv'");
		target.boyTv = finder.castView(view, R.id.boy_tv, "field 'boyTv'");
		view = finder.findRequiredView(source, R.id.girl_tv, "field 'girlTv'");
		target.girlTv = finder.castView(view, R.id.girl_tv, "field 'girlTv'");
	}

	@Override
	public void unbind(T target)
	{
		// Nulling all fourteen fields lets the views be released once the fragment's view is
		// destroyed; any later access to them sees null.
		target.localGuideScreeningSexTv = null;
		target.imageViewAll = null;
		target.localGuideScreeningSexAll = null;
		target.imageViewBoy = null;
		target.localGuideScreeningSexBoy = null;
		target.imageViewGirl = null;
		target.localGuideScreeningSexGirl = null;
		target.localGuideScreeningPriceName = null;
		target.localGuideScreeningPrice = null;
		target.rangerSearchPrice = null;
		target.btnLocalGuideConfirm = null;
		target.allTv = null;
		target.boyTv = null;
		target.girlTv = null;
	}
}
