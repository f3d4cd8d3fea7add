/*
 * Assigns the typeIv and nameTv fields of an MvTypeHolder from the views with matching ids in
 * source, casting each view to the declared field type. unbind sets both fields back to null, so
 * the holder no longer refers to the row's views.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MvTypeAdapter$MvTypeHolder$$ViewBinder<T extends MvTypeAdapter.MvTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_type_mv_iv, "field 'typeIv'");
    target.typeIv = finder.castView(view, R.id.adapter_type_mv_iv, "field 'typeIv'");
    view = finder.findRequiredView(source, R.id.adapter_type_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.adapter_type_name_tv, "field 'nameTv'");
  }

  @Override public void unbind(T target) {
    target.typeIv = null;
    target.nameTv = null;
  }
}
