/*
 * Finds the single detail TextView of a recruit header row through the ButterKnife Finder, casts
 * it into the holder's field, and nulls that field on unbind; binding fails if the id is absent
 * from the layout.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MainExprienceHeaderRecruitVh$$ViewBinder<T extends com.dalmelor.silknets.experience.viewholder.MainExprienceHeaderRecruitVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_detail_tv, "field 'itemDetailTv'");
        target.itemDetailTv = finder.castView(view, R.id.item_detail_tv, "field 'itemDetailTv'");
    }

    @Override
    public void unbind(T target) {
        target.itemDetailTv = null;
    }
}
