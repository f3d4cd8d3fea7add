/*
 * Binds the label holder's labTv field to the TextView with id rv_label_tv in the row view, and
 * clears that field again on unbind.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LabelAdapter$LabelHolder$$ViewBinder<T extends LabelAdapter.LabelHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_label_tv, "field 'labTv'");
        target.labTv = finder.castView(view, R.id.rv_label_tv, "field 'labTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the reference lets the row view be collected once the holder is unbound.
        target.labTv = null;
    }
}
