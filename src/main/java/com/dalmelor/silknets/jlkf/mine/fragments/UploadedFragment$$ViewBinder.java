/*
 * Copies five views from a bound source into the fragment's package-visible fields, and clears
 * them again. bind finds each id with findRequiredView and casts it to the field's declared type.
 * unbind sets every field back to null, which is how the fragment's response handlers detect a
 * destroyed view through a null refreshView.
 */
package com.dalmelor.silknets.jlkf.mine.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;

public class UploadedFragment$$ViewBinder<T extends UploadedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description passed with each id names the target field, for the error raised when a
    // required view is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.minevedio1RcView, "field 'minevedio1RcView'");
    target.minevedio1RcView = finder.castView(view, R.id.minevedio1RcView, "field 'minevedio1RcView'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.emptyView_iv, "field 'emptyViewIv'");
    target.emptyViewIv = finder.castView(view, R.id.emptyView_iv, "field 'emptyViewIv'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
    target.emptyViewLl = finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
  }

  @Override
  public void unbind(T target) {
    target.minevedio1RcView = null;
    target.refreshView = null;
    target.emptyViewIv = null;
    target.emptyTv = null;
    target.emptyViewLl = null;
  }
}
