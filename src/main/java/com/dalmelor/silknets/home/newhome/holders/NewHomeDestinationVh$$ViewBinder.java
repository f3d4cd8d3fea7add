/*
 * Binds the cover image and the two text views of a NewHomeDestinationVh by resource id, and nulls
 * them on unbind. Each lookup uses findRequiredView, so a layout missing any of these ids fails at
 * bind time with the quoted field name. castView gives each view the type of its field: a
 * SimpleDraweeView for the cover and TextViews for the title and content.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomeDestinationVh$$ViewBinder<T extends NewHomeDestinationVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_new_home_destination_cover_sdv, "field 'itemNewHomeDestinationCoverSdv'");
    target.itemNewHomeDestinationCoverSdv = finder.castView(view, R.id.item_new_home_destination_cover_sdv, "field 'itemNewHomeDestinationCoverSdv'");
    view = finder.findRequiredView(source, R.id.item_new_home_destination_title_tv, "field 'itemNewHomeDestinationTitleTv'");
    target.itemNewHomeDestinationTitleTv = finder.castView(view, R.id.item_new_home_destination_title_tv, "field 'itemNewHomeDestinationTitleTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_destination_content_tv, "field 'itemNewHomeDestinationContentTv'");
    target.itemNewHomeDestinationContentTv = finder.castView(view, R.id.item_new_home_destination_content_tv, "field 'itemNewHomeDestinationContentTv'");
  }

  @Override public void unbind(T target) {
    target.itemNewHomeDestinationCoverSdv = null;
    target.itemNewHomeDestinationTitleTv = null;
    target.itemNewHomeDestinationContentTv = null;
  }
}
