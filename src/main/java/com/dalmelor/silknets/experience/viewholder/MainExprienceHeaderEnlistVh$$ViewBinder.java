/*
 * Looks up the four views of an enlist header row through the ButterKnife Finder and stores them
 * in the holder's fields, then clears the same fields on unbind. bind must run before the holder
 * uses any of these fields, and after unbind they are null again.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MainExprienceHeaderEnlistVh$$ViewBinder<T extends com.dalmelor.silknets.experience.viewholder.MainExprienceHeaderEnlistVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id goes through findRequiredView, so a layout lacking one fails during binding
        // instead of leaving a null field; the two line views are stored as plain View without a
        // cast.
        view = finder.findRequiredView(source, R.id.item_exprience_line_top_v, "field 'itemExprienceLineTopV'");
        target.itemExprienceLineTopV = view;
        view = finder.findRequiredView(source, R.id.item_exprience_index_tv, "field 'itemExprienceIndexTv'");
        target.itemExprienceIndexTv = finder.castView(view, R.id.item_exprience_index_tv, "field 'itemExprienceIndexTv'");
        view = finder.findRequiredView(source, R.id.item_detail_tv, "field 'itemDetailTv'");
        target.itemDetailTv = finder.castView(view, R.id.item_detail_tv, "field 'itemDetailTv'");
        view = finder.findRequiredView(source, R.id.item_exprience_line_bottom_v, "field 'itemExprienceLineBottomV'");
        target.itemExprienceLineBottomV = view;
    }

    @Override
    public void unbind(T target) {
        target.itemExprienceLineTopV = null;
        target.itemExprienceIndexTv = null;
        target.itemDetailTv = null;
        target.itemExprienceLineBottomV = null;
    }
}
