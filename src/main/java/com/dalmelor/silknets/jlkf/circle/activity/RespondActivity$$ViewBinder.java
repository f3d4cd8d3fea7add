/*
 * Looks up each view that RespondActivity binds, by resource id in the given source, casts it to
 * the field's type and stores it on the activity. It also sends clicks on the left image to the
 * activity's onClick. bind must run after the layout is set so the ids resolve, and unbind clears
 * the same eight fields afterwards.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class RespondActivity$$ViewBinder<T extends RespondActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // source, so a layout lacking any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
        target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
        view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft' and method 'onClick'");
        target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
        // The debouncing listener drops a click that follows another before the next frame, so a
        // quick double tap calls onClick, and so finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.text_view_center, "field 'textViewCenter'");
        target.textViewCenter = finder.castView(view, R.id.text_view_center, "field 'textViewCenter'");
        view = finder.findRequiredView(source, R.id.iv_noresult, "field 'ivNoresult'");
        target.ivNoresult = finder.castView(view, R.id.iv_noresult, "field 'ivNoresult'");
        view = finder.findRequiredView(source, R.id.re_noresult, "field 'reNoresult'");
        target.reNoresult = finder.castView(view, R.id.re_noresult, "field 'reNoresult'");
        view = finder.findRequiredView(source, R.id.lv_content_respond, "field 'lvContentRespond'");
        target.lvContentRespond = finder.castView(view, R.id.lv_content_respond, "field 'lvContentRespond'");
        view = finder.findRequiredView(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
        target.twinklingRefreshLayout = finder.castView(view, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
        view = finder.findRequiredView(source, R.id.activity_respond, "field 'activityRespond'");
        target.activityRespond = finder.castView(view, R.id.activity_respond, "field 'activityRespond'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field drops the activity's references to its views; any use of these
        // fields after unbind meets null.
        target.topBarLl = null;
        target.imageViewLeft = null;
        target.textViewCenter = null;
        target.ivNoresult = null;
        target.reNoresult = null;
        target.lvContentRespond = null;
        target.twinklingRefreshLayout = null;
        target.activityRespond = null;
    }
}
