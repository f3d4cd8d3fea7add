/*
 * Binds LivedActivity's background image, close icon and back text to their views by id, failing
 * if any is absent from the layout. The close icon and back text each get their own debouncing
 * listener, and both forward to the same click method, which tells them apart by view id. unbind
 * nulls all three fields.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class LivedActivity$$ViewBinder<T extends LivedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lived_bg_iv, "field 'bgIv'");
        target.bgIv = finder.castView(view, R.id.lived_bg_iv, "field 'bgIv'");
        view = (View) finder.findRequiredView(source, R.id.lived_close_iv, "field 'closeIv' and method 'click'");
        target.closeIv = finder.castView(view, R.id.lived_close_iv, "field 'closeIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lived_back_tv, "field 'backTv' and method 'click'");
        target.backTv = finder.castView(view, R.id.lived_back_tv, "field 'backTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity holds none of the three views.
        target.bgIv = null;
        target.closeIv = null;
        target.backTv = null;
    }
}
