/*
 * Connects the six widget fields of NewHomeTypeZero to views inside an inflated row. bind finds
 * each id under source, casts the view to the field's type and stores it on the target. unbind
 * sets the same six fields back to null.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeTypeZero$$ViewBinder<T extends NewHomeTypeZero> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txv_title, "field 'txvTitle'");
        target.txvTitle = finder.castView(view, R.id.txv_title, "field 'txvTitle'");
        view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
        target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
        view = finder.findRequiredView(source, R.id.txv_content, "field 'txvContent'");
        target.txvContent = finder.castView(view, R.id.txv_content, "field 'txvContent'");
        view = finder.findRequiredView(source, R.id.rs_view, "field 'rsView'");
        target.rsView = finder.castView(view, R.id.rs_view, "field 'rsView'");
        view = finder.findRequiredView(source, R.id.txv_commont, "field 'txvCommont'");
        target.txvCommont = finder.castView(view, R.id.txv_commont, "field 'txvCommont'");
        view = finder.findRequiredView(source, R.id.txv_click, "field 'txvClick'");
        target.txvClick = finder.castView(view, R.id.txv_click, "field 'txvClick'");
    }

    /**
     * After this runs, any use of these widgets before a new bind sees null.
     */
    @Override public void unbind(T target) {
        target.txvTitle = null;
        target.img1 = null;
        target.txvContent = null;
        target.rsView = null;
        target.txvCommont = null;
        target.txvClick = null;
    }
}
