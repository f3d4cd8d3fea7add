/*
 * Binds MvFragment's tab layout, pager and two image views by resource id, and sends clicks on
 * both image views to the fragment's viewClick. unbind clears the same four fields.
 */
package com.dalmelor.silknets.jlkf.mv;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.silknets.R;

public class MvFragment$$ViewBinder<T extends MvFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, so every bound view must exist
        // in the inflated layout.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'homeTl'");
        target.homeTl = finder.castView(view, R.id.tab_layout, "field 'homeTl'");
        view = finder.findRequiredView(source, R.id.home_vp, "field 'homeVp'");
        target.homeVp = finder.castView(view, R.id.home_vp, "field 'homeVp'");
        view = finder.findRequiredView(source, R.id.mv_start_live_iv, "field 'startLiveIv' and method 'viewClick'");
        // DebouncingOnClickListener suppresses rapid repeat taps before they reach viewClick,
        // which tells the two views apart by id.
        target.startLiveIv = finder.castView(view, R.id.mv_start_live_iv, "field 'startLiveIv'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.viewClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mv_fragment_search_iv, "field 'searchIv' and method 'viewClick'");
        target.searchIv = finder.castView(view, R.id.mv_fragment_search_iv, "field 'searchIv'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.viewClick(p0);
                    }
                });
    }

    /**
     * Nulling the fields lets the fragment let go of its views after unbinding, while the click
     * listeners stay set on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.homeTl = null;
        target.homeVp = null;
        target.startLiveIv = null;
        target.searchIv = null;
    }
}
