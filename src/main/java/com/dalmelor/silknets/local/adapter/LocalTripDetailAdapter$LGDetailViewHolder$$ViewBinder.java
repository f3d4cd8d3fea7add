/*
 * Binds the three views of one trip-plan row: the point title, its description and the image
 * gallery that the adapter fills with a GalleryAdapter. Each id must exist in the row layout,
 * because findRequiredView throws when it is missing; unbind nulls the same three fields.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LocalTripDetailAdapter$LGDetailViewHolder$$ViewBinder<T extends com.dalmelor.silknets.local.adapter.LocalTripDetailAdapter.LGDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.local_trip_detail_title_tv, "field 'localTripDetailTitleTv'");
    target.localTripDetailTitleTv = finder.castView(view, R.id.local_trip_detail_title_tv, "field 'localTripDetailTitleTv'");
    view = finder.findRequiredView(source, R.id.local_trip_detail_content_tv, "field 'localTripDetailContentTv'");
    target.localTripDetailContentTv = finder.castView(view, R.id.local_trip_detail_content_tv, "field 'localTripDetailContentTv'");
    // The holder types this field as Gallery, so the view under this id has to be a Gallery.
    view = finder.findRequiredView(source, R.id.local_trip_detail_gallery, "field 'localTripDetailGallery'");
    target.localTripDetailGallery = finder.castView(view, R.id.local_trip_detail_gallery, "field 'localTripDetailGallery'");
  }

  @Override
  public void unbind(T target) {
    target.localTripDetailTitleTv = null;
    target.localTripDetailContentTv = null;
    target.localTripDetailGallery = null;
  }
}
