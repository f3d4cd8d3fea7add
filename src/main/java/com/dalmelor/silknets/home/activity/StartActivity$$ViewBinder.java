/*
 * Binds StartActivity's imgStart field to the view with id img_start_view when bind runs, failing
 * if that view is absent, and clears the field again on unbind.
 */
package com.dalmelor.silknets.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_start_view, "field 'imgStart'");
        target.imgStart = finder.castView(view, R.id.img_start_view, "field 'imgStart'");
    }

    @Override
    public void unbind(T target) {
        target.imgStart = null;
    }
}
