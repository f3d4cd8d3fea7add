/*
 * Binds four required views from the source into MineFollowActivity's fields, casting each one to
 * its field's type. It also routes clicks on the back layout to target.onClick. unbind sets all
 * four fields back to null.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.silknets.R;

public class MineFollowActivity$$ViewBinder<T extends MineFollowActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
        target.topBarLl = (LinearLayout) finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
        // The description names both the field and the method, so a missing back_ll_fouce view
        // produces an error that points to both.
        view = (View) finder.findRequiredView(source, R.id.back_ll_fouce, "field 'backLlFouce' and method 'onClick'");
        target.backLlFouce = (LinearLayout) finder.castView(view, R.id.back_ll_fouce, "field 'backLlFouce'");
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated taps before it
        // forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabLayout_follow, "field 'tabLayoutFollow'");
        target.tabLayoutFollow = (SlidingTabLayout) finder.castView(view, R.id.tabLayout_follow, "field 'tabLayoutFollow'");
        view = (View) finder.findRequiredView(source, R.id.fouce_viewPager, "field 'fouceViewPager'");
        target.fouceViewPager = (ViewPager) finder.castView(view, R.id.fouce_viewPager, "field 'fouceViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.topBarLl = null;
        target.backLlFouce = null;
        target.tabLayoutFollow = null;
        target.fouceViewPager = null;
    }
}
