/*
 * Fills the four view fields of a NewHomeTravelVh from the travel item layout by resource id,
 * casting each to its field type, and clears them again in unbind.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class NewHomeTravelVh$$ViewBinder<T extends NewHomeTravelVh> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of another type, fails with the quoted field description, so the
   * layout must contain all four views.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_new_home_travel_cover_sdv, "field 'itemNewHomeTravelCoverSdv'");
    target.itemNewHomeTravelCoverSdv = finder.castView(view, R.id.item_new_home_travel_cover_sdv, "field 'itemNewHomeTravelCoverSdv'");
    view = finder.findRequiredView(source, R.id.item_new_home_travel_avatar_sdv, "field 'itemNewHomeTravelAvatarSdv'");
    target.itemNewHomeTravelAvatarSdv = finder.castView(view, R.id.item_new_home_travel_avatar_sdv, "field 'itemNewHomeTravelAvatarSdv'");
    view = finder.findRequiredView(source, R.id.item_new_home_travel_title_tv, "field 'itemNewHomeTravelTitleTv'");
    target.itemNewHomeTravelTitleTv = finder.castView(view, R.id.item_new_home_travel_title_tv, "field 'itemNewHomeTravelTitleTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_travel_content_tv, "field 'itemNewHomeTravelContentTv'");
    target.itemNewHomeTravelContentTv = finder.castView(view, R.id.item_new_home_travel_content_tv, "field 'itemNewHomeTravelContentTv'");
  }

  /**
   * After this the holder's fields are null, and bindData cannot be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.itemNewHomeTravelCoverSdv = null;
    target.itemNewHomeTravelAvatarSdv = null;
    target.itemNewHomeTravelTitleTv = null;
    target.itemNewHomeTravelContentTv = null;
  }
}
