/*
 * Fills a TravelHolder's six view fields by finding each id in the item view and casting it to the
 * field's type, and clears them again on unbind. bind runs from the ButterKnife.bind call in the
 * holder's constructor, so every field is set before the adapter binds any data.
 */
package com.dalmelor.silknets.jlkf.travel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class TravelAdapter$TravelHolder$$ViewBinder<T extends TravelAdapter.TravelHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted field name only labels
    // that error. A renamed layout id therefore fails here, when the holder is created.
    view = finder.findRequiredView(source, R.id.iv_pic_item, "field 'ivPicItem'");
    target.ivPicItem = finder.castView(view, R.id.iv_pic_item, "field 'ivPicItem'");
    view = finder.findRequiredView(source, R.id.tv_live_travel, "field 'tvLiveTravel'");
    target.tvLiveTravel = finder.castView(view, R.id.tv_live_travel, "field 'tvLiveTravel'");
    view = finder.findRequiredView(source, R.id.iv_icon_travel, "field 'ivIconTravel'");
    target.ivIconTravel = finder.castView(view, R.id.iv_icon_travel, "field 'ivIconTravel'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.tv_name_item, "field 'tvNameItem'");
    target.tvNameItem = finder.castView(view, R.id.tv_name_item, "field 'tvNameItem'");
    view = finder.findRequiredView(source, R.id.li_total, "field 'liTotal'");
    target.liTotal = finder.castView(view, R.id.li_total, "field 'liTotal'");
  }

  @Override public void unbind(T target) {
    target.ivPicItem = null;
    target.tvLiveTravel = null;
    target.ivIconTravel = null;
    target.textView7 = null;
    target.tvNameItem = null;
    target.liTotal = null;
  }
}
