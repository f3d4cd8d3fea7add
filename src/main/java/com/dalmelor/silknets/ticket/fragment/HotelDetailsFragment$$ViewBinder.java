/*
 * Wires the hotel details screen's views into a HotelDetailsFragment. bind looks up fifteen views
 * by resource ID in source, casts each one to the type of its matching field and stores it on the
 * target. unbind sets those same fifteen fields back to null. The ID, field name and description
 * string in each pair must match the fragment's @Bind declarations, so renaming a field or an ID
 * means changing both places.
 */
package com.dalmelor.silknets.ticket.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.ui.HotelDetailExpandableListView;

/**
 * Typed to HotelDetailsFragment or a subclass, so every field it writes must stay non-private and
 * this class must stay in the same package.
 */
public class HotelDetailsFragment$$ViewBinder<T extends HotelDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the finder against source, so this code serves whatever root object
   * the finder can search. A missing required view makes ButterKnife throw with the quoted field
   * description, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each value is used by the cast on the
    // next line.
    View view;
    view = finder.findRequiredView(source, R.id.img_hotel_detail_head_picture, "field 'imgHotelDetailHeadPicture'");
    // castView takes its result type from the field being assigned, so a layout view of the wrong
    // class fails here rather than when the fragment first uses it.
    target.imgHotelDetailHeadPicture = finder.castView(view, R.id.img_hotel_detail_head_picture, "field 'imgHotelDetailHeadPicture'");
    view = finder.findRequiredView(source, R.id.txt_hotel_detail_hotelname, "field 'txtHotelDetailHotelName'");
    target.txtHotelDetailHotelName = finder.castView(view, R.id.txt_hotel_detail_hotelname, "field 'txtHotelDetailHotelName'");
    // The five rating icons are bound in order, one to five, and the fragment indexes them in that
    // order.
    view = finder.findRequiredView(source, R.id.img_level_light_one, "field 'imgLevelLightOne'");
    target.imgLevelLightOne = finder.castView(view, R.id.img_level_light_one, "field 'imgLevelLightOne'");
    view = finder.findRequiredView(source, R.id.img_level_light_two, "field 'imgLevelLightTwo'");
    target.imgLevelLightTwo = finder.castView(view, R.id.img_level_light_two, "field 'imgLevelLightTwo'");
    view = finder.findRequiredView(source, R.id.img_level_light_three, "field 'imgLevelLightThree'");
    target.imgLevelLightThree = finder.castView(view, R.id.img_level_light_three, "field 'imgLevelLightThree'");
    view = finder.findRequiredView(source, R.id.img_level_light_four, "field 'imgLevelLightFour'");
    target.imgLevelLightFour = finder.castView(view, R.id.img_level_light_four, "field 'imgLevelLightFour'");
    view = finder.findRequiredView(source, R.id.img_level_light_five, "field 'imgLevelLightFive'");
    target.imgLevelLightFive = finder.castView(view, R.id.img_level_light_five, "field 'imgLevelLightFive'");
    view = finder.findRequiredView(source, R.id.text_hotel_starRate, "field 'textHotelStarRate'");
    target.textHotelStarRate = finder.castView(view, R.id.text_hotel_starRate, "field 'textHotelStarRate'");
    view = finder.findRequiredView(source, R.id.text_hotel_commentPoint, "field 'textHotelCommentPoint'");
    target.textHotelCommentPoint = finder.castView(view, R.id.text_hotel_commentPoint, "field 'textHotelCommentPoint'");
    view = finder.findRequiredView(source, R.id.txt_hotel_detail_picture_number, "field 'txtHotelDetailPictureNumber'");
    target.txtHotelDetailPictureNumber = finder.castView(view, R.id.txt_hotel_detail_picture_number, "field 'txtHotelDetailPictureNumber'");
    view = finder.findRequiredView(source, R.id.txt_hotel_detail_adress, "field 'txtHotelDetailAdress'");
    target.txtHotelDetailAdress = finder.castView(view, R.id.txt_hotel_detail_adress, "field 'txtHotelDetailAdress'");
    view = finder.findRequiredView(source, R.id.txt_hotel_detail_date_start, "field 'txtHotelDetailDateStart'");
    target.txtHotelDetailDateStart = finder.castView(view, R.id.txt_hotel_detail_date_start, "field 'txtHotelDetailDateStart'");
    view = finder.findRequiredView(source, R.id.txt_hotel_detail_date_end, "field 'txtHotelDetailDateEnd'");
    target.txtHotelDetailDateEnd = finder.castView(view, R.id.txt_hotel_detail_date_end, "field 'txtHotelDetailDateEnd'");
    view = finder.findRequiredView(source, R.id.txt_hotel_detail_date_all, "field 'txtHotelDetailDateAll'");
    target.txtHotelDetailDateAll = finder.castView(view, R.id.txt_hotel_detail_date_all, "field 'txtHotelDetailDateAll'");
    // Cast to the custom HotelDetailExpandableListView, so the layout must declare that class or a
    // subclass for this ID.
    view = finder.findRequiredView(source, R.id.explistview, "field 'explistview'");
    target.explistview = finder.castView(view, R.id.explistview, "field 'explistview'");
  }

  /**
   * Releases the same set of views that bind assigned. Any field added to bind needs a matching
   * null here, or the fragment keeps a reference to its old views.
   */
  @Override public void unbind(T target) {
    target.imgHotelDetailHeadPicture = null;
    target.txtHotelDetailHotelName = null;
    target.imgLevelLightOne = null;
    target.imgLevelLightTwo = null;
    target.imgLevelLightThree = null;
    target.imgLevelLightFour = null;
    target.imgLevelLightFive = null;
    target.textHotelStarRate = null;
    target.textHotelCommentPoint = null;
    target.txtHotelDetailPictureNumber = null;
    target.txtHotelDetailAdress = null;
    target.txtHotelDetailDateStart = null;
    target.txtHotelDetailDateEnd = null;
    target.txtHotelDetailDateAll = null;
    target.explistview = null;
  }
}
