/*
 * Looks up the required view with id label_rv in the given source, casts it to RecyclerView and
 * stores it in the target's labelRv field, and unbind sets that field back to null.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.label_rv, "field 'labelRv'");
        target.labelRv = (RecyclerView) finder.castView(view, R.id.label_rv, "field 'labelRv'");
    }

    @Override
    public void unbind(T target) {
        target.labelRv = null;
    }
}
