/*
 * Connects each view field of the dish row holder to its view in the inflated row, and later lets
 * go of those references. bind works through seven resource ids in turn. For each one it looks the
 * view up in the source, casts it to the type of the matching field and stores it on the target.
 * unbind sets the same seven fields back to null. The holder's bindData reads these fields, so
 * bind has to run first.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class NewHomeDishVh$$ViewBinder<T extends com.dalmelor.silknets.home.newhome.holders.NewHomeDishVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only serves to describe the view in the failure message when the
        // id cannot be found in the source.
        view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        // The cast target comes from the field's declared type, so a view of the wrong class under
        // this id fails here rather than at first use.
        target.itemNewHomeCateTagTv = finder.castView(view, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_dish_avatar_sdv, "field 'itemNewHomeDishAvatarSdv'");
        target.itemNewHomeDishAvatarSdv = finder.castView(view, R.id.item_new_home_dish_avatar_sdv, "field 'itemNewHomeDishAvatarSdv'");
        view = finder.findRequiredView(source, R.id.item_new_home_spot_title_tv, "field 'itemNewHomeSpotTitleTv'");
        target.itemNewHomeSpotTitleTv = finder.castView(view, R.id.item_new_home_spot_title_tv, "field 'itemNewHomeSpotTitleTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_dish_content_tv, "field 'itemNewHomeDishContentTv'");
        target.itemNewHomeDishContentTv = finder.castView(view, R.id.item_new_home_dish_content_tv, "field 'itemNewHomeDishContentTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_dish_score_prb, "field 'itemNewHomeDishScorePrb'");
        target.itemNewHomeDishScorePrb = finder.castView(view, R.id.item_new_home_dish_score_prb, "field 'itemNewHomeDishScorePrb'");
        view = finder.findRequiredView(source, R.id.item_new_home_dish_reply_count_tv, "field 'itemNewHomeDishReplyCountTv'");
        target.itemNewHomeDishReplyCountTv = finder.castView(view, R.id.item_new_home_dish_reply_count_tv, "field 'itemNewHomeDishReplyCountTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_dish_rv, "field 'itemNewHomeDishRv'");
        target.itemNewHomeDishRv = finder.castView(view, R.id.item_new_home_dish_rv, "field 'itemNewHomeDishRv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind filled, so the holder stops referring to the row's views.
        target.itemNewHomeCateTagTv = null;
        target.itemNewHomeDishAvatarSdv = null;
        target.itemNewHomeSpotTitleTv = null;
        target.itemNewHomeDishContentTv = null;
        target.itemNewHomeDishScorePrb = null;
        target.itemNewHomeDishReplyCountTv = null;
        target.itemNewHomeDishRv = null;
    }
}
