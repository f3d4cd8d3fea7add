/*
 * Finds the required XRecyclerView with id type_live_xrv and stores it in LiveTypeActivity's
 * typeRv, failing if the layout lacks it; unbind sets the field back to null.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class LiveTypeActivity$$ViewBinder<T extends LiveTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.type_live_xrv, "field 'typeRv'");
        target.typeRv = finder.castView(view, R.id.type_live_xrv, "field 'typeRv'");
    }

    @Override
    public void unbind(T target) {
        target.typeRv = null;
    }
}
