/*
 * ButterKnife binder for PoiCommentItemVh: bind looks up four views by id in source and assigns
 * them to the holder's fields, and unbind sets those fields back to null.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PoiCommentItemVh$$ViewBinder<T extends PoiCommentItemVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing; castView then targets the field's ImageView
    // type, so any ImageView subclass at this id is accepted.
    view = finder.findRequiredView(source, R.id.item_new_poi_comment_sdv, "field 'itemNewPoiCommentSdv'");
    target.itemNewPoiCommentSdv = finder.castView(view, R.id.item_new_poi_comment_sdv, "field 'itemNewPoiCommentSdv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_comment_name_tv, "field 'itemNewPoiCommentNameTv'");
    target.itemNewPoiCommentNameTv = finder.castView(view, R.id.item_new_poi_comment_name_tv, "field 'itemNewPoiCommentNameTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_comment_date_tv, "field 'itemNewPoiCommentDateTv'");
    target.itemNewPoiCommentDateTv = finder.castView(view, R.id.item_new_poi_comment_date_tv, "field 'itemNewPoiCommentDateTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_comment_content_tv, "field 'itemNewPoiCommentContentTv'");
    target.itemNewPoiCommentContentTv = finder.castView(view, R.id.item_new_poi_comment_content_tv, "field 'itemNewPoiCommentContentTv'");
  }

  /**
   * Afterwards the holder keeps no references to these views.
   */
  @Override public void unbind(T target) {
    target.itemNewPoiCommentSdv = null;
    target.itemNewPoiCommentNameTv = null;
    target.itemNewPoiCommentDateTv = null;
    target.itemNewPoiCommentContentTv = null;
  }
}
