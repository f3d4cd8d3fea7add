/*
 * Connects CloseLivingActivity's eight view fields to the views in its content hierarchy by
 * resource id, and clears them again in unbind. bind has to run after the layout is set, because
 * every lookup is required and fails if its id is absent. The close button is also wired to the
 * activity's click method.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class CloseLivingActivity$$ViewBinder<T extends CloseLivingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, citing the quoted description, when the id is not in the
        // hierarchy. castView then hands the view back as the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.living_close_bg_iv, "field 'bgIv'");
        target.bgIv = finder.castView(view, R.id.living_close_bg_iv, "field 'bgIv'");
        view = (View) finder.findRequiredView(source, R.id.living_close_btn, "field 'closeBtn' and method 'click'");
        target.closeBtn = finder.castView(view, R.id.living_close_btn, "field 'closeBtn'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the main
        // thread has re-enabled it, so near-simultaneous taps reach click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.living_person_tv, "field 'personTv'");
        target.personTv = finder.castView(view, R.id.living_person_tv, "field 'personTv'");
        view = (View) finder.findRequiredView(source, R.id.living_prise_tv, "field 'prizeTv'");
        target.prizeTv = finder.castView(view, R.id.living_prise_tv, "field 'prizeTv'");
        view = (View) finder.findRequiredView(source, R.id.living_bi_tv, "field 'biTv'");
        target.biTv = finder.castView(view, R.id.living_bi_tv, "field 'biTv'");
        view = (View) finder.findRequiredView(source, R.id.living_time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.living_time_tv, "field 'timeTv'");
        view = (View) finder.findRequiredView(source, R.id.personalHead, "field 'headIv'");
        target.headIv = finder.castView(view, R.id.personalHead, "field 'headIv'");
        view = (View) finder.findRequiredView(source, R.id.personnick, "field 'nickTv'");
        target.nickTv = finder.castView(view, R.id.personnick, "field 'nickTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field means the target holds none of these views after unbind. The
        // fields stay null until bind runs again.
        target.bgIv = null;
        target.closeBtn = null;
        target.personTv = null;
        target.prizeTv = null;
        target.biTv = null;
        target.timeTv = null;
        target.headIv = null;
        target.nickTv = null;
    }
}
