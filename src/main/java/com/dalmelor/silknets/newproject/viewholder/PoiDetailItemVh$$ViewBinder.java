/*
 * Connects PoiDetailItemVh's fields to the views of its detail-description layout and disconnects
 * them again. Each of the seven information rows has three views: an icon, a text field and the
 * RelativeLayout that holds them, and the holder uses that container to show or hide the whole
 * row. bind runs from the holder's constructor through ButterKnife.bind(this, itemView) with
 * itemView as source. unbind resets all twenty-one fields to null.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * The type parameter lets the same binder serve PoiDetailItemVh or any subclass of it, since only
 * fields declared in PoiDetailItemVh are touched.
 */
public class PoiDetailItemVh$$ViewBinder<T extends PoiDetailItemVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // For each field the view is first located by id within source and then cast to the field's
    // type. The quoted field name appears in the exception if the id is missing or the view has
    // another type, so a layout change that drops or retypes one of these ids fails here at bind
    // time rather than later in onBindData.
    View view;
    // The icon and text views of the seven rows are bound first, two per row.
    view = finder.findRequiredView(source, R.id.item_new_poi_location_iv, "field 'itemNewPoiLocationIv'");
    target.itemNewPoiLocationIv = finder.castView(view, R.id.item_new_poi_location_iv, "field 'itemNewPoiLocationIv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_location_tv, "field 'itemNewPoiLocationTv'");
    target.itemNewPoiLocationTv = finder.castView(view, R.id.item_new_poi_location_tv, "field 'itemNewPoiLocationTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_tell_iv, "field 'itemNewPoiTellIv'");
    target.itemNewPoiTellIv = finder.castView(view, R.id.item_new_poi_tell_iv, "field 'itemNewPoiTellIv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_tell_tv, "field 'itemNewPoiTellTv'");
    target.itemNewPoiTellTv = finder.castView(view, R.id.item_new_poi_tell_tv, "field 'itemNewPoiTellTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_business_iv, "field 'itemNewPoiBusinessIv'");
    target.itemNewPoiBusinessIv = finder.castView(view, R.id.item_new_poi_business_iv, "field 'itemNewPoiBusinessIv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_business_tv, "field 'itemNewPoiBusinessTv'");
    target.itemNewPoiBusinessTv = finder.castView(view, R.id.item_new_poi_business_tv, "field 'itemNewPoiBusinessTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_opentime_iv, "field 'itemNewPoiOpentimeIv'");
    target.itemNewPoiOpentimeIv = finder.castView(view, R.id.item_new_poi_opentime_iv, "field 'itemNewPoiOpentimeIv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_opentime_tv, "field 'itemNewPoiOpentimeTv'");
    target.itemNewPoiOpentimeTv = finder.castView(view, R.id.item_new_poi_opentime_tv, "field 'itemNewPoiOpentimeTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_cate_iv, "field 'itemNewPoiCateIv'");
    target.itemNewPoiCateIv = finder.castView(view, R.id.item_new_poi_cate_iv, "field 'itemNewPoiCateIv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_cate_tv, "field 'itemNewPoiCateTv'");
    target.itemNewPoiCateTv = finder.castView(view, R.id.item_new_poi_cate_tv, "field 'itemNewPoiCateTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_hotel_iv, "field 'itemNewPoiHotelIv'");
    target.itemNewPoiHotelIv = finder.castView(view, R.id.item_new_poi_hotel_iv, "field 'itemNewPoiHotelIv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_hotel_tv, "field 'itemNewPoiHotelTv'");
    target.itemNewPoiHotelTv = finder.castView(view, R.id.item_new_poi_hotel_tv, "field 'itemNewPoiHotelTv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_pay_iv, "field 'itemNewPoiPayIv'");
    target.itemNewPoiPayIv = finder.castView(view, R.id.item_new_poi_pay_iv, "field 'itemNewPoiPayIv'");
    view = finder.findRequiredView(source, R.id.item_new_poi_pay_tv, "field 'itemNewPoiPayTv'");
    target.itemNewPoiPayTv = finder.castView(view, R.id.item_new_poi_pay_tv, "field 'itemNewPoiPayTv'");
    // The row containers are bound last and in a different order from the icon and text pairs. The
    // order does not matter, since each lookup is independent. These containers are the views that
    // onBindData switches between VISIBLE and GONE.
    view = finder.findRequiredView(source, R.id.item_new_poi_location_rl, "field 'itemNewPoiLocationRl'");
    target.itemNewPoiLocationRl = finder.castView(view, R.id.item_new_poi_location_rl, "field 'itemNewPoiLocationRl'");
    view = finder.findRequiredView(source, R.id.item_new_poi_tell_rl, "field 'itemNewPoiTellRl'");
    target.itemNewPoiTellRl = finder.castView(view, R.id.item_new_poi_tell_rl, "field 'itemNewPoiTellRl'");
    view = finder.findRequiredView(source, R.id.item_new_poi_cate_rl, "field 'itemNewPoiCateRl'");
    target.itemNewPoiCateRl = finder.castView(view, R.id.item_new_poi_cate_rl, "field 'itemNewPoiCateRl'");
    view = finder.findRequiredView(source, R.id.item_new_poi_hotel_rl, "field 'itemNewPoiHotelRl'");
    target.itemNewPoiHotelRl = finder.castView(view, R.id.item_new_poi_hotel_rl, "field 'itemNewPoiHotelRl'");
    view = finder.findRequiredView(source, R.id.item_new_poi_pay_rl, "field 'itemNewPoiPayRl'");
    target.itemNewPoiPayRl = finder.castView(view, R.id.item_new_poi_pay_rl, "field 'itemNewPoiPayRl'");
    view = finder.findRequiredView(source, R.id.item_new_poi_business_rl, "field 'itemNewPoiBusinessRl'");
    target.itemNewPoiBusinessRl = finder.castView(view, R.id.item_new_poi_business_rl, "field 'itemNewPoiBusinessRl'");
    view = finder.findRequiredView(source, R.id.item_new_poi_opentime_rl, "field 'itemNewPoiOpentimeRl'");
    target.itemNewPoiOpentimeRl = finder.castView(view, R.id.item_new_poi_opentime_rl, "field 'itemNewPoiOpentimeRl'");
  }

  /**
   * Takes only the holder, not the views, and drops every reference that bind stored.
   */
  @Override
  public void unbind(T target) {
    // After this the holder must not go through onBindData without a fresh ButterKnife.bind, since
    // every field it dereferences is null.
    target.itemNewPoiLocationIv = null;
    target.itemNewPoiLocationTv = null;
    target.itemNewPoiTellIv = null;
    target.itemNewPoiTellTv = null;
    target.itemNewPoiBusinessIv = null;
    target.itemNewPoiBusinessTv = null;
    target.itemNewPoiOpentimeIv = null;
    target.itemNewPoiOpentimeTv = null;
    target.itemNewPoiCateIv = null;
    target.itemNewPoiCateTv = null;
    target.itemNewPoiHotelIv = null;
    target.itemNewPoiHotelTv = null;
    target.itemNewPoiPayIv = null;
    target.itemNewPoiPayTv = null;
    target.itemNewPoiLocationRl = null;
    target.itemNewPoiTellRl = null;
    target.itemNewPoiCateRl = null;
    target.itemNewPoiHotelRl = null;
    target.itemNewPoiPayRl = null;
    target.itemNewPoiBusinessRl = null;
    target.itemNewPoiOpentimeRl = null;
  }
}
