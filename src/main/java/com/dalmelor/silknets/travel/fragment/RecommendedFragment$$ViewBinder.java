/*
 * Binds and releases the recommendation list of a RecommendedFragment. bind finds the view with id
 * list_travel_recommended in the given source, fails with a message naming field listRecommended
 * if it is absent, and stores the cast view in the target; unbind sets that field back to null.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class RecommendedFragment$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.RecommendedFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_travel_recommended, "field \'listRecommended\'");
        target.listRecommended = finder.castView(view, R.id.list_travel_recommended, "field \'listRecommended\'");
    }

    @Override
    public void unbind(T target) {
        target.listRecommended = null;
    }
}
