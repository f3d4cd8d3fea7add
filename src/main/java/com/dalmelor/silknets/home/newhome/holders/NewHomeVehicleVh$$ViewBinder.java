/*
 * Connects the seven widget fields of NewHomeVehicleVh to views inside an inflated row. bind finds
 * each id under source, casts the view to the declared type of the field and stores it on the
 * target. unbind sets all seven fields back to null. The field itemNewHomeCateTagTv is a
 * LinearLayout, so its view is cast to LinearLayout whatever its name suggests.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeVehicleVh$$ViewBinder<T extends NewHomeVehicleVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_new_home_vehicle_sdv, "field 'itemNewHomeVehicleSdv'");
        target.itemNewHomeVehicleSdv = finder.castView(view, R.id.item_new_home_vehicle_sdv, "field 'itemNewHomeVehicleSdv'");
        view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_iv, "field 'itemNewHomeCateTagIv'");
        target.itemNewHomeCateTagIv = finder.castView(view, R.id.item_new_home_cate_tag_iv, "field 'itemNewHomeCateTagIv'");
        view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        target.itemNewHomeCateTagTv = finder.castView(view, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_vehicle_content_tv, "field 'itemNewHomeVehicleContentTv'");
        target.itemNewHomeVehicleContentTv = finder.castView(view, R.id.item_new_home_vehicle_content_tv, "field 'itemNewHomeVehicleContentTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_vehicle_score_prb, "field 'itemNewHomeVehicleScorePrb'");
        target.itemNewHomeVehicleScorePrb = finder.castView(view, R.id.item_new_home_vehicle_score_prb, "field 'itemNewHomeVehicleScorePrb'");
        view = finder.findRequiredView(source, R.id.item_new_home_vehicle_reply_count_tv, "field 'itemNewHomeVehicleReplyCountTv'");
        target.itemNewHomeVehicleReplyCountTv = finder.castView(view, R.id.item_new_home_vehicle_reply_count_tv, "field 'itemNewHomeVehicleReplyCountTv'");
        // The container field is filled here, but the shown holder code never reads it.
        view = finder.findRequiredView(source, R.id.item_new_home_vehicle_ll, "field 'itemNewHomeVehicleLl'");
        target.itemNewHomeVehicleLl = finder.castView(view, R.id.item_new_home_vehicle_ll, "field 'itemNewHomeVehicleLl'");
    }

    /**
     * These fields stay null until bind runs again for this target.
     */
    @Override public void unbind(T target) {
        target.itemNewHomeVehicleSdv = null;
        target.itemNewHomeCateTagIv = null;
        target.itemNewHomeCateTagTv = null;
        target.itemNewHomeVehicleContentTv = null;
        target.itemNewHomeVehicleScorePrb = null;
        target.itemNewHomeVehicleReplyCountTv = null;
        target.itemNewHomeVehicleLl = null;
    }
}
