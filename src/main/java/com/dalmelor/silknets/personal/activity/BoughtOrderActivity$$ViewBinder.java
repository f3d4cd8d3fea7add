/*
 * Wires BoughtOrderActivity's views for ButterKnife. bind looks up each required id in the source,
 * casts the found view to the type of the matching activity field and stores it there, then
 * attaches a click listener on the back layout that forwards to onBackClick. unbind sets the five
 * view fields back to null.
 */
package com.dalmelor.silknets.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class BoughtOrderActivity$$ViewBinder<T extends BoughtOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error quoting the description string when the id is absent,
        // so every one of these ids must be in the layout bind is run against.
        view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
        target.tabFindFragmentTitle = finder.castView(view, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
        view = finder.findRequiredView(source, R.id.personal_order_bought_rv, "field 'personalOrderBoughtRv'");
        target.personalOrderBoughtRv = finder.castView(view, R.id.personal_order_bought_rv, "field 'personalOrderBoughtRv'");
        view = finder.findRequiredView(source, R.id.personal_order_bought_srl, "field 'personalOrderBoughtSrl'");
        target.personalOrderBoughtSrl = finder.castView(view, R.id.personal_order_bought_srl, "field 'personalOrderBoughtSrl'");
        view = finder.findRequiredView(source, R.id.personal_empty_view_rl, "field 'personalEmptyViewRl'");
        target.personalEmptyViewRl = finder.castView(view, R.id.personal_empty_view_rl, "field 'personalEmptyViewRl'");
        view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
        target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
        view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onBackClick'");
        // DebouncingOnClickListener drops a tap that arrives before the previous click has been
        // released on the main thread, so a quick double tap reaches onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here; the back listener stays on its view.
        target.tabFindFragmentTitle = null;
        target.personalOrderBoughtRv = null;
        target.personalOrderBoughtSrl = null;
        target.personalEmptyViewRl = null;
        target.txtTitleContent = null;
    }
}
