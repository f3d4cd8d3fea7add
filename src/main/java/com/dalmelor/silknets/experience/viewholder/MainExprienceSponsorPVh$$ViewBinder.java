/*
 * Binds the sponsor section holder's title view and nested list to its fields, looking each view
 * up by id in the source, and unbind sets both fields back to null.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MainExprienceSponsorPVh$$ViewBinder<T extends MainExprienceSponsorPVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets the id plus a field description, which ButterKnife uses in its error
    // when the layout lacks that id.
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.item_main_exprience_share_rv, "field 'itemMainExprienceShareRv'");
    target.itemMainExprienceShareRv = finder.castView(view, R.id.item_main_exprience_share_rv, "field 'itemMainExprienceShareRv'");
  }

  @Override public void unbind(T target) {
    target.includeTitleTv = null;
    target.itemMainExprienceShareRv = null;
  }
}
