/*
 * Resolves the five views of the detail header, three RecyclerViews, a price TextView and a title
 * TextView, from the ButterKnife Finder into the holder's fields, and nulls the same five on
 * unbind.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MainExprienceHeaderVh$$ViewBinder<T extends com.dalmelor.silknets.experience.viewholder.MainExprienceHeaderVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is findRequiredView followed by castView, so a missing id or a view of the
        // wrong class makes binding fail instead of leaving a null or mistyped field.
        view = finder.findRequiredView(source, R.id.item_header_exprience_recruit_rv, "field 'itemHeaderExprienceRecruitRv'");
        target.itemHeaderExprienceRecruitRv = finder.castView(view, R.id.item_header_exprience_recruit_rv, "field 'itemHeaderExprienceRecruitRv'");
        view = finder.findRequiredView(source, R.id.item_header_exprience_price_tv, "field 'itemHeaderExpriencePriceTv'");
        target.itemHeaderExpriencePriceTv = finder.castView(view, R.id.item_header_exprience_price_tv, "field 'itemHeaderExpriencePriceTv'");
        view = finder.findRequiredView(source, R.id.item_header_exprience_enlist_rv, "field 'itemHeaderExprienceEnlistRv'");
        target.itemHeaderExprienceEnlistRv = finder.castView(view, R.id.item_header_exprience_enlist_rv, "field 'itemHeaderExprienceEnlistRv'");
        view = finder.findRequiredView(source, R.id.item_header_exprience_detail_rv, "field 'itemHeaderExprienceDetailRv'");
        target.itemHeaderExprienceDetailRv = finder.castView(view, R.id.item_header_exprience_detail_rv, "field 'itemHeaderExprienceDetailRv'");
        // include_title_tv is found through the same source as the other views, so the included
        // title layout must be part of the inflated header tree.
        view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
        target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.itemHeaderExprienceRecruitRv = null;
        target.itemHeaderExpriencePriceTv = null;
        target.itemHeaderExprienceEnlistRv = null;
        target.itemHeaderExprienceDetailRv = null;
        target.includeTitleTv = null;
    }
}
