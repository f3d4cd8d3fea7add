/*
 * Binds the fragment's eight view fields to the views in its layout, and clears them again. bind
 * looks up each id in the given source through the Finder, then casts the view to the field's type
 * and stores it straight on the target. The fields are package-private, so this class can assign
 * them from the same package. unbind sets the same eight fields back to null, so the fragment
 * keeps no views once it is unbound.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.ui.TagCloudView;
import com.dalmelor.silknets.common.ui.GetMoreListView;

public class TravelSearchCityFragment$$ViewBinder<T extends TravelSearchCityFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: an id missing from the source, or a view of the wrong type, fails
     * right away. The quoted text names the field in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_city_tv, "field 'searchCityTv'");
        target.searchCityTv = (TextView) finder.castView(view, R.id.search_city_tv, "field 'searchCityTv'");
        view = (View) finder.findRequiredView(source, R.id.img_view_two, "field 'imgViewTwo'");
        target.imgViewTwo = (ImageView) finder.castView(view, R.id.img_view_two, "field 'imgViewTwo'");
        view = (View) finder.findRequiredView(source, R.id.search_city_lv, "field 'searchCityLv'");
        target.searchCityLv = (GetMoreListView) finder.castView(view, R.id.search_city_lv, "field 'searchCityLv'");
        view = (View) finder.findRequiredView(source, R.id.txt_search_prompt_text, "field 'txtSearchPromptText'");
        target.txtSearchPromptText = (TextView) finder.castView(view, R.id.txt_search_prompt_text, "field 'txtSearchPromptText'");
        view = (View) finder.findRequiredView(source, R.id.detail_store_tagclound_tcv, "field 'detailStoreTagcloundTcv'");
        target.detailStoreTagcloundTcv = (TagCloudView) finder.castView(view, R.id.detail_store_tagclound_tcv, "field 'detailStoreTagcloundTcv'");
        view = (View) finder.findRequiredView(source, R.id.history_city_clean_tv, "field 'historyCityCleanTv'");
        target.historyCityCleanTv = (TextView) finder.castView(view, R.id.history_city_clean_tv, "field 'historyCityCleanTv'");
        view = (View) finder.findRequiredView(source, R.id.history_city_rv, "field 'historyCityRv'");
        target.historyCityRv = (RelativeLayout) finder.castView(view, R.id.history_city_rv, "field 'historyCityRv'");
        view = (View) finder.findRequiredView(source, R.id.search_city_rl, "field 'searchCityRl'");
        target.searchCityRl = (RelativeLayout) finder.castView(view, R.id.search_city_rl, "field 'searchCityRl'");
    }

    /**
     * Nulls the same fields that bind sets. A field added to bind must be cleared here too, or the
     * fragment keeps holding its view.
     */
    @Override
    public void unbind(T target) {
        target.searchCityTv = null;
        target.imgViewTwo = null;
        target.searchCityLv = null;
        target.txtSearchPromptText = null;
        target.detailStoreTagcloundTcv = null;
        target.historyCityCleanTv = null;
        target.historyCityRv = null;
        target.searchCityRl = null;
    }
}
