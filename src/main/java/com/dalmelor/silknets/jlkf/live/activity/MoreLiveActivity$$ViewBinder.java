/*
 * Finds the required XRecyclerView with id live_more_xrv for MoreLiveActivity's moreRv, failing if
 * the layout lacks it; unbind clears the field to null.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class MoreLiveActivity$$ViewBinder<T extends MoreLiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.live_more_xrv, "field 'moreRv'");
        target.moreRv = finder.castView(view, R.id.live_more_xrv, "field 'moreRv'");
    }

    @Override
    public void unbind(T target) {
        target.moreRv = null;
    }
}
