/*
 * Connects the hotel row holder's seven view fields to their views and clears them again. bind
 * looks up each id in the source, casts the result to the field's declared type and assigns it to
 * the target. The fields cover a cover image, a category icon, a tag container, a spacer, content
 * and title text, and a layout container. unbind nulls the same seven fields. bindData reads these
 * fields, so bind must run before it.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomeHotelVh$$ViewBinder<T extends com.dalmelor.silknets.home.newhome.holders.NewHomeHotelVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here, with the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.item_new_home_hotel_sdv, "field 'itemNewHomeHotelSdv'");
        // The cast type comes from the field, so an id used for a different view class fails at
        // bind time.
        target.itemNewHomeHotelSdv = finder.castView(view, R.id.item_new_home_hotel_sdv, "field 'itemNewHomeHotelSdv'");
        view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_iv, "field 'itemNewHomeCateTagIv'");
        target.itemNewHomeCateTagIv = finder.castView(view, R.id.item_new_home_cate_tag_iv, "field 'itemNewHomeCateTagIv'");
        view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        target.itemNewHomeCateTagTv = finder.castView(view, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_hotel_center_sp, "field 'itemNewHomeHotelCenterSp'");
        target.itemNewHomeHotelCenterSp = finder.castView(view, R.id.item_new_home_hotel_center_sp, "field 'itemNewHomeHotelCenterSp'");
        view = finder.findRequiredView(source, R.id.item_new_home_hotel_content_tv, "field 'itemNewHomeHotelContentTv'");
        target.itemNewHomeHotelContentTv = finder.castView(view, R.id.item_new_home_hotel_content_tv, "field 'itemNewHomeHotelContentTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_hotel_title_tv, "field 'itemNewHomeHotelTitleTv'");
        target.itemNewHomeHotelTitleTv = finder.castView(view, R.id.item_new_home_hotel_title_tv, "field 'itemNewHomeHotelTitleTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_cate_rv, "field 'itemNewHomeCateRv'");
        target.itemNewHomeCateRv = finder.castView(view, R.id.item_new_home_cate_rv, "field 'itemNewHomeCateRv'");
    }

    @Override
    public void unbind(T target) {
        // After this, calling bindData on the holder would meet null fields.
        target.itemNewHomeHotelSdv = null;
        target.itemNewHomeCateTagIv = null;
        target.itemNewHomeCateTagTv = null;
        target.itemNewHomeHotelCenterSp = null;
        target.itemNewHomeHotelContentTv = null;
        target.itemNewHomeHotelTitleTv = null;
        target.itemNewHomeCateRv = null;
    }
}
