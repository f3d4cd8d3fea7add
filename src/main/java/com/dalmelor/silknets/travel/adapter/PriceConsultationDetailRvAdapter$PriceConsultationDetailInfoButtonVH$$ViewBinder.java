/*
 * Wires the button row holder's two Button fields to views looked up by id in the inflated row,
 * and clears them again in unbind. findRequiredView fails, naming the quoted field, when the row
 * lacks an id, and castView converts the found view to Button before it is assigned.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PriceConsultationDetailRvAdapter$PriceConsultationDetailInfoButtonVH$$ViewBinder<T extends PriceConsultationDetailRvAdapter.PriceConsultationDetailInfoButtonVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_issue_edit_btn, "field 'itemIssueEditBtn'");
        target.itemIssueEditBtn = finder.castView(view, R.id.item_issue_edit_btn, "field 'itemIssueEditBtn'");
        view = finder.findRequiredView(source, R.id.item_issue_close_btn, "field 'itemIssueCloseBtn'");
        target.itemIssueCloseBtn = finder.castView(view, R.id.item_issue_close_btn, "field 'itemIssueCloseBtn'");
    }

    @Override public void unbind(T target) {
        target.itemIssueEditBtn = null;
        target.itemIssueCloseBtn = null;
    }
}
